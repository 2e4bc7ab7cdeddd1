package com.zalmevex.testing;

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
import android.os.Looper;

import in.gov.uidai.rdservice.RdServiceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's side of a biometric device for tests: the RD service app (stubs' RdServiceStandIn) installed
 * under a vendor's package, a scanner plugged in as Android plugs one in (in the USB manager's list, with the
 * attach broadcast the app's USB receivers take), and a capture request handed to the RD app with its answer
 * handed back to the screen that asked.
 */
public final class RdDevice {

    private RdDevice() {
    }

    /** Installs the RD app under rdPackage, answering the given actions. */
    public static void install(String rdPackage, String... actions) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName rd = new ComponentName(rdPackage, RdServiceStandIn.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(rd);
        for (String action : actions) {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(rd, new IntentFilter(action));
        }
    }

    /** Plugs in a USB device with these ids; the app's receivers hear it attached. */
    public static UsbDevice attach(int vendorId, int productId, String manufacturer, String product) {
        Application app = RuntimeEnvironment.getApplication();
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"), ClassParameter.from(int.class, vendorId),
                ClassParameter.from(int.class, productId), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, manufacturer),
                ClassParameter.from(String.class, product), ClassParameter.from(String.class, "1.0"),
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
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    /** Unplugs the device; the app's receivers hear it detached. */
    public static void detach(UsbDevice device) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(UsbManager.class)).removeUsbDevice(device);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the caller's pending request to the RD app and the app's answer back to the caller; the request. */
    public static Intent answer(Activity caller) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // Every start is listed, the screens' own too; the RD app's request is the first by action alone.
        while (request.intent.getComponent() != null) {
            request = shadowOf(caller).getNextStartedActivityForResult();
        }
        Activity rd = Robolectric.buildActivity(RdServiceStandIn.class, new Intent(request.intent)).setup().get();
        shadowOf(caller).receiveResult(request.intent, shadowOf(rd).getResultCode(), shadowOf(rd).getResultIntent());
        return request.intent;
    }
}
