/*
 * Static entry points through which a game host drives statistics, push, share, pay and ad
 * modules, plus device info, dialogs and real-name verification on Android. doAttachBaseContext
 * reads Configs.json from assets and the manifest meta-data, merges defaults into the shared
 * localConfig JSON, maps it to an SdkConfig with Gson, and creates module classes by reflection
 * into name-keyed maps. doApplication and init then initialize those modules, and the lifecycle
 * methods fan each call out to them. localConfig is the single mutable configuration store: every
 * getLocalConfig* reader uses it, and setLocalConfig merges host data into it and triggers the
 * one-time native interstitial and banner load. Most UI methods cast _app to Activity and post
 * their work with runOnUiThread, so init must receive an Activity before any of them run.
 */
package com.velsavex.jni;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.google.gson.Gson;
import com.velsavex.Local.LocalTools;
import com.velsavex.R;
import com.velsavex.common.AcrossDialogEdit;
import com.velsavex.common.AppInfo;
import com.velsavex.common.ChatView;
import com.velsavex.common.DialogEdit;
import com.velsavex.common.DialogWait;
import com.velsavex.common.LogUtil;
import com.velsavex.common.StringHelper;
import com.velsavex.common.Tools;
import com.velsavex.configs.AdEventParameter;
import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.PayConfig;
import com.velsavex.configs.PushConfig;
import com.velsavex.configs.SdkConfig;
import com.velsavex.configs.ShareConfig;
import com.velsavex.configs.StatisticsConfig;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.sdk.GameBoxListeners;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPay;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IPush;
import com.velsavex.sdk.IShare;
import com.velsavex.sdk.IShareListeners;
import com.velsavex.sdk.IStatistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the whole process shares one set of module maps, configuration and
 * counters; nothing here is tied to an instance.
 */
public class JNIHelper {

    /**
     * Module registries keyed by name. doAttachBaseContext fills _iStatistics, _iPushs and _iShare
     * from the config lists below and puts a single entry into _iAds. Every forwarding method
     * walks the values of these maps, so an empty map means that kind of call reaches nobody.
     * HashMap iteration order is unspecified, so modules of one kind are not called in any fixed
     * order.
     */
    private static HashMap<String, IPay> _iPays = new HashMap<String, IPay>();
    private static HashMap<String, IStatistics> _iStatistics = new HashMap<String, IStatistics>();
    private static HashMap<String, IPush> _iPushs = new HashMap<String, IPush>();
    private static HashMap<String, IAd> _iAds = new HashMap<String, IAd>();
    private static HashMap<String, IShare> _iShare = new HashMap<String, IShare>();
    /**
     * Config entries collected in doAttachBaseContext. Duplicates are rejected with List.contains,
     * so what counts as a duplicate depends on the equals method of each config class.
     */
    private static List<StatisticsConfig> _statisticsConfig = new ArrayList<>();
    private static List<PayConfig> _payConfig = new ArrayList<>();
    private static List<PushConfig> _pushConfig = new ArrayList<>();
    private static List<ShareConfig> _shareConfig = new ArrayList<>();
    /**
     * The context handed to init. UI helpers throughout the class cast it to Activity, and
     * getRealNameData returns false while it is still null.
     */
    private static Context _app = null;
    private static AppInfo _appInfo = null;
    /**
     * Filled once in init and read by width() and height(), so those two only work after init has
     * run, and they keep the first reading after a rotation.
     */
    private static DisplayMetrics dm = null;
    private static String TAG = "JNIHelper";
    public static boolean isBanner = true;
    public static boolean appwai = false;
    /**
     * Shared JSON configuration. getConfig builds it from Configs.json plus local defaults;
     * getLocalConfig adds "device_info"; setLocalConfig and init merge host or server data into it
     * through putAll. sdkConfig is a Gson snapshot taken once in getConfig, so later merges are
     * visible only through the getLocalConfig* readers, not through sdkConfig.
     */
    private static JSONObject localConfig = null;
    private static SdkConfig sdkConfig = null;
    /**
     * Running counters that showInterstitial compares against the server thresholds below;
     * showInterstitial resets each to 0 when a gated request is allowed through.
     */
    public static int intersitialAdCloseCount = 0;//家族插屏关闭次数
    public static int intersitialAdClickCount = 0;//家族插屏点击次数
    /**
     * Thresholds and interval that showInterstitial loads lazily from localConfig, only while the
     * field is still 0. Once a nonzero value is stored, later config merges no longer replace it
     * for the rest of the process.
     */
    public static int serverIntersitialAdClickCount = 0;//服务器控制点击次数
    public static int serverIntersitialAdCloseCount = 0;//服务器控制关闭次数
    public static int serverIntersitialAdShowInterval = 0;//服务器控制插屏显示间隔次数
    /**
     * Identifiers and country strings that getDeviceInfo copies into its JSON. oaid is written by
     * the identifier SDK callback inside getDeviceInfo, and the three country fields by
     * setHyDeviceData.
     */
    public static String oaid = "";
    public static String um_oaid = "";
    public static String gaid = "";
    public static String phone_country = "";
    public static String display_country = "";
    public static String country = "";

    public static Object huaweiAd = null;

    public static boolean sdk_init = false;//判断sdk是否初始化完成


    /**
     * Last flag passed to showBanner, set on the caller's thread before the banner call is posted
     * to the UI thread.
     */
    public static String _bannerParame;
    /**
     * Created on the first showGameBoxBtn call and reused after that; hideGameBoxBtn does nothing
     * while it is null.
     */
    private static ChatView boxBtnView = null;
    public static GameBoxListeners gameBoxListeners = null;


    //原生插屏相关
    private static int lengs = 0;
    /**
     * isInitdata becomes false once the native interstitial and banner preload has been requested
     * from setLocalConfig or from init's local-data branch, so that first-load block runs once.
     * isLocaldata records whether the last setLocalConfig payload was identical to the current
     * localConfig text.
     */
    private static boolean isInitdata = true;
    private static boolean isLocaldata = false;
    /**
     * Praise overlay container and inflated layout built by showGoodView. Either of its buttons
     * nulls goodContainer, which makes the next showGoodView call rebuild both views.
     */
    private static RelativeLayout goodContainer = null;
    private static RelativeLayout goodView = null;
    /**
     * Set by gotoMarketDetails just before it opens the store page.
     */
    public static boolean is_splash_market = false;
    /**
     * Interstitial gate state, re-read from localConfig on each showInterstitial call where the
     * keys exist. delayLevelInterstitial is how many calls must happen before an interstitial may
     * show; showPraise is the call number that shows the praise view; interstitialRequestCount
     * drives the modulo interval; interstitialRequestCountNew counts all calls in this process and
     * is not persisted.
     */
    private static int delayLevelInterstitial = 0;//服务器控制请求的次数，
    private static int interstitialRequestCount = 0;//插屏间隔计数
    private static int showPraise = 0;//服务器控制请求的次数，
    private static boolean delay_level_cache = true;
    private static int interstitialRequestCountNew = 0;//插屏请求次数

    /**
     * Records the latest banner request: showBanner sets it to false and hideBanner sets it to
     * true before either posts its work to the UI thread.
     */
    public static boolean _isHideBanner = true;









