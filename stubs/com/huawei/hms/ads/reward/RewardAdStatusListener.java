package com.huawei.hms.ads.reward;

/** Stand-in for the show callback of Huawei's reward ad (ads are not rebuilt). */
public interface RewardAdStatusListener {
    void onRewardAdOpened();

    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdClosed();

    void onRewarded(Reward reward);
}
