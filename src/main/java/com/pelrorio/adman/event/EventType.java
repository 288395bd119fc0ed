/*
 * Pairs a name with a dispatch step; each subclass decides which listener method callListener
 * invokes for an event.
 */
package com.pelrorio.adman.event;

/**
 * A named kind of event that knows how to hand an event of class E to a listener of class L.
 */
public abstract class EventType<T, E, L> {

    public final String name;

    public EventType(String name) {
        this.name = name;
    }

    public abstract void callListener(E event, L listener);
}
