package com.fenleza.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.a.a.a.g;
import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.InterstitialAdLoader;
import com.fenleza.billing.helper.BillingHelper;
import com.fenleza.sku.SkuActionListener;
import com.fenleza.sku.SkuInfoProvider;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.Dialogs.ProcessingDialogFragment;

/**
 * Base activity that adds purchase state and interstitial ads.
 */
public abstract class BillingActivity extends BaseActivity implements SkuActionListener, SkuInfoProvider {
	//billing
	protected BillingHelper billing = null;
	//set while a purchase flow is running
	protected boolean awaitingBilling = false;
	protected InterstitialAdLoader adController = null;//(For to show intestitial ad)
	//counts the pages between interstitial ads
	protected int pageCounter = 0;
	//this is the handler to deal with things from the billing
	BillingHandler handler = null;
	final class BillingHandler extends Handler {
	//メインの（バックグランドじゃない）ハンドラ
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// 100 means a purchase update arrived and 101 means the purchase flow ended. Both
			// re-read the premium state first.
			switch (msg.what) {
			
			case 100:
				// The lock is on the class, so it is shared by every billing activity.
				synchronized (BillingActivity.class) {
					isPremium = billing.isPremium();
				}
				
				onPremiumChanged();
				break;
				
			case 101:
				synchronized (BillingActivity.class) {
					isPremium = billing.isPremium();
				}
				
				dismissDialog();
				
				onBillingResultReady();
				break;
				
			}
		}
	}
	
	//strong support fields
	private boolean isPremium = false;
	private boolean listenerAdded = false;
	
	//getter
	/**
	 * @return the request code for the purchase flow (must be unique)
	 */
	protected abstract int getRequestCode();
	/**
	 * @return the number of pages in one ad cycle
	 */
	protected abstract int getAdCount();
	
	//public api(getters):
	public final boolean isPremiumUser() {
		synchronized (BillingActivity.class) {
			return isPremium;
		}
	}
	/**
	 * re-reads the premium state from the billing helper
	 */
	public final void refreshPremiumState() {
		synchronized (BillingActivity.class) {
			isPremium = billing.isPremium();
		}
	}
	public final boolean isBillingReady() {
		return billing.isReady();
	}
	public final boolean hasBillingSetup() {
		return billing.hasSetup();
	}
	public final boolean isMerchantReady() {
		return billing.isMerchantReady();
	}
	public final void queryPurchases(final BillingHelper.QueryCallback callback) {
		// Each call starts a new thread.
		new Thread(billing.new PQPQueryPurchasesRunnable(callback)).start();
	}

	/**
	 * @return true if not premium and billing is ready and supported, false otherwise
	 */
	protected final boolean shouldShowAds() {
		return (!isPremiumUser()) && billing.isReady() && billing.isBillingSupported();
	}

	//implementation SkuInfoProvider->
	@Override
	public final g getBillingItem() {
		return (billing != null)? billing.getProductDetails() : null;
	}
	//<-implementation SkuInfoProvider
	
	//setter
	/**
	 * Advances the page counter within one ad cycle.<br>
	 * At the start of a cycle the counter only advances when the ad is shown.
	 */
	public final void advanceAdCycle() {
		// Example with getAdCount() = 3: the counter goes 0 (ad shown), 1, 2, then 3 % 3 = 0 and
		// the next ad is due. If showAd() fails at 0, the counter stays at 0 and the next call
		// tries again.
		if (isPremiumUser() == false && adController != null && getAdCount() > 0) {
			// The modulo keeps the counter in [0, getAdCount()).
			pageCounter = pageCounter % getAdCount();
			if (pageCounter == 0) {
				if (adController.showAd()){
					pageCounter++;
				}
			} else {
				pageCounter++;
			}//pageCounter == 0 ??
		}
	}
	/**
	 * @return true if AD is due now
	 */
	protected final boolean isAdDue() {
		// Only normalizes the counter; it never advances it.
		if (getAdCount() > 0) {
			pageCounter = pageCounter % getAdCount();
			if (pageCounter == 0){
				//ad due
				return true;
			}
		}
		return false;
	}
	/**
	 * counts a page when the ad is shown
	 */
	protected final void countAdView() {
		if (adController != null && adController.showAd()) {
			pageCounter++;
		}
	}
	/**
	 * starts the purchase flow
	 */
	protected final void startPurchase() {
		showDialogFragment2(new ProcessingDialogFragment());
		// Set before launching, so only the first onBillingDone() posts 101.
		awaitingBilling = true;
		billing.launchPurchaseFlow(this, getRequestCode(), new BillingHelper.PurchaseFinishedListener() {
			@Override
			public final void onBillingDone() {
				if (awaitingBilling) {
					awaitingBilling = false;
					handler.sendMessage(Message.obtain(handler, 101));
				}
			}
		});
	}
	
	//creators(abstracts)
	protected abstract BillingHelper createBillingHelper();
	protected abstract ConsentManager createAdConfig();
	protected abstract InterstitialAdLoader.InterstitialConfig createAdSettings();
	
	//callback(abstracts)
	/**
	 * called when the billing helper reports a purchase update
	 */
	protected abstract void onPremiumChanged();
	/**
	 * called after the purchase flow has finished
	 */
	protected abstract void onBillingResultReady();
	
	//override
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		handler = new BillingHandler();
		
		billing = createBillingHelper();
		synchronized (BillingActivity.class) {
			isPremium = billing.isPremium();
		}
		
		adConfig = createAdConfig();
		
		// Premium users get no ad loader, so adController stays null and the ad methods do
		// nothing.
		InterstitialAdLoader.InterstitialConfig c = isPremiumUser()? null : createAdSettings();
		if (c != null) {
			adController = new InterstitialAdLoader(this, c, adConfig.isPersonalizedOrUnknown());
		}
		listenerAdded = false;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus) {
			// The listener is added once, at the first focus gain after billing is ready.
			if (billing.isReady() && listenerAdded == false) {
				listenerAdded = true;
				billing.addPurchaseListener(new BillingHelper.PurchaseListener() {
					@Override
					public final void onPurchaseUpdated(int purchaseType) {
						handler.sendMessage(Message.obtain(handler, 100));
					}
				});
			}
		}
	}
	
	//for new ConsentManager
	public ConsentManager adConfig = null;
	
	public final void addBillingListener(BillingHelper.PurchaseListener listener) {
		billing.addPurchaseListener(listener);
	}
	
	@Override
	public void onDestroy() {
		//destroy billing helper
		if (billing != null) {
			billing.destroy();
		}
		if (adController != null) {
			// Releases every ad listed in adOrder.
			for (int i = 0; i < adController.adOrder.size(); i++) {
				adController.releaseAd(adController.adOrder.get(i));
			}
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// pass on the activity result to the helper for handling
		if (requestCode == getRequestCode()) {
			if (billing != null) {
				DebugLog.debug("CheckResult", "onActivityResult handled by IABUtil.");
				if (billing.handleActivityResult(requestCode, resultCode, data) == false) {
					this.awaitingBilling = false;
					super.dismissDialog();
				}
			} else {
				this.awaitingBilling = false;
				super.dismissDialog();
			}
		}
	}
}
