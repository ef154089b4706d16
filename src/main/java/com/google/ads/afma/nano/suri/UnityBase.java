package com.google.ads.afma.nano.suri;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads counterpart of the AdMob wrappers: it initializes Unity Ads with the game id and loads
 * one placement, and loads again after each show completes or fails.
 */
public class UnityBase {
    private static final String ID_PLACEMENT = "Interstitial_Android";
    private Activity mActivity;
    private String gameId = "";
    public Boolean isLoading = false;
    /**
     * Set only by the load callback and cleared by a show's completion or failure; showAd trusts
     * it without asking the SDK.
     */
    public Boolean isLoaded = false;

    public UnityBase(Activity activity, String Id) {
        mActivity = activity;
        gameId = Id;
        initUnityAd();
    }

    private void initUnityAd() {
        try {
            UnityAds.initialize(mActivity, gameId, false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    Log.d("TAG", "Unity Ads initialized");
                    loadAd();
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    Log.d("TAG", "Unity Ads failed to initialize: " + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the rewarded wrappers, it requests only while no ad is held.
     */
    private void loadAd() {
        try {
            // Only isLoaded is checked, so a call while a request is pending sends another.
            if (!isLoaded) {
                isLoading = true;
                UnityAds.load(ID_PLACEMENT, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {
                        Log.d("TAG", "onUnityAdsAdLoaded");
                        isLoaded = true;
                        isLoading = false;
                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                        Log.d("TAG", "onUnityAdsFailedToLoad: " + message);
                        // Nothing retries here; the next showAd asks again.
                        isLoaded = false;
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
            if (isLoaded) {
                UnityAds.show(mActivity, ID_PLACEMENT, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.d("TAG", "onUnityAdsShowFailure: " + message);
                        // Cleared first, because loadAd only requests while no ad is held.
                        isLoaded = false;
                        loadAd();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.d("TAG", "onUnityAdsShowStart");
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        isLoaded = false;
                        Log.d("TAG", "onUnityAdsShowComplete");
                        loadAd();
                    }
                });
                return true;
            } else {
                // No ad held: start a request and return false, as its answer comes only later.
                loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
