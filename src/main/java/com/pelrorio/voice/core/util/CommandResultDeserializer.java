/*
 * Deserializes a CommandResult in two passes. The incoming JSON is first read into a tree, then
 * mapped onto CommandResult by the supplied ObjectMapper, and the raw tree is stored on the
 * result.
 */
package com.pelrorio.voice.core.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelrorio.voice.core.model.sdk.CommandResult;

import java.io.IOException;

public class CommandResultDeserializer extends JsonDeserializer<CommandResult> {
    /**
     * Does the typed mapping of the tree, so its configuration decides how CommandResult fields
     * are bound.
     */
    private final ObjectMapper mapper;

    public CommandResultDeserializer(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public CommandResult deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        try {
            JsonNode rootNode = jp.readValueAsTree();
            CommandResult result = mapper.convertValue(rootNode, CommandResult.class);
            // Stores the full source tree next to the mapped fields, including any keys
            // CommandResult does not map.
            result.setJsonNode(rootNode);
            return result;
        } catch (IllegalArgumentException ex) {
            throw new IOException(ex);
        }
    }
}
