/*
 * Starts a request with a chosen method, or through the GET and POST shortcuts, and reports the
 * result to a callback.
 */
package com.pelrorio.core.net;

import java.util.Map;

public interface ILoader<D> {

    void request(String url, RequestMethod method, ICallback<D> callback);

    void GET(String url, ICallback<D> callback);

    void POST(String url, Map<String, String> form, ICallback<D> callback);
}
