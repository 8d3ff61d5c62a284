/*
 * Fills MReportActivity's route-injected fields when ARouter.inject is called on it. The jump
 * provider is looked up by its route path. The to_ct_id and from_type intent extras are copied in,
 * and each field keeps its current value when the intent has no extras bundle or the bundle lacks
 * that key.
 */
package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class MReportActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MReportActivity substitute = (MReportActivity)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    substitute.toCtId = substitute.getIntent().getExtras() == null ? substitute.toCtId : substitute.getIntent().getExtras().getString("to_ct_id", substitute.toCtId);
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("from_type", substitute.fromType);
  }
}
