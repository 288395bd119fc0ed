/*
 * Value class for one media file, described only by its type string.
 */
package com.pelrorio.vast.model;

/**
 * A media file of an ad; type is its MIME type, such as "audio/mp3".
 */
public class VASTMedia {

    public final String type;

    public VASTMedia(String type) {
        this.type = type;
    }

}
