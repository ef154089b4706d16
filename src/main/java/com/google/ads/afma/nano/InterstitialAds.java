/*
 * Keeps at most one loaded Google Mobile Ads interstitial for one activity and ad unit id, and
 * starts loading it when the object is built. A successful load stores the ad and attaches a
 * full-screen callback. When the ad is dismissed or fails to show, that callback clears the ad and
 * requests another, so each loaded ad is shown once. showAd shows the held ad and returns true; if
 * none is held, it starts a load and returns false.
 */
package com.google.ads.afma.nano;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAds {
    private Activity mActivity;
    private String idInterstitial = "";
    private Boolean isShowing = false;
    /**
     * Set true when a request goes out and false in either load callback; nothing in this class
     * reads it.
     */
    public Boolean isLoading = false;
    /**
     * Null until a load succeeds, and null again after a failed load or after the held ad closes
     * or fails to display.
     */
    public InterstitialAd mInterstitialAd;

    public InterstitialAds(Activity activity, String Id) {
        mActivity = activity;
        idInterstitial = Id;
        initInterstitialAd();
    }

    private void initInterstitialAd() {
        try {
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a new request on every call, even while an ad is held or a request is pending; the
     * result arrives later, so the field is unchanged when this returns.
     */
    public void loadAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            isLoading = true;
            InterstitialAd.load(mActivity, idInterstitial, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            Log.i("TAG", "onAdLoaded");
                            isLoading = false;
                            // Attached at load time, so the callback is already in place before
                            // showAd calls show.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad was dismissed.");
                                    loadAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
                                    loadAd();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.i("TAG", loadAdError.getMessage());
                            mInterstitialAd = null;
                            isLoading = false;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean showAd() {
        try {
            // True means show was called, not that the ad appeared; a display failure arrives
            // later in onAdFailedToShowFullScreenContent.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(mActivity);
                return true;
            } else {
                // The new ad can only be used on a later call, so this call reports false and the
                // caller can try another source.
                loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
