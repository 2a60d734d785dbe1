package com.velsavex.sdk;

/**
 * Set on JNIHelper.gameBoxListeners by the game; the game box button calls it when tapped.
 */
public interface GameBoxListeners {
    void onGameBoxClick();
}
