/*
 * Runs the text and bitmap loaders against a local MockWebServer; each callback fires on the
 * loader's own thread, so results pass through a blocking queue that the test polls. Responses are
 * queued in the order in which the requests will be made.
 */
package com.pelrorio.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.pelrorio.core.android.net.BitmapLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.ConnectException;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Collects what reaches the callback on the loader's thread.
     */
    static class Results<D> implements ICallback<D> {
        /**
         * Success values and failures share one queue, so a test tells them apart by their type.
         */
        private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

        @Override
        public void onSuccess(D data) {
            results.add(data);
        }

        @Override
        public void onFail(Throwable t) {
            results.add(t);
        }

        Object take() throws InterruptedException {
            // After 10 seconds poll returns null, so a callback that never arrives fails the
            // assertion instead of hanging the test.
            return results.poll(10, TimeUnit.SECONDS);
        }
    }

    /**
     * A black PNG of the given size, as a response body.
     */
    public static Buffer png(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return new Buffer().write(png.toByteArray());
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    @Test
    public void textLoaderGetsPostsAndFollowsRedirects() throws Exception {
        server.enqueue(new MockResponse().setBody("plain"));
        server.enqueue(new MockResponse().setBody("posted"));
        // A 302 to /target, answered by the fourth queued response.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", url("/target")));
        server.enqueue(new MockResponse().setBody("moved"));
        Results<String> results = new Results<>();
        // One loader is reused, so each result is taken before the next call is made.
        TextLoader loader = new TextLoader();

        loader.GET(url("/text"), results);
        assertEquals("plain", results.take());
        // takeRequest returns requests in the order they arrived, matching the queued responses.
        assertEquals("GET", server.takeRequest().getMethod());

        loader.POST(url("/form"), Collections.singletonMap("answer", "yes"), results);
        assertEquals("posted", results.take());
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        // The map is sent form-encoded as the body.
        assertEquals("answer=yes", post.getBody().readUtf8());
        assertEquals(Loader.getUserAgent(), post.getHeader("User-Agent"));

        loader.GET(url("/redirect"), results);
        assertEquals("moved", results.take());
        // The first recorded request is the redirect itself; the follow-up to /target comes next.
        server.takeRequest();
        assertEquals("/target", server.takeRequest().getPath());
    }

    @Test
    public void notFoundFails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Results<String> results = new Results<>();
        new TextLoader().GET(url("/missing"), results);
        // A 404 reaches onFail as a ConnectException rather than as an empty success.
        assertTrue(results.take() instanceof ConnectException);
    }

    @Test
    public void bitmapLoaderDecodesAnImage() throws Exception {
        server.enqueue(new MockResponse().setBody(png(3, 2)));
        Results<Bitmap> results = new Results<>();
        new BitmapLoader().GET(url("/banner.png"), results);
        Bitmap bitmap = (Bitmap) results.take();
        // A 3 by 2 image checks that width and height are not swapped in decoding.
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }
}
