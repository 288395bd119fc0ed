/*
 * Stand-in for the Speex codec wrapper, which no package registry serves: it holds only the
 * encoder modes that SpeexHeaders names, and encodes nothing.
 */
package com.soundhound.android.libspeex;

public class Speex {

    public enum Mode {
        NARROWBAND,
        WIDEBAND
    }
}
