/*
 * Builds a framed prompt whose pointer sits below the box. The box is placed by a bottom margin
 * and the pointer by a horizontal position, both given in the arguments. createArguments writes
 * both values under two keys, and onCreateView reads them back under the same keys, defaulting to
 * 0 when the bundle or a key is missing. Subclasses supply the prompt text resource through
 * getPromptRes and fill the images through setupImages, which runs after the frame drawables and
 * text are set. The close button goes through onBackPressed with close type 0.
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

import com.fenleza.common.icons.BottomNotchedDrawable;
import com.fenleza.common.icons.LinesDrawable;
import com.fenleza.common.icons.RoundedTopDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

/**
 * The "Downward Pointer Prompt" Fragment. 
 * 
 *
 */
abstract public class DownwardPointerPromptFragment extends BaseBackToCloseFragment {

	/*
	 * abstract methods
	 * (override if you need update its content)
	 */

	abstract protected int getPromptRes();

	abstract protected void setupImages(View rootView);

	/*
	 * creators & constructor
	 */
	
	public static Bundle createArguments(int marginBottom, float pointerPosX) {
		final Bundle bundle = new Bundle();
		bundle.putInt(marginBottomKey, marginBottom);
		bundle.putFloat(pointerPosXKey, pointerPosX);
		return bundle;
	}
	/**
	 * Shared by createArguments and onCreateView; if the two sides used different keys, the values
	 * would quietly fall back to 0.
	 */
	private static String marginBottomKey = "marginBottom", pointerPosXKey = "pointerPosX";

	/*
	 * override
	 */

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_downward_pointer_prompt0, container, false);

		final Bundle bundle = getArguments();
		final int marginBottom = (bundle != null) ? bundle.getInt(marginBottomKey, 0) : 0;
		final float pointerPosX = (bundle != null) ? bundle.getFloat(pointerPosXKey, 0) : 0;

		final View mainContainer = rootView.findViewById(R.id.main_container);
		// The cast assumes main_container sits directly in a FrameLayout. Setting the params back
		// is what applies the changed bottom margin.
		final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainContainer.getLayoutParams();
		params.bottomMargin = marginBottom;
		mainContainer.setLayoutParams(params);

		rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				onBackPressed();
			}
		});
		
		/*
		 * set icons
		 * b: bounds space, w: bounds stroke width, ra: corner radius,
		 * th: pointer base height, tw: pointer pin height
		 */

		final Resources res = getResources();
		// The same five dimensions feed the top cover, the line background and the pointer strip,
		// so their spacing and stroke width line up. pointerPosX goes only to the pointer strip.
		final float b = res.getDimension(R.dimen.prompt_bounds_space),
				w = res.getDimension(R.dimen.prompt_bounds_stroke_width),
				ra = res.getDimension(R.dimen.prompt_diagram_corner_radius),
				th = res.getDimension(R.dimen.prompt_diagram_base_height),
				tw = res.getDimension(R.dimen.prompt_diagram_pin_height);

		//image view - top cover
		((ImageView) rootView.findViewById(R.id.img_top_cover))
				.setImageDrawable(new RoundedTopDrawable(b, w, ra));
		//linear layout - main content container
		ViewUtils.setBackground(rootView.findViewById(R.id.main_content_container),
				new LinesDrawable(b, w));
		//image view - pointer
		((ImageView) rootView.findViewById(R.id.img_pos_pointer))
				.setImageDrawable(new BottomNotchedDrawable(b, w, pointerPosX, th, tw, ra));

		//prompt text label
		((TextView) rootView.findViewById(R.id.prompt)).setText(getPromptRes());
		//3 images
		setupImages(rootView);

		return rootView;
	}

	@Override
	protected final int getCloseType() {
		return 0;
	}
}
