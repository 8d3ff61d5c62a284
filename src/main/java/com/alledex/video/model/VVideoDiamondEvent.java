/*
 * Wraps a single String diamondId, public and also exposed by a plain getter and setter.
 */
package com.alledex.video.model;

public class VVideoDiamondEvent {

    public String diamondId;

    public String getDiamondId() {
        return diamondId;
    }

    public void setDiamondId(String diamondId) {
        this.diamondId = diamondId;
    }
}
