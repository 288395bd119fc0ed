/*
 * Links processors into a chain where each one's complete() starts the next. Because bind returns
 * its argument, a.bind(b).bind(c) links a, then b, then c.
 */
package com.pelrorio.adman.event;

public abstract class EventProcessor implements IEventProcessor {
    private IEventProcessor next;

    @Override
    public IEventProcessor bind(IEventProcessor processor) {
        // A null processor leaves the chain unchanged and returns this processor
        if (processor != null) {
            this.next = processor;
        } else {
            processor = this;
        }
        return processor;
    }

    @Override
    public void complete() {
        if(next != null)
            next.start();
    }

    /**
     * Builds a pass-through processor whose start completes at once, handing control to whatever
     * is bound next.
     */
    public static IEventProcessor buildEmpty() {
        return new EventProcessor() {
            public void start() {
                complete();
            }
        };
    }
}
