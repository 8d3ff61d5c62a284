/*
 * Injects VGiftActivity's routed argument when ARouter.inject runs. It copies the "giftListModel"
 * string extra from the launch intent into giftListJson.
 */
package com.alledex.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VGiftActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VGiftActivity substitute = (VGiftActivity)target;
    // With no extras bundle, or no such key, the field keeps its prior value, usually null.
    substitute.giftListJson = substitute.getIntent().getExtras() == null ? substitute.giftListJson : substitute.getIntent().getExtras().getString("giftListModel", substitute.giftListJson);
  }
}
