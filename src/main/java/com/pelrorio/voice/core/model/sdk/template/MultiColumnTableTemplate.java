/*
 * Template subtype built when TemplateName is MultiColumnTable; its TemplateData property is read
 * as MultiColumnTableData, which checks column counts.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class MultiColumnTableTemplate extends Template {
    @JsonProperty("TemplateData")
    @MustExist
    MultiColumnTableData templateData;

    public MultiColumnTableData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(MultiColumnTableData templateData) {
        this.templateData = templateData;
    }

}
