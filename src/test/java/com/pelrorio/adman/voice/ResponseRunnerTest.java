/*
 * Robolectric tests for ResponseRunner: the activities that actions start are read back from the
 * shadow application, and audio is faked by registering media info with ShadowMediaPlayer. The
 * callback counts its calls and releases a latch, so a test can wait for a response that ends on
 * another thread.
 */
package com.pelrorio.adman.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ResponseRunnerTest {

    private static final String AUDIO = "http://127.0.0.1/answer.mp3";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ResponseRunner runner = new ResponseRunner();
    private final AtomicInteger calls = new AtomicInteger();
    private final CountDownLatch done = new CountDownLatch(1);
    private final Runnable callback = new Runnable() {
        @Override
        public void run() {
            calls.incrementAndGet();
            done.countDown();
        }
    };

    private static VoiceResponse.Value value(String type, String value) {
        return new VoiceResponse.Value(type, value);
    }

    @Before
    public void setUp() {
        // Registers a fake 1000 ms clip for AUDIO, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(AUDIO)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void waitUntilPlaying() throws InterruptedException {
        // pause returns true only once audio is playing, so it serves as the readiness probe: up
        // to 500 rounds of draining the main looper and sleeping 10 ms.
        for (int i = 0; i < 500 && !runner.pause(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The probe paused playback, so resume must restart it and succeed.
        assertTrue(runner.resume());
    }

    @Test
    public void runsEachActionInOrderAndPlaysAudioToTheEnd() throws Exception {
        runner.run(app, new VoiceResponse(value("link", "http://127.0.0.1/ad"), value("phone", "5551234"),
                value("phone+text", "5554321|Hello"), value("phone+text", "5550000"),
                value("weather", "?"), value("repeat", ""), value("audio", AUDIO)), callback);
        waitUntilPlaying();
        // The callback waits for the audio, the last action, to finish.
        assertEquals(0, calls.get());

        // Started activities come back last first.
        Intent smsNoBody = shadowOf(app).getNextStartedActivity();
        // A phone+text value without a bar becomes an sms: URI with no body extra.
        assertEquals("sms:5550000", smsNoBody.getDataString());
        assertFalse(smsNoBody.hasExtra("sms_body"));
        Intent sms = shadowOf(app).getNextStartedActivity();
        // The part before the bar is the number, and the rest goes into the sms_body extra.
        assertEquals("sms:5554321", sms.getDataString());
        assertEquals("Hello", sms.getStringExtra("sms_body"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/ad", link.getDataString());
        // The unknown "weather" type and "repeat" start no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Two seconds of looper time passes the end of the 1000 ms clip, so completion fires and
        // the runner calls back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, calls.get());
        // After completion nothing is playing, so pause reports false.
        assertFalse(runner.pause());
    }

    @Test
    public void controlsPlayingAudioAndMovesOnWhenNoActivityHandlesALink() throws Exception {
        // With nothing running, every control reports false.
        assertFalse(runner.pause());
        assertFalse(runner.resume());
        assertFalse(runner.skip());
        // Makes startActivity throw when no activity resolves the intent, so the link fails and
        // the runner has to go on to the audio.
        shadowOf(app).checkActivities(true);
        runner.run(app, new VoiceResponse(value("link", "http://127.0.0.1/ad"), value("audio", AUDIO)), callback);
        waitUntilPlaying();
        assertTrue(runner.pause());
        assertFalse(runner.skip());
        assertTrue(runner.resume());
        // Skipping audio that is playing ends the response and runs the callback once.
        assertTrue(runner.skip());
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, calls.get());
    }

    @Test
    public void emptyResponseOrUnreadableAudioRunsTheCallbackAtOnce() {
        runner.run(app, new VoiceResponse(), callback);
        // An empty response calls back synchronously, before run returns.
        assertEquals(1, calls.get());
        String broken = "http://127.0.0.1/broken.mp3";
        // The fake player throws on setDataSource for this source, so AudioPlayer enters ERROR in
        // its constructor and the callback runs at once.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(broken)), new IOException("unreadable"));
        runner.run(app, new VoiceResponse(value("audio", broken)), callback);
        assertEquals(2, calls.get());
    }
}
