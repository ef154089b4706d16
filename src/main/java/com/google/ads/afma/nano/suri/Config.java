/*
 * Plain constants with no behavior; the test reads the three AdMob ids as the ad units it expects
 * to see logged when shown.
 */
package com.google.ads.afma.nano.suri;

/**
 * The ids VideoManager starts its sources with. The AdMob ones are Google's published test ad
 * units; an app puts its own ids here, and its Unity game id, which "unityID" in the prefs can
 * override.
 */
public class Config {
    public static final String ID_APP_UNITY = "1234567";
    public static final String ID_APP_STARTAPP = "123456789";
    public static final String ID_Interstitial_Admob = "ca-app-pub-3940256099942544/1033173712";
    public static final String ID_Rewarded_Admob = "ca-app-pub-3940256099942544/5224354917";
    public static final String ID_RewardedInterstitial_Admob = "ca-app-pub-3940256099942544/5354046379";
}
