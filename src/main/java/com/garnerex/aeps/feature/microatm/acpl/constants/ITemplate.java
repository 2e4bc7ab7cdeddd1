package com.garnerex.aeps.feature.microatm.acpl.constants;

/**
 * Built-in parameter records (hex TLV strings) that UpdateParamByFile sends instead of the XML
 * records when it runs without XML files. The app always ships the XML files, so none are built in.
 */
public interface ITemplate {
    String[] DEFAULT_PARAMETERS = {};
    String[] EMV_PARAMETERS = {};
    String[] EXCEPTION_LIST = {};
    String[] EMVCL_PARAMETERS = {};
    String[] CAPUBLICKEY = {};
    String[] DRL = {};
    String[] CRL = {};
}
