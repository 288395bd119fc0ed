/*
 * One row of a key/value table: a required value, an optional label and an optional row-level
 * action. It implements Actionable itself, declaring ActionAndroidIntent and ActionURIs under the
 * same JSON names as the card-level fields, so KeyValueTableData can test rows and card with the
 * same getters when it forbids actions at both levels.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

import java.util.List;

@SanityCheck
public class KeyValueTableItem implements Actionable {
    @JsonProperty("Value")
    @MustExist
    String value;

    @JsonProperty("Label")
    String label;

    @JsonProperty("ActionAndroidIntent")
    JsonNode actionAndroidIntent;

    @JsonProperty("ActionURIs")
    List<String> actionUris;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public JsonNode getActionAndroidIntent() {
        return actionAndroidIntent;
    }

    public void setActionAndroidIntent(JsonNode actionAndroidIntent) {
        this.actionAndroidIntent = actionAndroidIntent;
    }

    public List<String> getActionUris() {
        return actionUris;
    }

    public void setActionUris(List<String> actionUris) {
        this.actionUris = actionUris;
    }
}
