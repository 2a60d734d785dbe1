package com.velsavex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velsavex.jni.JNIHelper;
import com.velsavex.stubs.HostActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the app as its host does: Robolectric creates the manifest's Application, then the
 * HostActivity runs JNIHelper.init. JNIHelper's statics outlive a test, so their counters and
 * one-shot flags are set back first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {
    protected ActivityController<HostActivity> controller;
    protected HostActivity activity;

    @Before
    public void startHost() throws Exception {
        // Each name must match a field declared in JNIHelper exactly as spelled there. A wrong
        // name makes getDeclaredField throw NoSuchFieldException, and the test fails before its
        // body runs.
        for (String counter : new String[]{"interstitialRequestCount", "interstitialRequestCountNew", "serverIntersitialAdShowInterval",
                "serverIntersitialAdClickCount", "serverIntersitialAdCloseCount", "intersitialAdClickCount", "intersitialAdCloseCount",
                "playLevelCount", "passLevelCount", "delayLevelInterstitial", "showPraise"}) {
            // The 0 is boxed as an Integer. Field.set unwraps it for a primitive field, but a
            // field of another boxed type would throw IllegalArgumentException.
            setStatic(counter, 0);
        }
        setStatic("isInitdata", true);
        setStatic("isLocaldata", false);
        setStatic("delay_level_cache", true);
        JNIHelper.gameBoxListeners = null;
        setStatic("realNameAuthIsShow", false);
        // Passed as 0L, a Long, which a long or Long field accepts.
        setStatic("lastClickTime", 0L);
        for (String view : new String[]{"goodContainer", "goodView", "boxBtnView", "portraiDialogEdit", "landscapeDialogEdit"}) {
            setStatic(view, null);
        }
        // setup() runs create, start, postCreate, resume and visible. So HostActivity's
        // JNIHelper.init and its doStart and doResume calls have all run before a test body
        // starts.
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Writes a static field of JNIHelper by name, private ones included, because setAccessible
     * lifts the access check.
     */
    protected static void setStatic(String name, Object value) throws Exception {
        Field field = JNIHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** What a stand-in wrote to the log, a line a call. */
    protected static List<String> logs(String tag) {
        // Lines come back in logging order, and a call made twice appears twice.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Runs only the tasks already due on the main looper and does not move its clock. Delayed
     * posts need idleFor.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
