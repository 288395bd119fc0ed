/*
 * Reads a ViewType by taking the current JSON value as text and passing it to
 * ViewType.fromJsonStr, the reverse of ViewTypeSerializer.
 */
package com.pelrorio.voice.core.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.pelrorio.voice.core.model.sdk.ViewType;

import java.io.IOException;

public class ViewTypeDeserializer extends JsonDeserializer<ViewType> {
	@Override
	public ViewType deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		// getValueAsString returns null for tokens with no scalar text, such as an object start,
		// so fromJsonStr gets null then.
		return ViewType.fromJsonStr(jp.getValueAsString());
	}
}
