/*
 * Reads screen and system bar sizes in pixels. Bar heights come from the platform's own dimen
 * resources. The real screen height comes from the best API the running SDK level offers.
 * hasNavigationBar compares that height with the app's display metrics.
 */
package com.fenleza.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ScreenUtil {
	public static int getStatusBarHeight(Resources resources) {
		// Looks the dimen up by name in the android package; an id of 0 means it is absent, and
		// the method then returns 0.
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
	}
	
	public static int getNavigationBarHeight(Resources resources, int orientation) {
		// Every orientation other than portrait, undefined included, uses the landscape resource.
		String keyName = (orientation == Configuration.ORIENTATION_PORTRAIT)?
				"navigation_bar_height" : "navigation_bar_height_landscape"
				;
		int resourceId = resources.getIdentifier(keyName, "dimen", "android");
		if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
	}
	
	/*
	 * Check whether the device has a software navigation bar
	 */
	public static boolean hasNavigationBar(Context context) {
		int actualHeight = getRealScreenHeight(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int dmHeight = dm.heightPixels;
		DebugLog.verbose("CheckSize", "screenHeight = " + actualHeight);
		DebugLog.verbose("CheckSize", "from resources: dm(w, h)" + dm.widthPixels + ", " + dm.heightPixels);
		// A real height above the metrics height counts as a navigation bar, e.g. 1920 against
		// 1794 returns true.
		if (actualHeight > dmHeight)return true;
		else return false;
	}
	
	/*
	 * Get the real height of the screen:
	 */
	@SuppressLint("NewApi")
	public static int getRealScreenHeight(Context context) {
		//
		Display display = ((WindowManager)
		        context.getSystemService(Context.WINDOW_SERVICE)).
		        getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		int sdkInt = Build.VERSION.SDK_INT;
		// Starting value that stays the result if the reflective call below fails.
		int resolutionHeight = context.getResources().getDisplayMetrics().heightPixels;
		DebugLog.verbose("CheckScreenHeight", "sdk = " + sdkInt + ", dm.height = " + resolutionHeight);
		// SDK 17 and above read the full height through getRealMetrics.
		if (sdkInt >= 17) {
		    display.getRealMetrics(metrics);
		    resolutionHeight = metrics.heightPixels;
		}
		else if (sdkInt >= 13) {
		    //reflection for the versions before getRealMetrics
		    try {
		        // Finds getRawHeight by reflection; any failure is logged and the resource height
		        // above is kept.
		        Method mGetRawH = Display.class.getMethod("getRawHeight");
		        resolutionHeight = (Integer) mGetRawH.invoke(display);
		        
		    } catch (IllegalAccessException e) {
		    	DebugLog.verbose("CheckScreenHeight", "IllegalAccessException e = " + e);
		        e.printStackTrace();
		        
		    } catch (InvocationTargetException e) {
		    	DebugLog.verbose("CheckScreenHeight", "InvocationTargetException e = " + e);
		        e.printStackTrace();
		        
		    } catch (NoSuchMethodException e) {
		    	DebugLog.verbose("CheckScreenHeight", "NoSuchMethodException e = " + e);
		        e.printStackTrace();
		    	
		    }
		} else {
		    // Below SDK 13 the result is the display's ordinary metrics height.
		    display.getMetrics(metrics);
		    resolutionHeight = metrics.heightPixels;
		}
		//-------------------------------------------------------
		DebugLog.verbose("CheckScreenHeight", "screen height = " + resolutionHeight);
		//-------------------------------------------------------
		return resolutionHeight;
	}
}
