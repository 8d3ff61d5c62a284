/*
 * Fills SSendSecretActivity's jump_page from the launching intent when ARouter injects it. The
 * field's current value is the default, so with no "jump_page" extra it keeps what it held, 0 for
 * a fresh activity.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SSendSecretActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SSendSecretActivity substitute = (SSendSecretActivity)target;
        substitute.jump_page = substitute.getIntent().getIntExtra("jump_page", substitute.jump_page);
    }
}
