/*
 * Fills a video-call activity's fields from the launching intent's extras and from providers found
 * through the router when inject is called with that activity. A string field keeps its current
 * value when the intent has no extras bundle or the bundle lacks the key, so the field's existing
 * value acts as its default. inject therefore has to run after those fields hold their defaults
 * and while getIntent returns the launching intent.
 */
package com.alledex.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class VVideoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Asks the router singleton for the serialization service before any extras are read, so the
    // router must already be initialised.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VVideoActivity, and anything else fails here with ClassCastException.
    VVideoActivity substitute = (VVideoActivity)target;
    // The null check on getExtras covers an intent with no bundle at all. Bundle.getString with a
    // default also returns that default when the key is missing or maps to null. For example, an
    // intent without to_ct_id leaves toCtId unchanged.
    substitute.toCtId = substitute.getIntent().getExtras() == null ? substitute.toCtId : substitute.getIntent().getExtras().getString("to_ct_id", substitute.toCtId);
    substitute.telChannelId = substitute.getIntent().getExtras() == null ? substitute.telChannelId : substitute.getIntent().getExtras().getString("tel_channel_id", substitute.telChannelId);
    substitute.identityType = substitute.getIntent().getExtras() == null ? substitute.identityType : substitute.getIntent().getExtras().getString("identity_type", substitute.identityType);
    substitute.callType = substitute.getIntent().getExtras() == null ? substitute.callType : substitute.getIntent().getExtras().getString("call_type", substitute.callType);
    substitute.telId = substitute.getIntent().getExtras() == null ? substitute.telId : substitute.getIntent().getExtras().getString("tel_id", substitute.telId);
    substitute.callVideoUrl = substitute.getIntent().getExtras() == null ? substitute.callVideoUrl : substitute.getIntent().getExtras().getString("call_video_url", substitute.callVideoUrl);
    substitute.userInfo = substitute.getIntent().getExtras() == null ? substitute.userInfo : substitute.getIntent().getExtras().getString("user_info", substitute.userInfo);
    substitute.callChannelId = substitute.getIntent().getExtras() == null ? substitute.callChannelId : substitute.getIntent().getExtras().getString("call_channel_id", substitute.callChannelId);
    substitute.callFrom = substitute.getIntent().getExtras() == null ? substitute.callFrom : substitute.getIntent().getExtras().getString("call_from", substitute.callFrom);
    substitute.pointFrom = substitute.getIntent().getExtras() == null ? substitute.pointFrom : substitute.getIntent().getExtras().getString("point_from", substitute.pointFrom);
    substitute.callVersionName = substitute.getIntent().getExtras() == null ? substitute.callVersionName : substitute.getIntent().getExtras().getString("call_version_name", substitute.callVersionName);
    substitute.isVirtual = substitute.getIntent().getExtras() == null ? substitute.isVirtual : substitute.getIntent().getExtras().getString("is_virtual", substitute.isVirtual);
    // Unlike the string fields, this int is read with getIntExtra, which returns the given default
    // by itself when the intent has no extras or no such key.
    substitute.callBackStatus = substitute.getIntent().getIntExtra("call_back_status", substitute.callBackStatus);
    substitute.virtualUrl = substitute.getIntent().getExtras() == null ? substitute.virtualUrl : substitute.getIntent().getExtras().getString("virtual_url", substitute.virtualUrl);
    substitute.virtualUrlCover = substitute.getIntent().getExtras() == null ? substitute.virtualUrlCover : substitute.getIntent().getExtras().getString("virtual_url_cover", substitute.virtualUrlCover);
    substitute.virtualAnswerTel = substitute.getIntent().getExtras() == null ? substitute.virtualAnswerTel : substitute.getIntent().getExtras().getString("virtual_answer_tel", substitute.virtualAnswerTel);
    substitute.hangUpTimeLimit = substitute.getIntent().getExtras() == null ? substitute.hangUpTimeLimit : substitute.getIntent().getExtras().getString("hang_up_time_limit", substitute.hangUpTimeLimit);
    // The extra key here is linkid, with no underscore, so a sender must use exactly that key for
    // linkId to change.
    substitute.linkId = substitute.getIntent().getExtras() == null ? substitute.linkId : substitute.getIntent().getExtras().getString("linkid", substitute.linkId);
    // Both jump providers come from router paths rather than from extras. Whatever is registered
    // at each path must implement CJumpIProvider, or the cast throws ClassCastException.
    substitute.mineJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
    substitute.homeJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
  }
}
