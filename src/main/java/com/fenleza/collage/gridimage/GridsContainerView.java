/*
 * Concrete grid view for layout editing. create builds the paints, the crop area and one of three
 * container types chosen by a style code 0, 1 or 2, and later code gets the concrete type back by
 * casting gridsContainer. The value of getMaxItemCount serves as that style code throughout,
 * choosing which border setter, corner-radius rule, cache refresh and overlay apply. The overlay
 * also depends on mode: style 0 draws divider lines while dragging, style 1 draws handles while
 * pinching, and style 2 draws grid lines while dragging or grid points while pinching. Toggle
 * callbacks flip the current item horizontally or vertically.
 */
package com.fenleza.collage.gridimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fenleza.c.a.c.quad.GridBoundsChecker;
import com.fenleza.collage.grid.GridController;
import com.fenleza.collage.points.ControlPointLayer;
import com.fenleza.common.widget.ToggleController;

/**
 *
 * 标签：
 * ---------
 * 用于“布局编辑”操作的栅格框 View。
 *
 */
public final class GridsContainerView extends BaseGridsContainerView
		implements ToggleController.ToggleListener {

	/*
	 * Special
	 ****************************************************/
	/** 创建 GridsContainerView，并同时完成：设置绘图用的基本 Paints，设置 GridsArea，初始化 GridsContainer */
	public static GridsContainerView create(Context context, int gridStyle){
		// The private constructor leaves this factory as the only way to build the view, so
		// initPaints and setupGridsArea have run before the view is used.
		GridsContainerView fragment = new GridsContainerView(context);
		fragment.initPaints();
		fragment.setupGridsArea(gridStyle);
		return fragment;
	}
	
	/*
	 * 构造
	 ****************************************************/
	private GridsContainerView(Context context) {
		super(context);
	}

	private boolean isDragMode() {
		return mode == UiState.DRAG;
	}

	/** 进入拖动状态 */
	public final void beginGridsDragging() {
		mode = UiState.DRAG;
		gridsContainer.setLocked(true);
		invalidate();
	}

	private boolean isPinchMode() {
		return mode == UiState.PINCH;
	}

	/*
	 * Getter & Setter
	 *******************************************************/
	public final ControlPointLayer getFpGridsContainer() {
		// Each cast getter throws ClassCastException if the container was built for a different
		// style.
		return (ControlPointLayer) gridsContainer;
	}

	public final GridController getFbGridsContainer() {
		return (GridController) gridsContainer;
	}

	public final GridBoundsChecker getFlGridsContainer() {
		return (GridBoundsChecker) gridsContainer;
	}

	@Override
	protected final void initGridsContainer(int gridStyle) {
		// A style other than 0, 1 or 2 leaves gridsContainer null.
		switch (gridStyle) {
			case 0:
				gridsContainer = new GridController(getResources());
				break;
			case 1:
				gridsContainer = new ControlPointLayer(getResources());
				break;
			case 2:
				gridsContainer = new GridBoundsChecker(getResources());
				break;
		}
	}

	@Override
	public final void setGridsAreaBounds(int left, int top, int right, int bottom){
		super.setGridsAreaBounds(left, top, right, bottom);

		if(gridsArea != null){
			// Style-1 containers rebuild their cache after the area bounds change.
			applyFpGridsChanges();
		}
	}

	/**
	 * 将边框宽度应用到样式 1、2 的栅格容器。
	 */
	public final void applyHalfInnerBorderWidth(){
		// Style 0 gets no border width here; only styles 1 and 2 have a width setter.
		switch (gridsContainer.getMaxItemCount()) {
			case 1:
				getFpGridsContainer().setStrokeWidth(halfInnerBorderWidth);
				break;
			case 2:
				getFlGridsContainer().setLineWidth(halfInnerBorderWidth);
				break;
		}
	}

	/** 获取栅格图片边框曲率 */
	@Override
	public final float getCornerRadius() {
		// Styles 1 and 2 add halfInnerBorderWidth to the stored radius, and style 0 uses the
		// radius unchanged; a radius of 8 with a half width of 3 gives 11 for style 1 and 8 for
		// style 0.
		float finalCornerRadius = cornerRadius;
		switch (gridsContainer.getMaxItemCount()) {
			case 1:
				finalCornerRadius += halfInnerBorderWidth;
				break;
			case 2:
				finalCornerRadius += halfInnerBorderWidth;
				break;
		}
		return finalCornerRadius;
	}

	/** 获取栅格容器的样式 */
	@Override
	public final int getGridStyle(){
		return gridsContainer.getMaxItemCount();
	}

	/** 刷新样式 1 的栅格容器 */
	public final void refreshFpGridsContainer() {
		if (gridsContainer.getMaxItemCount() == 1){
			getFpGridsContainer().getCurrentTouchItem();
		}
	}

	/** 样式 1 的栅格容器重新准备缓存 */
	private void applyFpGridsChanges() {
		if (gridsContainer.getMaxItemCount() == 1) {
			getFpGridsContainer().prepareCache();
		}
	}

	/*
	 * Drawing
	 ****************************************************/
	@Override
	public final void drawGrids(Canvas canvas, boolean fromExport) {
		/* 前提：容器内有 gridItem 存在 */
		if (gridsContainer.getCount() <= 0) return;

		// For export, copies of the paints are used, so any paint changes made while drawing the
		// export do not alter the on-screen paints.
		Paint tempFillPaint = fromExport ? new Paint(fillPaint) : fillPaint, tempStrokePaint = fromExport ? new Paint(strokePaint) : strokePaint;

		/* save translate */
		canvas.save();
		// The container draws in crop-area coordinates, so the canvas is shifted to the crop
		// corner here and restored at the end.
		canvas.translate(gridsArea.getCropLeft(),
				gridsArea.getCropTop());

		/* main drawing */
		gridsContainer.drawContent(canvas, tempFillPaint, tempStrokePaint, texture, textureBounds,
				gridsContainer.isLocked());

		if (!fromExport) {
			//绘制叠加层
			switch (gridsContainer.getMaxItemCount()) {
			case 0:
				/* 绘制动态的分割线 */
				if(isDragMode()){
					getFbGridsContainer().drawLines(canvas, drawHelper);
				}

				break;
			case 1:
				/* 绘制 gridsContainer 的缩放操作点 */
				if (isPinchMode()) {
					getFpGridsContainer().drawHandles(
							canvas, drawHelper);
				}

				break;

			case 2:
				/* 绘制动态的网格线 */
				if(isDragMode()){
					getFlGridsContainer().drawGridLines(canvas, drawHelper);
				}else if(isPinchMode()){
					getFlGridsContainer().drawGridPoints(canvas, drawHelper);
				}

				break;
			}
		}

		/* restore translate */
		canvas.restore();
	}

	@Override
	public final void clearEditState() {
		super.clearEditState();

		// Clearing the edit state also rebuilds the style-1 cache, whereas cancelEditState only
		// refreshes the style-1 container's current touch item.
		applyFpGridsChanges();
	}

	@Override
	public final void cancelEditState() {
		super.cancelEditState();

		refreshFpGridsContainer();
	}

	@Override
	public final void onItemToggled(int position) {
		// Position 0 flips horizontally and 1 flips vertically; any other position is ignored
		// without a redraw.
		switch (position) {
		case 0:
			gridsContainer.flipCurrentHorizontal();
			invalidate();
			break;

		case 1:
			gridsContainer.flipCurrentVertical();
			invalidate();
			break;
		}
	}
}
