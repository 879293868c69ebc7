/*
 * Drives a ColorTabsPanel that shows a tab bar and a styles list together. applySelection sets the
 * tabs with a tab listener, gets the subclass's adapter from getModel, sets the styles with a
 * style listener, and then shows the tab bar. A tab click selects the tab on the panel and then
 * calls onItemSelected. A style click selects the style and calls onItemClicked with the tab that
 * is currently selected. Both listeners are created once and reused.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;

/**
 * Multi Selector
 */

public abstract class MultiSelector {

  // Selector
  protected ColorTabsPanel selector = null;
  //allow Repeat Click
  protected boolean allowRepeatClick = true;
  // Resources
  protected Resources resources;

  
  /**
   * @param selector
   *          selector
   */
  public MultiSelector(final ColorTabsPanel selector, final Resources r) {
    this.selector = selector;
    this.resources = r;
  }





  /*
   * Member Methods
   */
  
  // isTabSelected
  public final boolean isSelected(final int viewId) {
    return this.selector.isTabSelected(viewId);
  }

  // applySelection
  protected final void applySelection(
        final int currentTab
      , final ArrayList<Integer> tabIds
      , final ArrayList<String> tabLabels
      , final int selectedTab
      , final ArrayList<Integer> styleIds
      , final int selectedStyle) {
    //a-Item SelectListener
    {
      // Setting this to true, together with clearing disabledIds below, makes sure no style click
      // is blocked right after a new selection.
      this.allowRepeatClick = true;
      this.selectListener = this.selectListener != null ? this.selectListener : new ItemSelectListener();
    }
    //b-update Tabs
    this.selector.setTabs(currentTab, tabIds, tabLabels, selectedTab, this.selectListener);
    //c-set styles
    {
      //new Adapter
      {
        final SelectableListAdapter adapter = getModel();
        // Compares the adapter with the one the panel holds now, so setStyles can tell a new
        // adapter from the same one.
        final boolean stylesAdapterChanged = !adapter.equals(this.selector.getStylesAdapter());
        //disable selections
        this.disabledIds = null;
        //new Item clickListener
        {
          //new clickListener
          this.clickListener = this.clickListener != null ? this.clickListener : new ItemClickListener();
          //set styles
          this.selector.setStylesBackgroundWhite();
          // The white background is set before the styles, and the flag decides how setStyles
          // treats the adapter.
          this.selector.setStyles(adapter, styleIds, selectedStyle, this.clickListener, stylesAdapterChanged);
        }
      }
    }
    //d-show tabs
    this.selector.showTabsBar();
  }


    

  /**
   * TabSelectListener
   */

  final class ItemSelectListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
      final Object tag = v.getTag();
      if (tag != null && Integer.class.isInstance(tag)) {//强制转型之前用instanceof判断
        final int typeNumber = (Integer) tag;
        // A click on the tab that is already selected does nothing.
        if (MultiSelector.this.selector.getSelectedTab() != typeNumber) {
          MultiSelector.this.selector.selectTab(typeNumber);
          // The panel is updated before the subclass callback, so the callback sees the new tab as
          // selected.
          MultiSelector.this.onItemSelected(typeNumber);
        }
      }
    }
  }

  //some Listeners
  private ItemSelectListener selectListener = null;


  /**
   * Item Click Listener
   */

  final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
      final Object tag = v.getTag();
      if (tag != null && Integer.class.isInstance(tag)) {//强制转型之前用instanceof判断
        final int typeNumber = (Integer) tag;
        // A click on the style that is already selected is ignored.
        if (MultiSelector.this.selector.getSelectedStyle() != typeNumber) {
          //if DISABLED: if typed Id is disabled...
          if (MultiSelector.this.disabledIds != null && MultiSelector.this.disabledIds.contains(typeNumber) && !allowRepeatClick) {
            // The click is dropped only when its id is in disabledIds and allowRepeatClick is
            // false. applySelection resets both, so this applies only after a subclass changes
            // them.
            return;
          }
          //Else Normal:
          MultiSelector.this.selector.selectStyle(typeNumber);
          // The tab is read from the panel, so the callback gets the tab that is selected at the
          // moment of the click.
          MultiSelector.this.onItemClicked(MultiSelector.this.selector.getSelectedTab(), typeNumber);
        }
      }
    }
  }

  //ids whose clicks are ignored while allowRepeatClick is false
  protected ArrayList<Integer> disabledIds = null;
  //some Listeners
  protected ItemClickListener clickListener = null;




  /*
   * abstract methods
   */

  // onTabSelected
  protected abstract void  onItemSelected(final int selectedTab);
  
  // onStyleSelected
  protected abstract void  onItemClicked(final int selectedTab, final int selectedStyle);

  // adapter of the styles
  protected abstract SelectableListAdapter getModel();

}
