package com.huawei.hms.ads;

/** Stand-in for Huawei's ad request parameters (ads are not rebuilt): it carries none. */
public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
