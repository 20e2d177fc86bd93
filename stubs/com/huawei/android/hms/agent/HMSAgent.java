package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

/**
 * Stand-in for the Huawei Mobile Services agent (sign-in and billing are not rebuilt). Connect and
 * the update check succeed; what the services are given is written to the log, tag "HMS".
 */
public final class HMSAgent {
    private static final String TAG = "HMS";
    private static final Gson GSON = new Gson();

    public static final int SUCCESS = 0;
    public static final int FAILED = -1;

    public static void init(Application application) {
        Log.i(TAG, "init " + application.getClass().getName());
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(SUCCESS);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        handler.onResult(SUCCESS);
    }

    public static void destroy() {
        Log.i(TAG, "destroy");
    }

    public static final class Game {
        private static GameUserData account;
        private static LoginHandler login;

        /** Signs the device in as this account; another account after a login is a switch. */
        public static void setAccount(GameUserData user) {
            account = user;
            if (user != null && login != null) {
                login.onChange();
            }
        }

        public static void login(LoginHandler handler, int forceLogin) {
            if (account == null) {
                handler.onResult(FAILED, null);
                return;
            }
            login = handler;
            handler.onResult(SUCCESS, account);
        }

        public static void showFloatWindow(Activity activity) {
            Log.i(TAG, "showFloatWindow " + activity);
        }

        public static void hideFloatWindow(Activity activity) {
            Log.i(TAG, "hideFloatWindow " + activity);
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            Log.i(TAG, "savePlayerInfo " + GSON.toJson(info));
            handler.onResult(SUCCESS);
        }
    }

    public static final class Pay {
        private static boolean paying;

        /** Only a test's own call makes payments go through; otherwise every payment is unpaid. */
        public static void setPaying(boolean pays) {
            paying = pays;
        }

        public static void pay(PayReq request, PayHandler handler) {
            Log.i(TAG, "pay " + GSON.toJson(request));
            if (paying) {
                handler.onResult(SUCCESS, new PayResultInfo());
            } else {
                handler.onResult(FAILED, null);
            }
        }
    }
}
