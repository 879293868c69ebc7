/*
 * Shows a three-part picture equation inside a shadowed background, with a go button underneath.
 * The parts run in order: source, arrow, container, equals sign, result. Subclasses provide the
 * three picture drawables and the go label text; the arrow, equals sign and go icon are built
 * here. On attach the host is kept if it implements OnGoClickListener. A tap on the go button
 * hands this fragment to that listener's onGoClick.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.common.icons.ArrowIcon2;
import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.DoubleLineIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.ShadowRectDrawable;
import com.fenleza.wps.R;

/**
 * Image Diagram Fragment.
 * 
 *
 */
abstract public class ImageDiagramFragment extends Fragment {

	/*
	 * abstract methods
	 * (override if you need update its content)
	 */

	abstract protected Drawable getSourceDrawable();

	abstract protected Drawable getContainerDrawable();

	abstract protected Drawable getResultDrawable();

	abstract protected void setGoLabel(TextView labelGo);

	/*
	 * override
	 */

	protected OnGoClickListener listener = null;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		listener = (context != null && OnGoClickListener.class.isInstance(context)) ?
				(OnGoClickListener) context : null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_diagram0, container, false);

		final Resources res = getResources();

		// The same horizontal margin is used for left and right and the same vertical margin for
		// top and bottom, so the shadowed rectangle is inset evenly.
		final int bkgHMargin = res.getDimensionPixelSize(R.dimen.diagram_margin_h);
		final int bkgVMargin = res.getDimensionPixelSize(R.dimen.diagram_margin_v);
		final float shadowRadius = res.getDimension(R.dimen.diagram_shadow_radius);
		final float shadowDy = res.getDimension(R.dimen.diagram_shadow_dy);
		final int shadowColor = res.getColor(R.color.diagram_bkg_shadow_color0);

		((ImageView) rootView.findViewById(R.id.diagram_bkg)).setImageDrawable(
				new ShadowRectDrawable(
						bkgHMargin, bkgVMargin, bkgHMargin, bkgVMargin, shadowRadius, shadowDy, shadowColor
				)
		);

		// Each picture slot is set to weight 5 by setWeightedImage, so the three pictures take
		// equal shares of the row's weighted space.
		setWeightedImage((ImageView) rootView.findViewById(R.id.img_source), getSourceDrawable());

		((ImageView) rootView.findViewById(R.id.img_arrow)).setImageDrawable(new ArrowIcon2(-0x1000000));

		setWeightedImage((ImageView) rootView.findViewById(R.id.img_container), getContainerDrawable());

		((ImageView) rootView.findViewById(R.id.img_equal_sign)).setImageDrawable(new DoubleLineIcon((byte) 0));

		setWeightedImage((ImageView) rootView.findViewById(R.id.img_result), getResultDrawable());

		final IconStateDrawable goArrowIconSD = new IconStateDrawable(
				new BackArrowIcon(K_IC_COLOR), new BackArrowIcon(K_IC_PRESS_COLOR), new BackArrowIcon(K_IC_PRESS_COLOR),
				1.0F, 1.0F, 1.0F
		);
		// The back-arrow icon is turned 180 degrees so it points the opposite way, forward, for
		// the go button.
		goArrowIconSD.setRotation(180);
		((ImageView) rootView.findViewById(R.id.ic_go_arrow)).setImageDrawable(goArrowIconSD);

		setGoLabel((TextView) rootView.findViewById(R.id.label_go));

		rootView.findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				listener.onGoClick(ImageDiagramFragment.this);
			}
		});

		return rootView;
	}

	/*
	 * listener interfaces
	 */

	public interface OnGoClickListener {
		/**
		 * Receives the fragment itself, so one host can tell several diagram fragments apart.
		 */
		void onGoClick(Fragment fragment);
	}

	/*
	 * item.weight is hard coded as 5.0F here
	 */
	private static final void setWeightedImage(ImageView img, Drawable drawable) {
		// The cast assumes each image sits in a LinearLayout. The params are only reassigned when
		// the weight is not already 5, which avoids an extra layout request when the layout file
		// already sets it.
		final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
		if (params.weight != 5.0F) {
			params.weight = 5.0F;
			img.setLayoutParams(params);
		}
		img.setImageDrawable(drawable);
	}

	/*
	 * private value
	 */
	private static final int K_IC_COLOR = 0xFF285A96, K_IC_PRESS_COLOR = 0xFFFFFFFF;
}