    /**
     * Requires an Activity context, because hideNavbar and later UI calls cast it. sdkConfig must
     * already exist from doAttachBaseContext; if it is null, the version assignment throws inside
     * the try, the exception is printed, and only the version step is skipped.
     */
    public static void init(Context context, IAdListeners adListeners, IPayListeners payListeners, ILoginListeners loginListeners, IShareListeners shareListener) {
        _app = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        LocalTools.creator(context);
        JNIHelper.hideNavbar((Activity) context);
        try {
            PackageManager packageManager = context.getPackageManager();
            String packName = context.getPackageName();
            sdkConfig.version = packageManager.getPackageInfo(packName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (IPay iPay : _iPays.values()) {

        }

        // Statistics and push modules receive only the login listener; ad modules receive all four
        // listeners; share modules are initialized last with the login and share listeners.
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.init(context, loginListeners);
        }

        for (IPush iPush : JNIHelper._iPushs.values()) {
            iPush.init(context, loginListeners);
        }

        for (IAd iAd : _iAds.values()) {
            iAd.init(context, payListeners, adListeners, shareListener, loginListeners);
            // If setLocalConfig has already delivered data matching the local config, the native
            // ads load now and isInitdata is cleared, so setLocalConfig will not load them a
            // second time.
            if (isLocaldata) {
                isInitdata = false;
                initNativeInterstitial();//加载原生插屏
                initNativeBanner();
            } else {
                // && binds tighter than ||, so this is true for an engineType containing the
                // tested marker or for any of the three listed package names. On that branch the
                // caller's thread sleeps one second, AdParamUtil's parameters are merged into
                // localConfig with empty values skipped, and the native ads load. The branch
                // leaves isInitdata true, so a later setLocalConfig still runs its first-load
                // block.
                if (isLocalConfigKey("engineType") && getLocalConfigStr("engineType").contains("unity") || context.getPackageName().equals("com.hoko.twerk.race.games") || context.getPackageName().equals("com.hoko.draw.rest.games") || context.getPackageName().equals("com.qhxx.draw.weapon.beat")) {
                    try {
                        Thread.sleep(1000);
                        JSONObject jsonObject = AdParamUtil.getConfigParam(_app);
                        localConfig = putAll(localConfig, jsonObject);
                        initNativeInterstitial();
                        initNativeBanner();//加载原生插屏
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

        }
        for (IShare iShare : JNIHelper._iShare.values()) {
            iShare.init(context, loginListeners, shareListener);
        }
    }

    /**
     * 自定义事件，事件id,参数都由自己定义
     */
    public static void doOnEventObject(String name, Map stringStringMap) {
        // Sends the same event name and map to every registered statistics module; with no
        // statistics modules the event goes nowhere.
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doOnEventObject(name, stringStringMap);
        }
    }

    /**
     * Forwards to each statistics module's doOnEventObject, exactly as doOnEventObject does;
     * umaTrackEvent routes its events through this method.
     */
    public static void doOnRegEventObject(String name, Map stringStringMap) {
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doOnEventObject(name, stringStringMap);
        }
    }

    /**
     * 自定义事件
     */
    public static void eventWithName(String name) {
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.eventWithName(name);
        }
    }

    /**
     * 自定义事件
     */
    public static void eventWithNameAndValue(String name, String value) {
        // Overloads differ only in the value type, and Java overload resolution on the static
        // argument type decides which module method receives the value.
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.eventWithNameAndValue(name, value);
        }
    }

