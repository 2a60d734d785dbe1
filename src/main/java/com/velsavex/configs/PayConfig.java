/*
 * One payment entry of SdkConfig's payConfig list.
 */
package com.velsavex.configs;

public class PayConfig {
    public int id;
}
