/* Stand-in for the Unity Ads SDK (see README.md); a real app builds against the SDK itself. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
