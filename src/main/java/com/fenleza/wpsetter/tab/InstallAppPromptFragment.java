/*
 * Shows a screen with two choices, a lite app variant and an install button, and reports which one
 * the user taps to the hosting activity. onAttach keeps the host as an InstallPromptListener only
 * when it implements that interface; with any other host both buttons do nothing. onCreateView
 * builds the whole screen in one pass. It adds shadowed backgrounds for the two containers, a
 * title bar whose back action closes the fragment, the lite app's icon and label, and a
 * forward-pointing arrow on each button.
 */
package com.fenleza.wpsetter.tab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.ShadowRectDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.common.widget.AppVariants;
import com.fenleza.common.widget.BackTitleBar;
import com.fenleza.wps.R;

public class InstallAppPromptFragment extends BaseBackToCloseFragment {


	//********************
	//** listener 1: listener to MainActivity
	//********************
	public interface InstallPromptListener {
		public abstract void onLiteClicked();
		public abstract void onInstallClicked();
	}
	
	//** listener 2: private fields - listeners
	//** listener 2.1: listener to MainActivity
	private InstallPromptListener installPromptListener = null;


	//********************
	//** standard methods of fragment
	//********************
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		//listener/11
		installPromptListener = (context != null && InstallPromptListener.class.isInstance(context))
						?  (InstallPromptListener) context : null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//** 1. inflate fragment-layout
		View v = inflater.inflate(R.layout.fragment_install_app_prompt, container, false);
		
		//** 2. initialize view
		Resources res = getResources();
		//backgrounds
		int d3 = res.getDimensionPixelSize(R.dimen.diagram_margin_h);
		// The same margins, shadow values and color feed both containers. Each view still gets its
		// own ShadowRectDrawable, because a Drawable holds its own bounds.
		int d4 = res.getDimensionPixelSize(R.dimen.diagram_margin_v);
		float d5  = res.getDimension(R.dimen.diagram_shadow_radius);
		float d6 = res.getDimension(R.dimen.diagram_shadow_dy);
		int d7 = res.getColor(R.color.diagram_bkg_shadow_color0);
		ViewUtils.setBackground(
			v.findViewById(R.id.for_pro_container),
			new ShadowRectDrawable(d3, d4, d3, d4, d5, d6, d7)
		);
		ViewUtils.setBackground(
			v.findViewById(R.id.install_app_container),
			new ShadowRectDrawable(d3, d4, d3, d4, d5, d6, d7)
		);
		
		//title bar
		BackTitleBar titleBar = new BackTitleBar(v.findViewById(R.id.title_bar_1__back_key_1_line_label));
		titleBar.setTitle(R.string.collage);
		titleBar.setBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		//lite version
		ImageView liteAppIcon = (ImageView) v.findViewById(R.id.img_app);
		// The lite variant is looked up twice: once for its icon at scale 0.9, and once for its
		// label resolved from these resources.
		liteAppIcon.setImageDrawable(AppVariants.getPhotoFancieLite().createIcon(0.9f));
		
		TextView liteLabel = (TextView) v.findViewById(R.id.label_app);
		liteLabel.setText(AppVariants.getPhotoFancieLite().getLabel(res));
		
		// Three arrows for the drawable's states: one in the color given and two in white.
		IconStateDrawable liteGotoIcon = new IconStateDrawable(
				new BackArrowIcon(0xFF378035),
				new BackArrowIcon(Color.WHITE),
				new BackArrowIcon(Color.WHITE),
				1, 1, 1);
		// Turning the back arrow 180 degrees makes it point forward.
		liteGotoIcon.setRotation(180);
		ImageView lieGotoImg = (ImageView) v.findViewById(R.id.ic_lite_arrow);
		lieGotoImg.setImageDrawable(liteGotoIcon);
		
		v.findViewById(R.id.btn_lite_version).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Null when the host does not implement InstallPromptListener; in that case the
				// tap is ignored.
				if (installPromptListener != null) {
					installPromptListener.onLiteClicked();
				}
			}
		});
		
		//install button
		IconStateDrawable installGotoIcon = new IconStateDrawable(
				new BackArrowIcon(0xFF285A96),
				new BackArrowIcon(Color.WHITE),
				new BackArrowIcon(Color.WHITE),
				1, 1, 1);
		installGotoIcon.setRotation(180);
		ImageView installGotoImg = (ImageView) v.findViewById(R.id.ic_install_arrow);
		installGotoImg.setImageDrawable(installGotoIcon);
		
		// Same pattern as the lite button, but it reports onInstallClicked.
		v.findViewById(R.id.btn_install).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (installPromptListener != null) {
					installPromptListener.onInstallClicked();
				}
			}
		});
		
		//** 3. return the fragment-layout-view
		return v;
	}

	
	//********************
	//** implemented abstract methods of BaseBackToCloseFragment
	//********************
	@Override
	public final int getCloseType() { return 200; }


}// InstallAppPromptFragment
