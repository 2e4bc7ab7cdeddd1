package com.ixrotia.egov.esignaar;

import android.app.Activity;
import android.util.Base64;

/**
 * Base of the eSign activities.
 */
public abstract class BaseActivity extends Activity {

    /**
     * The bytes of a Base64 text, such as an encrypted resource string before the cipher reads it.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
