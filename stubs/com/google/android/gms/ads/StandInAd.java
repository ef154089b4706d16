/* Stand-in for the Google Mobile Ads SDK (see README.md); a real app builds against the SDK itself. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Function;

/**
 * What the stand-in's three full-screen ad types share: a load that answers on the main looper,
 * failing for a blank ad unit id, and a show that works once per ad.
 */
public abstract class StandInAd {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> loadCallback, Function<String, AdT> make) {
        post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: blank ad unit id", DOMAIN));
            } else {
                // Any non-blank id loads, unlike the SDK, where a load can also fail for lack of
                // fill.
                loadCallback.onAdLoaded(make.apply(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /** Shows the ad, gives the reward to a non-null listener, then posts the user's closing it. */
    protected void show(OnUserEarnedRewardListener listener) {
        FullScreenContentCallback current = callback != null ? callback : new FullScreenContentCallback() {
        };
        if (shown) {
            current.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
            return;
        }
        shown = true;
        Log.i("Ads", "show " + adUnitId);
        current.onAdShowedFullScreenContent();
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
        }
        // Dismissal is posted with no user action, unlike the SDK, which waits for the user to
        // close the ad.
        post(current::onAdDismissedFullScreenContent);
    }
}
