/*
 * Plays one audio file at a time through a single shared static MediaPlayer. A static completion
 * listener is registered separately. play reuses or creates the player, resets it, loads the path
 * and prepares asynchronously, so playback and onStart happen only once preparation finishes. stop
 * releases and nulls the player, then fires the completion listener with a null player, so
 * listeners must accept a null argument. The listener is looked up at completion time, so
 * replacing it also affects playback already in progress.
 */
package com.alledex.common.utils;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayUtils {
    public static MediaPlayer mediaPlayer;
    public static MediaPlayer.OnCompletionListener completionListener;

    public interface PlayStatusCallBack {
        void onStart();
    }

    public static MediaPlayer.OnCompletionListener getOnCompletionListener() {
        return completionListener;
    }

    public static int getPlaybackSeconds() {
        // getCurrentPosition is in milliseconds, and integer division truncates: 2999 ms gives 2.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() / 1000 : 0;
    }

    public static boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (AudioPlayUtils.completionListener != null) {
            AudioPlayUtils.completionListener.onCompletion(null);
        }
    }

    public static void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        AudioPlayUtils.completionListener = listener;
    }

    public static void play(String filePath, final PlayStatusCallBack callBack) {
        // Returns before reset, so a null path leaves any current playback running.
        if (filePath == null) return;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset stops whatever the reused player was doing and returns it to the idle state
        // setDataSource requires.
        mediaPlayer.reset();
        mediaPlayer.setLooping(false);
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.start();
                if (callBack != null) {
                    callBack.onStart();
                }
            });
            // If setDataSource throws, preparation is skipped and onStart is not called, but the
            // completion listener below is still attached.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (AudioPlayUtils.getOnCompletionListener() != null) {
                    AudioPlayUtils.getOnCompletionListener().onCompletion(mediaPlayer);
                }
            }
        });
    }

    public interface PlayDurationCallBack {

    }
}
