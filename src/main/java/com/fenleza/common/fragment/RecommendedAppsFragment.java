/*
 * Panel recommending two apps plus a more-apps entry, drawn over a shadowed rectangle. The host
 * activity supplies icons and labels through AppInfoProvider and receives the three button taps
 * through RecommendedAppsListener, and both are found in onAttach. Content and click handlers are
 * set only when the host implements both interfaces; otherwise only the background is drawn and
 * the buttons have no handlers.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.ShadowRectDrawable;
import com.fenleza.wps.R;

public final class RecommendedAppsFragment extends android.support.v4.app.Fragment {

//functional fields
    private RecommendedAppsListener listener = null;
    private AppInfoProvider provider = null;

//system override methods
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Each role is taken from the host only when it implements that interface; otherwise the
        // field is null.
        listener = (
                context != null
                        && RecommendedAppsListener.class.isInstance(context)
        ) ? (RecommendedAppsListener) context : null;

        provider = (
                context != null
                        && AppInfoProvider.class.isInstance(context)
        ) ? (AppInfoProvider) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_recommended_apps, container, false);

        //background
        final Resources res = getResources();
        final int diag_ml = res.getDimensionPixelSize(R.dimen.diagram_margin_h);
        final int diag_mt = res.getDimensionPixelSize(R.dimen.diagram_margin_v);
        // The right and bottom margins mirror the left and top, so the shadowed rectangle is inset
        // evenly on opposite sides.
        final int diag_mr = diag_ml;
        final int diag_mb = diag_mt;
        // Shadow radius and offset stay as floats from getDimension, while the margins are rounded
        // to whole pixels by getDimensionPixelSize.
        final float diag_sd = res.getDimension(R.dimen.diagram_shadow_radius);
        final float diag_dy = res.getDimension(R.dimen.diagram_shadow_dy);
        final int diag_c = res.getColor(R.color.diagram_bkg_shadow_color0);
        ImageView diag_bkg_view = view.findViewById(R.id.diagram_bkg);
        diag_bkg_view.setImageDrawable(new ShadowRectDrawable(
                diag_ml,
                diag_mt,
                diag_mr,
                diag_mb,
                diag_sd,
                diag_dy,
                diag_c
        ));

        //content
        if (provider != null && listener != null) {
            //icons
            final ImageView icon0 = view.findViewById(R.id.ic_app0);
            // This block runs only when both interfaces are present, which is why the click
            // handlers below call listener directly.
            icon0.setImageDrawable(provider.getIcon0());

            final ImageView icon1 = view.findViewById(R.id.ic_app1);
            icon1.setImageDrawable(provider.getIcon1());

            //labels
            final TextView label0 = view.findViewById(R.id.label_app0);
            label0.setText(provider.getLabel0());

            final TextView label1 = view.findViewById(R.id.label_app1);
            label1.setText(provider.getLabel1());

            //more apps
            final BackArrowIcon backIcon = new BackArrowIcon(0xFF000000);
            // Black and white back arrows give the more-apps arrow a normal variant and white
            // variants for its other states.
            final BackArrowIcon pressedBackIcon = new BackArrowIcon(0xFFFFFFFF);
            IconStateDrawable moreAppsArrow = new IconStateDrawable(
                    backIcon,
                    pressedBackIcon,
                    new BackArrowIcon(0xFFFFFFFF),
                    1.0f,
                    1.0f,
                    1.0f
            );
            // Rotated by 180, which turns the back arrow to point the opposite way for the
            // more-apps entry.
            moreAppsArrow.setRotation(180);
            ImageView moreAppsArrowIcon = view.findViewById(R.id.ic_more_apps_arrow);
            moreAppsArrowIcon.setImageDrawable(moreAppsArrow);

//click listeners
            View btn_app0 = view.findViewById(R.id.btn_app0);
            btn_app0.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // btn_app0 calls onApp0Click and btn_app1 calls onApp1Click, matching the
                    // order of the provider's getIcon0 and getLabel0 against getIcon1 and
                    // getLabel1.
                    RecommendedAppsFragment.this.listener.onApp0Click();
                }
            });

            View btn_app1 = view.findViewById(R.id.btn_app1);
            btn_app1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecommendedAppsFragment.this.listener.onApp1Click();
                }
            });

            View btn_more_apps = view.findViewById(R.id.btn_more_apps);
            btn_more_apps.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecommendedAppsFragment.this.listener.onMoreAppsClick();
                }
            });
        }

        return view;
    }

//interface
    public interface AppInfoProvider {
        /**
         * Icons and labels are read once in onCreateView, so later changes in the provider do not
         * refresh the panel.
         */
        Drawable getIcon0();
        Drawable getIcon1();
        String getLabel0();
        String getLabel1();
    }

    public interface RecommendedAppsListener {
        /**
         * Buttons are tied to these methods by name, not by their order here: onApp1Click is
         * declared first but serves the second app.
         */
        void onApp1Click();
        void onApp0Click();
        void onMoreAppsClick();
    }
}
