/*
 * Checks that the USB broadcast receiver records an attached scanner in GlobalSetting's static
 * state and clears that state on detach. A UsbDevice is built by reflection, because its
 * constructor is hidden from apps. Because GlobalSetting is shared, static state that outlives one
 * test, it is reset after each test.
 */
package com.garnerex.core.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.garnerex.core.biometric.utils.GlobalSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class USBConnectionReceiverTest {

    /**
     * Puts every GlobalSetting field the receiver writes back to its disconnected value, so a
     * device attached in one test can't leak into the next.
     */
    @After
    public void forgetDevice() {
        GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.NONE);
        GlobalSetting.Companion.setDeviceType(null);
        GlobalSetting.Companion.setConnected(false);
        GlobalSetting.Companion.setUsbDevice(null);
    }

    /**
     * Calls UsbDevice's hidden constructor through ReflectionHelpers; only the vendor and product
     * ids vary, and the parameter types must match that constructor's signature exactly or the
     * call fails.
     */
    private static UsbDevice usbDevice(int vendorId, int productId) {
        return ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"),
                ClassParameter.from(int.class, vendorId),
                ClassParameter.from(int.class, productId),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "Mantra"),
                ClassParameter.from(String.class, "MFS110"),
                ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]),
                ClassParameter.from(IUsbSerialReader.class, new IUsbSerialReader.Stub() {
                    // A serial reader is required by the constructor; this stub answers the same
                    // serial for any package.
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                }),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
    }

    @Test
    public void attachingAMantraL1ScannerSelectsItAndDetachingForgetsTheVendor() {
        Application app = RuntimeEnvironment.getApplication();
        // This vendor and product pair is the one the receiver is expected to map to vendor MANTRA
        // and device type MANTRA_L1.
        UsbDevice scanner = usbDevice(0x2C0F, 0x1204);
        USBConnectionReceiver receiver = new USBConnectionReceiver();

        // The attached device travels in EXTRA_DEVICE, the extra the receiver reads it from.
        receiver.onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, scanner));

        assertSame(scanner, GlobalSetting.Companion.getUsbDevice());
        assertEquals(GlobalSetting.Vendor.MANTRA, GlobalSetting.Companion.getDeviceVendor());
        assertEquals("MANTRA_L1", GlobalSetting.Companion.getDeviceType());
        assertTrue(GlobalSetting.Companion.isConnected());

        // The detach intent carries no device extra, yet the stored device, vendor and connected
        // flag are all expected to be cleared.
        receiver.onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));

        assertNull(GlobalSetting.Companion.getUsbDevice());
        assertEquals(GlobalSetting.Vendor.NONE, GlobalSetting.Companion.getDeviceVendor());
        assertFalse(GlobalSetting.Companion.isConnected());
    }
}
