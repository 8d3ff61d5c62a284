// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry here): the
// animation decoder is not rebuilt, so every request is answered with ParseCompletion.onError(),
// posted to the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /** Parses an animation file from the app's assets. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        fail(callback);
    }

    /** Downloads and parses an animation file. */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        fail(callback);
    }

    private void fail(final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
