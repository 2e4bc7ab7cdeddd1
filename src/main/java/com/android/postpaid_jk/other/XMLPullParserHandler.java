/*
 * Turns scanned barcode text into beans. parseQrSimBean pulls SIM details from the attributes of a
 * PrintLetterBarcodeData element, and parseAadhaarXml reads identity and address attributes from
 * the first node of an XML string into ScannedAadhaarData. The helpers normalise gender to
 * Male/Female/Transgender and dates of birth to dd/MM/yyyy; when normalisation fails, the raw
 * value is stored instead of aborting. Neither public method throws: QR errors are logged and
 * yield a partly filled bean, while unparseable Aadhaar text gets status 1, unless it is exactly
 * twelve digits.
 */
package com.android.postpaid_jk.other;

import com.android.postpaid_jk.beans.QRSIMBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData;
import com.android.postpaid_jk.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLPullParserHandler {

    /**
     * Tries dd/MM/yyyy first, then yyyy-MM-dd, and reformats to dd/MM/yyyy: "1990-05-21" fails the
     * first pattern at the "-" and gives "21/05/1990". Empty input returns empty, and if both
     * patterns fail the last exception is thrown. The formatters are lenient by default, so
     * "32/01/2000" rolls over to "01/02/2000" instead of failing.
     */
    protected static String parseDob(String dob) throws ParseException {
        if (dob.equals("")) {
            return dob;
        }
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat[] parseFormatters = {
                new SimpleDateFormat("dd/MM/yyyy"),
                new SimpleDateFormat("yyyy-MM-dd")
        };
        Date date = null;
        ParseException pExn = null;
        for (SimpleDateFormat sdf : parseFormatters) {
            try {
                date = sdf.parse(dob);
                // Cleared on success so that an exception from an earlier pattern is not rethrown.
                pExn = null;
            } catch (ParseException pExn2) {
                pExn = pExn2;
            }
            if (date != null) {
                break;
            }
        }
        if (date != null) {
            return outputFormatter.format(date);
        }
        if (pExn != null) {
            throw pExn;
        }
        throw new AssertionError("This code is unreachable");
    }

    /**
     * Matches full words or single letters case-insensitively; "O", "other" and "transgender" all
     * map to "Transgender". Anything else, including an empty string, throws ParseException at
     * offset 0. Lowercasing changes only the local copy, so the caller's text is untouched.
     */
    protected static String parseGender(String gender) throws ParseException {
        gender = gender.toLowerCase();
        if (gender.equals("male") || gender.equals("m")) {
            return "Male";
        } else if (gender.equals("female") || gender.equals("f")) {
            return "Female";
        } else if (gender.equals("other") || gender.equals("o") || gender.equals("transgender")) {
            return "Transgender";
        }
        throw new ParseException("404 gender not found", 0);
    }

    /**
     * Missing attributes read as "" rather than null, so every setter in parseAadhaarXml receives
     * a non-null string.
     */
    private static String getAttributeText(NamedNodeMap attr, String name) {
        Node node = attr.getNamedItem(name);
        if (node != null) {
            return node.getTextContent();
        }
        return "";
    }

    /**
     * Used only when dob is empty: a numeric year becomes mid-year of that year in yyyy-MM-dd
     * form, e.g. "1985" gives "1985-06-01"; an empty or non-numeric year gives "".
     */
    private static String defaultDobFromYear(String dob, String year) {
        if (dob.equals("")) {
            try {
                year = Integer.toString(Integer.parseInt(year));
            } catch (NumberFormatException e) {
                return "";
            }
            return year + "-06-01";
        }
        return dob;
    }

    /**
     * The encoding is passed as null so the parser detects it, and attributes are read without a
     * namespace. An absent attribute gives null, and if several matching elements appear, the last
     * one's values win.
     */
    public static QRSIMBean parseQrSimBean(InputStream isCopy) {
        int event;
        QRSIMBean qrsimBean = new QRSIMBean();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(isCopy, null);


            event = xpp.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                // getName() can be null for non-tag events, but it is only dereferenced in the
                // START_TAG case.
                String name = xpp.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("PrintLetterBarcodeData")) {
                            qrsimBean.setSimNo(xpp.getAttributeValue(null, "simNo"));
                            qrsimBean.setImsiNo(xpp.getAttributeValue(null, "imsiNo"));
                            qrsimBean.setMobileNo(xpp.getAttributeValue(null, "mobileNo"));
                            qrsimBean.setPackingMonth(xpp.getAttributeValue(null, "PackingMonth"));
                        }
                        break;
                }
                event = xpp.next();
            }
        } catch (Exception e) {

            // Any failure, including malformed XML, is logged, and the bean is returned with
            // whatever fields were set before the error.
            LogUtils.logError("eCaf", "XMLPullParserHandler >> parse >> Exception: " + e, false, e);
        }
        return qrsimBean;
    }

    public static ScannedAadhaarData parseAadhaarXml(String xml) {

        ScannedAadhaarData data = new ScannedAadhaarData();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Scanned data is untrusted: refuse DOCTYPE declarations where the parser supports it
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
        }
        // Applies whether or not the parser accepted the DOCTYPE feature above, whose rejection is
        // silently ignored.
        dbf.setExpandEntityReferences(false);
        Node root = null;
        try {

            DocumentBuilder db = dbf.newDocumentBuilder();

            // Rewrites a leading "</?" to "<?" so a prolog damaged at its first characters still
            // parses.
            if (xml.startsWith("</?")) {
                xml = xml.replaceFirst("</\\?", "<?");
            }

            // Moves a quote that landed after the closing "?", only at the start of the text:
            // <?xml version="1.0" encoding="UTF-8?"> becomes <?xml version="1.0"
            // encoding="UTF-8"?>.
            xml = xml.replaceFirst("^<\\?xml ([^>]+)\\?\">", "<?xml $1\"?>");

            InputStream is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            // The parse errors caught below are all swallowed, leaving root null, which selects
            // the plain-text fallback further down.
            root = db.parse(is);
        } catch (ParserConfigurationException e) {
        } catch (SAXException e) {
        } catch (IOException e) {
        }

        String dob = "";
        if (root != null) {
            // All fields are read from the attributes of the document's first child node; nested
            // elements are not consulted.
            Node firstChild = root.getChildNodes().item(0);
            NamedNodeMap attr = firstChild.getAttributes();

            // Status 0 marks a successful XML parse, even if every attribute turns out to be
            // missing.
            data.setStatusCode(0);
            data.setUid(getAttributeText(attr, "uid"));
            data.setName(getAttributeText(attr, "name"));

            String gender = getAttributeText(attr, "gender");
            try {
                gender = parseGender(gender);
            } catch (ParseException pe) {
                // On an unrecognised or empty gender, the original attribute text is stored
                // unchanged.
                System.err.println(
                        "Expected gender to be one of m, f, male, female; got " + gender);
            }
            data.setGender(gender);

            data.setYob(getAttributeText(attr, "yob"));

            data.setCareOf(getAttributeText(attr, "co"));

            data.setHouse(getAttributeText(attr, "house"));
            data.setStreet(getAttributeText(attr, "street"));
            data.setLandMark(getAttributeText(attr, "lm"));
            data.setLocality(getAttributeText(attr, "loc"));

            data.setVillage(getAttributeText(attr, "vtc"));
            data.setPostOffice(getAttributeText(attr, "po"));
            data.setDist(getAttributeText(attr, "dist"));
            data.setSubdist(getAttributeText(attr, "subdist"));
            data.setState(getAttributeText(attr, "state"));
            data.setPinCode(getAttributeText(attr, "pc"));

            dob = getAttributeText(attr, "dob");
            try {
                dob = parseDob(dob);
            } catch (ParseException pe) {
                System.err.println(
                        "Expected dob to be in dd/mm/yyyy or yyyy-mm-dd format, got " + dob);
            }

        } else {
            // Text that is not parseable XML but is exactly twelve digits is accepted as a uid
            // alone with status 0; any other text gets status 1 with the remaining fields unset.
            if (xml.matches("\\d{12}")) {
                data.setStatusCode(0);
                data.setUid(xml);
            } else {
                data.setStatusCode(1);
            }
        }

        // Year is passed as "", so an empty dob stays empty (parsing "" fails and returns ""),
        // while a non-empty dob, normalised or raw, is stored unchanged.
        data.setDob(defaultDobFromYear(dob, ""));
        return data;
    }
}
