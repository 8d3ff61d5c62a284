/*
 * Callback interface handing its implementer an oaid string.
 */
package com.alledex.common.port;

public interface AppIdsUpdater {
    void onOaidReceived(String oaid);
}
