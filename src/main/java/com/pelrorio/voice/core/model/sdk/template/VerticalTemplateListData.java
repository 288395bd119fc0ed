/*
 * Carries the Items array of a vertical list template, with each element deserialized into a
 * VerticalTemplateListChild. An absent Items key leaves the list null.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.SanityCheck;

import java.util.List;

@SanityCheck
public class VerticalTemplateListData extends TemplateData {
    @JsonProperty("Items")
    List<VerticalTemplateListChild> items;

    @SuppressWarnings("unused")
	public List<VerticalTemplateListChild> getItems() {
        return items;
    }

    @SuppressWarnings("unused")
	public void setItems(List<VerticalTemplateListChild> items) {
        this.items = items;
    }
}
