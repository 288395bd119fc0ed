/*
 * Models the vertical list template, whose TemplateData payload holds the list children. It
 * reports itself as a root template, which marks it as a container.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

/**
 * A list of Views.
 * Cannot directly be a child
 */
@SanityCheck
public class VerticalTemplateListTemplate extends Template {
    @JsonProperty("TemplateData")
    @MustExist
    VerticalTemplateListData templateData;

    /**
     * Returning true makes VerticalTemplateListChild.sanityCheck reject this template as a list
     * item, so one vertical list cannot be nested in another.
     */
    @Override
    public boolean isRoot() {
        return true;
    }

    @SuppressWarnings("unused")
	public VerticalTemplateListData getTemplateData() {
        return templateData;
    }

    @SuppressWarnings("unused")
	public void setTemplateData(VerticalTemplateListData templateData) {
        this.templateData = templateData;
    }
}
