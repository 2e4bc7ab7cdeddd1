/*
 * Long-running service that owns a CollectionManager: onCreate builds it with the app's version
 * name, each start command starts it, and onDestroy stops it. onBind returns null, so the service
 * can only be started, not bound. START_STICKY asks the system to recreate it after it is killed.
 */
package com.zalmevex.agilelab.dartsdk;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.zalmevex.agilelab.dartsdk.util.DebugFlags;

public class BackgroundService extends Service {

    String versionName;

    public void onCreate() {
        super.onCreate();
        try {
            PackageInfo packageInfo =  getPackageManager().getPackageInfo( this.getPackageName(), 0 );
            // If the package lookup fails, versionName stays null and is passed to
            // CollectionManager as null.
            versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {

        }

        // onCreate always runs before onStartCommand, so collector is set before start() is
        // called.
        collector = new CollectionManager(getApplicationContext(), versionName);
    }

    public CollectionManager collector;



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(DebugFlags.enabled){
            Log.d("Dartsdk", "onStartCommand");
        }


        collector.start();

        return START_STICKY;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(DebugFlags.enabled){
            Log.d("Dartsdk", "bgServiceonDestroy");
            }

        collector.stop();

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
