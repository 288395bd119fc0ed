/*
 * Template subtype built when TemplateName is ImageCarousel; its TemplateData property is read as
 * ImageCarouselData.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class ImageCarouselTemplate extends Template {
    @JsonProperty("TemplateData")
    @MustExist
    ImageCarouselData templateData;

    public ImageCarouselData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(ImageCarouselData templateData) {
        this.templateData = templateData;
    }
}
