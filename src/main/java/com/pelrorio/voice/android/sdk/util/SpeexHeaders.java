/*
 * Supplies a fixed Speex stream header for wideband or narrowband mode, decoded from Base64 once
 * when the class loads.
 */
package com.pelrorio.voice.android.sdk.util;

import android.util.Base64;

import com.soundhound.android.libspeex.Speex;

public class SpeexHeaders {
    private static byte[] SPEEX_NARROWBAND_HEADER
            = Base64.decode("U3BlZXggICBzcGVleC0xLjJiZXRhMwAAAAAAAAEAAABQAAAAQB8AAAAAAAAEAAAAAQAAAP////+gAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=", Base64.DEFAULT);
    private static byte[] SPEEX_WIDEBAND_HEADER
            = Base64.decode("U3BlZXggICAxLjJiZXRhMwAAAAAAAAAAAAAAAAEAAABQAAAAgD4AAAEAAAAEAAAAAQAAAP////9AAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=", Base64.DEFAULT);

    /**
     * Returns the shared array itself, so a caller that writes into it changes it for every later
     * caller; any other mode gets a new empty array.
     */
    public static byte[] getHeader(Speex.Mode mode) {
        switch (mode) {
            case WIDEBAND:
                return SPEEX_WIDEBAND_HEADER;
            case NARROWBAND:
                return SPEEX_NARROWBAND_HEADER;
            default:
                return new byte[0];
        }
    }
}
