/*
 * Splits a raw message into headers and a JSON body, then turns the body into a typed model chosen
 * by the "Path" header. The model is read with MessageMapper's shared ObjectMapper directly, so no
 * sanity check runs on it.
 */
package com.pelrorio.voice.core.model.sdk;

import com.pelrorio.voice.core.MessageMapper;

import java.io.IOException;
import java.util.Map;

public class JsonMessage extends StringMessage {
    protected Object model;

    public JsonMessage(Map<String, String> headers, String data) throws IOException {
        super(headers, data);
        this.model = parseModel();
    }

    public String getPath() {
        return headers.get("Path");
    }

    private Object parseModel() throws IOException {
        // Switching on a null path throws NullPointerException, so a Path header is expected.
        switch (getPath()) {
            case VOICE_TRANSCRIPT:
                return MessageMapper.get()
                        .getObjectMapper()
                        .readValue(data, TranscriptModel.class);
            case VOICE_RESULT:
                return MessageMapper.get()
                        .getObjectMapper()
                        .readValue(data, ResponseModel.class);
            case ERROR:
                return MessageMapper.get()
                        .getObjectMapper()
                        .readValue(data, ErrorModel.class);
        }
        // AUDIO_STOP and any unknown path leave the model null.
        return null;
    }

    @SuppressWarnings("unchecked")
    public<T> T getModel(Class<T> modelClass) {
        // Yields null both when no model was parsed and when the requested class does not match
        // it.
        if (modelClass.isInstance(model)) {
            return (T) model;
        }
        return null;
    }

    public static JsonMessage parse(String data) throws IOException {
        // If the blank-line separator is missing, split is -1 and substring throws. For "Path:
        // error\r\n\r\n{...}", split is 11 and the body starts at 15.
        int split = data.indexOf("\r\n\r\n");

        String headersData = data.substring(0, split);
        Map<String, String> headers = StringMessage.parseHeaders(headersData);

        return new JsonMessage(headers, data.substring(split + 4));
    }

    public static final String VOICE_RESULT = "voice.result";
    public static final String VOICE_TRANSCRIPT = "voice.transcript";
    public static final String AUDIO_STOP = "audio.stop";
    public static final String ERROR = "error";
}
