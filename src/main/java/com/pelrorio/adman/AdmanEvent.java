/*
 * Named events for ad load outcomes and player lifecycle states.
 */
package com.pelrorio.adman;

public enum AdmanEvent {
    AD_PREPARE,
    AD_FAILED,
    AD_NONE,
    AD_SUCCESS,
    PLAYER_PREPARE,
    PLAYER_READY,
    PLAYER_FAILED,
    PLAYER_PLAYING,
    PLAYER_PLAY,
    PLAYER_PAUSE,
    PLAYER_COMPLETE;
}
