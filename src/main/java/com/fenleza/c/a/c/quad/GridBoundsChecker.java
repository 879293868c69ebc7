/*
 * Manages a collage mesh of quadrangles on a canvas. It builds vertices, edges and quadrangles
 * from the mesh factory when the size changes, lets the user pick a movable vertex or an edge
 * midpoint by touch, and drags it along one axis. Positions are stored as canvas fractions and
 * turned into pixels with canvasSize. A selection call (trySelectPoint or trySelectLine) must come
 * first: it records the touch point and computes minBound and maxBound in pixels, and the matching
 * move call clamps each drag step to them, refreshes the affected quadrangles and returns their
 * item indices for redraw. drawContent renders each quadrangle in its own layer and erases a
 * border of width defaultMode along its outline.
 */
package com.fenleza.c.a.c.quad;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.fenleza.canvas.CanvasHelper;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsDrawHelper;
import com.fenleza.collage.gridimage.IndexedPoint;
import com.fenleza.mesh.template.MeshDispatcher;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.crop.grid.CropState;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class GridBoundsChecker extends GridImageManager {
	public interface BoundsListener {
	}

	/**
	 * Vertices and edges of the current mesh, replaced on each onSizeChanged; while null, the hit
	 * tests return false and the grid drawing does nothing.
	 */
	private ArrayList<Vertex> gridPoints = null;
	private ArrayList<Edge> gridLines = null;
	/**
	 * Vertex chosen by trySelectPoint; while it is non-null, drawGridPoints draws nothing and
	 * collectAffectedIndices works from this vertex's edge rather than from selectedLine. The hit
	 * test only ever assigns it and never clears it.
	 */
	public Vertex selectedPoint = null;
	/**
	 * When the hit vertex is this one, trySelectPoint still reports a hit but leaves minBound and
	 * maxBound untouched.
	 */
	public Vertex emptyPoint = null;

	// set up when a point or line drag starts
	private int minBound = 0;
	/**
	 * Pixel limits on the drag axis for the selected point's coordinate or the selected line's
	 * midpoint; the move methods apply maxBound first and minBound second, so if the two cross,
	 * minBound wins.
	 */
	private int maxBound = 0;

	/**
	 * Edge chosen by trySelectLine; while it is set, drawGridLines draws no handles. Bounds are
	 * only recomputed when it differs from lastSelectedLine.
	 */
	public Edge selectedLine = null;
	public Edge lastSelectedLine = null;

	private BoundsListener boundsListener = null;

	/**
	 * Reads the hint stroke width into scale and derives a dash pattern of 1.5 × scale on and 0.75
	 * × scale off, so a 4 px stroke gives dashes of 6 and gaps of 3.
	 */
	public GridBoundsChecker(Resources resources) {
		scale = resources.getDimension(R.dimen.collage_bounds_hint_stroke_width);
		pathEffect = new DashPathEffect(new float[]{ scale * 0.5f * 3, scale * 0.5f * 1.5f }, 0);
	}

	/**
	 * Items, gridPoints and gridLines are all taken from the same mesh result, so the vertices,
	 * edges and quadrangles the other methods walk stay linked to one another; the height is also
	 * stored in touchMode.
	 */
	@Override
	public final void onSizeChanged(int w, int h) {
		this.touchMode = h;
		QuadrangleState cs = MeshDispatcher.createMesh(w, h);
		setItems(cs.quadrangles);
		gridPoints = cs.vertices;
		gridLines = cs.edges;
	}

	/**
	 * True while a vertex is selected; nothing else is checked.
	 */
	public final boolean getCurrentTouchItem() {
		return selectedPoint != null;
	}

	/**
	 * Hit-tests the touch against vertices on movable edges and, on a hit, computes the drag
	 * limits in three passes: limits from the vertex's quadrangle handles (or from its edge's
	 * ends), crossings of lines built from the edge's attached vertices, and the neighbour checks
	 * in updateBoundsFromNeighbors. The second and third passes can only narrow the range. Returns
	 * true on any hit, including a hit on emptyPoint.
	 */
	public final boolean trySelectPoint(int x, int y) {
		// The touch is normalised to canvas fractions because vertex positions are stored that
		// way.
		float xPercent = x * 1.0f / canvasSize.width;
		float yPercent = y * 1.0f / canvasSize.height;
		if (gridPoints != null) {
			for (Vertex point : gridPoints) {
				// bypass grid points not on a movable line
				if (!point.isMovableEdge()) {
					continue;
				}

				// check if the touch is close enough to the point
				float vx = xPercent - point.point.x;
				float vy = yPercent - point.point.y;
				// A hit needs a squared distance of at most about 0.0025, a radius of 0.05 in
				// canvas fractions. Example: a touch at (0.52, 0.53) against a vertex at (0.5,
				// 0.5) gives 0.0004 + 0.0009 = 0.0013, a hit. The first vertex in list order that
				// passes wins.
				if ((vx * vx + vy * vy) <= 0.0025000002f) {
					selectedPoint = point;
					break;
				}
			}
			if (selectedPoint != null) {
				// This touch point is the reference for the step offsets in moveSelectedPoint.
				setTouchPoint(x, y);

				if (selectedPoint != emptyPoint) {
					// move type: 1 = vertical, 2 = horizontal
					int moveType = selectedPoint.edge.moveType;
					// refbound is the vertex's current pixel coordinate on the drag axis: x for
					// moveType 2, y otherwise. Example: width 1080 and x 0.25 give 270.
					int refbound = moveType == 2 ? Math.round(canvasSize.width * selectedPoint.point.x) : Math.round(canvasSize.height * selectedPoint.point.y);
					maxBound = moveType == 2 ? canvasSize.width : canvasSize.height;
					minBound = 0;
					// Each handle carries a side flag in width (1 limits the maximum, 0 the
					// minimum) and a pixel position in height. A max limit is first raised to
					// refbound, so it never falls below the current position, then kept no higher
					// than the running maxBound. Example: with refbound 300, handle (1, 450) caps
					// maxBound at 450, while handle (1, 200) caps it at 300.
					if (selectedPoint.quadrangles != null && selectedPoint.quadrangles.size() > 0) {
						for (Quadrangle quadrangle : selectedPoint.getQuadrangles()) {
							com.fenleza.collage.gridimage.IntSize pair = quadrangle.getHandle(selectedPoint, canvasSize.width, canvasSize.height, moveType);
							if (pair.width == 1) {
								int newMax = pair.height > refbound ? pair.height : refbound;
								newMax = newMax >= maxBound ? maxBound : newMax;
								maxBound = newMax;
							} else if (pair.width == 0) {
								// A min limit is lowered to refbound and can only raise minBound.
								// Example: with refbound 300, handle (0, 120) makes minBound 120,
								// and handle (0, 380) makes it 300.
								int newMin = pair.height < refbound ? pair.height : refbound;
								newMin = newMin <= minBound ? minBound : newMin;
								minBound = newMin;
							}
						}
					} else {
						// bounds for an intermediate point come from the ends of its adjacent edge
						Edge adjacentEdge = selectedPoint.getAdjacentEdges().get(0);
						Vertex sPt = adjacentEdge.start;
						Vertex ePt = adjacentEdge.getOtherEnd(sPt);
						float length = 0.0f;
						float lower;
						float upper;
						switch (moveType) {
							case 2:
								length = canvasSize.width;
								float bliasX = 0.1f;
								// The 0.1 inset keeps the vertex away from both ends of its
								// adjacent edge. If the vertex lies strictly between start and
								// end, start is taken as the lower end; otherwise the ends are
								// swapped. Example: ends at x 0.2 and 0.8 on a 1000-pixel-wide
								// canvas give minBound 300 and maxBound 700.
								if (sPt.point.x < selectedPoint.point.x && selectedPoint.point.x < ePt.point.x) {
									lower = sPt.point.x + bliasX;
									upper = ePt.point.x - bliasX;
								} else {
									lower = ePt.point.x + bliasX;
									upper = sPt.point.x - bliasX;
								}
								break;

							case 1:
								length = canvasSize.height;
								float bliasY = 0.1f;
								if (sPt.point.y < selectedPoint.point.y && selectedPoint.point.y < ePt.point.y) {
									lower = sPt.point.y + bliasY;
									upper = ePt.point.y - bliasY;
								} else {
									lower = ePt.point.y + bliasY;
									upper = sPt.point.y - bliasY;
								}
								break;

							// Any other moveType gives bounds of 0 at both ends.
							default:
								lower = 0.0f;
								upper = 0.0f;
								break;
						}
						minBound = Math.round(lower * length);
						maxBound = Math.round(upper * length);
					}
					DebugLog.verbose("CheckPtRegion", "Pt Region: (I). use selected point to init Min & Max bounds: mMinBound = " + minBound + ", mMaxBound = " + maxBound);

					DebugLog.verbose("CheckPtRegion", "Pt Region: (II). use on line points to check Min & Max bounds");

					// use the points on the line to check min/max bounds
					Edge stdLine = selectedPoint.getAdjacentEdges().get(0);
					Edge tLine = selectedPoint.edge;
					Vertex sPt = tLine.getOtherEnd(selectedPoint);
					// For each vertex attached to the sliding edge and each quadrangle around it,
					// a reference point rPt is built on the quadrangle side leaving that vertex,
					// and the line from sPt through rPt is crossed with stdLine to give a
					// candidate bound. gridIndex only numbers these for logging.
					for (Vertex tPt : tLine.attachedVertices) {
						int gridIndex = 0;
						for (Quadrangle quadrangle : tPt.getQuadrangles()) {
							PointF refPoint = new PointF();
							// vertexMap keys 0 to 3 are read as corners c, d, b, a. For horizontal
							// moves c pairs with d and b with a; for vertical moves c pairs with a
							// and d with b. index records which side of the pair tPt sits on: 1
							// makes the result a max bound, 0 a min bound.
							Vertex cPt = quadrangle.vertexMap.get(0);
							Vertex dPt = quadrangle.vertexMap.get(1);
							Vertex bPt = quadrangle.vertexMap.get(2);
							Vertex aPt = quadrangle.vertexMap.get(3);

							// reference point beside tPt, shifted by 0.1 towards the neighbouring corner
							Vertex refPt;
							int index;
							switch (moveType) {
								case 2:
								{
									if (cPt.equals(tPt)) {
										refPt = dPt;
										index = 1;
									}
									else if (dPt.equals(tPt)) {
										refPt = cPt;
										index = 0;
									}
									else if (bPt.equals(tPt)) {
										refPt = aPt;
										index = 0;
									}
									else if (aPt.equals(tPt)) {
										refPt = bPt;
										index = 1;
									} else {
										refPt = null;
										index = 0;
									}
									// refPoint lies on the line through tPt and refPt, shifted 0.1
									// in x from refPt: backwards for index 1, forwards for index
									// 0. Example: tPt (0.5, 0.2), refPt (0.8, 0.3) and index 1
									// give k = 1/3 and px = 0.7, so refPoint is (0.7, 0.2667).
									float k = (refPt.point.y - tPt.point.y) / (refPt.point.x - tPt.point.x);
									float px = refPt.point.x + (index == 1 ? -1 : 1) * 0.1f;
									refPoint.set(px, k * (px - refPt.point.x) + refPt.point.y);
									break;
								}

								case 1:
								{
									if (cPt.equals(tPt)) {
										refPt = aPt;
										index = 1;
									}
									else if (aPt.equals(tPt)) {
										refPt = cPt;
										index = 0;
									}
									else if (dPt.equals(tPt)) {
										refPt = bPt;
										index = 1;
									}
									else if (bPt.equals(tPt)) {
										refPt = dPt;
										index = 0;
									} else {
										refPt = null;
										index = 0;
									}
									DebugLog.verbose("CheckPt", "refPt = " + refPt + ", point = " + tPt);
									// Vertical moves mirror this with x and y swapped: k is dx/dy,
									// and the 0.1 shift is applied to y.
									float k = (refPt.point.x - tPt.point.x) / (refPt.point.y - tPt.point.y);
									float py = refPt.point.y + (index == 1 ? -1 : 1) * 0.1f;
									refPoint.set(k * (py - refPt.point.y) + refPt.point.x, py);
									break;
								}

								default:
									index = 0;
									break;
							}
							IndexedPoint rPt = new IndexedPoint(index, refPoint);

							DebugLog.verbose("CheckPtRegion", "gridIndex = " + gridIndex + ": rPt: = " + rPt.point.x + ", " + rPt.point.y);

							gridIndex++;

							DebugLog.verbose("CheckPtRegion", "tPt(" + tPt.point.x + ", " + tPt.point.y + ")  mSelected Grid Point = (" + selectedPoint.point.x + ", " + selectedPoint.point.y + "), sPt = (" + sPt.point.x + ", " + sPt.point.y + ")");

							// aligned points don't limit the drag
							if (tPt.isAlignedWith(selectedPoint, moveType) || tPt.isAlignedWith(sPt, moveType)) {
								continue;
							}

							Float stdK = stdLine.slope;
							int newBound;
							// If the line from sPt through rPt is vertical, it has no slope, so
							// sPt's x in pixels is used instead of a crossing.
							if (sPt.point.x == rPt.point.x) {
								newBound = Math.round(sPt.point.x * canvasSize.width);
							} else {
								// crossing of line (sPt, rPt) with the standard line
								float k = (rPt.point.y - sPt.point.y) / (rPt.point.x - sPt.point.x);
								float crossX;
								float crossY;
								// A null slope marks a vertical stdLine, and the crossing lies at
								// its x. Otherwise both lines are written as y = kx + b and
								// solved. Example: stdLine y = 0.5 and a line y = x through sPt
								// (0, 0) give crossX 0.5.
								if (stdK == null) {
									crossX = stdLine.start.point.x;
									crossY = k * (crossX - rPt.point.x) + rPt.point.y;
								} else {
									float stdKValue = stdK;
									float stdB = stdLine.start.point.y - stdLine.start.point.x * stdKValue;
									crossX = (sPt.point.y - sPt.point.x * k - stdB) / (stdKValue - k);
									crossY = stdKValue * crossX + stdB;
								}
								DebugLog.verbose("CheckXG", "x = " + crossX + ", y = " + crossY);
								switch (moveType) {
									case 1:
										newBound = Math.round(crossY * canvasSize.height);
										break;
									case 2:
										newBound = Math.round(crossX * canvasSize.width);
										break;
									default:
										newBound = 0;
										break;
								}
							}

							// Index 1 tightens maxBound but never below refbound; index 0 raises
							// minBound but never above refbound. Example with refbound 400: a
							// crossing at 520 caps maxBound at 520 if it was larger, while a
							// crossing at 350 under index 1 caps it at 400.
							if (rPt.index == 1) {
								DebugLog.verbose("CheckPtRegion", "Check Max Bound: newBound = " + newBound + ", refDrag = " + refbound);
								newBound = newBound <= refbound ? refbound : newBound;
								maxBound = newBound < maxBound ? newBound : maxBound;
								DebugLog.verbose("CheckPtRegion", "finally: newBound = " + newBound + ", mMaxBound = " + maxBound);
								DebugLog.verbose("CheckPtRegion", "__");
							} else if (rPt.index == 0) {
								DebugLog.verbose("CheckPtRegion", "Check Min Bound: newBound = " + newBound + ", refDrag = " + refbound);
								newBound = newBound >= refbound ? refbound : newBound;
								minBound = newBound > minBound ? newBound : minBound;
								DebugLog.verbose("CheckPtRegion", "finally: newBound = " + newBound + ", mMinBound = " + minBound);
								DebugLog.verbose("CheckPtRegion", "__");
							}
						}
					}
					DebugLog.verbose("CheckPtRegion", "==========================");
					DebugLog.verbose("CheckPtRegion", "Pt Region: (II): mMinBound = " + minBound + ", mMaxBound = " + maxBound);
					DebugLog.verbose("CheckPtRegion", "==========================");

					// The third pass runs only after both bounds exist, because its clamps compare
					// against them.
					updateBoundsFromNeighbors(moveType, refbound);
				}
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Moves the selected vertex by the touch delta since the last call, clamped to
	 * minBound..maxBound along its edge's axis. selectedPoint and touchPoint must already be set
	 * by a successful trySelectPoint. Returns the indices of the items to redraw, or null when the
	 * clamped position did not change or the moveType is neither 1 nor 2.
	 */
	public final ArrayList<Integer> moveSelectedPoint(int x, int y) {
		DebugLog.verbose("onDragPtActionMove", "onDragPtActionMove()...x = " + x + ", y = " + y);
		ArrayList<Integer> indexToInvalidate = null;

		Point curPt = selectedPoint.toScreenPoint(canvasSize.width, canvasSize.height);
		// Offsets are taken from the previous touch, not from the gesture start, because
		// setTouchPoint runs at the end of every call. Example: vertex at x 400 and touch moving
		// from 500 to 560 give newX 460; with maxBound 450 it becomes 450.
		int xOffset = x - touchPoint.x;
		int yOffset = y - touchPoint.y;
		switch (selectedPoint.edge.moveType) {
			case 2:
				DebugLog.verbose("onDragPtActionMove", "case for mSelectedGridPoint.getMoveType() = GridLine.MoveType.HORIZONTAL");
				int newX = curPt.x + xOffset;
				newX = newX <= maxBound ? newX : maxBound;
				newX = newX >= minBound ? newX : minBound;
				DebugLog.verbose("onDragPtActionMove", "newX = " + newX + ", x = " + x);
				if (newX != curPt.x) {
					final float xPercent = newX * 1.0f / canvasSize.width;
					final float yPercent = y * 1.0f / canvasSize.height;
					// The clamped x goes with the raw touch y. refreshEdges runs before
					// collectAffectedIndices, so the quadrangles are recomputed after the move.
					selectedPoint.moveAlongEdge(xPercent, yPercent);
					selectedPoint.refreshEdges();
					indexToInvalidate = collectAffectedIndices();
				}
				break;
			case 1:
				DebugLog.verbose("onDragPtActionMove", "case for mSelectedGridPoint.getMoveType() = GridLine.MoveType.VERTICAL");
				int newY = curPt.y + yOffset;
				newY = newY > maxBound ? maxBound : newY;
				newY = newY < minBound ? minBound : newY;

				if (newY != curPt.y) {
					float normalizedY = newY * 1.0f / canvasSize.height;

					DebugLog.verbose("CheckXG", "normalizedY = " + normalizedY);
					// Vertical moves pass 0 for x and supply only the clamped y fraction.
					selectedPoint.moveAlongEdge(0, normalizedY);
					selectedPoint.refreshEdges();
					indexToInvalidate = collectAffectedIndices();
				}
				break;
		}
		// Updated even when nothing moved, so pushing against a bound builds up no offset, and
		// moving back reacts at once.
		setTouchPoint(x, y);
		return indexToInvalidate;
	}

	/**
	 * Returns false when k0 and k1 are both null or equal. Otherwise it finds c, the crossing of
	 * the line with slope k1 through vp0 and the line with slope k2 through vp1 (a null slope
	 * means a vertical line), and returns true when a is strictly nearer to vp0 than c is to vp1.
	 * Example: a (0.5, 0.5), vp0 (0.5, 0.6), vp1 (0.5, 0), k0 1, k1 0 and k2 null put c at (0.5,
	 * 0.6); 0.01 < 0.36, so true.
	 */
	private static boolean isCloserPoint(Vertex a, Vertex vp0, Vertex vp1, Float k0, Float k1, Float k2) {
		if (k0 == null && k1 == null || (k0 != null && k1 != null && k0.floatValue() == k1.floatValue())) {
			return false;
		}
		float v4x = a.point.x - vp0.point.x;
		float v4y = a.point.y - vp0.point.y;

		float cx = 0, cy = 0;
		if (k2 == null) {
			cx = vp1.point.x;
			cy = k1 * (cx - vp0.point.x) + vp0.point.y;
		} else {
			if (k1 == null) {
				cx = vp0.point.x;
				cy = k2 * (cx - vp1.point.x) + vp1.point.y;
			} else {
				float k2Value = k2;
				float b = vp1.point.y - k2Value * vp1.point.x;
				float k1Value = k1;
				float b1Value = vp0.point.y - k1Value * vp0.point.x;
				cx = (b1Value - b) / (k2Value - k1Value);
				cy = k1 * (cx - vp0.point.x) + vp0.point.y;
			}
		}

		float v3x = cx - vp1.point.x;
		float v3y = cy - vp1.point.y;
		return (v4x * v4x + v4y * v4y) < (v3x * v3x + v3y * v3y);
	}

	/**
	 * Vertical-drag helper for updateBoundsFromNeighbors. vp0 with slope k0 and vp1 with slope k2
	 * define two lines. Points found on them, using a signed 0.1 offset that points from vp0
	 * towards vp1 in x, are joined to sPt, and the joining lines are crossed with stdLine to give
	 * candidate y bounds. Whether a candidate caps maxBound or raises minBound depends on whether
	 * currentPt lies above vp0.
	 */
	private void clampBoundsByRefLine(Vertex vp0, Vertex vp1, Vertex currentPt, Vertex sPt, Float k0, Float k2, Edge stdLine, int refbound) {
		float bliasY = (vp0.point.x > vp1.point.x ? -1 : 1) * 0.1f;

		// both lines have a slope: solve the quadratic for the crossing points
		if (k0 != null && k2 != null) {
			float k = k0;
			float b0 = vp0.point.y - vp0.point.x * k;
			float k2Value = k2;
			float b2 = vp1.point.y - vp1.point.x * k2Value;
			float sx = sPt.point.x;
			float c0 = sPt.point.y * bliasY;
			float c1 = k2Value * bliasY + b2;
			float dx = bliasY - sx;
			float a = k2Value - k;
			float b = c1 - k2Value * sx - b0 - dx * k;

			// A negative discriminant makes root NaN; the NaN roots then fail the in-canvas test
			// below, so no bound changes.
			float root = (float) Math.sqrt(b * b - 4 * a * (c0 - c1 * sx - dx * b0));

			Float stdK = stdLine.slope;
			float[] roots = { (-b + root) / (2 * a), (-b - root) / (2 * a) };

			DebugLog.verbose("CheckXG", "tPt = (" + vp0.point.x + ", " + vp0.point.y + ")");
			for (int i = 0; i < 2; i++) {
				float x = roots[i];
				float y = k * x + b0;
				DebugLog.verbose("CheckXG", "tPt" + i + " = (" + x + ", " + y + ")");
				DebugLog.verbose("CheckXG", "==================================");
				// only crossings inside the canvas count
				if (0 < x && x < 1 && 0 < y && y < 1) {
					// Each surviving point is joined to sPt, and the joining line is crossed with
					// stdLine; a vertical stdLine supplies its x directly.
					float lineK = (y - sPt.point.y) / (x - sPt.point.x);
					float lineB = sPt.point.y - sPt.point.x * lineK;
					float ex;
					if (stdK == null) {
						ex = stdLine.start.point.x;
					} else {
						float stdKValue = stdK;
						ex = (lineB - (stdLine.start.point.y - stdLine.start.point.x * stdKValue)) / (stdKValue - lineK);
					}
					float ey = lineK * ex + lineB;
					if (0 <= ey && ey <= 1) {
						int newY = Math.round(canvasSize.height * ey);
						// currentPt above vp0 (smaller y) puts the limit past the current
						// position, so it caps maxBound; otherwise it raises minBound. Each new
						// bound is first clamped to refbound. Example: refbound 500, maxBound 900
						// and a crossing at 640 set maxBound to 640.
						if (currentPt.point.y < vp0.point.y) {
							newY = newY <= refbound ? refbound : newY;
							newY = newY >= maxBound ? maxBound : newY;
							maxBound = newY;
						} else {
							newY = newY >= refbound ? refbound : newY;
							newY = newY <= minBound ? minBound : newY;
							minBound = newY;
						}
					}
				}
			}
			return;
		}

		// one of the lines is vertical
		float lineK;
		// With a vertical vp0 line, the point is taken on vp1's line at vp0.x plus the offset;
		// otherwise it is taken on vp0's line at vp1.x minus the offset. The slope that is used
		// gets unboxed, so it must be non-null.
		if (k0 == null) {
			float px = vp0.point.x + bliasY;
			lineK = (k2 * (px - vp1.point.x) + vp1.point.y - sPt.point.y) / (px - sPt.point.x);
		} else {
			float px = vp1.point.x - bliasY;
			lineK = (k0 * (px - vp0.point.x) + vp0.point.y - sPt.point.y) / (px - sPt.point.x);
		}
		float lineB = sPt.point.y - sPt.point.x * lineK;
		Float stdK = stdLine.slope;
		float dstY;
		if (stdK == null) {
			dstY = lineK * stdLine.start.point.x + lineB;
		} else {
			float stdKValue = stdK;
			dstY = lineK * ((lineB - (stdLine.start.point.y - stdLine.start.point.x * stdKValue)) / (stdKValue - lineK)) + lineB;
		}
		int newY = Math.round(canvasSize.height * dstY);
		// This path applies the refbound clamp and then keeps the tighter of the old and the new
		// bound.
		if (currentPt.point.y < vp0.point.y) {
			newY = newY <= refbound ? refbound : newY;
			maxBound = newY < maxBound ? newY : maxBound;
			return;
		}
		newY = newY >= refbound ? refbound : newY;
		minBound = newY > minBound ? newY : minBound;
	}

	/**
	 * Horizontal-drag counterpart of clampBoundsByRefLine with x and y swapped: the roots are y
	 * values on vp0's line, and the candidates are x bounds. k0 and k2 are unboxed at once, and
	 * stdLine's slope wherever a crossing is computed, so these must be non-null.
	 */
	private void clampBoundsByRefLineX(Vertex vp0, Vertex vp1, Vertex currentPt, Vertex sPt, Float k0, Float k2, Edge stdLine, int refbound) {
		float bliasY = (vp0.point.y > vp1.point.y ? -1 : 1) * 0.1f;
		float k0Value = k0;
		float k2Value = k2;

		// neither line is horizontal: solve the quadratic for the crossing points
		if (k0Value != 0 && k2Value != 0) {
			float b0 = vp0.point.y - vp0.point.x * k0Value;
			float b2 = vp1.point.y - vp1.point.x * k2Value;
			float sx = sPt.point.x;
			float sy = sPt.point.y;
			float c1 = (bliasY - b2) * k0Value + b0 * k2Value;
			float a = k0Value - k2Value;
			float b = c1 - sy * a - bliasY * k2Value;

			float root = (float) Math.sqrt(b * b - 4 * a * ((k0Value * sx + b0) * bliasY * k2Value - c1 * sy));
			Float stdK = stdLine.slope;
			float[] dstYs = { (-b + root) / (2 * a), (-b - root) / (2 * a) };

			DebugLog.verbose("CheckXG", "tPt = (" + vp0.point.x + ", " + vp0.point.y + ")");
			for (int i = 0; i < 2; i++) {
				float dstY = dstYs[i];
				// x is recovered from the root through vp0's line, whose slope is non-zero in this
				// branch.
				float dstX = (dstY - b0) / k0Value;
				DebugLog.verbose("CheckXG", "tPt" + i + " = (" + dstX + ", " + dstY + ")");
				DebugLog.verbose("CheckXG", "==================================");

				// only crossings inside the canvas count
				if (0 < dstX && dstX < 1 && 0 < dstY && dstY < 1) {
					// When the point shares sPt's x, the joining line is vertical, and that x is
					// kept as the bound position.
					if (dstX != sx) {
						float lineK = (dstY - sy) / (dstX - sx);
						float lineB = sPt.point.y - sPt.point.x * lineK;
						float stdKValue = stdK;
						dstX = (lineB - (stdLine.start.point.y - stdLine.start.point.x * stdKValue)) / (stdKValue - lineK);
					}
					DebugLog.verbose("CheckXG", "mSelectedGridPoint.getPtrX() = " + selectedPoint.point.x + ", newX = " + dstX);

					if (0 <= dstX && dstX <= 1) {
						int newX = Math.round(canvasSize.width * dstX);
						DebugLog.verbose("CheckXG", "newBound = " + newX + ", refDrag = " + refbound + ", mMaxBound = " + maxBound + ", mMinBound = " + minBound);

						// currentPt left of vp0 caps maxBound, otherwise minBound is raised;
						// either way the new value is first clamped to refbound.
						if (currentPt.point.x < vp0.point.x) {
							newX = newX <= refbound ? refbound : newX;
							newX = newX >= maxBound ? maxBound : newX;
							maxBound = newX;
							DebugLog.verbose("CheckXG", "CheckMax: mMaxBound = " + maxBound);
						} else {
							newX = newX >= refbound ? refbound : newX;
							newX = newX <= minBound ? minBound : newX;
							minBound = newX;
							DebugLog.verbose("CheckXG", "CheckMin: mMinBound = " + minBound);
						}
					}
				}
			}
			return;
		}

		// one of the lines is horizontal
		Float lineK = null;
		// With a horizontal vp0 line, the point is taken on vp1's line at vp0.y plus the offset;
		// otherwise on vp0's line at vp1.y minus it. lineK stays null when that point is straight
		// above or below sPt, and then sPt's x becomes the bound.
		if (k0Value == 0) {
			float py = vp0.point.y + bliasY;
			float px = vp1.point.x + (py - vp1.point.y) / k2Value;
			if (px != sPt.point.x) {
				lineK = (py - sPt.point.y) / (px - sPt.point.x);
			}
		} else {
			float py = vp1.point.y - bliasY;
			float px = vp0.point.x + (py - vp0.point.y) / k0Value;
			if (px != sPt.point.x) {
				lineK = (py - sPt.point.y) / (px - sPt.point.x);
			}
		}

		float stdKValue = stdLine.slope;
		float dstX;
		if (lineK == null) {
			dstX = sPt.point.x;
		} else {
			float lineKValue = lineK;
			float lineB = sPt.point.y - sPt.point.x * lineKValue;
			dstX = (lineB - (stdLine.start.point.y - stdLine.start.point.x * stdKValue)) / (stdKValue - lineKValue);
		}

		int newX = Math.round(canvasSize.width * dstX);
		if (currentPt.point.x < vp0.point.x) {
			newX = newX <= refbound ? refbound : newX;
			maxBound = newX < maxBound ? newX : maxBound;
			return;
		}
		newX = newX >= refbound ? refbound : newX;
		minBound = newX > minBound ? newX : minBound;
	}

	/**
	 * Third bounds pass for a point drag. It walks the vertices on the sliding edge and each
	 * quadrangle around them, visiting each quadrangle once across all vertices through
	 * checkedQuadrangles. For each, it finds the corner across the drag axis with the edge through
	 * it, and the corner along the drag axis. When isCloserPoint holds for that geometry, the
	 * clamp helper for the axis narrows minBound or maxBound.
	 */
	private void updateBoundsFromNeighbors(int moveType, int refbound) {
		Edge stdLine = selectedPoint.getAdjacentEdges().get(0);
		Edge tLine = selectedPoint.edge;
		Vertex sPt = tLine.getOtherEnd(selectedPoint);
		ArrayList<Vertex> myPoints = tLine.attachedVertices;
		ArrayList<Quadrangle> checkedQuadrangles = new ArrayList<Quadrangle>();
		Float lineSlope = tLine.slope;
		// crossType is the other axis: 1 for a horizontal drag, 2 for a vertical one.
		int crossType = moveType == 2 ? 1 : 2;
		for (Vertex tPt : myPoints) {
			// the edge crossing the selected line at tPt
			Edge crossEdge = tPt.edge;
			// A vertex without its own edge falls back to its first adjacent edge other than the
			// sliding one.
			if (crossEdge == null) {
				for (Edge edge : tPt.getAdjacentEdges()) {
					if (!edge.equals(tLine)) {
						crossEdge = edge;
						break;
					}
				}
			}
			Edge neighborEdge = null;
			for (Quadrangle quadrangle : tPt.getQuadrangles()) {
				if (checkedQuadrangles.contains(quadrangle)) {
					continue;
				}
				checkedQuadrangles.add(quadrangle);
				Vertex neighbor = quadrangle.getNeighbor(tPt, crossType);
				if (neighbor != null) {
					// The selected vertex and sPt are special-cased: the selected vertex uses
					// stdLine, and sPt uses its first adjacent edge.
					if (neighbor.equals(selectedPoint)) {
						neighborEdge = stdLine;
					} else if (neighbor.equals(sPt)) {
						neighborEdge = sPt.getAdjacentEdges().get(0);
					} else {
						neighborEdge = neighbor.edge;
						if (neighborEdge == null) {
							for (Edge edge : neighbor.getAdjacentEdges()) {
								if (!edge.equals(tLine)) {
									neighborEdge = edge;
									break;
								}
							}
						}
					}
				}
				Vertex opposite = quadrangle.getNeighbor(tPt, moveType);
				Float crossSlope = crossEdge.slope;
				Float neighborSlope = neighborEdge.slope;
				if (isCloserPoint(tPt, neighbor, opposite, crossSlope, neighborSlope, lineSlope)) {
					if (moveType == 1) {
						clampBoundsByRefLine(tPt, neighbor, opposite, sPt, crossSlope, neighborSlope, stdLine, refbound);
					} else if (moveType == 2) {
						clampBoundsByRefLineX(tPt, neighbor, opposite, sPt, crossSlope, neighborSlope, stdLine, refbound);
					}
				}
			}
		}
	}

	/**
	 * Third bounds pass for a line drag. It follows updateBoundsFromNeighbors, but both ends of
	 * selectedLine are special-cased. Instead of crossing lines with a standard edge, it turns a
	 * slope-based offset into pixels and adds it to refbound, the midpoint position, so each
	 * candidate is measured from where the line is now.
	 */
	private void updateDragBoundsFromNeighbors(int moveType, int refbound) {
		ArrayList<Quadrangle> checkedQuadrangles = new ArrayList<Quadrangle>();
		Float lineSlope = selectedLine.slope;
		Vertex sPt = selectedLine.start;
		Vertex ePt = selectedLine.getOtherEnd(sPt);
		ArrayList<Vertex> myPoints = selectedLine.attachedVertices;
		int crossType = moveType == 2 ? 1 : 2;
		for (Vertex tPt : myPoints) {
			// the edge crossing the selected line at tPt
			Edge crossEdge = tPt.edge;
			if (crossEdge == null) {
				for (Edge edge : tPt.getAdjacentEdges()) {
					if (!edge.equals(selectedLine)) {
						crossEdge = edge;
						break;
					}
				}
			}
			Edge neighborEdge = null;
			for (Quadrangle quad : tPt.getQuadrangles()) {
				if (checkedQuadrangles.contains(quad)) {
					continue;
				}
				checkedQuadrangles.add(quad);
				Vertex neighbor = quad.getNeighbor(tPt, crossType);
				if (neighbor != null) {
					if (neighbor.equals(sPt)) {
						neighborEdge = sPt.getAdjacentEdges().get(0);
					} else if (neighbor.equals(ePt)) {
						neighborEdge = ePt.getAdjacentEdges().get(0);
					} else {
						neighborEdge = neighbor.edge;
						if (neighborEdge == null) {
							for (Edge edge : neighbor.getAdjacentEdges()) {
								if (!edge.equals(selectedLine)) {
									neighborEdge = edge;
									break;
								}
							}
						}
					}
				}
				Vertex opposite = quad.getNeighbor(tPt, moveType);
				Float crossSlope = crossEdge.slope;
				Float neighborSlope = neighborEdge.slope;
				if (isCloserPoint(tPt, neighbor, opposite, crossSlope, neighborSlope, lineSlope)) {
					if (moveType == 1) {
						// bliasX points from tPt towards neighbor in x. offset is the rise along
						// crossEdge from tPt to where it crosses a line with the neighbour's slope
						// through (neighbor.x − bliasX, tPt.y). When one slope is null, that line
						// is vertical and only the other slope is used.
						float bliasX = (tPt.point.x > neighbor.point.x ? -1 : 1) * 0.1f;
						float offset;
						if (crossSlope != null && neighborSlope != null) {
							float k0 = crossSlope;
							float k1 = neighborSlope;
							offset = k0 * ((neighbor.point.x * k1 - bliasX * k1 - tPt.point.x * k0) / (k1 - k0) - tPt.point.x);
						} else {
							offset = crossSlope == null ? neighborSlope.floatValue() * (tPt.point.x + bliasX - neighbor.point.x)
									: crossSlope.floatValue() * (neighbor.point.x - bliasX - tPt.point.x);
						}
						// Example: offset 0.05 on a 1000-pixel-tall canvas with refbound 400 gives
						// 450, which caps maxBound when opposite lies above tPt.
						int newY = Math.round(canvasSize.height * offset) + refbound;
						if (opposite.point.y < tPt.point.y) {
							newY = newY <= refbound ? refbound : newY;
							newY = newY >= maxBound ? maxBound : newY;
							maxBound = newY;
						} else {
							newY = newY >= refbound ? refbound : newY;
							newY = newY <= minBound ? minBound : newY;
							minBound = newY;
						}
					} else if (moveType == 2) {
						// Same computation with the axes swapped. Both slopes are unboxed here,
						// and a zero slope selects one of the single-slope forms.
						float bliasY = (tPt.point.y > neighbor.point.y ? -1 : 1) * 0.1f;
						float k0 = crossSlope;
						float k1 = neighborSlope;
						float offset = k0 != 0 && k1 != 0
								? ((tPt.point.y * k1 + (bliasY - neighbor.point.y) * k0) / (k1 - k0) - tPt.point.y) / k0
								: k0 == 0 ? (tPt.point.y + bliasY - neighbor.point.y) / k1
								: (neighbor.point.y - bliasY - tPt.point.y) / k0;
						int newX = Math.round(canvasSize.width * offset) + refbound;
						if (opposite.point.x < tPt.point.x) {
							newX = newX <= refbound ? refbound : newX;
							newX = newX >= maxBound ? maxBound : newX;
							maxBound = newX;
						} else {
							newX = newX >= refbound ? refbound : newX;
							newX = newX <= minBound ? minBound : newX;
							minBound = newX;
						}
					}
				}
			}
		}
	}

	/**
	 * Recomputes every quadrangle that touches the moved geometry: all vertices on the selected
	 * point's edge, or on the selected line when no point is selected. Each quadrangle is updated
	 * once, in the order offset, image rect, crop, and its position in items is collected. Returns
	 * null when nothing is selected or there are no vertices; the list is empty if none of the
	 * quadrangles are items.
	 */
	private ArrayList<Integer> collectAffectedIndices() {
		ArrayList<Vertex> tgtVertices;
		if (selectedPoint != null) {
			tgtVertices = selectedPoint.edge.getAllVertices();
		} else {
			if (selectedLine != null) {
				tgtVertices = selectedLine.getAllVertices();
			} else {
				tgtVertices = null;
			}
		}

		if (tgtVertices != null && tgtVertices.size() > 0) {
			ArrayList<Integer> checkedIndices = new ArrayList<Integer>();
			ArrayList<Quadrangle> checkedQuadrangles = new ArrayList<Quadrangle>();
			for (Vertex vertex : tgtVertices) {
				for (Quadrangle thiz : vertex.getQuadrangles()) {
					if (checkedQuadrangles.contains(thiz)) {
						continue;
					}
					thiz.onOffsetChanged(canvasSize.width, canvasSize.height);
					thiz.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
					thiz.onCropUpdated();
					checkedQuadrangles.add(thiz);

					int indexToInvalidate = this.items.indexOf(thiz);
					if (indexToInvalidate >= 0) {
						checkedIndices.add(indexToInvalidate);
					}
				}
			}
			return checkedIndices;
		}
		return null;
	}

	/**
	 * defaultMode becomes twice the spacing and is the width drawContent erases along each
	 * outline; strokeWidth adds scale on top. Example: spacing 3 and scale 2 give 6 and 8. A
	 * spacing of 0 turns the erase off.
	 */
	public final void setLineWidth(int horizontalSpacing) {
		defaultMode = horizontalSpacing * 2;
		this.strokeWidth = defaultMode + this.scale;
	}

	/**
	 * Hit-tests edge midpoints as trySelectPoint tests vertices (within 0.05 in canvas fractions),
	 * skipping edges with moveType 0. On a hit it stores the touch point and, for a line other
	 * than lastSelectedLine, sets the midpoint's bounds. selectedLine is not cleared here, so the
	 * result also reflects a line selected earlier.
	 */
	public final boolean trySelectLine(int x, int y) {
		if (gridLines != null && gridLines.size() > 0) {
			for (Edge line : gridLines) {
				if (line.moveType == 0) {
					continue;
				}

				// check if the touch is close enough to the mid point of the line
				float xPercent = x * 1.0f / canvasSize.width;
				float yPercent = y * 1.0f / canvasSize.height;
				float vx = xPercent - line.getMidX();
				float vy = yPercent - line.getMidY();
				if ((vx * vx + vy * vy) <= 0.0025000002f) {
					selectedLine = line;
					setTouchPoint(x, y);

					if (lastSelectedLine != selectedLine) {
						DebugLog.verbose("CheckDragBounds", "setUpDragBounds()...");
						if (items != null && items.size() > 0) {
							int moveType = selectedLine.moveType;
							Point midPt = selectedLine.getScaledMidPoint(canvasSize.width, canvasSize.height);

							int refbound = moveType == 2 ? midPt.x : midPt.y;
							// Each vertex on the line gets its own room to move from its
							// quadrangles' handles, and the smallest room towards each side, over
							// all vertices, is applied around the midpoint. The loop's minBound
							// and maxBound are locals that shadow the fields. Example: vertices at
							// y 200 and 260 with limits 150..400 and 240..300 give rooms of 20 and
							// 40, so a midpoint at 230 yields bounds 210 and 270.
							int deltaForMin = -1;
							int deltaForMax = -1;
							for (Vertex tPt : selectedLine.getAllVertices()) {
								int maxBound = moveType == 2 ? canvasSize.width : canvasSize.height;
								int curPos = moveType == 2 ? Math.round(canvasSize.width * tPt.point.x) : Math.round(canvasSize.height * tPt.point.y);
								int minBound = 0;
								for (Quadrangle quadrangle : tPt.getQuadrangles()) {
									com.fenleza.collage.gridimage.IntSize handle = quadrangle.getHandle(tPt, canvasSize.width, canvasSize.height, moveType);
									if (handle.width == 1) {
										maxBound = maxBound == -1 || handle.height < maxBound ? handle.height : maxBound;
									} else if (handle.width == 0) {
										minBound = minBound == -1 || handle.height > minBound ? handle.height : minBound;
									}
								}
								DebugLog.verbose("CheckDragPt", "minBound = " + minBound + ", maxBound = " + maxBound);
								int toMin = curPos - minBound;
								int toMax = maxBound - curPos;
								deltaForMin = deltaForMin == -1 || toMin < deltaForMin ? toMin : deltaForMin;
								deltaForMax = deltaForMax == -1 || toMax < deltaForMax ? toMax : deltaForMax;

								DebugLog.verbose("CheckDragPt", "deltaForMin = " + deltaForMin + ", deltaForMax = " + deltaForMax);
							}
							minBound = refbound - deltaForMin;
							maxBound = deltaForMax + refbound;

							// The neighbour pass can then only narrow these bounds.
							updateDragBoundsFromNeighbors(moveType, refbound);
						}
						DebugLog.verbose("CheckDragBounds", "mMinBound = " + minBound + ", mMaxBound = " + maxBound);
					}
					break;
				}
			}
		}

		return hasSelectedLine();
	}

	public final boolean hasSelectedLine() {
		return selectedLine != null;
	}

	public final ArrayList<Integer> moveSelectedLine(int x, int y) {
		DebugLog.verbose("CheckTouch", "mMinBound = " + minBound + ", mMaxBound = " + maxBound);
		Point curPt = selectedLine.getScaledMidPoint(canvasSize.width, canvasSize.height);
		DebugLog.verbose("CheckTouch", "current point:(" + curPt.x + ", " + curPt.y + ")");
		int xOffset = x - touchPoint.x;
		int yOffset = y - touchPoint.y;
		int newX = curPt.x + xOffset;
		int newY = curPt.y + yOffset;
		DebugLog.verbose("CheckTouch", "newX = " + newX + ", newY = " + newY);
		ArrayList<Integer> indexToInvalidate = null;
		switch (selectedLine.moveType) {
			case 2:
				// check X
				newX = newX <= maxBound ? newX : maxBound;
				newX = newX >= minBound ? newX : minBound;

				if (newX != curPt.x) {
					int xInc = newX - curPt.x;
					selectedLine.moveBy(xInc * 1.0f / canvasSize.width, 0);
					indexToInvalidate = collectAffectedIndices();
				}
				break;
			case 1:
				// check Y
				newY = newY <= maxBound ? newY : maxBound;
				newY = newY >= minBound ? newY : minBound;

				if (newY != curPt.y) {
					int yInc = newY - curPt.y;
					selectedLine.moveBy(0, yInc * 1.0f / canvasSize.height);
					indexToInvalidate = collectAffectedIndices();
				}
				break;
		}
		setTouchPoint(x, y);
		return indexToInvalidate;
	}

	public final void drawGridPoints(Canvas canvas, GridsDrawHelper gridsDrawHelper) {
		// grid points are hidden while a point is dragged
		if (selectedPoint != null) {
			return;
		}

		if (gridPoints != null && gridPoints.size() > 0) {
			for (int index = 0; index < gridPoints.size(); index++) {
				Vertex _point = gridPoints.get(index);
				// Only vertices on movable edges get a dot, matching what trySelectPoint can hit.
				if (!_point.isMovableEdge()) {
					continue;
				}
				Point drawPoint = _point.toScreenPoint(canvasSize.width, canvasSize.height);
				// The dot colour shows the drag axis: one colour for moveType 1, another for 2.
				switch (_point.edge.moveType) {
					case 1:
						gridsDrawHelper.drawDot(canvas, 0xFF4385D4, drawPoint.x, drawPoint.y);
						break;
					case 2:
						gridsDrawHelper.drawDot(canvas, 0xFF3CAE48, drawPoint.x, drawPoint.y);
						break;
				}
			}
		}
	}

	public final void drawGridLines(Canvas canvas, GridsDrawHelper gridsDrawHelper) {
		// line handles are hidden while a line is dragged
		if (selectedLine != null) {
			return;
		}

		if (gridLines != null && gridLines.size() > 0) {
			for (Edge line : gridLines) {
				if (line.moveType == 0) {
					continue;
				}

				Point midPt = line.getScaledMidPoint(canvasSize.width, canvasSize.height);
				// The handle style shows the axis: start handles for moveType 1, end handles for
				// 2, drawn at the midpoint that trySelectLine hit-tests.
				switch (line.moveType) {
					case 1:
						gridsDrawHelper.drawStartHandle(canvas, midPt.x, midPt.y);
						break;
					case 2:
						gridsDrawHelper.drawEndHandle(canvas, midPt.x, midPt.y);
						break;
				}
			}
		}
	}

	/**
	 * Each quadrangle is drawn inside its own layer bounded by its grid bounds. The CLEAR stroke
	 * at the end therefore erases only that item's pixels along its outline, leaving gaps of width
	 * defaultMode between items. Each layer is restored before the next item.
	 */
	@Override
	public final void drawContent(Canvas canvas, Paint contentPaint, Paint strokePaint, Bitmap tempBmp, Rect clipBounds, boolean isDrawingSaveBmp) {
		if (items == null || items.size() <= 0) {
			return;
		}

		PorterDuffXfermode modeSrcIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		PorterDuffXfermode modeSrcAtop = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

		// clear off the borders between items
		boolean needStroke = defaultMode != 0;
		PorterDuffXfermode modeClear = null;
		if (needStroke) {
			modeClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		}

		int itemCount = items.size();
		for (int index = 0; index < itemCount; index++) {
			Quadrangle item = (Quadrangle) items.get(index);
			// An item is drawn if it has a crop state, is not touch-idle, is the selected one, or
			// a save bitmap is being drawn; otherwise it is skipped entirely.
			boolean isSelected = index == selectedIndex;
			boolean needDraw = item.hasCropState() ||
					!(item.isTouchIdle() && !isDrawingSaveBmp && !isSelected);
			if (!needDraw) {
				continue;
			}

			Path thePath = item.getClipPath();
			int savedLayer = CanvasHelper.saveLayerRect(canvas, item.getGridBounds());

			if (item.hasCropState()) {
				drawItem(canvas, contentPaint, item, null, thePath, modeSrcIn, modeSrcAtop, tempBmp, clipBounds);
			} else if (!item.isTouchIdle()) {
				drawPathWithColor(canvas, contentPaint, item.getMoveState(), thePath);
			} else {
				// placeholder fill for an empty item
				if (isDrawingSaveBmp) {
					drawPathWithColor(canvas, contentPaint, 0x88AAAAAA, thePath);
				}
			}

			// draw selection
			if (isSelected) {
				drawSelection(canvas, strokePaint);
			}

			// draw stroke
			if (needStroke) {
				// The selection is drawn before this erase, so its pixels along the outline are
				// cleared too; the xfermode is reset afterwards, so later uses of strokePaint draw
				// normally.
				strokePaint.setXfermode(modeClear);
				strokePaint.setStrokeWidth(defaultMode);
				strokePaint.setColor(0xffffffff);
				canvas.drawPath(thePath, strokePaint);
				strokePaint.setXfermode(null);
			}

			canvas.restoreToCount(savedLayer);
		}
	}

	@Override
	public final CropState createItem(FilterItem filterItem, CropRegion cropRegion) {
		// Both factories create a QuadrangleTool with the filter item in seekBar and the crop
		// region set; the path variant first wraps the path string and target size in a new
		// FilterItem.
		QuadrangleTool item = new QuadrangleTool();
		item.seekBar = filterItem;
		item.setCropRegion(cropRegion);
		return item;
	}

	@Override
	public final CropState createItemFromPath(String filterItem, IntSize targetSize, CropRegion cropRegion) {
		QuadrangleTool item = new QuadrangleTool();
		item.seekBar = new FilterItem(filterItem, targetSize);
		item.setCropRegion(cropRegion);
		return item;
	}

	@Override
	public final boolean isAnimationEnabled() {
		return true;
	}

	@Override
	public final void refresh() {}

	@Override
	public final int getMaxItemCount() {
		return 2;
	}
}
