package com.android.billingclient.api;

/**
 * STAND-IN for the Play Billing Library's product details, not the real library. The stand-in
 * store lists no product, so it makes none.
 */
public final class SkuDetails {
	private final String sku;
	private final String title;
	private final String description;
	private final String price;
	private final String priceCurrencyCode;

	private SkuDetails(String sku, String title, String description, String price, String priceCurrencyCode) {
		this.sku = sku;
		this.title = title;
		this.description = description;
		this.price = price;
		this.priceCurrencyCode = priceCurrencyCode;
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/** the formatted price */
	public String getPrice() {
		return price;
	}

	public String getPriceCurrencyCode() {
		return priceCurrencyCode;
	}
}
