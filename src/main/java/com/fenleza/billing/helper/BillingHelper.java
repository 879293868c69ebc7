package com.fenleza.billing.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.a.a.a.g;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One in-app product (the upgrade) on Google Play billing: connects at construction, reads the
 * owned purchases and the product's listing, runs the purchase flow and tells its listeners when
 * the setup ends or the purchases change. Premium means the product is owned.
 */
public class BillingHelper implements BillingClientStateListener, PurchasesUpdatedListener {
	// codes handed to PurchaseListener.onPurchaseUpdated
	public static final int SETUP_DONE = 0;
	public static final int SETUP_FAILED = 1;
	public static final int PURCHASES_UPDATED = 2;

	public interface PurchaseFinishedListener {
		void onBillingDone();
	}
	public interface PurchaseListener {
		void onPurchaseUpdated(int purchaseType);
	}
	public interface QueryCallback {
		void onReady();
	}

	private final String productId;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<PurchaseListener> listeners = new CopyOnWriteArrayList<>();
	private volatile BillingClient client;
	private volatile boolean setupDone = false;
	private volatile boolean supported = false;
	private volatile boolean premium = false;
	private volatile g productDetails = null;
	//the running purchase flow
	private PurchaseFinishedListener flowListener = null;
	private int flowRequestCode = -1;

	public BillingHelper(Context context, String productId) {
		this.productId = productId;
		client = BillingClient.newBuilder(context).setListener(this).build();
		client.startConnection(this);
	}

	public boolean isPremium() {
		return premium;
	}
	/**
	 * @return false once destroyed or once the setup failed; true while the setup runs
	 */
	public boolean isReady() {
		return client != null && !(setupDone && !supported);
	}
	public boolean hasSetup() {
		return setupDone;
	}
	/**
	 * @return true when the product's listing is known
	 */
	public boolean isMerchantReady() {
		return productDetails != null;
	}
	public boolean isBillingSupported() {
		return supported;
	}
	public g getProductDetails() {
		return productDetails;
	}

	/**
	 * Starts buying the product; the listener is called once the flow ends, bought or not.
	 */
	public void launchPurchaseFlow(Activity activity, int requestCode, PurchaseFinishedListener listener) {
		BillingClient c = client;
		if (c == null || !supported) {
			listener.onBillingDone();
			return;
		}
		flowListener = listener;
		flowRequestCode = requestCode;
		BillingFlowParams params = BillingFlowParams.newBuilder()
				.setSku(productId).setType(BillingClient.SkuType.INAPP).build();
		if (c.launchBillingFlow(activity, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
			endFlow();
		}
	}

	/**
	 * A listener added once the setup has ended hears at once how it ended.
	 */
	public void addPurchaseListener(PurchaseListener listener) {
		listeners.add(listener);
		if (setupDone) {
			listener.onPurchaseUpdated(supported ? SETUP_DONE : SETUP_FAILED);
		}
	}

	/**
	 * The flow's outcome arrives through onPurchasesUpdated, not as an activity result.
	 * @return true when requestCode is the running flow's, which then ends there
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return flowListener != null && requestCode == flowRequestCode;
	}

	public void destroy() {
		listeners.clear();
		flowListener = null;
		BillingClient c = client;
		client = null;
		if (c != null) {
			c.endConnection();
		}
	}

	/**
	 * Reads the owned purchases and the product's listing again, then calls back on the main thread.
	 */
	public final class PQPQueryPurchasesRunnable implements Runnable {
		private final QueryCallback callback;

		public PQPQueryPurchasesRunnable(QueryCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			BillingClient c = client;
			if (c != null && supported) {
				readOwnedPurchases(c);
				queryProductDetails(c, () -> mainHandler.post(callback::onReady));
			} else {
				mainHandler.post(callback::onReady);
			}
		}
	}

	//implementation BillingClientStateListener->
	@Override
	public void onBillingSetupFinished(BillingResult billingResult) {
		BillingClient c = client;
		supported = c != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
		if (supported) {
			readOwnedPurchases(c);
			queryProductDetails(c, null);
		}
		setupDone = true;
		notifyListeners(supported ? SETUP_DONE : SETUP_FAILED);
	}

	@Override
	public void onBillingServiceDisconnected() {
		supported = false;
	}
	//<-implementation BillingClientStateListener

	//implementation PurchasesUpdatedListener->
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			if (ownsProduct(purchases)) {
				premium = true;
			}
			notifyListeners(PURCHASES_UPDATED);
		}
		endFlow();
	}
	//<-implementation PurchasesUpdatedListener

	private void readOwnedPurchases(BillingClient c) {
		Purchase.PurchasesResult result = c.queryPurchases(BillingClient.SkuType.INAPP);
		if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && result.getPurchasesList() != null) {
			premium = ownsProduct(result.getPurchasesList());
		}
	}

	private boolean ownsProduct(List<Purchase> purchases) {
		for (Purchase purchase : purchases) {
			if (productId.equals(purchase.getSku())) {
				return true;
			}
		}
		return false;
	}

	private void queryProductDetails(BillingClient c, final Runnable then) {
		SkuDetailsParams params = SkuDetailsParams.newBuilder()
				.setSkusList(Collections.singletonList(productId)).setType(BillingClient.SkuType.INAPP).build();
		c.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
				for (SkuDetails details : skuDetailsList) {
					if (productId.equals(details.getSku())) {
						productDetails = new g(details.getTitle(), details.getDescription(),
								details.getPrice(), details.getPriceCurrencyCode());
					}
				}
			}
			if (then != null) {
				then.run();
			}
		});
	}

	private void notifyListeners(int purchaseType) {
		for (PurchaseListener listener : listeners) {
			listener.onPurchaseUpdated(purchaseType);
		}
	}

	private void endFlow() {
		PurchaseFinishedListener listener = flowListener;
		flowListener = null;
		if (listener != null) {
			listener.onBillingDone();
		}
	}
}
