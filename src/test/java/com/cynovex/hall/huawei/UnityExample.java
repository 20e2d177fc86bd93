/*
 * Calls every bridge job once in the order Unity would use them: init, login, an account switch,
 * pay, role data, a reward ad, then the activity's lifecycle. It asserts nothing, so it passes
 * unless a call throws.
 */
package com.cynovex.hall.huawei;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's example, not a test: starts the app from its manifest, plays Unity's part by calling
 * each job of the bridge once, and prints what Unity (tag Unity) and HMS (tag HMS) received.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> hall = Robolectric.buildActivity(MainActivity.class, launch).setup();
        System.out.println("started " + app.getClass().getName() + " and " + hall.get().getClass().getName());
        // Set only after setup, so the application's startup lines are not printed, but each later
        // log line is.
        ShadowLog.stream = System.out;

        HuaweiGameSdk.init();
        // The account is set before login so the login succeeds; the second account, set after it,
        // produces onLogout.
        HMSAgent.Game.setAccount(new GameUserData("player-1", "Ann", 1, "auth-sign", "1700000000", 12));
        HuaweiGameSdk.login();
        HMSAgent.Game.setAccount(new GameUserData("player-2", "Bob", 0, "auth-sign-2", "1700000100", 3));

        Bundle pay = new Bundle();
        pay.putString("appId", "10086");
        pay.putString("cpId", "890086000102");
        pay.putString("amount", "6.00");
        pay.putString("productName", "60 gems");
        pay.putString("requestId", "order-1");
        pay.putString("sign", "signed-by-the-server");
        // Every key the bridge reads is given; HuaweiGameSdkTest shows that a bundle with only
        // appId and amount makes pay throw.
        pay.putString("sdkChannel", "3");
        // setPaying is not called in this run, so the agent answers this payment with FAILED.
        HuaweiGameSdk.pay(pay);

        HuaweiGameSdk.submitRoleData("north", "gold", "mage", "guild");

        Bundle ad = new Bundle();
        ad.putString("adId", "reward-ad-1");
        HuaweiGameSdk.loadRewardAd(ad);
        HuaweiGameSdk.showRewardAd();

        // Each pause prints a hideFloatWindow line and the resume a showFloatWindow line.
        hall.pause().resume().pause().stop().destroy();
    }
}
