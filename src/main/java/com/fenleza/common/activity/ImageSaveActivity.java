/*
 * Saves the bitmap a subclass builds in prepareImage to the folder held by the shared
 * SaveDirManager, as JPEG or PNG according to format. saveImage picks the target: a DocumentFile
 * in the chosen tree on API 21 and up when one is set, or a plain File otherwise. Both paths go
 * through writeImage, which compresses, closes the stream and reports the outcome to saveHandler.
 * The handler dismisses the processing dialog and calls onSaveFinished, adding a toast on failure.
 * onDestroy gives back this activity's share of the SaveDirManager and frees the bitmap.
 */
package com.fenleza.common.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.provider.DocumentFile;
import android.widget.Toast;

import com.fenleza.common.storage.SaveDirManager;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ShareUtils;
import com.fenleza.common.util.Dialogs.NoExternalStorageDialogFragment;
import com.fenleza.common.widget.SelectionHolder;
import com.fenleza.wps.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Base activity that saves a prepared bitmap as an image file
 */
public abstract class ImageSaveActivity extends BillingActivity {
	//data
	protected SaveDirManager storage = null;
	/**
	 * Set by prepareImage; kept after a successful save until the next save or onDestroy, and
	 * recycled and cleared on failure.
	 */
	protected Bitmap bitmap = null;
	
	/**
	 * Filled with share targets only for action 1.
	 */
	private ArrayList<ResolveInfo> resolveInfos = null;
	
	/** the result image format, only support : 0 = jpeg or 1 = png */
	protected int format = 0;
	
	//presenter
	private SelectionHolder loader = null;
	
