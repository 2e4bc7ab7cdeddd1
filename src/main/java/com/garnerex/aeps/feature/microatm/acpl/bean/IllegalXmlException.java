package com.garnerex.aeps.feature.microatm.acpl.bean;

/**
 * A parameter XML file that does not have the expected records.
 */
public class IllegalXmlException extends Exception {
    public IllegalXmlException(String message) {
        super(message);
    }
}
