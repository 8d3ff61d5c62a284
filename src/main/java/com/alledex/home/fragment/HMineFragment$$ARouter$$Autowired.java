/*
 * Fills the two jump-provider fields of an HMineFragment by building a router path for each and
 * taking the provider that navigation returns; the paths match the names in the fragment's
 * Autowired annotations.
 */
package com.alledex.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HMineFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than an HMineFragment.
    HMineFragment substitute = (HMineFragment)target;
    substitute.homeJumpUtils = (CJumpIProvider)ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    substitute.mineJumpUtils = (CJumpIProvider)ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
  }
}
