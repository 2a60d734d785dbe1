/*
 * What happened to an ad, as IStatistics.eventAd reports it.
 */
package com.velsavex.configs;

public enum YouzhiAdStatus {
    SHOW, CLICK, CLOSE
}
