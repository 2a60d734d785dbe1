/*
 * Forwards each Application lifecycle callback to the matching static JNIHelper method, always
 * after the framework's own super call.
 */
package com.velsavex.jni;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The game's Application: hands its lifecycle to JNIHelper.
 */
public class JNIApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so JNIHelper has the base context before doApplication gets the
        // Application.
        JNIHelper.doAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JNIHelper.doApplication(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JNIHelper.doOnConfigurationChanged(newConfig);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is dropped, so JNIHelper only learns that memory is being trimmed.
        JNIHelper.doOnTrimMemory();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        JNIHelper.doOnLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        JNIHelper.doOnTerminate();
    }
}
