/*
 * Shows a tabbed grid of shader tiles backed by a ShaderCache that getModel creates on first use.
 * setup must come first, because it stores the provider and listener that later callbacks use. It
 * also sets the cache category and hands tiles, labels and the category's colors to
 * applySelection. Choosing a category resets the cache so tiles redraw in the new category. Tile
 * clicks are forwarded to the listener.
 */
package com.fenleza.shadercache;

import android.content.res.Resources;

import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.common.widget.MultiSelector;
import com.fenleza.common.widget.SelectableListAdapter;

import java.util.ArrayList;

/**
 * <p>MultiSelector specialization for displaying a grid of shader tiles.
 */
public final class TileShaderView extends MultiSelector {
	public TileShaderView(ColorTabsPanel tabsPanel, Resources resources) {
		super(tabsPanel, resources);
	}

	public interface Provider {
		int getColor(int category);
		ArrayList<Integer> getColors(int category);
	}

	public interface Listener {
		void onTileSelected(int tileId, int color);
	}

	private Provider provider = null;
	private Listener listener = null;

	public final void setup(final Provider provider, final Listener listener,
										final ArrayList<Integer> tiles, ArrayList<String> tabLabels,
										int category, int selectedColor) {
		this.provider = provider;
		this.listener = listener;

		((ShaderCache) getModel()).setCategory(category);

		applySelection(4, tiles, tabLabels,
										category, this.provider.getColors(category), selectedColor);
	}

	@Override
	public final void onItemSelected(int category) {
		int color = provider.getColor(category);
		// Clearing disabledIds means no ids are passed as disabled for the newly chosen category.
		disabledIds = null;
		// This uses the cache field directly, so getModel must already have created it.
		cache.setCategory(category);

		selector.setTabsAndStyles(category, color, provider.getColors(category), disabledIds);
	}

	@Override
	public final void onItemClicked(int tileId, int position) {
		listener.onTileSelected(tileId, position);
	}

	protected ShaderCache cache = null;

	@Override
	public final SelectableListAdapter getModel() {
		// The cache is created once and reused, so its cached shaders survive repeated model
		// requests.
		cache = cache != null ? cache : new ShaderCache(resources);
		return cache;
	}

	/**
	 * Recycles the cached tile bitmaps. It does nothing if getModel was never called.
	 */
	public final void releaseCache() {
		if (cache != null) cache.clearCache();
	}
}
