/*
 * True for a null or zero-length string; whitespace counts as text.
 */
package com.velsavex.common;

public class StringHelper {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
