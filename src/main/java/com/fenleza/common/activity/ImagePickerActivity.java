/*
 * Lets the user pick one image by first listing image folders and then the images of a chosen
 * folder, and either returns the picked image's file uri as the result or forwards it to another
 * activity. Once storage permission is held, window focus registers with ImageFolderManager, whose
 * onDataLoaded posts message 0 to uiHandler to show the folder list. A folder click posts to
 * workerHandler, which lists that folder's images on a background thread, stores them in
 * imagePaths and posts message 1 so the UI thread adds the image grid. imagePaths and
 * currentFolder are written on one thread and read on the other, ordered by these messages.
 */
package com.fenleza.common.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.fragment.FolderListFragment;
import com.fenleza.common.fragment.ImageGridFragment;
import com.fenleza.common.storage.ImageFolderManager;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.FileUtils;
import com.fenleza.common.util.Dialogs.LoadingDialogFragment;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.common.widget.ImageFolderSet;
import com.fenleza.wps.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Base to create "single image picker" activity that not support billing
 */
public abstract class ImagePickerActivity extends BaseActivity
implements FolderListFragment.FolderDataProvider, FolderListFragment.FolderCallback
, ImageGridFragment.ImageSource, ImageGridFragment.ImagePickListener
, ImageFolderManager.ImageFolderListener, DialogLauncher
{
	//presenter
	private ImageFolderManager folderLoader = null;
	
	//handler
	final class UiHandler extends Handler {
	//メインの（バックグランドじゃない）ハンドラ
		@Override
		public final void handleMessage(Message msg) {
			// Messages that arrive after finish() are dropped once the activity is finishing.
			if (isFinishing()) {
			//この時点でこのアクティビティがfinish()されるタイミングなら
				return;
			}
			
			super.handleMessage(msg);
			switch (msg.what) {
			case 0: 
				DebugLog.verboseFlow("ON_IMGS_DATA_INIT...");
				showFolderList();
				break;
			case 1:
				// Closes the loading dialog opened in onFolderClicked before the grid is added.
				dismissDialog();
				
				//pass to fragment and launch it
				addFragmentWithAnim(ImageGridFragment.newInstance(
						currentFolder.getName(),
						currentFolder.getPath(),
						isPro
				), R.id.img_grid_container, "TagImageGrid", 100);
				break;
			case 3:
				finish();
				break;
			}//switch(msg.what)
		}
	}
	private UiHandler uiHandler = null;
	
	/** background thread handler, used to read files */
	final class FolderLoadHandler extends Handler {
		/**
		 * Runs on the looper of the HandlerThread started in onCreate, so file listing stays off
		 * the UI thread.
		 */
		FolderLoadHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public final void handleMessage(Message msg) {
			if (isFinishing()) {
			//この時点でこのアクティビティがfinish()されるタイミングなら
				return;
			}
			
			super.handleMessage(msg);
			
			int what = msg.what;
			switch (what) {
			case 0:
				imagePaths = null;
				
				// A null array from listImageFiles falls back to
				// folderLoader.getImagePaths(currentFolderPath), while an empty array gives an
				// empty list and no fallback.
				File[] files  = FileUtils.listImageFiles(currentFolder);
				if (files != null) {//in case that there are no image(list is null)
					imagePaths = new ArrayList<String>();
					if (files.length > 0) {
						for (File file : files) {
							imagePaths.add(file.getPath());
						}
					}
				}
				
				//revert to default if fail
				imagePaths = (imagePaths != null)? imagePaths : folderLoader.getImagePaths(currentFolderPath);
				
				//tell UI thread
				uiHandler.sendMessage(Message.obtain(uiHandler, 1));
				break;
			}
		}
	}
	private FolderLoadHandler workerHandler = null;
	
	//data
	private String currentFolderPath = null;
	private File currentFolder = null;
	private ArrayList<String> imagePaths = null;
	
	//others
	/** to set listener once, then not do it again */
	private boolean storageReady = false;
	
	/**
	 * Read from the intent; onActivityResult may raise it to true but never lowers it.
	 */
	protected boolean isPro = false;
	/**
	 * 100 returns the picked image as the result, and 102 forwards it to targetAction; it is -1
	 * when the extra is missing, in which case onImageClick does nothing.
	 */
	protected int pickMode = -1;
	protected String targetAction = "";
	
	/**
	 * Builds a request for pick mode 100, in which the picked image comes back through setResult.
	 */
	public static Intent createPickIntent(String action, boolean isPro) {
		Intent intent = new Intent(action);
		intent.putExtra("CommonExtraName_isPro", isPro);
		intent.putExtra("PickImageFor", 100);
		//to let ImagePickerActivity do SetResult(Activity.RESULT_OK, intent)
		return intent;
	}
	/**
	 * Pick mode 102: the picked image is sent to an activity started with targetAction instead.
	 */
	public static Intent createPickIntentForAction(String action, boolean isPro, String targetAction) {
		Intent intent = new Intent(action);
		intent.putExtra("CommonExtraName_isPro", isPro);
		intent.putExtra("PickImageFor", 102);
		intent.putExtra("targetActivityAction", targetAction);
		return intent;
	}
	
	//implement ImageFolderListener->
		@Override
		public final void onDataLoaded() {
			// Posts message 0 so that showFolderList runs on uiHandler's looper, whatever thread
			// calls this.
			uiHandler.sendMessage(Message.obtain(uiHandler, 0));
		}
	//<-implement ImageFolderListener
	
	//implement FolderDataProvider->
		@Override
		public final int getFolderCount() {
			return (folderLoader != null)? folderLoader.getFolderCount() : 0;
		}
		@Override
		public final ImageFolderSet getFolderSet(int position) {
			return (folderLoader != null)? folderLoader.getFolder(position) : null;
		}
	//<-implement FolderDataProvider
	
	//implement interface FolderCallback->
		@Override
		public final void onFolderClicked(int position) {
		//load images of this folder
			ImageFolderSet f = folderLoader.getFolder(position);
			// A null folder at the position does nothing, so no loading dialog is left open.
			if (f != null) {
				currentFolderPath = f.getFolderPath();
				currentFolder = new File(currentFolderPath);
				
				// The loading dialog stays until message 1 from the worker reaches uiHandler.
				showDialogFragment2(new LoadingDialogFragment());
				workerHandler.sendMessage(Message.obtain(workerHandler, 0));
			}
		}
	//<-implement interface FolderCallback
	
	//implement interface ImageSource(data providers for ImageGridFragment)->
		@Override
		public final int getCount2() {
			// Zero until the first folder has been loaded.
			return (imagePaths != null)? imagePaths.size() : 0;
		}
		@Override
		public final String getPath(int position) {
			// Returns an empty string when nothing is loaded; otherwise position must be below
			// getCount2().
			return (imagePaths != null)? imagePaths.get(position) : "";
		}
	//<-implement interface ImageSource
	
	//getter
	private String getImagePathAt(int position) {
		return (imagePaths != null)? imagePaths.get(position) : "";
	}
	private ImageGridFragment getImageGridFragment() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag("TagImageGrid");
		// Returns null when the grid is absent or a fragment of another type holds the tag.
		if (fragment != null && ImageGridFragment.class.isInstance(fragment)) {
		//make sure the fragment is instance of ImageGridFragment
			return (ImageGridFragment)fragment;
		}
		return null;
	}
	
	@Override
	protected final DialogFragment createDialog(int id) {
		// Always null, so showDialogById in this class can only dismiss.
		return null;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Drops folder list and grid fragments restored from saved state, so they are added again
		// only through the load flow.
		removeFragments(new String[] {"TagFolderList", "TagImageGrid"});
		
		// requestWindowFeature must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_image_picker);
		
		folderLoader = ImageFolderManager.acquire(context);
		
		//from the Intent
		Intent intent = getIntent();
		isPro = intent.getBooleanExtra("CommonExtraName_isPro", false);
		pickMode = intent.getIntExtra("PickImageFor", -1);
		
		if (pickMode == 102) {
			targetAction = intent.getStringExtra("targetActivityAction");
		}
		
		// uiHandler uses the looper of the thread running onCreate; the worker gets its own
		// thread, which onDestroy quits.
		uiHandler = new UiHandler();
		HandlerThread thread = new HandlerThread("ImgPicker");
		thread.start();
		workerHandler = new FolderLoadHandler(thread.getLooper());
		storageReady = false;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Runs on every focus gain until storage is ready; after the permission dialog closes,
		// focus returns and the check repeats. permissionRequested limits the system request to
		// once per activity instance.
		if (hasFocus && storageReady == false && folderLoader != null) {
		//【既にストレージが読み込まれていた（即ち既にfolderLoaderのsetListener()があった）場合は無視】
			boolean storageGranted = (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
			if (storageGranted) {
				DebugLog.verbose("CheckPermission", "case for (WRITE_EXTERNAL_STORAGE) granted!!");
				// storageReady is set first so that this registration happens once per instance.
				storageReady = true;
				showDialogFragment2(new LoadingDialogFragment());
				folderLoader.setListener(this);
			} else {//case for cannot read external storages
				DebugLog.verbose("CheckPermission", "case for (WRITE_EXTERNAL_STORAGE) NOT granted!!");
				if (permissionRequested == false) {
					permissionRequested = true;
					ActivityCompat.requestPermissions(this,
							new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
							200);
				}
			}
		}
	}
	private boolean permissionRequested = false;
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		switch (requestCode) {
		// Request code 200 matches the one sent in onWindowFocusChanged; a denial or an empty
		// result closes the picker with its animation.
		case 200:
			//an interrupted request delivers no results
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				closeWithAnimation();
			}
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		if (workerHandler != null) {
			//release background thread
			if (workerHandler.getLooper() != null) {
				// Quitting the looper ends the HandlerThread, and messages still queued are not
				// handled.
				workerHandler.getLooper().quit();
			}
		}
		if (folderLoader != null) {
			folderLoader.release2();
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 100 is the one onImageClick uses in pick mode 102, so the grid released
		// there is restored here.
		if (requestCode == 100) {
			ImageGridFragment fragment = getImageGridFragment();
			if (fragment != null) {
				fragment.restoreGrid();
			}
			
			if (data != null) {
				boolean newIsPro = data.getBooleanExtra("CommonExtraName_isPro", isPro);
				// Pro can only be turned on here, never off; when it is, ads in both fragments are
				// stopped or paused.
				if (newIsPro && isPro == false) {
					isPro = newIsPro;
					FragmentManager fm = getSupportFragmentManager();
					
					//update the FolderListFragment
					Fragment fShadow = fm.findFragmentByTag("TagFolderList");
					if (fShadow != null && FolderListFragment.class.isInstance(fShadow)) {
						((FolderListFragment) fShadow).stopAd();
					}
					
					//update the ImageGridFragment
					Fragment gridShadow = fm.findFragmentByTag("TagImageGrid");
					if (gridShadow != null && ImageGridFragment.class.isInstance(gridShadow)) {
						((ImageGridFragment) gridShadow).pauseAd();
					}
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag("TagImageGrid");
		// The grid handles back itself when present; otherwise back closes the picker.
		if (fragment != null && BaseBackToCloseFragment.class.isInstance(fragment)) {
			((BaseBackToCloseFragment) fragment).onBackPressed();
		} else {
			closeWithAnimation();
		}
	}
	
	@Override
	public final void show(Fragment fragment, int type) {
		// Closing the folder list closes the whole activity, while closing the grid only removes
		// it, with type as its exit transition.
		if (FolderListFragment.class.isInstance(fragment)) {
			closeWithAnimation();
		} else if (ImageGridFragment.class.isInstance(fragment)) {
			hideFragment(fragment, type);
		}
	}
	
	private void closeWithAnimation() {
		finishWithAnim(500, 200);
	}
	
	public final void showFolderList() {
		// Also closes the loading dialog shown when storage permission was found.
		addFragment(FolderListFragment.newInstance(isPro), R.id.folder_list_container, "TagFolderList");
		
		super.dismissDialog();
	}
	
	@Override
	public final void onImageClick(int position) {
	// called by ImageGrid to tell us the image being touched
		String inputImagePath = getImagePathAt(position);
		
		switch (pickMode) {
		
		case 102:
			getImageGridFragment().saveScrollPosition();
			
			Intent intent = new Intent(targetAction);
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + inputImagePath));
			intent.setType("image/*");
			startActivityWithAnim(intent, 100);
			
			{
				ImageGridFragment fragment = getImageGridFragment();
				if (fragment != null) {
					fragment.releaseGrid();
				}
			}
			break;
			
		case 100:
			// Mode 100 returns RESULT_OK with the same kind of file uri and then closes.
			Intent resultIntent = new Intent();
			resultIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + getImagePathAt(position)));
			this.setResult(RESULT_OK, resultIntent);
			closeWithAnimation();
			break;
			
		}
	}
}
