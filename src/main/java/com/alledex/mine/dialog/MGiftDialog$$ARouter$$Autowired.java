/*
 * Fills MGiftDialog's jump-provider fields through ARouter: inject looks each one up by its route
 * path and casts the result to CJumpIProvider, and it also fetches the SerializationService first.
 */
package com.alledex.mine.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class MGiftDialog$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an MGiftDialog, otherwise this cast throws ClassCastException before any
    // field is set.
    MGiftDialog substitute = (MGiftDialog)target;
    substitute.videoJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/video/utils/vjumputils").navigation();
    substitute.newsJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/news/utils/NJumpUtils").navigation();
    substitute.voiceJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/voice/utils/VoJumpUtils").navigation();
  }
}
