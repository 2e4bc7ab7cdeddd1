/*
 * Builds the PID options XML request for one device type and reports the fixed package name of its
 * RD service. buildPidOptions assembles a DOM tree: a PidOptions root holding an Opts element, an
 * empty Demo element and a CustOpts element with one Param. Opts reads the face, KYC, environment
 * and wadh settings from the shared FingerCapture instance at call time, so the caller must set
 * them before building. The tree is then serialized to a single-line string without an XML
 * declaration.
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

public class StartekWrapper extends BaseDeviceWrapper {

    @Override
    public String buildPidOptions() {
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
            // fCount is written as 1 here whatever the FingerCapture settings are.
            attrFcount.setValue(String.valueOf(1));
            subRootElement.setAttributeNode(attrFcount);

            // Only with face authentication on are pCount, pgCount and pTimeout added, so with it
            // off Opts carries just fCount, format, pidVer, timeout, env and, for KYC, wadh.
            if (FingerCapture.getInstance().faceAuthentication) {
                Attr pcount = doc.createAttribute("pCount");
                pcount.setValue(String.valueOf(1));
                subRootElement.setAttributeNode(pcount);

                Attr pgcount = doc.createAttribute("pgCount");
                pgcount.setValue(String.valueOf(1));
                subRootElement.setAttributeNode(pgcount);

                Attr ptimeout = doc.createAttribute("pTimeout");
                ptimeout.setValue(String.valueOf(40000));
                subRootElement.setAttributeNode(ptimeout);
            }

            Attr formatSpec = doc.createAttribute("format");
            formatSpec.setValue("0");
            subRootElement.setAttributeNode(formatSpec);

            Attr pidVer = doc.createAttribute("pidVer");
            // pidVer is fixed at 2.0 here, whereas ValdaTorWrapper takes it from
            // FingerCapture.version.
            pidVer.setValue("2.0");
            subRootElement.setAttributeNode(pidVer);

            Attr degree = doc.createAttribute("timeout");
            degree.setValue("15000");
            subRootElement.setAttributeNode(degree);

            Attr posh = doc.createAttribute("env");
            // env is copied from FingerCapture.environment unchanged, so it is whatever the caller
            // stored before this call.
            posh.setValue(FingerCapture.getInstance().environment);
            subRootElement.setAttributeNode(posh);

            // wadh is added only for KYC requests, and takes its value from FingerCapture.wadh.
            if (FingerCapture.getInstance().isKYC) {
                Attr wadh = doc.createAttribute("wadh");
                wadh.setValue(FingerCapture.getInstance().wadh);
                subRootElement.setAttributeNode(wadh);
            }

            //Demo
            Element demoElement = doc.createElement("Demo");
            // Demo is written as an empty element, so the structure is present even though it has
            // no content.
            demoElement.setTextContent("");
            rootElement.appendChild(demoElement);

            //CustOpts
            Element custElement = doc.createElement("CustOpts");
            rootElement.appendChild(custElement);

            // Unlike the flag-controlled Param in ValdaTorWrapper, this ValidationKey Param is
            // added on every call with a fixed value.
            Element parmElement = null;
            parmElement = doc.createElement("Param");
            custElement.appendChild(parmElement);
            Attr passAttribute = doc.createAttribute("name");
            passAttribute.setValue("ValidationKey");
            parmElement.setAttributeNode(passAttribute);

            Attr pass = doc.createAttribute("value");
            pass.setValue("js1fuuea8+e7lE1MEow3VX6SyG1WuNETPSrfEip83zBzIBxTgGDYI8X9KUffza0UA2jjeXALcCj57+I7FQ1PtcsRUq3hHXI5e/FnLEMzbbldEJmQz4dqYYJ/bYlBbDzng9gOjbhP4O+2ttJXspCvR20snCv3l4wTdrUMIQChp0W3CHTruWPRkI1P8STyV3Af");
            parmElement.setAttributeNode(pass);

            TransformerFactory trf = TransformerFactory.newInstance();
            Transformer transformer = trf.newTransformer();
            // Omitting the declaration makes the output begin directly with the PidOptions
            // element.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource domSource = new DOMSource(doc);
            StringWriter sw = new StringWriter();
            StreamResult sr = new StreamResult(sw);
            transformer.transform(domSource, sr);
            pidOption = sw.getBuffer().toString();
            // Strips every CR and LF so that the options string is a single line when it is handed
            // on.
            pidOption = pidOption.replaceAll("\n|\r", "");
            // These two replacements turn any &lt; and &gt; produced by the serializer back into
            // raw angle brackets. Other escapes, such as &amp;, are left as they are.
            pidOption = pidOption.replaceAll("&lt;", "<");
            pidOption = pidOption.replaceAll("&gt;", ">");


        } catch (ParserConfigurationException pce) {
            // Failures are not thrown. The method instead returns ERROR :- followed by the
            // exception message, and callers receive that string in place of the options.
            pidOption = "ERROR :- " + pce.getMessage();
        } catch (TransformerConfigurationException tce) {
            pidOption = "ERROR :- " + tce.getMessage();
        } catch (TransformerException tfe) {
            pidOption = "ERROR :- " + tfe.getMessage();
        }

        return pidOption;
    }

    @Override
    public String getRdServicePackage() {
        // The fixed package name this wrapper reports for its capture service.
        return  "com.pritetec.registersdk";
    }
}
