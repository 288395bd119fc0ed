/*
 * Contract for a chainable step that is started, linked to a successor and completed.
 */
package com.pelrorio.adman.event;

public interface IEventProcessor {

    void start();

    IEventProcessor bind(IEventProcessor processor);

    void complete();
}
