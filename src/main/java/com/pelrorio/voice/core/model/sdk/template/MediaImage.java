/*
 * Jackson binds the "URL" property to the package-private url field.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The image of a Media card.
 */
public class MediaImage {
    @JsonProperty("URL")
    String url;
}
