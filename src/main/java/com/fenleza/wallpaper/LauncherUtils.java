/*
 * Models what a home-screen app can do with wallpapers and lists the installed home-screen
 * packages. LauncherType exposes two yes/no capabilities, and the nested LauncherTypes classes fix
 * both answers. getLauncherPackages asks PackageManager for every activity that handles the home
 * intent and returns their package names.
 */
package com.fenleza.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Utilities for querying launcher capabilities.
 */
public final class LauncherUtils {

	/**
	 * Each subclass answers both capability questions with constants that never change, so one
	 * instance behaves the same everywhere.
	 */
	public static abstract class LauncherType {
		public abstract boolean canSetWallpaper();
		public abstract boolean canOpenPicker();
	}

	/** Launcher types with fixed capabilities. */
	public static final class LauncherTypes {
		/** Both capabilities. */
		public static final class FullLauncher extends LauncherType {
			@Override
			public final boolean canSetWallpaper() { return true; }

			@Override
			public final boolean canOpenPicker() { return true; }
		}
		/** Can open the picker only. */
		public static final class PartialLauncher extends LauncherType {
			@Override
			public final boolean canSetWallpaper() { return false; }

			@Override
			public final boolean canOpenPicker() { return true; }
		}
		/** Neither capability. */
		public static final class NoLauncher extends LauncherType {
			@Override
			public final boolean canSetWallpaper() { return false; }

			@Override
			public final boolean canOpenPicker() { return false; }
		}
	}

	/**
	 * Returns the list of package names of all installed launchers.
	 */
	public static ArrayList<String> getLauncherPackages(Context context) {
		// Returns an empty list when nothing resolves the home intent.
		DebugLog.verbose("CheckLauncher", "getAllLauncherPkgs()...");

		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// With MATCH_DEFAULT_ONLY, only activities that also declare CATEGORY_DEFAULT are
		// returned.
		List<ResolveInfo> launcherList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		ArrayList<String> packageList = new ArrayList<String>();

		int size = launcherList.size();
		// One entry is added per resolved activity, not per package, so a package with two home
		// activities appears twice.
		for (int i = 0; i < size; i++) {
			packageList.add(new String(launcherList.get(i).activityInfo.packageName));
			DebugLog.verbose("CheckLauncher", "package: " + launcherList.get(i).activityInfo.packageName);
		}
		return packageList;
	}

}
