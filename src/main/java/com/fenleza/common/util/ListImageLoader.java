/*
 * Fills the ImageViews of an AbsListView with bitmaps decoded from file paths on a dedicated
 * HandlerThread, caching them by path. showImage, called while the adapter binds a row, shows a
 * cached bitmap at once and otherwise posts a decode message to DecodeHandler. That handler
 * decodes and caches the bitmap, then posts to DisplayHandler, which sets it on the view on the
 * thread that built the loader. The scroll listener suspends this work while the list moves. When
 * the list settles, the listener recycles bitmaps for positions outside the visible range and asks
 * the adapter to rebind. The lock guards the cache and both maps across the two threads.
 */
package com.fenleza.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Decodes list item images on a background thread and caches them while visible.
 */
public final class ListImageLoader {
	/*
	 * The member
	 */
	//shared
	final Object lock = new Object();
	//ListView & adapter:
	private AbsListView listView = null;
	BaseAdapter adapter = null;
	//message handler:
	DisplayHandler displayHandler = null;
	private DecodeHandler decodeHandler = null;
	private Looper looper = null;
	//cache:
	HashMap<String, Bitmap> bitmapCache = null;
	/**
	 * Path last bound at each adapter position; used only to find bitmaps to evict once their
	 * position leaves the screen.
	 */
	SparseArray<String> urlByPosition = null;
	/**
	 * Path last bound to each view; since list views are reused, both handlers read this at run
	 * time rather than trusting the path known at request time.
	 */
	HashMap<ImageView, String> urlByView = null;
	//scroll listener:
	private ScrollListener scrollListener = null;
	/**
	 * While true, both handlers drop their messages, so no decoding or display happens during a
	 * scroll.
	 */
	boolean scrolling = false;
	//request size:
	private int thumbSize = 0;
	int reqHeight = 0;
	int reqWidth = 0;
	//memory listener:
	public OnMemoryLowListener memoryListener = null;
	//paint & matrix
	private Paint paint = null;
	Matrix matrix = null;


	/*
	 * Constructor
	 */
	public ListImageLoader(AbsListView listView, BaseAdapter adapter, int thumbSize) {
		super();
		
		this.listView = listView;
		this.adapter = adapter;
		this.thumbSize = thumbSize;
		// Decode sizes grow with the square of thumbSize: thumbSize 10 gives reqHeight 150 and
		// reqWidth 300.
		this.reqHeight = (int)(this.thumbSize * this.thumbSize * 1.5f);
		this.reqWidth = this.reqHeight * 2;

		bitmapCache = new HashMap<String, Bitmap>();
		urlByPosition = new SparseArray<String>();
		urlByView = new HashMap<ImageView, String>();

		scrollListener = new ScrollListener();
		// Takes over the list's single scroll listener slot.
		this.listView.setOnScrollListener(scrollListener);
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);

