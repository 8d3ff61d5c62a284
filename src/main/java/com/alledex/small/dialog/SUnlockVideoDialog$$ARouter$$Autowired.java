/*
 * Fills an SUnlockVideoDialog's two CJumpIProvider fields when ARouter injects it. The target is
 * cast to the dialog, and each field gets the provider found by building and navigating its route
 * path.
 */
package com.alledex.small.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class SUnlockVideoDialog$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed as the target.
    SUnlockVideoDialog substitute = (SUnlockVideoDialog)target;
    substitute.homeJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    substitute.mineJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
  }
}
