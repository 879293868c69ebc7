/*
 * Fills a ColorTabsPanel with a tab row and a layout list for the current grid container and turns
 * taps into callbacks. show reads the container's style code (getMaxItemCount), tile count and
 * touch mode, picks the tab matching the count, and installs or refreshes one lazily built adapter
 * per style. Tapping a tab only updates the layout list for that tab. Tapping a layout item
 * reports a style change and, when the clamped tab value differs from the old tile count, a count
 * change as well. show must run before any click arrives, because the listeners read
 * gridsContainer and the callbacks that show registers.
 */
package com.fenleza.collage.gridimage;

import android.content.res.Resources;
import android.view.View;

import com.fenleza.c.a.c.quad.QuadrangleFactory;
import com.fenleza.collage.grid.GridTemplates;
import com.fenleza.collage.grid2.GridLabels;
import com.fenleza.collage.points.BoundsFactory;
import com.fenleza.common.widget.ColorTabsPanel;

import java.util.ArrayList;

/**
 * 栅格框样式编辑器
 */
public final class GridsStyleController {
	/*
	 * 成员变量
	 ****************************************************/
	protected Resources resources;

	/* 栅格样式编辑操作栏 */
	protected ColorTabsPanel gridsBar = null;
	
	/** Grids Bar 选项集合监听 */
	private GridsBarListener gridsListener = null;

	/** 用户选择布局后的监听 */
	OnGridStyleChangeListener styleChangeListener = null;

	/** 布局样式与栅格数目不同时的监听 */
	OnGridCountChangeListener countChangeListener = null;
	
	/* 栅格容器 */
	GridImageManager gridsContainer = null;

	/** 标记当前重新加载的布局 未绘制 */
	private boolean needsUpdate = true;

	/* 布局/样式适配 */
	private GridTemplates fbAdapter = null;
	private BoundsFactory fpAdapter = null;
	private QuadrangleFactory flAdapter = null;

	/** 主选项（布局样式）的点击监听 */
	private GridStyleClickListener styleClickListener = null;

	/** 布局选项的点击监听 */
	private GridCountClickListener countClickListener = null;

