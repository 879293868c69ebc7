package com.fenleza.common.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A wrapper around a private SharedPreferences file.
 * <p></p>
 * Every put commits synchronously and returns the result of the commit.
 */

public class PrefsStore {

  // init:

  public PrefsStore(final Context context, final String configName) {
    // MODE_PRIVATE keeps the file readable only by this app.
    this.preferences = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
  }

  // preferences:

  protected SharedPreferences preferences = null;


  // open...

  /**
   * Stores true under the given key.
   *
   * @return whether the commit succeeded
   */
  public final boolean putBoolean(final String key) {
    final SharedPreferences.Editor editor = this.preferences.edit();

    // Always stores true. This method cannot store false.
    editor.putBoolean(key, true);
    // commit() writes on the calling thread and returns false if the write fails.
    return editor.commit();
  }

  public final boolean putInt(final String key, final int value) {
    final SharedPreferences.Editor editor = this.preferences.edit();

    editor.putInt(key, value);
    return editor.commit();
  }

  public final boolean putString(final String key, final String value) {
    final SharedPreferences.Editor editor = this.preferences.edit();

    editor.putString(key, value);
    return editor.commit();
  }

}
