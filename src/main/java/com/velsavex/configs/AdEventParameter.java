package com.velsavex.configs;

/**
 * Extra data of an ad event, handed on to the statistics modules by JNIHelper.eventAdWithObj.
 */
public class AdEventParameter {
}
