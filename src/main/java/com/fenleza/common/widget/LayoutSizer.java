/*
 * Measures the screen and subtracts the title bar, footer bar, margins and padding to get the area
 * left for content. Outside full mode it also subtracts the banner ad height. fitSize then scales
 * a given aspect ratio to fit inside that area.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.wps.R;

public final class LayoutSizer {

		private int screenWidth     = 0;
		private int screenHeight    = 0;
		private int contentWidth    = 0;

		/* layoutHeight-of-non-full-mode */
		private int availHeight     = 0;

		/* layout height-of-full-mode */
		private int fullHeight      = 0;

		private LayoutSizer(Resources resources, int titleHeight, int footerHeight, byte ignored) {
			DisplayMetrics dm = resources.getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;

			// With scaledDensity 2 this gives margin 6 and padding 2, so the chrome height is
			// title plus footer plus 16.
			int margin = Math.round(dm.scaledDensity * 3f);
			int padding = Math.round(dm.scaledDensity * 1f);

			int pagerTapHeight = titleHeight + footerHeight + 2 * (margin + padding);

			// full mode leaves out the banner height
			int fullHeight = pagerTapHeight;

			int adHeight  = BannerAdLoader.getBannerHeightPx(resources);
			pagerTapHeight += adHeight;

			availHeight = screenHeight - pagerTapHeight;
			this.fullHeight = (screenHeight - fullHeight);
			contentWidth = screenWidth - 2 * margin;
		}

		private LayoutSizer(Resources resources, int titleHeight, int footerHeight) {
				this(resources, titleHeight, footerHeight, (byte) 0);
		}

		public LayoutSizer(Resources resources) {
				this(
						resources
						, resources.getDimensionPixelSize(R.dimen.title_bar_height)
						, resources.getDimensionPixelSize(R.dimen.footer_bar_height));
		}

		public final IntSize fitSize(float ratio, boolean isFullMode) {
			int w = contentWidth; // 可供显示部分的width
			int h = ( (isFullMode)  ?  fullHeight : availHeight); // 可供显示部分的height

			// real-content-size
			if ((w * 1f / h) > ratio) {
				w = Math.round(h * ratio);
			} else {
				h = Math.round(w / ratio);
			}

			return new IntSize(w, h);
		}
}
