/*
 * Validates the phone numbers and names of outstation form fields, returning the message of the
 * first failing rule as a string resource or an empty string when every check passes, so callers
 * test for emptiness. Each method checks blankness, then format, then that the value does not
 * repeat a related field. The messages come from Utils.getStringRes with resource ids from
 * R.string.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public class OutstationValidationUtils {
    public enum FIELD {
        LOC_REF_NAME,
        LOC_REF_ADDRESS,
        LOC_REF_NUM,
        CALLING_PARTY_NUM
    }

    /**
     * Checks run in order and the first failure wins. A number shorter than 10 characters, or
     * exactly 10 and starting with "0", is rejected. Longer numbers are cut to their last 10
     * characters before the duplicate checks, so "001234567890" is compared as "1234567890".
     */
    public static String validateContactNumber(String callingPartyNumber, String contactNumber, String alternateLocRefNum, String locRefNum, String outstationCustomerNumber) {
        if (!CommonUtilities.isNotBlank(contactNumber)) {
            return Utils.getStringRes(R.string.D);
        }
        if (contactNumber.length() < 10 || (contactNumber.length() == 10 && contactNumber.startsWith("0"))) {
            return Utils.getStringRes(R.string.F);
        }
        if (contactNumber.length() != 10) {
            contactNumber = contactNumber.substring(contactNumber.length() - 10, contactNumber.length());
        }

        if (contactNumber.equalsIgnoreCase(alternateLocRefNum)) {
            return Utils.getStringRes(R.string.C);
        }

        if (contactNumber.equalsIgnoreCase(locRefNum)) {
            return Utils.getStringRes(R.string.B);
        }

        if (contactNumber.equalsIgnoreCase(outstationCustomerNumber)) {
            return Utils.getStringRes(R.string.E);
        }

        // This last check compares the outstation customer number with the calling party and does
        // not use contactNumber.
        if (outstationCustomerNumber.equalsIgnoreCase(callingPartyNumber)) {
            return Utils.getStringRes(R.string.o0);
        }

        return "";
    }

    /**
     * The name must be non-blank, have at least 3 non-space characters (so "a b", with 2, fails),
     * pass hasNoSimplePattern, contain no double space or leading space, and differ, ignoring
     * case, from the calling-party, customer and brand names. Several of these rules share the h0
     * message.
     */
    public static String validateLocRefName(String locRefName, String callingPartyName, String customerName, String brandName) {
        if (!CommonUtilities.isNotBlank(locRefName)) {
            return Utils.getStringRes(R.string.h0);
        }

        if (locRefName.replaceAll(" ", "").length() < 3) {
            return Utils.getStringRes(R.string.i0);
        }

        if (!CommonUtilities.hasNoSimplePattern(locRefName)) {
            return Utils.getStringRes(R.string.h0);
        }

        if (locRefName.contains("  ")) {
            return Utils.getStringRes(R.string.h0);
        }

        if (locRefName.startsWith(" ")) {
            return Utils.getStringRes(R.string.h0);
        }

        if (locRefName.toLowerCase().equalsIgnoreCase(callingPartyName)) {
            return Utils.getStringRes(R.string.j0);
        }

        if (locRefName.toLowerCase().equalsIgnoreCase(customerName)) {
            return Utils.getStringRes(R.string.k0);
        }

        if (locRefName.toLowerCase().equalsIgnoreCase(brandName)) {
            return Utils.getStringRes(R.string.l0);
        }

        return "";
    }

    /**
     * Uses the same length rule as validateContactNumber but does not trim longer numbers. A match
     * with customerNumber is an error only when showPss is true; otherwise it returns an empty
     * string at once and skips the module's customer-type and brand checks.
     */
    public static String validateCallingParty(String callingParty, String customerType, String customerNumber, boolean showPss) {

        if (!CommonUtilities.isNotBlank(callingParty)) {
            return Utils.getStringRes(R.string.m0);
        }

        if (callingParty.length() < 10 || (callingParty.length() == 10 && callingParty.startsWith("0"))) {
            return Utils.getStringRes(R.string.p0);
        }

        if (callingParty.equalsIgnoreCase(customerType)) {
            return Utils.getStringRes(R.string.n0);
        }

        if (customerNumber.equalsIgnoreCase(callingParty)) {
            if (showPss)
                return Utils.getStringRes(R.string.g0);
            return "";
        }

        if (callingParty.equalsIgnoreCase(PrepaidModule.getInstance().getCustomerType()) || callingParty.equalsIgnoreCase(PrepaidModule.getInstance().getBrandName())) {
            return Utils.getStringRes(R.string.E);
        }

        return "";
    }
}
