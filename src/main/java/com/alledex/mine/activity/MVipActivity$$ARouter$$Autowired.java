/*
 * Fills MVipActivity's autowired fields through ARouter: inject looks up the serialization
 * service, resolves jumpProvider from its route, and reads payStartLocation from the intent
 * extras.
 */
package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class MVipActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MVipActivity substitute = (MVipActivity)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    // Without extras, or without the pay_start_location key, the field keeps whatever value it
    // already held.
    substitute.payStartLocation = substitute.getIntent().getExtras() == null ? substitute.payStartLocation : substitute.getIntent().getExtras().getString("pay_start_location", substitute.payStartLocation);
  }
}
