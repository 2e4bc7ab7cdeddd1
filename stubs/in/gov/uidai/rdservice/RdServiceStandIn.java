// Stand-in for a biometric RD service app (fingerprint, iris or face capture, an outside device app): it answers as a ready device does. A capture gets a PID block built from the request's PidOptions (the counts it asks for, a session key, HMAC and data made for that capture), device-info requests the device's DeviceInfo, and lock requests a success answer.
package in.gov.uidai.rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Each answer is built on the spot from random bytes and the request, without any sensor or device
 * registration: the device identity comes from the package the intent names, and the capture
 * samples are 64 random bytes per requested biometric.
 */
public class RdServiceStandIn extends Activity {

    private final SecureRandom random = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = String.valueOf(getIntent().getAction());
        try {
            if (action.endsWith(".face.CAPTURE")) {
                setResult(RESULT_OK, new Intent().putExtra("response", capture(getIntent().getStringExtra("request"), "FID")));
            } else if (action.endsWith(".iris.CAPTURE")) {
                setResult(RESULT_OK, new Intent().putExtra("PID_DATA", capture(getIntent().getStringExtra("PID_OPTIONS"), "IIR")));
            } else if (action.endsWith(".CAPTURE")) {
                setResult(RESULT_OK, new Intent().putExtra("PID_DATA", capture(getIntent().getStringExtra("PID_OPTIONS"), null)));
            } else if (action.endsWith("INFO")) {
                setResult(RESULT_OK, new Intent().putExtra("DEVICE_INFO", deviceInfo())
                        .putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"" + rdPackage() + "\"/>"));
            } else if (action.endsWith(".RDLOCK")) {
                boolean given = String.valueOf(getIntent().getStringExtra("lock_info")).contains("password=\"");
                setResult(RESULT_OK, new Intent().putExtra("PID_DATA", given
                        ? "<PidData><Resp errCode=\"0\" errInfo=\"Lock set\"/>" + deviceInfo() + "</PidData>"
                        : "<PidData><Resp errCode=\"999\" errInfo=\"No password in lock_info\"/></PidData>"));
            } else {
                setResult(RESULT_CANCELED);
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The RD app the request was sent to (the package the caller set), which names the device. */
    private String rdPackage() {
        return getIntent().getPackage() != null ? getIntent().getPackage() : "in.gov.uidai.rdservice";
    }

    private String deviceInfo() throws Exception {
        String rd = rdPackage();
        String[] parts = rd.split("\\.");
        String provider = parts[Math.min(1, parts.length - 1)].toUpperCase(Locale.ENGLISH);
        UUID device = UUID.nameUUIDFromBytes(rd.getBytes(StandardCharsets.UTF_8));
        String serial = String.format(Locale.ENGLISH, "%012d", Math.abs(device.getMostSignificantBits() % 1000000000000L));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256, random);
        // mc carries only a freshly generated EC public key, new on every call, unlike a real RD
        // service, whose mc is the provider-signed X.509 device certificate.
        String certificate = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        return "<DeviceInfo dpId=\"" + provider + "\" rdsId=\"" + rd + "\" rdsVer=\"1.0.0\" mi=\"" + provider + "-RD\" mc=\""
                + certificate + "\" dc=\"" + device + "\"><additional_info><Param name=\"srno\" value=\"" + serial
                + "\"/></additional_info></DeviceInfo>";
    }

    /** A PID block for the modality asked (bioType null: fingers, FMR/FIR by fType). */
    private String capture(String pidOptions, String bioType) throws Exception {
        Element opts;
        Element options;
        try {
            options = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pidOptions.trim()))).getDocumentElement();
            opts = (Element) options.getElementsByTagName("Opts").item(0);
        } catch (Exception e) {
            return "<PidData><Resp errCode=\"999\" errInfo=\"Unreadable PidOptions\"/></PidData>";
        }
        String fCount = number(opts, "fCount");
        String fType = number(opts, "fType");
        String iCount = number(opts, "iCount");
        String pCount = number(opts, "pCount");
        int bios = "FID".equals(bioType) ? 1 : Integer.parseInt("IIR".equals(bioType) ? iCount : fCount);
        String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
        StringBuilder pid = new StringBuilder("<Pid ts=\"" + ts + "\" ver=\"" + opts.getAttribute("pidVer") + "\" wadh=\""
                + opts.getAttribute("wadh") + "\"><Bios>");
        for (int i = 0; i < bios; i++) {
            String type = bioType != null ? bioType : "1".equals(fType) ? "FIR" : "2".equals(fType) && i % 2 == 1 ? "FIR" : "FMR";
            byte[] sample = new byte[64];
            random.nextBytes(sample);
            pid.append("<Bio type=\"").append(type).append("\" posh=\"UNKNOWN\">")
                    .append(Base64.encodeToString(sample, Base64.NO_WRAP)).append("</Bio>");
        }
        pid.append("</Bios></Pid>");

        byte[] sessionKey = new byte[32];
        random.nextBytes(sessionKey);
        byte[] block = pid.toString().getBytes(StandardCharsets.UTF_8);
        String data = encrypt(sessionKey, block);
        String hmac = encrypt(sessionKey, MessageDigest.getInstance("SHA-256").digest(block));
        String ci = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());

        StringBuilder custOpts = new StringBuilder();
        NodeList params = options.getElementsByTagName("Param");
        for (int i = 0; i < params.getLength(); i++) {
            Element param = (Element) params.item(i);
            if ("txnId".equals(param.getAttribute("name"))) {
                custOpts.append("<CustOpts><Param name=\"txnId\" value=\"").append(param.getAttribute("value")).append("\"/></CustOpts>");
            }
        }
        // The Skey holds the raw AES session key in plain Base64, unlike a real RD service, which
        // encrypts the session key with the UIDAI RSA public key, so anyone holding this PidData
        // can decrypt Data and Hmac.
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\"" + fType
                + "\" iCount=\"" + iCount + "\" pCount=\"" + pCount + "\"/>" + deviceInfo()
                + "<Skey ci=\"" + ci + "\">" + Base64.encodeToString(sessionKey, Base64.NO_WRAP) + "</Skey>"
                + "<Hmac>" + hmac + "</Hmac><Data type=\"" + ("1".equals(opts.getAttribute("format")) ? "P" : "X") + "\">"
                + data + "</Data>" + custOpts + "</PidData>";
    }

    private static String number(Element opts, String name) {
        String value = opts.getAttribute(name);
        return value.isEmpty() ? "0" : value;
    }

    /** AES-GCM under the capture's session key, the IV ahead of the cipher text. */
    private String encrypt(byte[] sessionKey, byte[] plain) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
