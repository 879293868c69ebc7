/*
 * Builds the two footer menus of the grid collage editor and routes taps on them to actions of
 * BaseCollageFragment. onBindMenu fills the main bar and onPageChanged fills the sub bar. Each
 * method picks a list of item numbers from the grid style, the grid count or page index, and
 * whether settings are enabled, stores it on a reused ClickIndexListener, and hands both to
 * dataManager. When an item is tapped, the listener closes the popup and switches on the index it
 * receives, so the numbers placed in the lists correspond to the switch cases. getPageIdList
 * refreshes the layout and rebuilds the sub menu.
 */
package com.fenleza.wpsetter.collage;

import android.content.Context;
import android.view.View;

import com.fenleza.collage.points.PointsShape;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.common.widget.ClickIndexListener;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class GridLayoutFragment extends BaseCollageFragment {
	
	
	//**********************************
	//** bind menu
	//**********************************
	//** main menu
	private MainMenuClickListener 	mainMenuListener = null;
	
	final class MainMenuClickListener extends ClickIndexListener {

		@Override
		public void onItemClick(View v, final int index) {
			// Every main-menu tap closes the popup first, including an index with no matching
			// case.
			hidePopup();
			
			switch(index) {
			case 0:
				onGridLayoutReset();
				break;
			
			case 1:
				onGridCleared();
				break;
			
			case 2:
				onSwapGridClick(v);
				break;
				
			case 3:
				// Passes true only when the grid style is 0.
				onGridLock(gridsView.getGridStyle() == 0);
				break;
				
			case 4:
				onZoomClick(gridsView.getGridsContainer().getSelectedItem(), v);
				break;
				
			case 5:
				onZoomReset();
				break;
				
			case 6:
				onLayoutClick(v);
				break;
				
			case 7:
				onVignetteReset();
				break;
				
			case 8:
				onVignetteClick(v);
				break;
				
			case 9:
				onRatioReset();
				break;
				
			case 11:
				onFrameReset();
				break;
			}
		}
	
	}//#MainMenuClickListener
	
	
	//** sub menu
	private SubMenuClickListener 	subMenuListener = null;
	
	final class SubMenuClickListener extends ClickIndexListener {
		
		@Override
		public void onItemClick(View v, final int index) {
			hidePopup();
			
			switch(index) {
			case 0:
				onGridLayoutClick(v);
				break;
			
			case 1:
				onGridStyleClick(v);
				break;
				
			case 2:
				onRatioClick(v);
				break;
				
			//bkg menu
			case 3:
				onBkgSelectDone();
				break;
				
			case 4:
				onBkgClickAlt(v);
				break;
				
			case 5:
				onInnerBkgClick(v);
				break;
				
			//frame menu
			case 6:
				onFrameClick(v);
				break;
				
			case 7:
				onFrameWidthClick(v);
				break;
				
			//bv item
			case 8:
				updateSbItems();
				break;
			
			case 9:
				
				break;
				
			case 10:
				
				onSwapClick(v);
				break;
			
			case 11:
				
				onBorderClick(v);
				break;
				
			case 12:
				// In style 0 this item toggles drag mode. A tap while mode 1 is active resets the
				// touch mode and restores the defaults. Otherwise it shows the drag prompt, marks
				// the item selected, enters mode 1 and starts dragging the grids.
				if (gridsView.getGridStyle() == 0) {
					if (touchHandler.isMode1()) {
						touchHandler.resetMode();
						resetToDefaultAndHide();
					} else {
						showPrompt(R.string.drag_to_change_layout);
						hideProgress();
						v.setSelected(true);
						selectionManager.updateSbItems();
						touchHandler.enterMode1();
						gridsView.beginGridsDragging();
					}
				} else if (gridsView.getGridStyle() == 2) {
				}
				break;
				
			case 13:
				if (gridsView.getGridStyle() != 1) {
					gridsView.getGridStyle();
				}
				break;
			}
		}

	}//SubMenuClickListener
	
	
	//**********************************
	//** life-cycle methods
	//**********************************
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
	}
	
	
	//**********************************
	//** methods for loading data when tab-changed
	//**********************************
	public final void getPageIdList() {
		// Resumes the ad view only when one exists. onPageChanged then receives the grid count as
		// its page index.
		if (adView != null) adView.resume();
		
		refreshLayout();
		onPageChanged(getGridCount());
	}
	
	
	//**********************************
	//** bind menu
	//**********************************
	private ArrayList<Integer> simpleGridItems = null;
	private ArrayList<Integer> gridItems = null;
	@Override
	protected final void onBindMenu() {
		// The listener is created once and reused; only its itemIndices change between binds.
		mainMenuListener = (mainMenuListener == null)
				?  new MainMenuClickListener() : mainMenuListener;
		
		ArrayList<Integer> result = null;
		if (pageListener.isSettingEnabled()) {
			switch (gridsView.getGridStyle()) {
			
			case 0: 
				// The list is built once and cached. Later calls only add or drop the swap entry
				// at position 2, after reset layout (0) and clear grid (1). Example: built with 3
				// grids it is [0,1,2,3,...]. If the count drops to 1, get(2) is 2 and is removed,
				// leaving [0,1,3,...]. When the count rises again, 2 is reinserted at position 2.
				if (gridItems == null) {
					gridItems = new ArrayList<>();
					gridItems.add(0);// reset layout - grid
					gridItems.add(1);// clear grid
					if (getGridCount() > 1)
						gridItems.add(2);// swap images
					gridItems.add(3);// lock/unlock grid
					gridItems.add(4);// sizer
					gridItems.add(5);// reset zoom
					gridItems.add(6);// layout
					gridItems.add(7);// reset vignette
					gridItems.add(8);// vignette
					
					gridItems.add(9);// reset ratio
					gridItems.add(11);// reset frame
				}
				
				if (getGridCount() > 1) {
					if (gridItems.get(2) != 2) {
						gridItems.add(2, 2);
					}
				} else {
					if (gridItems.get(2) == 2) {
						gridItems.remove(2);
					}
				}

				result = gridItems;
				break;
				
			case 1:
				// Styles 1 and 2 take new lists from the shape classes, built from the grid count.
				result = Quadrangle.getIndices(getGridCount());
				break;
				
			case 2:
				result = PointsShape.buildIndices(getGridCount());
				break;
			}//gridStyle

		} else {
			// Cached the same way as gridItems, but here the swap entry sits at position 0. With 1
			// grid the list starts [3,4,...]; with more grids it starts [2,3,4,...].
			if (simpleGridItems == null) {
				simpleGridItems = new ArrayList<>();
				if (getGridCount() > 1)
					simpleGridItems.add(2);// swap images
				simpleGridItems.add(3);// lock/unlock grid
				simpleGridItems.add(4);// sizer
				simpleGridItems.add(5);// reset zoom
				simpleGridItems.add(6);// layout
				simpleGridItems.add(7);// reset vignette
				simpleGridItems.add(8);// vignette
			}
			
			// keep the swap item only while there is more than one grid
			if (getGridCount() > 1) {
				if (simpleGridItems.get(0) != 2) {
					simpleGridItems.add(0, 2);
				}
			} else {
				if (simpleGridItems.get(0) == 2) {
					simpleGridItems.remove(0);
				}
			}
			result = simpleGridItems;
			
		}
		
		// The cached list itself is assigned, not a copy, so later edits to it are seen through
		// the listener.
		mainMenuListener.itemIndices = result;
		dataManager.setupDeleteBar(footerBar.getMainBar(), mainMenuListener.itemIndices, mainMenuListener);
	}


	
	//**********************************
	//** bind sub menu
	//**********************************
	@Override
	protected final void onPageChanged(int pageIndex) {
		// One listener is reused; its index list is replaced on each page change.
		subMenuListener = (subMenuListener == null) ? new SubMenuClickListener() : subMenuListener;
		subMenuListener.itemIndices = applyGridFilter(pageIndex, gridsView.getGridStyle());
		dataManager.setupMainBar(footerBar.getSubBar(), subMenuListener.itemIndices, subMenuListener);
	}
	
	/**
	 * Returns a new list on each call. With settings enabled, page 0 gets layout, ratio,
	 * background and frame items. Later pages add the drag items for the style (12 for style 0, 13
	 * for style 1, both for style 2), and pages above 1 also get swap patterns (10). Example: page
	 * 2 with style 0 gives [0,2,12,10,3,5,6,11,8]. Without settings, page 1 gives [1,2,4,5,11].
	 */
	private ArrayList<Integer> applyGridFilter(int pageIndex, int gridStyle) {
		ArrayList<Integer> pageIdList = null;
		if (pageListener.isSettingEnabled()) {
			pageIdList = new ArrayList<>();
			if(pageIndex == 0) {
				pageIdList.add(0);//grid layout
				pageIdList.add(2);//ratio
				pageIdList.add(3);//bkg done
				pageIdList.add(5);//inner bkg
				pageIdList.add(6);//frame
				pageIdList.add(7);//frame width
				pageIdList.add(8);//sb items
			} else {
				pageIdList.add(0);//grid layout
				pageIdList.add(2);//ratio
				switch (gridStyle) {
				case 0:
					pageIdList.add(12);
					break;
				case 1:
					pageIdList.add(13);
					break;
				case 2:
					pageIdList.add(12);
					pageIdList.add(13);
					break;
				}
				if (pageIndex > 1)
					pageIdList.add(10);// swap patterns
				pageIdList.add(3);//bkg done
				pageIdList.add(5);//inner bkg
				pageIdList.add(6);//frame
				pageIdList.add(11);//border
				pageIdList.add(8);//sb items
			}
		} else {
			pageIdList = new ArrayList<>();
			if(pageIndex == 0) {
				pageIdList.add(2);//ratio
				pageIdList.add(4);//bkg
				pageIdList.add(5);//inner bkg
				pageIdList.add(7);//frame width
			} else {
				pageIdList.add(1);//grid style
				pageIdList.add(2);//ratio
				if (pageIndex > 1)
					pageIdList.add(10);// swap patterns
				pageIdList.add(4);//bkg
				pageIdList.add(5);//inner bkg
				pageIdList.add(11);//border
			}
		}
		return pageIdList;
	}
	
	@Override
	protected final void onInitViews() {
		switch (gridsView.getGridStyle()) {
		case 0:
			break;
			
		case 1:
		case 2:
			break;
		}
		
	}// ~onInitViews


}// ~GridLayoutFragment
