/*
 * The ad format that IStatistics.eventAd and eventAdWithObj report.
 */
package com.velsavex.configs;

public enum YouZhiAdType {
    BANNER, INTERSTITIAL, VIDEO, FULL_SCREEN_VIDEO
}
