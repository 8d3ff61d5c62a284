/*
 * Lazily created singleton that sends three server requests and routes every reply by request code
 * through one shared CNetCallBack. The requests ask how many coins a call needs, which ad-based
 * tasks are open, and whether a post is locked. Each request method binds the activity, stores the
 * caller's callback and mode flags in instance fields, then sends. The reply handler reads those
 * fields, so a newer request replaces the callback and taskType of one still pending. bindActivity
 * clears the activity and all callbacks when the bound activity is destroyed.
 */
package com.alledex.common.utils.adutils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.model.CUserAdRequestCountModel;
import com.alledex.common.model.CUserNeedDiamondModel;
import com.alledex.common.port.CAdRequestCountCallBack;
import com.alledex.common.port.CAdRequestRewardCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNeedDiamondCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;

import java.util.HashMap;

public class CAdRequestNetUtils {

    /**
     * Set by the ARouter injection in the constructor; it is used only to open a recharge screen
     * when the balance is short.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;

    public FragmentActivity activity;
    public CNetCallBack netCallBack;
    /**
     * Chooses which availability flag the 2223 reply is checked against; set only by
     * requestAdRequestCount.
     */
    public String taskType;
    /**
     * Chooses the threshold in handleDiamondResponse: true compares against need_diamond_num,
     * false against voice_need_diamond_num.
     */
    public boolean isVoice;
    public CAdRequestCountCallBack adRequestCountCallBack;
    public CAdRequestRewardCallBack adRequestRewardCallBack;
    public CNeedDiamondCallBack needDiamondCallBack;

    public static CAdRequestNetUtils instance;

    public static CAdRequestNetUtils getInstance() {
        if (instance == null) {
            instance = new CAdRequestNetUtils();
        }
        return instance;
    }

    /**
     * Injection must run before any reply can arrive, so that jumpProvider is non-null when
     * handleDiamondResponse opens a recharge screen.
     */
    public CAdRequestNetUtils() {
        ARouter.getInstance().inject(this);
        initCallBack();
    }

