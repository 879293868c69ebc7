package com.fenleza.shadercache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.util.SparseArray;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.icon.IconRenderer;
import com.fenleza.pattern.shader.InsetShaderDrawable;

import java.util.ArrayList;

/**
 * <p>Cache for shader drawables, tracking which pattern IDs have been generated
 * so they are not recreated on every draw.
 */
public final class ShaderCache extends SelectableListAdapter {
	/**
	 * The lock is static, so every ShaderCache instance shares it.
	 */
	private static final Object lock = new Object();

	private int tileSize = 0;

	private int category = 0xFFFFFFFF;

	private SparseArray<BitmapShader> shaders = null;
	private ArrayList<Bitmap> bitmaps = null;

	public ShaderCache(Resources resources) {
		super(resources);
		// The tile is five times the item size, e.g. itemSize 20 gives 100 px tiles.
		tileSize = Math.round((float)itemSize * 5f);
	}

	public final void setCategory(int c) {
		category = c;

		// A new category drops every cached shader and recycles their bitmaps, so later tiles are
		// regenerated in that category.
		clearCache();
	}

	@Override
	public final IconDrawable createIcon(int position) {
		synchronized (lock) {
			shaders = shaders != null ? shaders : new SparseArray<BitmapShader>();
			bitmaps = bitmaps != null ? bitmaps : new ArrayList<Bitmap>();

			if (shaders.get(position) == null) {
				Bitmap b = IconRenderer.createIcon(category, position, tileSize);
				bitmaps.add(b);

				BitmapShader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				shaders.put(position, shader);
			}
			return new InsetShaderDrawable(shaders.get(position));
		}
	}

	public final void clearCache() {
		synchronized (lock) {
			if (shaders != null) shaders.clear();

			if (bitmaps != null) {
				for (Bitmap b : bitmaps) {
					// The isRecycled check keeps a bitmap from being recycled twice.
					if (b != null && !b.isRecycled()) b.recycle();
				}
				bitmaps.clear();
			}
		}
	}
}
