// Shared part of the module stand-ins (StubAd, StubStatistics, StubPush): each call that reaches
// one is written to the log under the stand-in's name, with its arguments.
package com.velsavex.stubs;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

public abstract class StubModule {
    private final String tag = getClass().getSimpleName();

    /**
     * Each lifecycle call below only logs; none of them does a real module's work.
     */
    protected void log(String call, Object... args) {
        Log.i(tag, call + " " + Arrays.toString(args));
    }

    public void doApplication(Context app) {
        log("doApplication", app);
    }

    public void doAttachBaseContext(Context base) {
        log("doAttachBaseContext", base);
    }

    public void doOnConfigurationChanged(Configuration newConfig) {
        log("doOnConfigurationChanged", newConfig.orientation);
    }

    public void doOnTrimMemory() {
        log("doOnTrimMemory");
    }

    public void doOnLowMemory() {
        log("doOnLowMemory");
    }

    public void doOnTerminate() {
        log("doOnTerminate");
    }

    public void doDestroy() {
        log("doDestroy");
    }

    public void doPause() {
        log("doPause");
    }

    public void doResume() {
        log("doResume");
    }

    public void doStart() {
        log("doStart");
    }

    public void doStop() {
        log("doStop");
    }

    public void doRestart() {
        log("doRestart");
    }

    public void doNewIntent(Intent intent) {
        log("doNewIntent", intent.getAction());
    }
}
