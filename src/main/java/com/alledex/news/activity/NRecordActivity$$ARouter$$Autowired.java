/*
 * Copies the jumpType int extra from the launching intent into NRecordActivity when ARouter
 * injects it.
 */
package com.alledex.news.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NRecordActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NRecordActivity substitute = (NRecordActivity)target;
    // If the intent has no jumpType extra, the field keeps its current value, which is 0 unless
    // set earlier.
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
  }
}
