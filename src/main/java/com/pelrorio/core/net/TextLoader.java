/*
 * Loader that reads the whole response body into a string, decoded as UTF-8.
 */
package com.pelrorio.core.net;

import java.nio.charset.Charset;

import okhttp3.Response;

public class TextLoader extends Loader<String> {

    @Override
    protected String onResponse(Response response) throws Exception {
        return response.body().source().readString(Charset.forName("UTF-8"));
    }

}
