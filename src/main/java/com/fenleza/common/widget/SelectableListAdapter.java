/*
 * A RecyclerView adapter of square ImageToggleButtons, one for each id in ids. Icons come from the
 * subclass's createIcon, get a badge when the id is in highlightIds, and are cached in a
 * SparseArray keyed by id; setIds empties that cache. selectedId decides which button shows its
 * toggle, and every button shares a single click listener and carries its id as a tag.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.fenleza.common.icons.BadgedIcon;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.DebugLog;
import com.fenleza.wps.R;

import java.util.ArrayList;

/**
 * An adapter of image toggle buttons keyed by ids.
 * <p></p>
 * Icons are cached per id; icons of highlighted ids get a badge.
 */

public abstract class SelectableListAdapter extends RecyclerView.Adapter<ImageToggleHolder> {

  @Override
  public final void onBindViewHolder(final ImageToggleHolder holder, final int position) {
    // Position indexes into ids, and the id is the key for the tag, the cache and the selection.
    final int id = this.ids.get(position);
    final ImageToggleButton tb = holder.toggleButton;

    tb.setTag(id);

    // 1) setImg:

    this.imageCache = this.imageCache != null ? this.imageCache : new SparseArray<Drawable>();

    // An icon is built only on the first bind of each id, and later binds reuse the cached one.
    if (this.imageCache.get(id) == null) {
      IconDrawable icon = createIcon(id);

      // 1-1) if applicable, add a Badge:

      if (this.highlightIds != null && this.highlightIds.contains(id)) {
        // The badge is decided when the icon is made. Because of the cache, changing highlightIds
        // without calling setIds doesn't change icons that are already built.
        icon = BadgedIcon.withBadge(icon, 0.9f);
      }

      // 1-2) set img:

      this.imageCache.put(id, icon);
    }

    // A button's toggle is shown only when its id equals selectedId.
    tb.setImg(this.imageCache.get(id));

    // 2) img selection toggle...

    tb.setToggleVisible(this.selectedId == id);

    // 3) click listener

    tb.setOnClickListener(this.clickListener);
  }

  protected abstract IconDrawable createIcon(int id);

  public SelectableListAdapter(final Resources resources) {
    // This single dimension is used for both the width and the height of each button.
    this.itemSize = resources.getDimensionPixelSize(R.dimen.toggle_btn_0_length);
  }

  //itemSize
  protected int itemSize = 0;

  public final void setOnItemClickListener(final View.OnClickListener l) {
    this.clickListener = l;
  }
  //clickListener
  protected View.OnClickListener clickListener = null;

  public final void setIds(final ArrayList<Integer> ids, final ArrayList<Integer> highlightIds) {
    this.ids = ids;
    this.highlightIds = highlightIds;
    //clear imageCache
    {
      this.imageCache = imageCache != null ? imageCache : new SparseArray<Drawable>();

      // Emptying the cache makes the new ids and highlight set take effect on the next bind.
      this.imageCache.clear();
    }
  }
  public final void setSelectedId(final int selectedId) {
    this.selectedId = selectedId;
  }
  public final int getSelectedId() {
    return this.selectedId;
  }
  public final int getSelectedIndex() {
    final int selectedIndex = this.ids != null ? this.ids.indexOf(this.selectedId) : -1;

    // An absent or unmatched selectedId maps to index 0, so callers always get a position they can
    // use.
    return selectedIndex < 0 ? 0 : selectedIndex;
  }
  //imageCache
  protected SparseArray<Drawable> imageCache = null;
  //selectedId:
  protected int selectedId = -1;
  // ids of the items
  protected ArrayList<Integer> ids = null;
  // ids that get a badge:
  protected ArrayList<Integer> highlightIds = null;

  private int lastSelectedId = -1;

  @Override
  public final int getItemCount() {
    DebugLog.verbose("CheckAdapter", "getItemCount()..." + (this.ids != null ? this.ids.size() : 0));

    // A null ids list counts as empty.
    return this.ids != null ? this.ids.size() : 0;
  }

  @Override
  public final ImageToggleHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    ImageToggleButton tb = new ImageToggleButton(parent.getContext());

    tb.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

    tb.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));

    return new ImageToggleHolder(tb);
  }

}
