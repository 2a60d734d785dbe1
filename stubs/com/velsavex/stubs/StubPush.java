// Stand-in for a push service: Configs.json's pushConfig names it, and it writes each call that
// reaches it to the log under its name.
package com.velsavex.stubs;

import android.content.Context;
import android.util.Log;

import com.velsavex.configs.PushConfig;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPush;

public class StubPush implements IPush {
    private static final String TAG = "StubPush";

    @Override
    public void setConfig(PushConfig config) {
        Log.i(TAG, "setConfig " + config.name);
    }

    @Override
    public void init(Context context, ILoginListeners loginListeners) {
        Log.i(TAG, "init " + context);
    }

    @Override
    public void doApplication(Context app) {
        Log.i(TAG, "doApplication " + app);
    }

    @Override
    public void doAttachBaseContext(Context base) {
        Log.i(TAG, "doAttachBaseContext " + base);
    }
}
