package com.pelrorio.voice.android.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VoiceSearchInfoTest {

    @Test
    public void durationsComeFromTheSetTimes() {
        VoiceSearchInfo info = new VoiceSearchInfo.Builder()
                .withStartTime(1000).withRecordingEndTime(3500).withEndTime(4200).build();
        assertEquals(2500, info.getRecordingDuration());
        assertEquals(700, info.getReceivingDuration());
        assertEquals(3200, info.getTotalDuration());

        VoiceSearchInfo unset = new VoiceSearchInfo.Builder().withStartTime(1000).withEndTime(4200).build();
        assertEquals(-1, unset.getRecordingDuration());
        assertEquals(-1, unset.getReceivingDuration());
    }
}
