/*
 * Wraps one USB fingerprint scanner behind a simple control API. The constructor creates an
 * FPCapture bound to the given context and callback, and the init, uninit, stop and serial-number
 * calls all delegate to that object. BeginCapture runs capture on a separate CaptureThread and
 * returns nothing, so its only direct failure report goes through the HelperInterface callback.
 * Vendor and product IDs are read straight from Android's UsbManager. Some state is static and
 * shared by every instance: FPCapture's flags, the log switch and the last serial number read.
 */
package com.Pelderex.Component.FP.BiomSDK;

import android.app.PendingIntent;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.HashMap;
import java.util.Iterator;

public class Precision510 {

    int iThreshold;

    String ACTION_USB_PERMISSION = "com.Pelderex.Component.FP.BiomSDK.USB_PERMISSION";

    // Enabling device Permission
    boolean bDevicePermission = false;
    boolean bdevicestatus = false;
    HelperInterface helperInterface = null;
    UsbDevice mDevice;
    UsbManager mUsbManager;
    PendingIntent mPermissionIntent;
    Context context = null;
    FPCapture fpCapture = null;
    int iCaptureTimeOut = -1;
    private byte[] byRawImageData = null;
    private int iImageHeight = -1;
    private int iImageWidth = -1;
    private byte[] byISOTemplate = null;
    String serial;
    /**
     * Static, so the last serial number read is shared by all instances, and getserialnumber
     * returns it when a later read throws.
     */
    private static String serialNumber;
    private int deviceId;
    private int vendorId;

    public Precision510(HelperInterface handlerfunction, Context context) {
        this.helperInterface = handlerfunction;
        this.context = context;
        fpCapture = new FPCapture(this.context, helperInterface);
    }

    public int GetAttachedDeviceVendorID() {
        Log.WriteLog("PB510,Before Setting vendorID");

        // The UsbManager is fetched lazily and cached here, whereas GetAttachedDeviceID fetches it
        // again on every call.
        if (mUsbManager == null) {
            mUsbManager = (UsbManager) context.getSystemService(context.USB_SERVICE);
        }
        // Each device in the map overwrites vendorId, so the last one iterated wins; with no
        // device attached the field keeps its previous value, 0 on first use. HashMap gives no
        // defined order when several devices are attached.
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        UsbDevice device = null;
        while (deviceIterator.hasNext()) {
            device = deviceIterator.next();
            vendorId = device.getVendorId();
        }
        Log.WriteLog("PB510,After Setting vendorID" + vendorId );
        return vendorId;
    }

