/*
 * Declares read access to a setting's enabled and checked flags, index, value, level and
 * BackgroundParams color options.
 */
package com.fenleza.wpsetter.collage.options;

import com.fenleza.background.BackgroundParams;

public interface SettingsReader {

	boolean isSettingEnabled();
	boolean isSettingChecked();
	int getSettingIndex();
	int getSettingValue();

	BackgroundParams getColorOptions();
	int getSettingLevel();
}
