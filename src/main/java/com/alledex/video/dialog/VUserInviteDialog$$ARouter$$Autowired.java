/*
 * Fills VUserInviteDialog's jumpProvider when the dialog's onCreate calls ARouter.inject, building
 * the route named in that field's @Autowired annotation and casting the result to CJumpIProvider.
 */
package com.alledex.video.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class VUserInviteDialog$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VUserInviteDialog substitute = (VUserInviteDialog)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
  }
}
