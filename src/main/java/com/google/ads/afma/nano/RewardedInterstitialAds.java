/*
 * Keeps at most one loaded rewarded interstitial ad for an activity and ad unit id, and starts a
 * load when built. A load result is stored in mRewardedInterstitialAd, and the private loadAd
 * sends no request while that field is set. On each display, showAd attaches a callback that
 * clears the field and requests a replacement when the ad closes or fails to display. When nothing
 * is ready, showAd starts a load and returns false, so a caller can move on to another source.
 */
package com.google.ads.afma.nano;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardedInterstitialAds {
    private Activity mActivity;
    private String idRewardedInterstitial = "";
    private Boolean isShowing = false;
    /**
     * True from the moment a request is sent until either load callback runs; not consulted by
     * this class.
     */
    public Boolean isLoading = false;
    /**
     * Public and nullable: null before the first successful load, after a failed load, and after a
     * display ends or fails.
     */
    public RewardedInterstitialAd mRewardedInterstitialAd;

    public RewardedInterstitialAds(Activity activity, String Id) {
        mActivity = activity;
        idRewardedInterstitial = Id;
        initRewardedInterstitialAd();
    }

    private void initRewardedInterstitialAd() {
        try {
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAd() {
        try {
            // A held ad blocks a new request; a pending request does not, since isLoading is not
            // checked.
            if (mRewardedInterstitialAd == null) {
                isLoading = true;
                AdRequest adRequest = new AdRequest.Builder().build();

                RewardedInterstitialAd.load(mActivity, idRewardedInterstitial,
                        adRequest, new RewardedInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                                Log.d("TAG", "onAdLoaded");
                                mRewardedInterstitialAd = rewardedInterstitialAd;
                                isLoading = false;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                Log.d("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());
                                // After a failed load nothing retries by itself; the next request
                                // comes from a later showAd call.
                                mRewardedInterstitialAd = null;
                                isLoading = false;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean showAd() {
        try {
            if (mRewardedInterstitialAd != null) {
                Log.d("TAG", "The rewarded ad wasn't ready yet.");
                // The callback is attached at show time rather than at load time, once per
                // display.
                mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "onAdShowedFullScreenContent");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "onAdFailedToShowFullScreenContent");
                        // Clearing before loadAd is required, since loadAd skips the request while
                        // the field is non-null.
                        mRewardedInterstitialAd = null;
                        loadAd();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedInterstitialAd = null;
                        Log.d("TAG", "onAdDismissedFullScreenContent");
                        loadAd();
                    }
                });
                // The listener is invoked by the SDK if the user earns the reward while this ad is
                // on screen.
                mRewardedInterstitialAd.show(mActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Handle the reward.
                        Log.d("TAG", "The user earned the reward.");
                        int rewardAmount = rewardItem.getAmount();
                        String rewardType = rewardItem.getType();
                    }
                });
                // Returned right after show is invoked; the display's outcome comes only through
                // the callbacks.
                return true;
            } else {
                // The load started here finishes later, so this call still returns false.
                loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
