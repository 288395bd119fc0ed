/*
 * HTTP methods the loader supports, each with a lowercase id.
 */
package com.pelrorio.core.net;

public enum RequestMethod {

    GET("get"),
    POST("post");

    public final String id;

    RequestMethod(String id) {
        this.id = id;
    }

}
