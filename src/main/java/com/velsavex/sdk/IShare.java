package com.velsavex.sdk;

import android.content.Context;

/**
 * A share module, created by JNIHelper from the share configs that the manifest's Shares names.
 */
public interface IShare {
    void init(Context context, ILoginListeners loginListeners, IShareListeners shareListener);

    void doApplication(Context app);

    void doAttachBaseContext(Context base);
}
