/*
 * Holds one entry of a vertical list: a nested template plus a divider flag. A custom Jackson
 * deserializer builds each entry, and the sanity check then rejects a nested template that is
 * itself a root template.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.pelrorio.voice.core.util.ListRootChildTemplateDeserializer;
import com.pelrorio.voice.java.sanity.SanityCheck;
import com.pelrorio.voice.java.sanity.SanityCheckable;
import com.pelrorio.voice.java.sanity.SanityException;

/**
 * Jackson sends every instance through ListRootChildTemplateDeserializer, which fills both fields,
 * instead of binding them by their setters.
 */
@JsonDeserialize(using = ListRootChildTemplateDeserializer.class)
@SanityCheck
public class VerticalTemplateListChild implements SanityCheckable {
    Boolean dividerBelow;
    Template template;

    @SuppressWarnings("unused")
	public Boolean getDividerBelow() {
        return dividerBelow;
    }

    @SuppressWarnings("unused")
	public void setDividerBelow(Boolean dividerBelow) {
        this.dividerBelow = dividerBelow;
    }

    @SuppressWarnings("unused")
	public Template getTemplate() {
        return template;
    }

    @SuppressWarnings("unused")
	public void setTemplate(Template template) { this.template = template; }

    @Override
    public void sanityCheck() throws SanityException {
        // Assumes template was set. A root template such as VerticalTemplateListTemplate is
        // refused here, so lists cannot contain lists.
        if (template.isRoot()) {
            throw new SanityException("Cannot nest Template: " + template.getTemplateName());
        }
    }
}
