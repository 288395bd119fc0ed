/*
 * Template subtype built when TemplateName is Media; its TemplateData property is read as
 * MediaData, which checks the audio preview URI.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class MediaTemplate extends Template {

    @JsonProperty("TemplateData")
    @MustExist
    MediaData templateData;

    public MediaData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(MediaData templateData) {
        this.templateData = templateData;
    }
}
