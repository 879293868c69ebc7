/*
 * Reads image file paths from MediaStore's external images table and groups them by parent
 * directory, in one reference-counted instance shared by callers. acquire sets the context when
 * refCount is 0. setListener starts a background load when no folders are loaded yet and then
 * calls onDataLoaded. The getters read the result, and release2 drops the data when the last
 * reference goes. Every read and write of the folder list, the image map and the listener happens
 * under the class monitor, which is the same lock acquire uses.
 */
package com.fenleza.common.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.ImageFolderSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ImageFolderManager {
	//objects for safe singleton
	private static volatile ImageFolderManager instance = null;

	private ImageFolderManager() {}

	//data
	private Context context = null;
	private int refCount = 0;
	private ArrayList<ImageFolderSet> folders = null;
	/**
	 * Maps each folder path in folders to its image paths, and each entry is created together with
	 * its folder entry.
	 */
	private HashMap<String, ArrayList<String>> folderImages = null;//<imageFolderPath, imagePaths>

	private ImageFolderListener listener = null;//can be null

	public static ImageFolderManager acquire(Context context) {
		DebugLog.verbose("CheckSingleton", "ImgDataManager.getInstance()...sManager = "+instance);
		if (instance == null) {
			synchronized (ImageFolderManager.class) {
				if (instance == null) {
					instance = new ImageFolderManager();

				}
			}
		}
		ImageFolderManager manager = instance;
		synchronized (ImageFolderManager.class) {
			DebugLog.verbose("CheckSingleton", "mRefCount = "+manager.refCount);
			// Only the first reference after a full release replaces the context and clears the
			// data, so the next setListener triggers a fresh load.
			if (manager.refCount == 0) {
				try {
					manager.context = context.createPackageContext(context.getApplicationInfo().packageName, Context.CONTEXT_INCLUDE_CODE);
				} catch (Exception e) {
					manager.context = context.getApplicationContext();
				}

				manager.folders = null;
				manager.folderImages = null;
			}
			manager.refCount++;
		}

		return instance;
	}

	public interface ImageFolderListener {
		void onDataLoaded();
	}

	public final void setListener(ImageFolderListener listener) {
		synchronized (ImageFolderManager.class) {
			this.listener = listener;
			if (folders == null) {
				// The query runs on a new thread. After loading, onDataLoaded is called from that
				// thread under the class lock, using whichever listener is set at that moment, so
				// a listener set to null by then gets no callback.
				new Thread(new Runnable() {
					@Override
					public void run() {
						loadFolders(context);
						synchronized (ImageFolderManager.class) {
							if (ImageFolderManager.this.listener != null) {
								ImageFolderManager.this.listener.onDataLoaded();
							}
						}
					}
				}).start();
			} else {
				// When the data is already loaded, the callback runs at once on the caller's
				// thread.
				if (ImageFolderManager.this.listener != null) {
					ImageFolderManager.this.listener.onDataLoaded();
				}
			}
		}
	}

	//methods work with application context
	public final int getFolderCount() {
		synchronized (ImageFolderManager.class) {
			if (folders != null) {
				return folders.size();
			} else {
				// -1 means not loaded yet or already released, which differs from 0 after a load
				// that found no images.
				return -1;
			}
		}
	}

	public final ImageFolderSet getFolder(int position) {
		synchronized (ImageFolderManager.class) {
			return folders.get(position);
		}
	}

	public final ArrayList<String> getImagePaths(String folderPath) {
		synchronized (ImageFolderManager.class) {
			return folderImages.get(folderPath);
		}
	}

	public final void release2() {
		DebugLog.verbose("CheckSingleton", "release2()... mRefCount = "+refCount);

		synchronized (ImageFolderManager.class) {
			refCount--;

			// Nulling rather than only clearing makes a later setListener load again.
			if(refCount == 0) {
				if (folders != null) {
					folders.clear();
					folders = null;
				}
				if (folderImages != null) {
					folderImages.clear();
					folderImages = null;
				}
			}
		}

		DebugLog.verbose("ImgMng", "release()...end!! mRefCount = "+refCount);
	}

	private void loadFolders(final Context context) {
		ContentResolver cr = context.getContentResolver();
		String[] projection = { MediaStore.Images.Media.DATA };
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		// The query and cursor reading happen outside the lock so getters aren't blocked during
		// I/O, and the results are swapped in under the lock below.
		Cursor cursor = cr.query(images, projection, null, null, null);
		DebugLog.verbose("CheckQuery", "cursor = "+cursor);

		ArrayList<String> dataList = new ArrayList<>();//Data Store

		if( cursor != null ) {
			DebugLog.verbose("CheckQuery", "cursor.getCount() = "+cursor.getCount());

			if (cursor.getCount() != 0) {
				try{
					while( cursor.moveToNext() ) {
						String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						dataList.add(imgPath);
					}
				} catch (Exception e) {
					// A failure partway through keeps the paths read so far.
					DebugLog.verbose("CheckQuery", "e = "+e);
				}
			}

			cursor.close();
		}

		DebugLog.verbose("CheckQuery", "dataList.size() = "+dataList.size()
				+", dataList = "+dataList);

		synchronized (ImageFolderManager.class) {
			ArrayList<String> mImageFolderPaths = new ArrayList<>();
			this.folders = this.folders != null ? this.folders : new ArrayList<>();
			this.folders.clear();
			this.folderImages = this.folderImages != null ? this.folderImages : new HashMap<String, ArrayList<String>>();
			this.folderImages.clear();

			if( dataList.size() > 0 ) {
				int pos;
				// Walking backwards makes each folder's third ImageFolderSet argument its last
				// path in cursor order and reverses its list. Rows /p/x/1.jpg, /p/y/2.jpg and
				// /p/x/3.jpg give folder x with 3.jpg then 1.jpg, and folder y with 2.jpg.
				for( pos= dataList.size() -1; pos >=0; pos--) {
					String filePath = dataList.get(pos);
					if(filePath != null) {
						File file = new File(filePath);
						File parentFile = file.getParentFile();
						// Paths whose parent isn't an existing directory are dropped.
						if (parentFile != null && parentFile.isDirectory()) {
							String fileFolderPath = parentFile.getPath();
							if (!mImageFolderPaths.contains(fileFolderPath)) {//Adding folder paths and new folder information
								String fileFolderName = parentFile.getName();
								ImageFolderSet imageFolderSet = new ImageFolderSet(fileFolderName, fileFolderPath, filePath);
								mImageFolderPaths.add(fileFolderPath);
								folders.add(imageFolderSet);
								folderImages.put(fileFolderPath, new ArrayList<String>());
							}

							ArrayList<String> list = folderImages.get( fileFolderPath );
							list.add(filePath);
						}
					}
				}

				int folderCount = folders.size();
				// Folders end up ordered by ImageFolderSet.NAME_COMPARATOR rather than in the
				// order they were found.
				if (folderCount > 1) {
					Collections.sort(folders, ImageFolderSet.NAME_COMPARATOR); //Sort
				}
			}
		}
	}
}
