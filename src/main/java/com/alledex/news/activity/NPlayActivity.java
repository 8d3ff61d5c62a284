/*
 * Plays the video attached to a Hyphenate chat message that arrives in the Intent extra
 * "videoMessage". initView reads the message, sets the listeners and calls loadVideo, which shows
 * the thumbnail and either takes the local file path or downloads the attachment. Playback starts
 * from onStart, or from the download-success callback when the file was not yet local. The
 * videoPath field is the hand-off between these paths. onStop pauses the video, and when the
 * activity is finishing it stops playback and dismisses the loading dialog.
 */
package com.alledex.news.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.CLoadUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.news.R;
import com.alledex.news.databinding.ActivityNplayBinding;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;

import java.io.File;

/**
 * 自定义视频页面
 */
public class NPlayActivity extends CBaseActivity {
    public ActivityNplayBinding binding;
    /**
     * Stays null until a readable local file is known. playVideo does nothing while it is empty.
     */
    public String videoPath;
    /**
     * Null when the extra is missing or fails to load; then loadVideo does nothing and only the
     * back button works.
     */
    public EMMessage message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        CBarUtils.setDarkStatusBarView(this, binding.vPlayBar);
        // Must run before loadVideo, which reads message.
        loadMessageFromIntent(); //获取视频消息
        initListener();
        loadVideo();
    }

    /**
     * 加载视频
     */
    public final void loadVideo() {
        try {
            if (message != null) {
                final EMMessageBody body = message.getBody();
                // Bodies of any other type are ignored, so nothing is shown or played.
                if (body instanceof EMVideoMessageBody) {
                    EMVideoMessageBody body1 = (EMVideoMessageBody) body;
                    CGlideUtils.loadImage(this, body1.getLocalThumb(), binding.thumbImage);
                    String locPath = body1.getLocalUrl();
                    // canRead is false for a file that is missing or not yet downloaded, and that
                    // sends the flow to the download branch.
                    if (new File(MyUtils.nullToEmpty(locPath)).canRead()) {
                        // With the path set, the first onStart after onCreate starts playback.
                        videoPath = locPath;
                    } else {
                        // Cleared so that onStart cannot play anything until the download
                        // finishes.
                        videoPath = null;
                        CLoadUtils.getInstance().show(this);
                        // The status callback is registered before downloadAttachment, so
                        // completion is not missed.
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                try {
                                    // Nothing is posted once the activity is finishing, so no
                                    // dialog, toast or playback touches a closing screen.
                                    if (!NPlayActivity.this.isFinishing()) {
                                        // Posting through a view runs the UI work on the main
                                        // thread, whatever thread the SDK callback uses.
                                        NPlayActivity.this.binding.thumbImage.post(new Runnable() {
                                            public void run() {
                                                try {
                                                    CLoadUtils.getInstance().dismiss();
                                                    EMFileMessageBody body1 = (EMVideoMessageBody) message.getBody();
                                                    // The body is read again because its local URL is
                                                    // only usable after the download completes.
                                                    videoPath = body1.getLocalUrl();
                                                    playVideo();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(int i, String s) {
                                try {
                                    if (!NPlayActivity.this.isFinishing()) {
                                        NPlayActivity.this.binding.thumbImage.post(new Runnable() {
                                            public void run() {
                                                // On a failed download the loader is dismissed, a
                                                // network-error toast is shown, and the screen
                                                // closes.
                                                CLoadUtils.getInstance().dismiss();
                                                CToastUtils.showShortToast(NPlayActivity.this, getString(R.string.net_error));
                                                finish();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onProgress(int i, String s) {
                            }
                        });
                        // Starts the download. Its outcome arrives only through the status
                        // callback set above.
                        EMClient.getInstance().chatManager().downloadAttachment(message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playVideo() {
        try {
            // The isPlaying check keeps a repeated onStart from restarting a running video. The
            // empty-path check makes an early onStart a no-op and leaves starting to the download
            // callback.
            if (!this.binding.vvVideo.isPlaying()) {
                if (!StringUtils.isEmpty(this.videoPath)) {
                    binding.vvVideo.setVideoPath(this.videoPath);
                    binding.vvVideo.start();
                    // The thumbnail is hidden only once playback has been started.
                    binding.thumbImage.setVisibility(View.GONE);
                    binding.vvVideo.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        playVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // After this pause isPlaying is false, so the next onStart calls setVideoPath and
            // start again.
            if (binding.vvVideo.isPlaying()) {
                binding.vvVideo.pause();
            }
            // Cleanup runs only when leaving for good. The black background covers the last frame,
            // playback stops, and any loader still shown from a download is dismissed.
            if (isFinishing()) {
                if (!StringUtils.isEmpty(videoPath)) {
                    binding.vvVideo.setBackgroundColor(Color.BLACK);
                    binding.vvVideo.stopPlayback();
                }
                CLoadUtils.getInstance().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initListener() {
        binding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // On info code 3 the background is cleared to color 0 (transparent),
                            // uncovering the video surface. Returning true marks each info event
                            // as handled.
                            if (what == 3) {
                                binding.vvVideo.setBackgroundColor(0);
                            }
                            return true;
                        }
                    });
                    // Looping is set on every prepare, so the clip repeats until stopped.
                    mp.setLooping(true);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public final void loadMessageFromIntent() {
        try {
            if (getIntent() != null) {
                // A missing extra yields null. An exception here is caught, leaving message null.
                message = getIntent().getParcelableExtra("videoMessage");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
