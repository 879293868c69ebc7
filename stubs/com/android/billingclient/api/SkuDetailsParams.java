package com.android.billingclient.api;

import java.util.List;

/**
 * STAND-IN for the Play Billing Library's product details query, not the real library: the
 * stand-in store lists no product, so the query carries nothing it reads.
 */
public final class SkuDetailsParams {
	private SkuDetailsParams() {
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private Builder() {
		}

		public Builder setSkusList(List<String> skusList) {
			return this;
		}

		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams build() {
			return new SkuDetailsParams();
		}
	}
}
