/*
 * Shows a completion prompt with a check icon, a message and a close button, and reports the close
 * to the host. newInstance packs the message and a promptFor code into the arguments, and
 * onCreateView reads them back. dismissPrompt hands promptFor to the host activity when it
 * implements PromptDoneListener. The fragment never removes itself; the listener decides what
 * happens next.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.CheckCircleIcon;
import com.fenleza.wps.R;

public class ActionDonePromptFragment extends android.support.v4.app.Fragment {
//functional fields
    private PromptDoneListener listener = null;
    private int promptFor = -1;

//system override methods

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The host is used as the listener only when it implements PromptDoneListener; otherwise
        // closing the prompt notifies nobody.
        listener = (
                context != null
                        && PromptDoneListener.class.isInstance(context)
        ) ? (PromptDoneListener) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final String mainInfo = (args != null) ? args.getString("mainInfo") : null;
        // A missing argument bundle or a missing message shows as an empty label rather than null.
        final String mainInfo2 = (mainInfo == null) ? "" : mainInfo;
        // Kept in a field so dismissPrompt can report it later; it is -1 when no code was given.
        promptFor = (args != null) ? args.getInt("promptFor", -1) : -1;

        final View view = inflater.inflate(R.layout.fragment_on_action_done_prompt, container, false);

        final ImageView img = view.findViewById(R.id.img_completed);
        img.setImageDrawable(new CheckCircleIcon((byte) 0));

        final TextView mainInfoLabel = view.findViewById(R.id.main_info_label);
        mainInfoLabel.setText(mainInfo2);

        final View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismissPrompt();
            }
        });

        return view;
    }

//public methods
    public final void dismissPrompt () {
        if (listener != null) listener.onPromptDone(promptFor);
    }

    /**
     * The values go into the argument Bundle, which the framework keeps when it recreates the
     * fragment, and onCreateView reads them from there.
     */
    public static ActionDonePromptFragment newInstance(String mainInfo, int promptFor) {
        ActionDonePromptFragment frag = new ActionDonePromptFragment();

        Bundle bundle = new Bundle();
        bundle.putString("mainInfo", mainInfo);
        bundle.putInt("promptFor", promptFor);

        frag.setArguments(bundle);

        return frag;
    }

//interface
    public interface PromptDoneListener {
        void onPromptDone(int promptFor);
    }
}
