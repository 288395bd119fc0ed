package com.pelrorio.voice.android.sdk.bytesplitter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelrorio.voice.android.sdk.impl.WavEncoderRunner;
import com.pelrorio.voice.java.audio.WavHeaderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ByteSplitterTest {

    private final byte[] input = new byte[5000];

    {
        for (int i = 0; i < input.length; i++) {
            input[i] = (byte) (i * 7);
        }
    }

    static class Recorder implements ByteOutput {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final StringBuilder calls = new StringBuilder();
        final CountDownLatch stopped = new CountDownLatch(1);

        @Override
        public void onStart() {
            calls.append("start ");
        }

        @Override
        public void onBytes(ByteBuffer data) {
            bytes.write(data.array(), data.position(), data.remaining());
        }

        @Override
        public void onStop() {
            calls.append("stop");
            stopped.countDown();
        }
    }

    @Test
    public void everyOutputGetsEveryByteInOrderThenStops() throws Exception {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        new ByteSplitter.Builder(new ByteArrayInputStream(input)).output(first).output(second).build().start();
        for (Recorder recorder : new Recorder[] {first, second}) {
            assertTrue(recorder.stopped.await(10, TimeUnit.SECONDS));
            assertEquals("start stop", recorder.calls.toString());
            assertArrayEquals(input, recorder.bytes.toByteArray());
        }
    }

    @Test
    public void aReadErrorStillStopsEveryOutputAndIsReported() throws Exception {
        final IOException failure = new IOException("audio source failed");
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        };
        final BlockingQueue<Exception> reported = new LinkedBlockingQueue<>();
        Recorder recorder = new Recorder();
        new ByteSplitter.Builder(failing).output(recorder).errorListener(new ByteSplitter.ErrorListener() {
            @Override
            public void onInputError(Exception e) {
                reported.add(e);
            }
        }).build().start();
        assertSame(failure, reported.poll(10, TimeUnit.SECONDS));
        assertTrue(recorder.stopped.await(10, TimeUnit.SECONDS));
        assertEquals("start stop", recorder.calls.toString());
    }

    @Test
    public void wavEncoderQueuesHeaderPcmThenStop() throws Exception {
        BlockingQueue<ByteBuffer> queue = new LinkedBlockingQueue<>();
        new ByteSplitter.Builder(new ByteArrayInputStream(input)).output(new WavEncoderRunner(queue)).build().start();
        ByteBuffer header = queue.poll(10, TimeUnit.SECONDS);
        assertEquals(32000, WavHeaderUtil.read(new ByteArrayInputStream(header.array())).getByteRate());
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (ByteBuffer data; (data = queue.poll(10, TimeUnit.SECONDS)) != ByteOutput.STOP; ) {
            pcm.write(data.array(), data.position(), data.remaining());
        }
        assertArrayEquals(input, pcm.toByteArray());
    }
}
