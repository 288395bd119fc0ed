package com.pelrorio.adman.event;

/**
 * Marker for the listeners that an EventType hands its events to.
 */
public interface EventListener {
}
