/*
 * Sets SVideoActivity's jumpProvider when ARouter injects it, by building a route for
 * "/mine/utils/mjumputils" and casting the navigation result to CJumpIProvider. If that path
 * yields an object of another type, the cast throws ClassCastException.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class SVideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SVideoActivity substitute = (SVideoActivity)target;
        substitute.jumpProvider = (CJumpIProvider)ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
    }
}
