/*
 * Carries an index with a getter only; it stays 0 unless written directly through the public
 * field.
 */
package com.alledex.home.model;

public class HVideoGoTopEvent {

    public int goTopIndex;

    public int getGoTopIndex() {
        return goTopIndex;
    }
}
