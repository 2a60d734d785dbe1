package com.velsavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.jni.JNIHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The start, lifecycle forwarding, statistics events and game tracking. */
public class StartTest extends HostTestBase {

    @Test
    public void startBuildsTheModulesOfConfigsJson() {
        // The test build's Configs.json is expected to give these three values.
        assertEquals("toutiao", JNIHelper.getSdkConfig().channel);
        assertEquals("StubAd", JNIHelper.getSdkConfig().adName);
        assertEquals("1.0.0", JNIHelper.getSdkConfig().version);
        assertEquals("com.velsavex.stubs.StubStatistics", JNIHelper.getStatisticsConfig("StubStatistics").path);
        for (String tag : new String[]{"StubStatistics", "StubPush", "StubAd"}) {
            List<String> calls = logs(tag);
            // Only the prefix is checked, because the arguments part holds a Context's toString.
            assertTrue(tag + calls, calls.stream().anyMatch(l -> l.startsWith("doAttachBaseContext")));
            assertTrue(tag + calls, calls.stream().anyMatch(l -> l.startsWith("doApplication")));
            assertTrue(tag + calls, calls.stream().anyMatch(l -> l.startsWith("init")));
        }
        assertTrue(logs("StubPush").contains("setConfig [StubPush]"));
    }

