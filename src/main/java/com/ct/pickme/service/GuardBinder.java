/*
 * Binder that GuardService.onBind hands out. It holds the service only through a WeakReference, so
 * getService returns null before setService is called or once the service has been collected.
 */
package com.ct.pickme.service;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class GuardBinder extends Binder {

    public WeakReference<GuardService> service;

    public void setService(GuardService service) {
        this.service = new WeakReference<GuardService>(service);
    }

    public GuardService getService() {
        if (service == null) {
            return null;
        }
        return service.get();
    }
}
