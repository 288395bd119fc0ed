/*
 * Callback side of a splitter output: its thread calls onStart once, onBytes for each buffer in
 * queue order, then onStop.
 */
package com.pelrorio.voice.android.sdk.bytesplitter;

import java.nio.ByteBuffer;

/**
 * Receives the bytes of a ByteSplitter's input on an output thread of its own.
 */
public interface ByteOutput {

    /**
     * Marks the end of a stream of buffers in a queue; compared by identity.
     */
    ByteBuffer STOP = ByteBuffer.allocate(0);

    void onStart();

    void onBytes(ByteBuffer data);

    void onStop();
}
