package com.velsavex.configs;

import java.util.List;

/**
 * The SDK's settings, mapped by Gson from assets/Configs.json after JNIHelper's defaults.
 */
public class SdkConfig {
    public String version;
    public String channel;
    public String adName;
    public String ad_class_path;
    public List<PayConfig> payConfig;
    public List<PushConfig> pushConfig;
    public List<StatisticsConfig> statisticsConfig;
    public List<ShareConfig> shareConfig;
}
