/*
 * Jackson-bound result whose "ViewType" array becomes the viewType list; the raw node is added by
 * a setter after binding.
 */
package com.pelrorio.voice.core.model.sdk;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

/**
 * One result of a voice query. CommandResultDeserializer attaches the result's raw JSON, which is
 * not written out again.
 */
public class CommandResult {

    @JsonProperty("ViewType")
    List<ViewType> viewType;

    /**
     * JsonIgnore keeps the node out of both reading and writing; it stays null until setJsonNode
     * is called.
     */
    @JsonIgnore
    JsonNode jsonNode;

    public List<ViewType> getViewType() {
        return viewType;
    }

    public JsonNode getJsonNode() {
        return jsonNode;
    }

    public void setJsonNode(JsonNode jsonNode) {
        this.jsonNode = jsonNode;
    }
}
