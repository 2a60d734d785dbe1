// Stand-in for an analytics service: Configs.json's statisticsConfig names it, and it writes each
// call that reaches it to the log under its name, with its arguments.
package com.velsavex.stubs;

import android.content.Context;

import com.velsavex.configs.AdEventParameter;
import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.StatisticsConfig;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IStatistics;

import java.util.Map;

public class StubStatistics extends StubModule implements IStatistics {
    @Override
    public void setConfig(StatisticsConfig config) {
        log("setConfig", config.name);
    }

    @Override
    public void init(Context context, ILoginListeners loginListeners) {
        log("init", context);
    }

    @Override
    public void doOnEventObject(String name, Map stringStringMap) {
        log("doOnEventObject", name, stringStringMap);
    }

    @Override
    public void eventWithName(String name) {
        log("eventWithName", name);
    }

    @Override
    public void eventWithNameAndValue(String name, String value) {
        log("eventWithNameAndValue", name, value);
    }

    @Override
    public void eventWithNameAndValue(String name, int value) {
        log("eventWithNameAndValue", name, value);
    }

    @Override
    public void eventWithNameAndValue(String name, Map stringStringMap) {
        log("eventWithNameAndValue", name, stringStringMap);
    }

    /**
     * Ad events are only logged; nothing is counted or sent to an analytics service.
     */
    @Override
    public void eventAd(YouZhiAdType type, YouzhiAdStatus status) {
        log("eventAd", type, status);
    }

    @Override
    public void eventAdWithObj(YouZhiAdType type, YouzhiAdStatus status, AdEventParameter obj) {
        log("eventAdWithObj", type, status, obj);
    }

    @Override
    public void eventLevel(int level, LevelStatus status) {
        log("eventLevel", level, status);
    }
}
