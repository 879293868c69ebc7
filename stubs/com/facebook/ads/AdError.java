package com.facebook.ads;

/**
 * STAND-IN for Facebook Audience Network's ad error (audience-network-sdk), not the real SDK: the
 * one error the stand-in reports, no fill.
 */
public final class AdError {
	public static final AdError NO_FILL = new AdError(1001, "No fill");

	private final int errorCode;
	private final String errorMessage;

	public AdError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
