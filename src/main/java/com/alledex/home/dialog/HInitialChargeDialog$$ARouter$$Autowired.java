/*
 * Generated ARouter injector. When the dialog calls ARouter.inject, this class fetches the
 * serialization service and fills the dialog's jumpProvider field with the provider registered
 * under its route path.
 */
package com.alledex.home.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HInitialChargeDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HInitialChargeDialog substitute = (HInitialChargeDialog) target;
        substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    }
}
