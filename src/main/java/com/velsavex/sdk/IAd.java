/*
 * Lists the calls an ad network's module must answer. It is initialised with the game's four
 * listener kinds and follows the Application and Activity lifecycle. It also handles ad, icon,
 * banner, game-jump, privacy, login and exit requests.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * An ad network's module, created by JNIHelper from Configs.json's ad_class_path.
 */
public interface IAd {
    void init(Context context, IPayListeners payListeners, IAdListeners adListeners, IShareListeners shareListener, ILoginListeners loginListeners);

    void doApplication(Context app);

    void doAttachBaseContext(Context base);

    void doOnConfigurationChanged(Configuration newConfig);

    void doOnTrimMemory();

    void doOnLowMemory();

    void doOnTerminate();

    void doDestroy();

    void doPause();

    void doResume();

    void doStart();

    void doStop();

    void doRestart();

    void doNewIntent(Intent intent);

    void initNativeInterstitial();

    void initNativeBanner();

    void showVideo();

    void showFullScreenVideo();

    void showInterstitial();

    /**
     * The banner flag, such as "bottom", is passed through as the game gave it.
     */
    void showBanner(String flag);

    void hideBanner(String flag);

    /**
     * Coordinates arrive as ints; the tests see 20.7 and 50.2 passed to JNIHelper reach the module
     * as 20 and 50.
     */
    void showFloatIcon(int x, int y);

    void hideFloatIcon();

    void showNativeIcon(String jsonstr);

    void hideNativeIcon();

    void showNativeMoreGame();

    void gotoYSIntent();

    void gotoMiniGameIntent();

    void showPrivacyAgreement();

    void login();

    void gameExit();
}
