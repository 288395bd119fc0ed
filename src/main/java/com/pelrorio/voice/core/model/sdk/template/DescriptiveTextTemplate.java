/*
 * Template subtype built when TemplateName is DescriptiveText; it carries a DescriptiveTextData
 * payload read from the TemplateData property and adds no check of its own.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class DescriptiveTextTemplate extends Template {
    @JsonProperty("TemplateData")
    @MustExist
    DescriptiveTextData templateData;

    public DescriptiveTextData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(DescriptiveTextData templateData) {
        this.templateData = templateData;
    }
}
