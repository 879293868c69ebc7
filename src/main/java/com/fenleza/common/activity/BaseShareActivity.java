package com.fenleza.common.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;

import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.common.storage.IconSizeConfig;
import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.util.BitmapDecoder;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.Dialogs;
import com.fenleza.common.util.StoreLauncher;
import com.fenleza.common.util.UriHelper;
import com.fenleza.wps.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for:
 * <ul>
 * <li>import the image(s) passed with {@link Intent#EXTRA_STREAM}</li>
 * <li>implement {@link com.fenleza.common.util.Dialogs.AppTooOldDialogFragment.AppTooOldListener}</li>
 * <li>set the toast offset above the footer bar and the banner</li>
 * </ul>
 */
public abstract class BaseShareActivity extends ImageSaveActivity implements ImageLoadQueue.LoadCallback
	, Dialogs.AppTooOldDialogFragment.AppTooOldListener {

	/**
	 * Filled on the decoding thread from the memory class, and null until decoding starts.
	 */
	protected IconSizeConfig memoryInfo = null;
	/**
	 * Created in onCreate from the EXTRA_STREAM Uris; after decoding, its paths hold only the Uris
	 * that decoded.
	 */
	protected ImageLoadQueue bitmapLoader = null;

	protected abstract void setupViews();
	protected void setupListeners() {}
	protected abstract void setupAdapter();
	protected abstract void setupDialogs();
	protected abstract void setupFooter();
	protected abstract boolean isProVersion();
	protected abstract void onBeforeDecode();
	protected abstract void onDecodeStart();
	protected abstract void decodeInBackground();
	protected abstract void onDecodeFinished();
	protected abstract void releaseResources();

	/**
	 * These variables and method {@link #onWindowFocusChanged(boolean)}
	 * are used for checking the storage permission
	 */
	private boolean storageGranted = false;
	/**
	 * Request code matched in onRequestPermissionsResult.
	 */
	private static final int REQUEST_CODE_2 = 100;
	/**
	 * Created in onCreate on the main thread, so its messages run there even when sent from worker
	 * threads.
	 */
	private ResultHandler resultHandler = null;
	/**
	 * MSG_START_DECODE starts decodeInBackground and MSG_DECODE_FINISHED reports that it has finished.
	 */
	private static final int MSG_START_DECODE = 100;
	private static final int MSG_DECODE_FINISHED = 101;
	/**
	 * Keeps the too-old dialog from being added again each time the window regains focus.
	 */
	private boolean fragmentShown = false;
	/**
	 * Set in onDestroy; checked under the loader lock and in the handler.
	 */
	private volatile boolean destroyed = false;

	/** implement {@link com.fenleza.common.util.Dialogs.AppTooOldDialogFragment.AppTooOldListener} */
	@Override
	public final void onUpdateClicked() {
		// launch default app-store to view this app-page
		StoreLauncher.AppStoreLinks.openAppPage(this, getPackageName());
		finish();
	}

	/** implement {@link com.fenleza.common.util.Dialogs.AppTooOldDialogFragment.AppTooOldListener} */
	@Override
	public final void onCancelClicked() {
		// Cancelling also closes the activity, so nothing is decoded in this case.
		finish();
	}

	//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		DebugLog.verbose("CheckFragmentLifeCycle", "Activity.onCreate()...");
		DebugLog.verbose("CheckIab", "Activity.onCreate()...");
		super.onCreate(null);

		setupViews();
		setupListeners();
		setupAdapter();
		setupDialogs();
		setupFooter();

		//init params - storageGranted
		resultHandler = new ResultHandler();
		Intent intent = getIntent();
		// The extra may be absent, and ImageLoadQueue then receives null.
		ArrayList<Uri> selectedImageUriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		bitmapLoader = new ImageLoadQueue(context, selectedImageUriList);
		storageGranted = false;

		//init params - toastYOffset
		toastYOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height) + BannerAdLoader.getBannerHeightPx(resources)
				+ resources.getDimensionPixelSize(R.dimen.toast_y_offset);
	}//onCreate

	@Override
	public void onResume() {
		DebugLog.verbose("CheckFragmentLifeCycle", "Activity.onResume()...");
		super.onResume();
	}//onResume

	@Override
	public void onPause() {
		DebugLog.verbose("CheckFragmentLifeCycle", "Activity.onPause()...");
		super.onPause();
	}//onPause

	/**
	 * Shows the app-too-old dialog, or checks WRITE_EXTERNAL_STORAGE and
	 * starts decoding the shared images once it is granted.
	 *
	 * @see #onRequestPermissionsResult(int, String[], int[])
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		DebugLog.verbose("CheckFragmentLifeCycle", "Activity.onWindowFocusChanged()...");
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			// When isProVersion() is true, only the too-old dialog is shown and nothing is
			// decoded. Both of its buttons finish the activity.
			if (isProVersion()) {
				if (!fragmentShown) {
					fragmentShown = true;
					showDialogFragment2(new Dialogs.AppTooOldDialogFragment());
				}
				return;
			}
			// The permission dialog takes focus. When it closes this runs again and, if the
			// permission was granted, takes the else branch.
			if (!storageGranted) {
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					// Asked only once; a denial is answered by finish() in
					// onRequestPermissionsResult.
					if (!permissionRequested) {
						permissionRequested = true;
						ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_2);
					}
				} else {
					//set the flag
					storageGranted = true;

					// storageGranted is set first, so a later focus change cannot start a second
					// decoding thread. This dialog is dismissed only when MSG_DECODE_FINISHED arrives.
					showDialogFragment2(new Dialogs.ProcessingDialogFragment());
					new Thread(new Runnable() {
						@Override
						public final void run(){
							int memoryClass = ((ActivityManager ) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
							IconSizeConfig info = new IconSizeConfig();
							info.size = memoryClass;
							memoryInfo = info;
							//decode size derived from the memory class
							int maxHeight = (int ) (memoryInfo.size * 0.025f * 1024 * 256);

							// maxHeight = memoryClass * 0.025 * 1024 * 256. For a memory class of
							// 64 that is 419430, and maxWidth is four times it, 1677720.
							ImageLoadQueue loader = bitmapLoader;
							loader.listener = BaseShareActivity.this;
							loader.maxHeight = maxHeight;
							loader.maxWidth = maxHeight * 4;
							if (loader.uriStrings.size() > 0) {
								Context loaderContext = loader.context;
								ArrayList<String> paths = loader.uriStrings;
								HashMap<String, Bitmap> bitmaps = loader.bitmapCache;
								int maxWidth = loader.maxWidth;
								int decodeHeight = loader.maxHeight;
								DebugLog.verbose("CheckPath", "ImageDecodeUtils.decodeImages()...");
								int size = paths.size();
								Matrix matrix = new Matrix();
								ArrayList<String> decodedPaths = new ArrayList<>();
								for (int i = 0; i < size; i++) {
									String path;
									boolean cached;
									synchronized (loader.lock) {
										if (destroyed) {
											break;
										}
										path = paths.get(i);
										cached = bitmaps.containsKey(path);
									}
									// A path already in bitmaps is kept without being decoded
									// again.
									if (cached) {
										decodedPaths.add(path);
									} else {
										Uri uri = Uri.parse(path);
										String filePath = UriHelper.getFilePath(loaderContext, uri);
										Bitmap bitmap;
										// Uris that resolve to a file path are decoded from the
										// file; the others are decoded through the Uri.
										if (filePath != null) {
											bitmap = BitmapDecoder.decodeFile(filePath, maxWidth, decodeHeight, matrix);
										} else {
											bitmap = BitmapDecoder.decodeUri(loaderContext, uri, maxWidth, decodeHeight, new Matrix());
										}
										// A failed decode drops the path from the list.
										if (bitmap != null) {
											synchronized (loader.lock) {
												if (destroyed) {
													bitmap.recycle();
												} else {
													decodedPaths.add(path);
													bitmaps.put(path, bitmap);
												}
											}
										}
									}
								}
								//keep only the paths that could be decoded
								synchronized (loader.lock) {
									if (!destroyed) {
										paths.clear();
										// Surviving paths keep their original order.
										for (int i = 0; i < decodedPaths.size(); i++) {
											paths.add(new String(decodedPaths.get(i)));
										}
									}
								}
							}
							// onListChanged runs on this thread, not the main thread, so
							// onBeforeDecode must not touch views.
							if (loader.listener != null) {
								loader.listener.onListChanged();
							}
						}
					}).start();
				}
			}
		}//if has focus
	}//onWindowFocusChanged

	/**
	 * For permissionRequested in {@link #onWindowFocusChanged(boolean)}
	 */
	private boolean permissionRequested = false;

	/**
	 * Close this activity if the storage permission is not granted.
	 *
	 * @see #onWindowFocusChanged(boolean)
	 */
	@Override
	public void onRequestPermissionsResult(int requestSourceCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestSourceCode, permissions, grantResults);
		switch (requestSourceCode) {

			//storage permission
			case REQUEST_CODE_2: {
				// An empty result, as when the request is interrupted, counts as a denial.
				if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
					finish();
			}//storage permission

		}//switch
	}//onRequestPermissionsResult

	/**
	 * implement {@link com.fenleza.common.storage.ImageLoadQueue.LoadCallback}
	 * when the shared images have been decoded
	 * 1. get the data
	 * 2. send message to start files/bitmap decoding
	 *
	 * @see com.fenleza.common.storage.ImageLoadQueue
	 */
	@Override
	public final void onListChanged(){
		//1. get the data
		onBeforeDecode();

		//2. send message to start files/bitmap decoding
		resultHandler.sendMessage(Message.obtain(resultHandler, MSG_START_DECODE));
	}//onListChanged

	//
	@Override
	public void onDestroy() {
		DebugLog.verbose("CheckFragmentLifeCycle", "Activity.onDestroy()...");
		DebugLog.verbose("CheckIab", "Activity.onDestroy()...");

		destroyed = true;

		//release Resources
		releaseResources();

		// Subclass resources are released before the shared bitmaps are recycled.
		ImageLoadQueue loader = bitmapLoader;
		if(loader != null){
			//recycle the decoded bitmaps
			synchronized (loader.lock) {
				if (loader.bitmapCache != null && loader.bitmapCache.size() > 0) {
					// The values are copied to an array before recycling, and the map is cleared
					// afterwards so no recycled bitmap stays reachable through it.
					Bitmap[] bitmaps = loader.bitmapCache.values().toArray(new Bitmap[0]);
					for (int i = 0; i < bitmaps.length; i++) {
						if (bitmaps[i] != null) {
							bitmaps[i].recycle();
						}
					}
					loader.bitmapCache.clear();
				}
			}
			synchronized (loader.lock) {
				loader.uriStrings.clear();
			}
		}

		super.onDestroy();
	}//onDestroy

	final class ResultHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (destroyed) {
				return;
			}
			switch (msg.what) {

				//decode ui thumbnails
				case MSG_START_DECODE: {
					onDecodeStart();

					// decodeInBackground runs off the main thread; MSG_DECODE_FINISHED brings control back to
					// the handler's thread.
					new Thread(new Runnable() {
						@Override
						public final void run(){
							decodeInBackground();

							resultHandler.sendMessage(Message.obtain(resultHandler, MSG_DECODE_FINISHED));
						}
					}).start();

					break;
				}//decode ui thumbnails

				//decode-inBackground finished
				case MSG_DECODE_FINISHED: {
					// The processing dialog is dismissed before onDecodeFinished runs.
					dismissDialog();

					onDecodeFinished();
					break;
				}//decode-inBackground finished

			}//switch
		}//handleMessage
	}//inner class ResultHandler

}//class
