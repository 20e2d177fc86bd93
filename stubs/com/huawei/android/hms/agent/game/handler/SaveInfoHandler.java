package com.huawei.android.hms.agent.game.handler;

/** Stand-in for a Huawei Mobile Services callback (the services are not rebuilt). */
public interface SaveInfoHandler {
    void onResult(int retCode);
}
