/*
 * Lets a user pick a video of at most 30 seconds, preview it and submit it for certification,
 * after showing sample material fetched from the server. onCreate binds views with ButterKnife,
 * injects jumpProvider and runs initView, which creates the shared network callback, sets the
 * listeners and list adapter, then sends request 140060. Every request passes netCallBack and a
 * code, and onSuccess switches on that code: 140060 fills the text and sample list, 160005
 * receives the uploaded video and posts it as request 140061, and 140061 reads the review state.
 * The save button first picks a video, and once videoPath is set it uploads that video instead.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.adapter.SVideoAdapter;
import com.alledex.small.model.SAttestInfoModel;
import com.alledex.small.model.SAttestModel;
import com.alledex.small.model.SAttestResultModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.List;

@Route(path = "/small/activity/svideoactivity")
public class SVideoActivity extends CBaseActivity {

    /**
     * Injected by ARouter in onCreate and read only in the 140061 branch, to open the
     * "/mine/e/attest" screen.
     */
    @Autowired(name = "/mine/utils/mjumputils")
    CJumpIProvider jumpProvider;

    //沉浸栏
    @BindView(R2.id.v_bar)
    View vBar;

    //视频播放器
    @BindView(R2.id.cp_s_video)
    StandardGSYVideoPlayer cpSVideo;

    //标题
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    //返回
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    //重录
    @BindView(R2.id.tv_again)
    TextView tvAgain;

    //保存
    @BindView(R2.id.tv_save)
    TextView tvSave;

    //台词
    @BindView(R2.id.tv_words)
    TextView tvWords;

    //--------------------------列表------------------------------//
    //列表
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    //adapter
    private SVideoAdapter adapter;

    //视频本地地址
    private String videoPath;

    //网络回调
    private CNetCallBack netCallBack;

    //初始化
    private void initView() {
        //沉浸栏
        CBarUtils.setStatusBar(this, vBar);
        //网络回调
        initCallback();

        //点击
        initListener();

        //布局管理器
        setupRecyclerView();

        //获取视频认证信息
        loadAnchorVideoState();
    }

    //点击
    private void initListener() {
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //重录
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake picks a new video with the same 30-second check as the save path.
                CPhotoUtils.pickVideo(SVideoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result, or an item without a real path, leaves videoPath and
                        // the player unchanged.
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            if (localMedia != null && localMedia.getRealPath() != null) {
                                //视频不得超过30秒
                                if (localMedia.getDuration() > 1000 * 30) {
                                    CToastUtils.showShortToast(SVideoActivity.this, getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));
                                } else {
                                    videoPath = localMedia.getRealPath();
                                    // Unlike the save path, this only swaps the player's source;
                                    // the title, buttons and visibility keep the setup made on the
                                    // first pick.
                                    cpSVideo.setUp(videoPath, true, null, null, "");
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

        //保存
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null videoPath means a clip has already passed the duration check, so this
                // tap uploads it; otherwise the tap starts the first pick.
                if (videoPath != null) {
                    LogUtils.a("aaaaa---" + videoPath);
                    // Code 160005 tags the upload so that netCallBack's 160005 branch takes its
                    // result and sends the certification request.
                    CNetUtils.uploadVideo(SVideoActivity.this, 160005, videoPath, netCallBack);
                } else {
                    //视频
                    CPhotoUtils.pickVideo(SVideoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                LocalMedia localMedia = result.get(0);
                                if (localMedia != null && localMedia.getRealPath() != null) {
                                    //视频不得超过30秒
                                    if (localMedia.getDuration() > 1000 * 30) {
                                        CToastUtils.showShortToast(SVideoActivity.this, getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9));
                                    } else {
                                        videoPath = localMedia.getRealPath();
                                        cpSVideo.setUp(videoPath, true, null, null, "");

                                        //隐藏标题
                                        cpSVideo.getTitleTextView().setVisibility(View.GONE);
                                        //隐藏返回键
                                        cpSVideo.getBackButton().setVisibility(View.GONE);
                                        //全屏键监听
                                        cpSVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (cpSVideo.isInPlayingState()) {
                                                    GSYVideoManager.onPause();
                                                }

                                                CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                            }
                                        });

                                        //失去音频焦点时释放
                                        cpSVideo.setReleaseWhenLossAudio(true);
                                        // Turns off the player's touch gestures on this preview.
                                        cpSVideo.setIsTouchWiget(false);
                                        cpSVideo.setVisibility(View.VISIBLE);

                                        //重新选择
                                        tvAgain.setVisibility(View.VISIBLE);
                                        //设置完成
                                        tvSave.setText(getString(R.string.wancheng_769d88e425e03120b83ee4ed6b9d588e));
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
        });
    }

    //布局管理器
    private void setupRecyclerView() {
        // Runs before loadAnchorVideoState, so the adapter exists when the 140060 response calls
        // setList.
        rvList.setLayoutManager(new LinearLayoutManager(this));

        //adapter
        adapter = new SVideoAdapter(this);
        rvList.setAdapter(adapter);
    }

    //网络回调
    private void initCallback() {
        // Shared by all three requests. initView creates it before the listeners and the first
        // request, so none of them passes null.
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int signCode, String info) {
                switch (signCode) {
                    case 140060:
                        // A null model from unparseable info leaves the text and the list as they
                        // are.
                        SAttestModel model = CGsonUtils.fromJson(info, SAttestModel.class);
                        if (model != null) {
                            //台词
                            tvWords.setText(MyUtils.nullToEmpty(model.getNickname()));

                            //视频例子
                            SAttestInfoModel msgModel = model.getMsg();
                            if (msgModel != null) {
                                List<String> msgList = msgModel.getMag();
                                // A null list keeps the adapter's current items.
                                if (msgList != null) {
                                    adapter.setList(msgList);
                                }
                            }
                        }
                        break;
                    //上传单张视频
                    case 160005:
                        // info here is the upload result, sent on as the "video" parameter; a null
                        // info ends the chain with no message.
                        if (info != null) {
                            HashMap<String, String> params = CNetUtils.buildCommonParams(SVideoActivity.this);
                            params.put("video", info);
                            //用户标识
                            CUserModel model1 = CMMKVUtils.getUserModel();
                            if (model1 != null) {
                                // Without a stored user model, the request is sent without ct_id.
                                params.put("ct_id", model1.getCt_id());
                            }

                            //请求
                            CNetUtils.sendRequestWithParams(SVideoActivity.this, 140061, "https://backend.example/api/user/anchor_video_certification", params, netCallBack);
                        }
                        break;
                    //上传视频结果
                    case 140061:
                        SAttestResultModel resultModel = CGsonUtils.fromJson(info, SAttestResultModel.class);
                        if (resultModel != null) {
                            //审核通过
                            if ("1".equals(resultModel.getIs_video())) {
                                CIPModel ipModel = new CIPModel();
                                ipModel.setIs_video(resultModel.getIs_video());
                                ipModel.setVideo_id(resultModel.getVideo_id());
                                jumpProvider.jump(SVideoActivity.this, "/mine/e/attest", ipModel);
                                CToastUtils.showShortToast(SVideoActivity.this, getString(R.string.shenhetongguo_871a30c0993c4e2a71557fe7f38807c0));
                                finish();
                            } else if ("2".equals(resultModel.getIs_video())) {
                                //审核中
                                CIPModel ipModel = new CIPModel();
                                ipModel.setIs_video(resultModel.getIs_video());
                                ipModel.setVideo_id(resultModel.getVideo_id());
                                jumpProvider.jump(SVideoActivity.this, "/mine/e/attest", ipModel);
                                CToastUtils.showShortToast(SVideoActivity.this, getString(R.string.zhengzaishenhezhong_c09f5add73161a84ac91320d1cf1f057));
                                finish();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int signCode, int errorCode, String errorMsg) {
                // Used for every request code: signCode and errorCode are ignored and the server's
                // message is shown as is.
                CToastUtils.showShortToast(SVideoActivity.this, errorMsg);
            }
        };
    }

    //获取视频相关信息
    private void loadAnchorVideoState() {
        // Sent once from initView; its result arrives as code 140060.
        CNetUtils.sendDefaultRequest(this, 140060, "https://backend.example/api/user/getAnchorIsVideo", netCallBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_video);
        // Binds the views before initView touches them.
        ButterKnife.bind(this);
        // Runs before initView, so jumpProvider is set before any 140061 response can arrive.
        ARouter.getInstance().inject(this);
        //初始化
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases all GSY players when the screen closes; errors are logged and ignored.
            GSYVideoManager.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Resumes the preview on return after onStop paused it.
            GSYVideoManager.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            GSYVideoManager.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
