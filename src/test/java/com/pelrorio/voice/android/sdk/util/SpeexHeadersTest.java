package com.pelrorio.voice.android.sdk.util;

import static org.junit.Assert.assertEquals;

import com.soundhound.android.libspeex.Speex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SpeexHeadersTest {

    private static void assertHeader(byte[] header, int rate) {
        assertEquals("Speex   ", new String(header, 0, 8, StandardCharsets.US_ASCII));
        // The rate follows the magic, the version string, the version id and the header size.
        assertEquals(rate, ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(36));
    }

    @Test
    public void headersCarryTheMagicAndTheirRate() {
        assertHeader(SpeexHeaders.getHeader(Speex.Mode.WIDEBAND), 16000);
        assertHeader(SpeexHeaders.getHeader(Speex.Mode.NARROWBAND), 8000);
    }
}
