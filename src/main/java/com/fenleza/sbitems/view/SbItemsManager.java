/*
 * Keeps an ordered list of shapes, a current selection and a bounds rectangle for each shape name,
 * and handles hit testing, drawing and reordering. List order is paint order: drawItems paints
 * from first to last, so later items cover earlier ones, and hitTestItems searches from last to
 * first so the topmost hit wins. Both drawing and hit testing work in coordinates offset by the
 * top-left of the bounds stored under the item's name, so setBounds must have run for every name
 * in the list. Subclasses decide how items are added, how the selection is drawn and what follows
 * clearing.
 */
package com.fenleza.sbitems.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.editor.shape.Shape;
import com.fenleza.editor.shape.TransformableShape;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SbItemsManager {
	//region Listener interface

	public interface Listener {
		public void onCleared();
		public void onIndexChanged(int selectedType);
	}

	//endregion

	//region variables, ArrayList and HashMap

	protected ArrayList<Shape> items = null;
	/**
	 * The index into items of the selected shape, or -1 for none; hasSelection treats any value
	 * outside the list as no selection.
	 */
	protected int selectedIndex = -1;
	/**
	 * Keyed by shape name, so shapes that share a name share one bounds entry.
	 */
	protected HashMap<String, BoundsInfo> boundsMap = null;

	//endregion

	//region members

	protected float density = 1f;
	protected boolean enabled = true;
	protected Listener listener = null;
	protected float scaledDensity = 1f;
	protected float dimension = 0;

	//endregion

	//region inner utility class

	protected static final class BoundsInfo {
		public Rect bounds = null;
		public IntSize uvSize = null;
		public float aspectRatioXyz = 0;
	}

	//endregion

	//region constructors

	public SbItemsManager(Resources resources, float density) {
		items = new ArrayList<>();
		selectedIndex = -1;
		boundsMap = new HashMap<>();

		this.density = density;
		this.scaledDensity = resources.getDisplayMetrics().scaledDensity;
		this.dimension = LineHitUtils.getSmallDimensionFraction(resources);
	}

	//endregion

	//region in adjust matrix methods

	final public void setBounds(String name, Rect bound) {
		//region bound tags and info

		boundsMap = boundsMap == null ? new HashMap<String, BoundsInfo>() : boundsMap;

		// bound info
		BoundsInfo boundsInfo = boundsMap.get(name);
		boundsInfo = boundsInfo == null ? new BoundsInfo() : boundsInfo;

		//bound
		boundsInfo.bounds = boundsInfo.bounds != null ? boundsInfo.bounds : new Rect();
		boundsInfo.bounds.set(bound);

		// size && scale
		boundsInfo.uvSize = boundsInfo.uvSize != null ? boundsInfo.uvSize :new IntSize();
		boundsInfo.uvSize.set(bound.width(), bound.height());
		// The geometric mean of width and height, used as a single scale; a 400 by 100 bound gives
		// sqrt(40000) = 200.
		boundsInfo.aspectRatioXyz = (float)Math.sqrt(boundsInfo.uvSize.width * boundsInfo.uvSize.height);

		boundsMap.put(name, boundsInfo);

		//endregion

		//region refresh the items when the size is changed

		if (items.size() > 0) {
			for (Shape item : items) {
				if (item.getName().equals(name)) {
					// Every item with this name, not only the first, is resized to the new bounds.
					item.setSize(boundsInfo.uvSize, boundsInfo.aspectRatioXyz);
				}
			}
		}

		//endregion
	}

	//endregion

	//region fast items management

	final public boolean containsTag(String name) {
		for (int i = 0; i < items.size(); ++i) {
			final Shape item = items.get(i);
			if (item.getName().equals(name)) {
				return true;
			}
		}

		return false;
	}

	//endregion

	//region mux layers: mgr methods

	final public Shape getSelectedItem() {
		if (hasSelection()) {
			return items.get(selectedIndex);
		}
		return null;
	}

	public final boolean hasSelection() {
		return selectedIndex >= 0 && selectedIndex < items.size();
	}

	final public TransformableShape getSelectedSb() {
		final Shape selected = getSelectedItem();
		return selected != null && TransformableShape.class.isInstance(selected)
				? (TransformableShape)selected
				: null;
	}

	final public boolean hitTestItems(PointF pp, float pScale) {
		boolean result = false;
		DebugLog.verbose("CheckSelect", "hasSbItemSelected()...");

		// The selection is cleared first, so a miss leaves nothing selected.
		selectedIndex = -1;

		int size = items.size();
		if (size > 0) {
			Shape item = null;

			for (int i = size - 1; i >= 0; --i) {
				item = items.get(i);
				DebugLog.verbose("CheckSelect", "item index = " + i + ", " + "item = " + item);
				final BoundsInfo boundsInfo = boundsMap.get(item.getName());
				// The touch point is shifted into the item's bounds-local space before testing,
				// matching the translation used when drawing.
				final PointF p = new PointF(pp.x - boundsInfo.bounds.left, pp.y - boundsInfo.bounds.top);
				if (item.containsPoint(p, pScale)) {
					selectedIndex = i;
					result = true;
					break;
				}
			}
		}

		return result;
	}

	final public void bringSelectedToFront() {
		// Needs a valid selectedIndex; the removed shape is appended so that it is drawn last, on
		// top.
		final Shape i = items.remove(selectedIndex);
		items.add(i);
	}

	final public void selectLast() {
		// On an empty list this index is -1 and the get call throws, so at least one item must
		// exist.
		selectedIndex = items.size() - 1;
		items.get(selectedIndex).mode = 1;
	}

	final public void notifyItemSelected() {
		if (listener != null) {
			// Needs a valid selection; listeners get the selected shape's type, not its index.
			listener.onIndexChanged(items.get(selectedIndex).getType());
		}
	}

	final public void removeSelectedItem() {
		final Shape i = items.remove(selectedIndex);
		addItem(i);
	}
	protected abstract void addItem(Shape i);

	final public void notifyCleared() {
		if (listener != null) {
			listener.onCleared();
		}
	}

	final public void clearSelection() {
		selectedIndex = -1;
	}

	final public boolean hitTestSelected(PointF pp, float pScale) {
		final Shape item = getSelectedItem();
		if (item == null)
			return false;

		final BoundsInfo boundsInfo = boundsMap.get(item.getName());
		final PointF p = new PointF(pp.x - boundsInfo.bounds.left, pp.y - boundsInfo.bounds.top);

		DebugLog.verbose("CheckBoundInfo", "item.getBoundsTag() = " + item.getName() + ", boundsInfo = " + boundsInfo);
		DebugLog.verbose("CheckBoundInfo", "boundsInfo.bounds = " + boundsInfo.bounds);

		item.mode = item.hitTest(p, pScale);

		// mode 0 means nothing of the item was hit
		return item.mode != 0;
	}

	final public void drawItems(Canvas canvas, boolean todo) {
		Shape item = null;
		int i = 0, j = items.size();
		Rect r = null;
		BoundsInfo b = null;
		for(; i < j; ++i) {
			item = items.get(i);

			// get the item's bounds into r
			b = boundsMap.get(item.getName());
			r = b.bounds;

			// draw it on canvas
			canvas.save();
			// Save and restore keep each item's translation from carrying over to the next item.
			canvas.translate(r.left, r.top);
			item.draw(canvas, todo);
			canvas.restore();
		}
	}

	final public void drawSelected(Canvas canvas, SeekBarPainter peer) {
		if (enabled) {
			final Shape item = getSelectedItem();
			if (item == null) {
				return;
			}

			BoundsInfo b = boundsMap.get(item.getName());
			Rect r = b.bounds;

			canvas.save();

			// translate to bounds
			canvas.translate(r.left, r.top);

			// The subclass draws in bounds-local coordinates, since the canvas is already
			// translated.
			drawItem(canvas, item, peer);

			canvas.restore();
		}
	}
	protected abstract void drawItem(Canvas canvas, Shape item, SeekBarPainter peer);

	//endregion

	//region draw mux layers: selected collage layer's methods

	//0. order

	final public void moveSelectedForward() {
		// Skips the cases of no selection and an item that is already last. With 4 items and index
		// 1, the shape is appended and the index becomes 3.
		if (selectedIndex < items.size() - 1 && selectedIndex >= 0) {
			final Shape i = items.remove(selectedIndex);
			items.add(i);
			selectedIndex = items.size() - 1;
		}
	}

	final public void moveSelectedToStart() {
		if (selectedIndex < items.size() && selectedIndex > 0) {
			final Shape i = items.remove(selectedIndex);
			selectedIndex = 0;
			items.add(selectedIndex, i);
		}
	}

	final public void moveSelectedNext() {
		if (selectedIndex < items.size() - 1 && selectedIndex >= 0) {
			final Shape i = items.remove(selectedIndex);
			// Moves the shape one step toward the end: index 1 of 4 becomes 2, and the selection
			// follows the shape.
			selectedIndex++;
			items.add(selectedIndex, i);
		}
	}

	final public void moveSelectedBackward() {
		if (selectedIndex < items.size() && selectedIndex > 0) {
			final Shape i = items.remove(selectedIndex);
			// Index 0 is excluded, so the shape cannot move before the first slot; index 2 becomes
			// 1.
			selectedIndex--;
			items.add(selectedIndex, i);
		}
	}

	final public void clearItems() {
		items.clear();

		onItemsCleared();
	}

	protected abstract void onItemsCleared();

	final public void setListener(Listener l) {
		listener = l;
	}

	//endregion
}
