// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): the base
// of the player views. It inflates getLayoutId(), adds the standard parts (cover layer, title bar,
// start button, loading spinner, bottom bar with seek bar and full-screen button), keeps the
// playback state (url, title, looping, list position and tag, current state) and moves through the
// states on start, pause, resume and release. The renderer is not rebuilt: no media is decoded or
// drawn, so a started video is "prepared" at once and plays until it is paused or released.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

/**
 * State changes go only through setStateAndUi, which picks the subclass's changeUiTo method, so
 * each change also shows the matching controls. Full-screen and small-window copies are built by
 * reflection on the subclass, take the settings through cloneParams and the current-player slot,
 * and give both back to the page's player in backToNormal. Unlike GSYVideoPlayer, nothing here
 * buffers, seeks, loops or renders, so the seek bar and the surface hooks do nothing.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int FULL_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    /** -1 until a url is set. */
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mTitle;
    /**
     * Only stored and copied here: nothing restarts a video at its end, unlike GSYVideoPlayer,
     * where a looping video plays again when it completes.
     */
    protected boolean mLooping;
    protected int mPlayPosition = -1;
    protected String mPlayTag = "";
    protected boolean mIsTouchWiget = true;
    /**
     * Only stored and copied; nothing here listens for audio focus, while GSYVideoPlayer releases
     * the video on losing focus when this is set.
     */
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mFullAnimEnd = true;
    protected boolean mShowFullAnimation;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected OrientationUtils mOrientationUtils;
    protected VideoAllCallBack mVideoAllCallBack;

    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ProgressBar mBottomProgressBar;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PREPAREING) {
                callBack(VideoAllCallBack::onPrepared);
                startAfterPrepared();
            }
        }
    };
    /** The player in the page that this full-screen or small-window copy stands for. */
    private GSYBaseVideoPlayer mSourcePlayer;
    private GestureDetector mGestureDetector;
    private float mDownX;
    private float mDownY;
    private boolean mMoveHandled;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player, 0 for none. */
    public abstract int getLayoutId();

    public abstract void changeUiToNormal();

    public abstract void changeUiToPreparingShow();

    public abstract void changeUiToPlayingShow();

    public abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    public void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        mTextureViewContainer = new FrameLayout(context);
        mTextureViewContainer.setBackgroundColor(Color.BLACK);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mBackButton.setPadding(pad, pad, pad, pad);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = start;
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingProgressBar = new ProgressBar(context);
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mProgressBar = new SeekBar(context);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setPadding(pad, pad, pad, pad);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * density), Gravity.BOTTOM));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                }
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mProgressBar.setOnSeekBarChangeListener(this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                callBack(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickBlankFullscreen : VideoAllCallBack::onClickBlank);
                if (mCurrentState == CURRENT_STATE_PLAYING && mBottomContainer != null) {
                    setViewShowState(mBottomContainer, mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
                }
                return true;
            }
        });
        changeUiToNormal();
    }

    // ---- set-up and state ----

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // cacheWithPlay, cachePath and mapHeadData are ignored in this stub; GSYVideoPlayer uses
        // them to cache while playing and to send request headers with the url.
        mainHandler.removeCallbacks(prepared);
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    /** Like setUp; nothing is opened before play starts anyway. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /** Whether touch gestures (seek, volume, brightness) work outside full screen. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** True while preparing, playing or paused. */
    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // ---- playback ----

    /** Takes the shared playback slot (releasing the player that had it) and starts this video. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            callBack(VideoAllCallBack::onPlayError);
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYBaseVideoPlayer old = manager.getCurrentPlayer();
        if (old != null && old != this) {
            old.release();
        }
        manager.setCurrentPlayer(this);
        manager.setPlayPosition(mPlayPosition);
        manager.setPlayTag(mPlayTag);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        callBack(VideoAllCallBack::onStartPrepared);
        // The prepared task is posted at once, so playing follows on the next main-loop turn;
        // GSYVideoPlayer waits for its media player to report that it is prepared.
        mainHandler.removeCallbacks(prepared);
        mainHandler.post(prepared);
    }

    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            mainHandler.removeCallbacks(prepared);
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playing; the video stays set up. */
    public void release() {
        // Only the state and controls change here; GSYVideoPlayer also releases its media player
        // and rendering surface.
        mainHandler.removeCallbacks(prepared);
        if (isInPlayingState()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    /** What the start button does: start, pause or resume. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            callBack(mCurrentState == CURRENT_STATE_ERROR ? VideoAllCallBack::onClickStartError : VideoAllCallBack::onClickStartIcon);
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            callBack(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickStopFullscreen : VideoAllCallBack::onClickStop);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            callBack(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickResumeFullscreen : VideoAllCallBack::onClickResume);
        }
    }

    /** One VideoAllCallBack method, e.g. VideoAllCallBack::onPrepared. */
    private interface Event {
        void send(VideoAllCallBack callBack, String url, Object[] objects);
    }

    /** Tells the callback, if any, with the url, then the title and this player as objects. */
    private void callBack(Event event) {
        if (mVideoAllCallBack != null) {
            event.send(mVideoAllCallBack, mUrl, new Object[]{mTitle, this});
        }
    }

    // ---- rendering hooks (no renderer here, so nothing calls them) ----

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    // ---- seek bar (nothing to seek in) ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only the callback is sent; GSYVideoPlayer also seeks the video to the position chosen on the
     * bar.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        callBack(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickSeekbarFullscreen : VideoAllCallBack::onClickSeekbar);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoveHandled = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoveHandled && (mIfCurrentIsFullscreen || mIsTouchWiget)) {
                    float dx = Math.abs(event.getX() - mDownX);
                    float dy = Math.abs(event.getY() - mDownY);
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (dx > slop || dy > slop) {
                        mMoveHandled = true;
                        touchSurfaceMoveFullLogic(dx, dy);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Double tap: pause or resume. */
    public void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    /**
     * Decides what a swipe changes: a sideways swipe the position, an upright one the brightness on
     * the left half and the volume on the right half.
     */
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (mDownX < getWidth() / 2f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    // ---- full screen and small window ----

    protected int getFullId() {
        return FULL_ID;
    }

    protected int getSmallId() {
        return SMALL_ID;
    }

    /** Copies the playback settings of one player to another (used for the full-screen copy). */
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mLooping = from.mLooping;
        to.mPlayPosition = from.mPlayPosition;
        to.mPlayTag = from.mPlayTag;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** Shows a copy of this player over the whole activity; it takes over the playback. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, so no bars are hidden; GSYVideoPlayer uses
        // them to hide the action bar and status bar while in full screen.
        Activity activity = CommonUtil.scanForActivity(context);
        GSYBaseVideoPlayer full = addCopy(activity, getFullId(),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.mIfCurrentIsFullscreen = true;
        full.mOrientationUtils = new OrientationUtils(activity, full);
        callBack(VideoAllCallBack::onEnterFullscreen);
        return full;
    }

    /** Shows a copy of this player of the given size at the bottom end of the activity. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(getContext());
        GSYBaseVideoPlayer small = addCopy(activity, getSmallId(),
                new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        callBack(VideoAllCallBack::onEnterSmallWidget);
        return small;
    }

    private GSYBaseVideoPlayer addCopy(Activity activity, int id, LayoutParams params) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            try {
                copy = getClass().getConstructor(Context.class).newInstance(activity);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException("cannot copy " + getClass().getName(), e2);
            }
        }
        copy.setId(id);
        content.addView(copy, params);
        copy.mSourcePlayer = this;
        cloneParams(this, copy);
        copy.setStateAndUi(mCurrentState);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentPlayer() == this) {
            manager.setCurrentPlayer(copy);
        }
        return copy;
    }

    /** Leaves full screen: turns the screen back, then returns to the player in the page. */
    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    /**
     * On a full-screen or small-window copy: removes it and hands its state back to the player in
     * the page. On that player: does so for its full-screen copy, if one is shown.
     */
    protected void backToNormal() {
        GSYBaseVideoPlayer source = mSourcePlayer;
        if (source == null) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            View full = activity == null ? null : activity.findViewById(getFullId());
            if (full instanceof GSYBaseVideoPlayer && full != this) {
                ((GSYBaseVideoPlayer) full).backToNormal();
            }
            return;
        }
        mSourcePlayer = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        cloneParams(this, source);
        source.mIfCurrentIsFullscreen = false;
        source.setStateAndUi(mCurrentState);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentPlayer() == this) {
            manager.setCurrentPlayer(source);
        }
        callBack(getId() == getFullId() ? VideoAllCallBack::onQuitFullscreen : VideoAllCallBack::onQuitSmallWidget);
    }
}
