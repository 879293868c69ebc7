/*
 * Drives the dialog-box picker inside a bare host activity. The fragment is built from a title and
 * three type codes and committed synchronously into the content view. The test then reads back the
 * title bar, the grid adapter's icons and an item click. The host is the picker's listener, so the
 * tapped type lands in its field.
 */
package com.fenleza.text.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.decoration.PinShape;
import com.fenleza.shape2.ParallelogramShape;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialog-box picker shows the icon of each given shape type and reports the tapped type. */
@RunWith(RobolectricTestRunner.class)
public class DialogBoxFragmentTest {
	public static final class Host extends FragmentActivity implements DialogBoxFragment.Listener {
		/**
		 * Starts at -1, so the later assertion of 104 proves the click reached the listener.
		 */
		int picked = -1;
		@Override public void onDialogBoxSelected(int type) { picked = type; }
	}

	@Test
	public void showsEachTypesIconAndReportsTheTappedType() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		DialogBoxFragment fragment = DialogBoxFragment.newInstance("Boxes", new int[]{16, 100, 104});
		// commitNow attaches the fragment and creates its view before the next line reads it.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "box").commitNow();

		assertEquals("Boxes", ((TextView) fragment.getView().findViewById(R.id.title_bar)).getText().toString());
		GridView grid = (GridView) fragment.getView().findViewById(R.id.add_new_grid);
		assertEquals(3, grid.getAdapter().getCount());
		ImageView first = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.img);
		assertTrue(first.getDrawable() instanceof ParallelogramShape.ParallelogramIcon);
		ImageView third = (ImageView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.img);
		assertTrue(third.getDrawable() instanceof PinShape.PinIcon);

		// Position 2 and id 104 both point at the third given type, so the picked value is 104
		// either way.
		grid.performItemClick(null, 2, 104);
		assertEquals(104, host.picked);
	}
}
