/*
 * Adapts a list of resolved activities into the ShareTargetSource interface, so
 * ShareTargets.ShareTargetAdapter can show an icon and a label for each entry. The constructor
 * keeps the activity and its PackageManager, and subclasses fill resolveInfos. count, getIcon and
 * getLabel all read that list, and the last two go through a bounds-checked lookup that yields
 * null when the position is out of range or the list is null. When an activity has no icon or
 * label of its own, the owning application's icon or label is used instead.
 */
package com.fenleza.common.widget;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;

import com.fenleza.common.util.ShareTargets;

import java.util.ArrayList;

/**
 * Provides icons and labels of resolved activities as share targets.
 */

public abstract class AppResolveProvider implements ShareTargets.ShareTargetSource {

  // activity:

  protected Activity       activity        = null;
  protected PackageManager packageManager  = null;
  /**
   * Null is treated as an empty list by count() and getResolveInfo().
   */
  protected ArrayList<ResolveInfo> resolveInfos = null;


  /**
   * ### CORE ###
   */

  public AppResolveProvider(final Activity activity) {
    this.activity        = activity;
    this.packageManager  = activity.getPackageManager();
  }

  public final BaseAdapter createAdapter() {
    // The adapter gets this provider as its source, so it reads whatever resolveInfos holds when
    // it queries, not a copy taken here.
    return new ShareTargets.ShareTargetAdapter(this.activity, this);
  }

  private ResolveInfo getResolveInfo(final int position) {
    // Positions outside the list give null instead of throwing. With three entries, position 3 or
    // -1 returns null.
    if (this.resolveInfos != null && position >= 0 && position < this.resolveInfos.size()) {
      return this.resolveInfos.get(position);
    }
    return null;
  }


  /**
   * ### SHARE TARGET SOURCE ###
   */

  @Override
  public final int count() {
    return this.resolveInfos != null ? this.resolveInfos.size() : 0;
  }

  @Override
  public final Drawable getIcon(final int position) {
    final PackageManager packageManager = this.packageManager;
    final ResolveInfo info = this.getResolveInfo(position);
    if (info == null) return  null;

    // The activity's own icon is preferred, and the application icon below is only a fallback for
    // a null result.
    Drawable drawable = info.loadIcon(packageManager);
    if (drawable != null)
      return drawable;

    return packageManager.getApplicationIcon(info.activityInfo.applicationInfo);
  }

  @Override
  public final String getLabel(final int position) {
    final PackageManager packageManager = this.packageManager;
    final ResolveInfo info = this.getResolveInfo(position);
    if (info == null) return null;

    // The label is tried the same way: first the activity label, then the application label, and
    // null only if both are null.
    CharSequence label = info.loadLabel(packageManager);
    if (label == null)
      label = packageManager.getApplicationLabel(info.activityInfo.applicationInfo);
    if (label != null)
      return label.toString();

    return null;
  }

}
