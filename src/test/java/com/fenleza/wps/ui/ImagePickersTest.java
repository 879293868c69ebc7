/*
 * Robolectric tests for the single-image and multi-image wallpaper pickers, run on four PNG files
 * in two temporary folders that a test content provider serves as MediaStore rows. Each test
 * starts a picker through start, which first checks that the manifest routes the intent to the
 * expected class, sets the storage permission and keeps the controller so tearDown can destroy it.
 * The pickers load folders and thumbnails on worker threads, so helpers reach fragments by tag
 * through await and waitFor, which poll with short sleeps and main-looper idles until a view is up
 * or ten seconds pass. Tests then tap folders and grid cells and read the started intents or
 * result intents from the activity's shadow.
 */
package com.fenleza.wps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenleza.common.activity.ImagePickerActivity;
import com.fenleza.common.storage.ImageFolderManagerTest;
import com.fenleza.common.util.Dialogs;
import com.fenleza.wps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The two image pickers, started by the home screen's intents, on MediaStore rows of a test provider. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickersTest {
	/**
	 * Gives each test a fresh directory for the image files.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Every controller started by start, in start order; rotatingThePickerKeepsTheSelection reads
	 * its first entry.
	 */
	private final ArrayList<ActivityController<?>> started = new ArrayList<>();
	private File camera;
	/** the camera folder's images, newest first (the grid's order) */
	private String c, b, a;

	@Before
	public void setUp() throws Exception {
		// The third argument of png is a time in seconds: a, b and c get 1000, 2000 and 3000, so c
		// is the newest and the grid shows c, b, a.
		camera = tmp.newFolder("camera");
		File shots = tmp.newFolder("Shots");
		a = png(camera, "a.png", 1000);
		b = png(camera, "b.png", 2000);
		c = png(camera, "c.png", 3000);
		// Rows are served in this order, with d alone in the Shots folder and newer than all
		// camera images; in the folder list Shots is row 0 and camera is row 1.
		ImageFolderManagerTest.rows = new String[] {a, png(shots, "d.png", 4000), b, c};
		// Registering the provider under the MediaStore authority sends the pickers' media queries
		// to these rows.
		Robolectric.setupContentProvider(ImageFolderManagerTest.MediaRows.class, MediaStore.AUTHORITY);
	}

	/**
	 * Destroying every started controller lets each picker release the folder manager before the
	 * next test.
	 */
	@After
	public void tearDown() {
		// the folder manager is shared: every picker releases it
		for (ActivityController<?> controller : started) controller.pause().stop().destroy();
	}

	@Test
	public void singlePickerSendsTheTappedImageToImageToWallpaper() {
		// as HomeActivity.onGoClick does for the image tab
		Intent pick = ImagePickerActivity.createPickIntentForAction(
				app.getString(R.string.action_wp_single_image_picker), false, app.getString(R.string.action_img_to_wp));
		FragmentActivity picker = start(pick, WpSingleImagePickerActivityKt.class, true);

		ListView folders = (ListView) await(picker, "TagFolderList").getView().findViewById(R.id.image_folder_list_view__folder_list);
		// Two rows, one for each folder that holds images.
		assertEquals(2, folders.getAdapter().getCount());
		assertRow(folders, 0, "Shots", new File(ImageFolderManagerTest.rows[1]).getParent());
		assertRow(folders, 1, "camera", camera.getPath());

		AdapterView<?> grid = openFolder(picker, folders, 1, "TagImageGrid");
		assertEquals(3, grid.getAdapter().getCount());
		// Position 1 in the grid order c, b, a is b, the file expected in the sent intent.
		grid.performItemClick(null, 1, 0);

		ShadowActivity.IntentForResult sent = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals(100, sent.requestCode);
		assertEquals(app.getString(R.string.action_img_to_wp), sent.intent.getAction());
		assertEquals("image/*", sent.intent.getType());
		assertEquals(Uri.parse("file://" + b), sent.intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void theImageGridLaysItsThumbnailsFourInARow() {
		FragmentActivity picker = start(editorIntent(null), WpImagesPickerActivityKt.class, true);
		// The folder-list tag is used exactly as the multi picker registers it.
		GridView grid = (GridView) openFolder(picker, folderList(picker, "folderLisr"), 1, "ImgGridTag");
		// Idles once more so the grid has laid out its children before their positions are read.
		idle();
		assertEquals(4, grid.getNumColumns());
		// the camera folder's three thumbnails stand side by side in the first row
		for (int i = 1; i < 3; i++) {
			assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(i).getTop());
			// Each cell starts at or after the right edge of the one before it, so the three cells
			// sit in order within one row.
			assertTrue(grid.getChildAt(i).getLeft() >= grid.getChildAt(i - 1).getRight());
		}
	}

	@Test
	public void multiPickerSendsThreePickedImagesToTheCollage() {
		FragmentActivity picker = start(editorIntent(null), WpImagesPickerActivityKt.class, true);
		AdapterView<?> grid = openFolder(picker, folderList(picker, "folderLisr"), 1, "ImgGridTag");
		final LinearLayout bar = barImages(picker);
		for (int i = 0; i < 3; i++) {
			// Each tap adds one view to the selection bar; waiting for that count before the next
			// tap keeps the picks in order.
			grid.performItemClick(null, i, 0);
			final int count = i + 1;
			waitFor(() -> bar.getChildCount() == count);
		}
		assertEquals(app.getString(R.string.selected_images) + " (3)",
				((TextView) bar.getRootView().findViewById(R.id.imgs_number_prompt)).getText().toString());

		bar.getRootView().findViewById(R.id.btn_edit).performClick();

		ShadowActivity.IntentForResult sent = shadowOf(picker).getNextStartedActivityForResult();
		// The edit button starts the collage screen for a result with request code 204.
		assertEquals(204, sent.requestCode);
		assertEquals(app.getString(R.string.action_collage_wp), sent.intent.getAction());
		assertEquals("image/*", sent.intent.getType());
		// The URIs keep the tap order: grid positions 0, 1, 2 are c, b, a.
		assertEquals(uris(c, b, a), sent.intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void pickingPastTheMaximumWarnsAndKeepsTheSelection() {
		// the home hands back the nine paths kept from the last visit
		ArrayList<String> kept = new ArrayList<>();
		// Alternates a and b, so the nine entries are five a's and four b's; repeated paths each
		// take a slot in the bar.
		for (int i = 0; i < 9; i++) kept.add(i % 2 == 0 ? a : b);
		FragmentActivity picker = start(editorIntent(kept), WpImagesPickerActivityKt.class, true);
		AdapterView<?> grid = openFolder(picker, folderList(picker, "folderLisr"), 1, "ImgGridTag");
		final LinearLayout bar = barImages(picker);
		waitFor(() -> bar.getChildCount() == 9);

		// A tenth pick must show the prompt dialog and leave the bar at nine.
		grid.performItemClick(null, 0, 0);
		idle();

		Fragment dialog = picker.getSupportFragmentManager().findFragmentByTag("DialogTag");
		assertTrue(dialog instanceof Dialogs.PromptDialogFragment);
		assertEquals(9, bar.getChildCount());
		picker.onBackPressed(); // closes the grid
		idle();
		picker.onBackPressed(); // closes the picker
		// The result intent still carries the nine kept paths unchanged.
		assertEquals(kept, shadowOf(picker).getResultIntent().getStringArrayListExtra("selectedImegePathList"));
	}

	@Test
	public void replaceModeReturnsThePickedFileAsTheResult() {
		// as the collage screen asks for a replacement image
		Intent pick = ImagePickerActivity.createPickIntent(app.getString(R.string.action_wp_single_image_picker), true);
		// The true argument starts the single picker in the mode where a tap becomes the result
		// instead of starting another screen.
		FragmentActivity picker = start(pick, WpSingleImagePickerActivityKt.class, true);
		AdapterView<?> grid = openFolder(picker, folderList(picker, "TagFolderList"), 1, "TagImageGrid");

		// Position 2 in the grid order c, b, a is a, the oldest image.
		grid.performItemClick(null, 2, 0);

		// The picker finishes with RESULT_OK and the file in EXTRA_STREAM, and starts no activity.
		assertTrue(picker.isFinishing());
		assertNull(shadowOf(picker).getNextStartedActivity());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(Uri.parse("file://" + a), shadowOf(picker).getResultIntent().getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void collageResultReplacesTheSelectionThatReturnsToTheHome() {
		FragmentActivity picker = start(editorIntent(new ArrayList<>(Arrays.asList(a, b, c))), WpImagesPickerActivityKt.class, true);
		final LinearLayout bar = barImages(picker);
		waitFor(() -> bar.getChildCount() == 3);
		bar.getRootView().findViewById(R.id.btn_edit).performClick();
		Intent edit = shadowOf(picker).getNextStartedActivity();

		// the collage screen gives back its images (BaseCollage2WpActivity's result)
		Intent back = new Intent().putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris(c));
		// Returning one URI from the collage replaces the three-image selection, so the bar
		// shrinks to one view.
		shadowOf(picker).receiveResult(edit, Activity.RESULT_OK, back);
		waitFor(() -> bar.getChildCount() == 1);
		picker.onBackPressed();

		// Back then hands the home the new selection as paths, not the earlier three.
		assertEquals(Arrays.asList(c), shadowOf(picker).getResultIntent().getStringArrayListExtra("selectedImegePathList"));
	}

	@Test
	public void rotatingThePickerKeepsTheSelection() {
		ArrayList<String> kept = new ArrayList<>(Arrays.asList(a, b));
		FragmentActivity picker = start(editorIntent(kept), WpImagesPickerActivityKt.class, true);
		final LinearLayout bar = barImages(picker);
		waitFor(() -> bar.getChildCount() == 2);

		// This test started only one picker, so entry 0 is its controller.
		ActivityController<?> controller = started.get(0);
		controller.recreate();
		// recreate builds a new activity instance, so the test must fetch it again before pressing
		// back.
		picker = (FragmentActivity) controller.get();
		picker.onBackPressed();

		assertEquals(kept, shadowOf(picker).getResultIntent().getStringArrayListExtra("selectedImegePathList"));
	}

	@Test
	public void deniedStoragePermissionClosesThePickers() {
		FragmentActivity single = start(ImagePickerActivity.createPickIntentForAction(
				app.getString(R.string.action_wp_single_image_picker), false, app.getString(R.string.action_img_to_wp)),
				WpSingleImagePickerActivityKt.class, false);
		ArrayList<String> kept = new ArrayList<>(Arrays.asList(b));
		FragmentActivity multi = start(editorIntent(kept), WpImagesPickerActivityKt.class, false);

		for (FragmentActivity picker : new FragmentActivity[] {single, multi}) {
			ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
			// Without the permission each picker asks for write access to external storage with
			// request code 200 and stays open until the answer comes.
			assertEquals(200, asked.requestCode);
			assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
			assertFalse(picker.isFinishing());
			// A denied answer closes the picker; the multi picker still sets a result that holds
			// the selection it was given.
			picker.onRequestPermissionsResult(200, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
			assertTrue(picker.isFinishing());
		}
		// the multi picker still hands the home its selection
		assertEquals(kept, shadowOf(multi).getResultIntent().getStringArrayListExtra("selectedImegePathList"));
	}

	/** as HomeActivity.openEditor does for the collage tab */
	private Intent editorIntent(ArrayList<String> selected) {
		Intent intent = new Intent(app.getString(R.string.action_wp_images_picker));
		// A null selection is passed on as the extra as it is, as the first visit to the collage
		// tab does.
		intent.putExtra("btnEditAlwaysEnable", false);
		intent.putExtra("selectedImegePathList", selected);
		intent.putExtra("CommonExtraName_isPro", false);
		return intent;
	}

	/** starts the screen the manifest gives the intent, with the storage permission granted or not */
	private FragmentActivity start(Intent intent, Class<? extends FragmentActivity> screen, boolean granted) {
		// Fails the test if the manifest routes the intent to any other class, and throws if it
		// routes it to none.
		assertEquals(screen.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		// The permission is set before setup so the picker's onCreate already sees it.
		if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		else shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen, intent).setup();
		started.add(controller);
		// Gives the window focus after setup, as a shown screen has.
		controller.windowFocusChanged(true);
		return controller.get();
	}

	private ListView folderList(FragmentActivity picker, String tag) {
		return (ListView) await(picker, tag).getView().findViewById(R.id.image_folder_list_view__folder_list);
	}

	private LinearLayout barImages(FragmentActivity picker) {
		return (LinearLayout) await(picker, "SelectedImgsBarTag").getView().findViewById(R.id.selected_images_container);
	}

	private AdapterView<?> openFolder(FragmentActivity picker, ListView folders, int position, String gridTag) {
		// Tapping a folder row opens that folder's image grid under the given tag.
		folders.performItemClick(null, position, 0);
		return (AdapterView<?>) await(picker, gridTag).getView().findViewById(R.id.image_picker_view__image_grid);
	}

	private static void assertRow(ListView list, int position, String name, String path) {
		// Builds the row view straight from the adapter, so the check does not depend on the list
		// having been laid out.
		android.view.View row = list.getAdapter().getView(position, null, list);
		assertEquals(name, ((TextView) row.findViewById(R.id.image_folder_list_view__unit_layer_label)).getText().toString());
		assertEquals(path, ((TextView) row.findViewById(R.id.image_folder_list_view__unit_layer_path)).getText().toString());
	}

	/** waits for the pickers' worker threads and the main looper until a fragment's view is up */
	private static Fragment await(final FragmentActivity picker, final String tag) {
		waitFor(() -> {
			Fragment f = picker.getSupportFragmentManager().findFragmentByTag(tag);
			// Both the fragment and its view are required, since callers go straight on to
			// findViewById on the view.
			return f != null && f.getView() != null;
		});
		return picker.getSupportFragmentManager().findFragmentByTag(tag);
	}

	private static void waitFor(BooleanSupplier done) {
		// The condition is checked before each sleep, so a condition that already holds returns
		// without waiting; after ten seconds the assertion fails with "timed out".
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// An interrupt ends the test as a failure instead of being swallowed.
				throw new AssertionError(e);
			}
			idle();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ArrayList<Uri> uris(String... paths) {
		ArrayList<Uri> list = new ArrayList<>();
		for (String path : paths) list.add(Uri.fromFile(new File(path)));
		return list;
	}

	private static String png(File folder, String name, long modified) throws Exception {
		File file = new File(folder, name);
		// A blank 8 by 8 RGB image is enough for the pickers to list and show the file.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
		// Converts the seconds to the milliseconds setLastModified takes, for example 3000 becomes
		// 3000000, and fails setUp if the time cannot be set.
		assertTrue(file.setLastModified(modified * 1000));
		return file.getPath();
	}
}
