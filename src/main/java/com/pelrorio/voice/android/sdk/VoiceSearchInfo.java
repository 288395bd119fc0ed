/*
 * Records the timings, VAD source, response body and any error of one voice search. Values are set
 * through Builder and read back through getters. Builder fields are volatile, so values set on one
 * thread are seen by the thread that calls build, and the built object copies them into final
 * fields. Times that were never set stay -1.
 */
package com.pelrorio.voice.android.sdk;

import com.pelrorio.voice.android.sdk.util.Beta;

@Beta
public class VoiceSearchInfo {

	/**
	 * Error type
	 */
	public enum ErrorType {
		NETWORK,
		PROTOCOL,
		TIMEOUT,
		AUDIO,
		AUTHENTICATION,
		UNKNOWN,
	}

	public enum VadSource {
		MANUAL,
		LOCAL,
		SERVER,
		TIMEOUT,
	}

	/**
	 * @see VoiceSearchInfo
	 */
	public static class Builder {

		/**
		 * -1 marks a time that was never set.
		 */
		private volatile long startTime = -1;
		private volatile long recordingEndTime = -1;
		private volatile long endTime = -1;
		private volatile long parseDuration = -1;

		private volatile VadSource vadSource;
		private volatile String contentBody;

		private volatile ErrorType errorType;
		private volatile Throwable errorException;

		public Builder() {
		}

		public Builder withStartTime(long startTime) {
			this.startTime = startTime;
			return this;
		}

		public Builder withRecordingEndTime(long recordingEndTime) {
			this.recordingEndTime = recordingEndTime;
			return this;
		}

		public Builder withEndTime(long endTime) {
			this.endTime = endTime;
			return this;
		}

		public Builder setVadSource(VadSource vadSource) {
			this.vadSource = vadSource;
			return this;
		}

		public Builder withContentBody(String contentBody) {
			this.contentBody = contentBody;
			return this;
		}

		public Builder withError(ErrorType errorType, Throwable exception) {
			this.errorType = errorType;
			this.errorException = exception;
			return this;
		}

		public Builder withParseDuration(long parseDuration) {
			this.parseDuration = parseDuration;
			return this;
		}

		public VoiceSearchInfo build() {
			return new VoiceSearchInfo(this);
		}
	}

	private final long startTime;
	private final long recordingEndTime;
	private final long endTime;
	private final long parseDuration;

	private final VadSource vadSource;
	private final String contentBody;

	private final ErrorType errorType;
	private final Throwable errorException;

	/**
	 * Copies each builder field once, so later builder changes do not affect this object.
	 */
	private VoiceSearchInfo(Builder builder) {
		startTime = builder.startTime;
		recordingEndTime = builder.recordingEndTime;
		endTime = builder.endTime;
		parseDuration = builder.parseDuration;

		vadSource = builder.vadSource;
		contentBody = builder.contentBody;

		errorType = builder.errorType;
		errorException = builder.errorException;
	}

	public long getTotalDuration() {
		// Plain difference with no unset check; for example, start 1000 and end 3500 give 2500.
		return endTime - startTime;
	}

	public long getRecordingDuration() {
		// Returns -1 while recordingEndTime is unset; for example, start 1000 and recording end
		// 2200 give 1200.
		return recordingEndTime >= 0 ? recordingEndTime - startTime : -1;
	}

	public long getReceivingDuration() {
		// Time from recording end to end; recording end 2200 and end 3500 give 1300, or -1 if
		// recording end was unset.
		return recordingEndTime >= 0 ? endTime - recordingEndTime : -1;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getRecordingEndTime() {
		return recordingEndTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getParseDuration() {
		return parseDuration;
	}

	public VadSource getVadSource() {
		return vadSource;
	}

	public String getContentBody() {
		return contentBody;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	public Throwable getErrorException() {
		return errorException;
	}
}
