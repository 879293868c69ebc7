package com.android.a.a.a;

/**
 * STAND-IN for the product record of the in-app billing helper library that the code reads under
 * its shrunk name com.android.a.a.a.g (that library is served nowhere): one product's store
 * listing, in the public fields the code reads.
 */
public class g {
	/** price currency code */
	public final String b;
	/** formatted price */
	public final String c;
	/** title */
	public final String d;
	/** description */
	public final String e;

	public g(String title, String description, String price, String currencyCode) {
		d = title;
		e = description;
		c = price;
		b = currencyCode;
	}
}
