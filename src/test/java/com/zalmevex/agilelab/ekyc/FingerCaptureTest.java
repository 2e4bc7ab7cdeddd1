/*
 * Robolectric tests of the fingerprint eKYC flow. FingerCapture.Companion.getInstance() is
 * initialized first. Then either detectDevice or USBConnectionReceiver sets the scanner vendor
 * held statically in GlobalSetting, and startCapture reads that vendor to choose which scanner
 * screen to start, or to report an error at once. The full-path test answers the RD capture intent
 * through RdDevice and lets PrepaidServer answer the /ekyc/auth call. It then inspects the request
 * text captured by ShadowNativeEncryptionUtils. Results reach each test through the EKycResult
 * callbacks, which fill the result field.
 */
package com.zalmevex.agilelab.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;
import com.zalmevex.agilelab.ekyc.view.MantraActivity;
import com.zalmevex.agilelab.ekyc.view.MorphoActivity;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.testing.RdDevice;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowNativeEncryptionUtils.class)
public class FingerCaptureTest {

    /**
     * Filled by the EKycResult callbacks. Slot 0 holds the callback tag ("ekyc" or "auth"), slot 1
     * the code, slot 2 the message and, where the callback stores it, slot 3 the response data.
     * JUnit builds a new instance for each test, so the field starts null in each.
     */
    private Object[] result;

