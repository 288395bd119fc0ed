/*
 * Enum of view kinds, each bound to its exact JSON key; Jackson reads and writes it through the
 * named custom serializer and deserializer classes.
 */
package com.pelrorio.voice.core.model.sdk;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.pelrorio.voice.core.util.ViewTypeDeserializer;
import com.pelrorio.voice.core.util.ViewTypeSerializer;

/**
 * The views a result can be shown in, written in JSON by their keys.
 */
@JsonSerialize(using = ViewTypeSerializer.class)
@JsonDeserialize(using = ViewTypeDeserializer.class)
public enum ViewType {
    TEMPLATE("Template"),
    HTML("HTML");

    private final String jsonKey;

    ViewType(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    public String getJsonKey() {
        return jsonKey;
    }

    /**
     * Null for null or a key of a view that is not modelled here.
     */
    public static ViewType fromJsonStr(String jsonStr) {
        for (ViewType viewType : values()) {
            // Matched case-sensitively against the key, not the constant name: "Template" gives
            // TEMPLATE, while "TEMPLATE" gives null; a null input matches nothing, because equals
            // returns false for null.
            if (viewType.jsonKey.equals(jsonStr)) {
                return viewType;
            }
        }
        return null;
    }
}
