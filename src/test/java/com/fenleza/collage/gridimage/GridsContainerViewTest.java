/*
 * Builds GridsContainerView for each of the three styles on a 1000×800 grids area and checks the
 * cells its engine lays out with geometry worked out here. Each cell's corners (control points,
 * quad vertices or its bounds) give a shoelace area, and summed areas are compared with the
 * canvas. The layout-bar adapters give the number of layouts for each image count, and every one
 * of those layouts is rebuilt and checked. Other tests select and swap cells by touching the mean
 * of their corners, carry images across layout changes, and drag lines and points far past the
 * edges from a 39×39 lattice of probes.
 */
package com.fenleza.collage.gridimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;

import com.fenleza.c.a.c.quad.GridBoundsChecker;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleFactory;
import com.fenleza.c.a.c.quad.Vertex;
import com.fenleza.collage.grid.GridController;
import com.fenleza.collage.grid.GridTemplates;
import com.fenleza.collage.points.BoundsFactory;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.ControlPointLayer;
import com.fenleza.collage.points.PointsShape;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The collage's grids view with each of its three layout engines (style 0 grid, 1 points,
 * 2 quads): the layouts the layout bar offers, selecting and swapping cells, images kept across
 * layouts, and dragging lines and points.
 */
@RunWith(RobolectricTestRunner.class)
public class GridsContainerViewTest {
	/**
	 * Canvas size; the grids area sits 20 px in on each side, yet cells are checked against (0, 0,
	 * W, H), so cell bounds are taken relative to that area.
	 */
	private static final int W = 1000, H = 800;

	/** As CollageController lays the view out: the grids area bounds give the engine its canvas. */
	private static GridsContainerView view(int style, int count, int layout) {
		GridsContainerView view = GridsContainerView.create(RuntimeEnvironment.getApplication(), style);
		view.getGridsContainer().rebuildItems(count, layout, null);
		view.setHalfInnerBorderWidth(4);
		view.setGridsAreaBounds(20, 20, 20 + W, 20 + H);
		return view;
	}

