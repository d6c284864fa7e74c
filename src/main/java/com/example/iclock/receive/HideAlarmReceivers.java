package com.example.iclock.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.iclock.service.TimerService;
import com.example.iclock.utils.TimeCofig;

/**
 * The Dismiss action of a ringing alarm's notification: stops the ringing and removes that alarm's
 * notification.
 */
public class HideAlarmReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, TimerService.class));
        TimeCofig.setCancel(context, intent.getIntExtra("alarm_id", -1));
    }
}
