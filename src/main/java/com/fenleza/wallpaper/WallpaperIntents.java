package com.fenleza.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.fenleza.common.util.DebugLog;

import java.io.File;

/**
 * <p>Utilities for launching OEM-specific wallpaper picker
 * activities via {@code startActivityForResult}.</p>
 *
 * <ul>
 *   <li>{@link #needsFileProvider()} &mdash; true for Android N+ (API 24+)</li>
 *   <li>{@link TargetInfo} + subclasses &mdash; describe which OEM package/activity to launch</li>
 *   <li>{@link WallpaperTarget} &mdash; applies a wallpaper using the above info</li>
 * </ul>
 */
public final class WallpaperIntents {
	/**
	 * Returns true on Android N (API 24) and above, where the system requires
	 * a {@code content://} URI instead of a {@code file://} URI.
	 */
	public static boolean needsFileProvider() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}

	/** Describes which OEM wallpaper picker activity to target. */
	public abstract static class TargetInfo {
		protected TargetInfo() {}

		public abstract String getBrand();
		public abstract String getPackageName();
		public abstract String getActivityName();
	}

	/**
	 * A {@link TargetInfo} that can also launch the wallpaper picker activity.
	 */
	public abstract static class WallpaperTarget extends TargetInfo {
		/** Optional intent action. null if no action is required. */
		protected String getAction() {
			// Null means the intent carries only the explicit component and the data.
			return null;
		}

		/**
		 * Starts the target activity with the given image file via {@code startActivityForResult}.
		 *
		 * <p>On Android N+ the image must be a {@code content://} URI. On older
		 * versions a {@code file://} URI is used.
		 *
		 * @param activity            activity that will receive the result
		 * @param imageFile           image file (already saved on disk)
		 * @param resultRequestCode   request code delivered to {@link android.app.Activity#onActivityResult}
		 */
		public final void applyWallpaper(Activity activity, File imageFile, int resultRequestCode) {
			final Intent intent;
			if (getAction() == null) {
				intent = new Intent();
			} else {
				intent = new Intent(getAction());
			}
			// The explicit component means only this activity can receive the intent.
			intent.setClassName(getPackageName(), getActivityName());

			DebugLog.verbose("CheckSdk", "Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				intent.setDataAndType(Uri.fromFile(imageFile), "image/*");
			} else {
				// The authority is the app package plus ".fileprovider", and it must match the
				// provider declared for this app. This call sits outside the try, so any failure
				// here reaches the caller.
				Uri im_uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", imageFile);
				intent.setDataAndType(im_uri, "image/*");
				// Without this grant the target activity cannot read the content URI.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			// Start failures, such as a missing activity, are only logged. In that case the caller
			// gets no onActivityResult for this request code.
			try {
				activity.startActivityForResult(intent, resultRequestCode);
			} catch(Exception e) {
				DebugLog.verbose("CheckLock", "exception: " + e.getMessage());
				DebugLog.verbose("CheckLock", "exception.e: " + e);
			}
		}

		/**
		 * logs target activity info.
		 */
		public final void logTarget() {
			DebugLog.verbose("CheckLockScreen", "brand: " + this.getBrand() + ", intentAction =  " + this.getAction());
			DebugLog.verbose("CheckLockScreen", "package: " + this.getPackageName() + ", activity: " + this.getActivityName());
		}
	} // class WallpaperTarget

	/** A {@link WallpaperTarget} with explicitly specified brand/package/activity. */
	public static final class CustomTarget extends WallpaperTarget {
		private String brand = "";
		private String packageName = "";
		private String activityName = "";

		public CustomTarget(final String brand, final String packageName, final String activityName) {
			// The brand is lowercased with the default locale, matching how LockScreenChecker
			// lowercases Build.BRAND before comparing. A null brand throws here.
			this.brand = brand.toLowerCase();
			this.packageName = packageName;
			this.activityName = activityName;
		}

		@Override
		public final String getBrand() { return brand; }

		@Override
		public final String getPackageName() { return packageName; }

		@Override
		public final String getActivityName() { return activityName; }
	}

	/**
	 * Known OEM wallpaper picker targets keyed by brand.
	 */
	public static final class KnownTargets {
		/**
		 * Brands are lowercase constants so they compare directly with the lowercased Build.BRAND.
		 */
		public static final class AsusTarget extends WallpaperTarget {

			public AsusTarget() {}

			@Override
			public final String getBrand() {
				return "asus";
			}

			@Override
			public final String getPackageName() {
				return "com.asus.launcher";
			}

			@Override
			public final String getActivityName() {
				return "com.android.launcher3.WallpaperPickerActivity";
			}
		}

		public static final class SonyTarget extends WallpaperTarget {
			public SonyTarget() {}

			/**
			 * Sony and MIUI start their activity with a specific action. Asus keeps the default
			 * null action.
			 */
			@Override
			protected final String getAction() {
				return "android.intent.action.SET_WALLPAPER";
			}

			@Override
			public final String getBrand() {
				return "sony";
			}

			@Override
			public final String getPackageName() {
				return "com.sonyericsson.album";
			}

			@Override
			public final String getActivityName() {
				return "com.sonyericsson.album.picker.Wallpaper";
			}
		}

		public static final class MiuiTarget extends WallpaperTarget {
			public MiuiTarget() {}

			@Override
			protected final String getAction() {
				return "miui.intent.action.START_WALLPAPER_DETAIL";
			}

			@Override
			public final String getBrand() {
				return "xiaomi";
			}

			@Override
			public final String getPackageName() {
				return "com.android.thememanager";
			}

			@Override
			public final String getActivityName() {
				return "com.android.thememanager.activity.WallpaperDetailActivity";
			}
		}
	} // class KnownTargets

}
