/*
 * Error payload holding one required "error" string, which SanityChecker rejects as missing when
 * it is absent or null.
 */
package com.pelrorio.voice.core.model.sdk;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class ErrorModel {

    @JsonProperty(value = "error")
    @MustExist
    String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
