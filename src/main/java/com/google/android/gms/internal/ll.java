/*
 * Builds an la object only when call runs. The constructor just stores its eleven arguments. call
 * passes all of them except the second flag to lo.a, wraps the result in ln, attaches web view and
 * chrome clients and returns the object.
 */
package com.google.android.gms.internal;

import android.content.Context;

import java.util.concurrent.Callable;

final class ll implements Callable {
    private Context a;
    private mq b;
    private String c;
    private boolean d;
    private boolean e;
    private ou f;
    private zzaiy g;
    private agw h;
    private com.google.android.gms.ads.internal.am i;
    private com.google.android.gms.ads.internal.bp j;
    private ack k;


    ll ( Context context, mq spec, String text, boolean firstFlag,
                      boolean secondFlag, ou source, zzaiy info, agw config,
                      com.google.android.gms.ads.internal.am manager, com.google.android.gms.ads.internal.bp binder, ack tracker ) {
        this.a = context;
        this.b = spec;
        this.c = text;
        this.d = firstFlag;
        this.e = secondFlag;
        this.f = source;
        this.g = info;
        this.h = config;
        this.i = manager;
        this.j = binder;
        this.k = tracker;
    }

    @Override
    public final Object call() {
        la webView = new ln(lo.a(this.a, this.b, this.c, this.d, this.f, this.g, this.h, this.i, this.j, this.k));
        // The second flag, e, is used only here, when at.g() makes the web view client; the chrome
        // client is given only the view.
        webView.setWebViewClient(com.google.android.gms.ads.internal.at.g().a(webView, this.e));
        webView.setWebChromeClient(com.google.android.gms.ads.internal.at.g().c(webView));
        return webView;
    }
}
