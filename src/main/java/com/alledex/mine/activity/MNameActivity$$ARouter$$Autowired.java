package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

/**
 * THIS CLASS IS GENERATE BY ARouter. DO NOT EDIT!
 */
@SuppressWarnings("ALL")
public class MNameActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MNameActivity substitute = (MNameActivity)target;
    substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
  }
}
