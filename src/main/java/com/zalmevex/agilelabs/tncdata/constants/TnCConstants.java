/*
 * Holds the URL parts, cache file names and flow keys used for terms-and-conditions data; only the
 * base URL can change at run time, through setBaseTncUrl.
 */
package com.zalmevex.agilelabs.tncdata.constants;

/**
 * This class holds static constants used for TnC data.
 */
public class TnCConstants {

    /**
     * Left non-final so setBaseTncUrl can replace it; TncUtils reads it each time it builds URLs,
     * so a change applies only to requests started afterwards.
     */
    public static String BASE_TNC_URL = "https://tnc.example/tnc/";
    public static final String TNC_AGENT_URL = "tnc_agent_";
    public static final String TNC_CUST_URL = "tnc_cust_";
    /**
     * Cache file names for the English copies; TncUtils writes them only for en_IN responses but
     * reads them as the fallback for any language.
     */
    public static final String fileNameAgent = "tnc_agent_en.txt";
    public static final String fileNameCustomer = "tnc_cust_en.txt";
    public static final String REVERIFICATION_FNFNT = "aadhaarReverifyFnFnT";
    public static final String REVERIFICATION = "aadhaarReverify";
    public static final String POSTPAID = "postpaid";
    public static final String AGENT_KYC = "agentkyc";
    public static final String PREPAID = "prepaid";
    public static final String EDSL = "edsl";
    public static final String SIM_SWAP = "simswap";
    public static final String AGENT_RTV_AUTH = "agentRTVAuth";
    public static final String AGENT_RTV_AUTH_FORMAT = "agentRTVAuthFormat";
    public static final String CUSTOMER_AUTH = "customerauth";
    public static final String CUSTOMER_KYC = "customerkyc";
    public static final String AGENT_POS_DECLARATION = "posDeclaration";

    public static void setBaseTncUrl(String baseTncUrl){
        BASE_TNC_URL = baseTncUrl;
    }
}
