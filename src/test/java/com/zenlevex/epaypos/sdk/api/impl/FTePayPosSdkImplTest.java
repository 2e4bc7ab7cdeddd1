/*
 * Runs the micro-ATM POS from PosObject.Companion.getPosInstance(). Each test scans with a
 * callback, waits for the asynchronous answers by idling the main looper, and then checks the
 * connect code and the state the POS reports. Both tests use a one-element array as the slot a
 * lambda writes its result into, with -1 meaning no answer yet.
 */
package com.zenlevex.epaypos.sdk.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnerex.aeps.feature.microatm.acpl.others.IPOS;
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback;
import com.garnerex.aeps.feature.microatm.others.factories.PosObject;
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal;
import com.zalmevex.apblib.APBLibApp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * As the micro-ATM screens drive it (PosObject's POS over this SDK): a scan finds the reader in
 * range, the reader connects and answers its firmware version and serial number; a device that is
 * not in range fails to connect and the POS reports it (code 1001) without pairing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FTePayPosSdkImplTest {

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round so callbacks posted to
     * it run. On timeout it returns quietly and leaves the assertions that follow to fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Collects only non-null devices from the scan callback.
     */
    private static DeviceDetailModal scan(IPOS pos) throws InterruptedException {
        List<DeviceDetailModal> found = new ArrayList<>();
        pos.scanDevices(new DevicesListCallback() {
            @Override
            public void deviceList(DeviceDetailModal device) {
                if (device != null) {
                    found.add(device);
                }
            }
        });
        idleUntil(() -> !found.isEmpty());
        // Runs as soon as the first device arrives, so exactly one must have been reported by
        // then.
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void theReaderInRangeIsFoundConnectedAndAnswersItsVersions() throws Exception {
        IPOS pos = PosObject.Companion.getPosInstance();
        DeviceDetailModal reader = scan(pos);
        // A device type of 2 is what the second test copies onto its fabricated device.
        assertEquals(2, (int) reader.getDeviceType());

        int[] connect = {-1};
        // The callback gets a code and a name; only the code is kept, and it replaces the -1
        // sentinel.
        pos.connectDevice(reader, (code, name) -> connect[0] = code);
        idleUntil(() -> connect[0] != -1);

        // Zero is the success code; the version and serial number checks below assume this
        // connection is open.
        assertEquals(0, connect[0]);
        assertTrue(pos.isDevicePaired());
        assertNotNull(pos.getFirmWareVersion());
        assertFalse(pos.getFirmWareVersion().isEmpty());
        assertFalse(pos.getSerialNumber().isEmpty());
        // The POS reports the Bluetooth name of the device it connected to, which must match the
        // scanned one.
        assertEquals(reader.getDeviceName(), pos.getBluetoothName());
    }

    @Test
    public void aDeviceOutOfRangeFailsToConnect() throws Exception {
        IPOS pos = PosObject.Companion.getPosInstance();
        // Closes the device first, so the failed connect below cannot be masked by an already open
        // connection.
        pos.closeDevice();
        DeviceDetailModal reader = scan(pos);
        // Keeps the found reader's name and model but gives a different address, so only the
        // address makes it unreachable.
        DeviceDetailModal other = new DeviceDetailModal("00:1B:10:A0:00:99", reader.getDeviceName(), reader.getModelName());
        // Handler 0 and type 2 are set by hand here; a scanned device arrives with these already
        // filled in.
        other.setDeviceHandler(0L);
        other.setDeviceType(2);

        int[] connect = {-1};
        pos.connectDevice(other, (code, name) -> connect[0] = code);
        idleUntil(() -> connect[0] != -1);

        // 1001 is the failure code the POS reports for this device, and isDevicePaired must stay
        // false.
        assertEquals(1001, connect[0]);
        assertFalse(pos.isDevicePaired());
    }
}
