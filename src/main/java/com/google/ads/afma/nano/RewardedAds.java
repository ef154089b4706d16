/*
 * Keeps at most one loaded rewarded ad for one activity and ad unit id, and starts loading it when
 * constructed. loadAd is private and sends nothing while an ad is held. showAd attaches the
 * full-screen callback just before showing. Dismissal or a failure to show clears the held ad and
 * loads the next one. When nothing is ready, showAd starts a load and returns false.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAds {
    private Activity mActivity;
    private String idRewarded = "";
    private Boolean isShowing = false;
    /**
     * Raised before a request and lowered in either load callback; only outside code can read it.
     */
    public Boolean isLoading = false;
    public RewardedAd mRewardedAd;


    public RewardedAds(Activity activity, String Id) {
        mActivity = activity;
        idRewarded = Id;
        initRewardedAd();
    }

    private void initRewardedAd() {
        try {
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAd() {
        try {
            // Guards only on the held ad, not on isLoading, so two calls made while a request is
            // pending each send a request.
            if (mRewardedAd == null) {
                isLoading = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(mActivity, idRewarded,
                        adRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                Log.d("TAG", loadAdError.getMessage());
                                mRewardedAd = null;
                                isLoading = false;
                            }

                            @Override
                            public void onAdLoaded(RewardedAd rewardedAd) {
                                // The load callback sets no full-screen callback; showAd sets that
                                // on each display.
                                mRewardedAd = rewardedAd;
                                Log.d("TAG", "onAdLoaded");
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
            if (mRewardedAd != null) {
                Log.d("TAG", "The rewarded ad wasn't ready yet.");
                // Set anew on every display, so each shown ad clears mRewardedAd and triggers a
                // reload when it closes or fails to display.
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "onAdShowedFullScreenContent");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "onAdFailedToShowFullScreenContent");
                        mRewardedAd = null;
                        loadAd();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedAd = null;
                        Log.d("TAG", "onAdDismissedFullScreenContent");
                        loadAd();
                    }
                });
                // The listener receives a RewardItem from the SDK when the user earns the reward
                // during this display.
                mRewardedAd.show(mActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Handle the reward.
                        Log.d("TAG", "The user earned the reward.");
                        int rewardAmount = rewardItem.getAmount();
                        String rewardType = rewardItem.getType();
                    }
                });
                // The return value only says show was invoked; whether the ad actually displayed
                // is reported through the callbacks above.
                return true;
            } else {
                // Starts a load for a later call and falls through to return false.
                loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