	private static GridsLayoutAdapter layoutBar(int style) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Style 0 gets GridTemplates, 1 gets BoundsFactory, and any other value gets
		// QuadrangleFactory.
		return style == 0 ? new GridTemplates(res) : style == 1 ? new BoundsFactory(res) : new QuadrangleFactory(res);
	}

	@Test
	public void everyLayoutOfEveryFamilyHasItsCellsInsideTheCanvas() {
		// Expected layout counts per style, indexed by image count minus one; for example, style 1
		// with 5 images expects offered[1][4] = 39.
		int[][] offered = {{3, 6, 10, 15, 32, 20, 16, 16, 14}, {3, 10, 24, 41, 39, 40, 40, 45, 29}, {5, 6, 8, 16, 32, 22, 16, 16, 14}};
		for (int style = 0; style <= 2; style++) {
			GridsContainerView view = view(style, 1, 0);
			GridImageManager engine = view.getGridsContainer();
			assertEquals(style, view.getGridStyle());
			GridsLayoutAdapter bar = layoutBar(style);
			for (int count = 1; count <= 9; count++) {
				// as GridsStyleController fills the layout bar for a count of images
				bar.setSelectedIndex(count);
				bar.setItemCount(bar.getSelectedIndex());
				assertEquals(offered[style][count - 1], bar.getItemCount());
				for (int layout = 0; layout < bar.getItemCount(); layout++) {
					engine.rebuildItems(count, layout, null);
					view.updateGridsBorder();
					String at = "style " + style + ", " + count + " images, layout " + layout;
					assertEquals(at, count, engine.getCount());
					// getTouchMode reports the layout index just rebuilt.
					assertEquals(at, layout, engine.getTouchMode());
					// Every offered layout must tile: no cell outside the canvas, none empty, and
					// a total area that fits the canvas.
					assertInside(at, engine, true);
				}
			}
		}
	}

	/** Grid and quad cells are hit by their shape (the points engine reads colours drawn into a bitmap). */
	@Test
	public void touchSelectsTheCellUnderIt_secondTouchSwaps() {
		// Steps by 2, so only styles 0 and 2 run.
		for (int style = 0; style <= 2; style += 2) {
			GridsContainerView view = view(style, 3, 0);
			GridImageManager engine = view.getGridsContainer();
			// Distinct image names let the swap below be seen by name.
			for (int i = 0; i < 3; i++) engine.putWidgetAt(new FilterItem("content://img/" + i, new IntSize(600, 400)), i);
			for (int i = 0; i < 3; i++) {
				assertTrue("style " + style, engine.selectAt(inside(engine.items.get(i))));
				assertSame("style " + style + " cell " + i, engine.items.get(i), engine.getSelectedItem());
			}
			engine.clearSelection();
			// The first toggle selects cell 0 and returns one index; the second, on cell 2, swaps
			// their images, returns both indices and leaves nothing selected.
			assertEquals(1, engine.toggleSelectionAt(inside(engine.items.get(0))).size());
			ArrayList<Integer> swapped = engine.toggleSelectionAt(inside(engine.items.get(2)));
			assertEquals("style " + style, 2, swapped.size());
			assertEquals("content://img/2", engine.items.get(0).getImageName());
			assertEquals("content://img/0", engine.items.get(2).getImageName());
			assertNull(engine.getSelectedItem());
		}
	}

	@Test
	public void imagesStayWhenTheLayoutChanges_extraOnesComeBack() {
		GridImageManager engine = view(0, 3, 0).getGridsContainer();
		for (int i = 0; i < 3; i++) engine.putWidgetAt(new FilterItem("content://img/" + i, new IntSize(600, 400)), i);
		ArrayList<FilterItem> left = engine.rebuildItems(2, 1, null);
		assertEquals(2, engine.getVisibleCount());
		assertEquals(1, left.size());
		assertEquals("content://img/2", left.get(0).name);
		// Rebuilding for four cells with that leftover list returns null; three cells show images
		// and index 3 is the first empty one.
		assertNull(engine.rebuildItems(4, 0, left));
		assertEquals(3, engine.getVisibleCount());
		assertTrue(engine.hasHiddenItems());
		assertEquals(3, engine.findFirstEmptyIndex());
	}

	@Test
	public void draggingLinesAndPointsKeepsCellsInside() {
		for (int count = 2; count <= 9; count++) {
			// Each image count gets fresh views of all three styles at layout 0.
			GridController grid = (GridController) view(0, count, 0).getGridsContainer();
			for (Point p : probes())
				if (grid.startDrag(p.x, p.y)) {
					drag(grid, true, "grid " + count, p, (x, y) -> grid.dragLine(x, y));
					grid.mActiveLine = null;
				}

			ControlPointLayer points = (ControlPointLayer) view(1, count, 0).getGridsContainer();
			for (Point p : probes()) {
				// Cleared before each probe, so only a point this probe hits gets moved.
				points.selectedPoint = null;
				// The points engine is dragged with tiled false, so only containment is checked,
				// not empty or overlapping cells.
				if (points.hitTestPoint(p.x, p.y)) drag(points, false, "points " + count, p, (x, y) -> points.movePoint(x, y));
			}

			GridBoundsChecker quads = (GridBoundsChecker) view(2, count, 0).getGridsContainer();
			for (Point p : probes()) {
				quads.selectedPoint = null;
				// Point and line selection are each tried at every probe, each after clearing its
				// own selection.
				if (quads.trySelectPoint(p.x, p.y)) drag(quads, true, "quad point " + count, p, (x, y) -> quads.moveSelectedPoint(x, y));
				quads.selectedLine = null;
				if (quads.trySelectLine(p.x, p.y)) drag(quads, true, "quad line " + count, p, (x, y) -> quads.moveSelectedLine(x, y));
			}
		}
	}

	/** Six images, grid layout 5: the mirror of layout 4 (its cells' bounds flipped left to right). */
	@Test
	public void sixImagesGridLayout5_isTheMirrorOfLayout4() {
		List<Rect> mirrored = new ArrayList<>();
		for (SelectableItem cell : view(0, 6, 4).getGridsContainer().items) {
			Rect r = cell.getGridBounds();
			// Mirroring maps x to W − x: a cell spanning 0..300 becomes 700..1000.
			mirrored.add(new Rect(W - r.right, r.top, W - r.left, r.bottom));
		}
		for (SelectableItem cell : view(0, 6, 5).getGridsContainer().items)
			assertTrue(cell.getGridBounds() + " not in " + mirrored, mirrored.remove(cell.getGridBounds()));
	}

	/** Each inner point of a points layout, dragged, carries every cell at it: the cells still cover the canvas once. */
	private static void assertInnerPointsCarryTheirCells(int count, int layout) {
		ControlPointLayer points = (ControlPointLayer) view(1, count, layout).getGridsContainer();
		for (SelectableItem cell : new ArrayList<>(points.items))
			for (ControlPoint p : ((PointsShape) cell).points) {
				// Positions are fractions of the canvas; points on or beyond an edge are skipped,
				// and only points strictly inside on both axes are dragged.
				if (p.position.x <= 0 || p.position.x >= 1 || p.position.y <= 0 || p.position.y >= 1) continue;
				Point at = p.toPoint(W, H);
				points.selectedPoint = p;
				// Moved 30 px right and 20 px down, after which the cells' areas must still sum to
				// W × H = 800000 within W + H = 1800.
				points.movePoint(at.x + 30, at.y + 20);
				long area = 0;
				for (SelectableItem c : points.items) area += area(corners(c));
				assertEquals(count + " images, layout " + layout + ", point " + at, (long) W * H, area, W + H);
				// Moved back, so the next point starts from the original layout.
				points.movePoint(at.x, at.y);
			}
	}

	@Test
	public void sixImagesPointsLayout19_innerPointsCarryTheirCells() {
		assertInnerPointsCarryTheirCells(6, 19);
	}

	@Test
	public void sevenImagesPointsLayout5_innerPointsCarryTheirCells() {
		assertInnerPointsCarryTheirCells(7, 5);
	}

	/** Five images, quad layout 19: the line between the two top cells is dragged, and both follow it. */
	@Test
	public void fiveImagesQuadLayout19_theTopCellsLineMovesBothCells() {
		GridBoundsChecker quads = (GridBoundsChecker) view(2, 5, 19).getGridsContainer();
		// A line is found at (670, 400) and moved 30 px right; afterwards cell 0's right edge and
		// cell 1's left edge both read 700.
		assertTrue(quads.trySelectLine(670, 400));
		quads.moveSelectedLine(700, 400);
		assertEquals(700, quads.items.get(0).getGridBounds().right);
		assertEquals(700, quads.items.get(1).getGridBounds().left);
		assertInside("quad layout 19", quads, true);
	}

	private interface Mover { ArrayList<Integer> move(int x, int y); }

	private static void drag(GridImageManager engine, boolean tiled, String at, Point from, Mover mover) {
		// Targets three canvas sizes away toward each diagonal, so every drag overshoots two edges
		// at once.
		int[][] far = {{3 * W, 3 * H}, {-3 * W, -3 * H}, {3 * W, -3 * H}, {-3 * W, 3 * H}};
		for (int[] d : far) {
			// The touch point is reset before each move, so all four drags start from the same
			// spot.
			engine.setTouchPoint(from.x, from.y);
			mover.move(from.x + d[0], from.y + d[1]);
			assertInside(at + " dragged from " + from, engine, tiled);
		}
	}

	/** Touch points 1/40 of the canvas apart, so every handle lies within reach of one. */
	private static List<Point> probes() {
		List<Point> list = new ArrayList<>();
		// i and j run from 1 to 39, keeping probes off the edges: x spans 25 to 975 and y spans 20
		// to 780.
		for (int i = 1; i < 40; i++)
			for (int j = 1; j < 40; j++) list.add(new Point(W * i / 40, H * j / 40));
		return list;
	}

	/** Cells inside the canvas; tiled engines also keep every cell open and none overlapping. */
	private static void assertInside(String at, GridImageManager engine, boolean tiled) {
		long area = 0;
		for (SelectableItem cell : engine.items) {
			Rect r = cell.getGridBounds();
			assertTrue(at + ": " + r + " outside", new Rect(0, 0, W, H).contains(r));
			if (tiled) assertFalse(at + ": empty cell", r.isEmpty());
			area += area(corners(cell));
		}
		// The sum must be positive and at most W × H plus a slack of W + H; overlapping cells
		// would push it past that.
		if (tiled) assertTrue(at + ": cells overlap, area " + area, area > 0 && area <= (long) W * H + W + H);
	}

	private static List<Point> corners(SelectableItem cell) {
		List<Point> corners = new ArrayList<>();
		// Points and quad vertices are scaled from fractions to pixels; any other cell is treated
		// as its bounds rect, with corners in clockwise order.
		if (cell instanceof PointsShape) {
			for (ControlPoint p : ((PointsShape) cell).points) corners.add(p.toPoint(W, H));
		} else if (cell instanceof Quadrangle) {
			for (Vertex v : ((Quadrangle) cell).vertices) corners.add(v.toScreenPoint(W, H));
		} else {
			Rect b = cell.getGridBounds();
			corners.add(new Point(b.left, b.top));
			corners.add(new Point(b.right, b.top));
			corners.add(new Point(b.right, b.bottom));
			corners.add(new Point(b.left, b.bottom));
		}
		return corners;
	}

	private static long area(List<Point> polygon) {
		long twice = 0;
		for (int j = 0, n = polygon.size(); j < n; j++) {
			Point u = polygon.get(j), v = polygon.get((j + 1) % n);
			// Shoelace sum: each edge adds the cross product of its ends, computed in long; a
			// 10×10 square at the origin gives 200.
			twice += (long) u.x * v.y - (long) v.x * u.y;
		}
		// The absolute value removes the winding sign, and halving gives 100 for that square, with
		// odd sums truncated.
		return Math.abs(twice) / 2;
	}

	/** A point inside the cell: the mean of its corners. */
	private static Point inside(SelectableItem cell) {
		List<Point> c = corners(cell);
		long x = 0, y = 0;
		for (Point p : c) { x += p.x; y += p.y; }
		// Mean of the corners, which lies inside any convex cell; the rect (0, 0, 500, 400) gives
		// (250, 200).
		return new Point((int) (x / c.size()), (int) (y / c.size()));
	}
}
