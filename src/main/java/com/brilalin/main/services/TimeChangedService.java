/*
 * Keeps one broadcast receiver registered for the service's lifetime: it is registered in
 * onCreate, each broadcast inserts a row through MerchandiserDataDao, and onDestroy unregisters
 * it.
 */
package com.brilalin.main.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Utils;

/**
 * Started at launch. While it runs, every change of the device time or time zone is written to
 * time_change_log_table with the new device time.
 */
public class TimeChangedService extends Service {

    /**
     * One instance per service object, so the same receiver is registered in onCreate and
     * unregistered in onDestroy; unregistering a different instance would throw.
     */
    private final BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new DAO is built per broadcast from the receiver's context, and the logged time is
            // read when the broadcast arrives.
            MerchandiserDataDao.insertTimeChanged(new MerchandiserDataDao(context), Utils.getCurrentDateTime());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // From API 33 the receiver is registered as not exported; system broadcasts such as these
        // still reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(timeChangedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timeChangedReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so logging
        // resumes.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(timeChangedReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only as a started service.
        return null;
    }
}
