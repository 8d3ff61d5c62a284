/*
 * Injects route-provided collaborators into an HHomeActivity. It fetches the serialization
 * service, then looks up five jump providers by route path and stores each one in a field of the
 * activity. Each call repeats every lookup and overwrites those fields.
 */
package com.alledex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HHomeActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an HHomeActivity; any other object makes this cast throw
        // ClassCastException before any activity field is set.
        HHomeActivity substitute = (HHomeActivity)target;
        substitute.mineJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
        substitute.videoJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/video/utils/vjumputils").navigation();
        substitute.newsJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/news/utils/NJumpUtils").navigation();
        substitute.smallJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/small/utils/sjumputils").navigation();
        substitute.voiceJumpProvider = (com.alledex.common.port.CJumpIProvider) ARouter.getInstance().build("/voice/utils/VoJumpUtils").navigation();
    }
}
