/*
 * Checks VoiceEvent's three-argument and one-argument constructors, and that its event type
 * dispatches straight to the listener's onVoiceEvent.
 */
package com.pelrorio.adman.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VoiceEventTest {

    @Test
    public void typeHandsTheEventToTheListener() {
        VoiceResponse response = new VoiceResponse(new VoiceResponse.Value("link", "http://127.0.0.1/"));
        VoiceEvent event = new VoiceEvent(VoiceEvent.Type.RESPONSE, "open the site", response);
        final List<VoiceEvent> heard = new ArrayList<>();
        // callListener runs synchronously, so the list holds the event as soon as it returns.
        event.getEventType().callListener(event, new VoiceEvent.Listener() {
            @Override
            public void onVoiceEvent(VoiceEvent event) {
                heard.add(event);
            }
        });
        assertEquals(Arrays.asList(event), heard);
        assertEquals(VoiceEvent.Type.RESPONSE, event.getType());
        assertEquals("open the site", event.getTranscript());
        // The response is kept by reference, not copied.
        assertSame(response, event.getResponse());

        VoiceEvent start = new VoiceEvent(VoiceEvent.Type.START);
        // The one-argument form leaves the transcript and the response null.
        assertNull(start.getTranscript());
        assertNull(start.getResponse());
    }
}
