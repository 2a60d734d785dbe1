package com.velsavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.velsavex.common.AcrossDialogEdit;
import com.velsavex.common.DialogEdit;
import com.velsavex.common.DialogWait;
import com.velsavex.jni.JNIHelper;
import com.velsavex.stubs.RealNameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Real-name verification against the verification server's stand-in. */
public class RealNameTest extends HostTestBase {
    /**
     * The birth-date digits of ADULT give an age of 18 or more and those of MINOR less, counted by
     * the server from today's date.
     */
    private static final String ADULT = "110105199003071239";
    private static final String MINOR = "110105201503071235";
    private RealNameServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so repeated or parallel runs do not collide;
        // port() reads back the one chosen.
        server = new RealNameServer(0);
        // JUnit runs the superclass's startHost first, so this URL is stored after JNIHelper.init
        // has already run.
        JNIHelper.setLocalConfigStr("real_name_url", "http://localhost:" + server.port() + "/real_name");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills the form as a player does and taps OK; waits for the answer when one is posted. */
    private void submit(DialogEdit form, String name, String idNumber) throws Exception {
        ((TextView) form.findViewById(R.id.et_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_id)).setText(idNumber);
        // Reset before every tap so that the time of an earlier tap in the same test cannot affect
        // this one.
        setStatic("lastClickTime", 0L);
        form.findViewById(R.id.btn_ok).performClick();
        // Half a second of looper time lets the click handling and any dialog it posts with a
        // delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog latest = ShadowDialog.getLatestDialog();
        // The server answers on its own thread, so real time has to pass. While a DialogWait is
        // showing, the loop sleeps 50 ms and runs the main looper, up to 100 rounds (about 5 s),
        // so the posted answer can close it.
        for (int i = 0; i < 100 && latest instanceof DialogWait && latest.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Robolectric's default qualifiers are portrait, so the panel is expected in
     * portraiDialogEdit.
     */
    private DialogEdit openForm() {
        JNIHelper.showRealNameAuthPanel("");
        return JNIHelper.portraiDialogEdit;
    }

    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void anAdultIsVerifiedAndSaved() throws Exception {
        // Switches the configuration to landscape, so the panel is expected in landscapeDialogEdit
        // instead.
        RuntimeEnvironment.setQualifiers("+land");
        JNIHelper.showRealNameAuthPanel("");
        AcrossDialogEdit form = JNIHelper.landscapeDialogEdit;
        assertTrue(form.isShowing());
        submit(form, "张三", ADULT);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
        assertTrue(JNIHelper.getRealNameData());
        // Once the verification is saved, opening the panel again is expected to create no form at
        // all.
        JNIHelper.landscapeDialogEdit = null;
        JNIHelper.showRealNameAuthPanel("");
        assertNull(JNIHelper.landscapeDialogEdit);
    }

    @Test
    public void aMinorIsSentOffline() throws Exception {
        DialogEdit form = openForm();
        submit(form, "李四", MINOR);
        assertFalse(form.isShowing());
        assertFalse(JNIHelper.getRealNameData());
        // This is the dialog left after a minor's answer. Its OK is expected to end the game,
        // which StubAd logs as gameExit and answers by finishing the activity.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        assertTrue(logs("StubAd").contains("gameExit []"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void numbersThatFailGetAToast() throws Exception {
        DialogEdit form = openForm();
        // Replacing the last digit of ADULT breaks its check digit, so the server answers code 1
        // and the form stays open.
        submit(form, "王五", ADULT.substring(0, 17) + "0");
        assertEquals("身份证号校验失败", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        // With the server gone the post cannot connect, so the expected toast is the retry message
        // rather than one from the server.
        server.stop();
        submit(form, "王五", ADULT);
        assertEquals("认证失败，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormChecksItsFieldsBeforePosting() throws Exception {
        DialogEdit form = openForm();
        // Each case is a name, an ID number and the expected toast. They cover an empty name, an
        // empty number, a 10-digit number and a nine-character name.
        String[][] cases = {{"", ADULT, "真实姓名不能为空"}, {"张三", "", "身份证号不能为空"}, {"张三", "1101051990", "校验失败,请重新输入姓名和身份证"},
                {"一二三四五六七八九", ADULT, "真实姓名不能超过四个字"}};
        for (String[] c : cases) {
            submit(form, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(form.isShowing());
        // No log line under the Toponad tag starts with realNameAuthResult, which shows that none
        // of the four cases sent a result.
        assertFalse(logs("Toponad").stream().anyMatch(l -> l.startsWith("realNameAuthResult")));
    }

    @Test
    public void cancellingOffersExitOrTheFormAgain() {
        DialogEdit form = openForm();
        // Cancel is expected to open a second dialog. Its OK brings the same form back, and its
        // cancel ends the game.
        tap(form, R.id.btn_cancel);
        assertFalse(form.isShowing());
        Dialog cancel = ShadowDialog.getLatestDialog();
        tap(cancel, R.id.tv_ok);
        assertFalse(cancel.isShowing());
        assertTrue(JNIHelper.portraiDialogEdit.isShowing());
        tap(JNIHelper.portraiDialogEdit, R.id.btn_cancel);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        assertTrue(logs("StubAd").contains("gameExit []"));
    }

    @Test
    public void otherChannelsShowNoPanel() {
        // Changing the channel away from toutiao is expected to stop the panel from opening.
        JNIHelper.getSdkConfig().channel = "vivo";
        JNIHelper.showRealNameAuthPanel("");
        assertNull(JNIHelper.portraiDialogEdit);
    }
}
