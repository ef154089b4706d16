/*
 * Sets up every ad source for an activity and chooses which source to try first on each showAd
 * call. init may take an id override from the activity's shared preferences, then builds
 * mUnityBase and starts MobileAds initialization. It then creates the three wrappers, each of
 * which begins loading at once. showAd steps a static counter through 1 to 7 and tries the four
 * sources in an order set by that step. It stops at the first source that reports it showed an ad.
 */
package com.google.ads.afma.nano;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.afma.nano.suri.Config;
import com.google.ads.afma.nano.suri.StartIo;
import com.google.ads.afma.nano.suri.UnityBase;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class VideoManager {
    private Activity activity;
    private InterstitialAds mInterstitialAds;
    private RewardedAds mRewardedAds;
    private RewardedInterstitialAds mRewardedInterstitialAds;
    private StartIo mStartIo;
    /**
     * Static, so one rotation position is shared by every VideoManager in the process; showAd
     * wraps it back to 0 on the seventh call.
     */
    public static int count = 0;
    private String gameUnityId = Config.ID_APP_UNITY;
    private String gameStartAppId = Config.ID_APP_STARTAPP;
    private UnityBase mUnityBase;

    // admob
    private String interstitialId = Config.ID_Interstitial_Admob;
    private String rewardedId = Config.ID_Rewarded_Admob;
    private String rewardedInterstitialId = Config.ID_RewardedInterstitial_Admob;

    public VideoManager(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        try {
            // The prefs file name is "out" plus the package name; a stored "unityID" replaces the
            // Config default. If the key is absent or anything throws, the default stays.
            SharedPreferences prefs = activity.getSharedPreferences("out" + activity.getPackageName(), Context.MODE_PRIVATE);
            if (prefs != null) {
                gameUnityId = prefs.getString("unityID", Config.ID_APP_UNITY);
            }

        } catch (Exception e) {
        }
        //init unity
        mUnityBase = new UnityBase(activity, gameUnityId);

        // The completion listener is empty and the wrappers are created straight after, so their
        // first requests go out without waiting for initialization to complete.
        MobileAds.initialize(
                activity,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Each constructor sends its own first load request, so all three ads begin loading here.
        mInterstitialAds = new InterstitialAds(activity, interstitialId);
        mRewardedAds = new RewardedAds(activity, rewardedId);
        mRewardedInterstitialAds = new RewardedInterstitialAds(activity, rewardedInterstitialId);
    }

    public boolean showAd() {
        boolean good = false;
        // The first call sees 1 and the seventh sees 7 and resets count to 0, so the eighth call
        // is handled as 1 again.
        count++;
        if (count == 1) {
            good = mUnityBase.showAd();
            if (good == false) {
                good = mInterstitialAds.showAd();
            }
            if (good == false) {
                good = mRewardedAds.showAd();
            }
            if (good == false) {
                good = mRewardedInterstitialAds.showAd();
            }
        }
        // good is always false on entry here, so this chain tries mUnityBase, rewarded, rewarded
        // interstitial, then interstitial.
        if (count == 2) {
            if (good == false) {
                good = mUnityBase.showAd();
            }
            if (good == false) {
                good = mRewardedAds.showAd();
            }
            if (good == false) {
                good = mRewardedInterstitialAds.showAd();
            }
            if (good == false) {
                good = mInterstitialAds.showAd();
            }
        }
        // For example, on call 3 with no interstitial loaded, mInterstitialAds.showAd starts a
        // load and returns false, then mUnityBase is tried next.
        if (count == 3) {
            good = mInterstitialAds.showAd();
            if (good == false) {
                good = mUnityBase.showAd();
            }
            if (good == false) {
                good = mRewardedAds.showAd();
            }
            if (good == false) {
                good = mRewardedInterstitialAds.showAd();
            }
        }
        if (count == 4) {
            good = mRewardedAds.showAd();
            if (good == false) {
                good = mInterstitialAds.showAd();
            }
            if (good == false) {
                good = mUnityBase.showAd();
            }
            if (good == false) {
                good = mRewardedInterstitialAds.showAd();
            }
        }
        if (count == 5) {
            good = mRewardedInterstitialAds.showAd();
            if (good == false) {
                good = mInterstitialAds.showAd();
            }
            if (good == false) {
                good = mRewardedAds.showAd();
            }
            if (good == false) {
                good = mUnityBase.showAd();
            }
        }
        // Call 6 uses the same order as call 4: rewarded, interstitial, mUnityBase, rewarded
        // interstitial.
        if (count == 6) {
            good = mRewardedAds.showAd();
            if (good == false) {
                good = mInterstitialAds.showAd();
            }
            if (good == false) {
                good = mUnityBase.showAd();
            }
            if (good == false) {
                good = mRewardedInterstitialAds.showAd();
            }
        }
        // Resetting before the chain means a source that throws or returns false still leaves the
        // rotation restarted for the next call.
        if (count == 7) {
            count = 0;
            good = mUnityBase.showAd();
            if (good == false) {
                good = mInterstitialAds.showAd();
            }
            if (good == false) {
                good = mRewardedAds.showAd();
            }
            if (good == false) {
                good = mRewardedInterstitialAds.showAd();
            }
        }
        // False only when every source in the chosen chain reported nothing shown; the caller is
        // not told which source succeeded.
        return good;
    }
}
