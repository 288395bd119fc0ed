/*
 * A single text cell, used both in the header row and in each content row's columns of a
 * multi-column table.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class MultiColumnTableTextItem {
    @JsonProperty("Text")
    @MustExist
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
