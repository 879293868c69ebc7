/*
 * Shows a completion screen with a message and two call-to-action buttons, one for ads and one for
 * upgrading. The message travels in the argument bundle under "mainInfo": newInstance writes it
 * and onCreateView reads it back. On attach the host context is checked twice. The base class
 * keeps it if it is a DialogLauncher, and this class keeps it if it is a SkuActionListener. The
 * ads button closes through the inherited onBackPressed, and the upgrade button reports to the
 * SkuActionListener. If the host implements neither, the matching tap does nothing.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.sku.SkuActionListener;
import com.fenleza.common.icons.AdsBadgeIcon;
import com.fenleza.common.icons.CartIcon2;
import com.fenleza.common.icons.CheckCircleIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.wps.R;

/**
 * The "Ads or Upgrade" Fragment
 *
 */
public class AdsOrUpgradeFragment extends BaseBackToCloseFragment {

	/*
	 * creator & constructor
	 */

	public static AdsOrUpgradeFragment newInstance(String mainInfo) {
		// Putting the text in the arguments rather than in a field means it survives when the
		// system recreates the fragment; onCreateView reads it under the same key.
		AdsOrUpgradeFragment fragment = new AdsOrUpgradeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("mainInfo", mainInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

	/*
	 * override
	 */

	private SkuActionListener upgradeListener = null;

	@Override
	public final void onAttach(Context context) {
		// Calling super first lets BaseBackToCloseFragment pick up a DialogLauncher host, which
		// the ads button needs to close. A host that is not a SkuActionListener leaves
		// upgradeListener null.
		super.onAttach(context);
		upgradeListener = (context != null && SkuActionListener.class.isInstance(context))
				? (SkuActionListener) context : null;
	}

	/*
	 * implement abstract methods
	 */

	@Override
	protected final int getCloseType() {
		// Close type 0 is what onBackPressed hands to the DialogLauncher when the ads button is
		// tapped.
		return 0;
	}

	/*
	 * override
	 */

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A missing bundle or key falls back to an empty string, so the label is cleared rather
		// than given null.
		String mainInfo = null;
		Bundle bundle = getArguments();
		if (bundle != null) {
			mainInfo = bundle.getString("mainInfo");
		}
		if (mainInfo == null) {
			mainInfo = "";
		}

		View rootView = inflater.inflate(R.layout.fragment_ads_or_upgrade, container, false);

		//content
		((ImageView) rootView.findViewById(R.id.img_completed)).setImageDrawable(new CheckCircleIcon((byte) 0));
		((TextView)   rootView.findViewById(R.id.main_info_label)).setText(mainInfo);
		final Resources res = rootView.getResources();

		//cta
		//-- a. ads button
		adsButton = rootView.findViewById(R.id.btn_show_ads);
		// Both buttons use the same inner ids, so the label and image are looked up inside each
		// button view rather than from the root.
		final TextView adsLabel = (TextView)adsButton.findViewById(R.id.label);
		adsLabel.setText(R.string.show);
		adsLabel.setTextColor(res.getColorStateList(R.color.common_selector__normal_gray_5__press_white));
		((ImageView) adsButton.findViewById(R.id.img)).setImageDrawable(new IconStateDrawable(
				new AdsBadgeIcon(K_BTN_BKG_COLOR),
				new AdsBadgeIcon(K_BTN_PRESS_BKG_COLOR),
				new AdsBadgeIcon(K_BTN_PRESS_BKG_COLOR),
				0.96F, 0.816F, 0.96F
		));
		//-- b. upgrade button
		upgradeButton = rootView.findViewById(R.id.btn_upgrade);
		final TextView upgradeLabel = (TextView)upgradeButton.findViewById(R.id.label);
		upgradeLabel.setText(R.string.upgrade);
		upgradeLabel.setTextColor(res.getColorStateList(R.color.common_selector__normal_ff378035__press_white));
		((ImageView) upgradeButton.findViewById(R.id.img)).setImageDrawable(new IconStateDrawable(
				new CartIcon2(K_IC_COLOR),
				new CartIcon2(K_IC_PRESS_COLOR),
				new CartIcon2(K_IC_PRESS_COLOR),
				1.0F, 1.0F, 1.0F
		));
		//-- c. listeners
		adsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			final public void onClick(View v) {
				// Choosing ads just closes the screen, the same way the back key would.
				onBackPressed();
			}
		});
		upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			final public void onClick(View v) {
				// Upgrade only has an effect when the host implements SkuActionListener; otherwise
				// the tap is ignored.
				if (upgradeListener != null) {
					upgradeListener.onAction();
				}
			}
		});

		return rootView;
	}

	/**
	 * Assigned in onCreateView, so it stays null until the view has been created.
	 */
	private View adsButton = null;
	private static final int K_BTN_BKG_COLOR = 0xFF555555, K_BTN_PRESS_BKG_COLOR = 0xFFFFFFFF;

	private View upgradeButton = null;
	private static final int K_IC_COLOR = 0xFF378035, K_IC_PRESS_COLOR = 0xFFFFFFFF;
}
