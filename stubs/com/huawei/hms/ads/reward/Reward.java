package com.huawei.hms.ads.reward;

/** Stand-in for the reward of Huawei's reward ad (ads are not rebuilt): no member is read. */
public class Reward {
}
