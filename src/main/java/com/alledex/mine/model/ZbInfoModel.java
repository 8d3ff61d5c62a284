/*
 * Exposes one String through a getter only; to set it, assign the public field directly.
 */
package com.alledex.mine.model;

public class ZbInfoModel {
    public String value;

    public String getValue() {
        return value;
    }

}
