/*
 * Fills the @Autowired fields of an SSheetDialogFragment. It fetches the serialization service,
 * then casts the target and resolves each jump provider by building its ARouter path and
 * navigating to it.
 */
package com.alledex.small.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class SSheetDialogFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SSheetDialogFragment substitute = (SSheetDialogFragment)target;
    // Each path matches the name in the field's @Autowired annotation.
    substitute.mineJumpProvider = (CJumpIProvider)ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
    substitute.homeJumpProvider = (CJumpIProvider)ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
  }
}
