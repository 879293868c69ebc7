/*
 * Tests the collage-cell crop handling of three layout engines: each supplies its first cell, and
 * withImage puts an image in it. The canvas is 1000x800 and the bitmap 4000x3000. withImage insets
 * the cell, lays it out on the canvas, and only then fits a crop rect of the content's aspect
 * ratio inside the bitmap. It wraps that rect in ClipParams and attaches it through a CropState
 * before recomputing the image rect and the crop. The tests check that the image fills the inset
 * content, stays within the bitmap when moved or pinched, and that clip types choose between
 * normal and cropping.
 */
package com.fenleza.crop.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.fenleza.collage.grid.LabeledGridCell;
import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.PinchGestureTracker;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.crop.shape.FreeClipShape;
import com.fenleza.mesh.pattern.ShapeDispatcher;
import com.fenleza.mesh.presets.ShapeFactory;
import com.fenleza.mesh.template.MeshDispatcher;
import com.fenleza.rect.geometry.RectGeometry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The image in a collage cell of each engine: placed into the cell's content, moved and pinched
 * without leaving its bitmap or the cell.
 */
@RunWith(RobolectricTestRunner.class)
public class CropTouchHandlerTest {
	private static final int W = 1000, H = 800, INSET = 10;
	private static final IntSize BITMAP = new IntSize(4000, 3000);

	/** Lays the cell out on the canvas and gives it an image the way GridImageManager.loadBitmaps does. */
	private static SelectableItem withImage(SelectableItem cell, int clipType) {
		// The inset and the layout must come first, because getContentAspectRatio below reads the
		// inset content.
		cell.setInset(INSET);
		cell.onOffsetChanged(W, H);
		Rect crop = RectGeometry.fitRect(cell.getContentAspectRatio(), BITMAP.width, BITMAP.height);
		CropRegion region = new ClipParams(clipType, crop);
		FilterItem image = new FilterItem("content://image/1", BITMAP);
		CropState state;
		// Grid cells take a CropState built by LabeledGridCell.create; the other engines take a
		// bare CropState with the image and region set directly.
		if (cell instanceof com.fenleza.collage.grid.GridCell) {
			state = LabeledGridCell.create(image, region);
		} else {
			state = new CropState();
			state.seekBar = image;
			state.setCropRegion(region);
		}
		cell.setCropState(state);
		// Both updates run after the state is attached, so the source and destination rects
		// reflect the new crop.
		cell.onImageRectUpdated(true, W, H);
		cell.onCropUpdated();
		return cell;
	}

	private static SelectableItem[] cellOfEachEngine() {
		return new SelectableItem[] {
				ShapeDispatcher.createShape(2, 0).cells.get(0),
				ShapeFactory.build(2, 0).shapes.get(0),
				MeshDispatcher.createMesh(2, 0).quadrangles.get(0)};
	}

	@Test
	public void imageFillsTheCellContent() {
		for (SelectableItem cell : cellOfEachEngine()) {
			withImage(cell, 1);
			String at = cell.getClass().getSimpleName();
			Rect content = cell.getContentRect();
			Rect bounds = cell.getGridBounds();
			// The content is the grid bounds shrunk by INSET on every side.
			assertEquals(at, new Rect(bounds.left + INSET, bounds.top + INSET, bounds.right - INSET, bounds.bottom - INSET), content);
			assertTrue(at, cell.getCropState().isNormal());
			Rect onCanvas = cell.getSrcRect();
			// Rounding may leave the drawn rect up to 1 px off the content size.
			assertTrue(at + " " + onCanvas + " in " + content,
					Math.abs(onCanvas.width() - content.width()) <= 1 && Math.abs(onCanvas.height() - content.height()) <= 1);
			Rect inBitmap = cell.getDstRect();
			assertTrue(at, new Rect(0, 0, BITMAP.width, BITMAP.height).contains(inBitmap));
			// The part of the bitmap shown keeps the content's aspect ratio within 0.01.
			assertEquals(at, cell.getContentAspectRatio(), 1f * inBitmap.width() / inBitmap.height(), 0.01f);
		}
	}

	@Test
	public void movingKeepsTheImageInside() {
		// normal: the shown part of the bitmap slides against the finger and stops at its edges
		for (SelectableItem cell : cellOfEachEngine()) {
			withImage(cell, 1);
			Rect before = new Rect(cell.getDstRect());
			// A huge move is clamped: the shown part keeps its size and ends at the bitmap's right
			// edge (4000) and top (0), so it slides opposite to the finger.
			cell.moveByTouch(-100000, 100000);
			Rect after = cell.getDstRect();
			assertEquals(before.width(), after.width());
			assertEquals(before.height(), after.height());
			assertTrue(after.toString(), new Rect(0, 0, BITMAP.width, BITMAP.height).contains(after));
			assertEquals(BITMAP.width, after.right);
			assertEquals(0, after.top);
		}
		// cropping: the fitted crop moves inside the cell's content only
		SelectableItem cell = ShapeDispatcher.createShape(2, 0).cells.get(0);
		// Clip type 0 puts the cell in cropping mode.
		withImage(cell, 0);
		assertTrue(cell.getCropState().isCropping());
		cell.moveByTouch(100000, 100000);
		Rect content = cell.getContentRect();
		// While cropping, the move offset stays between 0 and the content's width and height.
		assertTrue(cell.moveOffset.width >= 0 && cell.moveOffset.height >= 0);
		assertTrue(cell.moveOffset.width <= content.width() && cell.moveOffset.height <= content.height());
	}

	@Test
	public void pinchStaysBetweenHalfAndWholeBitmap() {
		SelectableItem cell = withImage(ShapeDispatcher.createShape(1, 0).cells.get(0), 1);
		PinchGestureTracker from = new PinchGestureTracker(), to = new PinchGestureTracker();
		// The pinch scale is to/from: 10000/100 = 100 first, and 1/100 in the second call, applied
		// from the state the first call left.
		from.distance = 100f;
		to.distance = 10000f;
		cell.pinchFitBounds(from, to);
		Rect big = new Rect(cell.getDstRect());
		assertTrue(big.toString(), new Rect(0, 0, BITMAP.width, BITMAP.height).contains(big));
		to.distance = 1f;
		cell.pinchFitBounds(from, to);
		Rect small = cell.getDstRect();
		// After the second pinch the larger side still covers at least half the bitmap height,
		// 3000/2 - 1 = 1499.
		assertTrue(small.toString(), Math.max(small.width(), small.height()) >= BITMAP.height / 2 - 1);
		assertTrue(small.width() < big.width());
	}

	@Test
	public void clipTypeOneIsNormalOtherRegionsCrop() {
		CropState state = new CropState();
		// A new CropState has no rect until a region is set.
		assertFalse(state.hasRect());
		state.setCropRegion(new ClipParams(1, new Rect(0, 0, 10, 10)));
		// Type 1 is normal: it keeps its rect, but getRectIfCropping returns null.
		assertTrue(state.isNormal() && state.hasRect() && state.getRectIfCropping() == null);
		state.setCropRegion(new ClipParams(3, new Rect(0, 0, 10, 10)));
		assertEquals(new Rect(0, 0, 10, 10), state.getRectIfCropping());
		// A free clip shape counts as cropping too.
		state.setCropRegion(new FreeClipShape());
		assertTrue(state.isCropping());
	}
}
