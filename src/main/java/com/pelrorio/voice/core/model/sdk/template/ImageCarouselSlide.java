/*
 * One carousel slide: an image URL, an optional description and crop flag, and an optional action
 * of its own. It implements Actionable directly rather than extending ActionableTemplateData, so
 * it declares ActionAndroidIntent and ActionURIs itself under the same JSON names, and code can
 * read a slide's action and a card's action through the same interface.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

import java.util.List;

@SanityCheck
public class ImageCarouselSlide implements Actionable {
    @JsonProperty("ImageURL")
    @MustExist
    String imageUrl;

    @JsonProperty("Description")
    String description;

    /**
     * Boxed so that a missing CenterCrop stays null rather than becoming false.
     */
    @JsonProperty("CenterCrop")
    Boolean centerCrop;

    @JsonProperty("ActionAndroidIntent")
    JsonNode actionAndroidIntent;

    @JsonProperty("ActionURIs")
    List<String> actionUris;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getCenterCrop() {
        return centerCrop;
    }

    public void setCenterCrop(Boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    @Override
    public JsonNode getActionAndroidIntent() {
        return actionAndroidIntent;
    }

    public void setActionAndroidIntent(JsonNode actionAndroidIntent) {
        this.actionAndroidIntent = actionAndroidIntent;
    }

    @Override
    public List<String> getActionUris() {
        return actionUris;
    }

    public void setActionUris(List<String> actionUris) {
        this.actionUris = actionUris;
    }
}
