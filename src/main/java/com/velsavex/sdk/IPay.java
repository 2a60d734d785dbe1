package com.velsavex.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A payment module. JNIHelper forwards to the ones it holds; it creates none.
 */
public interface IPay {
    void doApplication(Context app);

    void doAttachBaseContext(Context base);

    void doOnConfigurationChanged(Configuration newConfig);

    void doOnTrimMemory();

    void doOnLowMemory();

    void doOnTerminate();
}
