/*
 * Payload of a media card: title, subtitle, rating, body text, footer, an optional image, action
 * text and an audio preview URI, plus the inherited card-level actions. The audio preview URI is
 * held as a String, so Jackson accepts any text, and sanityCheck then confirms that the text
 * parses as a java.net.URI.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;
import com.pelrorio.voice.java.sanity.SanityCheckable;
import com.pelrorio.voice.java.sanity.SanityException;

import java.net.URI;
import java.net.URISyntaxException;

@SanityCheck
public class MediaData extends ActionableTemplateData implements SanityCheckable {

    @JsonProperty("Title")
    @MustExist
    String title;

    @JsonProperty("Subtitle")
    String subtitle;

    /**
     * Boxed Integer, so an absent Rating stays null; no range is checked here.
     */
    @JsonProperty("Rating")
    Integer rating;

    @JsonProperty("BodyText")
    String bodyText;

    @JsonProperty("Footer")
    String footer;

    @JsonProperty("AudioPreviewURI")
    String audioPreviewUri;

    @JsonProperty("Image")
    MediaImage image;

    @JsonProperty("ActionText")
    String actionText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getAudioPreviewUri() {
        return audioPreviewUri;
    }

    public void setAudioPreviewUri(String audioPreviewUri) {
        this.audioPreviewUri = audioPreviewUri;
    }

    public MediaImage getImage() {
        return image;
    }

    public void setImage(MediaImage image) {
        this.image = image;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * The URI that is built is thrown away; the constructor runs only so that it can raise
     * URISyntaxException, which is rethrown as SanityException. Scheme-less text such as clip.mp3
     * parses and passes, while text containing a space, such as a b.mp3, fails. A null value skips
     * the check.
     */
    @Override
    public void sanityCheck() throws SanityException {

        try {
            if (audioPreviewUri != null) {
                new URI(audioPreviewUri);
            }
        } catch (URISyntaxException e) {
            throw new SanityException("Malformed URI for AudioPreviewURL ::: " + audioPreviewUri);
        }
    }
}