    @Test
    public void payIdsThatAreNotNumbersStopTheAttach() {
        // Puts a value that is not a number into the PayIds meta-data of the installed package.
        // The attach is then expected to fail with NumberFormatException instead of skipping the
        // value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData.putString("PayIds", "1-x");
        assertThrows(NumberFormatException.class, () -> JNIHelper.doAttachBaseContext(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void lifecycleCallsReachTheModules() {
        // Drives every Activity callback that HostActivity forwards at least once, including the
        // restart path of stop, restart and start. The intent's action is what StubModule logs for
        // doNewIntent.
        controller.pause().stop().restart().start().resume().newIntent(new Intent("game.AGAIN")).pause().stop().destroy();
        // A fresh Configuration has orientation 0 (undefined), which is the 0 in the expected
        // doOnConfigurationChanged line.
        RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
        // StubModule.doOnTrimMemory takes no argument, so the level 0 never shows and its line is
        // doOnTrimMemory [].
        RuntimeEnvironment.getApplication().onTrimMemory(0);
        RuntimeEnvironment.getApplication().onLowMemory();
        RuntimeEnvironment.getApplication().onTerminate();
        for (String tag : new String[]{"StubStatistics", "StubAd"}) {
            for (String call : new String[]{"doStart []", "doResume []", "doPause []", "doStop []", "doRestart []", "doDestroy []",
                    "doNewIntent [game.AGAIN]", "doOnConfigurationChanged [0]", "doOnTrimMemory []", "doOnLowMemory []", "doOnTerminate []"}) {
                assertTrue(tag + " " + call, logs(tag).contains(call));
            }
        }
    }

    @Test
    public void eventsReachTheStatistics() {
        JNIHelper.doOnEventObject("shop", Collections.singletonMap("item", "sword"));
        JNIHelper.doOnRegEventObject("reg", Collections.singletonMap("day", 1));
        JNIHelper.eventWithName("open");
        JNIHelper.eventWithNameAndValue("coins", "5");
        // This is the int overload, but its line reads the same as the String one would. So this
        // call only proves that it arrived.
        JNIHelper.eventWithNameAndValue("gems", 7);
        JNIHelper.eventWithNameAndValue("bag", Collections.singletonMap("size", 3));
        JNIHelper.eventAd(YouZhiAdType.VIDEO, YouzhiAdStatus.SHOW);
        // Arrays.toString writes the null parameter as null.
        JNIHelper.eventAdWithObj(YouZhiAdType.BANNER, YouzhiAdStatus.CLICK, null);
        JNIHelper.eventLevel(4, LevelStatus.FAIL);
        JNIHelper.initStatics(activity);
        JNIHelper.initPushs(activity);
        List<String> calls = logs("StubStatistics");
        for (String call : new String[]{"doOnEventObject [shop, {item=sword}]", "doOnEventObject [reg, {day=1}]", "eventWithName [open]",
                "eventWithNameAndValue [coins, 5]", "eventWithNameAndValue [gems, 7]", "eventWithNameAndValue [bag, {size=3}]",
                "eventAd [VIDEO, SHOW]", "eventAdWithObj [BANNER, CLICK, null]", "eventLevel [4, FAIL]"}) {
            assertTrue(call + calls, calls.contains(call));
        }
        // Counting by the prefix init is exact here, because StubStatistics logs no other call
        // that starts with init.
        assertEquals(2, calls.stream().filter(l -> l.startsWith("init")).count());
        assertEquals(2, logs("StubPush").stream().filter(l -> l.startsWith("init")).count());
    }

    @Test
    public void levelEventsAndTheirActiveThresholds() {
        // With a play threshold of 2 and a pass threshold of 1, the first win fires only
        // pass_level. After two more losses, play_level has joined it, and each fires once.
        JNIHelper.setLocalConfigStr("play_level_count_active", "2");
        JNIHelper.setLocalConfigStr("pass_level_count_active", "1");
        // The third argument is a JSON string. game_level gives the level number, and game_states
        // 0, 1 and 2 are expected to map to START, SUCCESS and FAIL.
        JNIHelper.umaTrackEvent("level", "level_start", "{\"game_level\":1,\"game_states\":0}");
        JNIHelper.umaTrackEvent("level", "level_win", "{\"game_level\":1,\"game_states\":1}");
        assertEquals(Collections.singletonList("doOnEventObject [user_active, {event_type=pass_level}]"), activeEvents());
        JNIHelper.umaTrackEvent("level", "level_lose", "{\"game_level\":2,\"game_states\":2}");
        JNIHelper.umaTrackEvent("level", "level_lose", "{\"game_level\":2,\"game_states\":2}");
        assertEquals(2, activeEvents().size());
        assertTrue(activeEvents().contains("doOnEventObject [user_active, {event_type=play_level}]"));
        List<String> calls = logs("StubStatistics");
        assertTrue(calls.contains("eventLevel [1, START]"));
        assertTrue(calls.contains("eventLevel [1, SUCCESS]"));
        assertTrue(calls.contains("eventLevel [2, FAIL]"));
        assertTrue(calls.stream().anyMatch(l -> l.startsWith("doOnEventObject [level_win, {game_")));
        // A non-level category with an empty string is expected to send the event name with a
        // count of 1.
        JNIHelper.umaTrackEvent("click", "tap", "");
        assertTrue(logs("StubStatistics").contains("doOnEventObject [tap, {tap=1}]"));
    }

    /**
     * Matches user_active anywhere in the line, so both threshold events are caught, in log order.
     */
    private static List<String> activeEvents() {
        return logs("StubStatistics").stream().filter(l -> l.contains("user_active")).collect(Collectors.toList());
    }

    @Test
    public void reportLevelSendsKnownStatusesOnly() {
        // Uses both reportLevel overloads. The statuses start, complete and fail are expected to
        // map to START, SUCCESS and FAIL, while paused sends nothing.
        JNIHelper.reportLevel("start", 3);
        JNIHelper.reportLevel(3, "complete", "forest");
        JNIHelper.reportLevel("fail", 4);
        JNIHelper.reportLevel(5, "paused", "cave");
        List<String> levels = logs("StubStatistics").stream().filter(l -> l.startsWith("eventLevel")).collect(Collectors.toList());
        assertEquals(Arrays.asList("eventLevel [3, START]", "eventLevel [3, SUCCESS]", "eventLevel [4, FAIL]"), levels);
        // Rejects any line for level 5 under any status name, not only the ones listed above.
        assertFalse(levels.toString().contains("5"));
    }
}
