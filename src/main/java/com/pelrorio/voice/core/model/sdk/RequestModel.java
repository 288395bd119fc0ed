/*
 * Request body whose "device" field defaults to "android"; without @SanityCheck, @MustExist is not
 * enforced.
 */
package com.pelrorio.voice.core.model.sdk;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;

public class RequestModel {

    @JsonProperty(value = "device")
    @MustExist
    String device = "android";

}
