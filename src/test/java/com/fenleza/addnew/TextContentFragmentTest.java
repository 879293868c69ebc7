/*
 * Drives TextContentFragment in a Robolectric host that supplies its FontManager and receives its
 * result. The fragment starts with empty text and request code 111. Typing into the text area and
 * pressing apply must call back with the typed text, the same code and the manager's first font.
 * That text and typeface are then handed to a StickerManager, which must produce a selected text
 * item carrying both unchanged.
 */
package com.fenleza.addnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.EditText;

import com.fenleza.common.storage.FontManager;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.sbitems.view.StickerManager;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Typing a text and applying it hands the text and its font back; the collage then shows it. */
@RunWith(RobolectricTestRunner.class)
public class TextContentFragmentTest {
	/**
	 * The host implements both interfaces the fragment asks of its activity. It keeps the last
	 * onFontSelected arguments except the alignment, which nothing checks.
	 */
	public static final class Host extends FragmentActivity
			implements TextContentFragment.FontProvider, TextContentFragment.FontCallback {
		String text;
		Typeface typeface;
		int requestCode;
		/**
		 * The typeface identity check below asks for the manager again through this method. It
		 * therefore passes only if acquire yields fonts that are the same objects on each call.
		 */
		@Override public FontManager getFontManager() { return FontManager.acquire(this); }
		@Override public void onFontSelected(String text, int alignment, Typeface tf, int reqCode) {
			this.text = text;
			this.typeface = tf;
			this.requestCode = reqCode;
		}
		@Override public void onPickFolder() {}
	}

	@Test
	public void appliedTextAndFontBecomeTheCollagesTextItem() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// 111 is the request code the fragment must echo back unchanged in onFontSelected.
		TextContentFragment fragment = TextContentFragment.newInstance("", Gravity.CENTER_HORIZONTAL, -1, -1, 111, true);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "text").commitNow();

		((EditText) fragment.getView().findViewById(R.id.edit_text_area)).setText("Hello");
		fragment.getView().findViewById(R.id.btn_apply).performClick();
		assertEquals("Hello", host.text);
		assertEquals(111, host.requestCode);
		// No font was picked before applying, so the typeface handed back must be the manager's
		// font at index 0.
		assertSame("the first asset font", host.getFontManager().getFont(0), host.typeface);

		StickerManager manager = new StickerManager(host.getResources(), 1080);
		// The 800 by 600 bounds are registered under the same key that addTextSticker is given
		// next.
		manager.setBounds("collage", new Rect(0, 0, 800, 600));
		manager.addTextSticker(host.text, 1, host.typeface, new PointF(0.5f, 0.5f), "collage");
		// getOwner reads the selected item, so the sticker just added is selected before reading
		// it.
		manager.selectLast();
		TextItem item = manager.getOwner();
		assertNotNull(item);
		assertEquals("Hello", item.getTextBlock().getText());
		// assertSame demands the very typeface the fragment returned, not an equal copy.
		assertSame(host.typeface, item.getTextBlock().typeface);
	}
}
