package com.velsavex.common;

/**
 * The app's name and version, as JNIHelper reads them at attach time.
 */
public class AppInfo {
    public String version;
    public String name;
}