    public int GetAttachedDeviceID() {
        Log.WriteLog("PB510,Before Setting deviceID");
        mUsbManager = (UsbManager) context.getSystemService(context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        UsbDevice device = null;
        while (deviceIterator.hasNext()) {
            device = deviceIterator.next();
            // Same last-one-wins rule as the vendor lookup: this gives the product ID of the final
            // device iterated, or the previous deviceId if there is none.
            deviceId = device.getProductId();
        }
        Log.WriteLog("PB510,After setting deviceID" + deviceId);
        return deviceId;
    }

    public void BeginCapture(final String sFormat) {
        try {
            Log.WriteLog("Precision510=>BeginCapture=> START of begin capture ");
            // The thread is given this wrapper and the format string; BeginCapture returns as soon
            // as the thread starts, without waiting for the capture.
            Thread t = new CaptureThread(this, sFormat);
            t.start();
            Log.WriteLog("Precision510=>BeginCapture=> END of begin capture ");
        } catch (Exception ex) {
            Log.WriteLog("Precision510=>BeginCapture=>Exception:"
                    + ex.getMessage().toString());
            // Only a failure to create or start the thread lands here; it is reported through the
            // callback with null data, -1 sizes and qualities, and device status false.
            helperInterface.handlerFunction(null, -1, -1,
                    PreErrorcodes.PB_EXCEPTION_OCCURED,
                    "Exception in Begin Capture", false, null, null, -1, -1);
        }
    }

    public void EnableLog(int iLogstatus) {
        // Log.iEnableLog is static, so this switches logging for every instance, not only this
        // one.
        Log.iEnableLog = iLogstatus;
    }

    public String GetDeviceMake() {

        return "Precision";
    }

    public String GetDeviceModel() {

        return "PB510";
    }

    public void SetCaptureTimeout(int iSetCaptureTimeout) {
        Log.WriteLog("PB510,Before Setting capturetimeout");
        // The timeout is only stored in the package-visible iCaptureTimeOut field; it is not
        // passed to fpCapture here.
        iCaptureTimeOut = iSetCaptureTimeout;
        Log.WriteLog("PB510,After Setting capturetimeout" + iSetCaptureTimeout);
    }

    public void ForceCapture() {
        try {
            Log.WriteLog("Precision510=>ForceCapture=> Fn start");
            // Despite the method's name, this only asks fpCapture to stop the current capture;
            // exceptions are logged and swallowed.
            fpCapture.StopCapture();
            Log.WriteLog("Precision510=>ForceCapture=> Fn end");
        } catch (Exception ex) {
            Log.WriteLog("Precision510=>GetImage=>Exception:"
                    + ex.getMessage().toString());
        }
    }

    public void GetImage() {
        try {
            Log.WriteLog("Precision510=>GetImage=> Fn start");
            // Sets a static flag on FPCapture rather than returning an image, so it affects
            // whichever capture is running in the process.
            FPCapture.bAutoCaptureCompleted = true;
            Log.WriteLog("Precision510=>GetImage=> Fn end");
        } catch (Exception ex) {
            Log.WriteLog("Precision510=>GetImage=>Exception:"
                    + ex.getMessage().toString());
        }
    }

    public int InitDevice(int iFormat) {
        int iReturnCode = PreErrorcodes.PB_FAILURE;
        try {
            Log.WriteLog("Precision510=>InitDevice=> Before init device");
            // Returns FPCapture's own code unchanged; only a thrown exception is mapped to
            // PB_EXCEPTION_OCCURED.
            iReturnCode = fpCapture.InitiateScanner();
            Log.WriteLog("Precision510=>InitDevice=> After init device: "
                    + iReturnCode);
        } catch (Exception ex) {
            Log.WriteLog("Precision510=>InitDevice=> Exception:"
                    + ex.getMessage().toString());
            iReturnCode = PreErrorcodes.PB_EXCEPTION_OCCURED;
        }
        return iReturnCode;
    }

    public int UnInitDevice() {
        int iReturnCode = PreErrorcodes.PB_FAILURE;
        try {
            Log.WriteLog("Precision510=>UnInitDevice=> Before Uninit");
            // Same pattern as InitDevice: the scanner's code is passed through, and -106 replaces
            // it only when an exception escapes.
            iReturnCode = fpCapture.DeInitScanner();
            Log.WriteLog("Precision510=>UnInitDevice=> After Uninit:"
                    + iReturnCode);
        } catch (Exception ex) {
            Log.WriteLog("Precision510=>UnInitDevice=> Exception:"
                    + ex.getMessage().toString());
            iReturnCode = PreErrorcodes.PB_EXCEPTION_OCCURED;
        }
        return iReturnCode;
    }

    /* Getter and Setter methods */

    public byte[] getRawImageData() {
        return byRawImageData;
    }

    public void setRawImageData(byte[] byRawImageData) {
        this.byRawImageData = byRawImageData;
    }

    public int getImageHeight() {
        return iImageHeight;
    }

    public void setImageHeight(int iImageHeight) {
        this.iImageHeight = iImageHeight;
    }

    public int getImageWidth() {
        return iImageWidth;
    }

    public void setImageWidth(int iImageWidth) {
        this.iImageWidth = iImageWidth;
    }

    public byte[] getISOTemplate() {
        return byISOTemplate;
    }

    public void setISOTemplate(byte[] byISOTemplate) {
        this.byISOTemplate = byISOTemplate;
    }

    public String getserialnumber() {
        try {
            // When the static initialized flag is false, this returns null at once and leaves
            // serialNumber untouched.
            if (FPCapture.bIsDeviceAlreadyInitialized) {
                serialNumber = fpCapture.getSerialNO();
                Log.WriteLog("getserialnumber,SerialNumber:" + serialNumber);
            } else
                return null;
        } catch (Exception e) {
            // The exception is only logged, so the method falls through and returns the serial
            // number from an earlier successful read, or null if there was none.
            Log.WriteLog("getserialnumber,Exception in getSerialnumber from device");
        }
        return serialNumber;

    }

    public void setcapturethreshold(int iThresholdQuality) {
        Log.WriteLog("PB510,Before Setting ThresholdQuality");
        iThreshold = iThresholdQuality;
        Log.WriteLog("PB510,After Setting ThresholdQuality" + iThreshold);
    }

}
