/*
 * Template subtype built when TemplateName is AutoAction; its TemplateData property is read as
 * AutoActionData, which checks the nested item.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class AutoActionTemplate extends Template {
    @JsonProperty("TemplateData")
    @MustExist
    AutoActionData templateData;

    public AutoActionData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(AutoActionData templateData) {
        this.templateData = templateData;
    }
}
