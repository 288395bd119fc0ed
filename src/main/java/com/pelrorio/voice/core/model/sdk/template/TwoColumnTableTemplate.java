/*
 * Models a template whose payload is a two-column table. The payload is bound from the JSON key
 * TemplateData and flagged MustExist for the sanity check framework.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

/**
 * A View which has two columns.
 */
@SanityCheck
public class TwoColumnTableTemplate extends Template {
    /**
     * Keeps the TemplateData key name, so the payload maps to this field when its JSON key differs
     * from the field name.
     */
    @JsonProperty("TemplateData")
    @MustExist
    TwoColumnTableData templateData;

    @SuppressWarnings("unused")
	public TwoColumnTableData getTemplateData() {
        return templateData;
    }

    @SuppressWarnings("unused")
	public void setTemplateData(TwoColumnTableData templateData) {
        this.templateData = templateData;
    }
}
