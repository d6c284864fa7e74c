/*
 * Stops TimerService, then lets TimeCofig record the cancellation and posts a "cancle" Message on
 * the default EventBus for any registered subscriber. stopService finds the service by its
 * component, so the STOP action set here does not affect which service is stopped.
 */
package com.example.iclock.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.iclock.model.Message;
import com.example.iclock.service.TimerService;
import com.example.iclock.utils.TimeCofig;

import org.greenrobot.eventbus.EventBus;

public class HideTimerReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent intentService = new Intent(context, TimerService.class);
        intentService.setAction("action.STOP");
        context.stopService(intentService);
        TimeCofig.setCancel(context);
        EventBus.getDefault().post(new Message("cancle"));
    }

}
