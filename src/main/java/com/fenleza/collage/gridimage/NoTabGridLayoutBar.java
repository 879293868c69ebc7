/*
 * Shows only the layout list of a ColorTabsPanel, without a tab row, for the current grid
 * container. show picks one lazily built adapter per style code (getMaxItemCount), marks the
 * current tile count and touch mode in it, installs or refreshes it, scrolls to it, and hides both
 * the color picker and the tab bar. A tap on a different layout item selects it in the panel and
 * reports its index through OnGridLayoutChangeListener. isStyleSelected tells whether the panel is
 * visible and currently shows the adapter for a given style.
 */
package com.fenleza.collage.gridimage;

import android.content.res.Resources;
import android.view.View;

import com.fenleza.c.a.c.quad.QuadrangleFactory;
import com.fenleza.collage.grid.GridTemplates;
import com.fenleza.collage.points.BoundsFactory;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.ColorTabsPanel;

/**
 * 栅格框样式编辑器：不包含 TabItem
 */
public final class NoTabGridLayoutBar {
	/*
	 * 成员变量
	 ****************************************************/
	protected Resources resources;

	/* 栅格样式编辑操作栏 */
	protected ColorTabsPanel gridsBar = null;

	/** 用户选择不同布局的监听 */
	OnGridLayoutChangeListener layoutChangeListener = null;

	/* 布局/样式适配 */
	protected GridTemplates fbAdapter = null;
	protected BoundsFactory fpAdapter = null;
	protected QuadrangleFactory flAdapter = null;

	/** 布局选项的点击监听 */
	private GridLayoutClickListener clickListener = null;

	/*
	 * 构造
	 ***************************/
	public NoTabGridLayoutBar(ColorTabsPanel bar, Resources res) {
		gridsBar = bar;
		this.resources = res;
	}
	
	/**
	 * 为 style 创建 layout Adapter（仅创建一次）
	 *
	 * @param gridStyle
	 * @return
	 */
	private GridsLayoutAdapter getStyleAdapter(int gridStyle) {
		// Styles 0, 1 and 2 each get one adapter, created on first use and kept; any other value
		// returns null.
		switch (gridStyle) {
			case 0:
				fbAdapter = fbAdapter == null ? new GridTemplates(resources) : fbAdapter;
				return fbAdapter;

			case 1:
				fpAdapter = fpAdapter == null ? new BoundsFactory(resources) : fpAdapter;
				return fpAdapter;

			case 2:
				flAdapter = flAdapter == null ? new QuadrangleFactory(resources) : flAdapter;
				return flAdapter;
		}

		return null;
	}

	/*
	 * Operation bar
	 ********************************/
	/** 当前 ColorBar 是否显示该样式的栅格布局面板 */
	public final boolean isStyleSelected(int gridStyle) {
		DebugLog.verbose("CheckStyle", "gridStyle = " + gridStyle);
		// An invisible panel returns false before any adapter is created.
		if (!gridsBar.isRootVisible()) {
			return false;
		}

		final GridsLayoutAdapter layoutAdapter = getStyleAdapter(gridStyle);
		DebugLog.verbose("CheckStyle", "adapter = " + layoutAdapter);
		if (layoutAdapter == null) {
			return false;
		}

		// True only while this style's adapter is the one installed in the panel.
		return layoutAdapter.equals(gridsBar.getStylesAdapter());
	}

	/**
	 * 设置GridsBar选项
	 * <br>
	 * 可重复调用，进行更新
	 */
	public final void show(
			OnGridLayoutChangeListener layoutListener
			, GridImageManager gridsContainer
	) {
		DebugLog.verbose("CheckStyle", "NoTabGridLayoutBar.show()...");
		// 注册栅格布局变动的监听器
		layoutChangeListener = layoutListener;

		final int gridStyle = gridsContainer.getMaxItemCount();//当前栅格集合的样式

		final int tilesCount = gridsContainer.getCount();//当前栅格集合的栅格数目
		final int padding = gridsContainer.getTouchMode();

		// 当前布局样式
		final GridsLayoutAdapter layoutAdapter = getStyleAdapter(gridStyle);
		DebugLog.verbose("CheckStyle", "layoutAdapter = " + layoutAdapter);

		// For an unknown style the method returns before touching the panel, although the new
		// listener has already been stored.
		if (layoutAdapter == null) return;

		//layout 背景色为白色
		gridsBar.setStylesBackgroundWhite();

		/* Adapter：先判定是否要切换，若不用切换就只通知数据变化 */
		final boolean changeAdapter = !layoutAdapter.equals(gridsBar.getStylesAdapter());//判定是否需要切换 Adapter

		// One click listener is shared by all three adapters.
		clickListener = clickListener == null ? new GridLayoutClickListener() : clickListener;
		layoutAdapter.setOnItemClickListener(clickListener);
		// The selected index is the tile count, and the selected position set below is the
		// container's touch mode.
		layoutAdapter.setSelectedIndex(tilesCount);//设置选中项（= 分格数）
		layoutAdapter.setItemCount(layoutAdapter.getSelectedIndex());
		layoutAdapter.setSelectedPosition(padding);

		if(changeAdapter)
			gridsBar.setStylesAdapter(layoutAdapter);
		else
			layoutAdapter.notifyDataSetChanged();

		// 移动到正确的位置
		gridsBar.scrollStylesBar(layoutAdapter.getSafeSelectedPosition());

		// 只显示布局选项面板
		gridsBar.hideColorPicker();
		// Hiding the tab bar is what separates this from GridsStyleController.show, which shows
		// it.
		gridsBar.hideTabsBar();
	}

	/*
	 * Listenable
	 ***********************/
	final class GridLayoutClickListener implements View.OnClickListener {
		@Override
		public final void onClick(final View v) {
			final Object tileObject = v.getTag();

			if (tileObject != null && Integer.class.isInstance(tileObject)) {
				final int tileIndex = (Integer) tileObject;//选中项的位置，也是选中项真正的值
				
				// Tapping the layout that is already selected sends no callback.
				if (tileIndex != gridsBar.getSelectedSecondary()) {
					// 在 color bar 上选中栅格样式图标
					gridsBar.selectSecondary(tileIndex);
					
					// The tapped index is passed on unchanged; show must have run first so that
					// layoutChangeListener is set.
					layoutChangeListener.onGridLayoutChanged(tileIndex);
				}
			}
		}
	}

	/**
	 * 监听器：用户选择了另一种布局
	 */
	public interface OnGridLayoutChangeListener {
		void onGridLayoutChanged(int newGridsCount);
	}
}