		// DisplayHandler binds to the looper of the constructing thread, so building the loader on
		// the UI thread is what makes setImageBitmap run there; decoding uses the new thread's
		// looper.
		displayHandler = new DisplayHandler(this);
		HandlerThread thread = new HandlerThread("Handle image");
		thread.start();
		looper = thread.getLooper();
		decodeHandler = new DecodeHandler(looper);
		//
		matrix = new Matrix();
	}


	/*
	 * Method
	 */
	final class ScrollListener implements AbsListView.OnScrollListener {
		/*
		 * The member
		 */
		private boolean atEdge = false;

		
		@Override public final void onScrollStateChanged(AbsListView view, int scrollState) {
			DebugLog.verbose(
					"CheckScroll",
					"onScrollStateChanged()" +
					"...scrollState = " + scrollState +
					", view.getFirstVisiblePosition() = " + view.getFirstVisiblePosition() +
					", view.getLastVisiblePosition() =  " + view.getLastVisiblePosition() +
					", view.getCount() = " + view.getCount() +
					", view.getChildCount()" + view.getChildCount()
					);
			
			// An empty list never counts as scrolling.
			if (view.getCount() == 0) {
				scrolling = false;
				return;
			}
			
			// Idle always ends scrolling. A non-idle state counts as scrolling only while neither
			// end of the list is visible. Reaching an end during a scroll ends it and sets atEdge,
			// so the cleanup below runs although the list is not idle.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				scrolling = false;
			} else if (
					(view.getFirstVisiblePosition() != 0)
					&& (view.getLastVisiblePosition() != (view.getCount() - 1))
					) {
				scrolling = true;
			} else if (scrolling) {//scrolling == true
				scrolling = false;
				atEdge = true;
			} else {//scrolling == false
				atEdge = false;
			}
			
			if (
					(!scrolling)
					&& (
							(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
							|| atEdge
							)
					) {
				// Evicts and recycles bitmaps whose bound position lies outside the visible range;
				// e.g. with positions 5 to 12 visible, the entries for 3 and 14 go.
				synchronized (lock) {
					if (bitmapCache != null) {
						int size = urlByPosition.size();
						
						//iterate backwards so removals do not shift the unvisited entries
						for (int i = size - 1; i >= 0; --i) {
							int position = urlByPosition.keyAt(i);
							String url = urlByPosition.get(position);

							if (
									(position < view.getFirstVisiblePosition())
									|| (position > view.getLastVisiblePosition())
									) {
								Bitmap bitmap = bitmapCache.get(url);
								if (bitmap != null)bitmap.recycle();
								bitmapCache.remove(url);
								urlByPosition.remove(position);
							}
						}
					}
				}
				// Rebinding the visible rows makes the adapter call showImage again, which
				// re-queues decodes skipped during the scroll.
				adapter.notifyDataSetChanged();
			}
		}

		@Override public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}
	}

	final class DecodeHandler extends Handler {
		public boolean released = false;
		public DecodeHandler(Looper looper) {
			super(looper);
		}
		@Override public final void handleMessage(Message msg) {
			// Messages still queued after release() return without work.
			if (released)return;

			super.handleMessage(msg);
			switch (msg.what) {
				case 1://decode image

					DebugLog.verbose("CheckImageItemFlow", "DECODE_IMAGE...");
					// Requests that arrive during a scroll are discarded, not deferred; the rebind
					// once scrolling stops requests them again.
					if (scrolling)return;

					ImageView imageView = null;
					if ( (msg.obj != null) && (ImageView.class.isInstance(msg.obj)) ) {
						imageView = (ImageView)msg.obj;
					}

					if (imageView != null) {
						String url;
						synchronized (lock) {
							// Reads the view's current path, so a view rebound since the request
							// decodes its new image.
							url = urlByView.get(imageView);
						}
						if ( (url != null) && (!url.trim().equals("")) ) {

			    			Bitmap bitmap = getCachedBitmap(url);

		    				// A cached bitmap that has since been recycled is decoded again.
		    				if ( (bitmap == null) || (bitmap.isRecycled()) ) {
		    					try {
		    						bitmap = BitmapDecoder.decodeFileSquare(url, reqWidth, reqHeight, matrix);

		    						//cache it:
		    						if (bitmap != null) {
		    							synchronized (lock) {
		    								bitmapCache.put(url, bitmap);
		    							}
		    			    			displayHandler.sendMessage(Message.obtain(displayHandler, 3, imageView));
		    						}

		    					} catch(Exception e) {
		    						DebugLog.verbose(
		    								"ItemImageUtil",
		    								"decode image fail... Exception = " + e
						    			);
		    					} catch(OutOfMemoryError error) {
		    						DebugLog.verbose(
		    								"ItemImageUtil",
		    								"decode image fail... errror = " + error
						    			);
		    						// Running out of memory while decoding is reported to the
		    						// optional listener instead of propagating, and the view gets
		    						// no image.
		    						if (memoryListener != null) {
		    							memoryListener.onOutOfMemory();
		    						}
		    					}
		    				} else {
		    					//show it:
		    					displayHandler.sendMessage(Message.obtain(displayHandler, 3, imageView));
								
							}
						}
					}
					break;
			}
		}
	}

	static final class DisplayHandler extends Handler {
		//thread handler:
		public boolean released = false;
		//owner
		private ListImageLoader owner = null;
		/*
		 * Constructor
		 */
		public DisplayHandler(ListImageLoader owner) {
			super();
			this.owner = owner;
		}
		@Override public final void handleMessage(Message msg) {
			if (released)return;

			super.handleMessage(msg);
			switch (msg.what) {
				case 3://image decoded

					DebugLog.verbose("CheckImageItemFlow", "ON_IMAGE_DECODED...");
					ImageView imageView = (msg.obj == null)?
							null
							:(ImageView)msg.obj;
					if (owner.scrolling)return;
					
					try {
						if ( (imageView != null) && (owner.urlByView != null) ) {
							// Looks the path up again at display time, so a view rebound to
							// another path during decoding shows that path's bitmap only if it is
							// cached.
							String url = owner.urlByView.get(imageView);

							synchronized (owner.lock) {
								if (owner.bitmapCache.get(url) != null) {
									imageView.setImageBitmap(owner.bitmapCache.get(url));
								}
							}
						}

					} catch (Exception e) {
						DebugLog.verbose("ItemImageUtil", "set image fail... e = " + e);
					}

					break;
			}
		}
	}

	public final void release() {
		// The flags are set before the looper quits, so any message still dispatched returns
		// early; clearCache then recycles every cached bitmap and empties both maps.
		decodeHandler.released = true;
		displayHandler.released = true;
		if (looper != null)looper.quit();

		clearCache();
	}

	private void clearCache() {
		synchronized (lock) {
			if (bitmapCache != null) {
				for (Bitmap bitmap : bitmapCache.values()) {
					if (bitmap != null)bitmap.recycle();
				}
				bitmapCache.clear();
			}
			if (urlByPosition != null) {
				urlByPosition.clear();
			}
			if (urlByView != null) {
				urlByView.clear();
			}
		}
	}
	final Bitmap getCachedBitmap(String url) {
		synchronized (lock) {
			Bitmap bitmap = bitmapCache.get(url);
			return bitmap;
		}
	}

	public final void showImage(ImageView imageView, String url, int position) {
		// Sets null on a cache miss, so a reused row view drops the image of the row it showed
		// before.
		Bitmap bitmap = getCachedBitmap(url);
		DebugLog.verbose("CheckView", "bitmap = " + bitmap);

		imageView.setImageBitmap(bitmap);

		synchronized (lock) {
			urlByView.put(imageView, url);
			urlByPosition.put(position, url);
		}

		// Only a cache miss queues a decode; the message carries the view, and the decode handler
		// reads its path from urlByView.
		if (bitmap == null) {
			Message msg = Message.obtain(decodeHandler, 1, imageView);
			decodeHandler.sendMessage(msg);
		}
	}

	/*
	 * Callback interface
	 */
	//On memory low listener interface:
	public interface OnMemoryLowListener {
		/**
		 * Called on the decode thread when decoding throws OutOfMemoryError.
		 */
		public void onOutOfMemory();
	}

}
