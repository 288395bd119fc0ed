/*
 * The possible states of a voice search.
 */
package com.pelrorio.voice.android.sdk;

import com.pelrorio.voice.android.sdk.util.Exposed;

@Exposed
public enum VoiceSearchState {
    STATE_INIT,
    STATE_STARTED,
    STATE_SEARCHING,
    STATE_FINISHED,
    STATE_ERROR,
    STATE_ABORTED
}
