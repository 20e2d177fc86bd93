package com.huawei.android.hms.agent.common.handler;

/** Stand-in for a Huawei Mobile Services callback (the services are not rebuilt). */
public interface ConnectHandler {
    void onConnect(int rst);
}
