package com.pelrorio.voice.java.audio;

import java.io.IOException;
import java.io.InputStream;

public class WavAudioInputStream extends InputStream {

  /**
   * In real-time mode an array read asks for at most this many bytes, however large the buffer.
   */
  private static final int MAX_REALTIME_READ_SIZE = 512;
  private static final boolean LOG_DEBUG = false;

  private final WavHeader wavHeader;
  private final InputStream wavInputStream;
  private boolean realTime;

  private int totalBytesRead = 0;
  private long startTime;

  public WavAudioInputStream(InputStream wavStream,
                             boolean realTime) throws WavHeaderUtil.WavHeaderFactoryException {
    // The header is consumed from the stream here, so later reads return only the bytes after it.
    this.wavHeader = WavHeaderUtil.read(wavStream);
    this.wavInputStream = wavStream;
    this.setRealTimeFlag(realTime);
  }

  public WavAudioInputStream(InputStream wavStream) throws WavHeaderUtil.WavHeaderFactoryException {
    this(wavStream, true);
  }

  public WavHeader getWavHeader() {
    return wavHeader;
  }

  public void setRealTimeFlag(boolean rt) {
    if (!this.realTime && rt) {
      totalBytesRead = 0;
    }

    this.realTime = rt;
  }

  public boolean isRealTime() {
    return realTime;
  }

  /**
   * The next successful read sets a new start time, so pacing restarts from that point.
   */
  public void resetRealTime() {
    this.totalBytesRead = 0;
  }

  @Override
  public int read() throws IOException {
    int r = wavInputStream.read();

    if (realTime && r >= 0) {
      // Timing starts at the first byte read after construction or a reset.
      if (totalBytesRead == 0) startTime = System.currentTimeMillis();
      totalBytesRead += 1;
      waitForNext();
    }

    return r;
  }

  @Override
  public int read(byte[] outBuf) throws IOException {
    int readSz = realTime ? Math.min(MAX_REALTIME_READ_SIZE, outBuf.length) : outBuf.length;

    int r = wavInputStream.read(outBuf, 0, readSz);
    if (realTime && r >= 0) {
      if (totalBytesRead == 0) startTime = System.currentTimeMillis();
      totalBytesRead += r;
      waitForNext();
    }

    return r;
  }

  // Sleeps until the playback time of the bytes read so far has elapsed.
  private void waitForNext() {
    try {
      long now = System.currentTimeMillis();
      long diff = now - startTime;

      double inSec = (double) totalBytesRead / wavHeader.getByteRate();
      long plannedTime = (long) (inSec * 1000);
      // When reading already lags playback time, no sleep happens. An interrupt ends the wait
      // early and stays set for the reading thread to notice.
      if (diff < plannedTime) {
        Thread.sleep(plannedTime - diff);
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  @Override
  public void close() throws IOException {
    wavInputStream.close();
  }
}
