/*
 * Names the VAST tracking events an ad can report, including click.
 */
package com.pelrorio.vast.model;

public enum VASTEvent {
    impression,
    error,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    pause,
    resume,
    click,
    progress
    ;
}
