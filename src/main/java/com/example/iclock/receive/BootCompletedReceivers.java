package com.example.iclock.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.iclock.database.AppDatabase;
import com.example.iclock.utils.TimeCofig;

/**
 * AlarmManager holds nothing after a restart: every switched-on alarm is set again.
 */
public class BootCompletedReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppDatabase.getInstance(context);
        TimeCofig.getListAlarm(context);
    }
}
