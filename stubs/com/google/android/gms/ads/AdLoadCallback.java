/* Stand-in for the Google Mobile Ads SDK (see README.md); a real app builds against the SDK itself. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
