/*
 * Runs one fingerprint capture as a short-lived Activity that talks to an external RD service
 * through intents and hands the outcome to FingerCapture's callback. Creation, or a new intent,
 * first sends an INFO request. Its DEVICE_INFO reply is parsed into a flag that decides whether
 * the following CAPTURE request carries an extra Param in its PID options. The CAPTURE reply's
 * PID_DATA is parsed into a map: an errCode of 0 becomes a parsed PIDBean reported with code 0,
 * and other outcomes report null with code 3. If the targeted app cannot handle a request, a
 * dialog offers the app store instead, and every result goes through returnResult, which also
 * finishes the activity.
 */
package com.zalmevex.pe.fingerscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.zalmevex.pe.pidblock.PIDBean;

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

public class ValdaTorWrapper extends Activity {
    /**
     * Passed to DebugLogger.log as its third argument, and nothing here changes it from true.
     */
    private boolean enabled = true;

    /**
     * Each of the dialog's three exits (Download, Cancel, and cancelling by back or an outside
     * touch) calls returnResult with code 3. The activity therefore finishes with a failure result
     * even when the store is opened.
     */
    private void showDownloadDialog() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
        alertDialogBuilder.setTitle("Download Required");
        alertDialogBuilder.setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.");

        alertDialogBuilder
                .setPositiveButton("Download",
                       new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Tries the market: URI first. If no app handles it, the
                                // ActivityNotFoundException branch opens the same listing as an
                                // https Play Store page instead.
                                Uri marketUri = Uri.parse("market://details?id=" + getRdServicePackage());
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                                // NEW_DOCUMENT together with MULTIPLE_TASK opens the store in a
                                // task of its own, and NO_HISTORY keeps it off the back stack once
                                // the user leaves it.
                                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                                try {
                                    startActivity(marketIntent);
                                } catch (ActivityNotFoundException e) {
                                    Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getRdServicePackage());
                                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                                    startActivity(webIntent);
                                }
                                returnResult(null, 3, "Biometric Device application not installed.");
                            }
                        });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        returnResult(null, 3, "Biometric Device application not installed.");
                    }
                });

        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                returnResult(null, 3, "Biometric Device application not installed.");
            }
        });

        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.show();
    }

    /**
     * The fixed package that startCapture addresses its intents to and that the download dialog
     * sends the store to.
     */
    public String getRdServicePackage() {
        return "com.valdator.rdservice";
    }

    /**
     * Builds the same PidOptions layout as StartekWrapper, with three differences: pidVer comes
     * from FingerCapture.version, face mode adds only pCount, and the Param is added only when
     * flag is true.
     */
    public String buildPidOptions(boolean flag) {
        String pidOption = "";

        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            dbFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = dbFactory.newDocumentBuilder();
            Document doc = docBuilder.newDocument();

            doc.setXmlStandalone(true);

            //PidOptions
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);

            Attr attrVer = doc.createAttribute("ver");
            attrVer.setValue("1.0");

            rootElement.setAttributeNode(attrVer);

            //Opts
            Element subRootElement = doc.createElement("Opts");
            rootElement.appendChild(subRootElement);

            Attr attrFcount = doc.createAttribute("fCount");
            attrFcount.setValue(String.valueOf(1));
            subRootElement.setAttributeNode(attrFcount);

            if (FingerCapture.getInstance().faceAuthentication) {
                Attr pcount = doc.createAttribute("pCount");
                pcount.setValue(String.valueOf(1));
                subRootElement.setAttributeNode(pcount);
            }

            Attr formatSpec = doc.createAttribute("format");
            formatSpec.setValue("0");
            subRootElement.setAttributeNode(formatSpec);

            Attr pidVer = doc.createAttribute("pidVer");
            pidVer.setValue(FingerCapture.getInstance().version);
            subRootElement.setAttributeNode(pidVer);

            Attr degree = doc.createAttribute("timeout");
            degree.setValue("15000");
            subRootElement.setAttributeNode(degree);

            Attr posh = doc.createAttribute("env");
            posh.setValue(FingerCapture.getInstance().environment);
            subRootElement.setAttributeNode(posh);

            if (FingerCapture.getInstance().isKYC) {
                Attr wadh = doc.createAttribute("wadh");
                wadh.setValue(FingerCapture.getInstance().wadh);
                subRootElement.setAttributeNode(wadh);
            }

            //Demo
            Element demoElement = doc.createElement("Demo");
            demoElement.setTextContent("");
            rootElement.appendChild(demoElement);

            //CustOpts
            Element custElement = doc.createElement("CustOpts");
            custElement.setTextContent("");
            rootElement.appendChild(custElement);

            // flag is false for the INFO request, so that request's CustOpts stays empty. For
            // CAPTURE, flag is whatever parseDeviceInfo returned, and true adds a Param named pass
            // with a fixed value.
            if (flag) {
                Element parmElement = doc.createElement("Param");
                custElement.appendChild(parmElement);
                Attr passAttribute = doc.createAttribute("name");
                passAttribute.setValue("pass");
                parmElement.setAttributeNode(passAttribute);

                Attr pass = doc.createAttribute("value");
                pass.setValue("VzhoYXd1VnV4RXMyYS10YQ==");
                parmElement.setAttributeNode(pass);
            }

            TransformerFactory trf = TransformerFactory.newInstance();
            Transformer transformer = trf.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource domSource = new DOMSource(doc);
            StringWriter sw = new StringWriter();
            StreamResult sr = new StreamResult(sw);
            transformer.transform(domSource, sr);
            pidOption = sw.getBuffer().toString();
            // Same post-processing as in the other wrapper: all CR and LF are removed, and &lt;
            // and &gt; are turned back into raw angle brackets.
            pidOption = pidOption.replaceAll("\n|\r", "");
            pidOption = pidOption.replaceAll("&lt;", "<");
            pidOption = pidOption.replaceAll("&gt;", ">");


        } catch (ParserConfigurationException pce) {
            // The error string is still returned as the options, and startCapture puts it into
            // PID_OPTIONS and sends it.
            pidOption = "ERROR :- " + pce.getMessage();
        } catch (TransformerConfigurationException tce) {
            pidOption = "ERROR :- " + tce.getMessage();
        } catch (TransformerException tfe) {
            pidOption = "ERROR :- " + tfe.getMessage();
        }

        return pidOption;
    }

    /**
     * requestCode selects the action: 1002 builds an INFO intent and 1001 a CAPTURE intent. The
     * same code goes to startActivityForResult so that onActivityResult can tell the two replies
     * apart.
     */
    void startCapture(final int requestCode, boolean flag) {
        Intent intent = null;

        switch (requestCode) {
            case 1002:
                intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                break;
            case 1001:
                intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                break;
        }

        // With the package set, the intent is addressed only to that app rather than to any
        // handler of the action.
        if (!TextUtils.isEmpty(getRdServicePackage())) {
            intent.setPackage(getRdServicePackage());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An empty list means the targeted app is not installed or has no activity for this
        // action. In that case nothing is started and the download dialog is shown instead.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            // An exception while building or attaching the options is only printed. The request
            // still starts, just without PID_OPTIONS.
            try {
                String pidOption = buildPidOptions(flag);
                if (DebugFlags.debugEnabled) {
                    Log.d("fingerlibrary", pidOption);
                }
                intent.putExtra("PID_OPTIONS", pidOption);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            startActivityForResult(intent, requestCode);
        } else {
            showDownloadDialog();
        }
    }

    /**
     * runOnUiThread runs the callback immediately when called on the UI thread, as it is from the
     * dialog and from onActivityResult, and posts it otherwise; finish follows in either case. The
     * message is prefixed with Device : , the current vendor's enum name and a newline, so 100
     * arrives as that header line followed by 100. With no callback registered, nothing is
     * delivered but the activity still finishes.
     */
    public void returnResult(final PIDBean pidBean, final int resultCode, final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (FingerCapture.getInstance().mCallBackInterface != null) {
                    FingerCapture.getInstance().mCallBackInterface.pidData(pidBean, resultCode, "Device : " + DeviceModel.currentVendor.name() + "\n" + message);
                }
            }
        });

        finish();
    }

    /**
     * A null or empty map gives the default message with code 3. errCode 0 returns the parsed
     * PIDBean with code 0 and message 100. Any other errCode gives code 3 with errCode : errInfo,
     * so errCode 7 with errInfo busy yields 7 : busy.
     */
    void handleCaptureResult(HashMap result) {
        String message = "Please capture again.";

        if (null != result && 0 != result.size()) {
            if (((String) result.get("errCode")).equals("0")) {
                message = "100";
                // The early return stops the failure report below from also being sent, since
                // returnResult would otherwise fire the callback and finish a second time.
                returnResult(new PidResponseParser().parseCaptureResult(result), 0, message);
                return;
            } else {
                message = ((String) result.get("errCode")) + " : " + ((String) result.get("errInfo"));
            }
        }

        returnResult(null, 3, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message = "Please capture again.";

        String capResult;

        // Any result other than RESULT_OK, including the user backing out of the RD service, ends
        // with code 3.
        if (resultCode != RESULT_OK) {
            returnResult(null, 3, message);
        } else {
            switch (requestCode) {
                case 1002:
                    // A missing reply intent or extras bundle counts as a failed capture and is
                    // not retried.
                    if (data == null) {
                        returnResult(null, 3, message);
                    } else {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            returnResult(null, 3, message);
                        } else {
                            capResult = bundle.getString("DEVICE_INFO");
                            if (DebugFlags.debugEnabled) {
                                DebugLogger.log("fingerlibrary", capResult, enabled);
                            }
                            // The device info decides whether the capture request carries the extra parameter
                            startCapture(1001, new PidResponseParser().parseDeviceInfo(capResult));
                        }

                    }
                    break;
                case 1001:
                    if (data == null) {
                        returnResult(null, 3, message);
                    } else {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            returnResult(null, 3, message);
                        } else {
                            // PID_DATA is parsed into a map, and handleCaptureResult reads its
                            // errCode and errInfo entries.
                            capResult = bundle.getString("PID_DATA");
                            if (DebugFlags.debugEnabled) {
                                DebugLogger.log("fingerlibrary", capResult, enabled);
                            }
                            HashMap result = new PidResponseParser().parsePidData(capResult);
                            handleCaptureResult(result);
                        }
                    }
                    break;
                // A reply to any other request code is treated as a failure.
                default:
                    returnResult(null, 3, message);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation starts the two-step flow with an INFO request that has no extra Param.
        startCapture(1002, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity restarts the flow from the INFO step
        // rather than continuing an earlier request.
        startCapture(1002, false);
    }
}
