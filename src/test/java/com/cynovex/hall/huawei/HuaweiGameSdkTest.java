/*
 * Calls each static job of the HuaweiGameSdk bridge and reads the results back from the log.
 * Messages sent to Unity appear under tag Unity as JSON, and what the HMS agent and ads were given
 * appears under tags HMS and HW. Each test starts from a fresh activity with the bridge already
 * initialised.
 */
package com.cynovex.hall.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HuaweiGameSdkTest {
    private Activity activity;

    @Before
    public void startAndInit() {
        // The bridge's statics and the stand-ins' settings outlive a test.
        ReflectionHelpers.setStaticField(HuaweiGameSdk.class, "mRewardAd", null);
        // A null account makes any login fail until a test sets one; setAccount(null) never calls
        // onChange.
        HMSAgent.Game.setAccount(null);
        HMSAgent.Pay.setPaying(false);
        // The activity is built before init, which shows the float window on it; clearing in
        // between leaves init's lines as the only ones.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
        HuaweiGameSdk.init();
    }

    /**
     * Keeps only messages starting with prefix, with the prefix cut off; "pay {...}" with prefix
     * "pay " gives "{...}", and an empty prefix keeps every message whole.
     */
    private static List<String> logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(msg -> msg.startsWith(prefix))
                .map(msg -> msg.substring(prefix.length())).collect(Collectors.toList());
    }

    /** The JSON messages that reached Unity's listener. */
    private static List<String> unity() {
        // UnitySendMessage logs "object.method message", so this keeps just the JSON sent to
        // HuaweiSdkListener.FromSdk.
        return logs("Unity", "HuaweiSdkListener.FromSdk ");
    }

    /**
     * Arguments are key, value pairs; bundle("adId", "ad1") holds one string, and an odd count
     * throws on the last key.
     */
    private static Bundle bundle(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    @Test
    public void initConnectsChecksForAnUpdateAndShowsTheFloatWindow() {
        // Both HW lines report the agent's code 0, from connect and from the update check.
        assertEquals(List.of("HMS connect end: 0", "check app update:0"), logs("HW", ""));
        assertEquals(List.of("showFloatWindow " + activity), logs("HMS", ""));
    }

    @Test
    public void loginSendsThePlayerAndAnAccountSwitchLogsOut() {
        HMSAgent.Game.setAccount(new GameUserData("p1", "Ann", 1, "sig", "1700", 3));
        // The agent's login handler is static and not reset, so setting an account can already
        // fire onChange from an earlier test's login; clearing drops that.
        ShadowLog.clear();

        HuaweiGameSdk.login();
        // A different account after a login calls onChange, which reaches Unity as onLogout.
        HMSAgent.Game.setAccount(new GameUserData("p2", "Bob", 0, "sig2", "1800", 1));

        assertEquals(List.of("{\"code\":0,\"protocol\":\"onloginResult\",\"data\":{\"isAuth\":1,\"gameAuthSign\":\"sig\","
                + "\"playerId\":\"p1\",\"displayName\":\"Ann\",\"ts\":\"1700\",\"playerLevel\":3}}",
                "{\"code\":0,\"protocol\":\"onLogout\"}"), unity());
    }

    @Test
    public void payBuildsTheRequestFromTheBundleAndSendsTheResultCode() {
        Bundle params = bundle("appId", "app1", "cpId", "cp1", "amount", "6.00", "productName", "Gems",
                "requestId", "r1", "sign", "s1", "sdkChannel", "3");

        // Payments fail until setPaying(true), so the first call answers FAILED and the second 0,
        // with the same request logged both times.
        HuaweiGameSdk.pay(params);
        HMSAgent.Pay.setPaying(true);
        HuaweiGameSdk.pay(params);

        // sdkChannel "3" becomes the number 3. Country, currency, urlVer and merchantName are
        // fixed, and url is absent because Gson leaves out null fields.
        String request = "{\"productName\":\"Gems\",\"productDesc\":\"\",\"merchantId\":\"cp1\",\"applicationID\":\"app1\","
                + "\"amount\":\"6.00\",\"requestId\":\"r1\",\"country\":\"CN\",\"currency\":\"CNY\",\"sdkChannel\":3,"
                + "\"urlVer\":\"2\",\"merchantName\":\"示例商户\",\"serviceCatalog\":\"\",\"extReserved\":\"\",\"sign\":\"s1\"}";
        assertEquals(List.of(request, request), logs("HMS", "pay "));
        assertEquals(List.of("{\"code\":" + HMSAgent.FAILED + ",\"protocol\":\"onPayResult\"}",
                "{\"code\":0,\"protocol\":\"onPayResult\"}"), unity());
    }

    @Test
    public void submitRoleDataSavesThePlayerInfo() {
        HuaweiGameSdk.submitRoleData("north", "gold", "mage", "guild");

        // The four arguments fill area, rank, role and sociaty in that order.
        assertEquals(List.of("{\"area\":\"north\",\"rank\":\"gold\",\"role\":\"mage\",\"sociaty\":\"guild\"}"),
                logs("HMS", "savePlayerInfo "));
    }

    @Test
    public void rewardAdLoadsThenOpensRewardsAndClosesOnce() {
        HuaweiGameSdk.loadRewardAd(bundle("adId", "ad1"));
        HuaweiGameSdk.showRewardAd();
        // Showing clears the ad's loaded flag, so the second show sends nothing and only four
        // messages arrive.
        HuaweiGameSdk.showRewardAd();

        assertEquals(List.of("{\"code\":0,\"protocol\":\"onRewardedLoaded\"}", "{\"code\":0,\"protocol\":\"onRewardAdOpened\"}",
                "{\"code\":0,\"protocol\":\"onRewardedAdRewarded\"}", "{\"code\":0,\"protocol\":\"onRewardAdClosed\"}"), unity());
    }

    @Test
    public void failuresReachUnityWithTheirCodeOrNotAtAll() {
        // No account is set, so the login answers FAILED.
        HuaweiGameSdk.login();
        // Only appId and amount are given; pay throws before calling the agent, as the empty pay
        // log below shows.
        assertThrows(NumberFormatException.class, () -> HuaweiGameSdk.pay(bundle("appId", "app1", "amount", "6.00")));
        // No ad has been loaded yet, so nothing reaches Unity.
        HuaweiGameSdk.showRewardAd();
        // An empty bundle gives no ad id, so loading fails with ERROR_CODE_INVALID_REQUEST and a
        // later show sends nothing.
        HuaweiGameSdk.loadRewardAd(new Bundle());
        HuaweiGameSdk.showRewardAd();
        // A loaded ad that the device fails to show.
        ReflectionHelpers.setStaticField(HuaweiGameSdk.class, "mRewardAd", new RewardAd(activity, "ad1") {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show(Activity activity, RewardAdStatusListener listener) {
                listener.onRewardAdFailedToShow(2);
            }
        });
        HuaweiGameSdk.showRewardAd();

        assertEquals(List.of(), logs("HMS", "pay "));
        assertEquals(List.of("{\"code\":" + HMSAgent.FAILED + ",\"protocol\":\"onloginResult\"}",
                "{\"code\":" + RewardAd.ERROR_CODE_INVALID_REQUEST + ",\"protocol\":\"onRewardAdFailedToLoad\"}",
                "{\"code\":2,\"protocol\":\"onRewardAdFailedToShow\"}"), unity());
    }
}
