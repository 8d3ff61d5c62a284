/*
 * Fetches the device OAID through MdidSdkHelper and forwards it to an AppIdsUpdater. initSdk
 * registers this object as the IIdentifierListener. The SDK then calls OnSupport, whose IdSupplier
 * provides the OAID for onOaidReceived. A null supplier or updater means no notification, and
 * exceptions are printed and swallowed.
 */
package com.alledex.common.three;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.alledex.common.port.AppIdsUpdater;

public class MiitHelper implements IIdentifierListener {
    public AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }


    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }
        try {
            String oaid = _supplier.getOAID();
            if (appIdsUpdater != null) {
                appIdsUpdater.onOaidReceived(oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化SDK，返回InitSdk的结果码，出错时返回0
     */
    public int initSdk(Context context) {
        // Stays 0 only when InitSdk throws; otherwise the SDK's result code is returned unchanged.
        int ids = 0;
        try {
            ids = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ids;
    }
}
