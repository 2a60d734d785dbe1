/*
 * Robolectric tests that drive JNIHelper's ad entry points and check two things: the calls the
 * recording StubAd and StubStatistics modules log, and the views added to the activity's content
 * group. They cover forwarding of ad calls, the banner, and the gates that hold back interstitials
 * by request delay, click count and close count. They also cover the praise view and its buttons,
 * the game box button and the mutual-game switch.
 */
package com.velsavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velsavex.Local.LocalTools;
import com.velsavex.jni.JNIHelper;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

/** Ads, the interstitial gates, the praise view and the game box button. */
public class AdsTest extends HostTestBase {

    /**
     * This is the group JNIHelper adds its views to, so banners, ads and the box button appear as
     * its children.
     */
    private ViewGroup content() {
        return JNIHelper.viewGroup(activity);
    }

    /**
     * Returns the child added most recently, so each caller uses it right after the show that
     * added the view.
     */
    private View lastView() {
        return content().getChildAt(content().getChildCount() - 1);
    }

    /**
     * Counts only interstitials that reached the ad module; a held request leaves no entry.
     */
    private static long shown() {
        return logs("StubAd").stream().filter(l -> l.equals("showInterstitial []")).count();
    }

    @Test
    public void adCallsReachTheAdModule() {
        JNIHelper.showVideo();
        JNIHelper.showFullScreenVideo();
        // Float coordinates are truncated toward zero: 20.7 and 50.2 become 20 and 50, and 3.9f
        // and 4.1f become 3 and 4.
        JNIHelper.showFloatIcon(20.7, 50.2);
        JNIHelper.showFloatIcon(3.9f, 4.1f);
        JNIHelper.hideFloatIcon();
        JNIHelper.showNativeIcon("{\"x\":1}");
        JNIHelper.hideNativeIcon();
        JNIHelper.showNativeMoreGame();
        JNIHelper.showPrivacyAgreement();
        JNIHelper.login();
        for (String call : new String[]{"showVideo []", "showFullScreenVideo []", "showFloatIcon [20, 50]", "showFloatIcon [3, 4]",
                "showNativeIcon [{\"x\":1}]", "hideNativeIcon []", "showNativeMoreGame []", "showPrivacyAgreement []", "login []"}) {
            assertTrue(call, logs("StubAd").contains(call));
        }
        // Exactly one hideFloatIcon entry is expected, so one call is forwarded once.
        assertEquals(1, logs("StubAd").stream().filter(l -> l.equals("hideFloatIcon []")).count());
        // showFullScreenVideo also reports a FULL_SCREEN_VIDEO SHOW event to statistics.
        assertTrue(logs("StubStatistics").contains("eventAd [FULL_SCREEN_VIDEO, SHOW]"));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, JNIHelper.width());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, JNIHelper.height());
        TextView own = new TextView(activity);
        // The game's own view should land in the content group at bottom centre.
        JNIHelper.bannerView(activity, own, 100, 50);
        assertEquals(content(), own.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) own.getLayoutParams()).gravity);
        JNIHelper.gameExit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsAndHides() {
        JNIHelper.showBanner("bottom");
        View banner = lastView();
        // The stub banner is a group whose first child reads Banner. Hiding sets it GONE instead
        // of removing it.
        assertEquals("Banner", ((TextView) ((ViewGroup) banner).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        JNIHelper.hideBanner("bottom");
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(logs("StubAd").contains("hideBanner [bottom]"));
        assertTrue(logs("StubStatistics").contains("eventAd [BANNER, SHOW]"));
    }

    @Test
    public void delayGateHoldsTheFirstRequests() throws Exception {
        // With a delay of 3, the first two requests are held and the third shows: the count goes
        // 0, 0, then 1.
        JNIHelper.setLocalConfigStr("delay_level_interstitial", "3");
        JNIHelper.showInterstitial();
        JNIHelper.showInterstitial();
        assertEquals(0, shown());
        JNIHelper.showInterstitial();
        assertEquals(1, shown());
        // Even with interstitialRequestCountNew set back to 0, the next request shows, so
        // resetting that counter does not re-arm the delay.
        setStatic("interstitialRequestCountNew", 0);
        JNIHelper.showInterstitial();
        assertEquals(2, shown());
    }

    /** With an interval of 2 and a threshold of 1, an ad follows, one is held, the next shows. */
    private void checkGate(String countKey, boolean tap) {
        JNIHelper.setLocalConfigStr("native_show_insert_ad_interval", "2");
        JNIHelper.setLocalConfigStr(countKey, "1");
        JNIHelper.showInterstitial();
        // A tap on the ad group itself counts as a click, and a tap on its second child counts as
        // a close.
        ViewGroup ad = (ViewGroup) lastView();
        (tap ? ad : ad.getChildAt(1)).performClick();
        JNIHelper.showInterstitial();
        assertEquals(1, shown());
        JNIHelper.showInterstitial();
        assertEquals(2, shown());
    }

    @Test
    public void clickGateCountsTapsOnTheAd() {
        checkGate("native_insert_ad_click_count", true);
        // Once the gate has held an ad, the click counter is back at 0.
        assertEquals(0, JNIHelper.intersitialAdClickCount);
        assertTrue(logs("StubStatistics").contains("eventAd [INTERSTITIAL, CLICK]"));
    }

    @Test
    public void closeGateCountsClosedAds() {
        checkGate("native_insert_ad_close_count", false);
        // The close counter is likewise reset after its gate fires.
        assertEquals(0, JNIHelper.intersitialAdCloseCount);
        assertTrue(logs("StubStatistics").contains("eventAd [INTERSTITIAL, CLOSE]"));
    }

    @Test
    public void praiseViewAndItsButtons() {
        // With show_praise at 2, the first request brings no praise view and the second opens it
        // and logs good_show.
        JNIHelper.setLocalConfigStr("show_praise", "2");
        JNIHelper.setLocalConfigStr("delay_level_cache", "false");
        JNIHelper.showInterstitial();
        assertNull(activity.findViewById(R.id.quxiao_but));
        JNIHelper.showInterstitial();
        assertTrue(logs("StubStatistics").contains("doOnEventObject [good_show, {index=1}]"));
        // Cancel removes the view and logs good_quxiao, but leaves show_praise_click false.
        activity.findViewById(R.id.quxiao_but).performClick();
        assertNull(activity.findViewById(R.id.quxiao_but));
        assertTrue(logs("StubStatistics").contains("doOnEventObject [good_quxiao, {index=1}]"));
        assertFalse(LocalTools.getLocalDataBool("show_praise_click"));
        JNIHelper.showGoodView(activity.getPackageName());
        activity.findViewById(R.id.haopin_but).performClick();
        assertTrue(logs("StubStatistics").contains("doOnEventObject [good_haopin, {index=1}]"));
        assertTrue(LocalTools.getLocalDataBool("show_praise_click"));
        assertEquals("market://details?id=com.velsavex", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void gameBoxButtonShowsHidesAndCallsTheListener() {
        AtomicInteger taps = new AtomicInteger();
        JNIHelper.showGameBoxBtn("left");
        View box = lastView();
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) box.getLayoutParams()).gravity);
        box.performClick();
        // The first tap, made before any listener is set, does nothing; only the second tap is
        // counted.
        JNIHelper.gameBoxListeners = taps::incrementAndGet;
        box.performClick();
        assertEquals(1, taps.get());
        JNIHelper.hideGameBoxBtn();
        assertEquals(View.GONE, box.getVisibility());
        // Showing again reuses the same button: it moves to the right edge and becomes visible.
        JNIHelper.showGameBoxBtn("right");
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) box.getLayoutParams()).gravity);
    }

    @Test
    public void mutualGameFollowsTheConfig() {
        // With mutual unset nothing opens. "native" calls gotoYSIntent and "mini" calls
        // gotoMiniGameIntent, once each.
        JNIHelper.showMutualGame();
        JNIHelper.setLocalConfigStr("mutual", "native");
        JNIHelper.showMutualGame();
        JNIHelper.setLocalConfigStr("mutual", "mini");
        JNIHelper.showMutualGame();
        assertEquals(1, logs("StubAd").stream().filter(l -> l.equals("gotoYSIntent []")).count());
        assertEquals(1, logs("StubAd").stream().filter(l -> l.equals("gotoMiniGameIntent []")).count());
    }
}
