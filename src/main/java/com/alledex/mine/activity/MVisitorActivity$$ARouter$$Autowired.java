/*
 * Fills MVisitorActivity's route-annotated provider field. inject casts the target, looks up the
 * serialization service, then resolves the route path to a CJumpIProvider and stores it in
 * jumpProvider.
 */
package com.alledex.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class MVisitorActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MVisitorActivity substitute = (MVisitorActivity) target;
        substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    }
}
