/*
 * Fills SPhotoActivity's fragmentTab and fragmentTitle from the intent extras "fragmentTab" and
 * "fragmentTitle" during ARouter injection. A missing extra keeps the field's current value, and
 * the title lookup first checks for a null extras Bundle.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SPhotoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SPhotoActivity substitute = (SPhotoActivity)target;
    substitute.fragmentTab = substitute.getIntent().getIntExtra("fragmentTab", substitute.fragmentTab);
    substitute.fragmentTitle = substitute.getIntent().getExtras() == null ? substitute.fragmentTitle : substitute.getIntent().getExtras().getString("fragmentTitle", substitute.fragmentTitle);
  }
}
