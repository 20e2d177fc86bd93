/*
 * Starts the hall activity under Robolectric as its huawei subclass. The HMS log and a recording
 * sdk then show three things: the manifest launches that app and activity, lifecycle steps reach
 * HMS and the sdk, and permission results are forwarded.
 */
package com.cynovex.hall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.cynovex.hall.huawei.HuaweiGameSdk;
import com.cynovex.hall.huawei.MyApplication;
import com.cynovex.hall.sdk.SdkImp;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Records what the hall activity forwards to its ISdk. */
    static class RecordingSdk extends SdkImp {
        /**
         * setMainActivity is not overridden, so SdkImp still keeps the activity in its activity
         * field, which the lifecycle test reads back.
         */
        Bundle created;
        boolean destroyed;
        String[] permissions;
        int[] grantResults;

        @Override
        public void onMainActivityCreate(Bundle params) { created = params; }

        @Override
        public void onMainActivityDestroy() { destroyed = true; }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    /**
     * Built but not yet created, so a test can replace the sdk field before setup runs onCreate.
     */
    private final ActivityController<com.cynovex.hall.huawei.MainActivity> controller =
            Robolectric.buildActivity(com.cynovex.hall.huawei.MainActivity.class);
    private final RecordingSdk sdk = new RecordingSdk();

    /**
     * Only the message text under tag HMS, in the order it was logged.
     */
    private static List<String> hms() {
        return ShadowLog.getLogsForTag("HMS").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startsFromTheManifestAsTheUnityActivityHeldByItsSdk() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Starting the application alone logs exactly these two lines, before any activity exists.
        assertEquals(List.of("init " + MyApplication.class.getName(), "HwAds.init"), hms());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(com.cynovex.hall.huawei.MainActivity.class.getName(), launch.getComponent().getClassName());
        // Built from the launch intent, so the activity is the one the manifest names as launcher.
        MainActivity activity = Robolectric.buildActivity(com.cynovex.hall.huawei.MainActivity.class, launch).setup().get();

        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity, ReflectionHelpers.getField(activity.sdk, "activity"));
    }

    @Test
    public void lifecycleMovesTheFloatWindowAndEndsHmsAndTheSdk() {
        // Must come before setup, or onCreate would forward to the default SdkImp instead of the
        // recorder.
        controller.get().sdk = sdk;
        Bundle state = new Bundle();
        controller.setup(state);
        // init shows the float window, so the log is cleared after it and only the lifecycle lines
        // are compared.
        HuaweiGameSdk.init();
        ShadowLog.clear();

        // Each pause logs a hide and the resume a show, giving hide, show, hide; the stop step
        // adds no line.
        controller.pause().resume().pause().stop().destroy();
        RuntimeEnvironment.getApplication().onTerminate();

        // Float window lines end with the activity's toString after one space.
        String window = " " + controller.get();
        assertEquals(List.of("hideFloatWindow" + window, "showFloatWindow" + window, "hideFloatWindow" + window,
                "destroy", "destroy"), hms());
        assertSame(state, sdk.created);
        assertSame(controller.get(), ReflectionHelpers.getField(sdk, "activity"));
        assertTrue(sdk.destroyed);
    }

    @Test
    public void permissionResultsReachTheSdk() {
        controller.get().sdk = sdk;
        String[] permissions = {"android.permission.CAMERA"};
        // 0 is Android's PERMISSION_GRANTED; the recorder keeps only the arrays, so request code 7
        // is not checked.
        int[] grantResults = {0};

        controller.setup().get().onRequestPermissionsResult(7, permissions, grantResults);

        assertArrayEquals(permissions, sdk.permissions);
        assertArrayEquals(grantResults, sdk.grantResults);
    }
}
