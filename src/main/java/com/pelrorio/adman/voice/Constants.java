/*
 * Holds two client ID and key string pairs as shared constants, one pair prefixed DEVELOP.
 */
package com.pelrorio.adman.voice;

public class Constants {

    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_KEY = "YOUR_CLIENT_KEY";

    public static final String DEVELOP_CLIENT_ID = "YOUR_DEVELOP_CLIENT_ID";
    public static final String DEVELOP_CLIENT_KEY = "YOUR_DEVELOP_CLIENT_KEY";
}
