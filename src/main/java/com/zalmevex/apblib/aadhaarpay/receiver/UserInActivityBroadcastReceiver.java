package com.zalmevex.apblib.aadhaarpay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmevex.apblib.aadhaarpay.scheduler.MidnightAlarmManager;

/**
 * Fired by the alarms MidnightAlarmManager schedules: from then on the merchant has to log in to
 * Aadhaar pay again.
 */
public class UserInActivityBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MidnightAlarmManager.getInstance().setAadhaarPayLoginNeeded(true);
    }
}
