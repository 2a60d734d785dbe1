/*
 * Builds one floating button whose tap calls JNIHelper's gameBoxListeners if one is set. The first
 * show adds it to the group that JNIHelper.viewGroup returns for the activity. Later shows only
 * move it and make it visible, and hide marks it GONE. Both changes run on the UI thread, so
 * either may be called from any thread.
 */
package com.velsavex.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.velsavex.R;
import com.velsavex.jni.JNIHelper;

/**
 * The game box button, floating over the activity's content at its left or right edge.
 */
public class ChatView {
    private final Activity activity;
    private final Button button;

    public ChatView(Activity activity) {
        this.activity = activity;
        button = new Button(activity);
        button.setText("游戏盒子");
        button.setTextColor(activity.getResources().getColor(R.color.button_text));
        button.setBackgroundColor(activity.getResources().getColor(R.color.box));
        button.setOnClickListener(view -> {
            if (JNIHelper.gameBoxListeners != null) {
                JNIHelper.gameBoxListeners.onGameBoxClick();
            }
        });
    }

    public void show(String position) {
        // Any value other than "left", null included, puts the button at the right edge.
        int side = "left".equals(position) ? Gravity.LEFT : Gravity.RIGHT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, side | Gravity.CENTER_VERTICAL);
        activity.runOnUiThread(() -> {
            // A null parent means the button was never added. Adding it a second time would throw,
            // so later calls only replace its layout params.
            if (button.getParent() == null) {
                JNIHelper.viewGroup(activity).addView(button, params);
            } else {
                button.setLayoutParams(params);
            }
            button.setVisibility(View.VISIBLE);
        });
    }

    public void hide() {
        activity.runOnUiThread(() -> button.setVisibility(View.GONE));
    }
}
