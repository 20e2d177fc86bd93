/*
 * Initialises the HMS agent and Huawei Ads once, when the application process is created and
 * before any activity runs. It destroys the agent on termination.
 */
package com.cynovex.hall.huawei;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.ads.HwAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HMSAgent.init(this);
        HwAds.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        HMSAgent.destroy();
    }
}
