/*
 * Base for typed events: each keeps the type value given at construction and names the EventType
 * that delivers it to listeners.
 */
package com.pelrorio.adman.event;

/**
 * An event of type T, delivered to listeners of type L through its event type.
 */
public abstract class BaseEvent<T, L extends EventListener> {

    private final T type;

    public BaseEvent(T type) {
        this.type = type;
    }

    public T getType() {
        return type;
    }

    public abstract EventType<T, ? extends BaseEvent<T, L>, L> getEventType();
}
