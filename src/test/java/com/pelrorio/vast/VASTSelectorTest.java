package com.pelrorio.vast;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class VASTSelectorTest {

    @Test
    public void picksTheFirstMp3AndTheSquareCompanion() {
        VASTMedia mp3 = new VASTMedia("audio/mp3");
        VASTCompanion square = new VASTCompanion("http://127.0.0.1/b.png", 640, 640);
        VASTInline ad = new VASTInline(
                Arrays.asList(new VASTMedia("audio/ogg"), mp3, new VASTMedia("audio/mp3")),
                Arrays.asList(new VASTCompanion("http://127.0.0.1/a.png", 640, 480), square,
                        new VASTCompanion("http://127.0.0.1/c.png", 640, 640)),
                null, null);
        assertSame(mp3, VASTSelector.selectMedia(ad));
        assertSame(square, VASTSelector.selectCompanion(ad));

        VASTInline none = new VASTInline(Arrays.asList(new VASTMedia("AUDIO/MP3")),
                Arrays.asList(new VASTCompanion("http://127.0.0.1/d.png", 480, 640)), null, null);
        assertNull(VASTSelector.selectMedia(none));
        assertNull(VASTSelector.selectCompanion(none));
        assertNull(VASTSelector.selectCompanion(new VASTInline(null, Collections.<VASTCompanion>emptyList(), null, null)));
    }
}
