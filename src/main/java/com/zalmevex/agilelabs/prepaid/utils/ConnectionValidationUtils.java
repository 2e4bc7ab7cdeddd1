/*
 * Checks the text fields of a connection form. Each validator returns an empty string when the
 * value passes, or an error message otherwise, taken either from a string resource or from a
 * literal. validateField picks the validator by FIELD and passes it one or two of its variable
 * arguments.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.R;

public class ConnectionValidationUtils {

    /**
     * The trailing "?" makes {n} reluctant, which changes nothing for an exact count. The three
     * patterns match exactly 19 digits, exactly 20 digits, or 19 digits followed by one letter.
     */
    private static String simNoPattern = "^([0-9]){19}?$";
    private static String simNo20DigitPattern = "^([0-9]){20}?$";
    private static String simNoAlphaPattern = "^([0-9]){19}([a-zA-Z]){1}?$";

    public enum FIELD {
        MOBILE_NO, SIM_NO, IMSI_NO, FRC, FRC_MANDATORY, UPC_CODE, UPC_DATE, PREV_CIRCLE, PREV_OPERATOR, PREV_CONN, EID_NO, ESIM_NO
    }

    /**
     * UPC_CODE needs two strings (code, connection type) and FRC_MANDATORY needs two (amount,
     * minimum). Every other field reads only fieldData[0]. Passing fewer than a case reads throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String validateField(FIELD field, String... fieldData) {
        switch (field) {
            case MOBILE_NO:
                return validateMobileNo(fieldData[0]);
            case SIM_NO:
                return validateSimNo(fieldData[0]);
            case IMSI_NO:
                return validateImsiNo(fieldData[0]);
            case FRC:
                return validateFrc(fieldData[0]);
            case PREV_CONN:
                return validatePrevConn(fieldData[0]);
            case UPC_CODE:
                return validateUpcCode(fieldData[0], fieldData[1]);
            case UPC_DATE:
                return validateUpcDate(fieldData[0]);
            case PREV_CIRCLE:
                return validatePrevCircle(fieldData[0]);
            case PREV_OPERATOR:
                return validatePrevOperator(fieldData[0]);
            case FRC_MANDATORY:
                return validateFrcMandatory(fieldData[0], fieldData[1]);
            case EID_NO:
                return validateEidNo(fieldData[0]);
            case ESIM_NO:
                return validateEsimNo(fieldData[0]);
        }
        return "";

    }

    /**
     * The only check is an exact length of 32 characters; the content is not checked. Blank input
     * and a wrong length return the same message.
     */
    static String validateEidNo(String eid_no) {
        if (!Utils.isNotBlank(eid_no)) {
            return Utils.getStringRes(R.string.M);
        } else if (eid_no.length() != 32)
            return Utils.getStringRes(R.string.M);
        return "";
    }

    static String validateEsimNo(String esim_no) {
        if (!Utils.isNotBlank(esim_no)) {
            return Utils.getStringRes(R.string.L);
        }
        return "";
    }

    static String validateFrc(String frc) {
        if (!Utils.isNotBlank(frc)) {
            return Utils.getStringRes(R.string.S);
        }
        return "";
    }

    /**
     * Needs at least 15 characters with no upper limit, and the characters themselves are not
     * checked.
     */
    static String validateImsiNo(String conn_details) {
        if (!Utils.isNotBlank(conn_details)) {
            return Utils.getStringRes(R.string.U);
        } else if (conn_details.length() < 15) {
            return Utils.getStringRes(R.string.U);
        }
        return "";
    }

    /**
     * Needs at least 10 characters, and a 10-character value must not start with "0". For example,
     * "0123456789" fails while the 11-character "01234567890" passes. Digits are not checked.
     */
    static String validateMobileNo(String msisdn) {

        if (!Utils.isNotBlank(msisdn)) {
            return Utils.getStringRes(R.string.X);
        } else if (msisdn.length() < 10 || (msisdn.length() == 10 && msisdn.startsWith("0"))) {
            return Utils.getStringRes(R.string.X);
        }

        return "";
    }

    /**
     * A blank value gets the resource message, while a value shorter than 2 characters gets a
     * literal one. validatePrevOperator works the same way with a minimum of 3.
     */
    static String validatePrevCircle(String prev_circle) {
        if (!Utils.isNotBlank(prev_circle)) {
            return Utils.getStringRes(R.string.e0);
        } else if (prev_circle.length() < 2) {
            return "Please enter valid circle name";
        }
        return "";
    }

    /**
     * Unlike the other validators this does not use Utils.isNotBlank. Only an exact empty string
     * fails, whitespace passes, and null throws.
     */
    static String validatePrevConn(String prev_conn) {
        if (prev_conn.equalsIgnoreCase("")) {
            return Utils.getStringRes(R.string.A);
        }
        return "";
    }

    static String validatePrevOperator(String prev_operator) {
        if (!Utils.isNotBlank(prev_operator)) {
            return Utils.getStringRes(R.string.f0);
        } else if (prev_operator.length() < 3) {
            return "Please enter valid operator name";
        }
        return "";
    }

    /**
     * Length decides the rule: under 19 fails, 19 must be all digits, 20 may be all digits or 19
     * digits plus one letter, and anything longer fails. For example, 19 digits followed by "F"
     * passes.
     */
    static String validateSimNo(String sim_no) {
        if (!Utils.isNotBlank(sim_no)) {
            return Utils.getStringRes(R.string.s0);
        } else if (sim_no.length() < 19) {
            return Utils.getStringRes(R.string.s0);
        } else if (sim_no.length() == 19) {
            if (!sim_no.matches(simNoPattern)) {
                return Utils.getStringRes(R.string.s0);
            }
        } else if (sim_no.length() == 20) {
            if (!sim_no.matches(simNo20DigitPattern) && !sim_no.matches(simNoAlphaPattern)) {
                return Utils.getStringRes(R.string.s0);
            }
        } else {
            return Utils.getStringRes(R.string.s0);
        }
        return "";
    }

    /**
     * Fewer than 8 characters always fails. The pattern, exactly two alphanumerics followed by six
     * digits from 1 to 9, is enforced only for Prepaid or Postpaid. So "AB123450" fails for
     * Prepaid because of the 0, but passes for other connection types.
     */
    static String validateUpcCode(String upc_code, String utmsConnectionTypeCd) {
        if (!Utils.isNotBlank(upc_code)) {
            return Utils.getStringRes(R.string.v0);
        } else if (upc_code.length() < 8 || (!upc_code.matches("^[A-Za-z0-9]{1}[A-Za-z0-9]{1}[1-9]{6}$") && (utmsConnectionTypeCd.equalsIgnoreCase("Prepaid") || utmsConnectionTypeCd.equalsIgnoreCase("Postpaid")))) {
            return Utils.getStringRes(R.string.v0);
        }
        return "";
    }

    static String validateUpcDate(String upc_date) {
        if (!Utils.isNotBlank(upc_date)) {
            return Utils.getStringRes(R.string.w0);
        }
        return "";
    }


    /**
     * "0" is accepted before any comparison. Other values are parsed as doubles and must be at
     * least the minimum, so frc "50" with minamt "100" fails. Non-numeric input throws
     * NumberFormatException.
     */
    static String validateFrcMandatory(String frc, String minamt) {
        if (!Utils.isNotBlank(frc)) {
            return Utils.getStringRes(R.string.f0);
        } else if (frc.equalsIgnoreCase("0")) {
            return "";
        } else if (Double.parseDouble(frc) < Double.parseDouble(minamt)) {
            return "Please enter valid frc amount";
        }
        return "";
    }
}
