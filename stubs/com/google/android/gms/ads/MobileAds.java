/* Stand-in for the Google Mobile Ads SDK (see README.md); a real app builds against the SDK itself. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandInAd.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
