/*
 * Builds an About screen of two-line rows. The version, update-time and image-folder rows only
 * display text. The ads, share and contact rows open dialogs, and the more-apps row opens a
 * publisher page. A dialog row calls showDialogFragment with one of three ID constants, and
 * createDialogFragment hands that ID to InfoDialogFragment, whose onCreateDialog switches on it.
 * Share, contact and more-apps clicks first check for a network and otherwise show a no-network
 * message. The list dialogs attach static listeners that turn a tapped position into a
 * ResolveInfo, keep it in the static shareTarget and pass it to ShareUtils.
 */
package com.fenleza.wps.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.fenleza.common.activity.AppBaseActivity;
import com.fenleza.common.preference.TwoLinesPopup;
import com.fenleza.common.util.NetworkUtils;
import com.fenleza.common.util.ShareUtils;
import com.fenleza.common.widget.CustomDialogView;
import com.fenleza.common.widget.TitleBarHolder;
import com.fenleza.wps.R;

import java.io.File;

/**
 * The resources and appContext fields used throughout are inherited from AppBaseActivity. Each row
 * is set up in the same order: label, then description, then update().
 */
public class ApInfoActivity extends AppBaseActivity {

	/* ********************** *
	 * ***** UI Widgets ***** *
	 * ********************** */
	private TwoLinesPopup		versionPopup		= null;
	private TwoLinesPopup		lastUpdatePopup		= null;
	private TwoLinesPopup		imageFolderPopup	= null;
	private TwoLinesPopup		adsPopup			= null;
	private TwoLinesPopup		sharePopup			= null;
	private TwoLinesPopup		contactPopup		= null;
	private TwoLinesPopup		moreAppsPopup		= null;
	
	/* ********************* *
	 * ***** Lifecycle ***** *
	 * ********************* */
	// never assigned, so the release in onDestroy() does not run
	private ShareUtils.Releaser dialogReleaser = null;
	
	/**
	 * Both the hardware back key and the title bar's back button route through here, so either way
	 * the activity exits with the same transition.
	 */
	private void handleBack() {
		exitWithTransition(8);
	}
	
	@Override
	protected DialogFragment createDialogFragment(int id, Bundle bundle) {
		// The ID should be one of the DIALOG_* constants; any other value reaches the default
		// branch of onCreateDialog.
		return ApInfoActivity.InfoDialogFragment.newInstance(id, bundle);
	}
	
	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before setContentView, because Android rejects window feature requests
		// once content has been added. Dropping the system title leaves the custom title bar as
		// the only one.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ap_info);
		
