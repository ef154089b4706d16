package com.google.ads.afma.nano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.ads.afma.nano.suri.Config;
import com.google.ads.afma.nano.suri.UnityBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {
    private static final String UNITY = "Interstitial_Android";
    private static final String INTERSTITIAL = Config.ID_Interstitial_Admob;
    private static final String REWARDED = Config.ID_Rewarded_Admob;
    private static final String REWARDED_INTERSTITIAL = Config.ID_RewardedInterstitial_Admob;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // count is static, so without this reset one test's calls would carry over into the next.
        VideoManager.count = 0;
    }

    private static void idle() {
        // Runs chained posts too: one idle lets Unity initialize and then load, as the startup
        // test counts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ad unit ids or Unity placements that the stand-ins showed, in order. */
    private static List<String> shown() {
        // substring(5) drops "show ", so "show Interstitial_Android" yields
        // "Interstitial_Android".
        return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("show "))
                .map(log -> log.msg.substring(5)).collect(Collectors.toList());
    }

    private static long logged(String message) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }

    private List<String> rotate(VideoManager manager, int calls) {
        // This idle lets every source load. The idle after each call delivers that show's
        // dismissal and its reload, so the next call finds ads ready.
        idle();
        for (int i = 0; i < calls; i++) {
            assertTrue(manager.showAd());
            idle();
        }
        return shown();
    }

    /** No ad before the load answers; then one shows, is dismissed and is replaced by the next. */
    private static void assertShowsAndReloads(BooleanSupplier showAd, String id) {
        // False because the load's answer is still queued on the looper.
        assertFalse(showAd.getAsBoolean());
        idle();
        assertTrue(showAd.getAsBoolean());
        assertEquals(List.of(id), shown());
        // Delivers the dismissal or completion and the replacement load, so the same id shows
        // again.
        idle();
        assertTrue(showAd.getAsBoolean());
        assertEquals(List.of(id, id), shown());
    }

    @Test
    public void startInitializesUnityAndLoadsTheThreeAdMobSources() {
        new VideoManager(activity);
        idle();
        assertEquals(1, logged("Unity Ads initialized"));
        assertEquals(1, logged("onUnityAdsAdLoaded"));
        assertEquals(3, logged("onAdLoaded"));
    }

    @Test
    public void rotationFollowsItsSevenCallCycleThenStartsOver() {
        // Eight calls run one cycle of seven and the first call of the next.
        assertEquals(Arrays.asList(UNITY, UNITY, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, REWARDED, UNITY,
                UNITY), rotate(new VideoManager(activity), 8));
    }

    @Test
    public void showAdIsFalseUntilASourceHoldsAnAd() {
        VideoManager manager = new VideoManager(activity);
        assertFalse(manager.showAd());
        idle();
        assertTrue(manager.showAd());
    }

    @Test
    public void refusedUnityIdFromPrefsFallsToTheNextSource() {
        activity.getSharedPreferences("out" + activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("unityID", "not-a-game-id").commit();
        assertEquals(Arrays.asList(INTERSTITIAL, REWARDED, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, REWARDED,
                INTERSTITIAL), rotate(new VideoManager(activity), 7));
    }

    @Test
    public void unityIdOfAnotherTypeInPrefsKeepsTheDefault() {
        // An int under unityID must not break startup: Unity still initializes and takes the first
        // call.
        activity.getSharedPreferences("out" + activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt("unityID", 1234567).commit();
        assertEquals(List.of(UNITY), rotate(new VideoManager(activity), 1));
    }

    @Test
    public void interstitialShowsAndReloads() {
        assertShowsAndReloads(new InterstitialAds(activity, INTERSTITIAL)::showAd, INTERSTITIAL);
    }

    @Test
    public void rewardedShowsGivesTheRewardAndReloads() {
        assertShowsAndReloads(new RewardedAds(activity, REWARDED)::showAd, REWARDED);
        assertEquals(2, logged("The user earned the reward."));
    }

    @Test
    public void rewardedInterstitialShowsGivesTheRewardAndReloads() {
        assertShowsAndReloads(new RewardedInterstitialAds(activity, REWARDED_INTERSTITIAL)::showAd,
                REWARDED_INTERSTITIAL);
        assertEquals(2, logged("The user earned the reward."));
    }

    @Test
    public void unityShowsAndReloads() {
        assertShowsAndReloads(new UnityBase(activity, Config.ID_APP_UNITY)::showAd, UNITY);
    }

    @Test
    public void failedLoadLeavesNoAdAndShowAdRequestsAgain() {
        InterstitialAds interstitial = new InterstitialAds(activity, "");
        RewardedAds rewarded = new RewardedAds(activity, "");
        RewardedInterstitialAds rewardedInterstitial = new RewardedInterstitialAds(activity, "");
        idle();
        List<Supplier<Boolean>> loading = List.of(() -> interstitial.isLoading, () -> rewarded.isLoading,
                () -> rewardedInterstitial.isLoading);
        List<BooleanSupplier> showAds = List.of(interstitial::showAd, rewarded::showAd, rewardedInterstitial::showAd);
        for (int i = 0; i < 3; i++) {
            // The failed answer already cleared isLoading; showAd returns false and starts a new
            // request, setting it again.
            assertFalse(loading.get(i).get());
            assertFalse(showAds.get(i).getAsBoolean());
            assertTrue(loading.get(i).get());
        }
        assertNull(interstitial.mInterstitialAd);
    }

    @Test
    public void adShownTwiceFailsIsClearedAndReplaced() {
        InterstitialAds interstitial = new InterstitialAds(activity, INTERSTITIAL);
        RewardedAds rewarded = new RewardedAds(activity, REWARDED);
        RewardedInterstitialAds rewardedInterstitial = new RewardedInterstitialAds(activity, REWARDED_INTERSTITIAL);
        UnityBase unity = new UnityBase(activity, Config.ID_APP_UNITY);
        idle();
        List<BooleanSupplier> showAds = List.of(interstitial::showAd, rewarded::showAd, rewardedInterstitial::showAd,
                unity::showAd);
        List<Supplier<Boolean>> loading = List.of(() -> interstitial.isLoading, () -> rewarded.isLoading,
                () -> rewardedInterstitial.isLoading, () -> unity.isLoading);
        for (int i = 0; i < 4; i++) {
            assertTrue(showAds.get(i).getAsBoolean());
            // The show's dismissal still waits on the looper, so no reload has started yet.
            assertFalse(loading.get(i).get());
            assertTrue(showAds.get(i).getAsBoolean());
            assertTrue(loading.get(i).get());
        }
        assertNull(interstitial.mInterstitialAd);
        assertNull(rewarded.mRewardedAd);
        assertNull(rewardedInterstitial.mRewardedInterstitialAd);
        assertFalse(unity.isLoaded);
        // Failed shows log nothing, so only the four first shows appear.
        assertEquals(Arrays.asList(INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, UNITY), shown());
        idle();
        // After idle the replacements have loaded, so every source shows again: eight shows in
        // all.
        for (BooleanSupplier showAd : showAds) {
            assertTrue(showAd.getAsBoolean());
        }
        assertEquals(8, shown().size());
    }
}
