/*
 * Schedules broadcasts to UserInActivityBroadcastReceiver from a lazily created singleton.
 * setAlarmManager starts a broadcast that repeats every minute, setAlarmManagerMidnight looks up
 * that same PendingIntent and reschedules it daily from midnight, and removeAlarm cancels it. Both
 * use the same receiver intent and request code 0, so the daily schedule replaces the one-minute
 * one rather than adding a second alarm.
 */
package com.zalmevex.apblib.aadhaarpay.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.receiver.UserInActivityBroadcastReceiver;

import java.util.Calendar;

public class MidnightAlarmManager {

    /**
     * The field is volatile so the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile MidnightAlarmManager sMidnightAlarmManager;
    private AlarmManager mAlarmManager;
    private PendingIntent mPendingIntent;
    private BroadcastReceiver mBroadCastReceiver;
    private static boolean sAadhaarPayLogin = true;

    private MidnightAlarmManager () {
        /*
         * Instantiates a new midnight alarm manager.
         */
    }

    public static MidnightAlarmManager getInstance () {
        if (sMidnightAlarmManager == null) {
            synchronized (MidnightAlarmManager.class) {
                if (sMidnightAlarmManager == null) {
                    sMidnightAlarmManager = new MidnightAlarmManager ();
                }
            }
        }
        return sMidnightAlarmManager;
    }

    /**
     * Method to remove the alarm at midnight
     */
    public void removeAlarm () {
        // mAlarmManager and mPendingIntent are set only in setAlarmManagerMidnight, so this does
        // nothing until that method has run.
        if ( mAlarmManager != null ) {
            mAlarmManager.cancel (mPendingIntent);
        }
    }

    public void setAadhaarPayLoginNeeded (boolean val){
        sAadhaarPayLogin = val;
    }

    public void setAlarmManager (Context activityContext) {
        // Clears the static login flag when the minute broadcast starts; setAadhaarPayLoginNeeded
        // is its only other writer.
        sAadhaarPayLogin = false;
        AlarmManager alarmManager = (AlarmManager) activityContext.getSystemService (Context.ALARM_SERVICE);
        Intent i = new Intent (activityContext, UserInActivityBroadcastReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast (activityContext, 0, i, PendingIntent.FLAG_IMMUTABLE);
        // The interval is 1 × 60 × 1000 = 60,000 ms, once a minute.
        alarmManager.setRepeating (AlarmManager.RTC, SystemClock.elapsedRealtime(), 1 * 60 * 1000, pi);
    }

    public void setAlarmManagerMidnight () {
        Context context = APBLibApp.context;
        // With FLAG_NO_CREATE the lookup returns null instead of creating a PendingIntent when no
        // matching broadcast exists, so setAlarmManager must run first.
        Intent intent = new Intent (context, UserInActivityBroadcastReceiver.class);
        // Reuses the broadcast created by setAlarmManager
        PendingIntent pIntent = PendingIntent.getBroadcast (context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // Zeroing seconds, minutes and HOUR with AM_PM set to AM gives 00:00 of the current day;
        // milliseconds keep their current value.
        Calendar calendar = Calendar.getInstance ();
        calendar.setTimeInMillis (System.currentTimeMillis ());
        calendar.set (Calendar.SECOND, 0);
        calendar.set (Calendar.MINUTE, 0);
        calendar.set (Calendar.HOUR, 0);
        calendar.set (Calendar.AM_PM, Calendar.AM);
        mAlarmManager = (AlarmManager) context.getSystemService (Context.ALARM_SERVICE);
        mAlarmManager.setRepeating (AlarmManager.RTC, calendar.getTimeInMillis (), AlarmManager.INTERVAL_DAY, pIntent);
        mPendingIntent = pIntent;
    }
}
