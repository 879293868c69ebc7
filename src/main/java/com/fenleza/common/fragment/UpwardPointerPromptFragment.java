/*
 * Mirror of the downward prompt: the pointer sits above the box, a top margin pushes the box down,
 * and a rounded base closes it at the bottom. createArguments stores the top margin and the
 * pointer position under the literal keys "topMargin" and "pointerPosX". onCreateView reads them
 * with the same strings, defaulting to 0 when the bundle or a key is missing. Subclasses supply
 * the prompt text and fill the images after the frame is drawn. The close button goes through
 * onBackPressed with close type 0.
 */
package com.fenleza.common.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.LinesDrawable;
import com.fenleza.common.icons.RoundedBottomDrawable;
import com.fenleza.common.icons.TopNotchedDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

/**
 * The "Upward Pointer Prompt" Fragment. 
 * 
 *
 */
abstract public class UpwardPointerPromptFragment extends BaseBackToCloseFragment {

	/*
	 * abstract methods
	 * (override if you need update its content)
	 */

	abstract protected int getPromptRes();

	abstract protected void setupImages(View rootView);

	/*
	 * creators & constructor
	 */
	
	public static Bundle createArguments(int topMargin, float pointerPosX) {
		final Bundle bundle = new Bundle();
		// These keys must match the strings read in onCreateView, or the margin and pointer
		// position quietly become 0.
		bundle.putInt("topMargin", topMargin);
		bundle.putFloat("pointerPosX", pointerPosX);
		return bundle;
	}

	/*
	 * override
	 */

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_upward_pointer_3_images_prompt, container, false);

		final Bundle bundle = getArguments();
		final int  topMargin = (bundle != null) ? bundle.getInt   ("topMargin" ,   0)  : 0;
		final float pointerPosX = (bundle != null) ? bundle.getFloat("pointerPosX", 0)  : 0;

		final View mainContainer = rootView.findViewById(R.id.main_container);
		// Assumes main_container sits directly in a FrameLayout. Setting the params back applies
		// the new top margin.
		final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)(
				mainContainer.getLayoutParams()
		);
		params.topMargin = topMargin;
		mainContainer.setLayoutParams(params);

		/*
		 * set icons
		 * b: bounds space, w: bounds stroke width, ra: corner radius,
		 * th: pointer base height, tw: pointer pin height
		 */

		final Resources res = getResources();
		// All three frame drawables take the same five dimensions, so the base, side lines and
		// notched pointer strip line up. pointerPosX reaches only the pointer strip, moving the
		// notch along it.
		final float b = res.getDimension(R.dimen.prompt_bounds_space),
				w = res.getDimension(R.dimen.prompt_bounds_stroke_width),
				ra = res.getDimension(R.dimen.prompt_diagram_corner_radius),
				th = res.getDimension(R.dimen.prompt_diagram_base_height),
				tw = res.getDimension(R.dimen.prompt_diagram_pin_height);

		//image view - bottom base
		((ImageView) rootView.findViewById(R.id.img_bottom_base)).setImageDrawable(
				new RoundedBottomDrawable(b, w, ra)
		);
		//linear layout - main content container
		ViewUtils.setBackground(rootView.findViewById(R.id.main_content_container),
				new LinesDrawable(b, w));
		//image view - top pointer
		((ImageView) rootView.findViewById(R.id.img_pos_pointer)).setImageDrawable(
				new TopNotchedDrawable(b, w, pointerPosX, th, tw, ra)
		);

		//prompt text label
		((TextView) rootView.findViewById(R.id.prompt)).setText(getPromptRes());
		//3 images
		setupImages(rootView);

		rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			final public void onClick(View view) {
				onBackPressed();
			}
		});

		return rootView;
	}

	@Override
	protected final int getCloseType() {
		return 0;
	}
}
