/*
 * Fills the call-log fragment's routed field: inject looks up a serialization service, then
 * resolves the provider at the jump-utils route and stores it in jumpProvider.
 */
package com.alledex.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

/**
 * 类描述：路由自动注入
 */
public class HCallsListFragment$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes target is the call-log fragment; any other object throws
        // ClassCastException.
        HCallsListFragment substitute = (HCallsListFragment) target;
        substitute.jumpProvider = (CJumpIProvider) ARouter.getInstance().build("/news/utils/NJumpUtils").navigation();
    }
}
