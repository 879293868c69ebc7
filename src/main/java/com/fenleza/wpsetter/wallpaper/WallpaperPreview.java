/*
 * Adds no behavior to StylesSelectionBarHolder and only forwards the root view to its constructor.
 */
package com.fenleza.wpsetter.wallpaper;

import android.view.View;

import com.fenleza.wpsetter.widget.StylesSelectionBarHolder;

public final class WallpaperPreview extends StylesSelectionBarHolder {

    public WallpaperPreview(View _root) {
        super(_root);
    }
}
