/*
 * Exercises StickerManager on an 800x600 area registered under TAG, with a fresh manager built
 * before each test. add() adds an item by type and selects the last item so that the new item is
 * returned. The tests select items by hit test, drag them through onCenterChanged followed by
 * ACTION_MOVE, and read edges back by probing containsPoint. Selection mode values show what a hit
 * grabbed: 3 is the body, 200 the left handle and 1 plain selection. Text tests lay out multi-line
 * text, and one restores the colour later texts inherit.
 */
package com.fenleza.sbitems.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.fenleza.decoration.PinShape;
import com.fenleza.editor.shape.FilledShape;
import com.fenleza.editor.shape.Shape;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.editor.shapes.icons.FallbackIcon;
import com.fenleza.j.f.factory.ShapeFactory;
import com.fenleza.shape2.ArcShape1;
import com.fenleza.shape2.CircleShape;
import com.fenleza.shape2.RectShape;
import com.fenleza.shape2.RingShape;
import com.fenleza.shape2.StarShape;
import com.fenleza.shape2.TriangleShape;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The collage's items: add a shape by type, select, drag, resize, colour, delete, text layout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerManagerTest {
	private static final String TAG = "collage";
	/**
	 * The middle of the 800x600 area, where a newly added shape is hit.
	 */
	private static final PointF CENTER = new PointF(400, 300);
	private StickerManager manager;

	@Before
	public void setUp() {
		manager = new StickerManager(RuntimeEnvironment.getApplication().getResources(), 1080);
		// Items added under TAG are laid out inside these bounds, and the first test expects the
		// selected item's name to be TAG.
		manager.setBounds(TAG, new Rect(0, 0, 800, 600));
	}

	private Shape add(int type) {
		manager.addStickerOfType(type, TAG);
		// selectLast makes the returned item the one just added.
		manager.selectLast();
		return manager.getSelectedItem();
	}

	private static MotionEvent move(float x, float y) {
		// Time 0 and meta state 0; only the action and position matter to the shapes.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
	}

	private static final Shape.TouchListener NO_LISTENER = new Shape.TouchListener() {
		@Override public void onTouchCancel() {}
	};

	@Test
	public void typeGivesThatShapeAndItsIconInTheList() {
		assertTrue(add(0) instanceof RectShape);
		assertTrue(ShapeFactory.createItem(0) instanceof RectShape.RectIcon);
		// 8 and 9 are the star and the triangle in both lists; the arcs are 36 and 39
		assertTrue(add(8) instanceof StarShape);
		assertTrue(ShapeFactory.createItem(8) instanceof StarShape.StarIcon);
		assertTrue(add(9) instanceof TriangleShape);
		assertTrue(ShapeFactory.createItem(9) instanceof TriangleShape.TrianglePainter);
		assertTrue(add(39) instanceof ArcShape1);
		assertTrue(ShapeFactory.createItem(39) instanceof ArcShape1.ArcPathItem);
		assertTrue(add(48) instanceof RingShape);
		assertTrue(add(104) instanceof PinShape);
		assertTrue(ShapeFactory.createItem(104) instanceof PinShape.PinIcon);
		assertTrue(add(101) instanceof com.fenleza.decoration.CircleShape);
		assertEquals(TAG, manager.getSelectedItem().getName());

		int count = countItems();
		// Type 17 adds no item, yet the icon list still gives it FallbackIcon.
		manager.addStickerOfType(17, TAG);
		assertEquals("type 17 has no shape", count, countItems());
		assertTrue(ShapeFactory.createItem(17) instanceof FallbackIcon);
	}

	private int countItems() {
		return manager.items.size();
	}

	@Test
	public void hitTestSelectsTheTopmostItemAndMissesOutside() {
		add(6);
		// Both circles sit at the centre, so a hit there selects the one added last, the topmost.
		Shape second = add(6);
		manager.clearSelection();
		assertTrue(manager.hitTestItems(CENTER, 16));
		assertSame(second, manager.getSelectedItem());
		assertTrue(manager.hitTestItems(CENTER, 16));
		// A miss also clears the selection.
		assertFalse(manager.hitTestItems(new PointF(20, 20), 16));
		assertNull(manager.getSelectedItem());
	}

	@Test
	public void draggingTheBodyMovesTheShape() {
		Shape circle = add(6);
		assertTrue(manager.hitTestSelected(CENTER, 16));
		// Hitting the body selects mode 3, which drags the shape.
		assertEquals(3, circle.mode);
		// The drag's start point is set before the move, so the move shifts the shape by (50, 30).
		circle.onCenterChanged(CENTER);
		circle.onTouchEvent(move(450, 330), NO_LISTENER);

		PointF c = ((CircleShape) circle).getNormalizedCenter();
		// The centre is stored normalised: 450/800 = 0.5625 and 330/600 = 0.55.
		assertEquals(450f / 800, c.x, 1e-4);
		assertEquals(330f / 600, c.y, 1e-4);
		assertTrue(manager.hitTestItems(new PointF(450, 330), 16));
		// A point 70 px left of the old centre is no longer inside the moved shape.
		assertFalse(manager.hitTestItems(new PointF(330, 300), 16));
	}

	@Test
	public void releasingAShapeDraggedOutOfViewIsReported() {
		final int[] cancelled = {0};
		Shape.TouchListener listener = new Shape.TouchListener() {
			@Override public void onTouchCancel() { cancelled[0]++; }
		};
		Shape circle = add(6);
		manager.hitTestSelected(CENTER, 16);
		circle.onCenterChanged(CENTER);
		circle.onTouchEvent(move(450, 330), listener);
		circle.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 450, 330, 0), listener);
		// After a release inside the area the shape returns to mode 1 and nothing is cancelled.
		assertEquals("inside: back to selected", 1, circle.mode);
		assertEquals(0, cancelled[0]);

		manager.hitTestSelected(new PointF(450, 330), 16);
		circle.onCenterChanged(new PointF(450, 330));
		circle.onTouchEvent(move(-600, -600), listener);
		// Released at (-600, -600), outside the 800x600 area, the touch is reported as cancelled
		// once.
		circle.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -600, -600, 0), listener);
		assertEquals(1, cancelled[0]);
	}

	@Test
	public void draggingTheLeftHandleWidensTheShapeAndKeepsItsRightEdge() {
		RectShape rect = (RectShape) add(0);
		float halfWidth = rightEdge(rect) - CENTER.x;
		// the left handle sits at the expanded bounds' left middle
		PointF handle = new PointF(CENTER.x - halfWidth - marginOf(), CENTER.y);
		assertTrue(manager.hitTestSelected(handle, 25));
		// Hitting the left handle selects mode 200, which resizes from the left.
		assertEquals(200, rect.mode);
		float right = rightEdge(rect);
		rect.onCenterChanged(handle);
		rect.onTouchEvent(move(handle.x - 40, handle.y), NO_LISTENER);

		assertEquals(right, rightEdge(rect), 0.5f);
		// A 40 px drag must add more than 30 px of width while the right edge stays within 0.5 px.
		assertTrue("wider", right - leftEdge(rect) > 2 * halfWidth + 30);
	}

	private float marginOf() {
		// Handle margin: 2.5% of the reference size, the geometric mean of the bounds' sides
		return (float) Math.sqrt(800 * 600) * 0.025f;
	}

	/** Scans the row through the shape's centre for the rightmost point it contains. */
	private float rightEdge(Shape s) {
		// The normalised x times 800 converts the centre back to pixels; the scan starts inside
		// the shape.
		PointF c = new PointF(((FilledShape) s).getNormalizedCenter().x * 800, CENTER.y);
		float x = c.x;
		while (s.containsPoint(new PointF(x + 1, c.y), 0)) x++;
		return x;
	}

	/**
	 * Mirrors rightEdge, stepping left instead of right.
	 */
	private float leftEdge(Shape s) {
		PointF c = new PointF(((FilledShape) s).getNormalizedCenter().x * 800, CENTER.y);
		float x = c.x;
		while (s.containsPoint(new PointF(x - 1, c.y), 0)) x--;
		return x;
	}

	@Test
	public void tapsInTheEmptyCornersOfTheArrowTailMiss() {
		Shape tail = add(22);
		// The centre is inside the tail, so the misses below come from its shape and not from its
		// placement.
		assertTrue(tail.containsPoint(CENTER, 16));
		// above the tail tip's slope, and below the left notch's slope
		assertFalse(tail.containsPoint(new PointF(540, 300), 16));
		assertFalse(tail.containsPoint(new PointF(262, 300), 16));
	}

	@Test
	public void theArrowheadOutlineBandIsAlikeAboveAndBelowTheNotchRow() {
		// Type 29 is the arrowhead; draw mode 1 is the mode these outline-band hits are checked
		// in.
		FilledShape head = (FilledShape) add(29);
		head.setDrawMode(1);
		// 20 px (squared: 400) inside the upper and the lower head edge
		assertTrue(head.containsPoint(new PointF(504, 280), 400));
		assertTrue(head.containsPoint(new PointF(504, 320), 400));
	}

	@Test
	public void aTapBelowTheFlagMisses() {
		Shape flag = add(25);
		assertTrue(flag.containsPoint(CENTER, 16));
		// 80 px below the centre lies outside the flag.
		assertFalse(flag.containsPoint(new PointF(400, 380), 16));
	}

	@Test
	public void aColourChangesTheFillThatIsDrawn() {
		add(6);
		FilledShape shape = manager.getFilledShape();
		// Setting the fill state's colour directly changes what drawItems paints.
		shape.getFillState().color = Color.RED;

		Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
		manager.drawItems(new Canvas(bitmap), true);
		assertEquals(Color.RED, bitmap.getPixel(400, 300));
		// The corner at (20, 20) stays transparent, so only the shape is painted.
		assertEquals(0, bitmap.getPixel(20, 20));
	}

	@Test
	public void deleteRemovesTheSelectedItem() {
		add(6);
		manager.removeSelectedItem();
		// After removal no item remains to hit, and getFilledShape returns null.
		manager.clearSelection();
		assertEquals(0, countItems());
		assertFalse(manager.hitTestItems(CENTER, 16));
		assertNull(manager.getFilledShape());
	}

	@Test
	public void textLaysOutOneLinePerRowAndIsHitInside() {
		// (0.5, 0.5) is normalised, placing the text at the centre of the 800x600 bounds; the
		// newline splits it into two lines.
		manager.addTextSticker("Ab\nAb", 1, Typeface.DEFAULT, new PointF(0.5f, 0.5f), TAG);
		manager.selectLast();
		TextItem text = manager.getOwner();
		assertTrue(text.getTextBlock().isMultiLine());
		assertEquals(2, text.getTextBlock().getLines().size());
		float y0 = text.getTextBlock().getLines().get(0).drawPt.y;
		float y1 = text.getTextBlock().getLines().get(1).drawPt.y;
		assertTrue("second line below the first", y1 > y0);
		// hitTest returns 3 at the text's centre and 0 well outside it.
		assertEquals(3, text.hitTest(CENTER, 1));
		assertEquals(0, text.hitTest(new PointF(5, 5), 1));
	}

	@Test
	public void aFinishedTextLendsItsColourToTheNextText() {
		int before = TextItem.TextBlock.getDefaultColor();
		manager.addTextSticker("A", 1, Typeface.DEFAULT, new PointF(0.5f, 0.5f), TAG);
		manager.selectLast();
		manager.getOwner().getTextBlock().color = Color.BLUE;
		// Finishing a text passes its colour on as the default for the next text.
		manager.finishSelected();
		manager.addTextSticker("B", 1, Typeface.DEFAULT, new PointF(0.5f, 0.5f), TAG);
		manager.selectLast();
		assertEquals(Color.BLUE, manager.getOwner().getTextBlock().color);

		// The default colour is read through a static method and would carry into later tests, so
		// it is restored here by finishing a text in the previous colour.
		manager.getOwner().getTextBlock().color = before;
		manager.finishSelected();
	}
}
