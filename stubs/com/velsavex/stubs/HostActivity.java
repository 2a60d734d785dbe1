// Stand-in for the game engine's Activity (the host's part): it starts JNIHelper and hands it its
// lifecycle, as a game's Activity does.
package com.velsavex.stubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velsavex.jni.JNIHelper;

public class HostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JNIHelper.init(this, null, null, null, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JNIHelper.doStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JNIHelper.doResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JNIHelper.doPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JNIHelper.doStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JNIHelper.doRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JNIHelper.doDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JNIHelper.doNewIntent(intent);
    }
}
