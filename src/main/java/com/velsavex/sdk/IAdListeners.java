package com.velsavex.sdk;

/**
 * Handed by the game to JNIHelper.init and on to the modules.
 */
public interface IAdListeners {
}
