/*
 * Carries one unlock id string, null until setUnlockId stores a value, with a getter and setter
 * that pass it through unchanged.
 */
package com.alledex.home.model;

public class HUnlockEvent {

    public String unlockId;

    public String getUnlockId() {
        return unlockId;
    }

    public void setUnlockId(String unlockId) {
        this.unlockId = unlockId;
    }

    public void notifyUnlock(String positionId) {

    }

    public void notifyLock(String positionId) {

    }

}
