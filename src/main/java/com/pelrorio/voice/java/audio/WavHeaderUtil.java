/*
 * Converts between WavHeader and its byte form: write emits the fixed 44-byte PCM header, and read
 * walks the chunk list of a stream until it reaches the data chunk. Both use little-endian
 * ByteBuffers, so field order and width match the file layout. Failures, including a stream that
 * ends too soon, surface as WavHeaderFactoryException.
 */
package com.pelrorio.voice.java.audio;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes and reads the RIFF/WAVE header of PCM audio. All numbers in it are little-endian.
 */
public class WavHeaderUtil {

  static final short FORMAT_PCM = 1;
  /**
   * 12 bytes of RIFF header, 8 + 16 of fmt chunk and 8 of data chunk header.
   */
  private static final int HEADER_SIZE = 44;

  public static class WavHeaderFactoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public WavHeaderFactoryException(String errorMsg) {
      super(errorMsg);
    }

    public WavHeaderFactoryException(String errorMsg, Throwable error) {
      super(errorMsg, error);
    }
  }

  /**
   * The 44-byte header: RIFF chunk, 16-byte fmt chunk and the start of the data chunk. Only PCM
   * has a fmt chunk of that size.
   */
  public static byte[] write(WavHeader header) throws WavHeaderFactoryException {
    if (header.format != FORMAT_PCM) {
      throw new WavHeaderFactoryException("Only a PCM header can be written, format " + header.format);
    }
    ByteBuffer buffer = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
    // The RIFF size counts everything after its own 8 bytes: 36 when dataSize is 0, and 1036 for
    // 1000 data bytes.
    buffer.put(ascii("RIFF")).putInt(HEADER_SIZE - 8 + header.dataSize).put(ascii("WAVE"));
    buffer.put(ascii("fmt ")).putInt(16)
        .putShort(header.format)
        .putShort(header.channels)
        .putInt(header.sampleRate)
        .putInt(header.byteRate)
        .putShort(header.blockAlign)
        .putShort(header.bitsPerSample);
    buffer.put(ascii("data")).putInt(header.dataSize);
    return buffer.array();
  }

  /**
   * Reads the header and leaves the stream at the first byte of the data chunk; chunks other than
   * fmt before it are skipped.
   */
  public static WavHeader read(InputStream stream) throws WavHeaderFactoryException {
    try {
      DataInputStream in = new DataInputStream(stream);
      ByteBuffer riff = readBytes(in, 12);
      // Bytes 4 to 7 hold the RIFF size, which is not checked.
      if (!chunkId(riff, 0).equals("RIFF") || !chunkId(riff, 8).equals("WAVE")) {
        throw new WavHeaderFactoryException("Not a RIFF/WAVE stream");
      }
      ByteBuffer fmt = null;
      while (true) {
        ByteBuffer chunk = readBytes(in, 8);
        String id = chunkId(chunk, 0);
        int size = chunk.getInt(4);
        if (id.equals("data")) {
          if (fmt == null) {
            throw new WavHeaderFactoryException("No fmt chunk before the data chunk");
          }
          // A fmt chunk that comes after the data chunk is never read, and the data size is taken
          // as stated, even the 0 of a streamed header.
          return new WavHeader(fmt.getShort(0), fmt.getShort(2), fmt.getInt(4), fmt.getInt(8),
              fmt.getShort(12), fmt.getShort(14), size);
        } else if (id.equals("fmt ")) {
          // Odd sizes carry a pad byte, so a 17-byte chunk reads 18 bytes; the header fields come
          // from offsets 0 to 15 of it.
          fmt = readBytes(in, size + (size & 1));
          if (size < 16 || fmt.getShort(0) != FORMAT_PCM) {
            throw new WavHeaderFactoryException("Not a PCM fmt chunk");
          }
        } else {
          // Chunks are padded to an even size.
          readBytes(in, size + (size & 1));
        }
      }
    } catch (IOException ex) {
      // readFully throws EOFException, an IOException, when the stream ends in the middle of the
      // header, so truncated input ends up here too.
      throw new WavHeaderFactoryException("Can't read the WAV header", ex);
    }
  }

  private static ByteBuffer readBytes(DataInputStream in, int size) throws IOException {
    byte[] bytes = new byte[size];
    in.readFully(bytes);
    return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
  }

  private static String chunkId(ByteBuffer buffer, int offset) {
    // US-ASCII decodes each byte to exactly one char, so the four-char ids compare directly.
    return new String(buffer.array(), offset, 4, StandardCharsets.US_ASCII);
  }

  private static byte[] ascii(String id) {
    return id.getBytes(StandardCharsets.US_ASCII);
  }
}
