package com.zalmevex.apblib.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * Hosts the React Native journeys of the bank (bill payment, insurance). The caller names the JS
 * screen in "screenName" ("retailer_app" for bill payment from the retailer home,
 * "insurance_msp" for the insurance journey); the screen gets the intent's extras ("screenName",
 * "screenData") as its initial properties. The JS side talks back through the RN bridge modules of
 * reactnative.bridge. The delegate is made before the intent is there, so it reads the name when
 * the activity is created.
 */
public class RNActivity extends ReactActivity {

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, null) {
            @Override
            public String getMainComponentName() {
                return getPlainActivity().getIntent().getStringExtra("screenName");
            }

            @Nullable
            @Override
            protected Bundle getLaunchOptions() {
                return getPlainActivity().getIntent().getExtras();
            }
        };
    }
}
