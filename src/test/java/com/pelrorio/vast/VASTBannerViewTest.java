package com.pelrorio.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.pelrorio.core.net.LoaderTest;
import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTEvent;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTVideoClicks;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class VASTBannerViewTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private VASTInline ad(VASTCompanion companion) {
        Map<VASTEvent, List<String>> trackings = Collections.singletonMap(VASTEvent.start,
                Collections.singletonList(server.url("/start").toString()));
        VASTVideoClicks clicks = new VASTVideoClicks(
                Arrays.asList(server.url("/click1").toString(), server.url("/click2").toString()),
                "http://127.0.0.1/landing");
        return new VASTInline(null, Collections.singletonList(companion), trackings, clicks);
    }

    private String nextPath() throws InterruptedException {
        return server.takeRequest(10, TimeUnit.SECONDS).getPath();
    }

    @Test
    public void preparesTheBannerAndTracksClicks() throws Exception {
        server.enqueue(new MockResponse().setBody(LoaderTest.png(4, 4)));
        VASTCompanion companion = new VASTCompanion(server.url("/banner.png").toString(), 640, 640);
        VASTBannerView view = new VASTBannerView(activity, companion, new VASTDispatcher(ad(companion)));
        activity.setContentView(view);

        final CountDownLatch prepared = new CountDownLatch(1);
        view.prepare(new Runnable() {
            @Override
            public void run() {
                prepared.countDown();
            }
        });
        assertTrue(prepared.await(10, TimeUnit.SECONDS));
        assertEquals("/banner.png", nextPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        assertFalse(view.isEmpty());

        view.performClick();
        assertEquals(new HashSet<>(Arrays.asList("/click1", "/click2")),
                new HashSet<>(Arrays.asList(nextPath(), nextPath())));
        Intent open = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/landing", open.getDataString());

        // The view may still draw the banner until the posted clear runs, so it is recycled after.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        view.dispose();
        assertFalse(shown.isRecycled());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((BitmapDrawable) view.getDrawable()).getBitmap());
        assertTrue(shown.isRecycled());
    }

    @Test
    public void dispatchSendsOnlyTheEventsTrackings() throws Exception {
        VASTDispatcher dispatcher = new VASTDispatcher(ad(null));
        dispatcher.dispatch(VASTEvent.start);
        assertEquals("/start", nextPath());
        dispatcher.dispatch(VASTEvent.complete);
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void viewWithoutCompanionIsReadyAtOnce() {
        VASTBannerView view = new VASTBannerView(activity, null, new VASTDispatcher(ad(null)));
        final boolean[] ran = {false};
        view.prepare(new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });
        assertTrue(ran[0]);
        assertTrue(view.isEmpty());
    }
}
