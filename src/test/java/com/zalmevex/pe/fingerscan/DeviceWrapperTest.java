package com.zalmevex.pe.fingerscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import in.gov.uidai.rdservice.RdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceWrapperTest {

    private Object[] result;

    @Test
    public void captureOnAScannerThatIsNotReadyReportsItsError() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName rd = new ComponentName("com.mantra.rdservice", RdServiceStandIn.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(rd);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(rd, new IntentFilter("in.gov.uidai.rdservice.fp.CAPTURE"));
        DeviceModel.currentVendor = DeviceModel.DeviceVendor.MANTRA;
        FingerCapture.getInstance().mCallBackInterface = (pidBean, code, message) -> result = new Object[]{pidBean, code, message};

        MantraWrapper wrapper = Robolectric.buildActivity(MantraWrapper.class).setup().get();
        ShadowActivity.IntentForResult toRd = shadowOf(wrapper).getNextStartedActivityForResult();
        assertEquals("com.mantra.rdservice", toRd.intent.getPackage());
        assertTrue(toRd.intent.getStringExtra("PID_OPTIONS").contains("env=\"P\""));

        Activity rdApp = Robolectric.buildActivity(RdServiceStandIn.class, new Intent(toRd.intent)).setup().get();
        shadowOf(wrapper).receiveResult(toRd.intent, shadowOf(rdApp).getResultCode(), shadowOf(rdApp).getResultIntent());

        assertNull(result[0]);
        assertEquals(3, result[1]);
        assertEquals("Device : MANTRA\n720 : Device not ready", result[2]);
        assertTrue(wrapper.isFinishing());
    }
}
