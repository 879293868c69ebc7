/*
 * A RecyclerView adapter of square ImageToggleButtons keyed by position, with the count set
 * through setItemCount. Icons come from the subclass's createIcon and are cached per position. An
 * icon gets a badge when its position lies within highlightRange, which holds a first and last
 * position, both included. selectedPosition decides which button shows its toggle, and all buttons
 * share a single click listener.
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
import com.fenleza.wps.R;

/**
 * An adapter of image toggle buttons.
 * <p></p>
 * Icons are cached per position in a SparseArray;
 * icons whose position lies in the highlight range get a badge.
 */

public abstract class ToggleImageAdapter extends RecyclerView.Adapter<ImageToggleHolder> {

  @Override
  public final void onBindViewHolder(final ImageToggleHolder holder, final int position) {
    final ImageToggleButton tb = holder.toggleButton;

    // The tag is the position, so click listeners read the position, not an id.
    tb.setTag(position);

    // 1) setImg:

    this.imageCache = this.imageCache != null ? this.imageCache : new SparseArray<Drawable>();

    // An icon is built only on the first bind of each position, then reused from the cache.
    if (this.imageCache.get(position) == null) {
      IconDrawable icon = createIcon(position);

      // 1-1) if applicable, add a Badge:

      if (this.highlightRange != null && position >= this.highlightRange[0] && position <= this.highlightRange[1]) {
        // Both ends of the range are included. For example, a range of {2,4} puts badges on
        // positions 2, 3 and 4.
        icon = BadgedIcon.withBadge(icon, 0.9f);
      }

      // 1-2) set img:

      this.imageCache.put(position, icon);
    }
    // The button's toggle is shown only at selectedPosition.
    tb.setImg(this.imageCache.get(position));

    // 2) img selection toggle...

    tb.setToggleVisible(this.selectedPosition == position);

    // 3) click listener

    tb.setOnClickListener(this.clickListener);
  }

  protected abstract IconDrawable createIcon(int position);

  public ToggleImageAdapter(final Resources resources) {
    this.itemSize = resources.getDimensionPixelSize(R.dimen.toggle_btn_0_length);
  }
  
  //itemSize
  protected int itemSize = 0;

  public final void setOnItemClickListener(final View.OnClickListener l) {
    this.clickListener = l;
  }
  //clickListener
  protected View.OnClickListener clickListener = null;
  
  public final void setItemCount(final int itemCount) {
    this.itemCount = itemCount;
    // Resetting the count also clears highlightRange, so any highlight range must be set after
    // this call.
    this.highlightRange = null;
    //clear imageCache
    {
      this.imageCache = imageCache != null ? imageCache : new SparseArray<Drawable>();

      // The cache is emptied so that icons are rebuilt for the new count on the next binds.
      this.imageCache.clear();
    }
  }
  public final void setSelectedPosition(final int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }
  public final int getSelectedPosition() {
    return this.selectedPosition;
  }
  public final int getSafeSelectedPosition() {
    // A negative selection, such as the starting value -1, is reported as 0.
    return selectedPosition  < 0 ? 0 : selectedPosition;
  }
  //imageCache
  protected SparseArray<Drawable> imageCache = null;
  //selectedItem:
  protected int selectedPosition = -1;
  //itemCount:
  protected int itemCount = 0;
  //first and last position that get a badge:
  protected int[] highlightRange = null;

  private int lastSelectedPosition = -1;

  @Override
  public final int getItemCount() {
    // The count comes only from setItemCount and starts at 0.
    return this.itemCount;
  }

  @Override
  public final ImageToggleHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    ImageToggleButton tb = new ImageToggleButton(parent.getContext());

    tb.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

    tb.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));

    return new ImageToggleHolder(tb);
  }

}
