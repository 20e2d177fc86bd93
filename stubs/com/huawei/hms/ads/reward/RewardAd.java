package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for Huawei's reward ad (ads are not rebuilt): an ad with no ad id fails to load; a
 * loaded ad, once shown, opens, rewards and closes, and has to be loaded again.
 */
public class RewardAd {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        loaded = adId != null && !adId.isEmpty();
        if (loaded) {
            listener.onRewardedLoaded();
        } else {
            listener.onRewardAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
