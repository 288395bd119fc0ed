package com.pelrorio.voice.android.sdk;

import com.pelrorio.voice.android.sdk.util.Exposed;
import com.pelrorio.voice.core.model.sdk.ResponseModel;
import com.pelrorio.voice.core.model.sdk.TranscriptModel;

/**
 * Each VoiceSearchInfo argument carries the query's timings and, on error, its ErrorType.
 * onTranscriptionUpdate may fire repeatedly before the final result.
 */
@Exposed
public interface VoiceSearchListener {

	/**
	 * Called after response from voice server.
	 */
	@Exposed
	void onResponse(ResponseModel response, VoiceSearchInfo info);

	/**
	 * Called if an error occurred.
	 */
	@Exposed
	void onError(Throwable error, VoiceSearchInfo info);

	/**
	 * Called when recording stopped.
	 */
	@Exposed
	void onRecordingStopped();

	/**
	 * Provides partial result at any time.
	 */
	@Exposed
	void onTranscriptionUpdate(TranscriptModel transcript);

	/**
	 * Called if user aborted query.
	 */
	@Exposed
	void onAbort(VoiceSearchInfo info);
}
