package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Huawei's ads SDK (ads are not rebuilt): init is written to the log, tag "HMS". */
public class HwAds {
    public static void init(Context context) {
        Log.i("HMS", "HwAds.init");
    }
}
