/*
 * Abstract base for template data that can carry a card-level action. It maps ActionAndroidIntent
 * as a raw Jackson tree and ActionURIs as a list of strings, and meets Actionable through plain
 * accessors.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

abstract class ActionableTemplateData extends TemplateData implements Actionable {
    @JsonProperty("ActionAndroidIntent")
    JsonNode actionAndroidIntent;

    @JsonProperty("ActionURIs")
    List<String> actionUris;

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
