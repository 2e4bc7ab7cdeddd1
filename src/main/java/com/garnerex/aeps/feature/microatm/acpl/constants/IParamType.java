package com.garnerex.aeps.feature.microatm.acpl.constants;

/**
 * The kinds of EMV terminal parameter that UpdateParamByFile loads into the card reader, each from
 * its XML file in the app's assets.
 */
public enum IParamType {
    TYPE_EMV_ACQUIRER_PARAM("matm/acquirer_params.xml"),
    TYPE_APP_PARAM_EMV("matm/emv_app_params.xml"),
    TYPE_EXCEPTION_LIST("matm/exception_list.xml"),
    TYPE_APP_PARAM_EMVCL("matm/emvcl_app_params.xml"),
    TYPE_CA_PUBKEY("matm/ca_public_keys.xml"),
    TYPE_EMVCL_DRL("matm/drl.xml"),
    TYPE_CRL("matm/crl.xml"),
    TYPE_TERM_TRANS_LOG("matm/trans_log_template.xml"),
    TYPE_PR_MACQ("matm/pr_macq.xml");

    private final String path;

    IParamType(String path) {
        this.path = path;
    }

    /** Asset path of the parameter file. */
    public String getPath() {
        return path;
    }
}
