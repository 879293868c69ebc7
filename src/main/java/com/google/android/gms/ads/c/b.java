/*
 * Measures and lays out a ViewGroup around its first child and centers that child, and each getter
 * and setter passes straight to the field a. When there is no visible child, the measured size
 * comes from getAdSize instead.
 */
package com.google.android.gms.ads.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d;
import com.google.android.gms.internal.afh;
import com.google.android.gms.internal.asn;
import com.google.android.gms.internal.ht;

/**
 * ViewGroup that centers its first child and forwards the ad properties to its delegate.
 */
@asn
public final class b extends ViewGroup {



	/*
	###private field
	*/

	private afh a;



	/*
	###super constructor
	*/

	protected b() {
		super(null);
	}



	/*
	###onLayout
	*/

	@Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Centers the child within this view's own width and height. For example, a 320 px child
        // in a 400 px wide view gets offsetLeft 40, and a child wider than the view gets a
        // negative offset.
        View adView = getChildAt(0);
        if (adView != null && adView.getVisibility() != GONE) {
            int childWidth = adView.getMeasuredWidth();
            int childHeight = adView.getMeasuredHeight();
            int offsetLeft = ((r - l) - childWidth) / 2;
            int offsetTop = ((b - t) - childHeight) / 2;
            adView.layout(offsetLeft, offsetTop, offsetLeft + childWidth, offsetTop + childHeight);
        }
    }



	/*
	###onMeasure
	*/

	@Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childHeight = 0;
        int childWidth = 0;
        View adView = getChildAt(0);
        // With no visible child, the size comes from getAdSize; a NullPointerException there is
        // passed to ht.b, and both sizes stay 0.
        if (adView == null || adView.getVisibility() == GONE) {
            d adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                ht.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                // b(context) supplies the width and a(context) the height.
                childWidth = adSize.b(context);
                childHeight = adSize.a(context);
            }
        } else {
            measureChild(adView, widthMeasureSpec, heightMeasureSpec);
            childWidth = adView.getMeasuredWidth();
            childHeight = adView.getMeasuredHeight();
        }
        // Never smaller than the suggested minimum; resolveSize then fits the spec. For example,
        // an AT_MOST spec of 300 with 320 wanted gives 300, and an EXACTLY spec of 500 gives 500.
        int width = Math.max(childWidth, getSuggestedMinimumWidth());
        int height = Math.max(childHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }



	/*
	###useful methods
	*/

	public final a_2 getAdListener() {
		return this.a.e;
	}

	/**
	 * Returns the ad size of this view.
	 */
	public final d getAdSize() {
		return this.a.a();
	}

	/**
	 * Returns the ad unit ID of this view.
	 */
	public final String getAdUnitId() {
		return this.a.b();
	}

	/**
	 * Sets the listener for ad related callbacks.
	 */
	public final void setAdListener(a_2 adListener) {
		this.a.a(adListener);
	}

	/**
	 * Sets the ad size.
	 */
	public final void setAdSize(d n) {
		this.a.a(n);
	}

	/**
	 * Sets the ad unit ID.
	 */
	public final void setAdUnitId(String adUnitId) {
		this.a.a(adUnitId);
	}



}
