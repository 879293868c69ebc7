/*
 * A RecyclerView adapter that builds one fixed-width TabLabelView per entry. ids and labels are
 * parallel lists, and the length of labels sets the item count. Binding tags each view with its
 * id, restyles it only when its selected state changes, and attaches one shared listener. That
 * listener passes a click on to the outside listener only when the id differs from selectedId.
 * setItems and setSelectedId send no change notifications.
 */
package com.fenleza.common.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * An adapter of tab labels keyed by ids.
 */

public class LabelListAdapter extends RecyclerView.Adapter<TabViewHolder>{
  protected ArrayList<Integer> ids = null;
  protected ArrayList<String> labels = null;
  protected View.OnClickListener clickListener = null;
  protected int itemWidth = 0;
  protected int selectedId = 0;

  public final void setItems(ArrayList<Integer> items, ArrayList<String> labels, int itemWidth) {
    this.ids = items;
    this.labels = labels;
    this.itemWidth = itemWidth;
  }
  public final void setOnItemClickListener(final View.OnClickListener l) {
    this.clickListener = l;
  }
  @Override
  public final int getItemCount() {
    return this.labels!= null ? this.labels.size() : 0;
  }
  @Override
  public final void onBindViewHolder (TabViewHolder holder, int position) {
    // Position indexes ids as well as labels, so ids must be at least as long as labels.
    final int id = this.ids.get(position);

    // SelectionClickListener reads this tag back to learn which id was clicked.
    holder.tabView.setTag(id);

    final String label = this.labels.get(position);
    holder.tabView.setLabel(label);

    // update the tab only when its selection changes
    final TabLabelView tabView = holder.tabView;
    final boolean selected = this.selectedId == id;
    // Recycled views keep their old selected flag, so style, background and icon are updated only
    // when the flag really changes.
    if (tabView.selected != selected) {
      tabView.selected = selected;
      tabView.updateTextStyle();
      tabView.updateBackground();
      tabView.iconView.setSelected(tabView.selected);
    }

    // The listener is created once and reused for every later bind.
    this.itemClickListener = this.itemClickListener != null ? this.itemClickListener : new SelectionClickListener();
    holder.tabView.setOnClickListener(this.itemClickListener);
  }
  public final void setSelectedId(final int id) {
    this.selectedId = id;
  }
  public final int getSelectedId() {
    return selectedId;
  }
  public final int getSelectedIndex() {
    final int selectedIndex = this.ids != null ? this.ids.indexOf(this.selectedId) : -1;

    // An id that is missing, or a null ids list, maps to index 0. For example, selectedId 7 when
    // ids is [3,5] gives 0.
    return selectedIndex < 0 ? 0 : selectedIndex;
  }
  @Override
  public final TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final TabLabelView tabLabelView = new TabLabelView(parent.getContext());
    // Every tab uses the width from setItems and the full parent height, so setItems must come
    // before views are created.
    tabLabelView.setLayoutParams(new RecyclerView.LayoutParams(this.itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));

    return new TabViewHolder(tabLabelView);
  }
  int defaultId = -1;
  public LabelListAdapter() {
    this.defaultId = -1;
  }
  private SelectionClickListener itemClickListener = null;
  final class SelectionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
      final Object tag = v.getTag();

      if (tag != null && Integer.class.isInstance(tag)) {
        final int typeNumber = (Integer) tag;
        // A click on the tab that is already selected is ignored. The adapter does not update
        // selectedId itself.
        if (typeNumber != LabelListAdapter.this.selectedId && LabelListAdapter.this.clickListener != null) {
          LabelListAdapter.this.clickListener.onClick(v);
        }
      }
    }
  }
}
