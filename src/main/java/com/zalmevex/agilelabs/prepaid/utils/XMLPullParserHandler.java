/*
 * Turns two scanned payloads into beans: an attribute-only Aadhaar XML string into
 * ScannedAadhaarData, and a print-letter XML stream into QRSIMBean. parseAadhaarXml repairs a
 * malformed declaration, parses with DOM, then reads the attributes of the first top-level node.
 * Each value goes through getAttribute, which blanks placeholders from INVALID_VALUES, and then
 * through per-field character filters, prefix strippers and joiners. It ends with status 0 when
 * any field survived, else 1. parsePrintLetter streams with a pull parser and copies four
 * attributes from the PrintLetterBarcodeData tag; parse exceptions in both methods are caught
 * rather than thrown.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLPullParserHandler {

    /**
     * Placeholder values treated as absent, compared ignoring case. Because "0" and "00" are
     * listed, a yob or pc of "0" becomes empty. The null entry never matches, since
     * equalsIgnoreCase(null) is false.
     */
    private static final String[] INVALID_VALUES = new String[]{
            null,
            "null",
            "blank",
            "NA",
            "0",
            "-",
            "00",
            "N/A",
            "0-0",
            "00-0",
            "0-00",
    };

    /**
     * Status 0 means usable data and 1 means nothing usable. A string that fails to parse but is
     * exactly 12 digits, e.g. "123456789012", comes back as status 0 with only the uid set.
     * xmlString must not be null, since startsWith is called on it and the catch below does not
     * cover NullPointerException.
     */
    public static ScannedAadhaarData parseAadhaarXml(String xmlString) {
        Document doc = null;
        ScannedAadhaarData data = new ScannedAadhaarData();

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // With this feature on, input carrying a DOCTYPE fails to parse and falls to the doc
            // == null branch. A parser without the feature just keeps its default.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // parser does not support the feature
        }
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db;
        try {
            db = dbf.newDocumentBuilder();
            // A header that arrives as "</?xml ..." is rewritten to "<?xml ..." so parsing can
            // proceed.
            if(xmlString.startsWith("</?")){
                xmlString = xmlString.replaceFirst("</\\?", "<?");
            }
            // Moves a misplaced closing quote: <?xml version="1.0" encoding="UTF-8?"> becomes
            // <?xml version="1.0" encoding="UTF-8"?>. Only a declaration at the very start is
            // touched.
            xmlString = xmlString.replaceFirst("^<\\?xml ([^>]+)\\?\">", "<?xml $1\"?>");
            InputStream is = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
            // Any parse error leaves doc null; the exception is dropped and handled by the check
            // below.
            doc = db.parse(is);
        } catch (ParserConfigurationException | SAXException | IOException _e) {
        }

        if (doc == null) {
            if (xmlString.matches("\\d{12}")) {
                data.setStatusCode(0);
                data.setUid(xmlString);
            } else {
                data.setStatusCode(1);
            }
            return data;
        }

        if (doc.getChildNodes() == null || doc.getChildNodes().getLength() == 0) {
            data.setStatusCode(1);
            return data;
        }

        Node firstChild = doc.getChildNodes().item(0);

        if (firstChild == null) {
            data.setStatusCode(1);
            return data;
        }

        // DOM gives null attributes for any node that is not an element, such as a leading
        // comment, so such a document yields status 1.
        NamedNodeMap nodeMap = firstChild.getAttributes();
        if (nodeMap == null) {
            data.setStatusCode(1);
            return data;
        }

        data.setUid(nullToEmpty(getAttribute(nodeMap, "uid")));
        // Names keep only ASCII letters, space, colon, asterisk and apostrophe, so "Ab-cd 9."
        // becomes "Abcd ".
        data.setName(nullToEmpty(getAttribute(nodeMap, "name").replaceAll("[^a-zA-Z :*']", "")));

        String genderShort = nullToEmpty(getAttribute(nodeMap, "gender"));
        // An unrecognized gender, including an empty one, is logged and stored unchanged.
        try {
            genderShort = normalizeGender(genderShort);
        } catch (ParseException e) {
            Utils.logLongDebug("Expected gender to be one of m, f, male, female; got " + genderShort);
        }
        data.setGender(genderShort);

        data.setYob(nullToEmpty(getAttribute(nodeMap, "yob")));
        // With both co and gname present, each field takes its own attribute. With only one
        // present, that value fills both careOf and gname; with neither, both setters are skipped.
        // Prefixes are stripped before the character filter so the "/" in "S/O" is still there to
        // match.
        if (Utils.hasText(getAttribute(nodeMap, "co")) && Utils.hasText(getAttribute(nodeMap, "gname"))) {
            data.setCareOf(nullToEmpty(stripCareOfPrefix(getAttribute(nodeMap, "co")).replaceAll("[^a-zA-Z :*']", "")));
            data.setGname(nullToEmpty(stripCareOfPrefix(getAttribute(nodeMap, "gname")).replaceAll("[^a-zA-Z :*']", "")));
        } else if (Utils.hasText(getAttribute(nodeMap, "co"))) {
            data.setCareOf(nullToEmpty(stripCareOfPrefix(getAttribute(nodeMap, "co")).replaceAll("[^a-zA-Z :*']", "")));
            data.setGname(nullToEmpty(stripCareOfPrefix(getAttribute(nodeMap, "co")).replaceAll("[^a-zA-Z :*']", "")));

        } else if (Utils.hasText(getAttribute(nodeMap, "gname"))) {
            data.setCareOf(nullToEmpty(stripCareOfPrefix(getAttribute(nodeMap, "gname")).replaceAll("[^a-zA-Z :*']", "")));

            data.setGname(nullToEmpty(stripCareOfPrefix(getAttribute(nodeMap, "gname")).replaceAll("[^a-zA-Z :*']", "")));
        }

        // House strips a leading special char before filtering, while the fields below filter
        // first. So "#-12" keeps "-12" here but would become "12" as vtc.
        data.setHouse(nullToEmpty(stripLeadingSpecialChar(getAttribute(nodeMap, "house"))).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim());
        data.setStreet(nullToEmpty(getStreet(nodeMap)));
        data.setLandMark(nullToEmpty(getLandmark(nodeMap)));
        data.setLocality(nullToEmpty(getLocality(nodeMap)));
        data.setVillage(nullToEmpty(stripLeadingSpecialChar(getAttribute(nodeMap, "vtc").replaceAll("[^a-zA-Z0-9.,/\\- ]", "")).trim()));
        data.setPostOffice(nullToEmpty(stripLeadingSpecialChar(getAttribute(nodeMap, "po").replaceAll("[^a-zA-Z0-9.,/\\- ]", "")).trim()));
        data.setSubdist(nullToEmpty(stripLeadingSpecialChar(getAttribute(nodeMap, "subdist").replaceAll("[^a-zA-Z0-9.,/\\- ]", "")).trim()));
        // District also turns . / - , into spaces and collapses runs, so "North-West,,Delhi"
        // becomes "North West Delhi".
        data.setDist(nullToEmpty(collapseSeparators(stripLeadingSpecialChar(getAttribute(nodeMap, "dist").replaceAll("[^a-zA-Z0-9.,/\\- ]", ""))).trim()));
        data.setState(nullToEmpty(stripLeadingSpecialChar(getAttribute(nodeMap, "state").replaceAll("[^a-zA-Z0-9.,/\\- ]", "")).trim()));
        data.setPinCode(nullToEmpty(stripLeadingSpecialChar(getAttribute(nodeMap, "pc").replaceAll("[^a-zA-Z0-9.,/\\- ]", "")).trim()));

        // A dob that parses becomes MM/dd/yyyy, and one that fails is logged and passed on as
        // read. An empty dob falls back to the year, so yob "1990" gives "01/01/1990".
        String dobShort = nullToEmpty(getAttribute(nodeMap, "dob"));
        String yobShort = nullToEmpty(getAttribute(nodeMap, "yob"));
        try {
            dobShort = normalizeDob(dobShort);
        } catch (ParseException e) {
            Utils.logLongDebug("Expected dob to be in dd/mm/yyyy or yyyy-mm-dd format, got " + dobShort);
        }
        data.setDob(resolveDob(dobShort, yobShort));

        // Status depends only on whether any stored field other than statusCode holds text other
        // than "NA".
        if (hasAnyValue(data)) {
            data.setStatusCode(0);
        } else {
            data.setStatusCode(1);
        }

        return data;
    }

    /**
     * Returns "" for a value starting with a C/O or H/O style prefix. It strips a leading S/O, D/O
     * or W/O style prefix and trims, so "S/O: Abc" gives "Abc" while "C/O Abc" gives "". Empty
     * input or any regex failure also gives "".
     */
    private static String stripCareOfPrefix(String s) {
        if(Utils.hasText(s)) {
            try {
                // Each class also contains a literal '|', and the slash may repeat or be absent,
                // so "CO ", "c//o," and "|o:" all match.
                String prefixPattern = "^[C|c|h|H][/]*[o|O][:|,| ]{1}";
                Pattern patternForPrefix = Pattern.compile(prefixPattern);
                Matcher matcherPrefix = patternForPrefix.matcher(s);

                if(matcherPrefix.find()){
                    return "";
                }
                String removeFirstPattern = "^[S|s|D|d|w|W][/]*[o|O][:|,| ]{1}";
                Pattern pattern = Pattern.compile(removeFirstPattern);
                Matcher matcher = pattern.matcher(s);
                return matcher.replaceFirst("").trim();
            }catch (Exception e){
                return "";
            }
        }
        return "";
    }


    /**
     * Blanks empty input and any INVALID_VALUES entry in any case, so "N/A" or "null" becomes ""
     * while "NA1" passes through.
     */
    private static String sanitizeValue(String input) {
        if (!Utils.hasText(input)) {
            return "";
        }

        for (String invalidValue : INVALID_VALUES) {
            if (input.equalsIgnoreCase(invalidValue)) {
                return "";
            }
        }

        return input;
    }

    /**
     * Tries dd/MM/yyyy first, then yyyy-MM-dd, and writes MM/dd/yyyy: "25/12/1990" and
     * "1990-12-25" both give "12/25/1990". The parsers are lenient by default, so "31/02/1990"
     * rolls over to "03/03/1990" instead of failing. Empty input returns "" without throwing.
     */
    private static String normalizeDob(String dob) throws ParseException {
        if (!Utils.hasText(dob)) {
            return "";
        }

        SimpleDateFormat outFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat[] inFormats = new SimpleDateFormat[]{
                new SimpleDateFormat("dd/MM/yyyy"),
                new SimpleDateFormat("yyyy-MM-dd")
        };
        Date d = null;
        ParseException ex = null;

        for (DateFormat parser : inFormats) {
            try {
                d = parser.parse(dob);
                break;
            } catch (ParseException e) {
                ex = e;
            }
        }

        if (d != null) return outFormat.format(d);

        // None of the formats matched; rethrow the last parse error.
        if (ex != null) {
            // ex holds the error from the last format tried, yyyy-MM-dd.
            throw ex;
        }
        // Unreachable: the loop always runs, and each pass either sets d and breaks or sets ex.
        throw new AssertionError("This code is unreachable");
    }

    /**
     * Matching ignores case. "m" or "male" give "Male", "f" gives "Female", and "o", "other" or
     * "transgender" give "Transgender"; anything else, including "", throws.
     */
    private static String normalizeGender(String gender) throws ParseException {
        switch (gender.toLowerCase()) {
            case "male":
            case "m":
                return "Male";
            case "female":
            case "f":
                return "Female";
            case "transgender":
            case "other":
            case "o":
                return "Transgender";
            default:
                throw new ParseException("404 gender not found", 0);
        }
    }

    /**
     * A missing attribute and a placeholder value both come back as "".
     */
    private static String getAttribute(NamedNodeMap nodeMap, String name) {
        Node node = nodeMap.getNamedItem(name);
        if (node == null) {
            return "";
        }

        String value = node.getTextContent();
        return sanitizeValue(value);
    }

    /**
     * Only an empty dob uses the year; a yob that is empty or not an integer gives "".
     */
    private static String resolveDob(String dob, String yob) {
        if (dob.equals("")) {
            int yobInt;
            try {
                yobInt = Integer.parseInt(yob);
            } catch (NumberFormatException e) {
                return "";
            }

            return "01/01/" + yobInt;
        }

        return dob;
    }

    /**
     * Joins lm and thana with a space after filtering each to letters, digits and . , / - space.
     * Trimming removes that space when one part is absent, so lm "" with thana "Abc" gives "Abc".
     */
    private static String getLandmark(NamedNodeMap nodeMap) {
        String lm = getAttribute(nodeMap, "lm").replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
        String thana = getAttribute(nodeMap, "thana").replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
        String joined = (lm + " " + thana).trim();
        if (Utils.hasText(joined)) {
            return joined;
        }
        return "";
    }

    /**
     * returns loc, vtc, subdist (subdist left out when it equals dist)
     *
     * @param nodeMap map of attrs
     * @return value or ""
     */
    private static String getLocality(NamedNodeMap nodeMap) {
        String loc = getAttribute(nodeMap, "loc").replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
        String lm = getAttribute(nodeMap, "vtc").replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
        String thana = getAttribute(nodeMap, "subdist").replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
        String dist = getAttribute(nodeMap, "dist").replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
        try {
            // Drops a subdist that repeats the district, ignoring case: dist "Abc" with subdist
            // "ABC" leaves only loc and vtc.
            if (dist.equalsIgnoreCase(thana)) {
                thana = "";
            }
        } catch (Exception ignored) {

        }
        // Empty parts leave extra spaces. Loc "", vtc "X", subdist "" gives " X ", which loses one
        // leading char and is trimmed to "X". Inner gaps stay, so loc "A", vtc "", subdist "B"
        // gives "A  B".
        String joined = loc + " " + lm + " " + thana;
        return stripLeadingSpecialChar(joined).trim();
    }

    /**
     * return street, followed by post office with " PO" when present
     * strips leading special char if any
     * does NOT do a null or "null" check.
     *
     * @param nodeMap map of attrs
     * @return value or ""
     */
    private static String getStreet(NamedNodeMap nodeMap) {
        // po also feeds postOffice on its own, so it appears twice in the stored data. Street "MG
        // Road" with po "Camp" gives "MG Road Camp PO"; with no street, just "Camp PO".
        String po = stripLeadingSpecialChar(getAttribute(nodeMap, "po")).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim();
        String street = stripLeadingSpecialChar(getAttribute(nodeMap, "street")).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim();

        if (Utils.hasText(po)) {
            return (street + " " + po + " PO").trim();
        } else {
            return street.trim();
        }
    }

    /**
     * Round-trips the bean through Gson into a String-to-String map so each serialized field is
     * checked without naming it. Returns true as soon as one value is meaningful.
     */
    private static boolean hasAnyValue(ScannedAadhaarData o) {
        try {

            HashMap map = parseToMap(Utils.getGson().toJson(o));
            // Removed so the status field never counts as data.
            map.remove("statusCode");
            List<String> list = new ArrayList<>(map.values());
            for (String v : list) {
                if (isMeaningful(v)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed check counts as having values.
            return true;
        }

        return false;
    }

    /**
     * Anything outside ASCII letters and digits counts, including space, punctuation and accented
     * letters such as 'é'.
     */
    private static boolean isSpecialChar(char c) {
        return !(c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z');
    }

    /**
     * Null, empty and "NA" in any case are not meaningful.
     */
    private static boolean isMeaningful(String v) {
        return Utils.hasText(nullToEmpty(v)) && !"NA".equalsIgnoreCase(v);
    }

    private static HashMap parseToMap(String s) {
        return Utils.getGson().fromJson(s, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * Only the literal "null", in any case, becomes ""; a real null is returned as null.
     */
    private static String nullToEmpty(String x) {
        return "null".equalsIgnoreCase(x) ? "" : x;
    }

    /**
     * Reads until the document ends, so if several PrintLetterBarcodeData tags appear, the last
     * one's attributes win. Attributes missing from the tag are set as null. A read error stops
     * parsing and returns whatever was filled so far.
     */
    public static QRSIMBean parsePrintLetter(InputStream inputStream) {
        QRSIMBean qrsimBean = new QRSIMBean();
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            // A null encoding lets the parser detect it from the stream.
            myparser.setInput(inputStream, null);
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, so it is only dereferenced under START_TAG.
                String name = myparser.getName();
                if (event == XmlPullParser.START_TAG) {
                    if (name.equalsIgnoreCase(
                            "PrintLetterBarcodeData")) {
                        String simNo = myparser.getAttributeValue(null,
                                "simNo");
                        qrsimBean.setSimNo(simNo);
                        String imsiNo = myparser.getAttributeValue(null,
                                "imsiNo");
                        qrsimBean.setImsiNo(imsiNo);
                        String mobileNo = myparser.getAttributeValue(null,
                                "mobileNo");
                        qrsimBean.setMobileNo(mobileNo);
                        String packingMonth = myparser.getAttributeValue(null,
                                "PackingMonth");
                        qrsimBean.setPackingMonth(packingMonth);
                    }
                }
                event = myparser.next();
            }
        } catch (XmlPullParserException | IOException e) {
        }
        return qrsimBean;
    }

    /**
     * Turns . / - and , into spaces, then keeps the non-blank pieces joined by single spaces, so
     * "A.B//C-, D" gives "A B C D".
     */
    private static String collapseSeparators(String s) {
        String[] split = s.replaceAll("\\.", " ").replaceAll("/", " ").replaceAll("-", " ").replaceAll(",", " ").split(" ");
        StringBuilder sb = new StringBuilder();
        for (String x : split) {
            if (Utils.hasText(x)) {
                sb.append(x).append(" ");
            }
        }

        return sb.toString().trim();
    }

    /**
     * returns s with the leading char removed if and only if the first char is a special char
     *
     * @param s any string, can be null
     * @return s with first char stripped if string contains any alphanum and first char is special char, else ""
     */
    private static String stripLeadingSpecialChar(String s) {
        if (!Utils.hasText(s)) {
            return "";
        }

        char[] chars = s.toCharArray();
        boolean contains = false;
        // Scans every char; one letter or digit anywhere is enough to set contains.
        for (char aChar : chars) {
            if (!isSpecialChar(aChar)) {
                contains = true;
            }
        }

        if (!contains) {
            return "";
        }

        // Only one char is removed, so "--12" gives "-12", while "#" alone already returned ""
        // above.
        return isSpecialChar(chars[0]) ? s.substring(1) : s;
    }
}
