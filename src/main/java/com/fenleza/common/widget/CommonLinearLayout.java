/*
 * Extends LinearLayout to log each onDraw pass under the CheckNotify tag and to hold an
 * OnDrawCompletedListener. After the normal drawing, a one-shot flag is cleared when a listener is
 * set and the flag is raised. The listener interface declares no methods.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenleza.common.util.DebugLog;

public class CommonLinearLayout extends LinearLayout {
	public CommonLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//region listener for onDraw()
	@Override
	protected void onDraw(Canvas canvas) {
		DebugLog.verbose(TAG_CHECKNOTIFY, "onDraw()...");

		super.onDraw(canvas);

		if (onDrawCompletedListener != null && shouldNotifyOnDrawCompleted) {
			DebugLog.verbose(TAG_CHECKNOTIFY, "onDraw()...mOnDrawCompletedListener != null && mShouldNotifyOnDrawCompleted");
			shouldNotifyOnDrawCompleted = false;
		}
	}

	private String TAG_CHECKNOTIFY = "CheckNotify";

	public void setOnDrawCompletedListener(OnDrawCompletedListener l) {
		DebugLog.verbose(TAG_CHECKNOTIFY, "setOnDrawCompletedListener()...");

		onDrawCompletedListener = l;
	}

	/**
	 * Set by setOnDrawCompletedListener; a later call replaces the earlier listener.
	 */
	private OnDrawCompletedListener onDrawCompletedListener = null;
	private boolean shouldNotifyOnDrawCompleted = false;

	public interface OnDrawCompletedListener {
	}
	//endregion
}
