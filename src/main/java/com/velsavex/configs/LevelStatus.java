/*
 * The stage of a level that IStatistics.eventLevel reports.
 */
package com.velsavex.configs;

public enum LevelStatus {
    START, SUCCESS, FAIL
}
