/*
 * Checks that bound processors run in sequence when each step completes synchronously, recording
 * step names in a shared list.
 */
package com.pelrorio.adman.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventProcessorTest {

    private final List<String> order = new ArrayList<>();

    private IEventProcessor step(final String name) {
        return new EventProcessor() {
            @Override
            public void start() {
                order.add(name);
                complete();
            }
        };
    }

    @Test
    public void chainRunsEachStepInOrder() {
        IEventProcessor a = step("a");
        IEventProcessor c = step("c");
        IEventProcessor empty = EventProcessor.buildEmpty();
        // bind returns its argument, so chains build left to right; binding null returns the
        // receiver.
        assertSame(empty, a.bind(empty));
        assertSame(a, a.bind(null));
        // Binding onto the empty processor still forwards, so a's chain runs b and then c through
        // it.
        assertSame(c, empty.bind(step("b")).bind(c));
        a.start();
        assertEquals(Arrays.asList("a", "b", "c"), order);
    }
}
