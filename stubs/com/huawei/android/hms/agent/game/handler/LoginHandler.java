package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

/** Stand-in for a Huawei Mobile Services callback (the services are not rebuilt). */
public interface LoginHandler {
    void onResult(int retCode, GameUserData userData);

    /** Called when the signed-in account changes after this login. */
    void onChange();
}
