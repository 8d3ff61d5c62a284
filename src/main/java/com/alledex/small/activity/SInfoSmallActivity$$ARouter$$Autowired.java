/*
 * Fills SInfoSmallActivity's routed String fields from the extras of the intent that launched it.
 * For each of five keys it reads the extra. If the key is absent, or the intent has no extras at
 * all, it keeps the field's current value. The activity triggers this through ARouter.inject in
 * onCreate.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SInfoSmallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SInfoSmallActivity substitute = (SInfoSmallActivity)target;
    // Every field repeats the same pattern: null extras, or a missing key, leave the field at its
    // prior value, which is null when nothing set it earlier.
    substitute.infoId = substitute.getIntent().getExtras() == null ? substitute.infoId : substitute.getIntent().getExtras().getString("infoId", substitute.infoId);
    substitute.icon = substitute.getIntent().getExtras() == null ? substitute.icon : substitute.getIntent().getExtras().getString("icon", substitute.icon);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.user_introduce = substitute.getIntent().getExtras() == null ? substitute.user_introduce : substitute.getIntent().getExtras().getString("user_introduce", substitute.user_introduce);
  }
}
