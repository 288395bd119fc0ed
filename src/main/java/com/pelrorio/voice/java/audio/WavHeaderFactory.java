/*
 * Static builder of ready-made headers.
 */
package com.pelrorio.voice.java.audio;

public class WavHeaderFactory {

  /**
   * 16-bit mono PCM at the given rate. The length of a recorded stream is not known when its
   * header is written, so the data size is 0 and readers read to the end of the stream.
   */
  public static WavHeader createPCM16MonoHeader(int sampleRate) {
    // Each mono sample takes 2 bytes, so the byte rate is twice the sample rate: 16000 Hz gives
    // 32000 bytes per second and a block align of 2.
    return new WavHeader(WavHeaderUtil.FORMAT_PCM, (short) 1, sampleRate, sampleRate * 2, (short) 2,
        (short) 16, 0);
  }
}
