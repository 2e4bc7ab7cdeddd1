/*
 * Checks that a string with Devanagari and accented Latin characters makes a round trip through
 * encryptToBase64 and decryptToString under the MITRA app name. ShadowNativeEncryptionUtils takes
 * the place of the native code, so the comparison covers the character encoding on both sides.
 */
package com.zalmevex.agilelabs.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowNativeEncryptionUtils.class)
public class NativeEncryptionUtilsTest {

    /** Text beyond ASCII (a Hindi name in a JSON answer) comes back from decryption as it was encrypted. */
    @Test
    public void nonAsciiTextSurvivesEncryptAndDecrypt() {
        Context context = RuntimeEnvironment.getApplication();
        String text = "{\"name\":\"रवि कुमार\",\"shop\":\"Café\"}";
        // The Base64 result is what a request would carry; decrypting it with the same context and
        // app name must give the input back.
        String sent = NativeEncryptionUtils.encryptToBase64(context, text, NativeEncryptionUtils.APP_NAME.MITRA);
        assertEquals(text, NativeEncryptionUtils.decryptToString(context, sent, NativeEncryptionUtils.APP_NAME.MITRA));
    }
}
