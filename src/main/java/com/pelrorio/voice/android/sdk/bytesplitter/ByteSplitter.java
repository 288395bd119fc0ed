/*
 * Copies one InputStream to several ByteOutputs. A reader thread fills a 1024-byte buffer and
 * hands each output's ByteOutputThread its own pooled copy through that thread's queue. start
 * launches the output threads before the reader. stopReading ends the read loop, and stopAll also
 * interrupts the output threads. An IOException from reading or closing goes to the optional
 * ErrorListener.
 */
package com.pelrorio.voice.android.sdk.bytesplitter;

import com.pelrorio.voice.android.sdk.util.ByteBufferPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class ByteSplitter {

	public interface ErrorListener {

		void onInputError(Exception e);
	}

	public static class Builder {

		private final InputStream input;
		private final Set<ByteOutput> byteOutputs;

		private ErrorListener errorListener;

		public Builder(InputStream input) {
			// A set, so adding the same output instance twice registers it once.
			byteOutputs = new HashSet<ByteOutput>();
			this.input = input;
		}

		public Builder output(ByteOutput byteOutput) {
			byteOutputs.add(byteOutput);
			return this;
		}

		public Builder errorListener(ErrorListener listener) {
			errorListener = listener;
			return this;
		}

		public ByteSplitter build() {
			return new ByteSplitter(this);
		}
	}

	private final Set<ByteOutputThread> outputs;
	private final InputStream input;
	private final ErrorListener errorListener;

	private byte[] readBuffer = new byte[1024];

	private volatile boolean running = false;

	private ByteSplitter(Builder builder) {
		outputs = new HashSet<ByteOutputThread>();
		errorListener = builder.errorListener;
		input = builder.input;

		for (ByteOutput byteOutput : builder.byteOutputs) {
			outputs.add(new ByteOutputThread(byteOutput));
		}
	}

	public void start() {
		// Set before any thread starts, so the reader's loop sees it as true.
		running = true;

		for (ByteOutputThread byteOutputThread : outputs) {
			byteOutputThread.start();
		}

		Thread readerThread = new Thread(new Runnable() {

			@Override
			public void run() {
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

				try {
					pump();
				} catch (IOException e) {
					if (errorListener != null) {
						errorListener.onInputError(e);
					}
				}
			}
		});

		readerThread.start();
	}

	public boolean isReading() {
		return running;
	}

	public void stopReading() {
		running = false;
	}

	public void stopAll() {
		running = false;
		stopOutputs();
	}

	private void pump() throws IOException {
		try {
			while (running) {
				// Blocks until data arrives, so stopReading takes effect only after this read
				// returns.
				int numRead = input.read(readBuffer);
				if (numRead < 0) {
					break;
				}

				if (numRead > 0) {
					distributeBytes(readBuffer, numRead);
				}
			}
		} finally {
			// Reached on end of stream, after stopReading or on a read error; reading stops, every
			// output gets STOP and the input is closed.
			running = false;

			for (ByteOutputThread output : outputs) {
				output.getInputQueue().offer(ByteOutputThread.STOP);
			}

			input.close();
		}
	}

	private void distributeBytes(byte[] data, int numRead) {
		ByteBuffer buffer;
		for (ByteOutputThread output : outputs) {
			// Each output gets its own buffer, since outputs consume their queues on separate
			// threads.
			buffer = ByteBufferPool.getInstance().getBuffer(numRead);
			// After the put, the limit is set to the position and the position is reset, so 300
			// bytes read leave each output positions 0 to 300.
			buffer.put(data, 0, numRead);
			((Buffer) buffer).limit(buffer.position());
			((Buffer) buffer).rewind();
			output.getInputQueue().offer(buffer);
		}
	}

	private void stopOutputs() {
		for (ByteOutputThread output : outputs) {
			output.interrupt();
		}
	}
}
