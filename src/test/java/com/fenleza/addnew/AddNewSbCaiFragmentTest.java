/*
 * Runs AddNewSbCaiFragment inside a Robolectric activity that is also its listener. The fragment
 * gets style 4 and the item styles 5 and 11. Its grid's first cell must hold the kind of drawable
 * IconFactory builds for 5, and a tap on the second cell must reach the host as style 4 with item
 * 11.
 */
package com.fenleza.addnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenleza.j.b.iconfactory.IconFactory;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The factory's style picks the grid: style 4 shows icons, and a tap reports style 4 and the item. */
@RunWith(RobolectricTestRunner.class)
public class AddNewSbCaiFragmentTest {
	public static final class Host extends FragmentActivity
			implements AddNewSbCaiFragment.OnSbCaiStyleSelectedListener {
		/**
		 * Both fields start at -1, so the assertions also show whether the callback ran at all.
		 */
		int sbCaiStyle = -1;
		int itemStyle = -1;
		@Override public void onItemSelected(int sbCaiStyle, int itemStyle) {
			this.sbCaiStyle = sbCaiStyle;
			this.itemStyle = itemStyle;
		}
	}

	@Test
	public void iconStyle_showsIcons_andATapReportsIt() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// The array lists item styles in grid order, so position 0 holds 5 and position 1 holds
		// 11.
		AddNewSbCaiFragment fragment = AddNewSbCaiFragment.newInstance(4, "Icons", new int[] {5, 11});
		// commitNow attaches the fragment synchronously, so its view can be looked up on the next
		// line.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "cai").commitNow();

		GridView grid = fragment.getView().findViewById(R.id.add_new_grid);
		ImageView first = (ImageView) grid.getAdapter().getView(0, null, grid);
		// Only the drawable classes are compared, because create builds a separate instance.
		// getCurrent() gives the drawable in use when the view's drawable wraps others.
		assertSame(IconFactory.create(5).getClass(), first.getDrawable().getCurrent().getClass());
		// Position 1 with id 1 is the second cell, so the host must receive item style 11. The
		// view is null, so only the position and id reach the grid's click handling.
		grid.performItemClick(null, 1, 1);
		assertEquals(4, host.sbCaiStyle);
		assertEquals(11, host.itemStyle);
	}
}