    public final void initCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String response) {
                // The codes match those passed to sendRequestWithParams: 2222 for the needed
                // amount, 2223 for task status, 2225 for the lock check. 2224 is handled like
                // 2225, though no method here sends it.
                switch (requestCode) {
                    //需要的钻石
                    case 2222:
                        handleDiamondResponse(response);
                        break;
                    //获取用户可以看的广告
                    case 2223:
                        // Both ad unit ids are saved whenever parsing succeeds, even when no
                        // availability callback is waiting.
                        CUserAdRequestCountModel model = CGsonUtils.fromJson(response, CUserAdRequestCountModel.class);
                        if (model != null) {
                            CMMKVUtils.put("ad_unit_id", model.getAd_id());
                            CMMKVUtils.put("applovin_unit_id", model.getApplovin_id());
                            if (adRequestCountCallBack != null) {
                                boolean isCheck;
                                // A null taskType would make this switch throw, so callers of
                                // requestAdRequestCount must pass one. An unknown value calls
                                // neither onAvailable nor onUnavailable.
                                switch (taskType) {
                                    //语音电话
                                    case "tel":
                                        isCheck = model.isTel_video_check();
                                        if (!isCheck) {
                                            adRequestCountCallBack.onUnavailable();
                                        } else {
                                            adRequestCountCallBack.onAvailable();
                                        }
                                        break;
                                    //发送消息
                                    case "im":
                                        isCheck = model.isIm_check();
                                        if (!isCheck) {
                                            adRequestCountCallBack.onUnavailable();
                                        } else {
                                            adRequestCountCallBack.onAvailable();
                                        }
                                        break;
                                    //看视频
                                    case "look_video":
                                        isCheck = model.isLook_video_check();
                                        if (!isCheck) {
                                            adRequestCountCallBack.onUnavailable();
                                        } else {
                                            adRequestCountCallBack.onAvailable();
                                        }
                                        break;
                                    //送礼物
                                    case "gift":
                                        isCheck = model.isGift_check();
                                        if (!isCheck) {
                                            adRequestCountCallBack.onUnavailable();
                                        } else {
                                            adRequestCountCallBack.onAvailable();
                                        }
                                        break;
                                    //首页
                                    case "home":
                                        isCheck = model.isHome_check();
                                        if (!isCheck) {
                                            adRequestCountCallBack.onUnavailable();
                                        } else {
                                            adRequestCountCallBack.onAvailable();
                                        }
                                        break;
                                    //金币不足(和语音返回数据一样）
                                    case "coin":
                                        // Reading isTel_video_check means "coin" and "tel" always
                                        // give the same answer for a given reply.
                                        isCheck = model.isTel_video_check();
                                        if (!isCheck) {
                                            adRequestCountCallBack.onUnavailable();
                                        } else {
                                            adRequestCountCallBack.onAvailable();
                                        }
                                        break;
                                    //专属通话
                                    case "zb_tel":
                                        // Unlike "tel", this case uses its own flag, so the two
                                        // kinds of call can differ in availability.
                                        isCheck = model.isZb_video_check();
                                        if (!isCheck) {
                                            adRequestCountCallBack.onUnavailable();
                                        } else {
                                            adRequestCountCallBack.onAvailable();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    case 2224:
                        CUserAdRequestCountModel countModel = CGsonUtils.fromJson(response, CUserAdRequestCountModel.class);
                        // A reply that fails to parse, or arrives with no registered callback, is
                        // dropped without notice.
                        if (adRequestRewardCallBack != null && countModel != null) {
                            adRequestRewardCallBack.onResult(countModel);
                        }
                        break;
                    case 2225:
                        CUserAdRequestCountModel countModel2 = CGsonUtils.fromJson(response, CUserAdRequestCountModel.class);
                        if (adRequestRewardCallBack != null && countModel2 != null) {
                            adRequestRewardCallBack.onResult(countModel2);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String message) {
                // Failures for every request code only show the server message as a short toast.
                // No stored callback is invoked, so callers get no failure signal.
                CToastUtils.showShortToast(activity, message);
            }
        };
    }


    //处理是否需要的逻辑
    public final void handleDiamondResponse(String response) {
        // If parsing yields null, nothing happens: no callback and no jump.
        CUserNeedDiamondModel model = CGsonUtils.fromJson(response, CUserNeedDiamondModel.class);
        if (model != null) {
            if (isVoice) {
                // Equal amounts count as enough: 100 coins against a need of 100 calls onResult.
                if (model.getCoin_num() >= model.getNeed_diamond_num()) {
                    if (needDiamondCallBack != null) {
                        needDiamondCallBack.onResult(isVoice);
                    }
                } else {
                    // The stored first_recharge flag picks the recharge route; when it is absent
                    // it defaults to false, which opens coin_recharge_dialog.
                    boolean isFirst = CMMKVUtils.getBoolean("first_recharge", false);
                    if (isFirst) {
                        jumpProvider.jump(activity, "/home/e/first_config", null);
                    } else {
                        jumpProvider.jump(activity, "/home/e/coin_recharge_dialog", null);
                    }
                }
            } else {
                // With isVoice false the voice amount is used instead; for example, coin_num 50
                // against voice_need_diamond_num 60 opens a recharge screen.
                if (model.getCoin_num() >= model.getVoice_need_diamond_num()) {
                    if (needDiamondCallBack != null) {
                        needDiamondCallBack.onResult(isVoice);
                    }
                } else {
                    boolean isFirst = CMMKVUtils.getBoolean("first_recharge", false);
                    if (isFirst) {
                        jumpProvider.jump(activity, "/home/e/first_config", null);
                    } else {
                        jumpProvider.jump(activity, "/home/e/coin_recharge_dialog", null);
                    }
                }
            }
        }
    }


    /**
     * 获取需要多少钻石
     *
     * @param activity     activity
     * @param uid          用户id
     * @param jumpCallBack 使用的回调
     */
    public void requestNeedDiamond(FragmentActivity activity, String uid, CNeedDiamondCallBack jumpCallBack) {
        // Delegates with isVoice true, so the balance is checked against need_diamond_num.
        requestNeedDiamondWithVoice(activity, uid, true, jumpCallBack);
    }

    /**
     * 获取需要多少钻石(区分语音和视频的钻石)
     *
     * @param activity     activity
     * @param uid          用户id
     * @param isVoice      为 false 时按语音钻石数判断
     * @param jumpCallBack 使用的回调
     */
    public void requestNeedDiamondWithVoice(FragmentActivity activity, String uid, boolean isVoice, CNeedDiamondCallBack jumpCallBack) {
        bindActivity(activity);
        this.needDiamondCallBack = jumpCallBack;
        this.isVoice = isVoice;
        try {
            // Identity "55" skips the request and reports success at once. An exception, such as
            // from reading the user, is only printed, and the caller gets no callback.
            String userIdentity = CMMKVUtils.getUser().getIdentity();
            if ("55".equals(userIdentity)) {
                if (jumpCallBack != null) {
                    jumpCallBack.onResult(isVoice);
                }
            } else {
                HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(activity);
                paramsMap.put("to_ct_id", uid);
                //获取对应的钻石
                CNetUtils.sendRequestWithParams(activity, 2222, "https://app.server.example/api/anchor/need", paramsMap, netCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取任务的状态(判断是否有通过广告的机会）-->通过taskType
     */
    public void requestAdRequestCount(FragmentActivity activity, String taskType, CAdRequestCountCallBack requestCountCallBack) {
        bindActivity(activity);
        // Both fields are read when the 2223 reply arrives; a second call before then replaces
        // them.
        this.taskType = taskType;
        this.adRequestCountCallBack = requestCountCallBack;

        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(activity);

        // Only the common parameters are sent; taskType stays on the client and selects the flag
        // when the reply arrives.
        CNetUtils.sendRequestWithParams(activity, 2223, "https://app.server.example/api/v_task/get_task_status", paramsMap, netCallBack);
    }

    /**
     * 查询是否锁定
     */
    public void requestAdReward(FragmentActivity activity, String adId, CAdRequestRewardCallBack rewardCallBack) {
        bindActivity(activity);
        this.adRequestRewardCallBack = rewardCallBack;

        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(activity);
        // A null or empty adId is left out, so the server then gets only the common parameters.
        if (!TextUtils.isEmpty(adId)) {
            paramsMap.put("id", adId);
        }
        CNetUtils.sendRequestWithParams(activity, 2225, "https://app.server.example/api/userpost/isLock", paramsMap, netCallBack);
    }

    private void bindActivity(FragmentActivity activity) {
        // An observer is added only when the activity changes, so repeated calls with the same
        // activity don't stack observers. A null argument still clears the field below.
        if (activity != null && activity != this.activity) {
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // The identity check means that destroying an older activity doesn't wipe
                    // callbacks registered after a newer one was bound.
                    if (event == Lifecycle.Event.ON_DESTROY && CAdRequestNetUtils.this.activity == activity) {
                        CAdRequestNetUtils.this.activity = null;
                        needDiamondCallBack = null;
                        adRequestCountCallBack = null;
                        adRequestRewardCallBack = null;
                    }
                }
            });
        }
        this.activity = activity;
    }

}
