/*
 * Carries two strings, unlockId and unlockType, each set and read through a plain accessor with no
 * checks, so either may be null.
 */
package com.alledex.mine.model;

public class MUnlockEvent {
    public String unlockId;

    public String unlockType;

    public String getUnlockId() {
        return unlockId;
    }

    public void setUnlockId(String unlockId) {
        this.unlockId = unlockId;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public void handleUnlock(String successPars) {

    }
}
