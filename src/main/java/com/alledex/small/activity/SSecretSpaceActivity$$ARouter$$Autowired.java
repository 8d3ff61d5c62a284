/*
 * Fills SSecretSpaceActivity's fromType, toCtId and jumpPage from the launching Intent's extras
 * when ARouter injects it. Each field keeps its current value when its extra is absent.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SSecretSpaceActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SSecretSpaceActivity substitute = (SSecretSpaceActivity)target;
    // The string fields check for a null extras Bundle before reading. getIntExtra handles missing
    // extras itself and returns the default passed in.
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("from_type", substitute.fromType);
    substitute.toCtId = substitute.getIntent().getExtras() == null ? substitute.toCtId : substitute.getIntent().getExtras().getString("to_ct_id", substitute.toCtId);
    substitute.jumpPage = substitute.getIntent().getIntExtra("jump_page", substitute.jumpPage);
  }
}
