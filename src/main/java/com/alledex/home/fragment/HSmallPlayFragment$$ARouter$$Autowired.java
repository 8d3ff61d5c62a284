/*
 * Fills HSmallPlayFragment's routed field. inject first fetches the serialization service, then
 * casts the target and sets jumpProvider from the "/small/utils/sjumputils" route. Any other
 * target type fails the cast.
 */
package com.alledex.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HSmallPlayFragment$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HSmallPlayFragment substitute = (HSmallPlayFragment)target;
        substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/small/utils/sjumputils").navigation();
    }
}
