// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry here): the
// player view with the standard controls; each state shows or hides the title bar, the start
// button, the loading spinner, the cover layer and the bottom bar. No media is decoded or drawn.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No layout of its own: the standard parts are made in code. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    private void showParts(int top, int bottom, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    @Override
    public void changeUiToNormal() {
        showParts(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        showParts(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        showParts(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    /** Buffering: only the spinner shows over the picture. */
    public void changeUiToPlayingBufferingShow() {
        showParts(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        showParts(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    /** The video ended: the cover shows again. */
    public void changeUiToCompleteShow() {
        showParts(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        showParts(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }
}
