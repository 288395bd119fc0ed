/*
 * Lets card payloads and single items expose their actions through the same two getters.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

public interface Actionable {
    public JsonNode getActionAndroidIntent();

    public List<String> getActionUris();
}
