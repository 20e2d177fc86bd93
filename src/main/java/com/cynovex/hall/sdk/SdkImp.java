/*
 * Base implementation of ISdk that does nothing. Every method is empty except setMainActivity,
 * which stores the activity for subclasses. A subclass overrides only the requests its platform
 * supports, and any request it leaves alone is silently ignored.
 */
package com.cynovex.hall.sdk;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.cynovex.hall.MainActivity;

public class SdkImp implements ISdk {

    /**
     * This stays null until setMainActivity is called, so subclasses should not read it before
     * then.
     */
    protected MainActivity activity;

    @Override
    public void init(JsonObject params) { }

    @Override
    public void onMainActivityCreate(Bundle params) { }

    @Override
    public void onMainActivityDestroy() { }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }

    @Override
    public void login(JsonObject params) { }

    @Override
    public void pay(JsonObject params) { }

    @Override
    public void exit(JsonObject params) { }

    @Override
    public void share(JsonObject params) { }

    @Override
    public void loadRewardAd(JsonObject params) { }

    @Override
    public void showRewardAd(JsonObject params) { }

    @Override
    public void submitRoleData(JsonObject params) { }

    @Override
    public void setMainActivity(MainActivity activity) {
        this.activity = activity;
    }
}
