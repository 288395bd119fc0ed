/*
 * Immutable value passed between WavHeaderFactory and WavHeaderUtil; the fields are
 * package-private so those classes read them directly, and nothing checks that they agree with
 * each other.
 */
package com.pelrorio.voice.java.audio;

/**
 * The fields of a RIFF/WAVE header: audio format (1 for PCM), channels, sample rate, byte rate,
 * block align, bits per sample and the size of the data chunk in bytes.
 */
public class WavHeader {

  final short format;
  final short channels;
  final int sampleRate;
  /**
   * For consistent PCM, byteRate is sampleRate * blockAlign and blockAlign is channels *
   * bitsPerSample / 8; for example, 16000 Hz mono 16-bit gives 2 and 32000.
   */
  final int byteRate;
  final short blockAlign;
  final short bitsPerSample;
  final int dataSize;

  public WavHeader(short format, short channels, int sampleRate, int byteRate, short blockAlign,
                   short bitsPerSample, int dataSize) {
    this.format = format;
    this.channels = channels;
    this.sampleRate = sampleRate;
    this.byteRate = byteRate;
    this.blockAlign = blockAlign;
    this.bitsPerSample = bitsPerSample;
    this.dataSize = dataSize;
  }

  /**
   * Bytes of audio per second of playback.
   */
  public int getByteRate() {
    return byteRate;
  }
}
