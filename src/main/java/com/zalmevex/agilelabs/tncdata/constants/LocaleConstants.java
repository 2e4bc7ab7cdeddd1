package com.zalmevex.agilelabs.tncdata.constants;

/**
 * This enum holds different languages available for both Agent and Customer TnC Data.
 * Use appropriate enum based upon app usage scenario
 */
public enum LocaleConstants {
    /**
     * Constant names are compared with name() against the language string, so renaming one changes
     * which locale matches.
     */
    en_IN,
    hi_IN,
    pa_IN,
    gu_IN,
    kn_IN,
    ml_IN,
    mr_IN,
    te_IN,
    ta_IN,
    or_IN,
    bn_IN
}
