package com.fenleza.wpsetter.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenleza.common.widget.PrefsStore;

public class WallpaperPrefs extends PrefsStore {
    /* The filename of the preferences file */
    public static String getPrefName() {
        // Must equal the name passed to the constructor in getInstance.
        return new String("WallpaperPref");
    }

    /**
     * Double-checked locking; only the first caller's context reaches the constructor, and later
     * contexts are ignored.
     */
    public static WallpaperPrefs getInstance(Context context) {
// singleton pattern
        if (sInstance == null) {
            synchronized (WallpaperPrefs.class) {
                if (sInstance == null) {
                    sInstance = new WallpaperPrefs(context, "WallpaperPref");
                }
            }
        }
        return sInstance;
    }

    /**
     * Volatile so a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile WallpaperPrefs sInstance = null;

    private WallpaperPrefs(Context c, String prefName) {
        super(c, prefName);
    }

    /* Property getters */
    /**
     * @return  <code>true</code> if the wallpaper is with Status Bar, otherwise <code>false</code>.
     */
    public final boolean isWithStatusBar() {
        // False when never saved.
        return preferences.getBoolean("isWithStatusBar", false);
    }

    /**
     * @return  <code>true</code> if the wallpaper is with System Bar, otherwise <code>false</code>.
     */
    public final boolean isWithSystemBar() {
        return preferences.getBoolean("isWithSystemBar", false);
    }

    /**
     * @param defWallpaperStyle : the DEFAULT wallpaperStyle
     *
     * @return  the custom wallpaperStyle for Scrollable Home Wallpaper that user set before, otherwise will return the defWallpaperStyle
     */
    public final int getWpStyleForScrollable(int defWallpaperStyle) {
        // Key must match the one written in saveSettings.
        return preferences.getInt("wpStyleForScrollableWp2", defWallpaperStyle);
    }

    /**
     * Save the wallpaper settings to Preferences
     *
     * @return  the value of  <code><b>true</b></code> if the settings were saved
     *          successfully, otherwise <code><b>false</b></code>.
     */
    public final boolean saveSettings(
            int     wpStyleForScrollableWp,
            boolean isWithStatusBar,
            boolean isWithSystemBar ) {
// use android Preferences to save the values
        SharedPreferences.Editor editor = preferences.edit();
        // All three values go into one commit, which writes synchronously and returns false if the
        // write fails.
        editor.putInt("wpStyleForScrollableWp2", wpStyleForScrollableWp);
        editor.putBoolean("isWithStatusBar", isWithStatusBar);
        editor.putBoolean("isWithSystemBar", isWithSystemBar);
// Commit the edits
        return editor.commit();
    }

}
