package com.fenleza.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;

import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;
import com.fenleza.mesh.pattern.ShapeDispatcher;
import com.fenleza.mesh.presets.ShapeFactory;
import com.fenleza.mesh.template.MeshDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 27 layout families: every layout that a layout bar offers for 1..9 images has that many
 * cells, each a non-empty area inside the canvas, and together they cover no more than the canvas.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutFamiliesTest {
	private static final int W = 1000, H = 800;

	// layouts per image count 1..9, as GridTemplates, BoundsFactory and QuadrangleFactory offer them
	private static final int[] GRID = {3, 6, 10, 15, 32, 20, 16, 16, 14};
	private static final int[] POINTS = {3, 10, 24, 41, 39, 40, 40, 45, 29};
	private static final int[] QUADS = {5, 6, 8, 16, 32, 22, 16, 16, 14};

	@Test
	public void gridLayouts() {
		for (int k = 1; k <= 9; k++)
			for (int i = 0; i < GRID[k - 1]; i++) {
				GridLayout layout = ShapeDispatcher.createShape(k, i);
				assertCells(k, i, layout.cells);
			}
	}

	@Test
	public void pointsLayouts() {
		for (int k = 1; k <= 9; k++)
			for (int i = 0; i < POINTS[k - 1]; i++) {
				CollageResult layout = ShapeFactory.build(k, i);
				assertCells(k, i, layout.shapes);
			}
	}

	@Test
	public void quadLayouts() {
		for (int k = 1; k <= 9; k++)
			for (int i = 0; i < QUADS[k - 1]; i++) {
				QuadrangleState layout = MeshDispatcher.createMesh(k, i);
				assertCells(k, i, layout.quadrangles);
			}
	}

	private static void assertCells(int count, int index, List<? extends SelectableItem> cells) {
		String at = count + " images, layout " + index;
		assertEquals(at, count, cells.size());
		long area = 0;
		for (SelectableItem cell : cells) {
			cell.onOffsetChanged(W, H);
			Rect r = cell.getGridBounds();
			assertFalse(at + ": empty cell", r.isEmpty());
			assertTrue(at + ": " + r + " outside", new Rect(0, 0, W, H).contains(r));
			area += cellArea(cell);
		}
		assertTrue(at + ": cells overlap, area " + area, area <= (long) W * H + W + H && area > 0);
	}

	// the grid's cells are their bounds; the other cells are polygons through their points
	private static long cellArea(SelectableItem cell) {
		Rect b = cell.getGridBounds();
		List<Point> corners = new ArrayList<>();
		if (cell instanceof PointsShape)
			for (ControlPoint p : ((PointsShape) cell).points) corners.add(p.toPoint(W, H));
		else if (cell instanceof Quadrangle)
			for (Vertex v : ((Quadrangle) cell).vertices) corners.add(v.toScreenPoint(W, H));
		else
			return (long) b.width() * b.height();
		long twice = 0;
		for (int j = 0, n = corners.size(); j < n; j++) {
			Point u = corners.get(j), v = corners.get((j + 1) % n);
			twice += (long) u.x * v.y - (long) v.x * u.y;
		}
		return Math.abs(twice) / 2;
	}
}
