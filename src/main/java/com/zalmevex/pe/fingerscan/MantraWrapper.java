/*
 * Builds the PidOptions XML request string for a fingerprint capture service and names the package
 * that service lives in. buildPidOptions makes a DOM tree with a PidOptions root holding one Opts
 * element and empty Demo and CustOpts elements. The Opts attributes come partly from fixed values
 * and partly from the FingerCapture singleton's face, version, environment and KYC settings. The
 * tree is then serialised into a single-line string. Parser or transformer failures come back as
 * an "ERROR :- " string instead of an exception, so callers have to check the text.
 */
package com.zalmevex.pe.fingerscan;

import java.io.StringWriter;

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

public class MantraWrapper extends BaseDeviceWrapper {

    @Override
    public String buildPidOptions() {
        try {
            final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is switched on, but every node is made with the plain
            // createElement and createAttribute calls, so the output carries no namespace
            // prefixes.
            docFactory.setNamespaceAware(true);
            final DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            Document doc = docBuilder.newDocument();
            // The standalone flag does not show in the result, because the XML declaration that
            // would carry it is left out during serialisation below.
            doc.setXmlStandalone(true);


            // root element
            Element pidOptions = doc.createElement("PidOptions");
            doc.appendChild(pidOptions);

            Attr attrVersion = doc.createAttribute("ver");
            attrVersion.setValue("1.0");
            pidOptions.setAttributeNode(attrVersion);

            Element optService = doc.createElement("Opts");
            pidOptions.appendChild(optService);

            Attr fCount = doc.createAttribute("fCount");
            // A single finger is requested for each capture, whatever the singleton's settings.
            fCount.setValue(String.valueOf(1));
            optService.setAttributeNode(fCount);


            // pCount, pgCount and a pTimeout of 40000 are added only when faceAuthentication is
            // set; otherwise Opts holds the finger options alone.
            if (FingerCapture.getInstance().faceAuthentication) {
                Attr pCount = doc.createAttribute("pCount");
                pCount.setValue(String.valueOf(1));
                optService.setAttributeNode(pCount);

                Attr pgCount = doc.createAttribute("pgCount");
                pgCount.setValue(String.valueOf(1));
                optService.setAttributeNode(pgCount);

                Attr pTimeout = doc.createAttribute("pTimeout");
                pTimeout.setValue(String.valueOf(40000));
                optService.setAttributeNode(pTimeout);
            }
            Attr format = doc.createAttribute("format");
            format.setValue("0");
            optService.setAttributeNode(format);

            Attr pidVer = doc.createAttribute("pidVer");
            // pidVer and env are copied verbatim from the singleton at call time, so changes to
            // those fields affect the next call only.
            pidVer.setValue(FingerCapture.getInstance().version);
            optService.setAttributeNode(pidVer);

            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("15000");
            optService.setAttributeNode(timeout);

            Attr env = doc.createAttribute("env");
            env.setValue(FingerCapture.getInstance().environment);
            optService.setAttributeNode(env);

            // wadh is added only in KYC mode, and its value is taken from the singleton unchanged.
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

            // A new default Transformer is made on each call and no indentation is asked for.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter stringWriterOut = new StringWriter();
            StreamResult result = new StreamResult(stringWriterOut);
            transformer.transform(source, result);
            // Every CR and LF is stripped so the result is one line, and escaped angle brackets
            // are turned back into literal ones. For example, a wadh holding "a<b" is written as
            // a&lt;b and returned as a<b.
            return stringWriterOut.getBuffer().toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        } catch (ParserConfigurationException | TransformerConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerException e) {
            return "ERROR :- " + e.getMessage();
        }
    }

    /**
     * The fixed package name of the capture service this wrapper targets.
     */
    @Override
    public String getRdServicePackage() {
        return "com.mantra.rdservice";
    }
}
