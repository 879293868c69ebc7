/*
 * Builds a CollageController over a white 1000 by 800 background with a frame, a grid container, a
 * sticker container and a plain View as the touch canvas. Synthetic touches and bar values are
 * then fed to it. Images come from an ImageLoadQueue whose URI list and bitmap cache are filled by
 * hand with three 600 by 400 bitmaps before the grids load them. Grid coordinates differ from
 * canvas coordinates by the grid area's crop offset, so every touch goes through onCanvas.
 */
package com.fenleza.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.background.model.ColorBkg;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsContainerView;
import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.widget.InnerAreaView;
import com.fenleza.frame.factory.FrameFactory;
import com.fenleza.sbitems.view.SbItemsContainerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The collage canvas: taps and drags on it, the layout bar's choices, the border bars and the export. */
@RunWith(RobolectricTestRunner.class)
public class CollageControllerTest {
	/**
	 * W and H are the canvas size given to the controller and the basis of the expected bar ranges
	 * and export size below.
	 */
	private static final int W = 1000, H = 800;
	private GridsContainerView grids;
	private SbItemsContainerView stickers;
	private View canvas;
	private CollageController collage;

	@Before
	public void setUp() {
		Context c = RuntimeEnvironment.getApplication();
		FramedBackground bkg = FramedBackground.create(c, W, H, ColorBkg.createSolid(Color.WHITE), FrameFactory.createFrame(200));
		grids = GridsContainerView.create(c, 0);
		stickers = SbItemsContainerView.create(c);
		canvas = new View(c);
		collage = CollageController.create(W, H, 3, 0.5f, 0.5f, 0.5f, 20,
				bkg, InnerAreaView.create(c, Color.BLACK), grids, stickers, canvas);
		// the picked images, as the collage screen's loader holds them once decoded
		ImageLoadQueue images = new ImageLoadQueue(c, new ArrayList<Uri>());
		// Each bitmap is cached under the same string its URI is listed by.
		for (int i = 0; i < 3; i++) {
			images.uriStrings.add("content://img/" + i);
			images.bitmapCache.put("content://img/" + i, Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
		}
		collage.setSelectedImgsManager(images);
		// loadBitmaps runs only after the queue is attached to the controller.
		grids.getGridsContainer().loadBitmaps();
	}

	private void touch(int action, Point p) {
		// A single-pointer event whose down time and event time are both now, with no meta keys
		// held.
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, p.x, p.y, 0);
		canvas.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A grid point as a point on the canvas view. */
	private Point onCanvas(int x, int y) {
		// Adds the grid area's crop offset, e.g. with crop left 100 and top 80, grid point (10,
		// 10) becomes canvas point (110, 90).
		return new Point(x + grids.getGridsArea().getCropLeft(), y + grids.getGridsArea().getCropTop());
	}

	@Test
	public void tapSelectsTheCellUnderTheFinger() {
		GridImageManager cells = grids.getGridsContainer();
		// Selecting at (40, 40) only serves to learn the first cell's bounds. The selection is
		// cleared afterwards, so the touch alone must select the cell again.
		cells.selectAt(new Point(40, 40));
		Rect first = cells.getSelectedItem().getGridBounds();
		cells.clearSelection();
		Point tap = new Point(first.centerX(), first.centerY());
		touch(MotionEvent.ACTION_DOWN, onCanvas(tap.x, tap.y));
		SelectableItem selected = cells.getSelectedItem();
		assertNotNull(selected);
		assertTrue(selected.getGridBounds().contains(tap.x, tap.y));
	}

	@Test
	public void fewerCellsPutTheLeftOverImageOnTop_layoutChangeKeepsTheCount() {
		// Three images but two cells: the leftover image moves to the sticker container. The grid
		// holds 2, the stickers hold 1, and getAllImgUris still counts 3.
		collage.onGridStyleChanged(2, 1);
		GridImageManager cells = grids.getGridsContainer();
		assertEquals(2, cells.getCount());
		assertEquals(2, cells.getVisibleCount());
		assertEquals(1, stickers.getImgUris().size());
		assertEquals(3, collage.getAllImgUris().size());

		// Switching the layout keeps the two cells, and the touch mode takes the layout value, 4.
		collage.onGridLayoutChanged(4);
		assertEquals(2, cells.getCount());
		assertEquals(4, cells.getTouchMode());
	}

	@Test
	public void dragModeMovesALayoutLineWithTheFinger() {
		collage.onGridStyleChanged(2, 0);
		collage.enterMode1();
		assertTrue(collage.isMode1());
		GridImageManager cells = grids.getGridsContainer();
		int w = grids.getGridsArea().getCropWidth(), h = grids.getGridsArea().getCropHeight();
		// Handle positions are not known ahead of time, so this scans a 39 by 39 lattice of the
		// grid area for a touch down that lands on a line handle.
		for (int i = 1; i < 40; i++)
			for (int j = 1; j < 40; j++) {
				Point p = new Point(w * i / 40, h * j / 40);
				touch(MotionEvent.ACTION_DOWN, onCanvas(p.x, p.y));
				if (!grids.getFbGridsContainer().getCurrentTouchItem()) continue;
				// The first cell is the one measured, and dragging the line by 50 in x and y must
				// widen or heighten it by exactly 50.
				cells.selectAt(new Point(40, 40));
				Rect before = new Rect(cells.getSelectedItem().getGridBounds());
				touch(MotionEvent.ACTION_MOVE, onCanvas(p.x + 50, p.y + 50));
				touch(MotionEvent.ACTION_UP, onCanvas(p.x + 50, p.y + 50));
				Rect after = cells.getSelectedItem().getGridBounds();
				assertTrue(before + " -> " + after, after.width() == before.width() + 50 || after.height() == before.height() + 50);
				return;
			}
		throw new AssertionError("no line handle within reach");
	}

	@Test
	public void borderBarsShowTheirRangeAndMoveTheGrids() {
		// codes 1 outer border, 3 corner radius: the bar's range, then its value
		assertEquals(Math.round(0.10f * H), collage.getMinValue(1));
		// The outer border bar runs from 10% of H, 80, down to half of that, 40. Its minimum is
		// larger than its maximum.
		assertEquals(Math.round(Math.round(0.10f * H) * 0.5f), collage.getMaxValue(1));
		// The corner radius bar likewise runs from 100 down to 20.
		assertEquals(100, collage.getMinValue(3));
		assertEquals(20, collage.getMaxValue(3));

		int left = grids.getGridsArea().getCropLeft();
		// Setting the border bar 20 past its maximum, 60 here, moves the grid area's crop left by
		// 20.
		collage.getSeekBarConfig(1).onValueChanged(collage.getMaxValue(1) + 20);
		assertEquals(left + 20, grids.getGridsArea().getCropLeft());
	}

	@Test
	public void exportScalesTheCanvasToThePixelBudget() {
		// 4000000 is the pixel budget; 1000 by 800 scaled by 2.3 gives 2300 by 1840.
		Bitmap out = collage.createOutputBitmap(4000000, Color.WHITE);
		// sqrt(4000000 / (1000 * 800)) = 2.23, kept to tenths and raised by one tenth: 2.3
		assertEquals(2300, out.getWidth());
		assertEquals(1840, out.getHeight());
	}
}
