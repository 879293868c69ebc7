/*
 * Shows the upgrade screen: it inflates a layout, optionally reveals a prompt bar driven by the
 * arguments, fills a SkuViewHolder from the billing item supplied by the host, and wires the close
 * and upgrade buttons. onAttach must run before onCreateView, because it captures the host context
 * as SkuInfoProvider and SkuActionListener. A host that lacks either interface leaves that field
 * null, and the part that depends on it is skipped.
 */
package com.fenleza.upgrade.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.HomeIcon;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.sku.SkuActionListener;
import com.fenleza.sku.SkuInfoProvider;
import com.fenleza.sku.SkuViewHolder;
import com.fenleza.wps.R;

public class UpgradeToProFragment extends BaseBackToCloseFragment {

	private SkuInfoProvider purchaseHost = null;
	private SkuActionListener actionListener = null;

	/*
	 * constructor (use newInstance() rather than new + constructor)
	 */
	public UpgradeToProFragment() {
        super();
	}

	final static public UpgradeToProFragment newInstance() {
		UpgradeToProFragment fragment = new UpgradeToProFragment();
		Bundle args = new Bundle();
		// showPrompt is false here, so instances made through newInstance keep the prompt bar
		// hidden; promptLabel and promptIcon are read only when showPrompt is true.
		args.putBoolean("showPrompt", false);
		fragment.setArguments(args);
		return fragment;
	}

	/*
	 * attach to the hosting context
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		//...prepare for creating the view
		purchaseHost = (context != null && SkuInfoProvider.class.isInstance(context))
				? (SkuInfoProvider) context : null;
		actionListener = (context != null && SkuActionListener.class.isInstance(context))
				? (SkuActionListener) context : null;
	}

	/*
	 * create the fragment's view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//...result view
		View layout = inflater.inflate(R.layout.fragment_upgrade_to_pro, container, false);

		//...show prompt or not
		final Bundle bundle = getArguments();
		// A missing bundle counts as no prompt, which also protects the bundle reads below.
		boolean showPrompt = (bundle != null) && bundle.getBoolean("showPrompt", false);
		if (showPrompt) {
			//...prompt label
			String promptLabel = bundle.getString("promptLabel");
			if (promptLabel != null) {
				((TextView)layout.findViewById(R.id.prompt_label)).setText(promptLabel);
			}

			//...prompt icon
			switch (bundle.getInt("promptIcon", 0)) {
				// A promptIcon of 0, which is also the default when the key is absent, shows a
				// check icon and 1 shows a home icon; any other value leaves ic_ok as the layout
				// defines it.
				case 0:
					CheckIcon checkIcon = new CheckIcon(0xFF378035);
					checkIcon.setScale(0.8f);
					((ImageView) layout.findViewById(R.id.ic_ok)).setImageDrawable(checkIcon);
					break;
				case 1:
				HomeIcon homeIcon = new HomeIcon((byte) 0);
				homeIcon.setScale(0.8f);
					((ImageView) layout.findViewById(R.id.ic_ok)).setImageDrawable(homeIcon);
					break;
			}

			//...show prompt views
			layout.findViewById(R.id.prompt_bar).setVisibility(View.VISIBLE);
			layout.findViewById(R.id.prompt_bar_divider).setVisibility(View.VISIBLE);
		}

		//...set info for upgrade view
		final SkuViewHolder viewHolder = new SkuViewHolder(layout.findViewById(R.id.upgrade_view0));

		//...set info for the item
		com.android.a.a.a.g pi = (purchaseHost != null)
				? purchaseHost.getBillingItem()
				: null
		;
		if (pi != null) {
			final String title = pi.d;
			viewHolder.skuTitle.setText(title);
			String detail = new String(pi.e);
			final String emSign = "<br>";
			// Replaces each "<br>" with a newline: "a<br>b" splits into a and b and is rebuilt as
			// "a\nb". String.split drops trailing empty pieces, so "a<br>" becomes just "a" with
			// no newline.
			if (detail.contains(emSign)) {
				String[] strings = detail.split(emSign);
				detail = "";
				for (int i = 0; i < strings.length; ++i) {
					if (i == 0) {
						detail = strings[i];
					} else {
						detail += strings[i];
					}
					if (i < strings.length - 1) {
						detail += "\n";
					}
				}
			}
			viewHolder.skuDescription.setText(detail);

			// purchaseHost is non-null here, because pi can only be non-null when it came from
			// purchaseHost.
			String s = purchaseHost.getYearLabel();
			String priceText = pi.c + " " + pi.b;
			// Result looks like "c b / year"; the " / year" part is left out when getYearLabel
			// returns null.
			priceText += (s != null) ? (" / "+s) : "";
            viewHolder.price.setText(priceText);
        }

        final View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button acts like the back button.
                onBackPressed();
            }
        };

		viewHolder.closeButton.setOnClickListener(closeListener);

        //...click listeners
		final View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a SkuActionListener host, clicks on the upgrade button do nothing.
				if (actionListener != null) {
					actionListener.onAction();
				}
			}
		};
		viewHolder.upgradeButton.setOnClickListener(onClickListener);

		return layout;
	}

	@Override
	public int getCloseType() {
		return 0;
	}

}
