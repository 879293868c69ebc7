/*
 * Declares void callbacks: three overloads of a, one c taking an int and five no-argument methods.
 */
package com.google.android.gms.ads.mediation;

public interface e {
    void a(MediationNativeAdapter mediationNativeAdapter, f nativeAdMapper);
    void a(com.google.android.gms.ads.formats.k ad);
    void a(com.google.android.gms.ads.formats.k ad, String str);
    void c(int i);
    void k();
    void l();
    void m();
    void n();
    void o();
}
