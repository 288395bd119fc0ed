/*
 * Eagerly created singleton with no state of its own, so getBuffer can be called from any thread.
 */
package com.pelrorio.voice.android.sdk.util;

import java.nio.ByteBuffer;

/**
 * Hands out the buffers that audio chunks are copied into.
 */
public class ByteBufferPool {

    private static final ByteBufferPool instance = new ByteBufferPool();

    public static ByteBufferPool getInstance() {
        return instance;
    }

    /**
     * A cleared buffer that holds size bytes. Buffers are handed on to the outputs' queues and
     * not given back, so each call allocates.
     */
    public ByteBuffer getBuffer(int size) {
        // Size 0 gives an empty buffer that is still not ByteOutput.STOP, because that marker is
        // matched by identity.
        return ByteBuffer.allocate(size);
    }
}
