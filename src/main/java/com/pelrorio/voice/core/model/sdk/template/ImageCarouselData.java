/*
 * Payload of an image carousel: a size string, an auto-scroll flag and the ordered list of slides.
 * It has no card-level action and no sanityCheck of its own, and the boxed Boolean keeps an absent
 * AutoScroll apart from false.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.SanityCheck;

import java.util.List;

@SanityCheck
public class ImageCarouselData extends TemplateData {
    @JsonProperty("Size")
    String size;

    @JsonProperty("AutoScroll")
    Boolean autoScroll;

    @JsonProperty("Slides")
    List<ImageCarouselSlide> slides;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Boolean getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(Boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public List<ImageCarouselSlide> getSlides() {
        return slides;
    }

    public void setSlides(List<ImageCarouselSlide> slides) {
        this.slides = slides;
    }
}
