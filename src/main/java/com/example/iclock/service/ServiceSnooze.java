package com.example.iclock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.example.iclock.utils.TimeCofig;

/**
 * The Snooze action of a ringing alarm: stops the ringing, removes its notification and rings the same
 * alarm again after its snooze time.
 */
public class ServiceSnooze extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int id = intent.getIntExtra("alarm_id", -1);
        Alarm alarm = AppDatabase.getInstance(this).getAlarmDao().getItemAlarm(id);
        if (alarm != null) {
            stopService(new Intent(this, TimerService.class));
            TimeCofig.setCancel(this, id);
            TimeCofig.iniServiceClock(this, alarm, alarm.getTimeSnooze() * 60);
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
