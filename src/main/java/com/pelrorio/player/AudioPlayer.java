/*
 * Wraps one MediaPlayer for the object's whole life, moving it through PREPARING, then PAUSED or
 * PLAYING, to a final STOPPED or ERROR in which the player is released. MediaPlayer callbacks and
 * the public controls all go through setState, so the listener hears each transition in the order
 * it happens. Nothing sets a new source after release, so each object plays its source once.
 */
package com.pelrorio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Plays one audio source through MediaPlayer and reports every change of state to its listener.
 * The end of playback and stop() give STOPPED, a failure gives ERROR; both release the player.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private static final String TAG = AudioPlayer.class.getSimpleName();

    public enum State {
        PREPARING,
        PLAYING,
        PAUSED,
        STOPPED,
        ERROR
    }

    public interface StateListener {
        void onStateChange(State state);
    }

    private final MediaPlayer player = new MediaPlayer();
    private final boolean autoPlay;
    /**
     * Set during construction, before any listener can be attached, so a PREPARING or ERROR set
     * then reaches nobody at that moment.
     */
    private State state;
    private StateListener stateListener;

    /**
     * With autoPlay, playback starts as soon as the source is prepared; otherwise the prepared
     * player waits, PAUSED, for resume().
     */
    public AudioPlayer(Context context, String url, boolean autoPlay) {
        this.autoPlay = autoPlay;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(context, Uri.parse(url));
            setState(State.PREPARING);
            // Returns at once; onPrepared or onError moves the state on later.
            player.prepareAsync();
        } catch (Exception ex) {
            Log.e(TAG, "Open failed: " + url, ex);
            release(State.ERROR);
        }
    }

    /**
     * A source that already failed to open is reported at once, so the listener hears of it.
     */
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
        // Only ERROR is replayed; a pending PREPARING is not, so a listener added early first
        // hears PAUSED or PLAYING.
        if (state == State.ERROR && stateListener != null) {
            stateListener.onStateChange(state);
        }
    }

    public State getState() {
        return state;
    }

    public void pause() {
        player.pause();
        setState(State.PAUSED);
    }

    public void resume() {
        player.start();
        setState(State.PLAYING);
    }

    public void stop() {
        player.stop();
        release(State.STOPPED);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (autoPlay) {
            // With autoPlay the listener goes straight to PLAYING, with no PAUSED step.
            resume();
        } else {
            setState(State.PAUSED);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release(State.STOPPED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "Playback failed: " + what + ", " + extra);
        release(State.ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    private void release(State state) {
        // The player is released before the listener is told, so a listener that sees STOPPED or
        // ERROR finds it already freed.
        player.release();
        setState(state);
    }

    private void setState(State state) {
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
    }
}
