/*
 * Declares one callback with no arguments and no result, onAction.
 */
package com.fenleza.sku;

public interface SkuActionListener {
	void onAction();
}
