/*
 * Requests USB permission through UsbPermissionHelper on creation, then closes itself 2000 ms
 * later via a main-thread Handler, whatever the permission outcome.
 */
package com.zalmevex.pe.fingerscan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class USBActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsbPermissionHelper.getInstance().requestPermission(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
