package com.huawei.hms.ads.reward;

/** Stand-in for the load callback of Huawei's reward ad (ads are not rebuilt). */
public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
