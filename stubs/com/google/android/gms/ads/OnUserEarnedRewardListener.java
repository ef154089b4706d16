/* Stand-in for the Google Mobile Ads SDK (see README.md); a real app builds against the SDK itself. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