    /** A Morpho scanner plugged in is detected, its RD service captures and the eKYC server authenticates the PID block. */
    @Test
    public void anAttachedScannersCaptureIsAuthenticatedByTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only /ekyc/auth gets the success body; the lambda returns null for any other path.
        // server.paths records the requested paths and is printed if the tag check fails.
        PrepaidServer server = PrepaidServer.answer((path, body) -> path.equals("/ekyc/auth")
                ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"interactionId\":\"interaction-1\"}}" : null);
        // Registers an app for this package and capture action, so the scanner screen's capture
        // intent resolves to it.
        RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        // Attaches a simulated USB device with these vendor and product ids. The finally block
        // detaches it so later tests do not see it.
        UsbDevice scanner = RdDevice.attach(0x079B, 0x0047, "Morpho", "MSO 1300 E3");
        try {
            FingerCapture capture = FingerCapture.Companion.getInstance();
            // initialize has to run before detectDevice and startCapture, which rely on the
            // library being set up.
            capture.initialize(app, BuildType.SIT, NativeEncryptionUtils.APP_NAME.MITRA, null);
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // A one-element array, because the lambda can only write into an effectively final
            // local.
            DeviceModel[] detected = new DeviceModel[1];
            // The observer is bound to host's lifecycle and stores the model that detection
            // delivers.
            capture.detectDevice(host, false).observe(host, model -> detected[0] = model);
            // Detection completes asynchronously, so the test idles until the observer has run
            // rather than asserting straight away.
            PrepaidServer.idleUntil(() -> detected[0] != null);
            assertEquals(GlobalSetting.Vendor.MORPHO, detected[0].getDevice());

            capture.startCapture(host, false, new EKycResult() {
                @Override
                public void onEkycResult(EkycResponseData data, int code, String message) {
                    result = new Object[]{"ekyc", code, message};
                }

                @Override
                public void onAuthResult(AuthResponseData data, int code, String message) {
                    result = new Object[]{"auth", code, message, data};
                }
            }, new EKycInputData("interaction-1", "999988887777", "AADHAAR", "prepaid", "UID", "Y", "english",
                    "", null, "pos", "address"), null);
            // startCapture starts the vendor's screen for a result. Robolectric records the intent
            // instead of running it, so the test builds the screen itself from that same intent.
            Intent toScanner = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(MorphoActivity.class.getName(), toScanner.getComponent().getClassName());
            MorphoActivity screen = Robolectric.buildActivity(MorphoActivity.class, toScanner).setup().get();
            // RdDevice.answer returns the intent the screen sent out. Its package shows that the
            // screen targeted the installed RD service.
            assertEquals("com.scl.rdservice", RdDevice.answer(screen).getPackage());
            // Authentication goes through the server asynchronously, so the test waits until a
            // callback has filled result.
            PrepaidServer.idleUntil(() -> result != null);

            assertEquals(server.paths.toString(), "auth", result[0]);
            // Code 0 is the success code, matching the 200 status in the server body.
            assertEquals(0, result[1]);
            assertEquals("interaction-1", ((AuthResponseData) result[3]).getResult().getInteractionId());
            // handedOver collects the texts given to the encryption shadow. At least one of them
            // must name the RD package that did the capture.
            assertTrue(ShadowNativeEncryptionUtils.handedOver.toString(),
                    ShadowNativeEncryptionUtils.handedOver.stream().anyMatch(sent -> sent.contains("com.scl.rdservice")));
            // The request carries the stand-in's Skey under skey and its Data under pidBlock: the one opens the other.
            JSONObject sent = new JSONObject(ShadowNativeEncryptionUtils.handedOver.stream()
                    .filter(text -> text.contains("\"pidBlock\"")).findFirst().get());
            // and the time of the capture
            assertFalse(sent.toString(), sent.optString("timestamp").isEmpty());
            // pidBlock is laid out as a 12-byte GCM nonce followed by the ciphertext with its
            // 128-bit tag. The nonce is read from offsets 0 to 11, and decryption runs from offset
            // 12 to the end.
            byte[] pidBlock = Base64.getDecoder().decode(sent.getString("pidBlock"));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The AES key is the Base64-decoded skey field. If it does not match the pidBlock,
            // doFinal fails the tag check and throws AEADBadTagException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(sent.getString("skey")), "AES"),
                    new GCMParameterSpec(128, pidBlock, 0, 12));
            // The decrypted text must be the PID XML, whose root element begins with "<Pid ".
            assertTrue(new String(cipher.doFinal(pidBlock, 12, pidBlock.length - 12), StandardCharsets.UTF_8).startsWith("<Pid "));
        } finally {
            // Detached even when an assertion fails, so the simulated device never leaks into
            // other tests.
            RdDevice.detach(scanner);
        }
    }

    @Test
    public void detachingTheScannerForgetsItsVendor() {
        // Presets a connected state with a vendor, so the detach has state to clear.
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.MANTRA);
        GlobalSetting.Companion.setConnected(true);

        // The detach intent carries no device extra, yet the receiver still resets the vendor to
        // NONE and marks the scanner disconnected.
        new USBConnectionReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));

        assertEquals(GlobalSetting.Vendor.NONE, GlobalSetting.Companion.getVendor());
        assertFalse(GlobalSetting.Companion.isConnected());
    }

    /** An attached scanner is known by its vendor and product id, and the next capture opens that vendor's screen. */
    @Test
    public void attachingAScannerPicksTheScreenOfTheNextCapture() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from NONE means any vendor seen afterwards can only come from the receiver.
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.NONE);
        // A UsbDevice built through a constructor reached by reflection. It takes path, vendor id,
        // product id, class fields, manufacturer and product strings, version, an empty
        // configuration array, a serial reader and flags. The receiver maps the vendor and product
        // ids to MANTRA_L1.
        UsbDevice mantraL1 = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"), ClassParameter.from(int.class, 11279),
                ClassParameter.from(int.class, 4612), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "Mantra"),
                ClassParameter.from(String.class, "MFS110"), ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]),
                ClassParameter.from(IUsbSerialReader.class, new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        // The serial reader answers "1" whichever package asks.
                        return "1";
                    }
                }),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));

        // The attach intent carries the device under EXTRA_DEVICE, which the receiver reads to
        // pick the vendor.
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
        // With a known vendor, startCapture calls neither callback synchronously; it only starts
        // the screen.
        assertNull(result);
        Intent toScanner = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MantraActivity.class.getName(), toScanner.getComponent().getClassName());
        // The chosen vendor travels to MantraActivity as the serializable extra bmdDeviceType, so
        // the screen gets the L1 variant and not only the activity class.
        assertEquals(GlobalSetting.Vendor.MANTRA_L1, toScanner.getSerializableExtra("bmdDeviceType"));
        // Puts the static vendor back to NONE so this test's vendor does not carry into later
        // tests in the same run.
        GlobalSetting.Companion.setVendor(GlobalSetting.Vendor.NONE);
    }

    @Test
    public void captureWithNoScannerFoundReportsCodeTwo() {
        Application app = RuntimeEnvironment.getApplication();
        FingerCapture capture = FingerCapture.Companion.getInstance();
        capture.initialize(app, BuildType.SIT, NativeEncryptionUtils.APP_NAME.MITRA, null);
        // Set after initialize so that NONE is the vendor startCapture sees, meaning no scanner is
        // known.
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

        // The no-scanner case is reported synchronously through onAuthResult with code 2, so no
        // idling is needed before reading result.
        assertEquals("auth", result[0]);
        assertEquals(2, result[1]);
        // No screen is started when there is no scanner.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
