/*
 * Lists the calls an analytics module must answer. It receives its own StatisticsConfig entry, is
 * initialised with the login listener and follows the Application and Activity lifecycle. It
 * records named events with optional values or maps, ad events and level progress.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.velsavex.configs.AdEventParameter;
import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.StatisticsConfig;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;

import java.util.Map;

/**
 * An analytics module, created by JNIHelper from Configs.json's statisticsConfig.
 */
public interface IStatistics {
    void setConfig(StatisticsConfig config);

    void init(Context context, ILoginListeners loginListeners);

    void doApplication(Context app);

    void doAttachBaseContext(Context base);

    void doOnConfigurationChanged(Configuration newConfig);

    void doOnTrimMemory();

    void doOnLowMemory();

    void doOnTerminate();

    void doDestroy();

    void doPause();

    void doResume();

    void doStart();

    void doStop();

    void doRestart();

    void doNewIntent(Intent intent);

    /**
     * The tests see this called with, for example, the name good_show and the map {index=1}.
     */
    void doOnEventObject(String name, Map stringStringMap);

    void eventWithName(String name);

    void eventWithNameAndValue(String name, String value);

    /**
     * A bare null literal for value would be ambiguous between the String and Map overloads.
     */
    void eventWithNameAndValue(String name, int value);

    void eventWithNameAndValue(String name, Map stringStringMap);

    void eventAd(YouZhiAdType type, YouzhiAdStatus status);

    /**
     * Works like eventAd, with AdEventParameter carrying the extra data.
     */
    void eventAdWithObj(YouZhiAdType type, YouzhiAdStatus status, AdEventParameter obj);

    void eventLevel(int level, LevelStatus status);
}
