/*
 * Template subtype built when TemplateName is SimpleText; its TemplateData property is read as
 * SimpleTextData.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class SimpleTextTemplate extends Template {
    @JsonProperty("TemplateData")
    @MustExist
    SimpleTextData templateData;

    public SimpleTextData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(SimpleTextData templateData) {
        this.templateData = templateData;
    }
}
