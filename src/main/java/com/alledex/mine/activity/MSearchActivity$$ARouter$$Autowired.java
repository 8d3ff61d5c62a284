/*
 * Fills the injected fields of MSearchActivity when ARouter injects into it. It resolves the
 * serialization service, resolves the jump provider by route path, and reads the screen type from
 * the launching intent.
 */
package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class MSearchActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MSearchActivity substitute = (MSearchActivity)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    // The current field value is passed as the default, so type stays at its field default of 0
    // when the intent has no "type" extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
