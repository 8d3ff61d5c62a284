/*
 * ARouter injector for CAdRequestNetUtils: inject looks up the serialization service, then fills
 * the target's jumpProvider by navigating to the "/home/utils/HJumpUtils" route.
 */
package com.alledex.common.utils.adutils;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class CAdRequestNetUtils$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a CAdRequestNetUtils, or this cast throws ClassCastException.
        CAdRequestNetUtils substitute = (CAdRequestNetUtils)target;
        substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    }
}
