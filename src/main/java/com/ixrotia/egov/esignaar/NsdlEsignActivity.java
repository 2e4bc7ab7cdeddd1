package com.ixrotia.egov.esignaar;

import android.content.Intent;
import android.os.Bundle;

/**
 * The eSign entry: takes the eSign request XML ("msg"), the environment ("env", PROD or PREPROD) and the
 * caller ("returnUrl"), has BiometricActivityPieSupport sign the request with the customer's fingerprint,
 * and hands back its result, the eSign response XML as "signedResponse".
 */
public class NsdlEsignActivity extends BaseActivity {

    private static final int SIGN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, BiometricActivityPieSupport.class).putExtras(getIntent()), SIGN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
