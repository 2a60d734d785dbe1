// Stand-in for a push service: Configs.json's pushConfig names it, and it writes each call that
// reaches it to the log under its name.
package com.velsavex.stubs;

import android.content.Context;

import com.velsavex.configs.PushConfig;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPush;

public class StubPush extends StubModule implements IPush {
    @Override
    public void setConfig(PushConfig config) {
        log("setConfig", config.name);
    }

    @Override
    public void init(Context context, ILoginListeners loginListeners) {
        log("init", context);
    }
}
