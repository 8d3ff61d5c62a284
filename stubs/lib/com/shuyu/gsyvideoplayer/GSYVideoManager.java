// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry here): the one shared
// playback slot. It knows the player that plays now (starting another player releases it), the
// list position and tag of that player, and the mute setting. No media is decoded.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private GSYBaseVideoPlayer currentPlayer;
    private int playPosition = -1;
    private String playTag = "";
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Pauses the player that plays now, if any. */
    public static void onPause() {
        GSYBaseVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Resumes the paused player, if any. */
    public static void onResume() {
        GSYBaseVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    /** Stops the player that plays now and empties the slot. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.currentPlayer;
        manager.currentPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        currentPlayer = player;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
