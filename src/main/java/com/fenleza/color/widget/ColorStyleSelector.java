/*
 * Offers a choice between two color picker styles, H.S.V and HEX, each held as an int id. The
 * selector keeps one name map, one list adapter that marks the current style as on, and one item
 * click listener that turns a clicked row position into a style id for an OnStyleSelectListener.
 * ColorStyleDialogFragment shows such a list in an AlertDialog, taking the adapter and click
 * listener from the activity it attaches to, which must implement StyleDialogHost.
 */
package com.fenleza.color.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.common.widget.StringToggleAdapter;
import com.fenleza.wps.R;

/**
 * The widget for selecting a color style.
 */
public final class ColorStyleSelector {

	/**
	 * Callback for the selected color style.
	 */
	public interface OnStyleSelectListener {
		/**
		 * Receives a style id taken from styleIds, not a row position.
		 */
		public void onStyleSelected2(int style);
	}

    /**
     * The dialog fragment for selecting a color style.
     */
    public static final class ColorStyleDialogFragment extends android.support.v4.app.DialogFragment {

        /**
         * Set in onAttach and read in onCreateDialog.
         */
        private StyleDialogHost host = null;

        public static interface StyleDialogHost {
            public AdapterView.OnItemClickListener getItemClickListener3();
            public BaseAdapter createAdapter(int selectedStyle, Context c);
        }

        /**
         * The initial style travels in the fragment arguments, which the framework keeps when it
         * recreates the fragment.
         */
        public static ColorStyleDialogFragment newInstance(int selectedStyle) {
            Bundle b = new Bundle();
            // The key must match the one read back in onCreateDialog().
            b.putInt("selectedStyle", selectedStyle);

            ColorStyleDialogFragment ins = new ColorStyleDialogFragment();
            ins.setArguments(b);
            return  ins;
        }

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);

            // A context that does not implement StyleDialogHost leaves host null.
            host = (context != null && StyleDialogHost.class.isInstance(context)) ? (StyleDialogHost) context : null;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            final android.support.v4.app.FragmentActivity activity = getActivity();
            Bundle b = getArguments();
            // With no stored value the dialog opens with STYLE_HSV_FULL.
            int selectedStyle = b.getInt("selectedStyle", ColorStyleSelector.STYLE_HSV_FULL);

            final DialogLayout layout = new DialogLayout(activity, 4);
            layout.setTitle(R.string.color);
            // host is used without a null check, so the context passed to onAttach() must implement
            // StyleDialogHost.
            layout.setAdapter(host.createAdapter(selectedStyle, activity));

            // The only button is the positive one, labeled with the cancel string, and it just
            // dismisses the dialog.
            final AlertDialog colorStyleDialog = new AlertDialog.Builder(activity).setView(layout)
                    .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .create();

            // Runs after create() so the built dialog can be handed to the layout along with the
            // host's listener.
            layout.setOnItemClickListener(host.getItemClickListener3(), colorStyleDialog);

            return colorStyleDialog;
        }
    }

	/**
	 * Ids start at 0 and follow the order in styleIds, so here each id equals its row position.
	 */
	private static final int STYLE_HSV_FULL = 0;
	private static final int STYLE_HEX = 1;

	// All color picker style ids
	int[] styleIds = null;

	// Style id to style name map
	private SparseArray<String> styleNames = null;

	// Adapter listing the styles.
	private StyleAdapter styleAdapter = null;
	/**
	 * selectedIndex holds a style id set by getStyleAdapter, and isItemOn compares it with the id
	 * at each row: with selectedIndex 1, row 1 (HEX) is on and row 0 is off.
	 */
	public static final class StyleAdapter extends StringToggleAdapter {
		private int[] styleIds = null;

		int selectedIndex = 0;

		public StyleAdapter(int[] pStyles, String[] pNames, Context context) {
			super(pNames, context);

			this.styleIds = pStyles;
		}

		@Override
		public final boolean isItemOn(int index) {
			return this.styleIds[index] == selectedIndex;
		}
	}

	public ColorStyleSelector() {
		// Row order of the list; getStyleAdapter and onItemClick both index into this array.
		this.styleIds = new int[] {
				STYLE_HSV_FULL,
				STYLE_HEX
		};

		SparseArray<String> names = new SparseArray<String>();
		names.put(
				STYLE_HSV_FULL,
				"H.S.V"
        );

		names.put(
				STYLE_HEX,
				"HEX"
        );

		this.styleNames = names;
	}

	/**
	 * The adapter is built once, with names in styleIds order and the first call's context; later
	 * calls only change which style is on.
	 */
	public final StyleAdapter getStyleAdapter(int currStyle, Context context) {
		if (this.styleAdapter == null) {
			String[] names = new String[this.styleIds.length];
			for (int i = 0; i < this.styleIds.length; i++) {
				names[i] = styleNames.get(this.styleIds[i]);
			}
			this.styleAdapter = new StyleAdapter(this.styleIds, names, context);
		}
		this.styleAdapter.selectedIndex = currStyle;
		return this.styleAdapter;
	}

	private StyleItemClickListener itemClickListener = null;

	public final StyleItemClickListener getItemClickListener(OnStyleSelectListener listener) {
		// One listener object is kept; each call swaps in the new callback, so the last caller
		// receives all clicks.
		this.itemClickListener = (this.itemClickListener == null) ? new StyleItemClickListener(listener) : this.itemClickListener;
		this.itemClickListener.listener = listener;
		return this.itemClickListener;
	}

	public final class StyleItemClickListener implements AdapterView.OnItemClickListener {
		OnStyleSelectListener listener = null;

		public StyleItemClickListener(OnStyleSelectListener listener) {
			this.listener = listener;
		}

		@Override
		public final void onItemClick (AdapterView<?> parent, View view, int position, long id) {
			// Row 1 reports styleIds[1], which is STYLE_HEX; the stored listener must not be null
			// here.
			this.listener.onStyleSelected2(ColorStyleSelector.this.styleIds[position]);
		}
	}
}
