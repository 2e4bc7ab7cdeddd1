/*
 * Runs a device-lock handshake as an activity started for a result. onCreate reads a lock_info XML
 * extra, checks that its password decodes from Base64 to 16 bytes, then asks the RDINFO activity
 * for device info. onActivityResult takes the serial number and posts a CheckDeviceCustReq through
 * devCheck. The reply reaches handleCheckResponse and then handleStatus, which either returns
 * error 2 or launches the RDLOCK activity with the passwords. The RDLOCK result is mapped to a
 * numeric code that finishWithError reports both to the server and to the caller. Request codes 1
 * and 2 route each launched activity to its branch in onActivityResult.
 */
package com.valdator.rdservicehelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.io.StringReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RDHelper extends Activity {

    /**
     * Created in onCreate and dismissed in finishWithError, so it stays up across the whole
     * network and activity exchange.
     */
    ProgressDialog progressDialog;
    /*
    * result codes -
    *
    * 0 - success
    * 2 - device status not valid
    * 3 - no serial number
    * 4 - bad lock info
    * 5 - bad pid-data
    * 6 - can't connect to server
    *
    * */

    public String serialNumber, password, oldPassword;
    private Boolean pendingFlag;
    /**
     * Set on the first finishWithError call; later calls only dismiss the dialog and send nothing.
     */
    private Boolean finishedFlag;

    private Boolean initialFlag;
    /**
     * Set after the first handleStatus run from a check reply whose error is 0, so a later reply
     * with error 0, such as the one to checkDevice(1), does not launch RDLOCK again.
     */
    private Boolean lockDoneFlag;


    /**
     * Raw lock_info extra from the starting intent; handleStatus parses the new password from it a
     * second time.
     */
    private String lockInfo;
    /**
     * Sent as the LockOp attribute by sendLockStatus; onCreate sets it to SET.
     */
    private String lockOp;
    /**
     * Sent as the app attribute in the lock status report; it is null when neither source yields a
     * package.
     */
    private String callingPackage;



    /**
     * Flags start as Boolean.FALSE rather than null, so the == false comparisons unbox a real
     * value, and a lock_resp built before any parsing carries an empty serial.
     */
    public RDHelper() {
        this.serialNumber = "";
        this.password = "";
        this.oldPassword = "";
        this.initialFlag = Boolean.FALSE;
        this.pendingFlag = Boolean.FALSE;
        this.finishedFlag = Boolean.FALSE;
        this.lockDoneFlag = Boolean.FALSE;
        this.lockInfo = "";
    }

    /**
     * Returns null only when both the caller identity and the extra are absent.
     */
    public static String callingPackageOf(Activity activity) {
        String result = activity.getCallingPackage();
        // getCallingPackage() may return null; fall back to the intent extra.
        if (result == null) {
            result = activity.getIntent().getStringExtra("androidx.core.app.EXTRA_CALLING_PACKAGE");
        }
        return result;
    }


    /**
     * Formats the current time in the default time zone to whole seconds with a literal T and no
     * offset, for the ts attribute of both request bodies.
     */
    public static String timestamp() {

        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Acts on the CustGroup Status from a check reply. Only the exact string Valid leads to the
     * RDLOCK activity under request code 2. Anything else, including the empty string left when no
     * CustGroup element came back, ends the activity with error 2 and sends no server report.
     */
    public void handleStatus(String status) {
        if (status.equals("Valid")) {
            Intent intent = new Intent();
            intent.setAction("com.valdator.rdservice.RDLOCK");

            // default old password when none was supplied: sixteen 0xFF bytes
            byte[] empty = new byte[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
            // NO_WRAP keeps the encoded text on one line so it fits inside the XML attribute.
            String defaultOldPassword = Base64.encodeToString(empty, Base64.NO_WRAP);

            // parseOldPassword gives null when lock_info has no oldpass attribute, which takes
            // this default; the empty string it returns when there is no lock_info element is
            // passed on unchanged.
            if (oldPassword == null) {
                oldPassword = defaultOldPassword;

            }
            // The new password is re-read from lockInfo, giving the same value onCreate stored in
            // the password field.
            intent.putExtra("lock_info", "<lock_info password=\"" + parsePassword(lockInfo) + "\" oldpass=\"" + oldPassword + "\"/>");
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent();
            intent.putExtra("lock_resp", "<lock_resp srno=\"" + serialNumber + "\" error=\"2\"/>");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Request code 1 routes the RDINFO result to the first branch of onActivityResult; a launch
     * failure, such as no activity handling the action, ends the flow with code 10.
     */
    public void requestDeviceInfo() {
        try {
            Intent intent = new Intent();
            intent.setAction("com.valdator.rdservice.RDINFO");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            finishWithError(10);
        }
    }

    /**
     * setLock 0 builds a plain check, and any other value adds EnableDevice="Y". The post is
     * asynchronous, so this returns before the reply, which devCheck passes to handleCheckResponse
     * or turns into code 6.
     */
    public void checkDevice(int setLock) {

        String xmlStr;
        String timestamp = timestamp();

        if (setLock == 0)
            xmlStr = "<CheckDeviceCustReq ver=\"1.0\" ts=\"" + timestamp + "\" txn=\"1\">" +
                    "    <Device Serial=\"" + serialNumber + "\" CustGroup=\"YOUR_CUST_GROUP_ID\"/>" +
                    "</CheckDeviceCustReq>";
        else
            xmlStr = "<CheckDeviceCustReq ver=\"1.0\" ts=\"" + timestamp + "\" txn=\"1\">" +
                    "    <Device Serial=\"" + serialNumber + "\" EnableDevice=\"Y\" CustGroup=\"YOUR_CUST_GROUP_ID\"/>" +
                    "</CheckDeviceCustReq>";

        final devCheck dc = new devCheck();
        try {
            dc.postXml("https://device-registry.example/service/rest/common/checkdevicecustreq", xmlStr, this);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the errCode of the first Resp element in the RDLOCK PID data, or 1 when no Resp
     * element appears. A non-numeric errCode makes Integer.valueOf throw NumberFormatException.
     */
    public int parseErrCode(String xmlStr) {

        XmlPullParserFactory pullParserFactory;
        String errCode = "";
        int result = 1;

        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            pullParserFactory = null;
            e.printStackTrace();
        }
        pullParserFactory.setNamespaceAware(true); // optional
        XmlPullParser parser = null;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            parser.setInput(new StringReader(xmlStr));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        int eventType = 0;
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.getName().equals("Resp")) {
                    errCode = parser.getAttributeValue(null, "errCode");
                    return Integer.valueOf(errCode);
                }
            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Writes the value of each Param named srno into the serialNumber field, so the last one wins,
     * and returns that field. With no srno Param it returns the field unchanged, which is empty on
     * a first run.
     */
    public String parseSerialNumber(String xmlStr) {

        XmlPullParserFactory pullParserFactory;

        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            pullParserFactory = null;
            e.printStackTrace();
        }
        pullParserFactory.setNamespaceAware(true); // optional
        XmlPullParser parser = null;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            parser.setInput(new StringReader(xmlStr));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        int eventType = 0;
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {

                if (parser.getName().equals("Param")) {
                    String pName = parser.getAttributeValue(null, "name");
                    String pValue = parser.getAttributeValue(null, "value");
                    if (pName.equals("srno"))
                        serialNumber = pValue;
                }
            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return serialNumber;
    }

    /**
     * Returns the password attribute of the last lock_info element. It gives an empty string when
     * there is no such element, and null when the element lacks the attribute, because
     * getAttributeValue returns null for a missing attribute.
     */
    public String parsePassword(String xmlStr) {

        XmlPullParserFactory pullParserFactory;
        String password = "";

        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            pullParserFactory = null;
            e.printStackTrace();
        }
        pullParserFactory.setNamespaceAware(true); // optional
        XmlPullParser parser = null;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            parser.setInput(new StringReader(xmlStr));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        int eventType = 0;
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {

                if (parser.getName().equals("lock_info")) {
                    String pName = parser.getAttributeValue(null, "password");
                    password = pName;
                }
            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    /**
     * Same walk as parsePassword but reads oldpass; a null result is what handleStatus replaces
     * with its default.
     */
    public String parseOldPassword(String xmlStr) {

        XmlPullParserFactory pullParserFactory;
        String oldpassword = "";

        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            pullParserFactory = null;
            e.printStackTrace();
        }
        pullParserFactory.setNamespaceAware(true); // optional
        XmlPullParser parser = null;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            parser.setInput(new StringReader(xmlStr));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        int eventType = 0;
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {

                if (parser.getName().equals("lock_info")) {
                    String pName = parser.getAttributeValue(null, "oldpass");
                    oldpassword = pName;
                }
            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return oldpassword;
    }

    /**
     * Reports the final code to the server as a SetLockStatusReq with txn 2, carrying the serial,
     * lockOp and calling package. Its reply also goes through devCheck to handleCheckResponse. If
     * that reply has no CheckDeviceCustResp element, errCode stays empty and handleStatus runs on
     * whatever Status was found.
     */
    public void sendLockStatus(int errCode) {

        String timestamp = timestamp();

        String xmlStr = "<SetLockStatusReq ver=\"1.0\" ts=\"" + timestamp + "\" txn=\"2\"><Device Serial=\"" + serialNumber + "\"  /><LockStatus  LockOp=\"" + lockOp + "\" errCode=\"" + String.valueOf(errCode) + "\" app=\"" + callingPackage + "\"/></SetLockStatusReq>";

        final devCheck dc = new devCheck();
        try {
            dc.postXml("https://device-registry.example/service/rest/common/setlockstatusreq", xmlStr, this);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the last error attribute of CheckDeviceCustResp and the last Status of CustGroup.
     * Error 0 runs handleStatus only until lockDoneFlag is set. Any other error runs it every
     * time, including the empty one left when the element is missing. Parse errors propagate to
     * devCheck, which maps them to code 6. It is called from an OkHttp callback, so it runs off
     * the main thread.
     */
    public void handleCheckResponse(String xmlStr) throws IOException, XmlPullParserException {
        
        XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
        pullParserFactory.setNamespaceAware(true); // optional
        XmlPullParser parser = pullParserFactory.newPullParser();
        parser.setInput(new StringReader(xmlStr));
        int eventType = parser.getEventType();
        String errCode = "";
        String status = "";

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.getName().equals("CheckDeviceCustResp")) {
                    errCode = parser.getAttributeValue(null, "error");
                }
                if (parser.getName().equals("CustGroup")) {
                    status = parser.getAttributeValue(null, "Status");
                }
            }
            eventType = parser.next();
        }
        System.out.println("End document");

        if (errCode.equals("0")) {
            if (lockDoneFlag == false) {
                handleStatus(status);
                lockDoneFlag = true;
            }
        } else {
            handleStatus(status);
        }
    }

    /**
     * Ends the flow with a result code. The dialog is dismissed on every call, but the server
     * report, the lock_resp extra and finish happen only on the first. The caller always gets
     * RESULT_OK and must read the error attribute; for example, RDLOCK error 999 arrives here as
     * code 8 and returns error="8".
     */
    public void finishWithError(int code) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (finishedFlag == false) {
            finishedFlag = true;
            sendLockStatus(code);
            Intent intent = new Intent();
            intent.putExtra("lock_resp", "<lock_resp srno=\"" + serialNumber + "\" error=\"" + Integer.toString(code) + "\"/>");
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the RDINFO reply; the serial parsed from DEVICE_INFO is reused by every
        // later request and response.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String devInfo = data.getStringExtra("DEVICE_INFO");
            data.getStringExtra("RD_SERVICE_INFO");

            serialNumber = parseSerialNumber(devInfo);


            if (serialNumber.length() < 11) {
                finishWithError(3);
            }

            checkDevice(0);

        }

        // Request 2 is the RDLOCK reply. PID error 0 or 700 counts as success: the check is
        // re-posted with EnableDevice=Y and code 0 is reported. Error 999 maps to 8 and 995 to 9.
        // Anything else, including the 1 that parseErrCode returns when no Resp is found, maps to
        // 5.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String pidData = data.getStringExtra("PID_DATA");
            int err = parseErrCode(pidData);
            if (err == 700 || err == 0) {
                checkDevice(1);

                // This runs as soon as the enable post starts, so the caller gets its result
                // before that reply arrives; lockDoneFlag stops the reply from launching RDLOCK
                // again when its error is 0.
                finishWithError(0);

            } else if (err == 999) {
                finishWithError(8);
            } else if (err == 995) {
                finishWithError(9);
            } else {
                finishWithError(5);
            }
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = ProgressDialog.show(this,"Processing", "Please Wait",true);

        Intent theIntent = getIntent();
        lockInfo = theIntent.getStringExtra("lock_info");


        password = parsePassword(lockInfo);
        oldPassword = parseOldPassword(lockInfo);

        callingPackage = callingPackageOf(this);

        lockOp = "SET";

        byte[] bytePassword;

        // getBytes throws on a null password and Base64.decode throws IllegalArgumentException on
        // malformed input; both end with code 4.
        try {
            bytePassword = Base64.decode(password.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            bytePassword = null;
            finishWithError(4);
        }

        // The password must decode to exactly 16 bytes, the same length as the default old
        // password. After the catch above, this second finishWithError(4) only dismisses the
        // dialog, because finishedFlag is already set.
        if (bytePassword != null && bytePassword.length == 16) {
            requestDeviceInfo();
        } else {
            finishWithError(4);
        }
    }
}
