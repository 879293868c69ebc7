/*
 * Lets the user pick one of three wallpaper styles and reports a changed choice to the host.
 * newInstance stores the starting style in the arguments. onCreateView reads it back, labels and
 * decorates the three rows, and shows the toggle only on the row that matches. A row's click sets
 * the style field, refreshes all three toggles through updateSelection and notifies the listener,
 * but only when the choice differs from the current one, so a repeated tap reports nothing.
 */
package com.fenleza.wpsetter.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.ClipboardIcon;
import com.fenleza.common.widget.CloseLabelHolder;
import com.fenleza.common.widget.ItemViewHolder;
import com.fenleza.wps.R;

public class WpStylesFragment extends BaseBackToCloseFragment {

	//********************
	//** listener 1: listener to MainActivity
	//********************
	public interface WpStyleListener {
		public abstract void onStyleSelected(int style);
	}
	
	//** listener 2: private fields - listeners
	//** listener 2.1: listener to MainActivity
	private WpStyleListener  wpStyleListener = null;


	//** arguments
	private int					style = 0;// 0: non-scrolling; 1: scrolling; 2: default
	//views
	private ItemViewHolder		nonScrollingButton = null;
	private ItemViewHolder		scrollingButton = null;
	private ItemViewHolder		defaultButton = null;
	

	//********************
	//** fragment manager
	//********************
	public static WpStylesFragment newInstance(int style) {
		//fragment
		WpStylesFragment fragment = new WpStylesFragment();

		//set arguments
		Bundle args = new Bundle();
		// This key must match the one read in onCreateView. Without arguments, the style falls
		// back to 0.
		args.putInt("wpStyle", style);
		fragment.setArguments(args);

		//return fragment
		return fragment;
	}
	

	//********************
	//** standard methods of fragment
	//********************
	@Override
	public final void onAttach(Context context) {
		// wpStyleListener stays null unless the host implements WpStyleListener. Selection still
		// changes on screen, but nothing is reported.
		super.onAttach(context);
		//listener/11
		wpStyleListener = (context != null && WpStyleListener.class.isInstance(context))
						?  (WpStyleListener) context : null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//** 1. inflate fragment-layout
		View v = inflater.inflate(R.layout.fragment_wp_styles_for_scrollable_wp, container, false);
		
		//** 2. initialize view
		//title bar
		CloseLabelHolder holder = new CloseLabelHolder(v.findViewById(R.id.title_bar));
		holder.label.setText(R.string.scrolling);
		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		};
		// The close button behaves like the back key.
		holder.closeButton.setOnClickListener(onClickListener);
		
		//buttons
		Bundle args = getArguments();
		// Read on every view creation, so a choice made in an earlier view of this fragment is
		// replaced by the argument value when the view is rebuilt.
		style = (args != null) ? args.getInt("wpStyle", 0) : 0;
		
		View nonBtn = v.findViewById(R.id.btn_non_scrolling);
		View scrBtn = v.findViewById(R.id.btn_scrolling);
		View defBtn = v.findViewById(R.id.btn_default);
		
		// Kept in fields because updateSelection toggles them again after each click.
		nonScrollingButton = new ItemViewHolder(nonBtn);
		scrollingButton = new ItemViewHolder(scrBtn);
		defaultButton = new ItemViewHolder(defBtn);
		
		nonScrollingButton.setLabel(R.string.non_scrolling);
		scrollingButton.setLabel(R.string.scrolling);
		defaultButton.setLabel(R.string.default_wp_style);
		
		// Each row gets its own icon: 1 for non-scrolling, 2 for scrolling and 3 for default, all
		// scaled to 0.9.
		ClipboardIcon clipboardIcon1 = new ClipboardIcon(1);
		ClipboardIcon clipboardIcon2 = new ClipboardIcon(2);
		ClipboardIcon clipboardIcon3 = new ClipboardIcon(3);
		clipboardIcon1.setScale(0.9f);
		clipboardIcon2.setScale(0.9f);
		clipboardIcon3.setScale(0.9f);
		nonScrollingButton.setIcon(clipboardIcon1);
		scrollingButton.setIcon(clipboardIcon2);
		defaultButton.setIcon(clipboardIcon3);
		
		// Has to follow the three holder assignments, since updateSelection dereferences all three
		// fields.
		updateSelection();
		
		nonBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the row already selected does nothing. Otherwise the field changes
				// first, so updateSelection shows the new value before the host is told.
				if (style != 0) {
					style = 0;
					updateSelection();
					
					if (wpStyleListener != null) wpStyleListener.onStyleSelected(style);
				}
			}
		});
		scrBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (style != 1) {
					style = 1;
					updateSelection();
					
					if (wpStyleListener != null) wpStyleListener.onStyleSelected(style);
				}
			}
		});
		defBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (style != 2) {
					style = 2;
					updateSelection();
					
					if (wpStyleListener != null) wpStyleListener.onStyleSelected(style);
				}
			}
		});
		
		//** 3. return the fragment-layout-view
		return v;
	}

	//************************
	//** private helper methods
	//************************
	private void updateSelection() {
		// For styles 0 to 2, exactly one toggle is visible; any other value, such as 5 from the
		// arguments, hides all three.
		nonScrollingButton.setToggleVisible(style == 0);
		scrollingButton.setToggleVisible(style == 1);
		defaultButton.setToggleVisible(style == 2);
	}

	//************************
	//** implemented abstract methods of BaseBackToCloseFragment
	//************************
	@Override
	public final int getCloseType() { return 0; }


}// WpStylesFragment
