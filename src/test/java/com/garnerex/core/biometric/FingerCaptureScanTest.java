/*
 * Robolectric test of a fingerprint scan through the FingerCapture singleton, following its chain
 * of intents from the host activity to MorphoActivity and then to an external capture app. A PID
 * response carrying an error is fed back as that app's result, and the scan callback must receive
 * a null PID with the response's error code and text. The vendor setting and the singleton are
 * static, so they are reset after each test.
 */
package com.garnerex.core.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.BuildType;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.core.biometric.view.MorphoActivity;

import com.zalmevex.testing.RdDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerCaptureScanTest {

    /**
     * Holds the callback's PID, code and message; a field is used because a lambda cannot assign
     * to a local variable.
     */
    private Object[] result;

    @After
    public void forgetScanner() {
        // Both the vendor and the FingerCapture instance live in static state and would leak into
        // later tests without this reset.
        GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.NONE);
        FingerCapture.Companion.getInstance().clearInstance();
    }

    @Test
    public void morphoScanWhoseDeviceIsNotReadyReportsTheDeviceError() {
        // Registers the package and capture action the scanner screen will target; the package
        // check below expects this same name.
        RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FingerCapture capture = FingerCapture.Companion.getInstance();
        capture.init(host, BuildType.PROD);
        // The vendor is chosen after init and before the scan; the scan then opens the scanner
        // activity for that vendor.
        GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.MORPHO);
        capture.startFingerScan(host, false, (pid, code, message, rdData) -> result = new Object[]{pid, code, message}, null);

        // The host opens the scanner screen with a plain start, so it is read as the next started
        // activity.
        Intent toScanner = shadowOf(host).getNextStartedActivity();
        assertEquals(MorphoActivity.class.getName(), toScanner.getComponent().getClassName());
        ActivityController<MorphoActivity> scanner = Robolectric.buildActivity(MorphoActivity.class, toScanner).setup();
        // Setting up the scanner activity makes it send its capture request for a result, which
        // the test captures here.
        ShadowActivity.IntentForResult toRd = shadowOf(scanner.get()).getNextStartedActivityForResult();
        assertEquals("com.scl.rdservice", toRd.intent.getPackage());

        // The RD app answers as it does when its scanner is not ready.
        shadowOf(scanner.get()).receiveResult(toRd.intent, Activity.RESULT_OK, new Intent()
                .putExtra("PID_DATA", "<PidData><Resp errCode=\"720\" errInfo=\"Device not ready\"/></PidData>"));

        // A null PID marks the failed scan, while the errCode and errInfo attributes of the Resp
        // element arrive as the code and message.
        assertNull(result[0]);
        assertEquals("720", result[1]);
        assertEquals("Device not ready", result[2]);
    }
}
