/*
 * Shows the user's own video and drives picking, previewing and submitting a replacement. On
 * creation the views are bound, one shared callback is built, tap handlers are attached and the
 * current video is requested. Each reply comes back to that callback tagged with its request type
 * (140068, 140069 or 160006). The callback then switches the player, the tvNo prompt, tvAgain and
 * tvSave between states. A clip picked from tvNo, tvAgain or an empty tvSave is stored in
 * videoPath and previewed locally. Tapping tvSave then uploads the file, sends the returned body
 * as the video parameter of a second request and shows the status that comes back, with tvSave's
 * selected flag acting as a lock against repeat taps.
 */
package com.alledex.small.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.model.SPhotoVideoModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.List;

/**
 * The bound fields are filled by ButterKnife in onCreateView, so the views are still null during
 * onCreate and must not be touched there.
 */
public class MVideoFragment extends CBaseFragment {

    @BindView(R2.id.cp_s_video)
    public StandardGSYVideoPlayer cpSVideo;
    @BindView(R2.id.tv_no)
    public TextView tvNo;
    @BindView(R2.id.tv_again)
    public TextView tvAgain;
    @BindView(R2.id.tv_save)
    public TextView tvSave;

    /**
     * Local path of the last clip that passed the duration check. It stays null until then, and
     * while it is null a tvSave tap opens the picker instead of uploading. The local fullscreen
     * handlers read it at click time, so a later pick changes what they pass on.
     */
    private String videoPath;
    /**
     * Single callback shared by every request here, including the request chained from inside it.
     * It is assigned in initCallBack and must exist before loadVideo passes it along.
     */
    private CNetCallBack netCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

    }

    /**
     * The layout is inflated without attaching it, then bound before init, because init and every
     * handler it installs use the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 加载 fragment 布局
        final View view = inflater.inflate(R.layout.fragment_m_video, container, false);
        // 绑定控件
        ButterKnife.bind(this, view);
        // 初始化视图
        init(view);
        return view;
    }


    /**
     * 初始化
     *
     * @param view 该 fragment 的布局
     */
    public final void init(View view) {

        // Order matters: the callback is built first so loadVideo hands over a ready callback
        // rather than the unset field, and listeners are attached before any reply changes the
        // views.
        initCallBack();
        bindListeners();
        loadVideo();
    }

    /**
     * 请求视频信息
     */
    public final void loadVideo() {

        // Starts from the common parameters and adds ct_id only when a stored user exists; without
        // one the request goes out with the common parameters alone. The reply arrives in
        // netCallBack tagged 140068.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());

        CUserModel model = CMMKVUtils.getUserModel();

        if (model != null) {
            params.put("ct_id", model.getCt_id());
        }

        CNetUtils.sendRequestWithParams(getActivity(), 140068, "https://api.videoapp.example/api/user/getVideo", params, netCallBack);
    }

    /**
     * 网络请求的回调
     */
    public final void initCallBack() {

        // One switch on url_type routes the three replies; any other type is ignored on success.
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int url_type, String response_body) {

                switch (url_type) {

                    case 140068:

                        // A null parse result and an empty video_url fall back to the same layout:
                        // player hidden, tvNo shown, tvAgain hidden and tvSave unlocked with the
                        // dianjishangchuan text.
                        SPhotoVideoModel model = CGsonUtils.fromJson(response_body, SPhotoVideoModel.class);

                        if (model != null) {

                            if (!StringUtils.isEmpty(model.getVideo_url())) {

                                // The server copy goes into the player. Its fullscreen button
                                // pauses inline playback if it is playing and navigates to the
                                // SVideoPlayActivity route with the video_url captured from this
                                // model, not videoPath.
                                cpSVideo.setUp(model.getVideo_url(), true, null, null, "");
                                //隐藏标题
                                cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                //设置返回键
                                cpSVideo.getBackButton().setVisibility(View.GONE);
                                //设置全屏按键功能
                                cpSVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (cpSVideo.isInPlayingState()) {
                                            GSYVideoManager.onPause();
                                        }

                                        CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", model.getVideo_url());

                                    }
                                });

                                // These player settings match the three local-preview paths in
                                // bindListeners.
                                cpSVideo.setReleaseWhenLossAudio(true);
                                //是否可以滑动调整
                                cpSVideo.setIsTouchWiget(false);

                                cpSVideo.setVisibility(View.VISIBLE);

                                tvNo.setVisibility(View.GONE);

                                model.getVideo_info();

                                // Status decides tvSave. "1" and "2" each show their own text and
                                // set tvSave selected, which makes its tap do nothing, and "2"
                                // also shows tvAgain for picking a new clip. Any other value, null
                                // included, leaves tvSave unselected with the dianjishangchuan
                                // text, because equals is called on the literal.
                                String status = model.getStatus();

                                if ("1".equals(status)) {
                                    tvAgain.setVisibility(View.GONE);
                                    tvSave.setText(getContext().getString(R.string.daishenhe_5cb424765cb101866f47ca115605ce3b));
                                    tvSave.setSelected(true);
                                } else if ("2".equals(status)) {
                                    tvAgain.setVisibility(View.VISIBLE);
                                    tvSave.setText(getContext().getString(R.string.shenhetongguo_871a30c0993c4e2a71557fe7f38807c0));
                                    tvSave.setSelected(true);
                                } else {
                                    // videoPath is still null at this point, so a tvSave tap here
                                    // opens the picker rather than resubmitting the server video.
                                    tvAgain.setVisibility(View.GONE);
                                    tvSave.setText(getContext().getString(R.string.dianjishangchuan_2c808b021ecc8be9ba1c940acb3dea85));
                                    tvSave.setSelected(false);
                                }


                            } else {
                                cpSVideo.setVisibility(View.GONE);

                                tvNo.setVisibility(View.VISIBLE);

                                tvAgain.setVisibility(View.GONE);

                                tvSave.setText(getContext().getString(R.string.dianjishangchuan_2c808b021ecc8be9ba1c940acb3dea85));

                                tvSave.setSelected(false);
                            }

                        } else {
                            cpSVideo.setVisibility(View.GONE);

                            tvNo.setVisibility(View.VISIBLE);

                            tvAgain.setVisibility(View.GONE);

                            tvSave.setText(getContext().getString(R.string.dianjishangchuan_2c808b021ecc8be9ba1c940acb3dea85));

                            tvSave.setSelected(false);
                        }

                        break;
                    case 140069:

                        // The lock set by tvSave's handler is released first. Statuses "1" and "2"
                        // lock it again with their texts, while any other status or a null parse
                        // leaves it unlocked with its current text so the upload can be tried
                        // again.
                        tvSave.setSelected(false);
                        SPhotoVideoModel model1 = CGsonUtils.fromJson(response_body, SPhotoVideoModel.class);

                        if (model1 != null) {

                            String status = model1.getStatus();

                            if ("1".equals(status)) {
                                tvAgain.setVisibility(View.GONE);
                                tvSave.setText(getContext().getString(R.string.daishenhe_5cb424765cb101866f47ca115605ce3b));
                                tvSave.setSelected(true);
                            } else if ("2".equals(status)) {
                                tvAgain.setVisibility(View.VISIBLE);
                                tvSave.setText(getContext().getString(R.string.shenhetongguo_871a30c0993c4e2a71557fe7f38807c0));
                                tvSave.setSelected(true);
                            }

                        }
                        break;
                    case 160006:

                        // The body of the 160006 reply, which follows CNetUtils.uploadVideo, is
                        // forwarded unchanged as the video parameter of a 140069 request, again
                        // with ct_id only when a user is stored. A null body only unlocks tvSave,
                        // with no toast.
                        if (response_body != null) {
                            HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
                            params.put("video", response_body);

                            CUserModel model2 = CMMKVUtils.getUserModel();

                            if (model2 != null) {
                                params.put("ct_id", model2.getCt_id());
                            }

                            // Reusing netCallBack chains the steps: this reply re-enters the same
                            // switch as case 140069, and tvSave stays locked until then.
                            CNetUtils.sendRequestWithParams(getActivity(), 140069, "https://api.videoapp.example/api/user/upload_video", params, netCallBack);
                        } else {
                            tvSave.setSelected(false);
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int url_type, int api_code, String error_msg) {
                // Every request type lands here on failure. A failed upload or submit unlocks
                // tvSave, so it can be tapped again.
                if (url_type == 160006 || url_type == 140069) {
                    tvSave.setSelected(false);
                }
                // The initial 140068 load also ends here on failure and changes no views, only
                // showing the toast.
                CToastUtils.showShortToast(getActivity(), error_msg);
            }
        };
    }

    /**
     * 视图的监听
     */
    public final void bindListeners() {

        // tvNo, tvAgain and an empty tvSave run the same picker flow. Only the first result is
        // used, and it is ignored when it is null or has no real path. Cancelling does nothing.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CPhotoUtils.pickVideo(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {

                            if (result.size() > 0) {

                                LocalMedia picMedia = result.get(0);

                                if (picMedia != null) {
                                    if (picMedia.getRealPath() != null) {

                                        long duration = picMedia.getDuration();

                                        // Clips whose reported duration exceeds 30000 are rejected
                                        // with a toast and leave videoPath and the views
                                        // unchanged; exactly 30000 is accepted.
                                        if (duration > 30000) {
                                            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));

                                        } else {
                                            // Accepting a clip replaces videoPath, previews the
                                            // local file, shows tvAgain for another pick and
                                            // unlocks tvSave with the wancheng text, so the next
                                            // tvSave tap uploads this path.
                                            videoPath = picMedia.getRealPath();
                                            cpSVideo.setUp(videoPath, true, null, null, "");
                                            //隐藏标题
                                            cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                            //设置返回键
                                            cpSVideo.getBackButton().setVisibility(View.GONE);
                                            //设置全屏按键功能
                                            cpSVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    if (cpSVideo.isInPlayingState()) {
                                                        GSYVideoManager.onPause();
                                                    }

                                                    // videoPath is read when fullscreen is tapped, so
                                                    // the route receives whichever clip was picked last.
                                                    CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                                }
                                            });

                                            cpSVideo.setReleaseWhenLossAudio(true);
                                            //是否可以滑动调整
                                            cpSVideo.setIsTouchWiget(false);

                                            tvNo.setVisibility(View.GONE);

                                            cpSVideo.setVisibility(View.VISIBLE);

                                            tvAgain.setVisibility(View.VISIBLE);

                                            tvSave.setText(getContext().getString(R.string.wancheng_769d88e425e03120b83ee4ed6b9d588e));

                                            tvSave.setSelected(false);

                                        }


                                    }
                                }
                            }


                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

            }
        });


        // tvAgain repeats the tvNo flow. A new pick therefore overwrites videoPath and clears a
        // locked status on tvSave, for example the one shown after status "2".
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CPhotoUtils.pickVideo(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {

                            if (result.size() > 0) {

                                LocalMedia picMedia = result.get(0);

                                if (picMedia != null) {
                                    if (picMedia.getRealPath() != null) {

                                        long duration = picMedia.getDuration();

                                        if (duration > 30000) {
                                            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));

                                        } else {

                                            videoPath = picMedia.getRealPath();

                                            cpSVideo.setUp(videoPath, true, null, null, "");
                                            //隐藏标题
                                            cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                            //设置返回键
                                            cpSVideo.getBackButton().setVisibility(View.GONE);
                                            //设置全屏按键功能
                                            cpSVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    if (cpSVideo.isInPlayingState()) {
                                                        GSYVideoManager.onPause();
                                                    }

                                                    CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                                }
                                            });

                                            cpSVideo.setReleaseWhenLossAudio(true);
                                            //是否可以滑动调整
                                            cpSVideo.setIsTouchWiget(false);

                                            tvNo.setVisibility(View.GONE);

                                            cpSVideo.setVisibility(View.VISIBLE);

                                            tvAgain.setVisibility(View.VISIBLE);

                                            tvSave.setText(getContext().getString(R.string.wancheng_769d88e425e03120b83ee4ed6b9d588e));

                                            tvSave.setSelected(false);

                                        }


                                    }
                                }
                            }


                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

        // tvSave acts on its selected flag: while it is selected, during an upload or with status
        // "1" or "2" shown, a tap is ignored.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!tvSave.isSelected()) {

                    // With a picked clip, tvSave is locked before the upload starts so repeat taps
                    // cannot send it twice. It is unlocked again by the null-body 160006 case, by
                    // case 140069 or by onFailure.
                    if (videoPath != null) {

                        LogUtils.a("aaaa--" + videoPath);
                        tvSave.setSelected(true);

                        CNetUtils.uploadVideo(getActivity(), 160006, videoPath, netCallBack);


                    } else {

                        // With nothing picked yet, tvSave only opens the picker; a successful pick
                        // previews the clip, and a second tap is needed to upload it.
                        CPhotoUtils.pickVideo(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null) {

                                    if (result.size() > 0) {

                                        LocalMedia picMedia = result.get(0);

                                        if (picMedia != null) {
                                            if (picMedia.getRealPath() != null) {

                                                long duration = picMedia.getDuration();

                                                if (duration > 30000) {
                                                    CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));

                                                } else {

                                                    videoPath = picMedia.getRealPath();

                                                    cpSVideo.setUp(videoPath, true, null, null, "");
                                                    //隐藏标题
                                                    cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                                    //设置返回键
                                                    cpSVideo.getBackButton().setVisibility(View.GONE);
                                                    //设置全屏按键功能
                                                    cpSVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            if (cpSVideo.isInPlayingState()) {
                                                                GSYVideoManager.onPause();
                                                            }


                                                            CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                                        }
                                                    });

                                                    cpSVideo.setReleaseWhenLossAudio(true);
                                                    //是否可以滑动调整
                                                    cpSVideo.setIsTouchWiget(false);

                                                    tvNo.setVisibility(View.GONE);

                                                    cpSVideo.setVisibility(View.VISIBLE);

                                                    tvAgain.setVisibility(View.VISIBLE);

                                                    tvSave.setText(getContext().getString(R.string.wancheng_769d88e425e03120b83ee4ed6b9d588e));

                                                    // Leaving tvSave unselected here lets the following
                                                    // tap take the upload branch above.
                                                    tvSave.setSelected(false);

                                                }


                                            }
                                        }
                                    }


                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                    }

                }

            }
        });

    }


}
