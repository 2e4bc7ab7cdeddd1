package com.zalmevex.agilelab.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;
import com.zalmevex.agilelab.ekyc.view.MantraActivity;
import com.zalmevex.agilelab.ekyc.view.MorphoActivity;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import in.gov.uidai.rdservice.RdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerCaptureTest {

    private Object[] result;

    @Test
    public void captureWithoutReadyScannerReportsTheDeviceError() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName rd = new ComponentName("com.scl.rdservice", RdServiceStandIn.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(rd);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(rd, new IntentFilter("in.gov.uidai.rdservice.fp.CAPTURE"));

        FingerCapture capture = FingerCapture.Companion.getInstance();
        capture.initialize(app, BuildType.SIT, NativeEncryptionUtils.APP_NAME.MITRA, null);
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.MORPHO);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        capture.startCapture(host, false, new EKycResult() {
            @Override
            public void onEkycResult(EkycResponseData data, int code, String message) {
                result = new Object[]{"ekyc", code, message};
            }

            @Override
            public void onAuthResult(AuthResponseData data, int code, String message) {
                result = new Object[]{"auth", code, message};
            }
        }, new EKycInputData("interaction-1", "999988887777", "AADHAAR", "prepaid", "UID", "Y", "english",
                "", null, "pos", "address"), null);

        Intent toScanner = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MorphoActivity.class.getName(), toScanner.getComponent().getClassName());
        ActivityController<MorphoActivity> scanner = Robolectric.buildActivity(MorphoActivity.class, toScanner).setup();
        ShadowActivity.IntentForResult toRd = shadowOf(scanner.get()).getNextStartedActivityForResult();
        assertEquals("com.scl.rdservice", toRd.intent.getPackage());

        Activity rdApp = Robolectric.buildActivity(RdServiceStandIn.class, new Intent(toRd.intent)).setup().get();
        shadowOf(scanner.get()).receiveResult(toRd.intent, shadowOf(rdApp).getResultCode(), shadowOf(rdApp).getResultIntent());

        assertEquals("auth", result[0]);
        assertEquals(22, result[1]);
        assertEquals("##720: Device not ready", result[2]);
    }

    @Test
    public void detachingTheScannerForgetsItsVendor() {
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.MANTRA);
        GlobalSetting.Companion.setConnected(true);

        new USBConnectionReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));

        assertEquals(GlobalSetting.Vendor.NONE, GlobalSetting.Companion.getVendor());
        assertFalse(GlobalSetting.Companion.isConnected());
    }

    /** E2: an attached scanner is known by its vendor and product id, and the next capture opens that vendor's screen. */
    @Test
    public void attachingAScannerPicksTheScreenOfTheNextCapture() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.NONE);
        UsbDevice mantraL1 = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"), ClassParameter.from(int.class, 11279),
                ClassParameter.from(int.class, 4612), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "Mantra"),
                ClassParameter.from(String.class, "MFS110"), ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]),
                ClassParameter.from(IUsbSerialReader.class, new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                }),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));

        new USBConnectionReceiver().onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, mantraL1));
        assertEquals(GlobalSetting.Vendor.MANTRA_L1, GlobalSetting.Companion.getVendor());
        assertTrue(GlobalSetting.Companion.isConnected());

        FingerCapture capture = FingerCapture.Companion.getInstance();
        capture.initialize(app, BuildType.SIT, NativeEncryptionUtils.APP_NAME.MITRA, null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        capture.startCapture(host, false, new EKycResult() {
            @Override
            public void onEkycResult(EkycResponseData data, int code, String message) {
                result = new Object[]{"ekyc", code, message};
            }

            @Override
            public void onAuthResult(AuthResponseData data, int code, String message) {
                result = new Object[]{"auth", code, message};
            }
        }, new EKycInputData("interaction-1", null, null, null, null, "Y", "english", "", null, null, null), null);
        assertNull(result);
        Intent toScanner = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MantraActivity.class.getName(), toScanner.getComponent().getClassName());
        assertEquals(GlobalSetting.Vendor.MANTRA_L1, toScanner.getSerializableExtra("bmdDeviceType"));
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.NONE);
    }

    @Test
    public void captureWithNoScannerFoundReportsCodeTwo() {
        Application app = RuntimeEnvironment.getApplication();
        FingerCapture capture = FingerCapture.Companion.getInstance();
        capture.initialize(app, BuildType.SIT, NativeEncryptionUtils.APP_NAME.MITRA, null);
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.NONE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        capture.startCapture(host, false, new EKycResult() {
            @Override
            public void onEkycResult(EkycResponseData data, int code, String message) {
                result = new Object[]{"ekyc", code, message};
            }

            @Override
            public void onAuthResult(AuthResponseData data, int code, String message) {
                result = new Object[]{"auth", code, message};
            }
        }, new EKycInputData("interaction-1", null, null, null, null, "Y", "english", "", null, null, null), null);

        assertEquals("auth", result[0]);
        assertEquals(2, result[1]);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