	/*
	 * 构造
	 ***************************/
	public GridsStyleController(ColorTabsPanel bar, Resources res) {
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
		// Styles 0, 1 and 2 each get one adapter, created on first use and kept for the
		// controller's life; any other value returns null.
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
	/** 栅格选项页是否已选中 */
	public final boolean isGridBarShown() {
		// The grids tab group uses id 6, the same id passed to setTabs in show.
		return gridsBar.isTabSelected(6);
	}

	/**
	 * 设置GridsBar选项
	 * <br>
	 * 可重复调用，进行更新
	 */
	public final void show(
			GridsBarListener gridsBarListener
			, OnGridStyleChangeListener styleListener
			, OnGridCountChangeListener countListener
			, GridImageManager gridsManager
			, ArrayList<Integer> tabIds
			, ArrayList<String> tabNames
	) {
		// 注册监听器
		gridsListener = gridsBarListener;
		styleChangeListener = styleListener;
		countChangeListener = countListener;
		
		// 绑定栅格容器
		gridsContainer = gridsManager;

		// 需要重新加载的布局
		needsUpdate = true;

		// The style comes from getMaxItemCount, and the touch mode read below becomes the layout
		// list's selected position.
		final int gridStyle = gridsContainer.getMaxItemCount();//当前栅格集合的样式

		final int tilesCount = gridsContainer.getCount();//当前栅格集合的栅格数目
		final int padding = gridsContainer.getTouchMode();

		/* 切换布局 */
		styleClickListener = styleClickListener == null ? new GridStyleClickListener() : styleClickListener;

		int selectedPosition;
		// Tile counts 0 to 9 select the tab at the same position, and any other count falls back
		// to tab 0; for example, 12 tiles select tab 0.
		switch(tilesCount) {
			case 0:
				selectedPosition = 0;
				break;
			case 1:
				selectedPosition = 1;
				break;
			case 2:
				selectedPosition = 2;
				break;
			case 3:
				selectedPosition = 3;
				break;
			case 4:
				selectedPosition = 4;
				break;
			case 5:
				selectedPosition = 5;
				break;
			case 6:
				selectedPosition = 6;
				break;
			case 7:
				selectedPosition = 7;
				break;
			case 8:
				selectedPosition = 8;
				break;
			case 9:
				selectedPosition = 9;
				break;
			default:
				selectedPosition = 0;
				break;
		}

		gridsBar.setTabs(6, tabIds, tabNames, selectedPosition, styleClickListener);

		//layout 背景色为白色
		gridsBar.setStylesBackgroundWhite();

		GridsLayoutAdapter layoutAdapter = getStyleAdapter(gridStyle);

		/* Adapter：先判定是否要切换，若不用切换就只通知数据变化 */
		final boolean changeAdapter = !layoutAdapter.equals(gridsBar.getStylesAdapter());//判定是否需要切换 Adapter

		countClickListener = countClickListener == null ? new GridCountClickListener() : countClickListener;
		layoutAdapter.setOnItemClickListener(countClickListener);
		// The item count is then taken from the adapter's getSelectedIndex, right after the tile
		// count is stored as the selected index.
		layoutAdapter.setSelectedIndex(tilesCount);//设置选中项（= 分格数）
		layoutAdapter.setItemCount(layoutAdapter.getSelectedIndex());
		layoutAdapter.setSelectedPosition(padding);

		if(changeAdapter)
			gridsBar.setStylesAdapter(layoutAdapter);
		else
			layoutAdapter.notifyDataSetChanged();

		// 移动到正确的位置
		gridsBar.scrollStylesBar(layoutAdapter.getSafeSelectedPosition());

		gridsBar.hideColorPicker();
		gridsBar.showTabsBar();
	}

	/*
	 * Listenable
	 ***********************/
	/**
	 * 布局选项的点击监听器
	 */
	final class GridCountClickListener implements View.OnClickListener {

		@Override
		public final void onClick(final View v) {
			final Object tileObject = v.getTag();

			// Views without an Integer tag are ignored; the tag serves as both the position and
			// the value.
			if (tileObject != null && Integer.class.isInstance(tileObject)) {
				final int tileIndex = (Integer) tileObject;//选中项的位置，也是选中项真正的值
				
				// Tapping the layout that is already selected does nothing.
				if (tileIndex != gridsBar.getSelectedSecondary()) {
					// 当前布局样式
					final int styleIndex = GridLabels.clampGridIndex(gridsBar.getSelectedTab());
					
					// 在 color bar 上选中栅格样式图标
					gridsBar.selectSecondary(tileIndex);
					
					// 旧的栅格数目
					final int oldTilesCount = gridsContainer.getCount();

					// The old count was read before this callback, so the comparison uses the
					// count from before it; for example, a clamped tab of 4 with 3 old tiles also
					// calls onGridCountChanged(4, 3), while equal values send no count callback.
					styleChangeListener.onGridStyleChanged(styleIndex, tileIndex);

					// 若变化，通知栅格数目的改变
					if (styleIndex != oldTilesCount)
						countChangeListener.onGridCountChanged(styleIndex, oldTilesCount);
				}
			}
		}
	}

	/**
	 * GridsBar 主选项的点击监听器
	 */
	final class GridStyleClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			final Object tileObject = v.getTag();

			if (tileObject != null && Integer.class.isInstance(tileObject)) {
				final int tileIndex = (Integer) tileObject;//选中项的位置，也是选中项真正的值
				// Tapping the current tab does nothing. Otherwise the tab is selected and the
				// layout list is rebuilt for the clamped tab value, without notifying any
				// listener.
				if(tileIndex != gridsBar.getSelectedTab()){
					// 设置主选项状态
					gridsBar.selectTab(tileIndex);
					final int styleIndex = GridLabels.clampGridIndex(tileIndex);

					final int padding;
					final int oldTilesCount = gridsContainer.getCount();
					// The container's touch mode is kept as the selected layout only when the tab
					// matches the current tile count; otherwise -1 is passed, so tapping tab 6
					// while the container holds 4 tiles gives -1.
					if (styleIndex == oldTilesCount) padding = gridsContainer.getTouchMode();
					else padding = -1;

					// 当前布局样式
					final GridsLayoutAdapter layoutAdapter = getStyleAdapter(gridsContainer.getMaxItemCount());

					// 更新布局选项
					if(layoutAdapter != null){
						layoutAdapter.setSelectedIndex(styleIndex);
						layoutAdapter.setItemCount(layoutAdapter.getSelectedIndex());
						layoutAdapter.setSelectedPosition(padding);

						layoutAdapter.notifyDataSetChanged();

						// 移动布局选项的位置
						gridsBar.scrollStylesBar(layoutAdapter.getSafeSelectedPosition());
					}
				}
			}
		}
	}

	/*
	 * inner Interfaces
	 ***************************/
	public interface GridsBarListener {
	}

	public interface OnGridStyleChangeListener {
		/**
		 * Called with the clamped tab value as gridStyle and the tapped layout index as padding.
		 */
		void onGridStyleChanged(int gridStyle, int padding);
	}

	/** 监听器：栅格数目的改变 */
	public interface OnGridCountChangeListener {
		/**
		 * Called with the clamped tab value as the new count and, as the old count, the tile count
		 * read before onGridStyleChanged.
		 */
		void onGridCountChanged(int newGridsCount, int oldGridsCount);
	}
}
