/*
 * Fills SPlayActivity's routed fields when the router injects it. The two jump providers are
 * looked up by route path, and the other fields are read from the launching intent. Each field
 * keeps its current value when its extra is absent.
 */
package com.alledex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class SPlayActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SPlayActivity substitute = (SPlayActivity)target;
    substitute.smallJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/small/utils/sjumputils").navigation();
    substitute.mineJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
    // String extras are read through getExtras(), so a null Bundle is checked first. The int and
    // boolean reads use the intent's own getters, which take the current value as their default.
    substitute.postId = substitute.getIntent().getExtras() == null ? substitute.postId : substitute.getIntent().getExtras().getString("post_id", substitute.postId);
    substitute.position = substitute.getIntent().getIntExtra("mPosition", substitute.position);
    substitute.toCtId = substitute.getIntent().getExtras() == null ? substitute.toCtId : substitute.getIntent().getExtras().getString("to_ct_id", substitute.toCtId);
    substitute.videoListJson = substitute.getIntent().getExtras() == null ? substitute.videoListJson : substitute.getIntent().getExtras().getString("videoList", substitute.videoListJson);
    substitute.isVip = substitute.getIntent().getBooleanExtra("isVip", substitute.isVip);
  }
}
