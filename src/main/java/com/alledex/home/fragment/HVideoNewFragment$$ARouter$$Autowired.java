/*
 * Injector that ARouter calls for HVideoNewFragment: inject looks up the serialization service and
 * stores it in a field. It then casts the target and sets jumpProvider to the provider at the
 * fragment's annotated route path.
 */
package com.alledex.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HVideoNewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HVideoNewFragment substitute = (HVideoNewFragment)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/video/utils/vjumputils").navigation();
  }
}
