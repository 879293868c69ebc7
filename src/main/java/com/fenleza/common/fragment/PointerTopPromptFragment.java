/*
 * Prompt with a pointer on its top edge, placed a given distance down the screen, with the
 * pointer's horizontal position supplied by the caller. newInstance stores a request code, a top
 * margin, the pointer x and the text. onCreateView applies the margin to the main container and
 * builds the base, line and pointer drawables from dimension resources. The close button and back
 * both go to onBackPressed, which reports the request code and this fragment to the host's
 * PointerPromptListener instead of doing the base back handling.
 */
package com.fenleza.common.fragment;

import android.content.Context;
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

public final class PointerTopPromptFragment extends BaseBackToCloseFragment{
//functional fields
    private int requestCode = -1;
    private PointerPromptListener pointerPromptListener = null;

//system override methods
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Null when the host does not implement PointerPromptListener.
        pointerPromptListener = (
                context != null
                        && PointerPromptListener.class.isInstance(context)
        ) ? (PointerPromptListener) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pointer_top_prompt, container, false);

        final Bundle args = getArguments();
        requestCode = args.getInt("requestCode", -1);
        final int topMargin = (args != null) ? args.getInt("topMargin", 0) : 0;
        final float pointerPosX = (args != null) ? args.getFloat("pointerPosX", 0.0f) : 0.0f;
        final String prompt = (args != null) ? args.getString("prompt") : "";
        // A stored null prompt shows as empty text.
        final String prompt2 = (prompt == null) ? "" : prompt;

        //main body
        final View mainContainer = view.findViewById(R.id.main_container);
        // The inflated layout params are changed and set back so the new top margin takes effect;
        // the cast holds only while the container sits in a FrameLayout.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainContainer.getLayoutParams();
        params.topMargin = topMargin;
        mainContainer.setLayoutParams(params);

        //base
        final  Resources res = getResources();

        // padding and lineWidth go to all three drawables, so the base, the lines and the pointer
        // share one spacing and one stroke width.
        final float padding = res.getDimension(R.dimen.prompt_bounds_space);
        final float lineWidth = res.getDimension(R.dimen.prompt_bounds_stroke_width);
        final float baseCornerRadius = res.getDimension(R.dimen.prompt_diagram_corner_radius);

        final ImageView bottomBase = view.findViewById(R.id.bottom_base);
        final RoundedBottomDrawable baseDrawalbe = new RoundedBottomDrawable(
                padding,
                lineWidth,
                baseCornerRadius
        );
        bottomBase.setImageDrawable(baseDrawalbe);

        //lines
        final View contentContainer = view.findViewById(R.id.main_content_container);
        final LinesDrawable linesDrawable = new LinesDrawable(padding, lineWidth);
        // Set as the content container's background, so the drawable covers whatever size the
        // prompt text gives that container.
        ViewUtils.setBackground(contentContainer, linesDrawable);

        //prompt
        final TextView promptLabel = view.findViewById(R.id.prompt);
        promptLabel.setText(prompt2);

        //pointer
        final ImageView topPointer = view.findViewById(R.id.top_pointer);
        final float baseHeight = res.getDimension(R.dimen.prompt_diagram_base_height);
        final float pinHeight = res.getDimension(R.dimen.prompt_diagram_pin_height);

        // pointerPosX comes unchanged from the caller and places the notch; it is 0 when absent.
        TopNotchedDrawable npdrawalbe = new TopNotchedDrawable(
                padding,
                lineWidth,
                pointerPosX,
                baseHeight,
                pinHeight,
                baseCornerRadius
        );
        topPointer.setImageDrawable(npdrawalbe);

        //button
        final View btnClose = view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick (View v){
                // The close button takes the same route as back, so the host handles both the same
                // way.
                onBackPressed();
            }
        });

        return view;
    }

    @Override
    public final void onBackPressed()   {
        // Replaces the base back handling entirely: the host receives the request code and this
        // fragment and decides how to remove it.
        pointerPromptListener.onPointerPromptDismiss(requestCode, this);
    }

//factory
    public static PointerTopPromptFragment newInstance(int requestCode, int topMargin, float pointerPosX, String prompt) {
        // topMargin is applied in pixels as a layout margin, and pointerPosX is passed straight to
        // TopNotchedDrawable.
        final PointerTopPromptFragment frag = new PointerTopPromptFragment();

        final Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putInt("topMargin", topMargin);
        args.putFloat("pointerPosX", pointerPosX);
        args.putString("prompt", prompt);

        frag.setArguments(args);

        return frag;
    }

//close type
    @Override
    protected final int getCloseType (){return 0;}

//inner listener
    public interface PointerPromptListener {
        void onPointerPromptDismiss(int requestCode, android.support.v4.app.Fragment fragment);
    }
}
