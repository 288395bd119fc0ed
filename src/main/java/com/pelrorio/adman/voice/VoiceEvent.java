/*
 * Carries a voice event of a given kind, with an optional transcript and response. The shared TYPE
 * key delivers it to listeners by calling onVoiceEvent.
 */
package com.pelrorio.adman.voice;

import com.pelrorio.adman.event.BaseEvent;
import com.pelrorio.adman.event.EventListener;
import com.pelrorio.adman.event.EventType;

public class VoiceEvent extends BaseEvent<VoiceEvent.Type, VoiceEvent.Listener> {

    public enum Type {
        START,
        UPDATE,
        RESPONSE,
        FAIL,
        STOP
    }

    public interface Listener extends EventListener {
        void onVoiceEvent(VoiceEvent event);
    }

    /**
     * Registered under the name "voice"; callListener routes each event to the listener's single
     * method.
     */
    public static final EventType<Type, VoiceEvent, Listener> TYPE = new EventType<Type, VoiceEvent, Listener>("voice") {
        @Override
        public void callListener(VoiceEvent event, Listener listener) {
            listener.onVoiceEvent(event);
        }
    };

    private final String transcript;
    private final VoiceResponse response;

    public VoiceEvent(Type type) {
        // Kinds with no payload leave the transcript and response null.
        this(type, null, null);
    }

    public VoiceEvent(Type type, String transcript, VoiceResponse response) {
        super(type);
        this.transcript = transcript;
        this.response = response;
    }

    public String getTranscript() {
        return transcript;
    }

    public VoiceResponse getResponse() {
        return response;
    }

    @Override
    public EventType<Type, VoiceEvent, Listener> getEventType() {
        return TYPE;
    }

}
