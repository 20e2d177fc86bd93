/*
 * Contract for a platform SDK adapter. It defines hooks for the main activity's lifecycle and
 * permission results, plus requests for login, pay, exit, share, rewarded ads and role data. Every
 * request takes its parameters as a Gson JsonObject.
 */
package com.cynovex.hall.sdk;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.cynovex.hall.MainActivity;

public interface ISdk {
    /**
     * 初始化SDK
     */
    public abstract void init(JsonObject params);

    /**
     * MainActivity.onCreate回调。
     * @param params Parameters received in onCreate method of MainActivity.
     */
    public void onMainActivityCreate(Bundle params);

    /**
     * Gives the adapter the hall's main activity so later calls can use it.
     */
    public abstract void setMainActivity(MainActivity activity);

    public abstract void onMainActivityDestroy();

    /**
     * Receives Android's permission callback arguments unchanged. permissions and grantResults are
     * parallel arrays matched by index.
     */
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * 登录请求
     */
    public abstract void login(JsonObject info);

    /**
     * 支付请求
     */
    public abstract void pay(JsonObject info);

    /**
     * 退出请求
     */
    public abstract void exit(JsonObject info);

    /**
     * 分享请求
     */
    public abstract void share(JsonObject info);

    /**
     * 加载激励视频广告
     */
    public abstract void loadRewardAd(JsonObject info);

    /**
     * 显示激励视频广告
     */
    public abstract void showRewardAd(JsonObject info);

    /**
     * 提交角色数据请求
     */
    public abstract void submitRoleData(JsonObject info);
}
