/*
 * Loader that decodes the response body stream into a Bitmap, with BitmapFactory reading the image
 * directly from the network.
 */
package com.pelrorio.core.android.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelrorio.core.net.Loader;

import okhttp3.Response;

public class BitmapLoader extends Loader<Bitmap> {

    @Override
    protected Bitmap onResponse(Response response) throws Exception {
        return BitmapFactory.decodeStream(response.body().source().inputStream());
    }

}
