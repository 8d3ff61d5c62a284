/*
 * Shows a popup that offers to unlock one paid video or photo, buys it over the network and
 * announces the result. The caller builds the dialog with its host activity and sets price,
 * lockId, lockFrom and lockVideo before showing it, because onCreate reads them. onCreate inflates
 * the layout, has ARouter fill the two jump providers, then builds the shared callback and binds
 * the views. A tap on the confirm text posts a purchase. The callback then either broadcasts the
 * unlock and closes the dialog, or routes a matching failure message to a home route and shows any
 * other failure as a toast.
 */
package com.alledex.small.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseDialog;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.small.R;
import com.alledex.small.databinding.DialogMUnlockVideoBinding;
import com.alledex.small.model.SUnLockEvent;

import java.util.HashMap;

/**
 * 解锁视频/图片弹窗
 */
public class SUnlockVideoDialog extends CBaseDialog {
    //home 界面跳转工具
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider homeJumpProvider;
    //我的 界面跳转工具
    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;
    /**
     * Used as the context for inflation, toasts and network posts, and passed to the home routes
     * on failure.
     */
    public FragmentActivity activity;//宿主界面

    //请求结果的回调
    public CNetCallBack callback;

    public SUnlockVideoDialog(@NonNull FragmentActivity context) {
        super(context);
        activity = context;
    }

    /*****************属性**********************/
    public String price;
    public String lockId;
    public String lockFrom;
    /**
     * Drives both the endpoint and the follow-up notices. "1" buys a photo and every other value,
     * null included, buys a video, but only exactly "0" also notifies the home module.
     */
    public String lockVideo;//0视频 1图片

    public void setLockVideo(String lockVideo) {
        this.lockVideo = lockVideo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public void setLockFrom(String lockFrom) {
        this.lockFrom = lockFrom;
    }

    /*****************初始化**********************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMUnlockVideoBinding binding = DialogMUnlockVideoBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // Injection runs here, before any tap can reach the callback, which dereferences
        // homeJumpProvider and mineJumpProvider.
        ARouter.getInstance().inject(this);
        bindViews(binding);
    }

    public final void bindViews(DialogMUnlockVideoBinding binding) {
        initCallback();//网络请求回调
        // Concatenating with an empty string means an unset price shows as the text "null" instead
        // of throwing.
        binding.tvUnlockInfo.setText("" + price);
        binding.tvUnlockOk.setText(getContext().getString(R.string.lijijiesuo_0cc58ebd7046e9f76b06e52cc456693b));
        // Each tap calls requestUnlock, which passes along the callback built by initCallback just
        // above.
        binding.tvUnlockOk.setOnClickListener(view -> {
            this.requestUnlock();//请求解锁
        });
        binding.ivUnlockClose.setOnClickListener(view -> {
            dismiss();
        });
    }
    public final void initCallback() {
        // One callback instance serves both purchase request codes; requestUnlock sets 160031 or
        // 160032, and the success branch treats the two alike.
        callback = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String message) {
                // Codes other than the two purchase codes fall through the switch and do nothing,
                // so the dialog stays open.
                switch (requestCode) {
                    case 160031:
                    case 160032:
                        //解锁成功
                        CToastUtils.showShortToast(activity, getContext().getString(R.string.jiesuochenggong_4cea67955004d453f4a10f39fcce73a1));

                        //解锁成功，发送事件
                        SUnLockEvent event = new SUnLockEvent();
                        // Readers match secretId against the item id and state against
                        // lockVideo ("0" video, "1" photo).
                        event.setSecretId(lockId);
                        event.setState(lockVideo);
                        CEventUtils.post(event);

                        //通知我的模块已解锁
                        CIPModel mineModel = new CIPModel();
                        mineModel.setLock_from(lockFrom);
                        mineModel.setLock_id(lockId);
                        mineModel.setLock_video(lockVideo);
                        // The mine route gets a null context and a model carrying the same three
                        // lock fields; it runs for photos and videos alike.
                        mineJumpProvider.jump(null, "/mine/e/unlock", mineModel);

                        //视频解锁时通知首页
                        if ("0".equals(lockVideo)) {
                            // Reached only when lockVideo is exactly "0". For example, lockVideo
                            // null bought a video through the else branch of requestUnlock, yet it
                            // skips this home notice.
                            CIPModel model = new CIPModel();
                            model.setLock_from(lockFrom);
                            model.setLock_id(lockId);
                            model.setLock_video(lockVideo);
                            homeJumpProvider.jump(null, "/home/e/unlock", model);
                        }

                        //关闭弹窗
                        dismiss();
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int status, String message) {
                //余额不足
                if(!StringUtils.isEmpty(message) && message.contains(getContext().getString(R.string.yuebuzu_b8d8765bc1e545318e74ba5e9c847872))){
                    // Reached only when the message is non-empty and contains the resource string.
                    // The stored first_recharge flag, false when absent, decides which of two home
                    // routes opens with the activity as context.
                    if(CMMKVUtils.getBoolean("first_recharge",false)){
                        homeJumpProvider.jump(activity, "/home/e/first_config", null);
                    }else {
                        homeJumpProvider.jump(activity, "/home/e/coin_recharge_dialog", null);//充值
                    }
                }else {
                    // Any other failure, including an empty or null message, just toasts the
                    // message and leaves the dialog open.
                    CToastUtils.showShortToast(activity, message);
                }
            }
        };
    }

    /**
     * 请求解锁
     */
    public final void requestUnlock() {
        // Base params come first, then exactly one id key is added: "id" for photos, "post_id" for
        // videos.
        HashMap<String, String> params = CNetUtils.getBaseParams(activity);
        if ("1".equals(lockVideo)) {
            params.put("id", lockId);//图片id
            // The request code handed back to the callback marks the purchase kind: 160032 for a
            // photo, 160031 for a video.
            CNetUtils.post(activity, 160032, "https://server.example/api/userphotos/buyPrivatePhoto", params, callback);
        } else {
            params.put("post_id", lockId);//视频id
            CNetUtils.post(activity, 160031, "https://server.example/api/userphotos/buyPrivateVideo", params, callback);
        }
    }
}
