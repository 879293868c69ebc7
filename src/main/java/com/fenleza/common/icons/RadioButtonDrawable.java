/*
 * Switches between two RadioIcon variants by drawable level, starting at level 1.
 */
package com.fenleza.common.icons;

import android.graphics.drawable.LevelListDrawable;

public final class RadioButtonDrawable extends LevelListDrawable {
    private RadioIcon selectedIcon = new RadioIcon(0);
    private RadioIcon unselectedIcon = new RadioIcon(1);

    public RadioButtonDrawable() {
        super();
        addLevel(0, 0, selectedIcon);
        // Level 0 also fits this range, but the earlier entry matches first, so only level 1 shows
        // this icon.
        addLevel(0, 1, unselectedIcon);
        setLevel(1);
    }
}
