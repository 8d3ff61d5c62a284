/*
 * Lets the user view, pick and submit a short call video, and tracks its review state through the
 * save button. When the view is created, the views are bound, one shared network callback is
 * built, the click handlers are set and the current server video is requested under code 160015.
 * Picking a local clip stores its path in videoPath. Tapping save then uploads the clip (160016)
 * and submits the returned value (160017). The selected state of tvSave works as a lock: while it
 * is set, save taps do nothing, and server statuses "1" and "2" keep it set.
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
 * 通话小视频拍摄编辑界面
 */
public class MCallFragment extends CBaseFragment {
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R2.id.cp_s_call)
    public StandardGSYVideoPlayer cpSVideo;
    @BindView(R2.id.tv_call_no)
    public TextView tvNo;
    @BindView(R2.id.tv_call_again)
    public TextView tvAgain;
    @BindView(R2.id.tv_call_save)
    public TextView tvSave;

    /**
     * 回调
     */
    public CNetCallBack callback;

    /**
     * 视频路径
     */
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_m_call, container, false);
        // Binding must come before initViews, which sets listeners on these views and reads them.
        ButterKnife.bind(this, view);

        initViews(view);

        return view;
    }

    /**********************************************************************************************/

    public final void initViews(View view) {
        // The callback must exist before loadTelVideo runs, because the post receives the field's
        // value at call time.
        createCallback();//创建回调
        bindClickListeners();//点击事件绑定

        loadTelVideo();//获取通话视频
    }

    public final void loadTelVideo() {
        // ct_id is added only when a stored user exists; with no user, the request carries only
        // the base params.
        HashMap<String, String> params = CNetUtils.getBaseParams(getActivity());//基础参数
        CUserModel userModel = CMMKVUtils.getUser();
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());//用户编号
        }

        CNetUtils.post(getActivity(), 160015, "https://server.example/api/user/getTelVideo", params, callback);
    }

    public final void createCallback() {
        callback = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String json) {
                switch (requestCode) {
                    case 160015://通话视频获取
                        // A reply that parses to null gets the same layout as one without a video:
                        // the tvNo placeholder is shown and save is offered unlocked.
                        SPhotoVideoModel videoModel = CGsonUtils.fromJson(json, SPhotoVideoModel.class);
                        if (videoModel != null) {
                            if (!StringUtils.isEmpty(videoModel.getVideo_url())) {
                                // The player is set up with the server URL, but videoPath stays
                                // unset. A later save tap therefore opens the picker instead of
                                // uploading this video again.
                                cpSVideo.setUp(videoModel.getVideo_url(), true, null, null, "");
                                //隐藏title
                                cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                //隐藏返回键
                                cpSVideo.getBackButton().setVisibility(View.GONE);
                                //设置全屏按键功能
                                cpSVideo.getFullscreenButton().setOnClickListener(v -> {
                                    // The lambda captures this reply's model, so fullscreen always
                                    // opens the URL loaded here, pausing playback first if it is
                                    // running.
                                    if (cpSVideo.isInPlayingState()) {
                                        GSYVideoManager.onPause();
                                    }
                                    // 打开视频播放界面
                                    CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoModel.getVideo_url());
                                });
                                //是否可以滑动调整
                                cpSVideo.setReleaseWhenLossAudio(true);
                                cpSVideo.setIsTouchWiget(false);

                                cpSVideo.setVisibility(View.VISIBLE);
                                tvNo.setVisibility(View.GONE);

                                videoModel.getVideo_info();

                                // The status picks the save label. "1" shows the pending text and
                                // locks save; "2" also shows tvAgain and locks save; any other
                                // value offers upload with save unlocked. For example, status "2"
                                // leaves save selected, so tapping it does nothing until tvAgain
                                // picks a new clip and unlocks it.
                                if ("1".equals(videoModel.getStatus())) {
                                    tvAgain.setVisibility(View.GONE);

                                    tvSave.setText(getContext().getString(R.string.daishenhe_5cb424765cb101866f47ca115605ce3b));
                                    tvSave.setSelected(true);
                                } else if ("2".equals(videoModel.getStatus())) {//已审核
                                    tvAgain.setVisibility(View.VISIBLE);

                                    tvSave.setText(getContext().getString(R.string.shenhetongguo_871a30c0993c4e2a71557fe7f38807c0));
                                    tvSave.setSelected(true);
                                } else {
                                    tvAgain.setVisibility(View.GONE);

                                    tvSave.setText(getContext().getString(R.string.dianjishangchuan_2c808b021ecc8be9ba1c940acb3dea85));
                                    tvSave.setSelected(false);
                                }
                            } else {
                                // A model with an empty URL gets the same no-video layout as a
                                // null model.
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

                    case 160016://视频文件上传完成
                        // The upload result string is forwarded unchanged as the "video" param of
                        // the submit request; a null result only unlocks save so the user can
                        // retry.
                        if (json != null) {
                            HashMap<String, String> params = CNetUtils.getBaseParams(getActivity());
                            params.put("video", json);//视频
                            CUserModel userModel = CMMKVUtils.getUser();
                            if (userModel != null) {
                                params.put("ct_id", userModel.getCt_id());//用户编号
                            }

                            // The submit reuses the same callback, so its reply comes back under
                            // 160017.
                            CNetUtils.post(getActivity(), 160017, "https://server.example/api/user/telVideoUpload", params, callback);
                        } else {
                            tvSave.setSelected(false);
                        }

                        break;

                    case 160017://通话视频提交
                        // Save is unlocked first and locked again only for status "1" or "2". An
                        // unparsable reply or any other status leaves save free for another try,
                        // with its label unchanged.
                        tvSave.setSelected(false);
                        SPhotoVideoModel videoModel2 = CGsonUtils.fromJson(json, SPhotoVideoModel.class);
                        if (videoModel2 != null) {
                            if ("1".equals(videoModel2.getStatus())) {
                                tvAgain.setVisibility(View.GONE);

                                tvSave.setText(getContext().getString(R.string.daishenhe_5cb424765cb101866f47ca115605ce3b));
                                tvSave.setSelected(true);
                            } else if ("2".equals(videoModel2.getStatus())) {//已审核
                                tvAgain.setVisibility(View.VISIBLE);

                                tvSave.setText(getContext().getString(R.string.shenhetongguo_871a30c0993c4e2a71557fe7f38807c0));
                                tvSave.setSelected(true);
                            }
                        }

                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int status, String message) {
                // Every failure shows a toast. A failed upload or submit also unlocks tvSave, so the
                // user can tap it again.
                if (requestCode == 160016 || requestCode == 160017) {
                    tvSave.setSelected(false);
                }
                CToastUtils.showShortToast(getActivity(), message);//toast显示
            }
        };
    }

    /**********************************************************************************************/
    public final void bindClickListeners() {
        // tvNo, tvAgain and tvSave (when no clip is stored) run the same picker flow. Only the
        // first picked item is used, and it must have a real path or it is silently ignored.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CPhotoUtils.pickVideo(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            if (localMedia != null) {
                                if (localMedia.getRealPath() != null) {
                                    // The limit is strict: a duration of exactly 30000 is
                                    // accepted, while 30001 is refused with a toast and changes
                                    // nothing.
                                    if (localMedia.getDuration() > 30000) {//时长判断
                                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));
                                    } else {
                                        // Storing the path is what makes the next save tap upload
                                        // the clip instead of opening the picker.
                                        videoPath = localMedia.getRealPath();

                                        cpSVideo.setUp(videoPath, true, null, null, "");
                                        //隐藏title
                                        cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                        //隐藏返回键
                                        cpSVideo.getBackButton().setVisibility(View.GONE);
                                        //设置全屏按键功能
                                        cpSVideo.getFullscreenButton().setOnClickListener(v -> {
                                            // The lambda reads the videoPath field at tap time, so
                                            // after a later pick, fullscreen opens the newest
                                            // clip.
                                            if (cpSVideo.isInPlayingState()) {
                                                GSYVideoManager.onPause();
                                            }
                                            // 打开视频播放界面
                                            CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                        });
                                        //是否可以滑动调整
                                        cpSVideo.setReleaseWhenLossAudio(true);
                                        cpSVideo.setIsTouchWiget(false);

                                        tvNo.setVisibility(View.GONE);
                                        cpSVideo.setVisibility(View.VISIBLE);

                                        tvAgain.setVisibility(View.VISIBLE);

                                        tvSave.setText(getContext().getString(R.string.wancheng_769d88e425e03120b83ee4ed6b9d588e));
                                        // Save is relabelled and unlocked so that one tap uploads
                                        // this clip.
                                        tvSave.setSelected(false);
                                    }
                                }

                            }
                        }
                    }

                    // Cancelling the picker keeps the current video, path and button states.
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        // Same handling as tvNo. Because a pick resets save to unlocked, this is how a clip is
        // replaced after status "1" or "2" locked save.
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CPhotoUtils.pickVideo(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            if (localMedia != null) {
                                if (localMedia.getRealPath() != null) {
                                    if (localMedia.getDuration() > 30000) {//时长判断
                                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));
                                    } else {
                                        videoPath = localMedia.getRealPath();

                                        cpSVideo.setUp(videoPath, true, null, null, "");
                                        //隐藏title
                                        cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                        //隐藏返回键
                                        cpSVideo.getBackButton().setVisibility(View.GONE);
                                        //设置全屏按键功能
                                        cpSVideo.getFullscreenButton().setOnClickListener(v -> {
                                            if (cpSVideo.isInPlayingState()) {
                                                GSYVideoManager.onPause();
                                            }
                                            // 打开视频播放界面
                                            CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                        });
                                        //是否可以滑动调整
                                        cpSVideo.setReleaseWhenLossAudio(true);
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

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected save is ignored. This drops repeat taps while an upload runs and
                // after the server reports status "1" or "2".
                if (!tvSave.isSelected()) {
                    if (videoPath != null) {
                        LogUtils.a("aaaa--" + videoPath);
                        // The lock is set before the upload. It is released on a null upload
                        // result, on any 160016 or 160017 failure, or on a submit reply whose
                        // status is neither "1" nor "2".
                        tvSave.setSelected(true);
                        // Uploads the local file. The result comes back under 160016, and that
                        // branch then sends the submit.
                        CNetUtils.uploadFile(getActivity(), 160016, videoPath, callback);
                    } else {
                        // With no stored clip, save falls back to the picker and does not upload;
                        // a second tap is needed after picking.
                        CPhotoUtils.pickVideo(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    LocalMedia localMedia = result.get(0);
                                    if (localMedia != null) {
                                        if (localMedia.getRealPath() != null) {
                                            // Same strict 30000 limit as the tvNo and tvAgain
                                            // pickers.
                                            if (localMedia.getDuration() > 30000) {//时长判断
                                                CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));
                                            } else {
                                                videoPath = localMedia.getRealPath();

                                                cpSVideo.setUp(videoPath, true, null, null, "");
                                                //隐藏title
                                                cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                                //隐藏返回键
                                                cpSVideo.getBackButton().setVisibility(View.GONE);
                                                //设置全屏按键功能
                                                cpSVideo.getFullscreenButton().setOnClickListener(v -> {
                                                    if (cpSVideo.isInPlayingState()) {
                                                        GSYVideoManager.onPause();
                                                    }
                                                    // 打开视频播放界面
                                                    CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath",videoPath);
                                                });
                                                //是否可以滑动调整
                                                cpSVideo.setReleaseWhenLossAudio(true);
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
