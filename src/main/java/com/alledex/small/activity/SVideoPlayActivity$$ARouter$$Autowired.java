/*
 * Copies the "videoPath" extra from the launching Intent into SVideoPlayActivity.videoPath when
 * the router injects the activity.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SVideoPlayActivity substitute = (SVideoPlayActivity)target;
    // If the Intent has no extras, or has no "videoPath" key, the field keeps its current value,
    // which is the second argument to getString.
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
  }
}
