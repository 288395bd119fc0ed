package com.pelrorio.voice.android.sdk.impl;

import com.pelrorio.voice.android.sdk.bytesplitter.ByteOutput;
import com.pelrorio.voice.java.audio.WavHeader;
import com.pelrorio.voice.java.audio.WavHeaderFactory;
import com.pelrorio.voice.java.audio.WavHeaderUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;

/**
 * WavEncoderRunner is implementation of {@link ByteOutput} that writes a WAV header followed by
 * the 16-bit PCM audio buffers.
 * Expects 16kHz PCM format.
 */
public class WavEncoderRunner implements ByteOutput {

    /**
     * Receives the WAV header first, then raw audio buffers, then STOP.
     */
    private final BlockingQueue<ByteBuffer> outputQueue;

    public WavEncoderRunner(BlockingQueue<ByteBuffer> outputQueue) {
        this.outputQueue = outputQueue;
    }

    @Override
    public void onStart() {
        try {
            // NOTE: expecting to receive 16kHz PCM
            WavHeader wh = WavHeaderFactory.createPCM16MonoHeader(16000);
            outputQueue.offer(ByteBuffer.wrap(WavHeaderUtil.write(wh)));
        } catch (WavHeaderUtil.WavHeaderFactoryException e) {
            throw new RuntimeException("Error writing out wav header, this should never happen");
        }
    }

    @Override
    public void onBytes(ByteBuffer data) {
        // Forwarded as is, with no copy or format check.
        outputQueue.offer(data);
    }

    @Override
    public void onStop() {
        // Marks the end of the stream for the queue's consumer.
        outputQueue.offer(STOP);
    }
}
