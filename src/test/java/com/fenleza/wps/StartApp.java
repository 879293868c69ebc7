/*
 * Finds the app's launcher entry and launches it the way the home screen would; the screen tests
 * in this package use it to get a started activity. launcherIntent asks the package manager for
 * the single MAIN/LAUNCHER activity and names it as the component. start resolves any intent to
 * its activity class, following an alias to its target. It runs that activity through the
 * Robolectric lifecycle with window focus and then drains the main looper. The test dumps the
 * decor view and every showing dialog fragment as an indented tree.
 */
package com.fenleza.wps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the activity the manifest marks MAIN/LAUNCHER, as a launcher does, runs it to
 * resumed and prints what the screen shows (README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** the launcher's intent for the app's MAIN/LAUNCHER entry, found through the package manager */
	public static Intent launcherIntent() {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
		// Exactly one launcher entry is required, so zero or several fail here instead of starting
		// an arbitrary one.
		assertEquals(1, entries.size());
		ActivityInfo info = entries.get(0).activityInfo;
		return main.setComponent(new ComponentName(info.packageName, info.name))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/** starts the intent's activity (an alias starts its target) and runs it to resumed */
	public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		// An activity-alias has no class of its own; targetActivity names the class to load, and
		// it is null for a plain activity, whose name is used instead.
		String className = info.targetActivity != null ? info.targetActivity : info.name;
		@SuppressWarnings("unchecked")
		Class<T> activityClass = (Class<T>) Class.forName(className);
		// setup drives create through resume and makes the window visible; focus is reported as a
		// separate step.
		T activity = Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true).get();
		// Runs whatever the activity posted to the main thread while starting, so callers see the
		// screen after those tasks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startsTheLauncherActivity() throws Exception {
		Activity activity = start(launcherIntent());
		assertFalse(activity.isFinishing());
		assertEquals(Lifecycle.State.RESUMED, ((FragmentActivity) activity).getLifecycle().getCurrentState());

		System.out.println("activity: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView(), "  ");
		for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
			// Only a dialog fragment has a window of its own; the views of other fragments are
			// already in the decor tree printed above.
			Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog: " + f.getClass().getName());
				print(dialog.getWindow().getDecorView(), "  ");
			}
		}
	}

	/** each shown view that has an id or a text: id name, class and text */
	private static void print(View view, String indent) {
		// isShown is false for every descendant of a hidden view, so the whole hidden subtree is
		// skipped.
		if (!view.isShown()) {
			return;
		}
		// Ids with a zero package byte, such as those from View.generateViewId, have no resource
		// entry name, so they print as "-".
		String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0
				? view.getResources().getResourceEntryName(view.getId()) : null;
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
		if (id != null || (text != null && text.length() > 0)) {
			System.out.println(indent + (id != null ? id : "-") + " " + view.getClass().getSimpleName()
					+ (text != null ? " \"" + text + "\"" : ""));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
