/*
 * Shows a downward prompt about wallpaper scrolling settings, illustrated by three clipboard icons
 * built with 1, 2 and 3, each scaled to 0.9. create puts the given prompt resource and arrow
 * offset into the arguments through the inherited createArguments. The prompt text shown comes
 * from getPromptRes, which returns the scrolling-settings string.
 */
package com.fenleza.wpsetter.tab;

import android.graphics.drawable.Drawable;

import com.fenleza.common.fragment.ThreeImageDownwardPromptFragment;
import com.fenleza.common.icons.ClipboardIcon;
import com.fenleza.wps.R;

public class ScrollingSettingsTab extends ThreeImageDownwardPromptFragment{

	//******************************
	// static methods to creat an instance
	//******************************
	public static ScrollingSettingsTab create(final int promptRes, final float arrowOffset) {
		//** 1. instantiate the object
		ScrollingSettingsTab intance = new ScrollingSettingsTab();
		
		//** 2. set switches and other settings
		// prompt text and arrow-offset
		intance.setArguments(
			createArguments(promptRes, arrowOffset)
		);

		//** 3. return resulting instance
		return intance;
	}
	
	
	//****************************
	//** abstract methods
	//****************************

	//****************************
	//** images
	//****************************
	@Override
	public final Drawable getImage0Drawable() {
		// Each getter builds a new icon on every call, so no drawable instance is shared between
		// calls.
		ClipboardIcon clipboardIcon = new ClipboardIcon(1);
		clipboardIcon.setScale(0.9f);
		return clipboardIcon;
	}

	@Override
	public final Drawable getImage1Drawable() {
		ClipboardIcon clipboardIcon = new ClipboardIcon(2);
		clipboardIcon.setScale(0.9f);
		return clipboardIcon;
	}

	@Override
	public final Drawable getImage2Drawable() {
		ClipboardIcon clipboardIcon = new ClipboardIcon(3);
		clipboardIcon.setScale(0.9f);
		return clipboardIcon;
	}

	//****************************
	//** prompt/message
	//****************************
	@Override
	public final int getPromptRes() { return R.string.prompt_wp_scrolling_settings; }

	
}// ScrollingSettingsTab
