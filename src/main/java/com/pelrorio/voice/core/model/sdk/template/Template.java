/*
 * Base of all templates and the entry point for Jackson polymorphic deserialization: the
 * TemplateName property picks which subclass is built, and because visible is true the same value
 * is also stored in templateName. isRoot lets nesting rules, such as the one in AutoActionData,
 * tell root templates from nestable ones.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@JsonTypeInfo(
        include = JsonTypeInfo.As.PROPERTY,
        property = "TemplateName",
        use = JsonTypeInfo.Id.NAME,
        visible = true
)
@JsonSubTypes({
        // Each entry maps an exact TemplateName string to a class; for example, a payload with
        // TemplateName Media becomes a MediaTemplate. A new template type needs its own entry
        // here.
        @JsonSubTypes.Type(value = DescriptiveTextTemplate.class, name = "DescriptiveText"),
        @JsonSubTypes.Type(value = SimpleTextTemplate.class, name = "SimpleText"),
        @JsonSubTypes.Type(value = MediaTemplate.class, name = "Media"),
        @JsonSubTypes.Type(value = TwoColumnTableTemplate.class, name = "TwoColumnTable"),
        @JsonSubTypes.Type(value = MultiColumnTableTemplate.class, name = "MultiColumnTable"),
        @JsonSubTypes.Type(value = ImageCarouselTemplate.class, name = "ImageCarousel"),
        @JsonSubTypes.Type(value = KeyValueTableTemplate.class, name = "KeyValueTable"),
        @JsonSubTypes.Type(value = VerticalTemplateListTemplate.class, name = "VerticalTemplateList"),
        @JsonSubTypes.Type(value = AutoActionTemplate.class, name = "AutoAction"),
})
@SanityCheck
public class Template {

    @JsonProperty("TemplateName")
    @MustExist
    String templateName;

    // False by default; subclasses that must not be nested override it to return true.
    public boolean isRoot() {
        return false;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
