/*
 * Robolectric tests of how JNIHelper merges the config JSON a game hands in. They also check what
 * the typed getters return for missing or mistyped keys, when native ad preloads run and what
 * getDeviceInfo reports.
 */
package com.velsavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.util.DisplayMetrics;

import com.velsavex.jni.JNIHelper;

import org.json.JSONObject;
import org.junit.Test;

/** Config exchange with the game and device info. */
public class ConfigTest extends HostTestBase {

    /**
     * Counts preloads, meaning logged StubAd calls whose names begin with initNative.
     */
    private static long preloads() {
        return logs("StubAd").stream().filter(l -> l.startsWith("initNative")).count();
    }

    @Test
    public void serverDataIsMergedAndPreloadsRunOnce() {
        // The empty channel keeps the existing value toutiao, 0 and false are stored, and the
        // second merge overwrites mutual.
        JNIHelper.setLocalConfig("{\"channel\":\"\",\"gate\":0,\"flag\":false,\"mutual\":\"mini\"}");
        JNIHelper.setLocalConfig("{\"mutual\":\"native\"}");
        assertEquals("toutiao", JNIHelper.getLocalConfigStr("channel"));
        assertEquals(0, JNIHelper.getLocalConfigInt("gate"));
        assertTrue(JNIHelper.isLocalConfigKey("flag"));
        assertEquals("native", JNIHelper.getLocalConfigStr("mutual"));
        // There are two initNative calls across both merges, so preloading ran for one merge only,
        // and no request_error is logged.
        assertEquals(2, preloads());
        assertFalse(logs("StubStatistics").toString().contains("request_error"));
    }

    @Test
    public void theGamesOwnConfigBackTakesTheLocalPath() throws Exception {
        // Sending back the JSON from getLocalConfig, which carries device_info, takes the local
        // path. Missing ad keys get defaults such as 0 and true, request_error is logged, and
        // preloads still run.
        String local = JNIHelper.getLocalConfig();
        assertTrue(new JSONObject(local).has("device_info"));
        assertFalse(JNIHelper.isLocalConfigKey("native_show_insert_ad_interval"));
        JNIHelper.setLocalConfig(local);
        assertEquals(0, JNIHelper.getLocalConfigInt("native_show_insert_ad_interval"));
        assertTrue(JNIHelper.getLocalConfigBool("delay_level_cache"));
        assertTrue(logs("StubStatistics").contains("doOnEventObject [request_error, {index=1}]"));
        assertEquals(2, preloads());
    }

    @Test
    public void aUnityGameGetsTheAdParamsAtInit() {
        // For engineType unity2019, init fills the ad params and preloads at once. A later merge
        // preloads again, raising the count from 2 to 4.
        JNIHelper.setLocalConfigStr("engineType", "unity2019");
        JNIHelper.init(activity, null, null, null, null);
        assertEquals(0, JNIHelper.getLocalConfigInt("delay_level_interstitial"));
        assertEquals(2, preloads());
        JNIHelper.setLocalConfig("{\"mutual\":\"native\"}");
        assertEquals(4, preloads());
    }

    @Test
    public void missingKeysGiveTheGettersFallbacks() {
        // Missing keys give null or false. A string key read as an int gives -1, and read as an
        // array gives null.
        assertNull(JNIHelper.getLocalConfigStr("missing"));
        assertNull(JNIHelper.getLocalConfigDouble("missing"));
        assertNull(JNIHelper.getLocalConfigObj("missing"));
        assertNull(JNIHelper.getLocalConfigJSONArray("channel"));
        assertFalse(JNIHelper.getLocalConfigBool("missing"));
        assertEquals(-1, JNIHelper.getLocalConfigInt("channel"));
        assertNull(JNIHelper.getShareConfig("StubShare"));
    }

    @Test
    public void deviceInfoReportsTheHost() throws Exception {
        // The secure ANDROID_ID set here should come back as oaid. WIDTH_HEIGH joins width and
        // height with an asterisk.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        JSONObject info = new JSONObject(JNIHelper.getDeviceInfo(activity));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals("com.velsavex", info.getString("PKG"));
        assertEquals("a1b2c3d4", info.getString("oaid"));
        assertEquals(metrics.widthPixels + "*" + metrics.heightPixels, info.getString("WIDTH_HEIGH"));
        String country = activity.getResources().getConfiguration().locale.getCountry();
        assertFalse(country.isEmpty());
        assertEquals(country, info.getString("country"));
        assertEquals(activity.getResources().getConfiguration().locale.getDisplayCountry(), info.getString("display_country"));
    }
}
