/*
 * Builds a PID block from raw fingerprint bytes. createPIDData fills a PIDBean with a device code
 * (UDC), base64-encodes the fingerprint and wraps it in a timestamped Pid/Bios/Bio XML document.
 * It hands the XML bytes to PidEncryptor and copies its session key, encrypted PID and HMAC into
 * the bean. The bean lives in a static field that the helpers write to, so each createPIDData call
 * replaces it and concurrent calls would share it. Errors are logged and swallowed, so fields a
 * failed step did not reach keep their empty-string defaults.
 */
package com.zalmevex.agilelab.pidblock;

import android.util.Base64;

import com.zalmevex.agilelab.fingerscan.DeviceSession;
import com.zalmevex.agilelab.fingerscan.FingerLog;

import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PIDBlockCreator {

	/**
	 * createPidXML and encryptAndStore both write here, so createPIDData must assign it before
	 * calling them.
	 */
	private static PIDBean PIDBean;

	private static final String TAG = "fingerlibrary >> PIDBlock";

	private static boolean showClassLog = true;

	// Builds the UDC from the first parts of make, model and serial number
	private static String createAndSetUdc() {

		// Each null part is skipped and the others are cut to 5, 5 and 10 characters. Example:
		// make "ABCDEFG", model "M1" and serial "1234567890123" give "ABCDEM11234567890".
		String make = DeviceSession.getInstance().getMake();
		String model = DeviceSession.getInstance().getModel();
		String serialNumber = DeviceSession.getInstance().getSerialNumber();

		FingerLog.log(                      TAG, " >> createAndSetUdc: " +
				"\nMake: "
				+ make + "\nModel: " + model + "\nSerialNumber: " + serialNumber, showClassLog);

		StringBuilder udc = new StringBuilder();
		if (make != null) {
			if (make.length() >= 5) {
				udc.append(make.substring(0, 5));
			} else {
				udc.append(make);
			}
		}
		if (model != null) {
			if (model.length() >= 5) {
				udc.append(model.substring(0, 5));
			} else {
				udc.append(model);
			}
		}
		if (serialNumber != null) {

			if (serialNumber.length() >= 10) {
				udc.append(serialNumber.substring(0, 10));
			} else {
				udc.append(serialNumber);
			}
		}

		FingerLog.log(                      TAG, " >> UDC: " + udc.toString(),
				showClassLog);

		// udc is never null here; the fixed fallback is used only when all three parts are null or
		// empty.
		return (udc != null && !udc.toString().equals("") ? udc.toString() : "STARFM220787878989");
	}

	public static PIDBean createPIDData(byte fingerPrint[]) {
		try {
			// A fresh bean per call, so nothing from an earlier capture carries over.
			PIDBean = new PIDBean();

			PIDBean.setUdc(createAndSetUdc());
			encryptAndStore(fingerPrint);

		} catch (Exception e) {
			FingerLog.log(                      TAG, " >> pidBlockCreator: " +
					e, showClassLog, e);
		}
		return PIDBean;
	}

	private static String createPidXML(String fingerPrintImage) throws ParserConfigurationException, TransformerException {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		Date date = new Date(System.currentTimeMillis());
		String pidTimeStamp = df.format(date);
		// Locale.ENGLISH keeps the digits ASCII; replacing the space with T gives a local
		// date-T-time stamp without a zone.
		pidTimeStamp = pidTimeStamp.replace(" ", "T");

		// The same string goes into the bean and the ts attribute, so the two always match.
		PIDBean.setPidTs(pidTimeStamp);
		DocumentBuilderFactory dFact = DocumentBuilderFactory
				.newInstance();

		dFact.setNamespaceAware(true);
		DocumentBuilder build = dFact.newDocumentBuilder();
		Document doc = build.newDocument();
		// Standalone is set on both the document and the transformer so the output declaration
		// reads standalone="yes".
		doc.setXmlStandalone(true);

		Element root = doc.createElement("Pid");
		doc.appendChild(root);

		Attr attr = doc.createAttribute("ts");
		attr.setValue(pidTimeStamp);
		root.setAttributeNode(attr);

		Element bios = doc.createElement("Bios");
		root.appendChild(bios);

		Element bio = doc.createElement("Bio");
		bios.appendChild(bio);

		Attr attr1 = doc.createAttribute("type");
		attr1.setValue("FMR");
		bio.setAttributeNode(attr1);

		Attr pos = doc.createAttribute("posh");
		pos.setValue("UNKNOWN");
		bio.setAttributeNode(pos);

		bio.appendChild(doc.createTextNode(fingerPrintImage));

		TransformerFactory tFact = TransformerFactory.newInstance();
		Transformer trans = tFact.newTransformer();
		trans.setOutputProperty(OutputKeys.STANDALONE, "yes");

		DOMSource source = new DOMSource(doc);
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);
		trans.transform(source, result);
		String myStrXml;
		myStrXml = sw.getBuffer().toString();
		// Strips every CR and LF, including the breaks that Base64 flag 0 (DEFAULT) inserts every
		// 76 characters in the fingerprint text, so the XML is one line.
		myStrXml = myStrXml.replaceAll("\n|\r", "");

		// only the size is logged; the xml carries the unencrypted fingerprint
		FingerLog.log(                      TAG, " >> pid block xml length: " + myStrXml.length(),
				showClassLog);
		return myStrXml;
	}

	private static void encryptAndStore(byte fingerPrint[]) {

		try {
			PidKeys pidKeys = new PidKeys();

			PidEncryptor pidEncryptor = new PidEncryptor(pidKeys);

			// getBytes uses the platform default charset, which is UTF-8 on Android.
			pidEncryptor.encrypt((createPidXML(Base64.encodeToString(fingerPrint,0))).getBytes());

			// The key, PID and HMAC are read only after encrypt has returned.
			PIDBean.setKey(pidEncryptor.getSessionKey());

			PIDBean.setPid(pidEncryptor.getEncryptedPid());

			PIDBean.setHmac(pidEncryptor.getHmac());

		} catch (Exception e) {
			FingerLog.log(                      TAG, " >> parseXMLAndStoreIt: "
					+ e, showClassLog,e);
		}
	}
}