		//(0) a.title bar;
		final View titleBar = findViewById(R.id.title_bar_1__back_key_1_line_label);
		titleBar.setBackgroundColor(0xff000000);
		final TitleBarHolder titleBarUtils = new TitleBarHolder(titleBar);
		titleBarUtils.setTitle(R.string.app_name__wallpaper_setter_s);
		titleBarUtils.setOnBackKeyClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleBack();
			}
		});
		
		//(1) a.app version;
		versionPopup = (TwoLinesPopup) findViewById(R.id.ap_info_view__version);
		// The version text is a fixed literal rather than being read from the package info, so it
		// has to be edited by hand on each release.
		versionPopup.setLabel(R.string.ap_version_label);
		versionPopup.setDescription("1.2.0 - Release by Sample User");
		versionPopup.update();
		//lastUpdatePopup;
		lastUpdatePopup = (TwoLinesPopup) findViewById(R.id.ap_info_view__last_update);
		lastUpdatePopup.setLabel(R.string.last_updated_time_label);
		lastUpdatePopup.setDescription(R.string.last_updated_time_value);
		lastUpdatePopup.update();
		//imageFolderPopup;
		imageFolderPopup = (TwoLinesPopup) findViewById(R.id.img_folder_info);
		imageFolderPopup.setLabel(R.string.image_saved_path_label);
		// The path is built, not checked. For example, an external storage root of
		// /storage/emulated/0 gives /storage/emulated/0/Wallpapers whether or not that folder
		// exists.
		imageFolderPopup.setDescription(Environment.getExternalStorageDirectory().getPath() + File.separator + "Wallpapers");
		imageFolderPopup.update();
		
		//(2) ads popup;
		adsPopup = (TwoLinesPopup) findViewById(R.id.ap_info_view__about_ads);
		// This forces the ads row to show regardless of the visibility set in the layout.
		adsPopup.setVisibility(View.VISIBLE);
		//Popup - label;
		adsPopup.setLabel(resources.getString(R.string.about_ads_label)); 
		//Popup - description;
		adsPopup.setDescription(resources.getString(R.string.about_ads_description));
		adsPopup.update();
		//Popup - on click;
		adsPopup.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showDialogFragment(DIALOG_ABOUT_ADS_ID);
			}
		});
		
		//(3) share popup;
		sharePopup = (TwoLinesPopup) findViewById(R.id.ap_info_view__share_ap);
		//Popup - label;
		sharePopup.setLabel(resources.getString(R.string.share_ap_label)); 
		//Popup - description;
		sharePopup.setDescription(resources.getString(R.string.share_ap_description));
		sharePopup.update();
		//Popup - on click;
		sharePopup.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The share dialog is opened only when NetworkUtils reports a connection.
				// Otherwise the no-network message is shown and no dialog is created.
				if (NetworkUtils.isNetworkAvailable(appContext)) {
	            	showDialogFragment(DIALOG_SHARE_ID);
	            } else {
	            	showNoNetworkMessage();
	            }
			}
		});
    	
		//(4) contact popup;
		contactPopup = (TwoLinesPopup) findViewById(R.id.ap_info_view__contact_us);
		//Popup - label;
		contactPopup.setLabel(resources.getString(R.string.contact_us_label)); 
		//Popup - description;
		contactPopup.setDescription(resources.getString(R.string.contact_us_description));
		contactPopup.update();
		//Popup - on click;
		contactPopup.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (NetworkUtils.isNetworkAvailable(appContext)) {
					showDialogFragment(DIALOG_CONTACT_US_ID);
	            } else {
	            	showNoNetworkMessage();
	            }
			}
		});
    	
		//(5) more apps popup;
		moreAppsPopup = (TwoLinesPopup) findViewById(R.id.ap_info_view__get_ap);
		//Popup - label;
		moreAppsPopup.setLabel(resources.getString(R.string.more_apps_label)); 
		//Popup - description;
		moreAppsPopup.setDescription(resources.getString(R.string.more_apps_description));
		moreAppsPopup.update();
		//Popup - on click;
		moreAppsPopup.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (NetworkUtils.isNetworkAvailable(appContext)) {
					// This uses the same network gate as share and contact, but the row starts a
					// view intent directly instead of opening a dialog.
					openPublisherPage();
	            } else {
	            	showNoNetworkMessage();
	            }
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (dialogReleaser!=null) {
			dialogReleaser.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/* ****************** *
	 * ***** Dialog ***** *
	 * ****************** */
	public static class InfoDialogFragment extends DialogFragment {
		
		/* ********************************* *
		 * ***** Constructor - factory ***** *
		 * ********************************* */
		public static InfoDialogFragment newInstance(int id, Bundle bundle) {
			Bundle arguments = new Bundle();
			// The ID is written first and putAll runs after it, so a caller bundle that itself
			// holds a "DialogId" key overrides the id argument.
			arguments.putInt("DialogId", id);
			if (bundle!=null) { arguments.putAll(bundle); }
			return withArguments(arguments);
		}
	    
	    public static InfoDialogFragment withArguments(Bundle arguments) {
	        InfoDialogFragment fragment = new InfoDialogFragment();
	        // Passing the ID through arguments rather than a constructor lets the framework
	        // rebuild the fragment with the same ID after recreation, since fragments need a
	        // public no-argument constructor.
	        fragment.setArguments(arguments);
	        return fragment;
	    }

		/* *************************** *
		 * ***** Dialog creation ***** *
		 * *************************** */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// A missing ID yields -1, which matches no case and falls through to the default
			// branch.
			int dialogId = getArguments().getInt("DialogId", -1);
			
			switch (dialogId) {
			case DIALOG_ABOUT_ADS_ID:
	            //(1) dialog view;
	            //===========
				final Activity activity1 = getActivity();
	            CustomDialogView dialogView = new CustomDialogView(activity1, 0);
	            dialogView.setTitle(activity1.getResources().getString(R.string.about_ads_label));
	            dialogView.setMessage(R.string.dialog_message__about_ad_content);
	            //(2) dialog;
				return new AlertDialog.Builder(activity1)
						.setView(dialogView)
						//Buttons;
						.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
		                       public void onClick(DialogInterface dialog, int id) {
		                        dialog.dismiss();
		                   }
		               })
		        .create();
			// dialogView is the local declared in the ads case. Java switch cases share one scope,
			// so the later cases reassign it instead of declaring a new one.
			case DIALOG_CONTACT_US_ID:
				//(1) dialog view;
	            //===========
				final Activity activity2 = getActivity();
	            //Set the custom Dialog;
				dialogView = new CustomDialogView(activity2, 4);
	            //Set the custom Dialog - title;
				dialogView.setTitle(activity2.getResources().getString(R.string.contact_via) + " ");
	            //Set the custom Dialog - adapter;
				dialogView.setAdapter(ShareUtils.getContactAdapter(activity2));
	            //(2) dialog;
				AlertDialog dialog = new AlertDialog.Builder(activity2).setView(dialogView).create();
				//(3) set on item click event;
				dialogView.setOnItemClickListener(new ContactItemClickListener(activity2), dialog);
				// The AlertDialog is created before the listener is attached because
				// setOnItemClickListener takes the dialog together with the listener.
				return dialog;
				
			// This mirrors the contact case, but it fills the list from getShareAdapter and
			// attaches ShareItemClickListener.
			case DIALOG_SHARE_ID:
				//(1) dialog view;
	            //===========
				final Activity activity3 = getActivity();
	            //Set the custom Dialog;
				dialogView = new CustomDialogView(activity3, 4);
	            //Set the custom Dialog - title;
				dialogView.setTitle(activity3.getResources().getString(R.string.share_via) + " ");
	            //Set the custom Dialog - adapter;
				dialogView.setAdapter(ShareUtils.getShareAdapter(activity3));
				
	            //(2) dialog;
				AlertDialog dialog2 = new AlertDialog.Builder(activity3).setView(dialogView).create();
				
				//(3) set on item click event;
				dialogView.setOnItemClickListener(new ShareItemClickListener(activity3), dialog2);
				
				return dialog2;
				
			default:
				// Reached for -1 or any unknown ID; it returns the DialogFragment default dialog.
				return super.onCreateDialog(savedInstanceState);
			}
		}
	}
	/**
	 * Tries two view intents in order: first the URI from a string resource, then a store search
	 * page. Any exception from the first attempt, such as no app able to handle the URI, triggers
	 * the second. A second failure is only printed, so nothing visible happens.
	 */
	private void openPublisherPage() {
		boolean success = true;
		try {
			//try the publisher page uri from the resources first
			Uri publisherPageUri = Uri.parse(resources.getString(R.string.fancielife));
			Intent intent = new Intent(Intent.ACTION_VIEW, publisherPageUri);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		if (!success) {
			try {
				//try to go to "PlayStore WebPage"
				Uri publisherPageUri = Uri.parse("http://play.google.com/store/search?q=pub:SamplePublisher");
				Intent intent = new Intent(Intent.ACTION_VIEW, publisherPageUri);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/* ************************************************* *
	 * ***** AdapterView.OnItemClickListener - class ***** *
	 * ************************************************* */
	static class ContactItemClickListener implements AdapterView.OnItemClickListener {

		/* ***** Constructor ***** */
		ContactItemClickListener (Activity aActivity) {
			// This holds the activity that built the dialog; it supplies resources and is the
			// context handed to ShareUtils.contactVia.
			activity = aActivity;
		}
		
		/* ******************* *
		 * ***** Members ***** *
		 * ******************* */
		private Activity activity = null;

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped position is resolved by ShareUtils.getResolveInfo rather than through the
			// parent adapter. The result overwrites the static shareTarget, which
			// ShareItemClickListener also writes.
			shareTarget = ShareUtils.getResolveInfo(position);
			// The third argument is the app name in square brackets, so a name of Setter gives
			// "[Setter]"; the fourth argument is empty.
			ShareUtils.contactVia(activity,
					shareTarget,
					"[" + activity.getResources().getString(R.string.app_name__wallpaper_setter) + "]",
					"");
		}
	};
	
	/* ************************************************* *
	 * ***** AdapterView.OnItemClickListener - class ***** *
	 * ************************************************* */
	static class ShareItemClickListener implements AdapterView.OnItemClickListener {

		ShareItemClickListener (Activity aActivity) {
			activity = aActivity;
		}
		
		private Activity activity = null;

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Uses the same position lookup and the same shared static field as
			// ContactItemClickListener.
			shareTarget = ShareUtils.getResolveInfo(position);
			
			// Passes an empty third argument and a store details link formed by appending this
			// app's package name, e.g. com.fenleza.wps, after id=.
			ShareUtils.shareVia(
					activity,
					shareTarget,
					"",
					"https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		}
	};
	
	/* ********************************** *
	 * ***** Static Members - Dialog ***** *
	 * ********************************** */
	private static final int DIALOG_ABOUT_ADS_ID = 100;
	/**
	 * The three IDs must stay distinct, because onCreateDialog picks the dialog by matching them
	 * in a switch.
	 */
	private static final int DIALOG_CONTACT_US_ID = 101;
	private static final int DIALOG_SHARE_ID = 102;
	
	/* ****************************** *
	 * ***** Static Members - AP ***** *
	 * ****************************** */
	private static ResolveInfo shareTarget = null;
}
