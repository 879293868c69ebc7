/*
 * Declares one accessor that supplies an aex through getVideoController.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.aex;

public interface k {
    aex getVideoController();
}
