package com.velsavex.configs;

/**
 * One module of Configs.json: its name and the class that JNIHelper creates by reflection.
 */
public class PushConfig {
    public String name;
    public String path;
}
