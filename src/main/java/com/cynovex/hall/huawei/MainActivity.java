/*
 * Entry activity for the Huawei build. It forwards pause, resume and destroy to HuaweiGameSdk,
 * each time after the superclass handler has run.
 */
package com.cynovex.hall.huawei;

import com.google.gson.Gson;

/**
 * 游戏的入口Activity。
 */
public class MainActivity extends com.cynovex.hall.MainActivity {
    private static final String TAG = "HALL";
    private static final Gson mGson = new Gson();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The HMS agent is torn down here as well as on application termination.
        HuaweiGameSdk.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        HuaweiGameSdk.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        HuaweiGameSdk.onResume();
    }
}
