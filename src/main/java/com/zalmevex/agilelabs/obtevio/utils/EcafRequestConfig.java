package com.zalmevex.agilelabs.obtevio.utils;

/**
 * Which eCAF request a reply to {@link IWebServiceListener} belongs to.
 */
public enum EcafRequestConfig {
    POS_CLEANUP_PIN_CODE,
    POS_CLEANUP_SUBMIT
}
