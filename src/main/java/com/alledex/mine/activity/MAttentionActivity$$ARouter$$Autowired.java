/*
 * Fills MAttentionActivity's fields when ARouter.inject runs. The jump provider comes from its
 * route path, and to_wowo_id and jumpType come from the Intent; each keeps the field's current
 * value when its extra is absent.
 */
package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class MAttentionActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MAttentionActivity substitute = (MAttentionActivity)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    // Null extras leave toWowoId as it was instead of throwing.
    substitute.toWowoId = substitute.getIntent().getExtras() == null ? substitute.toWowoId : substitute.getIntent().getExtras().getString("to_wowo_id", substitute.toWowoId);
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
  }
}
