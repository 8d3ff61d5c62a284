/*
 * Carries two strings, primary and secondary, as public fields. primary also has a setter, and
 * secondary is written by direct field assignment.
 */
package com.alledex.voice.model;

public class VoGiftResultEvent {
    public String primary;
    public String secondary;

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }
}
