/*
 * Fills HVideoTopFragment's routed fields when ARouter injects into it: inject looks up the
 * SerializationService, casts the target, and sets jumpProvider to the provider built from the
 * "/video/utils/vjumputils" route.
 */
package com.alledex.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HVideoTopFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HVideoTopFragment substitute = (HVideoTopFragment)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/video/utils/vjumputils").navigation();
  }
}
