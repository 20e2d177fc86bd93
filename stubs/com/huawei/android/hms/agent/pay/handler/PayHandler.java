package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

/** Stand-in for a Huawei Mobile Services callback (the services are not rebuilt). */
public interface PayHandler {
    void onResult(int retCode, PayResultInfo payInfo);
}
