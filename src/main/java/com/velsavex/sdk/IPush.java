package com.velsavex.sdk;

import android.content.Context;

import com.velsavex.configs.PushConfig;

/**
 * A push module, created by JNIHelper from Configs.json's pushConfig.
 */
public interface IPush {
    void setConfig(PushConfig config);

    void init(Context context, ILoginListeners loginListeners);

    void doApplication(Context app);

    void doAttachBaseContext(Context base);
}
