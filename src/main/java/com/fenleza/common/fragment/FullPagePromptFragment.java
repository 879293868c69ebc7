/*
 * Full-page prompt with a title bar, a message and one action button, for a host that decides what
 * the action does. newInstance stores a request code and three strings as arguments. onCreateView
 * reads them, wires the title bar's back key to onBackPressed and wires the action button to
 * ActionListener.onActionClick. The request code and the fragment itself are passed back, so one
 * host can tell prompts apart and remove the right one.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.widget.BackTitleBar;
import com.fenleza.wps.R;

public final class FullPagePromptFragment extends BaseBackToCloseFragment {
//functional fields
    private ActionListener actionListener = null;
    private int requestCode = -1;

//system override methods
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Null when the host does not implement ActionListener, in which case the action button
        // does nothing.
        actionListener = (
                context != null
                        && ActionListener.class.isInstance(context)
        ) ? (ActionListener) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // The request code is -1 when none was stored, and missing strings fall back to empty
        // text.
        requestCode = args.getInt("requestCode", -1);
        String title = args.getString("title", "");
        String msg = args.getString("msg", "");
        String actionLabel = args.getString("actionLabel", "");

        final View view = inflater.inflate(R.layout.fragment_full_page_prompt_v0, container, false);

        //title bar
        BackTitleBar backTitleBar = new BackTitleBar(
                view.findViewById(R.id.title_bar_1__back_key_1_line_label)
        );
        backTitleBar.titleLabel.setText(title);
        backTitleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick (View v){
                // The back key in the title bar takes the same path as the fragment's back
                // handling.
                FullPagePromptFragment.this.onBackPressed();
            }
        });

        //msg
        final TextView msgView = view.findViewById(R.id.msg);
        msgView.setText(msg);

        //call for action
        final View actionBtn = view.findViewById(R.id.btn_action);
        TextView actionLabelView = actionBtn.findViewById(R.id.label);
        actionLabelView.setText(actionLabel);
        // The label color comes from a color state list, so it changes with the button's pressed
        // state.
        actionLabelView.setTextColor(getResources().getColorStateList(
                R.color.common_selector__normal_ff378035__press_white));
        //0xff378035 = -13139915

        final ImageView actionIcon = actionBtn.findViewById(R.id.img);
        // The first CheckIcon draws in the green noted above and the other two draw in white,
        // giving the icon the same normal and white variants as the label's colors.
        actionIcon.setImageDrawable(new IconStateDrawable(
                new CheckIcon(-13139915),
                new CheckIcon(Color.WHITE),
                new CheckIcon(Color.WHITE),
                1.0f,
                1.0f,
                1.0f
        ));

        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Checked for null because a host that does not implement ActionListener leaves
                // the field empty.
                if (FullPagePromptFragment.this.actionListener != null) {
                    FullPagePromptFragment.this.actionListener.onActionClick(
                            FullPagePromptFragment.this.requestCode,
                            FullPagePromptFragment.this
                    );
                }
            }
        });

        return view;
    }

//public methods
    public static FullPagePromptFragment newInstance(int requestCode, String title, String msg, String actionLabel) {
        final FullPagePromptFragment frag = new FullPagePromptFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putString("actionLabel", actionLabel);

        frag.setArguments(bundle);

        return frag;
    }

//close type
    @Override
    protected final int getCloseType (){return 200;}

//interface
    public interface ActionListener {
        void onActionClick(int requestCode, android.support.v4.app.Fragment fragment);
    }
}
