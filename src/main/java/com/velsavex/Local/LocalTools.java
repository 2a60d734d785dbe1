/*
 * Keeps boolean flags in the private "local_data" preferences file. creator must run first: until
 * it does, both accessors throw a NullPointerException.
 */
package com.velsavex.Local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags that the SDK keeps between sessions, in the app's SharedPreferences.
 */
public class LocalTools {
    private static SharedPreferences preferences = null;

    public static void creator(Context context) {
        preferences = context.getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    public static boolean getLocalDataBool(String key) {
        // A key that was never set reads as false.
        return preferences.getBoolean(key, false);
    }

    public static void setLocalDataBool(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
