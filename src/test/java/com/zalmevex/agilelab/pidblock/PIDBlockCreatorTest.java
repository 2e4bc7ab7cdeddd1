/*
 * A Robolectric test that builds an encrypted PID block from a fingerprint after a USB scanner
 * attaches. The attach intent goes to USBActivity, which finishes, and to USBConnectionReceiver,
 * which records the device type in the static DeviceState that PIDBlockCreator.createPIDData reads
 * afterwards. The test then undoes the encryption with the test private key. RSA with PKCS#1
 * padding unwraps the session key, AES/ECB opens the PID XML, and the same key opens the hmac
 * field, which must hold the SHA-256 digest of that XML.
 */
package com.zalmevex.agilelab.pidblock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Base64;

import com.zalmevex.agilelab.fingerscan.DeviceState;
import com.zalmevex.agilelab.fingerscan.DeviceType;
import com.zalmevex.agilelab.fingerscan.USBActivity;
import com.zalmevex.agilelab.fingerscan.USBConnectionReceiver;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A Mantra scanner attaches: the USB activity closes at once, the receiver reads the device, and the PID block
 * carries the device's UDC and the fingerprint encrypted for the key of src/test/resources/uidai_auth_prod.cer
 * (a test certificate; its private key is below).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PIDBlockCreatorTest {

    /**
     * A PKCS#8 RSA private key in Base64, used only to unwrap the session key from the bean.
     */
    private static final String TEST_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgDNMdEXZX+mCw5CJNXAnUlOpdR/SbSaYIXcjH06+NOl2u1NG6hcHK4agKoUhJSXN0KbGW+sTqE8MaAANbvIz9Q4fiLa/BgdOlQbcQF9QRHL3kP/s80G5p3y997WNPSRtXNBH2lP+finJMB9/dsbaBpxpJKQT1TF13H5D0EuAvmX8N6cYxsmNxJSFETPaXSYhGNb30Sv9je6WSLVa4WtSaR3bGnxbd39lsrikdDKhrnuMtcsj7wZNkqMI0mlHGkxq6hV20vktsMBLKSqDS4BRmHiPDB13W9ZxKSEC5NdjBy9kJNjqxjlsNsHajlBeSvSs3RWS7Fjh5+EhtaW3f6Nn0bVUghqwFaerzhsWgbaJDBMXRmfucKb2THxnI/SGluNsweETscdabb1c/pZ1La7Ai53M0XOKlePDj8MuCSPez5FgUZ7c4Sm7d3McuBPgZ0is7QJUEACpxj7jl922wWh0Llf3mszDWblnzNskM6q/O4EzM1oHCsEXwEnf/ctIeyytSj7n0aKo9VH3PXsTqhqr4WKB3qyLbIFbjlPEhx4Cl96nn7wW/ZZ8R83a6BUxS7IBqnMCmTG+LIfsna0Kjdt/xkO76Vv8BXPL58ja1Ng4YXzEXFNbbGURSSYRVQAnXl6O8/VeQa5lruUSpxr0eSSiB4cau052yVqVMERNECULhbc41FYMTrgkA9rjcuuLhG2o107rWVmD69U0HOHUQHBxTa5d+li9Wa/DnvdKZPlxCvNsetjbriyZAYeu+wLp/cJErZ02DABpuh9DqrSbJ9T43LZqMgCgm6QCSMfP1S=";

    @Test
    public void attachedScannerGivesAnEncryptedPidBlock() throws Exception {
        // The manufacturer, product name and serial given here are the strings the UDC is checked
        // against. The same serial is passed both to the builder and to the reader.
        UsbDevice mantra = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x2C0F, 0x1005, 0, 0, 0, "Mantra Softech",
                "MFS100 scanner", "1.0", new UsbConfiguration[0], "2512345678901", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "2512345678901";
                    }
                });
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, mantra);

        // The activity is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(USBActivity.class, attached).setup().get().isFinishing());
        // The receiver is called directly with the same intent, so DeviceState is set before the
        // PID block is built.
        new USBConnectionReceiver().onReceive(RuntimeEnvironment.getApplication(), attached);
        assertEquals(DeviceType.MANTRA, DeviceState.type);

        byte[] fingerprint = {1, 2, 3, 4, 5, 6};
        // createPIDData reads the device state, so it has to come after the receiver call.
        PIDBean bean = PIDBlockCreator.createPIDData(fingerprint);

        // The expected UDC is the first five characters of "Mantra Softech" ("Mantr"), then the
        // first five of "MFS100 scanner" ("MFS10"), then the first ten of the serial
        // "2512345678901" ("2512345678").
        assertEquals("MantrMFS102512345678", bean.getUdc());
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(TEST_PRIVATE_KEY, Base64.DEFAULT)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, key);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // bean.getKey holds the AES session key wrapped with RSA. Unwrapping it yields the raw key
        // bytes for SecretKeySpec.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(Base64.decode(bean.getKey(), Base64.DEFAULT)), "AES"));
        byte[] pid = aes.doFinal(Base64.decode(bean.getPid(), Base64.DEFAULT));
        String xml = new String(pid, "UTF-8");
        // The XML must hold the bean's own pidTs and the fingerprint bytes Base64-encoded without
        // line breaks, inside a Bio element with posh UNKNOWN and type FMR.
        assertTrue(xml, xml.contains("<Pid ts=\"" + bean.getPidTs() + "\"><Bios><Bio posh=\"UNKNOWN\" type=\"FMR\">"
                + Base64.encodeToString(fingerprint, Base64.NO_WRAP) + "</Bio></Bios></Pid>"));
        // After doFinal the cipher returns to its initialized state, so the same aes instance can
        // decrypt hmac. The result must equal the SHA-256 digest of the decrypted PID bytes.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(pid),
                aes.doFinal(Base64.decode(bean.getHmac(), Base64.DEFAULT)));
    }
}
