/*
 * Injects dependencies into HVideoHostFragment when ARouter's inject is called on it. It looks up
 * the serialization service, then casts the target and sets its jumpProvider from the route named
 * in that field's Autowired annotation.
 */
package com.alledex.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HVideoHostFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HVideoHostFragment substitute = (HVideoHostFragment)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
  }
}
