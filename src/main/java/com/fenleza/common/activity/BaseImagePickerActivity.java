package com.fenleza.common.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;

import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.fragment.ConfirmRemoveAllDialogFragment;
import com.fenleza.common.fragment.FolderListFragment;
import com.fenleza.common.fragment.ImageGridFragment;
import com.fenleza.common.fragment.SelectedImagesBarFragment;
import com.fenleza.common.storage.ImageFolderManager;
import com.fenleza.common.util.BitmapDecoder;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.Dialogs;
import com.fenleza.common.util.FileUtils;
import com.fenleza.common.util.UriHelper;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.common.widget.ImageFolderSet;
import com.fenleza.wps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity is used for choosing images from local image folders.
 * 
 * <p>The Intent may carry these extras:
 * </p><ul>
 * <li>selectedImegePathList : the initially selected image paths (may be null)</li>
 * <li>CommonExtraName_isPro</li>
 * <li>btnEditAlwaysEnable</li>
 * </ul>
 */
public abstract class BaseImagePickerActivity extends BaseActivity
	implements FolderListFragment.FolderDataProvider
			 , FolderListFragment.FolderCallback
			 , ImageGridFragment.ImageSource
			 , ImageGridFragment.ImagePickListener
			 , ConfirmRemoveAllDialogFragment.ConfirmListener 
			 , SelectedImagesBarFragment.SelectedImagesListener 
			 , SelectedImagesBarFragment.ImageSource 
			 , ImageFolderManager.ImageFolderListener 
			 , DialogLauncher {

	//
	protected abstract int getMaxSelectedCount();
	/**
	 * Action of the Intent started by onEditRequested.
	 */
	protected abstract String getIntentAction();
	/**
	 * Called before every exit through finishPicker, including after a denied permission.
	 */
	protected abstract void onBeforeExit();

	//get from intent
	protected boolean isPro;
	
	/**
	 * Image thread working data : [object : work thread]
	 */
	private final Object lock = new Object(); // mutex for thread
	/**
	 * Bound to the main thread, since it is created in onCreate.
	 */
	private UiHandler uiHandler = null;
	/**
	 * Runs on the HandlerThread started in onCreate; its looper is quit in onDestroy.
	 */
	private WorkerHandler workerHandler= null;

	//flow : step 1. data
	/**
	 * folder data
	 */
	private ImageFolderManager imageFolders = null;
	/**
	 * Set by onFolderClicked before WHAT_0 is sent, then read on the worker thread.
	 */
	private String currentFolderPath = null;
	private File currentFolder = null;
	/**
	 * Paths of the images in currentFolder; null until a folder has been listed.
	 */
	private ArrayList<String> folderImages = null;

	//flow : step 2. show-frag
	/**
	 * UI container
	 */
	ViewStub stubView = null;
	/**
	 * The selected-images bar fragment.
	 */
	private SelectedImagesBarFragment selectedBar = null;

	//flow : step 3. decode
	/**
	 * The list to keep track of which images are selected.
	 */
	protected ArrayList<String> selectedPaths = null;
	/**
	 * Thumbnails keyed by the path of the selected image.
	 */
	private HashMap<String, Bitmap> bitmapCache = null;
	/**
	 * Original thumbnail size which will be used on selectedBar
	 */
	private int thumbnailSize = 0;

	//permission
	private boolean permissionGranted = false;
	/**
	 * The request is made at most once, and a denial closes the picker.
	 */
	private boolean permissionAsked = false;
	private static final int REQUEST_CODE_1 = 200;
	private static final int REQUEST_CODE_4 = 204;

	//set once the fragments have been added
	private boolean needsRefresh = false;

	// for always enabling the edit button
	private boolean alwaysEnableEdit = false;

	//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		DebugLog.verbose("CheckMul", "onCreate()...savedInstanceState = " + savedInstanceState);
		super.onCreate(savedInstanceState);

		// Fragments restored under these tags are removed, since onInflate adds fresh ones.
		removeFragments(new String[]{ 
			"folderLisr"
			, "ImgGridTag"
			, "SelectedImgsBarTag"
		});
		
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_multiple_imgs_picker);

		// Released in onDestroy through release2().
		imageFolders = ImageFolderManager.acquire(context);
		
		// create Handler for UI-task,stub && addSelectedImagesBarFragment
		uiHandler = new UiHandler(BaseImagePickerActivity.this);
		
		// Folder listing and decoding happen on this thread; all of that work is posted through
		// workerHandler.
		HandlerThread workerThread = new HandlerThread("MultipleImagePickerActivity");
		workerThread.start();
		workerHandler = new WorkerHandler(workerThread.getLooper()); // worker thread

		//
		Intent intent = getIntent();
		isPro = intent.getBooleanExtra("CommonExtraName_isPro", false);//0.
		alwaysEnableEdit = intent.getBooleanExtra("btnEditAlwaysEnable", false);

		thumbnailSize = resources.getDimensionPixelSize(R.dimen.selected_img_thumbnail_height);
		// A restored selection comes from onSaveInstanceState and is null if the key is missing;
		// getImageCount allows for null.
		if (savedInstanceState != null) {
			selectedPaths = savedInstanceState.getStringArrayList("selectedImegePathList");
		} else {
			selectedPaths = new ArrayList<>();//0.
			ArrayList<String> selectedImgList = intent.getStringArrayListExtra("selectedImegePathList");
			DebugLog.verbose("CheckImgs", "selectedImgList = "+selectedImgList);
			if (selectedImgList != null) {
				for (String str : selectedImgList) {
					selectedPaths.add(new String(str));//0.
				}
			}
		}//else

		//0.
		bitmapCache = new HashMap<>();

		//1.
		stubView = (ViewStub) findViewById(R.id.stub);
		// The stub is inflated once, by UiHandler WHAT_0 after the folder data has loaded.
		stubView.setOnInflateListener(new ViewStub.OnInflateListener() {
			@Override
			public final void onInflate(ViewStub stub, View inflated) {
				addFragment(FolderListFragment.newInstance(isPro), R.id.folder_list_container, "folderLisr");

				selectedBar = SelectedImagesBarFragment.newInstance(getMaxSelectedCount(), alwaysEnableEdit);
				addFragment(selectedBar, R.id.selected_imgs_bar_container, "SelectedImgsBarTag");

				// From here on, onResume refreshes the selected bar.
				needsRefresh = true;
				if (selectedPaths != null && selectedPaths.size() > 0) {
					// The loading dialog stays up until WHAT_1 has decoded the selection. With
					// nothing selected it closes now.
					workerHandler.sendMessage(Message.obtain(workerHandler, BaseImagePickerActivity.WHAT_1));
				} else {
					dismissDialog();
				}
			}
		});//3.

		// Cleared so that onResume does nothing until the stub has inflated.
		needsRefresh = false;

		//
		permissionGranted = false;
	}//onCreate

	/**
	 * check WRITE_EXTERNAL_STORAGE
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if(hasFocus && !permissionGranted){
			if(imageFolders != null){
				// a.1.1 has the permission
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					DebugLog.verbose("CheckPermission", "case for (WRITE_EXTERNAL_STORAGE) granted!!");
					// The listener leads to onDataLoaded, which inflates the stub; the check is
					// not repeated once granted.
					permissionGranted = true;
					//show dialog
					showDialogFragment2(new Dialogs.LoadingDialogFragment());
					// set listener (to build folderSet)
					imageFolders.setListener(this);//ImageFolderListener.onDataLoaded()
					return;
				}
				// a.1.2. not granted: request it once
				else {
					DebugLog.verbose("CheckPermission", "case for (WRITE_EXTERNAL_STORAGE) NOT granted!!");
					if (!permissionAsked) {
						permissionAsked = true;
						ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_1);
					}
				}
			}//if(imageFolders != null)
		}//if(hasFocus)
	}//onWindowFocusChanged

	@Override
	public void onRequestPermissionsResult(int requestSourceCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestSourceCode, permissions, grantResults);
		switch (requestSourceCode) {
			// a. storage permission
			case REQUEST_CODE_1: {
				// An empty result, as when the request is interrupted, counts as a denial.
				if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
					finishPicker();
			}
		}//switch
	}//onRequestPermissionsResult

	@Override
	public void onBackPressed() {
		// An open image grid handles back itself; otherwise back closes the picker.
		Fragment imgGridF = getSupportFragmentManager().findFragmentByTag("ImgGridTag");
		if(imgGridF != null){
			if(BaseBackToCloseFragment.class.isInstance(imgGridF)){
				((BaseBackToCloseFragment )imgGridF).onBackPressed();
				return;
			}
		}
		finishPicker();
	}//onBackPressed

	@Override
	public void onDestroy(){
		DebugLog.verbose("CheckMul", "onDestroy()...");
		
		//quit thread
		if(workerHandler != null){
			Looper looper = workerHandler.getLooper();
			if(looper != null) looper.quit();
		}
		
		//
		if (imageFolders != null) imageFolders.release2();

		//
		clearBitmapCache();
		
		//
		super.onDestroy();
	}//onDestroy

	@Override
	public void onPause(){
		DebugLog.verbose("CheckMul", "onPause()...");
		super.onPause();
	}//onPause

	@Override
	public void onResume(){
		DebugLog.verbose("CheckMul", "onResume()...");
		super.onResume();

		if(needsRefresh){
			final SelectedImagesBarFragment selecteImgsBar = getSelectedBar();
			if (selecteImgsBar != null) {
				selecteImgsBar.scheduleUpdate();
			}
		}
	}//onResume

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		DebugLog.verbose("CheckMul", "onRestoreInstanceState()...");
		super.onRestoreInstanceState(savedInstanceState);
	}//onRestoreInstanceState

	@Override
	public void onSaveInstanceState(Bundle outState) {
		DebugLog.verbose("CheckMul", "onSaveInstanceState()...outState = "+outState);
		outState.putStringArrayList("selectedImegePathList", selectedPaths == null ? null : new ArrayList<>(selectedPaths));
		super.onSaveInstanceState(outState);
	}//onSaveInstanceState

	/*******************************************************************************
	 *                      Here comes the others custom methods
	 ******************************************************************************/

	public final SelectedImagesBarFragment getSelectedBar(){
		if(selectedBar == null){
			Fragment frag = getSupportFragmentManager().findFragmentByTag("SelectedImgsBarTag");
			if(frag != null && SelectedImagesBarFragment.class.isInstance(frag)){
				selectedBar = (SelectedImagesBarFragment ) frag;
			}
		}

		return selectedBar;
	}//getSelectedBar : sfragment/selectedBar

	/**
	 * Callback triggered by the image grid fragment when an image is selected.
	 * @param position The position in the current folder's image list.
	 */
	@Override
	public final void onImageClick(int position) {
		// The worker checks the count again under the lock, since several clicks can be queued
		// before any of them is applied.
		if(getImageCount() == getMaxSelectedCount()){
			String title = resources.getString(R.string.dialog_title__max_selected_number_warning);
			String message = resources.getString(R.string.dialog_message__max_selected_number_warning);
			showMessageDialog(title, message);
		}else{
			// folderImages is indexed by grid position, so it must be the list the grid was built
			// from.
			workerHandler.sendMessage(Message.obtain(workerHandler, WHAT_2, folderImages.get(position)));
		}
	}//onImageClick : sfragment/gridFrag

	@Override
	public final int getFolderCount() {
		if(imageFolders != null){
			return imageFolders.getFolderCount();
		}else{
			return 0;
		}
	}//getFolderCount : sfragment/flistFrag

	@Override
	public final ImageFolderSet getFolderSet(int position) {
		if(imageFolders != null){
			return imageFolders.getFolder(position);
		}else{
			return null;
		}
	}//getFolderSet : sfragment/flistFrag

	@Override
	public final void onFolderClicked(int position) {
		ImageFolderSet temp = imageFolders.getFolder(position);
		if (temp != null) {
			currentFolderPath = temp.getFolderPath();
			currentFolder = new File(currentFolderPath);

			//
			showDialogFragment2(new Dialogs.LoadingDialogFragment());
			workerHandler.sendMessage(Message.obtain(workerHandler, WHAT_0));
		}
	}//onFolderClicked : sfragment/flistFrag

	@Override
	public final int getCount2() {
		if(folderImages != null){
			return folderImages.size();
		}else{
			return 0;
		}
	}//getCount2 : sfragment/gridFrag

	@Override
	public final String getPath(int index) {
		if(folderImages != null){
			return folderImages.get(index);
		}else{
			// An empty path is returned when no folder has been listed.
			return "";
		}
	}//getPath : sfragment/gridFrag

	@Override
	public final Bitmap getBitmap(int position){
		Bitmap result = null;
		synchronized(lock) {
			// An index outside the selection yields null rather than an exception.
			if(position >= 0 && position < selectedPaths.size()){
				String key = selectedPaths.get(position);
				result = bitmapCache.get(key);
			}
		}
		return result;
	}//getBitmap : sfragment/selectedBar

	@Override
	public final int getImageCount(){
		synchronized(lock) {
			return selectedPaths == null ? 0 : selectedPaths.size();
		}
	}//getImageCount : sfragment/selectedBar

	/**
	 * implement {@link ImageFolderManager.ImageFolderListener}
	 * <p>Inflates the view stub through the UI handler.</p>
	 */
	@Override
	public final void onDataLoaded(){
		// Called by ImageFolderManager. The UI handler inflates the stub on the main thread.
		uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_0));
	}//onDataLoaded

	/**
	 * For release memories
	 *
	 * @see #onDestroy()
	 * @see #onSelectionChanged()
	 */
	private void clearBitmapCache() {
		// Java locks are reentrant, so WHAT_4 may call this while already holding lock.
		synchronized (lock) {
			if (selectedPaths != null) {
				if (bitmapCache != null) {
					Bitmap bm;
					for (String path : selectedPaths) {
						// remove takes each bitmap out of the map, so a path selected twice has
						// its bitmap recycled only once.
						bm = bitmapCache.remove(path);
						if (bm != null && !bm.isRecycled()) {
							bm.recycle();
						}
					}//for
					bitmapCache.clear();
				}//if (bitmapCache != null)
				// The selection is cleared along with the cache.
				selectedPaths.clear();
			}//if (selectedPaths != null)
		}//synchronized(lock)
	}//clearBitmapCache

	/**
	 * implement {@link com.fenleza.common.fragment.SelectedImagesBarFragment.SelectedImagesListener}<br>
	 * show removeAll dialog fragment
	 */
	@Override
	public final void onClearRequested() {
		showDialogFragment2(new ConfirmRemoveAllDialogFragment());
	}

	/**
	 * implement {@link com.fenleza.common.fragment.SelectedImagesBarFragment.SelectedImagesListener}
	 * <p>Start the edit activity with the selected Uris.</p>
	 */
	@Override
	public final void onEditRequested(){
		//startActivity to edit
		ImageGridFragment gridFrag = getImgGridFragment();
		if(gridFrag != null){
			// The scroll position is saved before the grid is released; handleEditResult restores
			// the grid.
			gridFrag.saveScrollPosition();
		}

		Intent intent = new Intent(getIntentAction());
		intent.setType("image/*");
		// Paths are turned into file Uris by getSelectedUris.
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedUris());
		startActivityWithAnim(intent, REQUEST_CODE_4);
		
		//
		Fragment frag = getSupportFragmentManager().findFragmentByTag("ImgGridTag");
		if(frag != null){
			ImageGridFragment imgGridFrag = (ImageGridFragment) frag;
			imgGridFrag.releaseGrid();
		}
	}

	/**
	 * implement {@link com.fenleza.common.fragment.SelectedImagesBarFragment.SelectedImagesListener}
	 * <p>Removes the image at index on the worker thread.</p>
	 */
	@Override
	public final void onImageRemoved(int index) {
		// The index is boxed into msg.obj and read back as an Integer in WHAT_3.
		workerHandler.sendMessage(Message.obtain(workerHandler, WHAT_3, index));
	}//onImageRemoved

	/**
	 * implement {@link com.fenleza.common.fragment.SelectedImagesBarFragment.SelectedImagesListener}
	 * <p>Clears the selection and releases its bitmaps on the worker thread.</p>
	 */
	@Override
	public final void onSelectionChanged(){
		workerHandler.sendMessage(Message.obtain(workerHandler, WHAT_4));
	}//onSelectionChanged

	/**
	 * implement {@link ConfirmRemoveAllDialogFragment.ConfirmListener}
	 */
	@Override
	public final void onRemoveAllConfirmed() {
		//notify the selected-images bar
		if (selectedBar != null) {
			selectedBar.mHandler.sendMessage(Message.obtain(selectedBar.mHandler, 1));
		}
	}//onRemoveAllConfirmed

	
	/**
	 * implement {@link DialogLauncher}
	 * <p>Closes the picker for the folder list and hides the image grid.</p>
	 */
	@Override
	public final void show(
			Fragment frag,
			int bannerAdType
	){
		// The folder list closes the whole picker, while the grid is only hidden.
		if(FolderListFragment.class.isInstance(frag)){
			finishPicker();
		}else if(ImageGridFragment.class.isInstance(frag)){
			hideFragment(frag, bannerAdType);
		}
	}

	/**
	 * find the image grid fragment
	 * 
	 * @return the image grid fragment, or null
	 */
	private ImageGridFragment getImgGridFragment(){
		Fragment imgGridF = getSupportFragmentManager().findFragmentByTag("ImgGridTag");
		if(imgGridF != null){
			if(ImageGridFragment.class.isInstance(imgGridF)){
				return (ImageGridFragment ) imgGridF;
			}
		}

		return null;
	}//getImgGridFragment

	/*******************************************************************************
	 *                   to support reacting edit-methods' requests
	 ******************************************************************************/

	/**
	 * Handles the Intent returned by the edit activity: restores the grid,
	 * updates the pro state and replaces the selection with the returned Uris.
	 */
	protected final void handleEditResult(final Intent intent) {
		// The grid released in onEditRequested is restored whether or not a result came back.
		final Fragment gridFrag = getSupportFragmentManager().findFragmentByTag("ImgGridTag");
		if(gridFrag != null){
			((ImageGridFragment ) gridFrag).restoreGrid();
		}
		//
		if(intent != null){

			showDialogFragment2(new Dialogs.ProcessingDialogFragment());

			//1.
			boolean tempIsPro = intent.getBooleanExtra("CommonExtraName_isPro", isPro);
			// The pro state only goes from false to true; a returned false never clears it.
			if(tempIsPro && !isPro){
				isPro = tempIsPro;
				//FolderListFrag::stopAd
				Fragment flistFrag = getSupportFragmentManager().findFragmentByTag("folderLisr");
				FolderListFragment flist = null;
				if(flistFrag != null){
					if(FolderListFragment.class.isInstance(flistFrag)){
						flist = (FolderListFragment ) flistFrag;
					}
				}
				if(flist != null) {
					flist.stopAd();
				}
				//ImageGridFrag::pauseAd
				ImageGridFragment gridF = getImgGridFragment();
				if(gridF != null){
					gridF.pauseAd();
				}
			}

			//2.
			ArrayList<Uri> selectedImageUriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
			if (selectedImageUriList != null) {
				// The returned Uris replace the selection on the worker thread, and UiHandler
				// WHAT_4 dismisses the processing dialog.
				workerHandler.sendMessage(Message.obtain(workerHandler, WHAT_5, selectedImageUriList));
			}//if (selectedImageUriList != null)
		}//if(intent != null)
	}//handleEditResult

	private static final int WHAT_0 = 0;
	private static final int WHAT_1 = 1;
	private static final int WHAT_2 = 2;
	private static final int WHAT_3 = 3;
	private static final int WHAT_4 = 4;
	private static final int WHAT_5 = 5;

	final class WorkerHandler extends Handler{
		public WorkerHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			// Messages that arrive after finish are dropped.
			if(isFinishing()) return;
			super.handleMessage(msg);
			switch(msg.what){
				// a. list the images of the current folder
				case WHAT_0: {
					//1.
					folderImages = null;
					File[] tempImages = FileUtils.listImageFiles(currentFolder);
					//2.
					if (tempImages != null) {
						folderImages = new ArrayList<>();
						if (tempImages.length > 0) {
							for (File file:tempImages) {
								//
								folderImages.add(file.getPath());
							}
						}
					}//if (tempImages != null)

					// Only a null listing falls back to imageFolders; an empty array gives an
					// empty list.
					folderImages = folderImages != null ? folderImages :
						imageFolders.getImagePaths(currentFolderPath);
					
					// The grid is added on the main thread by UiHandler WHAT_1.
					uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_1));
					break;
				}
				// b.decode existing bitmaps
				case WHAT_1: {
					//o. init
					int maxHeight = (int ) (thumbnailSize * thumbnailSize * 1.5f);
					// maxHeight = thumbnailSize * thumbnailSize * 1.5. For a 100 px thumbnail that
					// is 15000, and maxWidth is 30000.
					int maxWidth = maxHeight * 2;
					if(bitmapCache == null) bitmapCache = new HashMap<>();
					else bitmapCache.clear();
					//a. decode
					for(String key:selectedPaths){
						// A path selected twice is decoded only once.
						if(bitmapCache.get(key) == null){
							Bitmap bm = BitmapDecoder.decodeFileSquare(key, maxWidth, maxHeight, new Matrix());
							if(bm != null){
								synchronized(lock){
									bitmapCache.put(key, bm);
								}
							}
						}
					}//for	
					//b. notify completion
					synchronized(lock){
						// UiHandler WHAT_5 refreshes the bar and closes the loading dialog.
						uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_5));
					}//synchronized(lock)
					break;
				}//do in worker thread to generate existing bitmaps
				case WHAT_2: {
					if (msg.obj != null) {
						//a. init
						String selectedImgPath = (String ) msg.obj;
						boolean decode2 = false;
						int maxHeight = (int ) (thumbnailSize * thumbnailSize * 1.5f);
						int maxWidth = maxHeight * 2;

						//b. notify OR decode
						synchronized(lock) {
							if (selectedPaths != null) {
								// Past the limit the click is ignored.
								if (selectedPaths.size() < getMaxSelectedCount()) {
									// A cached bitmap is reused: the path is added again without
									// decoding. A path can therefore appear more than once in the
									// selection, with all its entries sharing one bitmap.
									Bitmap bm = bitmapCache.get(selectedImgPath);
									//decode from disk, if bm == null
									if(bm == null){
										decode2 = true;
									}else{
										selectedPaths.add(selectedImgPath);
										uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_2));
									}
								}
							}	
						}//synchronized(lock)
						//decode in background thread
						if(decode2){
							// Decoding happens outside the lock so UI reads of the cache are not
							// held up. A failed decode adds nothing.
							Bitmap bm = BitmapDecoder.decodeFileSquare(selectedImgPath, maxWidth, maxHeight, new Matrix());
							//store && notify ui-task
							if(bm != null){
								synchronized(lock){
									selectedPaths.add(selectedImgPath);
									bitmapCache.put(selectedImgPath, bm);
									uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_2));	
									
								}
							}
						}
					}		
					break;
				}// c.
				case WHAT_3: {
					synchronized(lock) {
						//1. get the removal/path
						int removeIndex = (Integer ) msg.obj;
						String removalPath = null;
						// An out-of-range index removes nothing but still refreshes the bar.
						if (removeIndex >= 0 && removeIndex < selectedPaths.size()) {
							removalPath = new String(selectedPaths.remove(removeIndex));
							//2. recycle the bm only if the path
							//   is no longer selected
							if (!selectedPaths.contains(removalPath)){
								Bitmap bm = bitmapCache.remove(removalPath);
								if (bm != null && !bm.isRecycled()) {
									bm.recycle();
								}
							}
						}
						uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_3));
					}//synchronized(lock)

					break;
				}// d.
				case WHAT_4: {
					synchronized(lock) {
						clearBitmapCache();
						uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_3));
					}//synchronized(lock)
					break;
				}//e.
				case WHAT_5: {
					/*
					 * This step uses more memory temporarily: bitmaps of images that
					 * are no longer selected stay in the cache until they are removed below.
					 */
					ArrayList<Uri> selectedImageUriList = (ArrayList<Uri> ) msg.obj;
					//a. update cache
					//a.1. url strings
					ArrayList<String> selectedImgPathList = new ArrayList<String>();
					// An empty list leaves the selection empty and drops every old entry from the
					// cache.
					if (selectedImageUriList.size() > 0) {
						for (int i = 0; i < selectedImageUriList.size(); i++) {
							Uri imgUri = selectedImageUriList.get(i);
							String pathTemp = UriHelper.getFilePath(context, imgUri);
							selectedImgPathList.add(pathTemp);
						}
						//a.2. decode to cache
						Bitmap bm;
						int maxHeight = (int ) (thumbnailSize * thumbnailSize * 1.5f);
						int maxWidth = maxHeight * 2;
						Matrix matrix = new Matrix();
						for(String temp:selectedImgPathList){
							//a.2.1. check existence
							synchronized (lock) {
								// Bitmaps already cached from the old selection are reused.
								bm = bitmapCache.get(temp);
							}
							//a.2.2. decode to cache
							if(bm == null){
								synchronized (lock) {
									bitmapCache.put(temp, BitmapDecoder.decodeFileSquare(temp, maxWidth, maxHeight, matrix));
								}
							}
						}
					}
					//b. keep the diff bms before update the internal paths
					ArrayList<String> toBeRemoved = selectedPaths;
					//c. update the paths, remove unused bm
					selectedPaths = selectedImgPathList;
					// Entries for paths no longer selected are removed only after the new list is
					// in place.
					synchronized(lock) {
						for(String s:toBeRemoved){
							if(!selectedPaths.contains(s)){
								bitmapCache.remove(s);
							}
						}
					}//synchronized(lock)
					//d. update ui
					uiHandler.sendMessage(Message.obtain(uiHandler, WHAT_4));

					break;
				}
			}//switch
		}//handleMessage
	}//inner class

	final static class UiHandler extends Handler{
		/**
		 * Static, with an explicit activity reference; messages are ignored once the activity is
		 * finishing.
		 */
		private BaseImagePickerActivity activity = null;
		public UiHandler(BaseImagePickerActivity pickerActivity){
			activity = pickerActivity;
		}

		@Override
		public final void handleMessage(Message msg) {
			if(activity.isFinishing()) return;
			switch(msg.what){
				// a. show views/fragments
				case WHAT_0: {
					activity.stubView.inflate();
					break;
				}
				// b. show the image grid of the current folder
				case WHAT_1: {
					// Closes the loading dialog shown by onFolderClicked.
					activity.dismissBaseDialog();
					activity.addFragmentWithAnim(
						ImageGridFragment.newInstance(activity.currentFolder.getName(), activity.currentFolder.getPath(), activity.isPro)
						, R.id.img_grid_container
						, "ImgGridTag"
						, 100
					);
					break;
				}
				// image added
				case WHAT_2: {
					SelectedImagesBarFragment barFrag = activity.getSelectedBar();
					if (barFrag != null) {
						//update selectedBarFragment
						barFrag.scheduleUpdate();
					}
					break;
				}
				// image(s) removed
				case WHAT_3: {
					SelectedImagesBarFragment barFrag = activity.getSelectedBar();
					if (barFrag != null) {
						//update selectedBarFragment
						barFrag.scheduleUpdate();
					}
					break;
				}
				// selection replaced by the returned Uris
				case WHAT_4: {
					SelectedImagesBarFragment barFrag = activity.getSelectedBar();
					if (barFrag != null) {
						//update selectedBarFragment
						barFrag.scheduleUpdate();
					}
					activity.dismissBaseDialog();
					break;
				}
				// existing selection decoded
				case WHAT_5: {
					SelectedImagesBarFragment barFrag = activity.getSelectedBar();
					if (barFrag != null) {
						//update selectedBarFragment
						barFrag.scheduleUpdate();
					}
					// Closes the loading dialog that stayed up while the existing selection was
					// decoded.
					activity.dismissDialog();
					break;
				}
			}//switch
			
			super.handleMessage(msg);
		}//handleMessage
	}//inner class

	/**
	 * Dismisses the dialog with the base class implementation, skipping overrides.
	 */
	private void dismissBaseDialog() {
		super.dismissDialog();
	}

	private ArrayList<Uri> getSelectedUris(){
		// Each path becomes a file Uri, in selection order.
		int imgCount = selectedPaths.size();
		ArrayList<Uri> uriList = new ArrayList<>();
		File tempFile;
		for(int i = 0; i < imgCount; i++){
			tempFile = new File(selectedPaths.get(i));
			uriList.add(Uri.fromFile(tempFile));
		}
		return uriList;
	}

	/********************************************************************************
	 *                      to support subclasses' operations
	 ********************************************************************************/
	protected final ArrayList<String> getSelectedPaths(){
		// Returns a copy, so callers cannot change the selection through it.
		ArrayList<String> result = new ArrayList<>();
		for(String s:selectedPaths){
			result.add(new String(s));
		}
		return result;
	}//getSelectedPaths

	private void finishPicker(){
		// onBeforeExit runs before the exit animation starts.
		onBeforeExit();
		finishWithAnim(500, 200);
	}//finishPicker

	@Override
	protected final DialogFragment createDialog(int id) {
		return null;
	}//
}//class
