/*
 * Template subtype built when TemplateName is KeyValueTable, carrying a KeyValueTableData payload.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class KeyValueTableTemplate extends Template {
    @JsonProperty("TemplateData")
    @MustExist
    KeyValueTableData templateData;
    
    /**
     * Returning true marks this template as a root, so AutoActionData rejects it as a nested Item.
     */
    @Override
    public boolean isRoot() {
        return true;
    }

    public KeyValueTableData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(KeyValueTableData templateData) {
        this.templateData = templateData;
    }

}
