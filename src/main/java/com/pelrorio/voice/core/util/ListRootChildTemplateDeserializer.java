/*
 * Builds a VerticalTemplateListChild from one list-item JSON object. The DividerBelow key is read
 * directly, then the whole object is mapped to a Template through the parser's own ObjectMapper.
 */
package com.pelrorio.voice.core.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.pelrorio.voice.core.model.sdk.template.Template;
import com.pelrorio.voice.core.model.sdk.template.VerticalTemplateListChild;

import java.io.IOException;

public class ListRootChildTemplateDeserializer extends StdDeserializer<VerticalTemplateListChild> {
    private static final String DIVIDER_BELOW_ATTR_KEY = "DividerBelow";

    public ListRootChildTemplateDeserializer() {
        super(VerticalTemplateListChild.class);
    }

    @Override
    public VerticalTemplateListChild deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        VerticalTemplateListChild listRootChildTemplate = new VerticalTemplateListChild();
        JsonNode jsonNode = jp.readValueAsTree();

        // booleanValue gives false for any node that is not a JSON boolean, so a string "true"
        // becomes false.
        if (jsonNode.has(DIVIDER_BELOW_ATTR_KEY)) {
            listRootChildTemplate.setDividerBelow(jsonNode.get(DIVIDER_BELOW_ATTR_KEY).booleanValue());
        } else {
            // An absent key defaults to false rather than null.
            listRootChildTemplate.setDividerBelow(false);
        }
        // The same node, DividerBelow included, is mapped to Template. The cast assumes the
        // parser's codec is an ObjectMapper and throws ClassCastException otherwise.
        listRootChildTemplate.setTemplate(((ObjectMapper) jp.getCodec()).convertValue(jsonNode, Template.class));

        return listRootChildTemplate;
    }
}
