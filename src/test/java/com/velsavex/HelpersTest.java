/*
 * Robolectric tests of JNIHelper's window, orientation, toast, vibration, network, permission and
 * navigation helpers, run on the host activity and checked through shadows of the system services.
 */
package com.velsavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.velsavex.jni.JNIHelper;
import com.velsavex.stubs.HostActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The UI and device helpers on the started app. */
public class HelpersTest extends HostTestBase {

    @Test
    public void windowFlagsAndOrientation() {
        // The started activity already hides navigation and has a translucent navigation bar.
        // fullScreen adds a translucent status bar and lets the layout use short-edge cutouts.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        JNIHelper.fullScreen(activity);
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        JNIHelper.setOrientation("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        JNIHelper.setOrientation("landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // getScreenOrientation gives 1 while the configuration is portrait, even with landscape
        // requested, and 0 once the +land qualifier applies.
        assertEquals(1, JNIHelper.getScreenOrientation(activity));
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(0, JNIHelper.getScreenOrientation(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void toastVibrationsAndAppName() {
        JNIHelper.showToast("关卡完成");
        assertEquals("关卡完成", ShadowToast.getTextOfLatestToast());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // vibrateLong vibrates for 400 ms and vibrateShort for 50 ms.
        JNIHelper.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        JNIHelper.vibrateShort();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertEquals("Velsavex Game", JNIHelper.getAppName());
    }

    @Test
    public void networkAndPermissions() {
        assertTrue(JNIHelper.isNetworkAvailable());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the shadow knows is marked disconnected, so isNetworkAvailable turns
        // false.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(manager).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false,
                    NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(JNIHelper.isNetworkAvailable());
        // Denying READ_PHONE_STATE fails the check. It passes once INTERNET, READ_PHONE_STATE and
        // WRITE_EXTERNAL_STORAGE are all granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertFalse(JNIHelper.hasNecessaryPMSGranted(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(JNIHelper.hasNecessaryPMSGranted(activity));
    }

    @Test
    public void helpersStartTheirActivities() {
        JNIHelper.setNetworkMethod();
        // setNetworkMethod opens the wireless settings screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // With awaken set to 1, navigateToGame starts an activity for path. Without awaken it
        // starts nothing, which the null check below also covers.
        JNIHelper.navigateToGame("{\"awaken\":1,\"path\":\"game://open?level=2\"}");
        assertEquals("game://open?level=2", shadowOf(activity).getNextStartedActivity().getDataString());
        JNIHelper.navigateToGame("{\"path\":\"game://open\"}");
        // An unknown class name starts nothing and leaves the activity running. A real class name
        // starts that activity and finishes the current one.
        JNIHelper.curActivityToActivity(activity, "com.velsavex.NoSuchActivity");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        JNIHelper.curActivityToActivity(activity, HostActivity.class.getName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fastClicksAreRejected() {
        // The first call returns true, and an immediate second call returns false.
        assertTrue(JNIHelper.isFastClick());
        assertFalse(JNIHelper.isFastClick());
    }
}
