/*
 * Declares an empty nested interface and creates one instance, not kept, in a static initializer.
 */
package com.alledex.common.utils;

public class HuaweiPayUtils {

    static {
        new HuaweiPayUtils();
    }

    public interface HuaWeiCanPay {
    }

    public HuaweiPayUtils() {

    }

}
