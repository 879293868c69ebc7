package com.android.billingclient.api;

/**
 * STAND-IN for the Play Billing Library's purchase flow request, not the real library: the
 * stand-in store sells nothing, so the request carries nothing it reads.
 */
public final class BillingFlowParams {
	private BillingFlowParams() {
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private Builder() {
		}

		public Builder setSku(String sku) {
			return this;
		}

		public Builder setType(String type) {
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams();
		}
	}
}
