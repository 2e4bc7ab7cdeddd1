package com.zalmevex.apblib.util;

import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.zalmevex.agilelab.pidblock.PIDBean;
import com.zalmevex.agilelab.pidblock.PIDBlockCreator;

/**
 * The fingerprint result of the test mode in which no biometric device is required
 * (APBLibApp.IS_BIOMETRIC_REQUIRED false, the capture screens then show a Proceed button): a PID
 * block built without a captured finger, carrying the device details last stored by
 * DeviceUtil.saveBMDData. The server, not the app, decides what such a block is worth.
 */
public class TestUtils {

    public static PIDDataClass getFingerPrintData() {
        PIDBean bean = PIDBlockCreator.createPIDData(new byte[0]);
        return new PIDDataClass(
                bean.getKey(),
                bean.getPid(),
                bean.getHmac(),
                bean.getUdc(),
                APBSharedPrefrenceUtil.getString(DeviceUtil.KEY_PROVIDER_CODE, ""),
                APBSharedPrefrenceUtil.getString(DeviceUtil.KEY_SERVICE_ID, ""),
                APBSharedPrefrenceUtil.getString(DeviceUtil.KEY_SERVICE_VERSION, ""),
                APBSharedPrefrenceUtil.getString(DeviceUtil.KEY_DEVICE_CODE, ""),
                "",
                APBSharedPrefrenceUtil.getString(DeviceUtil.KEY_MODEL_ID, ""),
                "",
                "1",
                bean.getPidTs(),
                "FMR");
    }
}
