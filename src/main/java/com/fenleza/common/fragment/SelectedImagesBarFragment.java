/*
 * Shows a horizontal strip of thumbnails that mirrors an ImageSource supplied by the host
 * activity, and reports edit, clear and removal requests to a SelectedImagesListener. All changes
 * to the strip run through MessageHandler. scheduleUpdate posts a data-set message that grows or
 * shrinks the container to the source's count and then rebinds every bitmap. A thumbnail click
 * posts a remove message carrying that thumbnail's index tag. Views taken out of the strip are
 * pooled, up to the max images number, and obtainThumbnail reuses them under the shared lock; each
 * child added to the strip triggers a scroll to its right end.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.common.icons.ArrowIcon2;
import com.fenleza.common.icons.FrameLinesIcon;
import com.fenleza.common.icons.GridLinesIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.CropPreviewView;
import com.fenleza.common.widget.IntSize;
import com.fenleza.wps.R;

import java.util.ArrayList;

public class SelectedImagesBarFragment extends Fragment {
	//interfaces
	//1. ImageSource
	public interface ImageSource {
		int getImageCount();
		/**
		 * A null or recycled bitmap is skipped during rebinding, so the thumbnail at that position
		 * keeps whatever bitmap it already had, or none if it is new or came from the pool.
		 */
		Bitmap getBitmap(int position);
	}

	//2. SelectedImagesListener
	public interface SelectedImagesListener {
		void onSelectionChanged();
		void onEditRequested();
		void onClearRequested();
		/**
		 * Receives the index from the clicked thumbnail's tag, which is assigned during the most
		 * recent data-set update.
		 */
		void onImageRemoved(int position);
	}

	//constructors
	public SelectedImagesBarFragment() {
		// Defaults are written here so getArguments is non-null in onCreateView even when the
		// framework creates the fragment without newInstance.
		Bundle args = new Bundle();
		args.putInt("MaxImgsNumber", 9);
		args.putBoolean("AlwaysEnableBtnEdit", false);
		setArguments(args);
	}
	public static SelectedImagesBarFragment newInstance(final int maxImgsNumber, final boolean alwaysEnableBtnEdit){
		// Starts from the default constructor and then replaces its default arguments with the
		// given ones.
		SelectedImagesBarFragment fragment = new SelectedImagesBarFragment();
		Bundle args = new Bundle();
		args.putInt("MaxImgsNumber", maxImgsNumber);
		args.putBoolean("AlwaysEnableBtnEdit", alwaysEnableBtnEdit);
		fragment.setArguments(args);
		return fragment;
	}

	// --------------
	// | Life cycle |
	// --------------

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The host activity serves as data source and as listener only if it implements the
		// matching interface; otherwise that field stays null.
		mDataSource = (context != null && ImageSource.class.isInstance(context)) ? (ImageSource) context : null;
		mListener = (context != null && SelectedImagesListener.class.isInstance(context)) ? (SelectedImagesListener) context : null;
	}

	public final void scheduleUpdate() {
		// Must be called after onCreateView, which creates mHandler. The rebuild runs later on the
		// handler's looper thread rather than inside this call.
		mHandler.sendMessage(Message.obtain(mHandler, MessageHandler.MESSAGE_NOTIFY_DATA_SET_CHANGED));
	}

	// layout
	IntSize mThumbnailSize = null;

	//********************** Image Views **********************
	private final Object lock = new Object();

	/**
	 * Reuses the oldest pooled view when one exists. Only newly created views get the thumbnail
	 * size and the shared click listener, and pooled views keep both from when they were created.
	 * Relies on mThumbnailSize, which onCreateView sets.
	 */
	private CropPreviewView obtainThumbnail() {
		synchronized (lock) {
			if (mRecycledThumbnails.size()>0) { return mRecycledThumbnails.remove(0); }
			else {
				CropPreviewView holder = new CropPreviewView(getActivity());
				holder.setLayoutParams(new LinearLayout.LayoutParams(mThumbnailSize.width, mThumbnailSize.height));
				holder.setOnClickListener(mItemClickListener);
				return holder;
			}
		}
	}

	//********************** information **********************
	private Resources mResources = null;
	/**
	 * Caps the size of the recycle pool, not the number of thumbnails shown.
	 */
	private int mMaxImagesNumber = 9;

	private ImageSource mDataSource = null;

	SelectedImagesListener mListener = null;

	public MessageHandler mHandler = null;

	private TextView mPromptView = null;

	HorizontalScrollView mScroller = null;

	LinearLayout mContainer = null;

	private ArrayList<CropPreviewView> mRecycledThumbnails = null;

	private ItemClickListener mItemClickListener = null;

	private ImageView mEditBtn = null;

	private boolean mAlwaysEnableBtnEditWhenSwitchToOtherToolId = false;

	// ------------------
	// | UI interaction |
	// ------------------

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(
				R.layout.selected_images_bar,
				container,
				false
		);

		mResources = getResources();
		mHandler = MessageHandler.create(this);

		//prompt
		mPromptView = (TextView) rootView.findViewById(R.id.imgs_number_prompt);

		//images
		mScroller = (HorizontalScrollView) rootView.findViewById(R.id.selected_images_scroller);
		mContainer = (LinearLayout) rootView.findViewById(R.id.selected_images_container);
		// Every child added to the container posts a scroll-right message, so the newest thumbnail
		// comes into view.
		mContainer.setOnHierarchyChangeListener(HierarchyChangeListener.create(mHandler));

		mItemClickListener = ItemClickListener.create(mHandler);
		mThumbnailSize = new IntSize(
				mResources.getDimensionPixelSize(R.dimen.selected_img_thumbnail_width),
				mResources.getDimensionPixelSize(R.dimen.selected_img_thumbnail_height)
		);

		mRecycledThumbnails = new ArrayList<>();

		final Bundle args = getArguments();
		mMaxImagesNumber = args.getInt("MaxImgsNumber", 9);
		mAlwaysEnableBtnEditWhenSwitchToOtherToolId = args.getBoolean("AlwaysEnableBtnEdit", false);

		//edit button
		mEditBtn = (ImageView) rootView.findViewById(R.id.btn_edit);
		final IconStateDrawable editIconStateDrawable = new IconStateDrawable(
				new ArrowIcon2(),
				new ArrowIcon2(),
				new ArrowIcon2(),
				0.9f, 0.765f, 0.9f
		);
		mEditBtn.setImageDrawable(editIconStateDrawable);
		mEditBtn.setBackgroundResource(R.drawable.selected_imgs_bar_btn_edit_bkg);
		mEditBtn.setOnClickListener(
				new ImageView.OnClickListener() {
					@Override
					public final void onClick(View v) {
						if (mListener != null) { mListener.onEditRequested(); }
					}
				}
		);

		//clear button
		final ImageView clearBtn = (ImageView) rootView.findViewById(R.id.btn_clear);
		final IconStateDrawable clearSelectIconStateDrawable = new IconStateDrawable(
				new GridLinesIcon(),
				new FrameLinesIcon(),
				new GridLinesIcon(),
				0.7f, 0.8f, 0.7f
		);
		clearBtn.setImageDrawable(clearSelectIconStateDrawable);
		clearBtn.setOnClickListener(
			new ImageView.OnClickListener() {
				@Override
				public final void onClick(final View v) {
					// Only asks the listener to clear. The views leave the strip when a clear
					// message or a later update with a smaller count is handled.
					if (mContainer.getChildCount() > 0) { mListener.onClearRequested(); }
				}
			}
		);

		// Fills the strip from the data source once the views exist.
		scheduleUpdate();

		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	// ---------------------------
	// | Handler and listeners |
	// ---------------------------

	//1. MessageHandler
	public static final class MessageHandler extends Handler {
		// set while a clear/remove request is handled, reset by the next data-set update
		private boolean isHandling = false;

		/**
		 * Holds the fragment that created this handler; every case reads the fragment's views and
		 * pool through it.
		 */
		private SelectedImagesBarFragment owner = null;
		private static final int MESSAGE_NOTIFY_SCROLL_RIGHT = 0;
		private static final int MESSAGE_NOTIFY_DATA_SET_CHANGED = 3;

		private MessageHandler() { super(); }
		public static MessageHandler create(SelectedImagesBarFragment fragment) {
			MessageHandler handler = new MessageHandler();
			handler.owner = fragment;
			// Only the data-set case resets this flag, so a clear or remove message blocks any
			// further clear or remove message until scheduleUpdate runs.
			handler.isHandling = false;

			return handler;
		}

		private static final int MESSAGE_NOTIFY_CLEAR_SUCCESSFULLY = 1;
		private static final int MESSAGE_NOTIFY_REMOVE_SUCCESSFULLY = 2;

		@Override
		public final void handleMessage(Message msg){
			super.handleMessage(msg);

			switch (msg.what) {

				case MESSAGE_NOTIFY_SCROLL_RIGHT:
					DebugLog.verbose("CheckLength",
									"mSelectedImageScroller.getRight() = " + owner.mScroller.getRight()
												+ ", mSelectedImageContainer.getWidth() = " + owner.mContainer.getWidth());

					// smoothScrollTo clamps to the scrollable range. Aiming one thumbnail width
					// past the current container width reaches the end even if the new child is
					// not yet measured. For example, a 400 px container with 80 px thumbnails
					// gives a target of 480.
					owner.mScroller.smoothScrollTo(owner.mThumbnailSize.width+owner.mContainer.getWidth(), 0);
					break;

				case MESSAGE_NOTIFY_CLEAR_SUCCESSFULLY:
					if (!isHandling) {
						isHandling = true;
						if (owner.mContainer != null) {
							synchronized (owner.lock) {
								// The count is captured once because each removeViewAt(0) shrinks
								// the container. Removing index 0 every time empties it in order.
								int realcount = owner.mContainer.getChildCount();
								for (int i=0; i<realcount; i++) {
									// Once the pool holds max images number views, any further
									// views are dropped instead of being pooled.
									if (owner.mRecycledThumbnails.size()<owner.mMaxImagesNumber) {
										final CropPreviewView holder = (CropPreviewView) owner.mContainer.getChildAt(0);
										holder.setBitmap(null);
										owner.mRecycledThumbnails.add(holder);
									}
									owner.mContainer.removeViewAt(0);
								}
							}
							owner.mContainer.invalidate();

							owner.mListener.onSelectionChanged();
						}
					}
					break;

				case MESSAGE_NOTIFY_REMOVE_SUCCESSFULLY:
					if (!isHandling) {
						isHandling = true;
						if (msg.obj != null) {
							if (Integer.class.isInstance(msg.obj)) {
								final int index = (Integer)msg.obj;
								synchronized (owner.lock) {
									// getChildAt returns null for an out-of-range index, so a
									// stale tag removes nothing. The listener is still told about
									// that index below.
									View thumbnail = owner.mContainer.getChildAt(index);
									if (thumbnail != null) {
										if (owner.mRecycledThumbnails.size() < owner.mMaxImagesNumber) {
											if (CropPreviewView.class.isInstance(thumbnail)) {
												CropPreviewView holder = (CropPreviewView) thumbnail;
												holder.setBitmap(null);
												owner.mRecycledThumbnails.add(holder);
											}
										}
										owner.mContainer.removeViewAt(index);
									}
								}
								owner.mContainer.invalidate();

								owner.mListener.onImageRemoved(index);
							}
						}
					}
					break;

				case MESSAGE_NOTIFY_DATA_SET_CHANGED:
					DebugLog.verbose("CheckError", "doNotifyDataSetChanged()...isAdded() ? " + owner.isAdded());
					// Skips the rebuild while the fragment is not attached. The handling flag
					// below is reset either way.
					if (owner.isAdded()&&(owner.getActivity()!=null)){
						ImageSource dataSource = owner.mDataSource;
						int realCount = dataSource.getImageCount();
						int currentChildCount = owner.mContainer.getChildCount();

						// The difference decides whether to add or to remove. With 5 images and 3
						// children, need is 2 and two views are added. With 1 image and 4
						// children, need is -3 and three views are removed from the front. Because
						// every view is rebound by position afterwards, it does not matter which
						// physical views remain.
						int need = realCount - currentChildCount;
						int count = Math.abs(need);

						DebugLog.verbose("CheckNumber",
								"notifyDataSetChanged()...realChildCount = " + realCount
											+ ", currentChildCount = " + currentChildCount);

						for (int i=0; i<count; i++) {
							if (need < 0) {
								//-- remove --
								synchronized (owner.lock) {
									if (owner.mRecycledThumbnails.size()<owner.mMaxImagesNumber) {
										final CropPreviewView recycledIconHolder = (CropPreviewView) owner.mContainer.getChildAt(0);
										recycledIconHolder.setBitmap(null);
										owner.mRecycledThumbnails.add(recycledIconHolder);
									}
								}
								owner.mContainer.removeViewAt(0);
							} else if (need > 0) {
								//-- add --
								CropPreviewView newItemHolder = owner.obtainThumbnail();
								owner.mContainer.addView(newItemHolder);
							}
						}

						DebugLog.verbose("CheckNumber", "");

						// Assigns each thumbnail its position as its tag, which ItemClickListener
						// later sends as the index to remove.
						for (int i=0; i<realCount; i++) {
							final CropPreviewView iconHolder = (CropPreviewView) owner.mContainer.getChildAt(i);
							iconHolder.setTag(Integer.valueOf(i));

							Bitmap bitmap = dataSource.getBitmap(i);
							DebugLog.verbose("CheckNumber", "index = " + i + ", bitmap = " + bitmap);

							if (bitmap!=null) {
								DebugLog.verbose("CheckNumber", "bitmap.isRecycled() = " + bitmap.isRecycled());
							}
							if (bitmap!=null && !bitmap.isRecycled()) {
								iconHolder.setBitmap(bitmap);
								iconHolder.invalidate();
							}
						}

						owner.mScroller.invalidate();

						// The edit button is enabled when at least one image is present, or always
						// when the argument flag is set.
						owner.mEditBtn.setEnabled((owner.mAlwaysEnableBtnEditWhenSwitchToOtherToolId || (owner.mDataSource.getImageCount() > 0)));
						// Shows the label followed by the current count in parentheses, for
						// example "(3)".
						owner.mPromptView.setText(owner.mResources.getString(R.string.selected_images) + " (" + owner.mDataSource.getImageCount() + ")");
					}
					isHandling = false;
					break;

			}//switch (msg.what) {
		}
	}//public static final class MessageHandler extends Handler {

	//2. HierarchyChangeListener for mContainer(LinearLayout)
	static final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
		/**
		 * Only additions are reported. Removals cause no scroll.
		 */
		private MessageHandler handler = null;
		private HierarchyChangeListener() { super(); }
		public static HierarchyChangeListener create(final MessageHandler msgHandler) {
			HierarchyChangeListener listener = new HierarchyChangeListener();
			listener.handler = msgHandler;
			return listener;
		}

		@Override
		public final void onChildViewAdded(View parent, View child) {
			handler.sendMessage(Message.obtain(handler, MessageHandler.MESSAGE_NOTIFY_SCROLL_RIGHT));
		}

		@Override
		public final void onChildViewRemoved(View parent, View child) {}
	}

	//3. click listener for removing a selected image
	static final class ItemClickListener implements View.OnClickListener {
		private MessageHandler handler = null;
		private ItemClickListener() { super(); }
		public static ItemClickListener create(final MessageHandler msgHandler) {
			ItemClickListener listener = new ItemClickListener();
			listener.handler = msgHandler;
			return listener;
		}

		@Override
		public final void onClick(final View v) {
			if (handler!= null) {
				// The view's tag travels as the message object. A view that has no Integer tag
				// still sets the handler's handling flag without removing anything.
				handler.sendMessage(Message.obtain(handler, MessageHandler.MESSAGE_NOTIFY_REMOVE_SUCCESSFULLY, v.getTag()));
			}
		}
	}
}//c: SelectedImagesBarFragment
