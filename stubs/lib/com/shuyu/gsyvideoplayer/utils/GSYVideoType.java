// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): global
// display settings shared by all players.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Render into a TextureView. */
    public static final int TEXTURE = 0;

    private static int sShowType = 0;

    /** How the picture is scaled into the player (0 = keep the video's aspect ratio). */
    public static void setShowType(int showType) {
        sShowType = showType;
    }

    public static int getShowType() {
        return sShowType;
    }

    /** The players here have only a texture container to render into. */
    public static int getRenderType() {
        return TEXTURE;
    }
}
