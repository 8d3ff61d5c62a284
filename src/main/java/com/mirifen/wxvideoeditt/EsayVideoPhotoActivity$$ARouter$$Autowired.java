/*
 * Fills the ARouter-injected fields of EsayVideoPhotoActivity when ARouter injects into it. The
 * jump provider is found by its route path, and videoPath is read from the intent extras. The
 * field keeps its current value when there are no extras or the key is absent.
 */
package com.mirifen.wxvideoeditt;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class EsayVideoPhotoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsayVideoPhotoActivity substitute = (EsayVideoPhotoActivity)target;
    substitute.jumpIProvider = (CJumpIProvider) ARouter.getInstance().build("/small/utils/sjumputils").navigation();
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
  }
}
