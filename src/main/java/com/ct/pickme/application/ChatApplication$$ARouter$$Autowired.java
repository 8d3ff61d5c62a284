/*
 * Fills the three CJumpIProvider fields of ChatApplication through ARouter, and runs when
 * ChatApplication calls ARouter.getInstance().inject(this) in initSdks. Each field gets whatever
 * ARouter returns for its route path, cast to CJumpIProvider, so ARouter.init must already have
 * run.
 */
package com.ct.pickme.application;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class ChatApplication$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatApplication substitute = (ChatApplication)target;
    // Each route string must match the name given in that field's @Autowired annotation for the
    // same provider to be resolved.
    substitute.homeJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    substitute.newsJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/news/utils/NJumpUtils").navigation();
    substitute.loginJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/login/utils/ljumputils").navigation();
  }
}
