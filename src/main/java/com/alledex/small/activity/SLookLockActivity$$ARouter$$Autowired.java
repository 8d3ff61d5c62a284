/*
 * Copies launch-intent extras into a SLookLockActivity when ARouter injects it. It reads the
 * "photoPaths" string, the "mPosition" int and the "isVip" boolean. Each lookup falls back to the
 * field's current value, so an absent extra leaves the field unchanged.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SLookLockActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SLookLockActivity substitute = (SLookLockActivity)target;
    // getString is called on the extras Bundle, so a null Bundle is checked first. The int and
    // boolean getters below apply the default themselves.
    substitute.photoPaths = substitute.getIntent().getExtras() == null ? substitute.photoPaths : substitute.getIntent().getExtras().getString("photoPaths", substitute.photoPaths);
    substitute.position = substitute.getIntent().getIntExtra("mPosition", substitute.position);
    substitute.isVip = substitute.getIntent().getBooleanExtra("isVip", substitute.isVip);
  }
}
