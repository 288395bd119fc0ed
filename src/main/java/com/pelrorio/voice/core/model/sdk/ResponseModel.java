/*
 * Jackson-bound root whose "AllResults" array becomes a list of CommandResult; the getter hands
 * out that same list, not a copy.
 */
package com.pelrorio.voice.core.model.sdk;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

import java.util.List;

/**
 * The model of a voice.result message; MessageMapper.read rejects it when "AllResults" is missing.
 */
@SanityCheck
public class ResponseModel {

    @JsonProperty("AllResults")
    @MustExist
    List<CommandResult> allResults;

    public List<CommandResult> getAllResults() {
        return allResults;
    }
}
