/*
 * Plays a voice response's values one after another: it opens a link, the dialer or an SMS
 * composer, or plays audio, then moves on once the current value finishes. The list-level run
 * builds a task that removes the first value and passes itself as that value's completion
 * callback. Each step therefore starts the next, and the caller's callback runs after the last.
 * The player field holds the audio step in progress, which pause, resume and skip act on.
 */
package com.pelrorio.adman.voice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pelrorio.player.AudioPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResponseRunner {

    private static final String TAG = ResponseRunner.class.getSimpleName();

    /**
     * Set only while an audio value plays; its listener clears it on stop or error.
     */
    private AudioPlayer player;

    /**
     * Runs the callback on a new thread, so the next value starts there rather than inside this
     * call.
     */
    private void asyncCallback(Runnable callback)
    {
        new Thread(callback).start();
    }

    public void run(final Context context, VoiceResponse response, final Runnable callback) {
        if (response.values.length > 0) {
            // Copied into an ArrayList because a list from Arrays.asList is fixed-size and cannot
            // shrink through remove.
            final List<VoiceResponse.Value> values = new ArrayList<>(Arrays.asList(response.values));
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (values.size() > 0) {
                        ResponseRunner.this.run(context, values.remove(0), this);
                    } else {
                        callback.run();
                    }
                }
            };
            task.run();
        } else {
            // With no values, the caller's callback runs at once on the calling thread.
            callback.run();
        }
    }

    public void run(Context context, VoiceResponse.Value value, Runnable callback) {
        Log.d(TAG, "Run: " + value.type + " (" + value.value + ")");

        try {
            Intent intent;
            switch (value.type) {
                case "link":
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value.value));
                    // Required by Android when an activity is started from a context that may not
                    // be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    asyncCallback(callback);
                    break;
                case "phone":
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value.value));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    asyncCallback(callback);
                    break;
                case "phone+text":
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The value holds a number and an optional body separated by a pipe, escaped
                    // because split takes a regex; "12345|Hi" gives sms:12345 with body "Hi".
                    String[] data = value.value.split("\\|");
                    intent.setData(Uri.parse("sms:" + data[0]));
                    if (data.length > 1) {
                        intent.putExtra("sms_body", data[1]);
                    }
                    context.startActivity(intent);
                    asyncCallback(callback);
                    break;
                case "audio":
                    // Unlike the other cases, the callback is not scheduled here; the sequence
                    // waits until the player reports STOPPED or ERROR.
                    player = new AudioPlayer(context, value.value, true);
                    player.setStateListener(new AudioPlayer.StateListener() {
                        @Override
                        public void onStateChange(AudioPlayer.State state) {
                            Log.d("TEST", "onStateChange: " + state.name());
                            switch (state) {
                                case STOPPED:
                                case ERROR:
                                    player = null;
                                    callback.run();
                                    break;
                            }
                        }
                    });
                    break;
                case "repeat":
                    asyncCallback(callback);
                    break;
                default:
                    asyncCallback(callback);
                    break;
            }
        } catch (ActivityNotFoundException ex) {
            // No app handled the intent, so the failure is logged and the sequence continues with
            // the next value.
            Log.d(TAG, "Run failed", ex);
            asyncCallback(callback);
        }
    }

    /**
     * Each control acts only in the matching player state and returns whether it did anything.
     */
    public boolean pause() {
        boolean r = false;
        if (player != null && player.getState() == AudioPlayer.State.PLAYING) {
            player.pause();
            r = true;
        }
        return r;
    }

    public boolean resume() {
        boolean r = false;
        if (player != null && player.getState() == AudioPlayer.State.PAUSED) {
            player.resume();
            r = true;
        }
        return r;
    }

    public boolean skip() {
        boolean r = false;
        if (player != null && player.getState() == AudioPlayer.State.PLAYING) {
            // Ends the clip early; if the player then reports STOPPED, the listener moves the
            // sequence on.
            player.stop();
            r = true;
        }
        return r;
    }

}
