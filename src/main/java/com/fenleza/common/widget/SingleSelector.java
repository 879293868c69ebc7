/*
 * Drives a ColorTabsPanel that shows only a styles list. applySelection gives the panel the
 * subclass's adapter and a shared click listener, then hides the tab bar. A click on a different
 * style selects it on the panel and then calls onSelectionChanged.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;

/**
 * a Single Selector
 */

public abstract class SingleSelector {

  // Selector
  protected ColorTabsPanel selector = null;
  // Resources
  protected Resources resources;


  /**
   * @param s
   *          selector
   */
  public SingleSelector(final ColorTabsPanel s, final Resources r) {
    this.selector = s;
    this.resources = r;
  }




  /*
   * Member Methods
   */

  // isSelectedValid
  public final boolean isSelectedValid() {
    // A hidden panel root never counts as a valid selection.
    if (!this.selector.isRootVisible()) {//root hidden
      return false;
    } else {
      // Valid only when the panel is still showing this selector's adapter, not one set by another
      // selector.
      return getModel().equals(this.selector.getStylesAdapter());
    }
  }

  // applySelection
  protected final void applySelection(final ArrayList<Integer> styleIds, final int selectedStyle) {
    //0-new Adapter
    final SelectableListAdapter adapter = getModel();
    // Tells setStyles whether the panel is getting an adapter it didn't hold before.
    final boolean stylesAdapterChanged = !adapter.equals(this.selector.getStylesAdapter());
    //a-clickListener
    this.clickListener = this.clickListener != null ? this.clickListener : new TagClickListener();
    //set styles
    this.selector.setStyles(adapter, styleIds, selectedStyle, this.clickListener, stylesAdapterChanged);
    // The tab bar is hidden because this selector uses the styles list alone.
    this.selector.hideTabsBar();
  }



  /**
   * Tag Click Listener
   */

  protected final class TagClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
      final Object tag = view.getTag();
      if (tag != null && Integer.class.isInstance(tag)) {//强制转型之前用instanceof判断
        final int typeNumber = (Integer) tag;
        // A click on the style that is already selected is ignored, so the panel is updated before
        // the callback and only on a real change.
        if (SingleSelector.this.selector.getSelectedStyle() != typeNumber) {
          SingleSelector.this.selector.selectStyle(typeNumber);
          SingleSelector.this.onSelectionChanged(typeNumber);
        }
      }
    }
  }
  
  //a-clickListener
  private TagClickListener clickListener = null;



  /*
   * abstract methods
   */

  // onSelectionChanged
  protected abstract void onSelectionChanged(final int selectedStyle);

  // adapter of the styles
  protected abstract SelectableListAdapter getModel();

}
