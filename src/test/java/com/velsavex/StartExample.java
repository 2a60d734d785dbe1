/*
 * Prints, rather than asserts, what a start looks like. It shows the config read at init, a banner
 * and an interstitial request, and a real-name submit against a fresh RealNameServer. Last it
 * prints every log line whose tag starts with Stub, after the activity has been paused, stopped
 * and destroyed. It does not extend HostTestBase, so JNIHelper's statics are not reset before it
 * runs.
 */
package com.velsavex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velsavex.configs.SdkConfig;
import com.velsavex.jni.JNIHelper;
import com.velsavex.stubs.HostActivity;
import com.velsavex.stubs.RealNameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The README's start: Robolectric boots the app from its manifest, HostActivity runs through its
 * lifecycle, the game makes a few calls (a banner, an interstitial, real-name verification against
 * the local RealNameServer), and what reached the modules is printed.
 * Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // HostActivity's onCreate runs JNIHelper.init during setup, so the config below is already
        // loaded.
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        SdkConfig config = JNIHelper.getSdkConfig();
        System.out.println("channel=" + config.channel + " adName=" + config.adName + " version=" + config.version);

        JNIHelper.showBanner("bottom");
        JNIHelper.showInterstitial();

        RealNameServer server = new RealNameServer(0);
        JNIHelper.setLocalConfigStr("real_name_url", "http://localhost:" + server.port() + "/real_name");
        JNIHelper.showRealNameAuthPanel("");
        ((TextView) JNIHelper.portraiDialogEdit.findViewById(R.id.et_name)).setText("张三");
        ((TextView) JNIHelper.portraiDialogEdit.findViewById(R.id.et_id)).setText("110105199003071239");
        JNIHelper.portraiDialogEdit.findViewById(R.id.btn_ok).performClick();
        // Polls until the saved flag turns true or 100 rounds pass. A failed answer just ends the
        // loop and is printed like a success.
        for (int i = 0; i < 100 && !JNIHelper.getRealNameData(); i++) {
            // idleFor moves the looper clock so posted work runs, and the sleep gives the server's
            // thread real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        System.out.println("real-name answer: " + ShadowToast.getTextOfLatestToast() + ", saved=" + JNIHelper.getRealNameData());
        server.stop();

        // HostActivity forwards onPause, onStop and onDestroy to JNIHelper, so their lines can
        // appear in the printout.
        host.pause().stop().destroy();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("Stub")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
