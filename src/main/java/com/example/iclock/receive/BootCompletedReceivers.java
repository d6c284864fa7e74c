package com.example.iclock.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The body is empty, so a boot broadcast triggers no work here.
 */
public class BootCompletedReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
