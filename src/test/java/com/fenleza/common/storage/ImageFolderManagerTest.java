/*
 * Checks that ImageFolderManager groups MediaStore image rows by parent folder. MediaRows is
 * registered as the MediaStore authority and answers every query with a single DATA column filled
 * from the static rows array. The manager is acquired from the application, and loading finishes
 * asynchronously. A listener counts down a latch so the test waits at most five seconds for the
 * load before reading folders and paths. release2 runs in finally so the manager is freed even
 * when an assertion fails.
 */
package com.fenleza.common.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** MediaStore image rows are grouped by their existing parent folder, folders sorted by name. */
@RunWith(RobolectricTestRunner.class)
public class ImageFolderManagerTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Static because Robolectric constructs the provider itself; the array must be filled before
	 * the manager queries it.
	 */
	public static String[] rows = new String[0];

	public static final class MediaRows extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Projection, selection and sort order are ignored, so rows come back in array order.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			for (String row : rows) cursor.addRow(new Object[] {row});
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void groupsImagesByFolder() throws Exception {
		// "Shots" sorts before "camera", which shows that the folder sort is case-sensitive:
		// uppercase letters have lower code points.
		File cam = tmp.newFolder("camera"), shots = tmp.newFolder("Shots");
		String a = new File(cam, "a.jpg").getPath(), b = new File(shots, "b.png").getPath(),
				c = new File(cam, "c.jpg").getPath();
		// The row whose parent folder does not exist is dropped, so only 2 folders result.
		rows = new String[] {a, b, "/no/such/folder/x.jpg", c};
		Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);

		ImageFolderManager manager = ImageFolderManager.acquire(RuntimeEnvironment.getApplication());
		try {
			final CountDownLatch loaded = new CountDownLatch(1);
			manager.setListener(new ImageFolderManager.ImageFolderListener() {
				@Override public void onDataLoaded() { loaded.countDown(); }
			});
			// await returns false on timeout, which fails the test instead of letting it hang.
			assertTrue(loaded.await(5, TimeUnit.SECONDS));

			assertEquals(2, manager.getFolderCount());
			assertEquals("Shots", manager.getFolder(0).getFolderName());
			assertEquals("camera", manager.getFolder(1).getFolderName());
			// Within a folder the paths come back in reverse row order: c was listed after a but
			// comes first, and it also becomes the folder's subtitle.
			assertEquals(c, manager.getFolder(1).subtitle);
			assertEquals(Arrays.asList(c, a), manager.getImagePaths(cam.getPath()));
			assertEquals(Arrays.asList(b), manager.getImagePaths(shots.getPath()));
		} finally {
			manager.release2();
		}
	}
}
