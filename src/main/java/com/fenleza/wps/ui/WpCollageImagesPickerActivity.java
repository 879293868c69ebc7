/*
 * Configures the image picker for collages and sends the chosen image URIs to the collage
 * wallpaper action. When picking ends, it reports the chosen file paths back as the activity
 * result.
 */
package com.fenleza.wps.ui;

import android.content.Intent;

import com.fenleza.common.activity.BaseImagesPickerActivity;
import com.fenleza.picker.core.PickerHost;
import com.fenleza.picker.core.config.PickerConfig;
import com.fenleza.wps.R;
import com.fenleza.wps.config.WpsPickerConfigs;

public class WpCollageImagesPickerActivity extends BaseImagesPickerActivity implements PickerHost {

	@Override
	public PickerConfig getPickerConfig() {
		return WpsPickerConfigs.getCollageConfig();
	}

	@Override
	public void sendImagesToWallpaper() {
		final Intent doWpSettingIntent = new Intent(resources.getString(R.string.action_collage_wp));
		doWpSettingIntent.setType("image/*");
		doWpSettingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedImageUris());
		// 204 is the request code that onActivityResult checks before calling
		// onWallpaperTaskResult.
		startActivityWithInterstitial(
				doWpSettingIntent,
				204,
				5
		);
		finishPicking();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 204) {
			onWallpaperTaskResult(data);
		}
	}
	
	@Override
	protected void setSelectedImagesResult() {
		final Intent result = new Intent();
		// Readers of this result must use this exact key, spelling included.
		result.putStringArrayListExtra("selectedImegePathList", getSelectedImagePaths());
		setResult(RESULT_OK, result);
	}
}
