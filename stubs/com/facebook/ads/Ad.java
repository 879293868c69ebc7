package com.facebook.ads;

/**
 * STAND-IN for Facebook Audience Network's ad type (audience-network-sdk), not the real SDK: what
 * the listeners are told about.
 */
public interface Ad {
}