	//handler
	final class SaveHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			// On failure, the dialog is closed, the subclass finishes up, and then the user is
			// told.
			case MSG_SAVE_FAILED:
				dismissDialog();
				onSaveFinished();
				showToast(R.string.warning_toast__fail_to_save_image, Toast.LENGTH_SHORT);
				break;
			case MSG_SAVE_SUCC:
				dismissDialog();
				onSaveFinished();
				break;
			case MSG_SAVE_SUCC_AND_CHOOSE_ACTION:
				dismissDialog();
				Object savedUri = msg.obj;
				break;
			case MSG_SAVE_SUCC_AND_CHOOSE_ACTION_FOR_TIMESTAMP:
				dismissDialog();
				Object imageUri = msg.obj;
				break;
			// showDialogFragment2 replaces whatever sits in the dialog slot, so this dialog takes
			// the place of any processing dialog without a separate dismiss.
			case MSG_NO_EXTERNAL_STORAGE:
				showDialogFragment2(new NoExternalStorageDialogFragment());
				onSaveFinished();
				break;
			}
		}
	}
	private SaveHandler saveHandler = null;
	
	private static final int MSG_SAVE_FAILED = 200;
	private static final int MSG_SAVE_SUCC = 101;
	private static final int MSG_SAVE_SUCC_AND_CHOOSE_ACTION = 102;
	private static final int MSG_SAVE_SUCC_AND_CHOOSE_ACTION_FOR_TIMESTAMP = 103;
	private static final int MSG_NO_EXTERNAL_STORAGE = 100;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		saveHandler = new SaveHandler();
		
		// Acquired once per activity; onDestroy undoes it by lowering refCount.
		storage = SaveDirManager.acquire(context, getFolderName());
		
		loader = null;
	}
	
	@Override
	public void onDestroy() {
		if (storage != null) {
			// The lock and count are shared by every activity holding the manager. Only the last
			// release clears the shared prefs, the folders and the save path.
			synchronized (SaveDirManager.class) {
				storage.refCount--;
				if (storage.refCount == 0) {
					storage.prefs = null;
					storage.saveDirDocFile = null;
					storage.saveDirFile = null;
					SaveDirManager.saveDirPath = "";
				}
			}
		}
		if (loader != null) {
			if (loader.state != null && loader.state.holderCache != null) {
				loader.state.holderCache.clear();
			}
		}
		
		recycleBitmap();
		
		super.onDestroy();
	}
	
	//getter
	public abstract String getFolderName();
	
	//setter & adjuster
	/** 
	 * @param action 0 = save only, 1 = save and collect share targets, 2 = save and pass the uri on.
	 */
	public final void saveImage(int action) {
		String baseFileName = getBaseFileName();
		
		// The DocumentFile path needs API 21 and a tree folder; otherwise the plain File path is
		// used, even on newer devices.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && storage.saveDirDocFile != null) {
			DebugLog.info("CheckSave", "sdk >= 21");
			
			String mimeType = null;
			switch (format) {
			case 0:
				mimeType = "image/jpeg";
				break;
			case 1:
				mimeType = "image/png";
				break;
			default:
				mimeType = "image/*";
			}
			
			DocumentFile outputDocFile = storage.saveDirDocFile.createFile(mimeType, baseFileName);
			DebugLog.info("CheckSave", "outputDocFile = " + outputDocFile);
			
			if (outputDocFile != null) {
				try {
					writeImage(new BufferedOutputStream(getContentResolver().openOutputStream(outputDocFile.getUri())), action, outputDocFile.getUri());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_FAILED));
				}
			} else {
				saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_FAILED));
				return;
			}
		} else {
			DebugLog.info("CheckSave", "case for the selected folder is in the internal storage");
			
			//make sure the save folder exists as a directory
			if (storage.saveDirFile.exists() && storage.saveDirFile.isFile()) {
				storage.saveDirFile.delete();
			}
			if (!storage.saveDirFile.exists()) {
				storage.saveDirFile.mkdirs();
			}
			// Formats other than 1 get ".jpeg"; for example, format 1 with base name "pic" writes
			// "pic.png".
			String extension = ".jpeg";
			if (format == 0) {
				extension = ".jpeg";
			} else if (format == 1) {
				extension = ".png";
			}
			
			File output = new File(storage.saveDirFile.getPath(), baseFileName + extension);
			try {
				// This file uri is what the scanner broadcast and the success messages carry.
				writeImage(new BufferedOutputStream(new FileOutputStream(output)), action, Uri.parse("file://" + output.getAbsolutePath()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_FAILED));
			}
		}
	}
	
	/**
	 * Runs on the caller's thread and takes ownership of os, closing it on every path. The
	 * outcome goes to saveHandler.
	 */
	private void writeImage(OutputStream os, int action, Uri outputUri) {
		// The old bitmap is freed before prepareImage sets a new one, so only one is held.
		recycleBitmap();
		prepareImage();
		
		if (bitmap != null && bitmap.isRecycled() == false) {
			boolean isSaveSucc = false;
			switch (format) {
			// A format other than 0 or 1 compresses nothing and is handled as a failure.
			case 0:	isSaveSucc = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);break;
			case 1:isSaveSucc = this.bitmap.compress(Bitmap.CompressFormat.PNG,  100, os);break;
			}//switch-(format)
			
			// The stream is closed before the scanner broadcast so that the file is complete when
			// scanned; close errors are only printed.
			try {os.close();} catch (IOException e) {e.printStackTrace();}
			
			if (isSaveSucc) {
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputUri));
				
				switch (action) {
				case 0:
					saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_SUCC));
					break;
				case 1:
					resolveInfos = ShareUtils.getShareTargets(context);
					saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_SUCC_AND_CHOOSE_ACTION, outputUri));
					break;
				case 2:
					saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_SUCC_AND_CHOOSE_ACTION_FOR_TIMESTAMP, outputUri));
					break;
				}//switch(action)
			} else {
				this.bitmap.recycle();
				this.bitmap = null;
				saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_FAILED));
			}
		} else {
			// With no usable bitmap, the stream is still closed and the save is reported as
			// failed.
			try {os.close();} catch (IOException e) {e.printStackTrace();}
			this.bitmap = null;
			saveHandler.sendMessage(Message.obtain(saveHandler, MSG_SAVE_FAILED));
		}
	}
	
	protected final void recycleBitmap() {
		// Can be called repeatedly; a null or already recycled bitmap is just cleared.
		if (bitmap != null && bitmap.isRecycled() == false) {
			bitmap.recycle();
		}
		bitmap = null;
	}
	
	//abstract setter->
	/** Sets the field : bitmap */
	protected abstract void prepareImage();
	protected abstract String getBaseFileName();
	protected abstract void onSaveFinished();
}
