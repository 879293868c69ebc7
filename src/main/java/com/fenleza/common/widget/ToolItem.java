package com.fenleza.common.widget;

import android.app.Activity;
import android.content.res.Resources;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.StoreLauncher;

/**
 * An item of a tool list: icon, label and the app it points to.
 */

public abstract class ToolItem {

  // abstract: createIcon:

  public abstract IconDrawable createIcon();

  public final IconDrawable createIcon(final float density) {
    final IconDrawable iconDrawable = createIcon();

    // The scale is set to the density before returning, so callers get an icon sized for the
    // screen.
    iconDrawable.setScale(density);

    return iconDrawable;
  }

  // abstract: label resource id:

  public abstract int getAppNameResId();

  public final String getLabel(final Resources resources) {
    return resources.getString(getAppNameResId());
  }

  public abstract String getAppPackageName();

  public final boolean openStorePage(final Activity activity) {
    // Returns whatever openAppPage reports for this item's package name.
    return StoreLauncher.AppStoreLinks.openAppPage(activity, getAppPackageName());
  }

}
