package com.zenlevex.epaypos.sdk.api.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenlevex.epaypos.sdk.api.FTPosUserErrCode;
import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FTePayPosSdkImplTest {

    @Test
    public void withNoReaderInRangeTheScanEndsEmptyAndConnectFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FTePayPosSdkImpl sdk = FTePayPosSdkImpl.getInstance();
        assertEquals(FTPosUserErrCode.SCARD_S_SUCCESS, sdk.initialize(app));

        List<Integer> scan = new ArrayList<>();
        sdk.scanDevice(app, 2, (code, more, device) -> {
            scan.add(code);
            scan.add(more);
        }, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0, 0), scan);

        int[] connect = {1};
        sdk.connectDevice(app, new FTBluetoothDevice("reader", "00:11:22:33:44:55", 2), (code, info, extra) -> connect[0] = code);
        for (long deadline = System.currentTimeMillis() + 5000; connect[0] == 1 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FTPosUserErrCode.SCARD_E_FAIL_TO_CONNECT, connect[0]);
    }
}
