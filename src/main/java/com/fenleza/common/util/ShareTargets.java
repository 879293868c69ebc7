/*
 * Helpers for picking a share or contact target. One sorts resolved activities by their visible
 * label. An adapter shows an index-based source of labels and icons as an icon list. A dialog
 * fragment shows a list supplied by its host. ContactDialogFragment takes both its adapter and its
 * item-click handler from the activity it is attached to, keyed by the request code passed to
 * newInstance.
 */
package com.fenleza.common.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.common.widget.IconListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ShareTargets {
	@SuppressWarnings("unchecked")
	public static ArrayList<ResolveInfo> sortedByLabel(
			List<ResolveInfo> list,
			PackageManager packageManager) {
		final ArrayList<ResolveInfo> resolveInfoList;
		// Lists of two or more are sorted in place, so the caller's list is reordered; every size
		// returns a new ArrayList.
		switch (list.size()) {
		case 0:
			resolveInfoList = new ArrayList<ResolveInfo>();
			break;
		case 1:
			resolveInfoList = new ArrayList<ResolveInfo>(list);
			break;
		default:
			// Each comparison loads both labels through the PackageManager again.
			Collections.sort(list, new LabelComparator(packageManager));
			resolveInfoList = new ArrayList<ResolveInfo>(list);
			break;
		}
		return resolveInfoList;
	}
	
	/**
	 * Index-based source that the adapter reads for count, label and icon; indices run from 0 to
	 * count() - 1.
	 */
	public interface ShareTargetSource {
		String getLabel(int index);
		Drawable getIcon(int index);
		int count();
	}
	/*
	 * The public static class
	 */
	public static final class ShareTargetAdapter extends IconListAdapter {
		private ShareTargetSource source = null;
		private int selectedIndex = -1;
		/*
		 * Constructor
		 */
		public ShareTargetAdapter(Context context, ShareTargetSource source) {
			this(context, source, -1);
			
		}
		private ShareTargetAdapter(Context context, ShareTargetSource source, int selectedIndex) {
			super(context);
			this.source = source;
			this.selectedIndex = selectedIndex;
		}
		
		/*
		 * Override methods:
		 */
		@Override
		public final int getCount() {
			// Count, title and icon are read from the source on every call, so changes in the
			// source show on the next rebind.
			return source.count();
		}
		@Override
		public final void bindItem(int position, TextView title, ImageView icon) {
			title.setText(source.getLabel(position));
			icon.setImageDrawable(source.getIcon(position));
		}
	}
	
	
	
	/**
	 * Dialog listing the ways to get in contact
	 */
	public static final class ContactDialogFragment extends DialogFragment {
		/*
		 * The interface
		 */
		public interface ContactDialogListener {
			BaseAdapter getAdapter(int requestCode);
			AdapterView.OnItemClickListener getItemClickListener(int requestCode);
		}
		/*
		 * The member
		 */
		private ContactDialogListener listener;
		/*
		 * Constructor
		 */
		public ContactDialogFragment() {
			super();
			listener = null;
		}
		/*
		 * Method
		 */
		public static ContactDialogFragment newInstance(int requestCode) {
			ContactDialogFragment frag = new ContactDialogFragment();
			Bundle args = new Bundle();
			// The request code travels in the arguments bundle, so it survives re-creation of the
			// fragment.
			args.putInt("infoFor", requestCode);
			frag.setArguments(args);
			return frag;
		}
		/*
		 * Override method
		 */
		@Override public final void onAttach(Context context) {
			super.onAttach(context);
			// Only a host implementing ContactDialogListener supplies the list; otherwise listener
			// stays null, and onCreateDialog calls it unchecked.
			if ((context != null) && ContactDialogListener.class.isInstance(context)) {
				listener = (ContactDialogListener) context;
			} else {
				listener = null;
			}
    	}
		
		@Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
       		final FragmentActivity activity = getActivity();
       		int requestCode = -1;
       		// Missing arguments give request code -1, which is still passed to the listener.
       		if (getArguments() != null)requestCode = getArguments().getInt("infoFor", -1);

       		DialogLayout dl = new DialogLayout(activity, 4);
       		dl.setTitle(com.fenleza.wps.R.string.contact_via);
       		dl.setAdapter(listener.getAdapter(requestCode));
       		
       		AlertDialog dialog = new AlertDialog.Builder(activity)
       			.setView(dl)
       			.setPositiveButton(com.fenleza.wps.R.string.close, new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
       			.create();
       		
       		// Wired after create() so the click handling can receive the built dialog.
       		dl.setOnItemClickListener(listener.getItemClickListener(requestCode), dialog);
       		return dialog;
		}
	}
	
	
	
	
	
	/*
	 * The public static class
	 */
	public static final class LabelComparator implements Comparator {
		private PackageManager packageManager = null;
		/*
		 * Constructor
		 */
		public LabelComparator(PackageManager packageManager) {
			this.packageManager = packageManager;
		}
		/*
		 * Override method
		 */
		@Override public final int compare(Object obj1, Object obj2) {
			ResolveInfo info = (ResolveInfo) obj1;
			ResolveInfo anotherInfo = (ResolveInfo) obj2;
			// String.compareTo orders by UTF-16 code unit and is case-sensitive, so labels
			// starting in uppercase sort before lowercase ones.
			return info.loadLabel(packageManager).toString().compareTo(
					anotherInfo.loadLabel(packageManager).toString());
		}
	}
}
