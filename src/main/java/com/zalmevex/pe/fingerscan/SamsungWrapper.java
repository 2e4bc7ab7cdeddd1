/*
 * Runs one iris capture as an Android activity and hands the outcome to the callback held by the
 * FingerCapture singleton. Creating the activity or giving it a new intent calls startCapture.
 * startCapture launches capture right away when the iris permission is granted, and otherwise asks
 * for licence activation. The licence reply, handled in statusReceiver, either launches capture or
 * ends with an error. launchCapture sends PID_OPTIONS to the capture service under request code
 * 1001, and onActivityResult parses the PID_DATA it returns. Every path ends in finishWithResult,
 * which posts the callback and closes the activity.
 */
package com.zalmevex.pe.fingerscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.zalmevex.pe.pidblock.PIDBean;
import com.sec.biometric.license.SecBiometricLicenseManager;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SamsungWrapper extends Activity {

    /**
     * This flag is passed to DebugLogger.log, while whether that log call runs at all depends on
     * DebugFlags.debugEnabled.
     */
    private boolean debugEnabled = true;

    /**
     * The permission is checked for this app's own package, and any exception counts as not
     * granted, which sends the flow to licence activation.
     */
    private boolean hasIrisPermission() {
        try {
            int result = getApplicationContext().getPackageManager().checkPermission(
                    "com.sec.enterprise.biometric.permission.IRIS_RECOGNITION", getApplicationContext().getPackageName());

            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * The receiver is registered in activateLicense2 and unregisters itself on the first status
     * broadcast, so each activation request triggers at most one launch or one error.
     */
    BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("edm.intent.action.license.status")) {
                unregisterReceiver(statusReceiver);

                Bundle bundle = intent.getExtras();

                String msg = bundle.getString("edm.intent.extra.license.status");

                int errorcode = bundle.getInt("edm.intent.extra.license.errorcode");

                // Only the exact status "success" starts capture; any other status ends with code
                // 3 and the numeric error code added to the message.
                if (msg.equals("success")) {
                    launchCapture();
                } else {
                    finishWithResult(null, 3, "Error while validating licence :" + errorcode);
                }
            }
        }
    };

    /**
     * The three ways out of the dialog (Download, Cancel, dismissing it) each call
     * finishWithResult with code 3, so the callback is reached on every path.
     */
    private void showDownloadDialog() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        new AlertDialog.Builder(ctw).setTitle("Download Required")
                .setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.")
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Uri uri = Uri.parse("market://details?id=" + getTargetPackage());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // These flags open the store page in a separate task that is not kept in
                        // history, apart from this activity, which finishes right after.
                        it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                        try {
                            startActivity(it);
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                        finishWithResult(null, 3, "Biometric Device application not installed.");
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishWithResult(null, 3, "Biometric Device application not installed.");
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishWithResult(null, 3, "Biometric Device application not installed.");
            }
        }).setCancelable(true).show();
    }


    /**
     * A granted permission skips licensing; without it, capture waits for the licence broadcast.
     */
    void startCapture() {
        if (hasIrisPermission()) {
            launchCapture();
        } else {
            activateLicense2();
        }
    }

    /**
     * The callback is posted to the UI thread while finish() runs at once. If no callback is
     * registered, the result is dropped. For example, vendor MORPHO with "Please capture again."
     * gives "Device : MORPHO\nPlease capture again.".
     */
    public void finishWithResult(final PIDBean pidBean, final int captureResult, final String errorMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FingerCapture.getInstance().mCallBackInterface != null) {
                    String msg = errorMsg;
                    msg = "Device : " + DeviceModel.currentVendor.name() + "\n" + msg;
                    FingerCapture.getInstance().mCallBackInterface.pidData(pidBean, captureResult, msg);
                }
            }
        });
        finish();
    }

    /**
     * An errCode of "0" counts as success and reports code 0 with the message "100". Any other
     * errCode reports code 3 with "errCode : errInfo", so "5" and "X" give "5 : X". An empty or
     * null map asks the user to capture again.
     */
    void handleCaptureResult(HashMap map) {
        String errorMsg = "";
        boolean success = false;
        if (map != null && map.size() != 0) {
            if (map.get("errCode").equals("0")) {
                success = true;
                finishWithResult(new PidResponseParser().parseCaptureResult(map), 0, "100");
            } else {
                errorMsg = (String) map.get("errCode") + " : " + (String) map.get("errInfo");
            }
        } else {
            errorMsg = "Please capture again.";
        }
        // The success flag makes sure finishWithResult runs only once per result.
        if (!success) {
            finishWithResult(null, 3, errorMsg);
        }
    }

    // Activates the Samsung biometric licence; the result arrives in statusReceiver
    protected Boolean activateLicense2() {
        // The receiver is registered before activation is requested so the status broadcast cannot
        // arrive while nobody is listening. A true return only means the request was issued, not
        // that the licence is valid.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("edm.intent.action.license.status");
            registerReceiver(statusReceiver, filter);

            String packagename = getApplicationContext().getPackageName();

            SecBiometricLicenseManager.getInstance(this).activateLicense(
                "YOUR_SAMSUNG_LICENSE_KEY",
                packagename);

            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Iris version of the options builder: iCount=1 and iType=0 take the place of the finger
     * attributes, and face mode adds only pCount. The serialisation and the "ERROR :- " handling
     * match the wrapper classes.
     */
    public String buildPidOptions() {
        try {
            final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            final DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            Document doc = docBuilder.newDocument();
            doc.setXmlStandalone(true);


            // root element
            Element pidOptions = doc.createElement("PidOptions");
            doc.appendChild(pidOptions);

            Attr attrVersion = doc.createAttribute("ver");
            attrVersion.setValue("1.0");
            pidOptions.setAttributeNode(attrVersion);

            Element optService = doc.createElement("Opts");
            pidOptions.appendChild(optService);

            Attr iCount = doc.createAttribute("iCount");
            iCount.setValue(String.valueOf(1));
            optService.setAttributeNode(iCount);


            if (FingerCapture.getInstance().faceAuthentication) {
                Attr pCount = doc.createAttribute("pCount");
                pCount.setValue(String.valueOf(1));
                optService.setAttributeNode(pCount);
            }
            Attr iType = doc.createAttribute("iType");
            iType.setValue(String.valueOf(0));
            optService.setAttributeNode(iType);

            Attr format = doc.createAttribute("format");
            format.setValue("0");
            optService.setAttributeNode(format);

            Attr pidVer = doc.createAttribute("pidVer");
            pidVer.setValue(FingerCapture.getInstance().version);
            optService.setAttributeNode(pidVer);

            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("15000");
            optService.setAttributeNode(timeout);

            Attr env = doc.createAttribute("env");
            env.setValue(FingerCapture.getInstance().environment);
            optService.setAttributeNode(env);

            if (FingerCapture.getInstance().isKYC) {
                Attr wadh = doc.createAttribute("wadh");
                wadh.setValue(FingerCapture.getInstance().wadh);
                optService.setAttributeNode(wadh);
            }

            Node demo = doc.createElement("Demo");
            demo.setTextContent("");
            pidOptions.appendChild(demo);

            Node custOpts = doc.createElement("CustOpts");
            custOpts.setTextContent("");
            pidOptions.appendChild(custOpts);

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter stringWriterOut = new StringWriter();
            StreamResult result = new StreamResult(stringWriterOut);
            transformer.transform(source, result);
            return stringWriterOut.getBuffer().toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        } catch (ParserConfigurationException | TransformerConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerException e) {
            return "ERROR :- " + e.getMessage();
        }
    }

    /**
     * The capture request is sent under request code 1001, and onActivityResult checks for that
     * same code.
     */
    void launchCapture() {
        Intent intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
        // The intent is pinned to the target package only when that name is non-empty; otherwise
        // any app handling the action may answer.
        if (!TextUtils.isEmpty(getTargetPackage())) {
            intent.setPackage(getTargetPackage());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

        // An empty query result means no installed app handles the action, and the user is offered
        // the download dialog instead.
        if (activities.size() > 0) {
            try {
                // XML failures come back as an "ERROR :- " string that would be sent as
                // PID_OPTIONS. Only other exceptions reach the catch below, in which case capture
                // starts without that extra.
                String pidOptions = buildPidOptions();
                if (DebugFlags.debugEnabled) {
                    Log.d("fingerlibrary", pidOptions);
                }
                intent.putExtra("PID_OPTIONS", pidOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivityForResult(intent, 1001);
        } else {
            showDownloadDialog();
        }
    }

    public String getTargetPackage() {
        return "com.sec.indiaidentity";
    }

    /**
     * Any result other than RESULT_OK ends with code 3 before the request code or the data are
     * looked at.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            finishWithResult(null, 3, "Please capture again.");
            return;
        }

        if (requestCode == 1001 && data != null) {
            Bundle params = data.getExtras();

            if (params != null) {
                // A non-empty DNR extra with the MORPHO vendor active triggers an OTP broadcast to
                // that vendor's service, and broadcast failures are ignored. Parsing of PID_DATA
                // then continues either way.
                if (!TextUtils.isEmpty(params.getString("DNR", ""))) {
                    if (DeviceModel.DeviceVendor.MORPHO == DeviceModel.currentVendor) {
                        Intent otpIntent = new Intent("android.intent.action.SCL_RDSERVICE_OTP_RECIEVER");
                        String otp = "SCL-1234-1234-123";
                        otpIntent.putExtra("OTP", otp);
                        otpIntent.setPackage("com.scl.rdservice");

                        try {
                            sendBroadcast(otpIntent);
                        } catch (Exception e) {

                        }
                    }
                }


                String pidDataXML = params.getString("PID_DATA");

                if (DebugFlags.debugEnabled) {
                    DebugLogger.log("fingerlibrary", pidDataXML, debugEnabled);
                }

                // The parsed map goes to handleCaptureResult, which decides between success and
                // error.
                PidResponseParser pidResponseParser = new PidResponseParser();
                HashMap map = pidResponseParser.parsePidData(pidDataXML);
                handleCaptureResult(map);
            } else {
                finishWithResult(null, 3, "" + "Please capture again.");
            }
        } else {
            finishWithResult(null, 3, "" + "Please capture again.");
        }
    }

    /**
     * Capture starts as soon as the activity is created, with no layout set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startCapture();
    }

    /**
     * A new intent delivered to this same instance restarts the whole permission-or-licence flow.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startCapture();
    }
}
