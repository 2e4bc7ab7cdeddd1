/*
 * Drives FTBluetoothKey under Robolectric. Each test first sets the shadow Bluetooth adapter and
 * the shadow location manager, then builds a new key on the application context. It then compares
 * the int that a key call returns with the getValue() of an FTBtKeyErrCode constant.
 */
package com.zenlevex.bluetooth.key.ckey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import com.zenlevex.bluetooth.key.FTBtKeyErrCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Bluetooth key API checks the phone before it scans or sends: Bluetooth must be on and the
 * location service enabled, and a send goes only to a connected handle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FTBluetoothKeyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every test calls this before it builds its key, so the key sees both conditions already in
     * place.
     */
    private void setEnvironment(boolean bluetoothOn, boolean locationOn) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(locationOn);
    }

    @Test
    public void initializeReportsBluetoothOff() {
        setEnvironment(false, true);
        // Location is on here, so only the Bluetooth check can produce BT_NOT_ENABLED.
        assertEquals(FTBtKeyErrCode.FT_BTkey_BT_NOT_ENABLED.getValue(), new FTBluetoothKey(context).ftBTKeyComm_Initialize());
    }

    @Test
    public void checkEnvReportsBluetoothOff() {
        setEnvironment(false, true);
        // The same Bluetooth check, reached through the environment check that is handed the
        // context directly.
        assertEquals(FTBtKeyErrCode.FT_BTkey_BT_NOT_ENABLED.getValue(), new FTBluetoothKey(context).ftBTKeyComm_CheckBtEnv(context));
    }

    @Test
    public void initializeReportsLocationOff() {
        setEnvironment(true, false);
        // Bluetooth is on, so this shows that a disabled location service alone gives
        // LOCATION_UNAUTHORIZE.
        assertEquals(FTBtKeyErrCode.FT_BTkey_LOCATION_UNAUTHORIZE.getValue(), new FTBluetoothKey(context).ftBTKeyComm_Initialize());
    }

    @Test
    public void readyPhoneRejectsBadScanTypeAndUnknownHandle() {
        setEnvironment(true, true);
        FTBluetoothKey key = new FTBluetoothKey(context);
        // Success here proves both environment checks pass, so the two rejections below come from
        // the arguments alone.
        assertEquals(FTBtKeyErrCode.FT_BTKey_SUCCESS.getValue(), key.ftBTKeyComm_Initialize());
        // The test expects a first argument of 5 to be refused with PARA_ERR.
        assertEquals(FTBtKeyErrCode.FT_BTkey_PARA_ERR.getValue(), key.ftBTKeyComm_StartScan(5, false, 10));
        // No scan or connect produced handle 42, so the send is refused with NOT_CONNECTED before
        // the 1-byte payload or the 16-byte reply buffer is used.
        assertEquals(FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED.getValue(),
                key.ftBTKeyComm_SendAndRecvSync(42, new byte[]{1}, 1, new byte[16], new int[1], 0));
        // Paired with the successful Initialize above.
        key.ftBTKeyComm_Finalize();
    }
}