    /**
     * 自定义事件
     */
    public static void eventWithNameAndValue(String name, int value) {
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.eventWithNameAndValue(name, value);
        }
    }

    /**
     * 自定义事件
     */
    public static void eventWithNameAndValue(String name, Map stringStringMap) {
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.eventWithNameAndValue(name, stringStringMap);
        }
    }

    /**
     * 广告事件监听,
     */
    public static void eventAd(YouZhiAdType type, YouzhiAdStatus status) {
        // Called with ad type and status values; each statistics module decides what to record.
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.eventAd(type, status);
        }
    }

    /**
     * 广告事件监听,带参数
     */
    public static void eventAdWithObj(YouZhiAdType type, YouzhiAdStatus status, AdEventParameter obj) {
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.eventAdWithObj(type, status, obj);
        }
    }

    /**
     * 游戏关卡事件监听
     */
    public static void eventLevel(int level, LevelStatus status) {
        // Shared sink for umaTrackEvent and both reportLevel overloads, which first turn host
        // strings or state numbers into a LevelStatus.
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.eventLevel(level, status);
        }
    }

    /**
     * Application-level hook sent to every module kind in the order pay, statistics, push, ad,
     * share; then the country fields are captured. setHyDeviceData logs through getSdkConfig, so
     * doAttachBaseContext should have run first.
     */
    public static void doApplication(Context app) {
        for (IPay iPay : _iPays.values()) {
            iPay.doApplication(app);
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doApplication(app);
        }
        for (IPush iPush : JNIHelper._iPushs.values()) {
            iPush.doApplication(app);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doApplication(app);
        }
        for (IShare iShare : JNIHelper._iShare.values()) {
            iShare.doApplication(app);
        }
        setHyDeviceData(app);
    }

    /**
     * Must run before doApplication and init, because it builds sdkConfig and every module map
     * that the other methods iterate.
     */
    public static void doAttachBaseContext(Context base) {
        List<Integer> payIds = new ArrayList<Integer>();
        List<Integer> shareIds = new ArrayList<Integer>();
        _appInfo = new AppInfo();
        try {
            ApplicationInfo applicationInfo = base.getPackageManager().getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
            //配置支付id
            Object payIdsObject = applicationInfo.metaData.get("PayIds");
            // Meta-data values are dash-separated integers with duplicates dropped: "2-5-2" yields
            // [2, 5]. String.valueOf also accepts a plain numeric value, so 3 yields [3]. A part
            // that is not an integer makes parseInt throw NumberFormatException, which the
            // NameNotFoundException catch below does not handle.
            if (payIdsObject != null) {
                String[] ids = String.valueOf(payIdsObject).split("-");
                for (String id : ids) {
                    Integer i = Integer.parseInt(id);
                    if (!payIds.contains(i)) {
                        payIds.add(i);
                    }
                }
            }
            //配置分享id
            Object shareObject = applicationInfo.metaData.get("Shares");
            if (shareObject != null) {
                String[] ids = String.valueOf(shareObject).split("-");
                for (String id : ids) {
                    Integer i = Integer.parseInt(id);
                    if (!shareIds.contains(i)) {
                        shareIds.add(i);
                    }
                }
            }
            // If the package lookup throws NameNotFoundException, the catch leaves _appInfo with
            // only the fields set before the failure.
            _appInfo.version = base.getPackageManager().getPackageInfo(base.getPackageName(), 0).versionName;
            _appInfo.name = Tools.getAppString(base, "app_name");
        } catch (PackageManager.NameNotFoundException ex) {
            ex.getLocalizedMessage();
        }
        // getConfig must run before module creation, because it fills localConfig and the
        // SdkConfig that supplies the config lists and ad_class_path.
        sdkConfig = getConfig(base);
        if (sdkConfig.payConfig != null) {
            for (PayConfig payConfig : sdkConfig.payConfig) {
                // The filters are opposite: a pay config is kept only if its id is absent from
                // PayIds, while a share config below is kept only if its id is listed in Shares.
                // Push and statistics configs are kept as given, minus duplicates.
                if (!payIds.contains(payConfig.id) && !JNIHelper._payConfig.contains(payConfig)) {
                    JNIHelper._payConfig.add(payConfig);
                }
            }
        }
        if (sdkConfig.pushConfig != null) {
            for (PushConfig pushConfig : sdkConfig.pushConfig) {
                if (!JNIHelper._pushConfig.contains(pushConfig)) {
                    JNIHelper._pushConfig.add(pushConfig);
                }
            }
        }
        if (sdkConfig.statisticsConfig != null) {
            for (StatisticsConfig statisticsConfig : sdkConfig.statisticsConfig) {
                if (!JNIHelper._statisticsConfig.contains(statisticsConfig)) {
                    JNIHelper._statisticsConfig.add(statisticsConfig);
                }
            }
        }
        if (sdkConfig.shareConfig != null) {
            for (ShareConfig shareConfig : sdkConfig.shareConfig) {
                if (shareIds.contains(shareConfig.id)) {
                    if (!JNIHelper._shareConfig.contains(shareConfig)) {
                        JNIHelper._shareConfig.add(shareConfig);
                    }
                }
            }
        }

        if (JNIHelper._payConfig != null) {
            for (PayConfig payConfig : JNIHelper._payConfig) {

            }
        }
        // Each entry names a class by path. It is loaded by reflection through its no-argument
        // constructor, given its config, and stored under its name, so two entries with the same
        // name leave only the later instance. A class that cannot be found, accessed or
        // instantiated is printed and skipped.
        if (JNIHelper._statisticsConfig != null) {
            for (StatisticsConfig statisticsConfig : JNIHelper._statisticsConfig) {
                try {
                    LogUtil.debug(getSdkConfig().adName, "statisticsConfig.name " + statisticsConfig.name);
                    IStatistics iStatistics = (IStatistics) Class.forName(statisticsConfig.path).newInstance();
                    iStatistics.setConfig(statisticsConfig);
                    JNIHelper._iStatistics.put(statisticsConfig.name, iStatistics);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
        if (JNIHelper._pushConfig != null) {
            for (PushConfig pushConfig : JNIHelper._pushConfig) {
                try {
                    LogUtil.debug(getSdkConfig().adName, "PushConfig.name " + pushConfig.name);
                    IPush iPush = (IPush) Class.forName(pushConfig.path).newInstance();
                    iPush.setConfig(pushConfig);
                    JNIHelper._iPushs.put(pushConfig.name, iPush);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only one ad module is ever created, on the first attach. It is keyed by the adName that
        // initLocalDefaultConfig set from the channel.
        if (JNIHelper._iAds.isEmpty()) {
            try {
                IAd iad = (IAd) Class.forName(JNIHelper.sdkConfig.ad_class_path).newInstance();
                _iAds.put(getLocalConfigStr("adName"), iad);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        // Share modules are created the same way, but they get no setConfig call; their entries
        // stay reachable by name through getShareConfig.
        if (JNIHelper._shareConfig != null) {
            for (ShareConfig shareConfig : JNIHelper._shareConfig) {
                try {
                    IShare iShare = (IShare) Class.forName(shareConfig.path).newInstance();
                    _iShare.put(shareConfig.name, iShare);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

        // Once all maps are filled, each module receives doAttachBaseContext with the same base
        // context, in the order pay, statistics, push, ad, share.
        if (_iPays != null) {
            for (IPay iPay : _iPays.values()) {
                iPay.doAttachBaseContext(base);
            }
        }
        if (_iStatistics != null) {
            for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
                iStatistic.doAttachBaseContext(base);
            }
        }
        if (_iPushs != null) {
            for (IPush iPush : JNIHelper._iPushs.values()) {
                iPush.doAttachBaseContext(base);
            }
        }
        if (_iAds != null) {
            for (IAd iAd : _iAds.values()) {
                iAd.doAttachBaseContext(base);
            }
        }
        if (_iShare != null) {
            for (IShare iShare : JNIHelper._iShare.values()) {
                iShare.doAttachBaseContext(base);
            }
        }

    }

    /**
     * Loads assets/Configs.json into localConfig, turns debug logging on only when yz_debug_log is
     * true, applies local defaults, adds the installed versionName, and converts the result to
     * SdkConfig with Gson. Defaults are applied after parsing, so any key they set overrides the
     * file: a file with refresh_ad_time 30 ends up with 18.
     */
    private static SdkConfig getConfig(Context base) {
        Gson gson = new Gson();
        String json = Tools.getFromAssets(base, "Configs.json");
        try {
            localConfig = new JSONObject(json);
            if (localConfig.has("yz_debug_log")) {
                LogUtil.initLog(localConfig.getBoolean("yz_debug_log"));
            } else {
                LogUtil.initLog(false);
            }
            initLocalDefaultConfig();
            PackageManager packageManager = base.getPackageManager();
            String packName = base.getPackageName();
            localConfig.put("version", packageManager.getPackageInfo(packName, 0).versionName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return gson.fromJson(localConfig.toString(), SdkConfig.class);
    }



    /**
     * Writes fixed defaults into localConfig, chooses main_activity_class_path from markers in
     * engineType, and selects the ad module from "channel". A channel missing from the switch gets
     * no adName or ad_class_path. If "channel" itself is missing, getString throws at the first
     * log line and the JSONException catch skips every default.
     */
    private static void initLocalDefaultConfig() {
        try {
            LogUtil.debug(localConfig.getString("channel"), "初始化本地默认字段！");
            localConfig.put("app_list", "");
            localConfig.put("is_privacy", "true");
            localConfig.put("is_show_log_view", false);
            localConfig.put("default_banner_refresh_time", 18);
            localConfig.put("refresh_ad_time", 18);
            localConfig.put("intersititia_delay_time", 0);
            localConfig.put("show_game_exit_dialog", 0);
            localConfig.put("float_x", 20);
            localConfig.put("float_y", 50);
            localConfig.put("refresh_banner_ad_time", 50);
            localConfig.put("shareConfig", new JSONArray());
            localConfig.put("over_ban_time", 0);
            localConfig.put("polling_interval_time", 0);
            localConfig.put("intersititia_delay_show_time", 1);
            localConfig.put("is_more_game", false);
            localConfig.put("is_Over_Ban", 0);
            localConfig.put("isSceneRefresh", false);
            localConfig.put("isInterstitalhideBanner", false);
            localConfig.put("isSplash", false);
            localConfig.put("isLogin", false);
            localConfig.put("more_game_type", 1);
            localConfig.put("is_native_refresh", false);
            localConfig.put("hidden_banner", false);
            localConfig.put("float_ad", false);

            // The first engine marker maps to a single path. The second chooses among three paths
            // by a version marker inside engineType and uses the last path when neither version
            // marker is present. Without engineType, no path is written.
            if (localConfig.has("engineType") && localConfig.getString("engineType").contains("laya")) {
                localConfig.put("main_activity_class_path", "demo.MainActivity");
            } else if (localConfig.has("engineType") && localConfig.getString("engineType").contains("unity")) {
                if (localConfig.getString("engineType").contains("2017")) {
                    localConfig.put("main_activity_class_path", "com.unity3d.players.UnityGameActivity");
                } else if (localConfig.getString("engineType").contains("2019")) {
                    localConfig.put("main_activity_class_path", "com.unity3d.player.UnityPlayerActivity");
                } else {
                    localConfig.put("main_activity_class_path", "com.unity3d.player.UnityGameActivity");
                }
            }
            // Each channel string sets adName, which keys the single ad module in _iAds, and
            // ad_class_path, which doAttachBaseContext loads by reflection. Several channel
            // strings share one module class.
            switch (localConfig.getString("channel")) {
                case "vivo":
                    localConfig.put("adName", "VivoAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.vivo.VivoAd");
                    break;
                case "huaweihy":
                    localConfig.put("adName", "ToPonAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.topon.ToPonAd");
                    break;
                case "huawei":
                    localConfig.put("adName", "HuaweiAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.huawei.HuaweiAd");
                    break;
                case "xiaomi":
                case "xiaomi_mig":
                    localConfig.put("adName", "XiaomiAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.xm.XiaomiAd");
                    break;
                case "m233ly":
                case "m233":
                    localConfig.put("adName", "LeYuanAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.leyuan.LeYuanAd");
                    break;
                case "m233w":
                case "m233n":
                    localConfig.put("adName", "ToPonAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.topon.ToPonAd");
                    break;
                case "googleplay":
                    localConfig.put("adName", "ApplovinAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.applovin.ApplovinAd");
                    break;
                case "admob":
                    localConfig.put("adName", "AdMob");
                    localConfig.put("ad_class_path", "com.velsavex.ad.admob.AdMob");
                    break;
                case "ohayoo":
                    localConfig.put("adName", "OhayooAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.ohayoo.OhayooAd");
                    break;
                // Besides its module, this channel gets sort orders, native style lists and the
                // gate defaults that showInterstitial reads: delay_level_interstitial, show_praise
                // and delay_level_cache. With show_praise at 0 the praise view never appears,
                // because the call count starts at 1.
                case "oppo":
                    LogUtil.debug(localConfig.getString("channel"), "初始化本地默认字段！ oppo");
                    localConfig.put("adName", "OppoAd");
                    localConfig.put("ad_class_path", "com.velsavex.ad.oppo.OppoAd");
                    localConfig.put("interstitial_ad_sort", new String[]{"mod", "diy"});
                    localConfig.put("banner_ad_sort", new String[]{"mod", "diy"});
                    localConfig.put("delay_level_interstitial", 0);
                    localConfig.put("native_style_level", 3);
                    localConfig.put("show_praise", 0);
                    localConfig.put("delay_level_cache", true);
                    localConfig.put("native_style_mod", new int[]{2, 0, 1});
                    localConfig.put("regLevel", 5);
                    localConfig.put("show_default_interval", 0);
                    localConfig.put("show_insert_interval", 0);
                    localConfig.put("request_interstitial_count", 0);
                    localConfig.put("native_style_mod2", new int[]{3, 4});
                    localConfig.put("wai_interval_time", 5555);
                    localConfig.put("isInterval_receive", false);
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Gson snapshot, which is null until doAttachBaseContext has run; many log lines
     * in this class dereference it.
     */
    public static SdkConfig getSdkConfig() {
        return JNIHelper.sdkConfig;
    }

    /**
     * Linear search that returns the first config with the exact name, or null when none matches.
     */
    public static StatisticsConfig getStatisticsConfig(String name) {
        for (StatisticsConfig statisticsConfig : _statisticsConfig) {
            if (statisticsConfig.name.equals(name)) {
                return statisticsConfig;
            }
        }
        return null;
    }

    public static ShareConfig getShareConfig(String name) {
        for (ShareConfig shareConfig : _shareConfig) {
            if (shareConfig.name.equals(name)) {
                return shareConfig;
            }
        }
        return null;
    }

    /**
     * Configuration, trim-memory, low-memory and terminate events go only to pay, statistics and
     * ad modules; push and share modules are not notified.
     */
    public static void doOnConfigurationChanged(Configuration newConfig) {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnConfigurationChanged(newConfig);
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doOnConfigurationChanged(newConfig);
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnConfigurationChanged(newConfig);
        }
    }

    public static void doOnTrimMemory() {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnTrimMemory();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doOnTrimMemory();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnTrimMemory();
        }
    }

    public static void doOnLowMemory() {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnLowMemory();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doOnLowMemory();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnLowMemory();
        }
    }

    public static void doOnTerminate() {
        for (IPay iPay : _iPays.values()) {
            iPay.doOnTerminate();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doOnTerminate();
        }
        for (IAd iAd : _iAds.values()) {
            iAd.doOnTerminate();
        }
    }

    /**
     * Activity lifecycle events go to ad modules first, then to statistics modules; pay, push and
     * share modules do not receive them.
     */
    public static void doDestroy() {
        for (IAd iAd : _iAds.values()) {
            iAd.doDestroy();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doDestroy();
        }
    }

    public static void doPause() {
        for (IAd iAd : _iAds.values()) {
            iAd.doPause();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doPause();
        }
    }

    public static void doResume() {
        for (IAd iAd : _iAds.values()) {
            iAd.doResume();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doResume();
        }
    }

    public static void doStart() {
        for (IAd iAd : _iAds.values()) {
            iAd.doStart();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doStart();
        }
    }

    public static void doStop() {
        for (IAd iAd : _iAds.values()) {
            iAd.doStop();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doStop();
        }
    }

    public static void doRestart() {
        for (IAd iAd : _iAds.values()) {
            iAd.doRestart();
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doRestart();
        }
    }

    public static void doNewIntent(Intent intent) {
        for (IAd iAd : _iAds.values()) {
            iAd.doNewIntent(intent);
        }
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.doNewIntent(intent);
        }
    }

    /**
     * Typed readers over localConfig that never throw. A missing key, or a value that cannot be
     * coerced, yields null for String, Double and Object, false for boolean and -1 for int. An
     * absent count therefore arrives as -1 and fails the "> 0" checks in showInterstitial.
     */
    public static String getLocalConfigStr(String key) {
        try {
            return localConfig.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the value as a string, so a caller expecting getLocalConfigInt on it relies on the
     * coercion of numeric strings.
     */
    public static void setLocalConfigStr(String key, String val) {
        try {
            localConfig.put(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Double getLocalConfigDouble(String key) {
        try {
            return localConfig.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean getLocalConfigBool(String key) {
        try {
            return localConfig.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getLocalConfigInt(String key) {
        try {
            return localConfig.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static Object getLocalConfigObj(String key) {
        try {
            return localConfig.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Returns the array stored under key, or null when the key is absent or the value is not an
     * array, because getJSONArray throws in those cases and the catch returns null.
     */
    public static JSONArray getLocalConfigJSONArray(String key) {
        try {
            JSONArray jsonArray= localConfig.getJSONArray(key);
            if (jsonArray==null){
                String str=localConfig.getString(key);
                if (str!=null){
                    jsonArray=new JSONArray().put(str);
                }
            }
            return jsonArray;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null-safe presence test that returns false before getConfig has created localConfig.
     */
    public static boolean isLocalConfigKey(String key) {
        if (localConfig == null) {
            return false;
        }
        return localConfig.has(key);
    }

    /**
     * Requires localConfig to exist. Returns true both for an absent key and for a key holding
     * JSON null.
     */
    public static boolean localConfigIsNull(String key) {
        return localConfig.isNull(key);
    }

    public static interface InitCallback {
        public void onSuccess(JSONObject json);
    }

    /**
     * Refreshes "device_info" with a new getDeviceInfo string before serializing. Each call
     * therefore blocks for at least the one-second wait inside getDeviceInfo, and the returned
     * JSON carries the latest identifiers.
     */
    public static String getLocalConfig() {
        try {
            localConfig.put("device_info", getDeviceInfo(_app));
            LogUtil.debug(getSdkConfig().adName + ":返回给到客户端数据>>>>" + localConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localConfig.toString();
    }

    /**
     * An exact text match with the current localConfig marks the data as local:
     * AdParamUtil.initAdConfig runs and a "request_error" event with index 1 is reported. Any
     * other text is parsed and merged through putAll. Both branches preload native ads only the
     * first time. Text that is not JSON lands in the catch, which calls getLocalConfig and so
     * refreshes device_info.
     */
    public static void setLocalConfig(String data) {
        LogUtil.debug(getSdkConfig().adName + "：接收到Native客户端数据>>>>" + data, " localConfig.toString().equals(data)==", localConfig.toString().equals(data));
        try {
            if (localConfig.toString().equals(data)) {
                isLocaldata = true;
                AdParamUtil.initAdConfig(JNIHelper._app);
                Map stringMap = new HashMap<>();
                stringMap.put("index", 1);
                JNIHelper.doOnEventObject("request_error", stringMap);
                if (isInitdata) {
                    isInitdata = false;
                    //请求到配置以后加载插屏
                    initNativeInterstitial();//加载原生插屏
                    initNativeBanner();
                }

            } else {
                isLocaldata = false;
                JSONObject jsonObject = new JSONObject(data);
                localConfig = putAll(localConfig, jsonObject);
                if (isInitdata) {
                    isInitdata = false;
                    //请求到配置以后加载插屏
                    initNativeInterstitial();//加载原生插屏
                    initNativeBanner();
                }
            }
        } catch (Exception e) {
            getLocalConfig();
            e.printStackTrace();
        }
    }

    /**
     * Copies each key of fromJson into destJson unless its string form is empty, then returns the
     * same destJson object it changed. Example: dest {"a":"x"} merged with {"a":"","b":2} gives
     * {"a":"x","b":2}. A null fromJson leaves destJson unchanged.
     */
    public static JSONObject putAll(JSONObject destJson, JSONObject fromJson) throws JSONException {
        if (fromJson != null) {
            Iterator<String> stringIterator = fromJson.keys();
            while (stringIterator.hasNext()) {
                String key = stringIterator.next();
                if (!StringUtils.isEmpty(fromJson.getString(key))) {
                    destJson.put(key, fromJson.get(key));
                }
            }
        }
        return destJson;
    }

    public static int width() {
        return dm.widthPixels;
    }

    public static int height() {
        return dm.heightPixels;
    }

    /**
     * Adds a new FrameLayout to the Activity's content frame, anchored bottom-center with the
     * given width and height, and returns it for an ad module to fill. The overload below attaches
     * an existing view the same way; Android's addView throws if that view already has a parent.
     */
    public static FrameLayout bannerView(Context context, int width, int height) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout bannerView = new FrameLayout(_app);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        content.addView(bannerView, layoutParams);
        return bannerView;

    }

    public static void bannerView(Context context, View bannerView, int width, int height) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        content.addView(bannerView, layoutParams);

    }

    /**
     * No gravity is set, so the FrameLayout sits in the content frame's top-left corner at the
     * given size.
     */
    public static FrameLayout SplashView(Context context, int width, int height) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout layout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        content.addView(layout, layoutParams);
        return layout;
    }

    public static ViewGroup viewGroup(Context context) {
        return ((Activity) context).findViewById(android.R.id.content);

    }

    /**
     * Builds a JSON string of build fields, advertising identifiers, country data, language,
     * screen size and density. req_sdk_version is a fixed constant, and gaid, um_oaid and the
     * country fields are copied as they currently stand.
     */
    public static String getDeviceInfo(Context ctx) {
        JSONObject json = new JSONObject();
        LogUtil.debug(getSdkConfig().adName, "上报设备信息:" + getSdkConfig().channel + ":" + Locale.getDefault().getLanguage());
        try {
            json.put("PKG", ctx.getPackageName());
            json.put("MODEL", android.os.Build.MODEL);
            json.put("MANUFACTURER", android.os.Build.MANUFACTURER);
            json.put("BRAND", android.os.Build.BRAND);
            json.put("PRODUCT", android.os.Build.PRODUCT);
            json.put("CPU_ABI", android.os.Build.CPU_ABI);
            json.put("VERSION_RELEASE", android.os.Build.VERSION.RELEASE);
            json.put("req_sdk_version", 102);
            json.put("gaid", gaid);
            try {
                // The identifier SDK delivers OAID through this callback. The one-second sleep
                // gives it time to run before oaid is read below; a callback that arrives later
                // only updates the static field for a later call. The sleep blocks whichever
                // thread called getDeviceInfo.
                MdidSdkHelper.InitSdk(_app, true, new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean b, IdSupplier idSupplier) {
                        if (idSupplier == null) {
                            return;
                        }
                        if (!StringHelper.isEmpty(idSupplier.getOAID())) {
                            oaid = idSupplier.getOAID();
                        }
                        String sb = "support: " + (idSupplier.isSupported() ? "true" : "false") + "\n" + "OAID: " + oaid + "\n";
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, sb);
                    }
                });
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            json.put("oaid", oaid);
            json.put("um_oaid", um_oaid);
            json.put("country", country);
            json.put("phone_country", phone_country);
            json.put("display_country", display_country);
            json.put("Language", Locale.getDefault().getLanguage());
            // Telephony fields are skipped for the two listed adName values. For the others, a
            // failure such as a SecurityException skips the rest of this block but not the screen
            // fields below, and null SIM, device and subscriber IDs are written as "".
            if (!Arrays.asList(new String[]{"ApplovinAd", "ChuanYinAd"}).contains(getSdkConfig().adName)) {
                try {
                    TelephonyManager tm = (TelephonyManager) _app.getSystemService(Context.TELEPHONY_SERVICE);
                    json.put("NETWORK_OPERATOR", tm.getNetworkOperatorName());
                    json.put("NET_TYPE", tm.getNetworkType());
                    String simSerial = tm.getSimSerialNumber() != null ? tm.getSimSerialNumber() : "";
                    json.put("SIM_SERIAL", simSerial);
                    String device_id = tm.getDeviceId();
                    String IMSI = tm.getSubscriberId();
                    device_id = device_id == null ? "" : device_id;
                    IMSI = IMSI != null ? IMSI : "";
                    json.put("IMEI", device_id);
                    json.put("IMSI", IMSI);
                } catch (Exception e) {
                    LogUtil.debug(getSdkConfig().adName, "获取手机信息异常");
                    e.printStackTrace();
                }
            }

            WindowManager windowManager = (WindowManager) _app.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            // Pixel size as "width*height", e.g. "1080*2340", read fresh here rather than from the
            // dm captured in init.
            json.put("WIDTH_HEIGH", outMetrics.widthPixels + "*" + outMetrics.heightPixels);
            json.put("DISPALY_DENSITY", outMetrics.density);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug(getSdkConfig().adName, "获取手机信息异常:" + e.getMessage());
        }
        return json.toString();

    }



    /**
     * Acts only on API 28 and later: it makes the status bar translucent and lets the layout
     * extend into the display cutout on short edges. Older versions are left unchanged.
     */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(layoutParams);
        }
    }


    public static long getNowTime() {
        return System.currentTimeMillis();
    }





    //插屏 good样式
    public static void showGoodView(String name) {
        // Builds the praise overlay when none exists: a full-screen RelativeLayout added to the
        // Activity content, holding the inflated good_layout. Button listeners are reattached on
        // every call. Both buttons tear the overlay down by clearing and nulling goodContainer, so
        // the next call rebuilds it.
        if (goodContainer == null || goodView == null) {
            goodContainer = new RelativeLayout(_app);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            containerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            goodContainer.setGravity(Gravity.CENTER);
            ((Activity) _app).addContentView(goodContainer, containerLayoutParams);
            goodView = (RelativeLayout) LayoutInflater.from(_app).inflate(R.layout.good_layout, null);
            goodView.setGravity(Gravity.CENTER);
            containerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            goodView.setLayoutParams(containerLayoutParams);
            goodContainer.addView(goodView);
        }
        goodContainer.findViewById(R.id.quxiao_but).setOnClickListener(view -> {
            if (goodView != null) {
                goodView.setVisibility(View.INVISIBLE);
            }
            if (goodContainer != null) {
                goodContainer.removeAllViews();
                goodContainer = null;
            }
            try {
                Map map = new HashMap();
                map.put("index", 1);
                doOnEventObject("good_quxiao", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Storing false lets showInterstitial offer the praise view again when its counter
            // matches. The praise button below stores true, which blocks later offers for as long
            // as the flag stays set.
            LocalTools.setLocalDataBool("show_praise_click", false);
        });
        goodContainer.findViewById(R.id.haopin_but).setOnClickListener(view -> {
            if (goodView != null) {
                goodView.setVisibility(View.INVISIBLE);
            }
            if (goodContainer != null) {
                goodContainer.removeAllViews();
                goodContainer = null;
            }
            try {
                Map map = new HashMap();
                map.put("index", 1);
                doOnEventObject("good_haopin", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocalTools.setLocalDataBool("show_praise_click", true);

            gotoMarketDetails(name);
        });
    }

    public static void gotoMarketDetails(String name) {
        is_splash_market = true;
        String str = "market://details?id=" + name;
        Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _app.startActivity(localIntent);
    }

    /**
     * The argument is a JSON object rather than a path. With awaken 1, its "path" string is opened
     * as a VIEW intent. Missing keys or bad JSON end in the printed JSONException.
     */
    public static void navigateToGame(String path) {
        try {
            JSONObject jsonObject = new JSONObject(path);
            int awaken = jsonObject.getInt("awaken");
            if (awaken == 1) {
                String path1 = jsonObject.getString("path");
                Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path1));
                _app.startActivity(localIntent);
            } else if (awaken == 2) {
                String appid = jsonObject.getString("appid");
                String xcx_id = jsonObject.getString("xcx_id");
                openWxXcx(_app, appid, xcx_id, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean openWxXcx(Context context, String appid, String id, String path) {

        return false;
    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED, and false when the
     * service or the list is unavailable.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) _app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                //判断当前网络是否已经连接
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Above API 10 the system wireless settings screen is opened by action; older versions need
     * the explicit settings component.
     */
    public static void setNetworkMethod() {
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.VIEW");
        }
        _app.startActivity(intent);
    }

    /**
     * Loads the target activity class by name, starts it, then finishes the current one. An
     * unknown class name leaves the current activity running.
     */
    public static void curActivityToActivity(Activity curActivity, String className) {
        try {
            Class cls = Class.forName(className);
            curActivity.startActivity(new Intent(curActivity, cls));
            curActivity.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Immersive mode with stable fullscreen layout keeps the navigation bar hidden until the user
     * swipes it in. init calls this once with its Activity.
     */
    public static void hideNavbar(Activity activity) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Resolves the application label through its string resource. Returns null when any step
     * fails, including a label set as a literal string, where labelRes is 0 and getString throws.
     */
    public static String getAppName() {
        String appName = null;
        try {
            PackageManager packageManager = _app.getPackageManager();
            String packagename = _app.getPackageName();
            int labelRes = packageManager.getPackageInfo(packagename, 0).applicationInfo.labelRes;
            appName = _app.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    //长振动
    public static void vibrateLong() {
        Tools.vibrations(_app, 400);
    }

    //短振动
    public static void vibrateShort() {
        Tools.vibrations(_app, 50);
    }


    //提示
    public static void showToast(final String showMsg) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted through runOnUiThread, so callers on background threads can use it. The
                // long toast is centered on screen.
                Toast toast = Toast.makeText(_app, showMsg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * True only when all three permissions are granted; any single missing permission returns
     * false.
     */
    public static boolean hasNecessaryPMSGranted(Activity activity) {
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs on the caller's thread. The offline dialog and the quit confirmations in both real-name
     * panels end here.
     */
    public static void gameExit() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:退出游戏");
        for (IAd iAd : _iAds.values()) {
            iAd.gameExit();
        }
    }

    /**
     * Returns 1 regardless of the "more_game_type" value in localConfig.
     */
    public static int getMoreGameShowType() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:获取更多游戏显示的类型");
        return 1;
    }

    /**
     * Coordinates are truncated toward zero before reaching the ad module: 20.9 becomes 20 and
     * -0.5 becomes 0. The float overload below does the same.
     */
    public static void showFloatIcon(final double x, final double y) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.showFloatIcon((int) x, (int) y);
                }
            }
        });
    }

    public static void showFloatIcon(final float x, final float y) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.showFloatIcon((int) x, (int) y);
                }
            }
        });
    }

    public static void showNativeIcon(final String jsonstr) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.showNativeIcon(jsonstr);
                }
            }
        });
    }


    public static void hideFloatIcon() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.hideFloatIcon();
                }
            }
        });
    }

    public static void hideNativeIcon() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.hideNativeIcon();
                }
            }
        });
    }

    //更多游戏
    public static void showNativeMoreGame() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:更多游戏");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.showNativeMoreGame();
                }
            }
        });
    }

    /**
     * Reads "mutual": "native" calls gotoYSIntent and "mini" calls gotoMiniGameIntent; any other
     * value does nothing, and a missing key ends in the caught JSONException. Unlike most ad calls
     * here, it runs on the caller's thread.
     */
    public static void showMutualGame() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:showMutualGame");
        try {
            String type = localConfig.getString("mutual");
            if (type.equals("native")) {
                for (IAd iAd : _iAds.values()) {
                    iAd.gotoYSIntent();
                }
            } else if (type.equals("mini")) {
                for (IAd iAd : _iAds.values()) {
                    iAd.gotoMiniGameIntent();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //展示隐私协议
    public static void showPrivacyAgreement() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:隐私政策");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.showPrivacyAgreement();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread instead of posting to the UI thread.
     */
    public static void login() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:登陆");
        for (IAd iAd : _iAds.values()) {
            iAd.login();
        }
    }

    public static void showVideo() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:11视频广告" + _app);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : _iAds.values()) {
                    Log.i("ceshi", "run: " + iAd);
                    iAd.showVideo();


                }
            }
        });
    }

    //全屏视频
    public static void showFullScreenVideo() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:显示全屏视频");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.showFullScreenVideo();
                }
            }
        });
    }

    //调用插屏
    public static void showInterstitial() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:显示插屏");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts every call, including ones later rejected by a gate; showPraise and
                // delayLevelInterstitial are compared against this per-process number.
                interstitialRequestCountNew++;
                for (IAd iAd : _iAds.values()) {
                    if (isLocalConfigKey("delay_level_interstitial")) {
                        delayLevelInterstitial = getLocalConfigInt("delay_level_interstitial");
                    }
                    if (isLocalConfigKey("show_praise")) {
                        showPraise = getLocalConfigInt("show_praise");
                    }
                    if (isLocalConfigKey("delay_level_cache")) {
                        delay_level_cache = getLocalConfigBool("delay_level_cache");
                    }
                    try {
                        // Interval gate example: interval 3, click threshold 2, 2 recorded clicks.
                        // The next calls raise interstitialRequestCount to 1 and 2 and return
                        // early; the third reaches 3, 3 % 3 is 0, so it passes and clicks reset to
                        // 0. The close gate below works the same way and shares the counter.
                        if (serverIntersitialAdShowInterval == 0) {
                            if (isLocalConfigKey("native_show_insert_ad_interval")) {
                                serverIntersitialAdShowInterval = getLocalConfigInt("native_show_insert_ad_interval");
                            }
                        }
                        if (serverIntersitialAdShowInterval > 0) {
                            if (serverIntersitialAdClickCount == 0) {
                                if (isLocalConfigKey("native_insert_ad_click_count")) {
                                    serverIntersitialAdClickCount = getLocalConfigInt("native_insert_ad_click_count");
                                }
                            }
                            LogUtil.debug(getSdkConfig().adName, "服务器控制插屏点击:" + serverIntersitialAdClickCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！ 当前点击次数：" + intersitialAdClickCount);
                            if (serverIntersitialAdClickCount > 0 && intersitialAdClickCount >= serverIntersitialAdClickCount) {
                                interstitialRequestCount++;
                                if (interstitialRequestCount % serverIntersitialAdShowInterval != 0) {
                                    LogUtil.debug(getSdkConfig().adName, "服务器控制插屏点击:" + serverIntersitialAdClickCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！");
                                    return;
                                }
                                intersitialAdClickCount = 0;
                            }
                            if (serverIntersitialAdCloseCount == 0) {
                                // Read without a presence check, so an absent key stores -1. That
                                // value is not 0, so it is never reloaded, and it fails the "> 0"
                                // test, which leaves the close gate off.
                                serverIntersitialAdCloseCount = getLocalConfigInt("native_insert_ad_close_count");
                            }
                            LogUtil.debug(getSdkConfig().adName, "服务器控制插屏关闭:" + serverIntersitialAdCloseCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！ 当前关闭次数：" + intersitialAdCloseCount);
                            if (serverIntersitialAdCloseCount > 0 && intersitialAdCloseCount >= serverIntersitialAdCloseCount) {
                                interstitialRequestCount++;
                                if (interstitialRequestCount % serverIntersitialAdShowInterval != 0) {
                                    LogUtil.debug(getSdkConfig().adName, "服务器控制插屏关闭:" + serverIntersitialAdCloseCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！");
                                    return;
                                }
                                intersitialAdCloseCount = 0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With both thresholds at 0, the counter still advances on each call.
                    if (serverIntersitialAdCloseCount == 0 && serverIntersitialAdClickCount == 0) {
                        interstitialRequestCount++;
                    }
                    // The praise view appears only on the call whose number equals show_praise,
                    // and only while no praise click is stored and isdelayLevel has not been set.
                    if (showPraise == interstitialRequestCountNew && !LocalTools.getLocalDataBool("show_praise_click")) {
                        if (!LocalTools.getLocalDataBool("isdelayLevel")) {
                            try {
                                ((Activity) _app).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showGoodView(_app.getPackageName());
                                        try {
                                            Map map = new HashMap();
                                            map.put("index", 1);
                                            doOnEventObject("good_show", map);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Delay gate: with delay_level_interstitial 3, calls 1 and 2 return here and
                    // call 3 goes on, because 3 > 3 is false. Once isdelayLevel is stored, this
                    // gate never returns.
                    if (delayLevelInterstitial > interstitialRequestCountNew) {

                        if (LocalTools.getLocalDataBool("isdelayLevel")) {

                        } else {
                            LogUtil.debug(getSdkConfig().adName, "服务器控制请求:" + delayLevelInterstitial + "次后，才能显示插屏！");
                            return;
                        }
                    }

                    // Passing the gates with delay_level_cache true stores isdelayLevel. From then
                    // on, later calls bypass the delay gate and no longer show the praise view.
                    if (delay_level_cache) {
                        LocalTools.setLocalDataBool("isdelayLevel", true);
                    }

                    iAd.showInterstitial();
                }
            }
        });
    }

    //调用BANNER
    public static void showBanner(final String flag) {
        // The banner state fields are updated on the caller's thread, before the UI-thread post
        // runs.
        LogUtil.debug(getSdkConfig().adName, ">>>>:调用banner");
        _isHideBanner=false;
        _bannerParame=flag;
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(getSdkConfig().adName, ">>>>:调用banner:" + JNIHelper._iAds.size());

                for (IAd iAd : JNIHelper._iAds.values()) {

                    iAd.showBanner(flag);
                }
            }
        });
    }

    //隐藏BANNER
    public static void hideBanner(final String flag) {
        LogUtil.debug(getSdkConfig().adName, ">>>>:隐藏banner");
        _isHideBanner=true;
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.hideBanner(flag);
                }
            }
        });
    }

    /**
     * Called only from init and setLocalConfig, behind their isInitdata or local-data checks; it
     * posts the native interstitial preload to the UI thread.
     */
    private static void initNativeInterstitial() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:加载原生插屏");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.initNativeInterstitial();
                }

            }
        });

    }

    private static void initNativeBanner() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:加载原生banner");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : JNIHelper._iAds.values()) {
                    iAd.initNativeBanner();
                }
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back press or an outside touch, and only the OK view has a
     * listener, which exits the game. realNameAuthResult shows it for result code 2.
     */
    public static void showOffLineDialog() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:showOffLineDialog");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(_app, R.style.Dialog);
                dialog.setContentView(R.layout.layout_rest_dialog_ll);
                TextView cancelTv = dialog.findViewById(R.id.tv_cancel);
                TextView okTv = dialog.findViewById(R.id.tv_ok);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                okTv.setOnClickListener(new View.OnClickListener() {         //确定
                    @Override
                    public void onClick(View view) {
                        JNIHelper.gameExit();
                    }
                });
                dialog.show();

            }
        });

    }

    /////////////////////////////////////实名认证//////////////////////////////////////////////////////////////////
    static String[] showRealNamePlats = {"toutiao", "xiaomi_mig", "douyin", "taptap", "m4399", "toutiao1", "mtg", "m233w"};
    /**
     * References stay set after a dialog is dismissed. postRealNameHandler reads the portrait one
     * first whenever it has ever been created.
     */
    public static AcrossDialogEdit landscapeDialogEdit = null;
    public static DialogEdit portraiDialogEdit = null;
    /**
     * Prevents a second panel while one is open; it is cleared when the user cancels and when a
     * verification result arrives.
     */
    private static boolean realNameAuthIsShow = false;
    private static DialogWait dialogWait = null;

    public static void initConfig() {
    }

    public static void showRealNameAuthPanel(String rate) {
        // Returns early unless the channel is in showRealNamePlats and no successful verification
        // is stored; the panel is then shown on the UI thread.
        boolean isReal = getRealNameData();
        LogUtil.debug(getSdkConfig().adName, "showRealNameAuthPanel ======== isReal=" + isReal);
        if (!Arrays.asList(showRealNamePlats).contains(getSdkConfig().channel)) {
            LogUtil.debug(getSdkConfig().adName, " #channel=" + getSdkConfig().channel + " 不开启实名认证！");
            return;
        }
        if (isReal) {
            return;
        }

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showIdentificationDialog();
            }
        });
    }

    private static void showIdentificationDialog() {
        // Chooses the landscape or portrait panel from the current resource orientation; every
        // orientation other than landscape gets the portrait one.
        if (realNameAuthIsShow) {
            LogUtil.debug("Toponad", "当前窗口已经显示了>>>>");
            return;
        }
        realNameAuthIsShow = true;
        int orientation = _app.getResources().getConfiguration().orientation;//获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandScapeRealNameAuthPanel();
        } else {
            showPortraitRealNameAuthPanel();
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that first initializes JNIHelper.
     * It runs 500 ms after postRealName, takes ID and name from the portrait dialog if one exists,
     * otherwise from the landscape one, and sends them through AdParamUtil.realNameAuthRequest. A
     * failure passes "" to realNameAuthResult; that text does not parse, so the retry toast is
     * shown.
     */
    static Handler postRealNameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String dialogUserId = "";
            String dialogUserName = "";
            if (portraiDialogEdit != null) {
                dialogUserId = portraiDialogEdit.getDialogUserId();
                dialogUserName = portraiDialogEdit.getDialogUserName();
            } else if (landscapeDialogEdit != null) {
                dialogUserId = landscapeDialogEdit.getDialogUserId();
                dialogUserName = landscapeDialogEdit.getDialogUserName();
            }
            AdParamUtil.realNameAuthRequest(JNIHelper._app, dialogUserId, dialogUserName, new AdParamUtil.RequestListener() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.debug(getSdkConfig().adName, "realNameAuthRequest  onSuccess >>>> " + result);
                    realNameAuthResult(result);//解析接口
                }

                @Override
                public void onFail(int errorCode) {
                    realNameAuthResult("");//解析接口
                    LogUtil.debug(getSdkConfig().adName, "realNameAuthRequest  onFail >>>> " + errorCode);
                }
            });
        }
    };

    /**
     * Dismisses the wait dialog and clears realNameAuthIsShow before parsing, so a failed attempt
     * leaves the panel open for another try. Code 2 closes the panels, shows the offline dialog
     * and stores false. Code 0 may report a user_active event, closes the panels, shows msg or a
     * default text, and stores true. A code without "msg" throws on getString and ends in the
     * retry toast.
     */
    public static void realNameAuthResult(String result) {
        LogUtil.debug("Toponad", "realNameAuthResult>>>>" + result);
        try {
            if (dialogWait != null) {
                dialogWait.dismiss();
            }
            realNameAuthIsShow = false;
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("code")) {

                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 2) {
                    LogUtil.debug("Toponad", "未成年直接下线");
                    closeRealNameDialog();
                    showOffLineDialog();
                    saveRealNameData(false);
                } else if (code == 0) {
                    if (isLocalConfigKey("user_real_name_active") && getLocalConfigBool("user_real_name_active")) {
                        Map map = new HashMap<>();
                        map.put("event_type", "real_name_auth");
                        doOnEventObject("user_active", map);
                    }
                    closeRealNameDialog();
                    showToast(StringUtils.isEmpty(msg) ? "认证成功！" : msg);
                    saveRealNameData(true);
                } else {
                    showToast(jsonObject.has("msg") ? jsonObject.getString("msg") : "认证失败，请重试！");
                }
            } else {
                showToast(jsonObject.has("msg") ? jsonObject.getString("msg") : "认证失败，请重试！");
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("认证失败，请重试！");
        }
    }

    /**
     * Dismisses whichever panels exist on the UI thread. Both references stay non-null afterwards.
     */
    private static void closeRealNameDialog() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (portraiDialogEdit != null) {
                    LogUtil.debug("Toponad", "认证成功，关闭弹窗");
                    portraiDialogEdit.dismiss();
                }
                if (landscapeDialogEdit != null) {
                    LogUtil.debug("Toponad", "认证成功，关闭弹窗");
                    landscapeDialogEdit.dismiss();
                }
            }
        });
    }

    /**
     * The Activity window is set to fullscreen before the panel opens. Input is checked in this
     * order: name longer than 8 characters, empty name, empty ID, then ID length that is neither
     * 15 nor 18. An 18-character ID passes and a 16-character one is rejected.
     */
    private static void showLandScapeRealNameAuthPanel() {
        setFullScreen();
        landscapeDialogEdit = new AcrossDialogEdit(_app);
        landscapeDialogEdit.setCancelable(false);
        landscapeDialogEdit.setCanceledOnTouchOutside(false);
        landscapeDialogEdit.setOk("快速认证", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Proceeds only when at least 1500 ms have passed since the previous isFastClick
                // call, so rapid repeat presses do not send duplicate requests.
                if (isFastClick()) {
                    //真实姓名判断（不能超过四个字）
                    if (landscapeDialogEdit.getDialogUserName().length() > 8) {
                        Toast.makeText(_app, "真实姓名不能超过四个字", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(landscapeDialogEdit.getDialogUserName())) {  //真实姓名
                        Toast.makeText(_app, "真实姓名不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(landscapeDialogEdit.getDialogUserId())) {    //身份证号
                        Toast.makeText(_app, "身份证号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if ((landscapeDialogEdit.getDialogUserId().length() != 15) && (landscapeDialogEdit.getDialogUserId().length() != 18)) {  //身份证号
                        Toast.makeText(_app, "校验失败,请重新输入姓名和身份证", Toast.LENGTH_LONG).show();
                        return;
                    }
                    dialogWait = new DialogWait(_app);
                    dialogWait.show();
                    postRealName();//实名认证
                }
            }
        });
        // Cancelling dismisses the panel and opens a confirmation dialog. Its tv_cancel view exits
        // the game, and tv_ok calls showIdentificationDialog, which builds a new panel object.
        landscapeDialogEdit.setCancel("退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                landscapeDialogEdit.dismiss();
                realNameAuthIsShow = false;
                Dialog cancelrealNameDialog = new Dialog(_app, R.style.Dialog);
                cancelrealNameDialog.setCancelable(false);
                cancelrealNameDialog.setCanceledOnTouchOutside(false);
                cancelrealNameDialog.setContentView(R.layout.layout_cancel_identification_dialog_ll);
                TextView cancelTv = cancelrealNameDialog.findViewById(R.id.tv_cancel);
                TextView okTv = cancelrealNameDialog.findViewById(R.id.tv_ok);

                cancelTv.setOnClickListener(new View.OnClickListener() {         //退出游戏
                    @Override
                    public void onClick(View view2) {
                        gameExit();
                    }
                });

                okTv.setOnClickListener(new View.OnClickListener() {         //确定
                    @Override
                    public void onClick(View v2) {
                        showIdentificationDialog();
                        cancelrealNameDialog.dismiss();
                    }
                });
                cancelrealNameDialog.show();
            }
        });
        landscapeDialogEdit.show();

    }


    /**
     * Same validation and flow as the landscape panel, but without setFullScreen, and the wait
     * dialog here is made non-cancelable.
     */
    private static void showPortraitRealNameAuthPanel() {
        portraiDialogEdit = new DialogEdit(_app);
        portraiDialogEdit.setCancelable(false);
        portraiDialogEdit.setCanceledOnTouchOutside(false);
        portraiDialogEdit.setOk("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()) {
                    //真实姓名判断（不能超过四个字）
                    if (portraiDialogEdit.getDialogUserName().length() > 8) {
                        Toast.makeText(_app, "真实姓名不能超过四个字", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(portraiDialogEdit.getDialogUserName())) {  //真实姓名
                        Toast.makeText(_app, "真实姓名不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(portraiDialogEdit.getDialogUserId())) {    //身份证号
                        Toast.makeText(_app, "身份证号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if ((portraiDialogEdit.getDialogUserId().length() != 15) && (portraiDialogEdit.getDialogUserId().length() != 18)) {  //身份证号
                        Toast.makeText(_app, "校验失败,请重新输入姓名和身份证", Toast.LENGTH_LONG).show();
                        return;
                    }
                    dialogWait = new DialogWait(_app);
                    dialogWait.setCancelable(false);
                    dialogWait.show();
                    postRealName();//实名认证
                }
            }
        });
        portraiDialogEdit.setCancel("退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                portraiDialogEdit.dismiss();
                realNameAuthIsShow = false;
                Dialog cancelrealNameDialog = new Dialog(_app, R.style.Dialog);
                cancelrealNameDialog.setCancelable(false);
                cancelrealNameDialog.setCanceledOnTouchOutside(false);
                cancelrealNameDialog.setContentView(R.layout.layout_cancel_identification_dialog_ll);
                TextView cancelTv = cancelrealNameDialog.findViewById(R.id.tv_cancel);
                TextView okTv = cancelrealNameDialog.findViewById(R.id.tv_ok);

                cancelTv.setOnClickListener(new View.OnClickListener() {         //退出游戏
                    @Override
                    public void onClick(View view) {
                        gameExit();
                    }
                });

                okTv.setOnClickListener(new View.OnClickListener() {         //确定
                    @Override
                    public void onClick(View v2) {
                        showIdentificationDialog();
                        cancelrealNameDialog.dismiss();
                    }
                });
                cancelrealNameDialog.show();
            }
        });
        portraiDialogEdit.show();
    }

    /**
     * Time of the last isFastClick call, updated on every call whether or not the call passed.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1500;

    /**
     * lastClickTime starts at 0, so the first call returns true. Calls at t and t+1000 ms: the
     * second returns false and moves lastClickTime to t+1000, so a third call at t+2000 also
     * returns false. A press needs a 1500 ms gap from the immediately preceding press, rejected
     * presses included.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = (currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentClickTime;
        return flag;
    }

    private static void postRealName() {
        // The 500 ms delay lets the wait dialog appear before postRealNameHandler reads the fields
        // and sends the request.
        postRealNameHandler.sendEmptyMessageDelayed(0, 500);
    }

    private static void quitFullScreen() {
        final WindowManager.LayoutParams attrs = ((Activity) _app).getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) _app).getWindow().setAttributes(attrs);
        ((Activity) _app).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    /**
     * Sets FLAG_FULLSCREEN on the Activity window; only the landscape real-name panel calls this.
     */
    private static void setFullScreen() {
        ((Activity) _app).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Reassigned by every saveRealNameData and getRealNameData call, so they hold no state between
     * calls.
     */
    static SharedPreferences sPreferences = null;
    static SharedPreferences.Editor editor = null;

    /**
     * Per-process level counters that are not persisted. The threshold checks use ==, so each
     * user_active event fires at most once per process, when its count hits the configured value
     * exactly.
     */
    public static int startLevelCount = 0;
    public static int passLevelCount = 0;
    public static int playLevelCount = 0;

    public static void umaTrackEvent(String eventName, final String eventValue, String params) {
        try {
            LogUtil.debug(getSdkConfig().adName, ">>>>:友盟事件上报: #eventType=" + eventName + " #eventId=" + eventValue + " #params" + params);
            // For eventName "level", game_states 0 maps to START, 1 to SUCCESS and any other value
            // to FAIL. startLevelCount grows on every level event, whatever its state.
            if (eventName.equals("level")) {
                startLevelCount++;
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    int game_states = jsonObject.getInt("game_states");
                    if (game_states == 0) {
                        eventLevel(jsonObject.getInt("game_level"), LevelStatus.START);
                    } else if (jsonObject.getInt("game_states") == 1) {
                        eventLevel(jsonObject.getInt("game_level"), LevelStatus.SUCCESS);
                    } else {
                        eventLevel(jsonObject.getInt("game_level"), LevelStatus.FAIL);
                    }
                    // Example with play_level_count_active 3: the third finished level, won or
                    // lost, sends user_active with play_level, and the fourth does not. The pass
                    // counter below counts only state 1.
                    if (jsonObject.getInt("game_states") != 0) {
                        playLevelCount += 1;
                        if (JNIHelper.isLocalConfigKey("play_level_count_active")) {
                            int play_level_count_active = JNIHelper.getLocalConfigInt("play_level_count_active");
                            if (playLevelCount == play_level_count_active) {
                                Map map = new HashMap<>();
                                map.put("event_type", "play_level");
                                JNIHelper.doOnEventObject("user_active", map);
                            }
                        }
                    }
                    if (jsonObject.getInt("game_states") == 1) {
                        passLevelCount += 1;
                        if (JNIHelper.isLocalConfigKey("pass_level_count_active")) {
                            int pass_level_count_active = JNIHelper.getLocalConfigInt("pass_level_count_active");
                            if (passLevelCount == pass_level_count_active) {
                                Map map = new HashMap<>();
                                map.put("event_type", "pass_level");
                                JNIHelper.doOnEventObject("user_active", map);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name sent is eventValue; eventName only selects the level handling above.
            // Empty params with eventValue "x" send {"x":"1"}; otherwise each params key is copied
            // as-is. Params that are not JSON end in the outer catch and send nothing.
            if (params == null || params.equals("")) {
                Map map = new HashMap();
                map.put(eventValue, "1");
                doOnRegEventObject(eventValue, map);
            } else {
                JSONObject jsonObject = new JSONObject(params);
                Map maps = new HashMap<>();
                for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    maps.put(key, jsonObject.get(key));
                }
                doOnRegEventObject(eventValue, maps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commit writes the flag synchronously to the "real_name_config" preferences. getRealNameData
     * reads it back and gives false before init or when nothing was saved.
     */
    public static void saveRealNameData(boolean isRealName) {
        sPreferences = _app.getSharedPreferences("real_name_config", Context.MODE_PRIVATE);
        editor = sPreferences.edit();
        editor.putBoolean("isRealName", isRealName);
        editor.commit();

    }

    public static boolean getRealNameData() {
        if (_app == null) {
            return false;
        }
        sPreferences = _app.getSharedPreferences("real_name_config", Context.MODE_PRIVATE);
        return sPreferences.getBoolean("isRealName", false);

    }

    /**
     * Reads the locale country code and display name, then the network country ISO upper-cased
     * ("cn" becomes "CN"). Exceptions are swallowed, so fields after the failing step keep their
     * previous values.
     */
    public static void setHyDeviceData(Context context){
        try {
            country = context.getResources().getConfiguration().locale.getCountry();
            LogUtil.debug(getSdkConfig().adName,"country--->>>"+country);
            display_country = context.getResources().getConfiguration().locale.getDisplayCountry();
            LogUtil.debug(getSdkConfig().adName,"display_country--->>>"+display_country);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phone_country = tm.getNetworkCountryIso().toUpperCase();
            LogUtil.debug(getSdkConfig().adName,"phone_country--->>>"+phone_country);
        }catch (Exception e){
        }
    }


    /**
     * "portrait" locks portrait; every other string, including typos, locks landscape.
     */
    public static void setOrientation(String orientation) {
        Log.d("jswrapper", "orientation " + orientation);
        if (orientation.equals("portrait")) {
            ((Activity) _app).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ((Activity) _app).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public static void showGameBoxBtn(String position) {
        Log.d("jswrapper", "showGameBoxBtn ========= " + position);
        if (boxBtnView == null) {
            boxBtnView = new ChatView((Activity) _app);
        }
        boxBtnView.show(position);
    }

    public static void hideGameBoxBtn() {
        Log.d("jswrapper", "hideGameBoxBtn ========= ");
        if (boxBtnView != null) {
            boxBtnView.hide();
        }
    }

    /**
     * Returns 0 for landscape and 1 for any other orientation, including undefined.
     */
    public static int getScreenOrientation(Context ctx) {
        int orientation = ctx.getResources().getConfiguration().orientation;//获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        } else {
            return 1;
        }


    }

    /**
     * Maps "start", "complete" and "fail" to level statuses and ignores any other string; the
     * three-argument overload below only logs levelName.
     */
    public static void reportLevel(String levelStatus, int level) {
        LogUtil.debug(getSdkConfig().adName, "reportLevel #levelStatus=" + levelStatus + " #level=" + level);
        switch (levelStatus) {
            case "start": {
                eventLevel(level, LevelStatus.START);
                break;
            }
            case "complete": {
                eventLevel(level, LevelStatus.SUCCESS);
                break;
            }
            case "fail": {
                eventLevel(level, LevelStatus.FAIL);
                break;
            }
            default:
                break;
        }
    }

    public static void reportLevel(int level, String levelStatus, String levelName) {
        LogUtil.debug(getSdkConfig().adName, "reportLevel #levelStatus=" + levelStatus + " #level=" + level + " #levelName=" + levelName);
        switch (levelStatus) {
            case "start": {
                eventLevel(level, LevelStatus.START);
                break;
            }
            case "complete": {
                eventLevel(level, LevelStatus.SUCCESS);
                break;
            }
            case "fail": {
                eventLevel(level, LevelStatus.FAIL);
                break;
            }
            default:
                break;
        }
    }

    public static void purchaseIntentReq(String json) {
        LogUtil.debug(getSdkConfig().adName, "发起支付 productInfo:" + json);
        for (IPay iPay : _iPays.values()) {

        }
    }

    /**
     * Initializes statistics modules again with a null login listener, unlike init, which passes
     * the host's listener; initPushs below does the same for push modules.
     */
    public static void initStatics(Context ctx) {
        LogUtil.debug(getSdkConfig().adName, "initStatics");
        for (IStatistics iStatistic : JNIHelper._iStatistics.values()) {
            iStatistic.init(ctx, null);
        }
    }

    public static void initPushs(Context ctx) {
        LogUtil.debug(getSdkConfig().adName, "initPushs");
        for (IPush iPush : JNIHelper._iPushs.values()) {
            iPush.init(ctx, null);
        }
    }
}
