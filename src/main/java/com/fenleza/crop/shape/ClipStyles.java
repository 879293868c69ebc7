/*
 * Holds the clip style choices and the parts of a dialog that picks one. The outer class keeps the
 * style ids, their names and the selected id. Its StyleItemClickListener maps a clicked position
 * to an id and forwards only ids that differ from the selected one. StylePickerDialog gets a
 * StyleProvider from its host activity, which supplies the list adapter and the item click
 * listener, and shows them in a list dialog with a single cancel button. StyleAdapter marks a row
 * as on when that row's value equals its selectedIndex field.
 */
package com.fenleza.crop.shape;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.common.widget.StringToggleAdapter;
import com.fenleza.wps.R;

public final class ClipStyles {
	/**
	 * Indexed by list position, so its order must match the rows of the adapter the clicks come
	 * from.
	 */
	public int[]										styleIds		= null;
	/**
	 * Id of the current style, and clicks on it are not forwarded.
	 */
	public int											selectedStyle	= 0;
	public SparseArray<String>							styleNames		= null;
	public ClipStyles.StyleItemClickListener			itemClickListener			= null;
	
	//<StyleSelectListener>------->
	
	public interface StyleSelectListener {
		void onClipTypeSelected(int styleId);
	}
	
	//<StyleItemClickListener>---->
	
	public final class StyleItemClickListener implements AdapterView.OnItemClickListener {
		//******************************************************** <member variables> <columns--->>
		public ClipStyles.StyleSelectListener listener = null;
		
		//******************************************************** <<---columns> <member variables>
		//********************************************************************************** <constructor>
		public StyleItemClickListener(ClipStyles.StyleSelectListener listener) {
			this.listener = listener;
		}
		//********************************************************************************** <<---constructor>
		//************************************************************************************ override
		//<AdapterView.OnItemClickListener>->
		
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position must lie within styleIds. Re-picking the selected style does nothing, and
			// any other pick needs a non-null listener.
			if(styleIds[position] != selectedStyle) {
				listener.onClipTypeSelected(styleIds[position]);
			}
		}
		
		//************************************************************************************<<---override>
	}
	//******************************************************** <sub-classes declaration> <columns--->>
	//<StylePickerDialog>-------->
	
	public static final class StylePickerDialog extends DialogFragment {
		//******************************************************** <member variables> <columns--->>
			private StylePickerDialog.StyleProvider styleProvider = null;
		//******************************************************** <<---columns> <member variables>
		//<public interfaces>------------>

		public interface StyleProvider {
			/**
			 * Gets the index stored in the dialog's arguments together with the activity, so the
			 * adapter can show the current choice.
			 */
			BaseAdapter createClipTypeAdapter(int selectedIndex, Context context);
			
			/**
			 * Fetched after the dialog is built, because it is attached together with the dialog.
			 */
			AdapterView.OnItemClickListener getClipTypeItemClickListener();
		}
		
		//<constructors>------------>
		
		public static StylePickerDialog newInstance(int selectedIndex) {
			//instance
			ClipStyles.StylePickerDialog instance = new ClipStyles.StylePickerDialog();
			
			//set arguments.
			Bundle args = new Bundle();
			// Kept in the fragment arguments, so the index is still there when the system
			// recreates the dialog.
			args.putInt("selectedStyle", selectedIndex);
			instance.setArguments(args);
			
			return instance;
		}
		
		//************************************************************************************ override
		//<DialogFragment>-->
		
		@Override
		public final void onAttach(Context context) {
			super.onAttach(context);

			//take the style provider from the host
			Object styleProviders;
			if(context == null) {
				styleProviders = null;
			} else {
				// styleProvider stays null when the activity does not implement StyleProvider.
				// onCreateDialog calls it without a check, so the host must implement the
				// interface.
				styleProviders = StylePickerDialog.StyleProvider.class.isInstance(context)		? (StylePickerDialog.StyleProvider) context: null;
			}
			
			//safe-check implements
			this.styleProvider = (StylePickerDialog.StyleProvider) styleProviders;
		}
		
		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			FragmentActivity context = getActivity();
			// getArguments must be non-null here, and newInstance always sets it. A missing key
			// falls back to 0.
			int selectedIndex = getArguments().getInt("selectedStyle", 0);
			
			//view
			DialogLayout dialogLayout = new DialogLayout(context, 4);
			dialogLayout.setTitle(R.string.clip);
			
			//create adapter
			BaseAdapter adapter = styleProvider.createClipTypeAdapter(selectedIndex, context);
			
			//apply adapter
			dialogLayout.setAdapter(adapter);
			
			//positive-key: Cancel
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setView(dialogLayout)
					.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(DialogInterface dialog, int which) {
							// The only button just dismisses the dialog. A choice is made by
							// clicking a row instead.
							dialog.dismiss();
						}
					});
			AlertDialog dialog = builder.create();

			//apply item-click-listener after dialog is created.
			AdapterView.OnItemClickListener listener = styleProvider.getClipTypeItemClickListener();
			dialogLayout.setOnItemClickListener(listener, dialog);
			
			return dialog;
		}
		
		//************************************************************************************<<---override>
	}
	//<StyleAdapter>------->
	
	public static final class StyleAdapter extends StringToggleAdapter {
		//******************************************************** <member variables> <columns--->>
		public int selectedIndex = 0;
		
		/**
		 * One style value per row, parallel to the names passed to the base adapter.
		 */
		private int[] styleValues 	= null;
		
		//******************************************************** <<---columns> <member variables>
		//********************************************************************************** <constructor>
		public StyleAdapter(int[] styleValues, String[] styleNames, Context context) {
			super(styleNames, context);
			this.styleValues = styleValues;
		}
		//********************************************************************************** <<---constructor>
		//********************************************************************************** <override>
		@Override
		public final boolean isItemOn(int position) {
			// selectedIndex is compared with the row's style value, not its position. For values
			// {3, 5, 7} and selectedIndex 5, only row 1 is on.
			return styleValues[position] == selectedIndex;
		}
		//********************************************************************************** <<---override>
	}
	
	//******************************************************** <<---columns> <sub-classes declaration>
}
