/*
 * Invisible activity that finishes itself in onCreate, so starting it shows no screen; each
 * lifecycle callback also calls a method of v.
 */
package com.zalmevex.agilelab.fingerscan;

import android.app.Activity;
import android.os.Bundle;

import com.appdynamics.eumagent.runtime.v;

public class USBActivity extends Activity {
    @Override
    protected void onCreate(Bundle icicle) {
        // v.a runs before super.onCreate, as v.f does before super.onDestroy, while the other
        // callbacks call v after super.
        v.a(this);
        super.onCreate(icicle);

        // We are not going to show any UI on start of activity
        // Directly finish the activity
        finish();
    }

    @Override
    protected void onDestroy() {
        v.f(this);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        v.d(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        v.g(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        v.c(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        v.b(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        v.e(this);
    }
}
