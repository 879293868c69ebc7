package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * STAND-IN for Google Play's billing service as the Play Billing Library's client reaches it, not
 * the real library. It answers unpaid: it lists no product, holds no owned purchase, and every
 * purchase flow ends without buying (ITEM_UNAVAILABLE). It runs in this process, so it answers at
 * once, on the caller's thread. Its store is kept per application; only test code records a
 * purchase in it (recordPurchase is package-private and called from src/test alone).
 */
public final class BillingClient {

	public @interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
		int BILLING_UNAVAILABLE = 3;
		int ITEM_UNAVAILABLE = 4;
	}

	public @interface SkuType {
		String INAPP = "inapp";
	}

	/** what the store holds for one application */
	private static final class Store {
		final List<Purchase> owned = new ArrayList<>();
		final List<BillingClient> connected = new ArrayList<>();
	}

	private static final Map<Context, Store> STORES = new WeakHashMap<>();

	private static Store storeOf(Context context) {
		synchronized (STORES) {
			Context app = context.getApplicationContext();
			Store store = STORES.get(app);
			if (store == null) {
				store = new Store();
				STORES.put(app, store);
			}
			return store;
		}
	}

	private final Store store;
	private final PurchasesUpdatedListener listener;
	private boolean ready = false;

	private BillingClient(Builder builder) {
		store = storeOf(builder.context);
		listener = builder.listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}

	public void startConnection(BillingClientStateListener stateListener) {
		synchronized (STORES) {
			ready = true;
			store.connected.add(this);
		}
		stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
	}

	public void endConnection() {
		synchronized (STORES) {
			ready = false;
			store.connected.remove(this);
		}
	}

	public boolean isReady() {
		synchronized (STORES) {
			return ready;
		}
	}

	/** The store lists no product, so the list is empty whatever is asked. */
	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
		detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<SkuDetails>());
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) {
		synchronized (STORES) {
			if (!ready) {
				return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE), null);
			}
			return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>(store.owned));
		}
	}

	/** The flow starts, and ends without buying: the store lists no product to buy. */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE), null);
		return new BillingResult(BillingResponseCode.OK);
	}

	/** Records an owned purchase and tells the connected clients; only test code calls this. */
	static void recordPurchase(Context context, Purchase purchase) {
		List<BillingClient> clients;
		synchronized (STORES) {
			Store store = storeOf(context);
			store.owned.add(purchase);
			clients = new ArrayList<>(store.connected);
		}
		for (BillingClient client : clients) {
			client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
		}
	}

	public static final class Builder {
		private final Context context;
		private PurchasesUpdatedListener listener;

		private Builder(Context context) {
			this.context = context;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(this);
		}
	}
}
