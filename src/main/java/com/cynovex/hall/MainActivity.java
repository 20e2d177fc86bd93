/*
 * Hooks the Unity activity's creation, destruction and permission results into an ISdk, each time
 * running the Unity parent's step first and then forwarding it to the sdk.
 */
package com.cynovex.hall;

import android.os.Bundle;

import com.cynovex.hall.sdk.ISdk;
import com.cynovex.hall.sdk.SdkImp;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The hall's own main activity: the Unity activity, which hands itself and its lifecycle to the
 * platform's ISdk.
 */
public class MainActivity extends UnityPlayerActivity {
    /**
     * Not final, so a subclass or a test in this package can swap the sdk before onCreate first
     * uses it.
     */
    protected ISdk sdk = new SdkImp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sdk gets the activity before its create call, so it already holds it when
        // onMainActivityCreate runs.
        sdk.setMainActivity(this);
        sdk.onMainActivityCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onMainActivityDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
