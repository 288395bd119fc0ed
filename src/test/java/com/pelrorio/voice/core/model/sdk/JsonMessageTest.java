package com.pelrorio.voice.core.model.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelrorio.voice.core.MessageMapper;

import org.junit.Test;

import java.util.Arrays;

public class JsonMessageTest {

    private static final String RESULT =
            "{\"ViewType\":[\"Template\",\"HTML\",\"Other\"],\"Template\":{\"TemplateName\":\"SimpleText\"}}";
    private static final String RESPONSE = "{\"AllResults\":[" + RESULT + "]}";

    private static JsonMessage parse(String path, String json) throws Exception {
        return JsonMessage.parse("Path: " + path + "\r\nContent-Type: application/json\r\n\r\n" + json);
    }

    @Test
    public void parsesEachPathIntoItsModel() throws Exception {
        JsonMessage transcript = parse("voice.transcript", "{\"transcript\":\"open the site\"}");
        assertEquals("open the site", transcript.getModel(TranscriptModel.class).getTranscript());
        assertNull(transcript.getModel(ErrorModel.class));
        assertEquals("busy", parse("error", "{\"error\":\"busy\"}").getModel(ErrorModel.class).getError());
        JsonMessage stop = parse("audio.stop", "{}");
        assertEquals("audio.stop", stop.getPath());
        assertNull(stop.getModel(Object.class));
    }

    @Test
    public void resultsKeepTheirViewTypesAndRawJson() throws Exception {
        CommandResult parsed = parse("voice.result", RESPONSE).getModel(ResponseModel.class).getAllResults().get(0);
        CommandResult read = MessageMapper.get().read(RESPONSE, ResponseModel.class).getAllResults().get(0);
        for (CommandResult result : Arrays.asList(parsed, read)) {
            assertEquals(Arrays.asList(ViewType.TEMPLATE, ViewType.HTML, null), result.getViewType());
            assertEquals(new ObjectMapper().readTree(RESULT), result.getJsonNode());
        }
    }

    @Test
    public void packThenParseGivesTheMessageBack() throws Exception {
        JsonMessage message = parse("voice.transcript", "{\"transcript\":\"call them\"}");
        JsonMessage again = JsonMessage.parse(message.pack());
        assertEquals("voice.transcript", again.getPath());
        assertEquals("application/json", again.headers.get("Content-Type"));
        assertEquals("call them", again.getModel(TranscriptModel.class).getTranscript());
        assertEquals(message.pack(), again.pack());
    }
}
