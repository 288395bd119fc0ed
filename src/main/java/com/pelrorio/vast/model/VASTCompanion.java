/*
 * Immutable value for one companion banner; nothing checks the URL or that the sizes are positive.
 */
package com.pelrorio.vast.model;

/**
 * A companion banner: the address of its image and its size in pixels.
 */
public class VASTCompanion {

    public final String url;
    public final int width;
    public final int height;

    public VASTCompanion(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

}
