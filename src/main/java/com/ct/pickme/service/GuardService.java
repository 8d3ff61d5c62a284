/*
 * Service that ChatApplication binds when the app moves to the background, on API 28 and later
 * only. onBind stores the service in its GuardBinder and returns that binder. restartService,
 * called from the application's connection callback, then issues startService on the service
 * itself. When the last client unbinds, onUnbind calls stopSelf.
 */
package com.ct.pickme.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class GuardService extends Service {

    public final GuardBinder binder = new GuardBinder();

    public void restartService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Intent intent = new Intent(GuardService.this, GuardService.class);
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setupNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is stored before the binder is returned, so the client's getService gets
        // this instance while it is alive.
        binder.setService(this);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // onUnbind runs after all clients have unbound. stopSelf ends the started state that
        // restartService created, so the service can be destroyed once nothing is bound.
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

}
