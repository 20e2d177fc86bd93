/*
 * Bridges a Unity game to Huawei's HMS agent for login, payment, role data, rewarded video ads and
 * the floating window, using only static methods and static state. init stores Unity's current
 * activity and connects. The connect callback starts an update check, marks the SDK ready and
 * shows the float window. Each asynchronous result is wrapped in an SdkMessage, turned into JSON
 * by Gson and sent to the Unity object "HuaweiSdkListener" through its "FromSdk" method, with the
 * protocol string naming the event. init must run before any ad or float-window call, because
 * those pass the stored activity.
 */
package com.cynovex.hall.huawei;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.unity3d.player.UnityPlayer;

public class HuaweiGameSdk {

    /**
     * One Gson instance is shared by every send. With default settings it skips null fields, so a
     * message whose data is null has no "data" key in its JSON.
     */
    private static final Gson mGson = new Gson();
    /**
     * Only init sets this. Until init runs it is null, and the ad and float-window calls pass that
     * null on.
     */
    private static Activity mActivity;
    /**
     * The first loadRewardAd call creates this, and every later load and show reuses the same
     * instance.
     */
    private static RewardAd mRewardAd;

    private static String TAG = "HW";
    /**
     * This must match the name of the Unity object that receives the callbacks.
     */
    private static String mListener = "HuaweiSdkListener";
    private static boolean mIsInited = false;

