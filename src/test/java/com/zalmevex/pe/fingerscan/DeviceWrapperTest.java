/*
 * Starts MantraWrapper as an activity and checks what its capture callback on the FingerCapture
 * singleton receives. One test has an installed RD app that answers the capture. The other has no
 * RD app, and the user cancels the dialog offering a download. The vendor and the callback are
 * static state, so each test sets both before building the activity.
 */
package com.zalmevex.pe.fingerscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.zalmevex.pe.pidblock.PIDBean;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceWrapperTest {

    /**
     * Holds the PID block, code and message the callback last got, in that order.
     */
    private Object[] result;

    @Test
    public void aCaptureHandsThePidBlockToTheCallback() {
        // Installs an RD app under the Mantra package that answers the capture action.
        RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        DeviceModel.currentVendor = DeviceModel.DeviceVendor.MANTRA;
        FingerCapture.getInstance().mCallBackInterface = (pidBean, code, message) -> result = new Object[]{pidBean, code, message};

        MantraWrapper wrapper = Robolectric.buildActivity(MantraWrapper.class).setup().get();
        // RdDevice.answer gives back the intent the wrapper started, which must target the RD
        // package with PID options for the environment "P".
        Intent toRd = RdDevice.answer(wrapper);
        assertEquals("com.mantra.rdservice", toRd.getPackage());
        assertTrue(toRd.getStringExtra("PID_OPTIONS").contains("env=\"P\""));

        // Code 0 comes with a message naming the vendor, and the PID block's RDS id is the RD
        // package.
        assertEquals(0, result[1]);
        assertEquals("Device : MANTRA\n100", result[2]);
        assertEquals("com.mantra.rdservice", ((PIDBean) result[0]).getRdsId());
        assertTrue(wrapper.isFinishing());
    }

    @Test
    public void withNoRdAppCancellingTheDownloadReportsTheFailure() {
        // No RD app is installed in this test, so the wrapper shows a dialog instead of starting a
        // capture.
        DeviceModel.currentVendor = DeviceModel.DeviceVendor.MANTRA;
        FingerCapture.getInstance().mCallBackInterface = (pidBean, code, message) -> result = new Object[]{pidBean, code, message};

        MantraWrapper wrapper = Robolectric.buildActivity(MantraWrapper.class).setup().get();
        // The negative button cancels, and idling the main looper runs the posted work so the
        // callback has fired before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(result);
        assertNull(result[0]);
        // This path reports no PID block and code 3, and the wrapper finishes.
        assertEquals(3, result[1]);
        assertTrue(wrapper.isFinishing());
    }
}
