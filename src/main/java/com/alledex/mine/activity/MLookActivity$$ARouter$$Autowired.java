/*
 * Fills MLookActivity's @Autowired fields from the intent that started it. Each field keeps its
 * current value when its extra is absent.
 */
package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MLookActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MLookActivity substitute = (MLookActivity)target;
    // getExtras is checked for null before getString is called on it; getIntExtra handles a
    // missing extra itself.
    substitute.photoPaths = substitute.getIntent().getExtras() == null ? substitute.photoPaths : substitute.getIntent().getExtras().getString("photoPaths", substitute.photoPaths);
    substitute.mPosition = substitute.getIntent().getIntExtra("mPosition", substitute.mPosition);
  }
}
