/*
 * Keeps an ordered list of image URI strings and a bitmap cache keyed by the same strings, both
 * guarded by lock. ImgWorker and ThumbWorker run on other threads. Each decodes one URI through
 * loadBitmap, which adds the string to the list and the cache on success, and then reports to
 * listener while holding lock. ImgWorker also drops a replaced URI, whose bitmap is recycled once
 * no copy of its string remains in the list.
 */
package com.fenleza.common.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.fenleza.common.util.BitmapDecoder;
import com.fenleza.common.util.UriHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class ImageLoadQueue {

	//interfaces
	public interface LoadCallback {
		void onThumbnailLoaded(String uriString);
		void onImageLoaded(String uriString);
		void onListChanged();
	}

	//data
	public final Object lock = new Object();

	/**
	 * Passed as-is to BitmapDecoder on every decode, and both stay 0 unless set.
	 */
	public int maxHeight = 0;
	public int maxWidth = 0;

	public Context context = null;
	public ArrayList<String> uriStrings = null;
	public HashMap<String, Bitmap> bitmapCache = null;

	public LoadCallback listener = null;

	//methods work with application context
	public ImageLoadQueue(Context context, ArrayList<Uri> imageUris) {
		this.context = context;

		uriStrings = new ArrayList<>();
		bitmapCache = new HashMap<>();

		if(imageUris != null) {
			for(Uri iu : imageUris){
				uriStrings.add(iu.toString());
			}
		}
	}

	//methods work with ImageLoadQueue
	public final String getUriAt(int pos) {
		synchronized (lock) {
			if (uriStrings != null && pos >= 0 && pos < uriStrings.size()) {
				return uriStrings.get(pos);
			} else {
				// Out-of-range positions give an empty string rather than null.
				return "";
			}
		}
	}

	public final int getCount() {
		synchronized (lock) {
			return uriStrings != null ? uriStrings.size() : 0;
		}
	}

	public final Bitmap getBitmap(String uriString) {
		synchronized (lock) {
			return bitmapCache != null ? bitmapCache.get(uriString) : null;
		}
	}

	final boolean loadBitmap(String uriString) {
		// Decoding happens outside lock so other threads can read the queue meanwhile. A file path
		// is used when UriHelper finds one, and the URI otherwise.
		Uri imageUri = Uri.parse(uriString);
		Bitmap bitmap = null;
		String path = UriHelper.getFilePath(context, imageUri);

		if (path != null) {
			bitmap = BitmapDecoder.decodeFile(path, maxWidth, maxHeight, new Matrix());
		} else {
			bitmap = BitmapDecoder.decodeUri(context, imageUri, maxWidth, maxHeight, new Matrix());
		}

		synchronized (lock) {
			if (bitmap != null) {
				// A successful load appends the string even if it is already listed, so the list
				// can hold duplicates, which removeUri takes into account.
				uriStrings.add(uriString);
				bitmapCache.put(uriString, bitmap);
			}
		}

		return bitmap != null;
	}

	public final void addUri(String uriString) {
		synchronized (lock) {
			uriStrings.add(uriString);
		}
	}

	public final void removeUri(String uriString) {
		synchronized (lock) {
			uriStrings.remove(uriString);

			// remove drops one occurrence, and the bitmap is recycled only when none is left. With
			// [a, a], the first removeUri(a) keeps the bitmap and the second recycles it.
			if (!uriStrings.contains(uriString)) {
				Bitmap bitmap = bitmapCache.remove(uriString);
				if(bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	public final int getBitmapCount() {
		synchronized (lock) {
			return bitmapCache != null ? bitmapCache.size() : 0;
		}
	}

	public static final class ImgWorker implements Runnable {
		final ImageLoadQueue queue;
		final String uriString;
		final String uriToRemove;

		public ImgWorker(ImageLoadQueue queue, String uriString, String uriToRemove) {
			super();

			this.queue = queue;
			this.uriString = uriString;
			this.uriToRemove = uriToRemove;
		}

		@Override
		public final void run() {
			boolean isLoaded = queue.loadBitmap(uriString);

			if(isLoaded) {
				// The old URI is removed only once the new bitmap is in, so a failed load leaves
				// the old image in place.
				queue.removeUri(uriToRemove);
			}

			synchronized (queue.lock) {
				// The callback runs on the worker thread with lock held, and null tells the
				// listener that decoding failed.
				if (queue.listener != null) {
					queue.listener.onImageLoaded(isLoaded ? uriString
							: null);
				}
			}
		}
	}

	/**
	 * Loads one image and reports it through onThumbnailLoaded; null means decoding failed.
	 */
	public static final class ThumbWorker implements Runnable {
		final ImageLoadQueue queue;
		final String uriString;

		public ThumbWorker(ImageLoadQueue queue, String uriString) {
			super();

			this.queue = queue;
			this.uriString = uriString;
		}

		@Override
		public final void run() {
			boolean isLoaded = queue.loadBitmap(uriString);

			synchronized (queue.lock) {
				if (queue.listener != null) {
					queue.listener.onThumbnailLoaded(isLoaded ? uriString
							: null);
				}
			}
		}
	}
}
