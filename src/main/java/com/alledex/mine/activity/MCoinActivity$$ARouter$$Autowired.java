/*
 * Fills MCoinActivity's autowired fields when ARouter injects into that activity. The jump
 * provider is fetched by its route path. payStartLocation is read from the launching intent's
 * extras.
 */
package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class MCoinActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MCoinActivity substitute = (MCoinActivity)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    // With no extras, or no "pay_start_location" key, the field keeps its current value instead of
    // becoming null.
    substitute.payStartLocation = substitute.getIntent().getExtras() == null ? substitute.payStartLocation : substitute.getIntent().getExtras().getString("pay_start_location", substitute.payStartLocation);
  }
}
