/*
 * A video player view built on the library's standard player that inflates its own layout with a
 * cover image, a centered play icon and a clickable center area that starts playback. The
 * state-change overrides keep the bottom control bar hidden except while paused, and show or hide
 * the play icon depending on useLocalCover. loadCover and setCoverResource store the cover
 * settings in public fields so startWindowFullscreen can reapply them to the fullscreen player.
 * setViewShowState refuses to hide the cover layout, so the surface callbacks hide it by setting
 * its visibility directly. init must run before any state override, because those overrides use
 * playIcon without a null check.
 */
package com.alledex.common.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alledex.common.R;
import com.alledex.common.three.CGlideUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class CVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * With useLocalCover set, this value goes to CGlideUtils; otherwise Glide loads it. When
     * non-null, startWindowFullscreen prefers it over coverResId.
     */
    public String coverUrl;
    public boolean useLocalCover;
    /**
     * Zero means no resource cover, and startWindowFullscreen skips it.
     */
    public int coverResId = 0;
    /**
     * Passed to Glide as the placeholder and error drawable resource.
     */
    public int coverSize;

    public ImageView thumbImage;
    public FrameLayout centerLayout;
    public ImageView playIcon;

    public CVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CVideoPlayer(Context context) {
        super(context);
    }

    public CVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain thumbImage, iv_play and rl_center, because init looks them up
        // and later code dereferences playIcon and centerLayout without null checks.
        return R.layout.c_video_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        playIcon = findViewById(R.id.iv_play);
        centerLayout = findViewById(R.id.rl_center);
        // Shows the cover layout in the -1, normal or error states, before any playback has drawn
        // a frame.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL ||
                        mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Tapping the center area has the same effect as tapping the start button.
        centerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerStartIcon(CVideoPlayer.this);
            }
        });
    }

    /**
     * These static helpers forward to clickStartIcon and backToNormal for the anonymous listener
     * and runnable in this class.
     */
    public static void triggerStartIcon(CVideoPlayer cVideoPlayer) {
        cVideoPlayer.clickStartIcon();
    }

    public static void triggerBackToNormal(CVideoPlayer cVideoPlayer) {
        cVideoPlayer.backToNormal();
    }

    @Override
    public void changeUiToNormal() {
        LogUtils.a("changeUiToNormal");
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparingShow() {
        LogUtils.a("changeUiToPreparingShow");
        super.changeUiToPreparingShow();
        // The bottom bar stays invisible while preparing, buffering, playing, completing and after
        // start. Only the pause state shows it.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        LogUtils.a("changeUiToPlayingBufferingShow");
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        LogUtils.a("changeUiToPlayingShow");
        super.changeUiToPlayingShow();
        playIcon.setVisibility(GONE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        LogUtils.a("changeUiToPauseShow");
        super.changeUiToPauseShow();
        // A local cover keeps the play icon hidden, matching loadCover. Otherwise the icon appears
        // on pause and is hidden again in changeUiToPlayingShow.
        if (useLocalCover)
            playIcon.setVisibility(GONE);
        else playIcon.setVisibility(VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        // While paused, the full bottom bar replaces the thin bottom progress bar.
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        LogUtils.a("changeUiToCompleteShow");
        super.changeUiToCompleteShow();
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void clearFullscreenLayout() {
        // Ignores the request until the fullscreen animation has finished.
        if (!mFullAnimEnd) {
            return;
        }

        mIfCurrentIsFullscreen = false;
        int delay = 0;

        if (null != mOrientationUtils) {
            // backToProtVideo returns the delay before the normal layout is restored. The
            // orientation helper is then disabled, released and cleared.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);

            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }

        // Without the fullscreen animation, the layout is restored at once.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // Finds the fullscreen player attached to the activity's content view under getFullId. The
        // cast throws ClassCastException if that view is not a CVideoPlayer.
        ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            CVideoPlayer gsyVideoPlayer = (CVideoPlayer) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }

        // A delay of 0 restores the layout synchronously. For example, a delay of 300 posts
        // backToNormal to run 300 ms later on this view.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    triggerBackToNormal(CVideoPlayer.this);
                }
            }, delay);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // If the play icon is showing, releasing the seek bar calls clickStartIcon before the
        // superclass handles the seek.
        if (playIcon.getVisibility() == VISIBLE)
            clickStartIcon();
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For render types other than TEXTURE, the cover is hidden as soon as a surface exists.
        // For TEXTURE it stays up until onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover by setting its visibility directly, because setViewShowState would
        // ignore the request.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 封面布局不通过此方法隐藏
     */
    @Override
    public void setViewShowState(View view, int visibility) {
        // Requests to make the cover visible still reach the superclass.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be CVideoPlayer instances. Copying mShowFullAnimation lets the clone's
        // clearFullscreenLayout make the same delay decision.
        CVideoPlayer sf = (CVideoPlayer) from;
        CVideoPlayer st = (CVideoPlayer) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        CVideoPlayer cVideoPlayer = (CVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and clears the field.
        cVideoPlayer.mStartButton.setVisibility(View.GONE);
        cVideoPlayer.mStartButton = null;
        return cVideoPlayer;
    }

    @Override
    public void startAfterPrepared() {
        LogUtils.a("startAfterPrepared");
        super.startAfterPrepared();
        setViewShowState(mBottomContainer, INVISIBLE);
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer baseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        CVideoPlayer cVideoPlayer = (CVideoPlayer) baseVideoPlayer;
        // 全屏播放器沿用当前封面
        if (coverUrl != null) {
            cVideoPlayer.loadCover(coverUrl, coverSize, useLocalCover);
        } else if (coverResId != 0)
            cVideoPlayer.setCoverResource(coverResId, coverSize);

        return baseVideoPlayer;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
    }

    //设置封面图
    public void loadCover(String coverUrl, int coverSize, boolean useLocalCover) {
        // The settings are stored before loading so that startWindowFullscreen can replay them.
        this.coverUrl = coverUrl;
        this.coverSize = coverSize;
        this.useLocalCover = useLocalCover;
        // A local cover goes through CGlideUtils and hides the play icon. changeUiToPauseShow
        // keeps the icon hidden as well.
        if (useLocalCover) {
            CGlideUtils.loadImage(getContext(), coverUrl, thumbImage);
            playIcon.setVisibility(GONE);
        } else {
            // The request uses the application context rather than this view's context. frame is
            // given in microseconds, so 1000000 asks for the frame one second into a video source.
            Glide.with(getContext().getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000000L)
                            .error(coverSize)
                            .placeholder(coverSize))
                    .load(coverUrl)
                    .into(thumbImage);
        }
    }

    /**
     * Only records the values, which startWindowFullscreen reads later.
     */
    public void setCoverResource(int coverResId, int coverSize) {
        this.coverResId = coverResId;
        this.coverSize = coverSize;
    }

}