    public static void init() {
        mActivity = UnityPlayer.currentActivity;
        HMSAgent.connect(mActivity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.i(TAG, "HMS connect end: " + rst);
                // The update check starts whatever rst is. Its result is only logged, and the code
                // after it runs even when the connect result is an error.
                HMSAgent.checkUpdate(mActivity, new CheckUpdateHandler() {
                    @Override
                    public void onResult(int rst) {
                        Log.i(TAG, "check app update:" + rst);
                    }
                });

                mIsInited = true;
                HMSAgent.Game.showFloatWindow(mActivity);
            }
        });
    }

    /**
     * Example: sendToUnity("onPayResult", 7, null) sends {"code":7,"protocol":"onPayResult"}, with
     * no data key because data is null.
     */
    private static void sendToUnity(String protocol, int code, Object data) {
        SdkMessage msg = new SdkMessage();
        msg.code = code;
        msg.protocol = protocol;
        msg.data = data;

        String json = mGson.toJson(msg);
        UnityPlayer.UnitySendMessage(mListener, "FromSdk", json);
    }

    public static void login() {
        HMSAgent.Game.login(new LoginHandler() {
            @Override
            public void onResult(int retCode, GameUserData userData) {
                // info stays null when the SDK returns no user data, so Unity gets the retCode
                // with no data field.
                GameUserDataInfo info = null;
                if(userData != null) {
                    info = new GameUserDataInfo();
                    info.playerId = userData.getPlayerId();
                    info.displayName = userData.getDisplayName();
                    info.isAuth = userData.getIsAuth();
                    info.gameAuthSign = userData.getGameAuthSign();
                    info.ts = userData.getTs();
                    info.playerLevel = userData.getPlayerLevel();
                }
                sendToUnity("onloginResult", retCode, info);
            }

            @Override
            public void onChange() {
                Log.i(TAG, "game login: login changed!");
                // Switching accounts is reported to Unity as an onLogout event with code 0.
                mIsInited = false;
                sendToUnity("onLogout", 0, null);
            }
        }, 1);
    }

    public static void pay(Bundle params) {
        PayReq payReq = createPayReq(params);

        HMSAgent.Pay.pay(payReq, new PayHandler() {
            @Override
            public void onResult(int retCode, PayResultInfo payInfo) {
                // Whether the log says success or failure, Unity receives only retCode and never
                // any payInfo. A result of code 0 with a null payInfo still reaches Unity as 0.
                if (retCode == 0 && payInfo != null) {
                    Log.i(TAG, "pay: onResult: pay success");
                } else {
                    Log.i(TAG, "pay: onResult: pay fail=" + retCode);
                }
                sendToUnity("onPayResult", retCode, null);
            }
        });
    }

    private static PayReq createPayReq(Bundle params) {
        // The keys appId, cpId, sign, requestId, amount and productName have no defaults, so a
        // missing key becomes a null field in the request.
        String appId = params.getString("appId");
        String cpId = params.getString("cpId");
        String sign = params.getString("sign");
        String requestId = params.getString("requestId");
        String amount = params.getString("amount");
        String productName = params.getString("productName");
        String productDesc = params.getString("productDesc", "");
        String country = params.getString("country", "CN");
        String currency = params.getString("currency", "CNY");
        // sdkChannel must be present and numeric. If it is missing, parseInt(null) throws
        // NumberFormatException and pay fails before any request is sent.
        int sdkChannel = Integer.parseInt(params.getString("sdkChannel"));
        String url = params.getString("url", null);
        String urlVer = params.getString("urlVer", "2");
        String merchantName = params.getString("merchantName", "示例商户");
        String serviceCatalog = params.getString("serviceCatalog", "");
        String extReserved = params.getString("extReserved", "");

        PayReq payReq = new PayReq();
        payReq.productName = productName;
        payReq.productDesc = productDesc;
        // The bundle's cpId becomes the request's merchantId.
        payReq.merchantId = cpId;
        payReq.applicationID = appId;
        payReq.amount = amount;
        payReq.requestId = requestId;
        payReq.country = country;
        payReq.currency = currency;
        payReq.sdkChannel = sdkChannel;
        payReq.url = url;
        payReq.urlVer = urlVer;
        payReq.merchantName = merchantName;
        payReq.serviceCatalog = serviceCatalog;
        payReq.extReserved = extReserved;
        // sign is copied from the bundle exactly as given. Nothing here computes or checks it.
        payReq.sign = sign;

        return payReq;
    }

    public static void submitRoleData(String area, String rank, String role, String sociaty) {
        GamePlayerInfo gpi = new GamePlayerInfo();
        gpi.area = area;
        gpi.rank = rank;
        gpi.role = role;
        gpi.sociaty = sociaty;
        // The save result is only logged. Unity gets no message for it.
        HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {
            @Override
            public void onResult(int retCode) {
                Log.i(TAG, "game savePlayerInfo: onResult=" + retCode);
            }
        });
    }

    public static void loadRewardAd(Bundle params) {
        if(mRewardAd == null) {
            // adId is read only when the instance is first created, so adId values in later
            // bundles are ignored.
            String adId = params.getString("adId");
            mRewardAd = new RewardAd(mActivity, adId);
        }

        final RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                sendToUnity("onRewardedLoaded", 0, null);
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                sendToUnity("onRewardAdFailedToLoad", errorCode, null);
            }
        };

        // Each call starts a new load with default ad parameters. On failure the SDK's errorCode
        // is sent to Unity as the message code.
        mRewardAd.loadAd(new AdParam.Builder().build(), listener);
    }

    public static void showRewardAd() {
        // If no ad has been created or loaded, the method returns without sending any message, so
        // Unity gets no failure event.
        if(mRewardAd == null || !mRewardAd.isLoaded()) {
            return;
        }

        mRewardAd.show(mActivity,new RewardAdStatusListener() {
            @Override
            public void onRewardAdOpened() {
                sendToUnity("onRewardAdOpened", 0, null);
            }

            @Override
            public void onRewardAdFailedToShow(int errorCode) {
                sendToUnity("onRewardAdFailedToShow", errorCode, null);
            }

            @Override
            public void onRewardAdClosed() {
                sendToUnity("onRewardAdClosed", 0, null);
            }

            @Override
            public void onRewarded(Reward reward) {
                // The Reward object is not passed on. Unity gets only the event name with code 0.
                sendToUnity("onRewardedAdRewarded", 0, null);
            }
        });
    }

    public static void onPause() {
        // The float window is hidden on pause and shown again on resume, so it stays off screen
        // while the activity is not in the foreground.
        HMSAgent.Game.hideFloatWindow(mActivity);
    }

    public static void onResume() {
        HMSAgent.Game.showFloatWindow(mActivity);
    }

    public static void onDestroy() {
        // This releases the HMS agent. MyApplication.onTerminate does the same.
        HMSAgent.destroy();
    }
}
