/*
 * Static null-safe emptiness check; a string of spaces counts as non-empty.
 */
package com.pelrorio.voice.java.utils;

public class Strings {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
