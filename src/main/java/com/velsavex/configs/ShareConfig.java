/*
 * One share entry of SdkConfig's shareConfig list.
 */
package com.velsavex.configs;

public class ShareConfig {
    public int id;
    public String name;
    public String path;
}
