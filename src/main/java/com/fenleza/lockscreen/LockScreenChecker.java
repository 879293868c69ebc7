/*
 * Finds an activity that can set the lock-screen wallpaper and keeps it in a single shared
 * instance. detectLockScreen must run before setAsWallpaper. It first looks among the handlers for
 * image ACTION_ATTACH_DATA whose activity names suggest a lock screen. If none matches, it tries
 * fixed brand targets, each checked against Build.BRAND and the installed packages. Once a target
 * is stored, later detect calls skip the search and only log it. isLockScreenSupported and
 * hasLockScreenTarget read that stored result.
 */
package com.fenleza.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.PackageUtils;
import com.fenleza.wallpaper.WallpaperIntents;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * <p>A singleton that detects whether the device has a usable lock screen wallpaper
 * target (tries to find the OEM lock screen wallpaper picker via PackageManager).</p>
 *
 * <p>Call {@link #detectLockScreen(android.content.Context)} to populate
 * {@link #lockScreenTarget}.</p>
 */
public class LockScreenChecker {
	// 0.1) singleton pattern
	private static LockScreenChecker instance = null;
	private LockScreenChecker() {}
	/**
	 * The first call creates the instance. The second null check, inside the synchronized block,
	 * stops a thread that lost the race from replacing an instance that was just created.
	 */
	public static LockScreenChecker getInstance() {
		if (instance == null) {
			synchronized (LockScreenChecker.class) {
				instance = instance != null ? instance : new LockScreenChecker();
			}
		}
		return instance;
	}

	// 1) detect the lock-screen involved info
	private WallpaperIntents.WallpaperTarget lockScreenTarget = null;

	private ParcelFileDescriptor fileDescriptor = null;

	/**
	 * The whole search runs only while no target is stored, so a call that found nothing repeats
	 * the full query next time.
	 */
	public final void detectLockScreen(Context context) {
		if (lockScreenTarget == null) {
			PackageManager packageManager = context.getPackageManager();
			Intent detector = new Intent(Intent.ACTION_ATTACH_DATA);
			detector.setDataAndType(Uri.parse(""), "image/*");
			detector.putExtra("mimeType", "image/*");

			List<ResolveInfo> activities = packageManager.queryIntentActivities(detector, PackageManager.MATCH_DEFAULT_ONLY);

			Iterator<ResolveInfo> iterator = new ArrayList<ResolveInfo>(activities).iterator();

			ResolveInfo info = null;

			// look for an ATTACH_DATA handler that targets the lock screen
			while(iterator.hasNext()) {
				ResolveInfo candidate = iterator.next();
				DebugLog.verbose("CheckInfo", "info.loadLabel(packageManager).toString() = " + candidate.loadLabel(packageManager).toString()
												+ ", info.activityInfo.name = " + candidate.activityInfo.name);
				// Lower-casing with Locale.ENGLISH keeps the substring match independent of the
				// device's default locale.
				String activityName = candidate.activityInfo.name.toLowerCase(Locale.ENGLISH);
				// before Android N, Oppo's gallery wallpaper activity is accepted too
				if (activityName.contains("lockscreen") || activityName.contains("keyguard")
						|| (!WallpaperIntents.needsFileProvider()
								&& candidate.activityInfo.name.equals("com.oppo.gallery3d.app.Wallpaper"))) {
					info = candidate;
					break;
				}
			}

			/*
			 * 3) check the finally-detected wallpaper-intent handler
			 */
			if (info != null) {
				// The first matching handler wins. It is wrapped with the device brand, which
				// CustomTarget lower-cases.
				lockScreenTarget = new WallpaperIntents.CustomTarget(Build.BRAND, info.activityInfo.packageName, info.activityInfo.name);
			} else {
				ArrayList<WallpaperIntents.WallpaperTarget> lockScreenTargets = new ArrayList<WallpaperIntents.WallpaperTarget>();

				// Below API 24 two extra brand targets are added ahead of the last one, so they
				// are tried first in list order.
				if (!WallpaperIntents.needsFileProvider()) {
					lockScreenTargets.add(new WallpaperIntents.KnownTargets.AsusTarget());
					lockScreenTargets.add(new WallpaperIntents.KnownTargets.SonyTarget());
				}
				lockScreenTargets.add(new WallpaperIntents.KnownTargets.MiuiTarget());

				if (lockScreenTargets.size() > 0) {
					int index = 0;
					while(index < lockScreenTargets.size()) {
						WallpaperIntents.WallpaperTarget wallpaperInfo = lockScreenTargets.get(index);

						DebugLog.info("CheckLockScreen", "getResolveInfo()... brand = " + wallpaperInfo.getBrand());

						ResolveInfo resolveInfo = null;
						// A target is considered only when the lower-cased device brand equals its
						// brand string exactly, and only if its package is installed.
						if (Build.BRAND.toLowerCase().equals(wallpaperInfo.getBrand())) {
							if (PackageUtils.isPackageInstalled(packageManager, wallpaperInfo.getPackageName())) {
								Intent intent = new Intent();
								intent.setClassName(wallpaperInfo.getPackageName(), wallpaperInfo.getActivityName());
								// resolveActivity returns null when that class does not exist in
								// the package. In that case the loop moves on to the next target.
								resolveInfo = packageManager.resolveActivity(intent, 0);
								DebugLog.info("CheckLockScreen", "info = " + resolveInfo);
							}
						}

						if (resolveInfo != null) {
							lockScreenTarget = wallpaperInfo;
							break;
						} else {
							index += 1;
						}
					}
				}
			}
		}

		DebugLog.verbose("CheckLock", "mLockScreenWpInfo = " + lockScreenTarget);

		/*
		 * 2) log the lock-screen-wallpaper target info
		 */
		if (lockScreenTarget != null) lockScreenTarget.logTarget();
	}

	// 2) APIs
	public final boolean isLockScreenSupported() {
		// On API 24 and above this returns true even when detection stored no target.
		boolean result = false;

		if (WallpaperIntents.needsFileProvider()) {
			result = true;
		} else {
			result = hasLockScreenTarget();
		}

		return result;
	}

	public final boolean hasLockScreenTarget() {
		return lockScreenTarget != null;
	}

	/**
	 * Precondition: a target must already be detected, meaning hasLockScreenTarget is true. The
	 * call goes straight to the stored target.
	 */
	public final void setAsWallpaper(Activity context, File wallpaperImage, int requestCode) {
		lockScreenTarget.applyWallpaper(context, wallpaperImage, requestCode);
	}
}
