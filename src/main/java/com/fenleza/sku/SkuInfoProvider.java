/*
 * Supplies a billing item of type g and a year label string.
 */
package com.fenleza.sku;

import com.android.a.a.a.g;

public interface SkuInfoProvider {
	public g getBillingItem();
	public String getYearLabel();
}
