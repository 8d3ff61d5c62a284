/*
 * Full-screen looping video player reached through the router path
 * "/small/activity/SVideoPlayActivity". onCreate binds the views, injects videoPath and shows a
 * loading overlay. The overlay is dismissed once the VideoView renders its first frame. onStart
 * starts playback and onStop pauses it. onDestroy stops the player and drops the view reference,
 * so the lifecycle methods that run later skip their work.
 */
package com.alledex.small.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.utils.CLoadUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/small/activity/SVideoPlayActivity")
public class SVideoPlayActivity extends CBaseActivity {

    @BindView(R2.id.vv_video)
    public VideoView vvVideo;

    @BindView(R2.id.iv_back)
    public ImageView ivBack;

    @Autowired
    public String videoPath;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_svideo_play);
        // The views are bound before initView(), because initListener() dereferences ivBack and
        // vvVideo straight away.
        ButterKnife.bind(this);
        // Injection fills videoPath from the Intent before onStart reads it.
        ARouter.getInstance().inject(this);
        initView();
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {

                            switch (what) {

                                // Only the first-frame event is handled here. It removes the
                                // loading overlay and clears the background that covered the video
                                // surface until now.
                                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始渲染

                                    CLoadUtils.getInstance().dismiss();
                                    vvVideo.setBackgroundColor(Color.TRANSPARENT);
                                    break;
                            }
                            // Returning true marks every info event as handled, including the ones
                            // the switch ignores.
                            return true;
                        }
                    });
                    // Each time the video reaches its end it restarts. The try block guards
                    // against an IllegalStateException if the player is in an invalid state when
                    // the listener calls it.
                    mp.setLooping(true);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black0)
                .init();
        initListener();
        // The overlay stays up until the first frame renders or the activity is destroyed.
        CLoadUtils.getInstance().show(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (vvVideo != null) {
            // A null or empty path never starts playback. After onStop pauses the video,
            // isPlaying() is false, so the path is set again and the video starts from the
            // beginning.
            if (!vvVideo.isPlaying() && !StringUtils.isEmpty(videoPath)) {
                vvVideo.setVideoPath(videoPath);
                vvVideo.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vvVideo != null) {
            if (vvVideo.isPlaying()) {
                vvVideo.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            CLoadUtils.getInstance().dismiss();
            // Setting the background to black and stopping playback happen before the field is set
            // to null. After that, the null checks in onStart and onStop skip their work.
            if (vvVideo != null) {
                vvVideo.setBackgroundColor(Color.BLACK);
                vvVideo.stopPlayback();
                vvVideo = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block makes sure super.onDestroy() runs even if the cleanup above
            // throws.
            super.onDestroy();
        }
    }
}
