/*
 * Start and stop contract that ScanManager drives for both classic and BLE scanning.
 */
package com.zenlevex.bluetooth.scan;

import android.content.Context;

import com.zenlevex.bluetooth.model.ResultCode;

import java.util.List;

public interface Scanner {

    ResultCode startScan2(Context context, int timeoutInSecond, List<ScanFilter> scanFilterList, ScanCallback2 callback);

    ResultCode stopScan2();

}
