/*
 * Fills an NChatActivity's routed fields when ARouter injection runs on it. Three jump providers
 * are looked up by route path and cast to CJumpIProvider. Four intent extras are then copied into
 * fields, and the activity's current value is kept as the default whenever the extra is absent.
 */
package com.alledex.news.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class NChatActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NChatActivity substitute = (NChatActivity)target;
    // Each cast assumes the service registered at that path implements CJumpIProvider; any other
    // type would throw ClassCastException here.
    substitute.homeJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    substitute.mineJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
    substitute.voiceJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/voice/utils/VoJumpUtils").navigation();
    // Reading with the field as default means a missing extras bundle or a missing key leaves the
    // value already on the activity unchanged.
    substitute.toCtId = substitute.getIntent().getExtras() == null ? substitute.toCtId : substitute.getIntent().getExtras().getString("em_id", substitute.toCtId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("em_name", substitute.title);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("em_icon", substitute.source);
    // The int extra is read from the Intent directly, with no bundle null check, because
    // getIntExtra itself falls back to the default.
    substitute.sourceType = substitute.getIntent().getIntExtra("em_position", substitute.sourceType);
  }
}
