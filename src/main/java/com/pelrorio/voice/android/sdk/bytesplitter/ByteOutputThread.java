/*
 * One consumer thread per output: producers put buffers on the unbounded queue that getInputQueue
 * returns and end the stream with STOP.
 */
package com.pelrorio.voice.android.sdk.bytesplitter;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Feeds one ByteOutput from its queue: onStart, then onBytes for each buffer until STOP, then
 * onStop. An interrupt ends the loop at once, leaving the rest of the queue unread; onStop still
 * runs.
 */
public class ByteOutputThread extends Thread {

    public static final ByteBuffer STOP = ByteOutput.STOP;

    private final ByteOutput output;
    private final BlockingQueue<ByteBuffer> inputQueue = new LinkedBlockingQueue<>();

    public ByteOutputThread(ByteOutput output) {
        this.output = output;
    }

    public BlockingQueue<ByteBuffer> getInputQueue() {
        return inputQueue;
    }

    @Override
    public void run() {
        output.onStart();
        try {
            ByteBuffer buffer;
            // Compared by identity, so an empty buffer other than STOP is still passed on; the end
            // marker must be that very object.
            while ((buffer = inputQueue.take()) != STOP) {
                output.onBytes(buffer);
            }
        } catch (InterruptedException e) {
            // Stopped by ByteSplitter.stopAll.
        }
        // Reached whether the loop ended on STOP or on an interrupt, so the output gets a closing
        // call to match its onStart.
        output.onStop();
    }
}
