/*
 * Checks form input for the outstation flow. Each method returns a resource error message for the
 * first rule broken, or an empty string when the input passes. The rules are tested in a fixed
 * order and stop at the first hit, so a value breaking several rules reports only the earliest
 * one. The methods keep no state; besides their arguments, they read only two static SDK fields.
 */
package com.zalmevex.reverification.util;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public class OutstationValidationUtils {

    public static String validateMobileNumber(String referenceNumber, String customerNumber, String loggedInUserNumber, String parentRetailNumber, String fullUserId) {
        if (!CommonUtilities.isNotBlank(customerNumber)) {
            return Utils.getStringResouce(R.string.H);
        } else if (customerNumber.length() < 10 || customerNumber.length() == 10 && customerNumber.startsWith("0")) {
            return Utils.getStringResouce(R.string.J);
        } else {
            // Keep only the last 10 digits
            if (customerNumber.length() != 10) {
                customerNumber = customerNumber.substring(customerNumber.length() - 10, customerNumber.length());
            }

            // The trimmed number must differ, ignoring case, from the logged-in user, parent
            // retailer, full user id and reference numbers, checked in that order.
            if (customerNumber.equalsIgnoreCase(loggedInUserNumber)) {
                return Utils.getStringResouce(R.string.G);
            } else if (customerNumber.equalsIgnoreCase(parentRetailNumber)) {
                return Utils.getStringResouce(R.string.F);
            } else if (customerNumber.equalsIgnoreCase(fullUserId)) {
                return Utils.getStringResouce(R.string.I);
            } else if (customerNumber.equalsIgnoreCase(referenceNumber)) {
                return Utils.getStringResouce(R.string.p0);
            }
        }
        return "";
    }

    public static String validateNameField(String name, String firstName, String lastName, String fullName) {

        if (!CommonUtilities.isNotBlank(name)) {
            return Utils.getStringResouce(R.string.h0);
        } else if (name.replaceAll(" ", "").length() < 3) {
            return Utils.getStringResouce(R.string.i0);
        } else if (!CommonUtilities.hasNoSimplePattern(name)) {
            return Utils.getStringResouce(R.string.h0);
        } else if (name.contains("  ")) {
            return Utils.getStringResouce(R.string.h0);
        } else if (name.startsWith(" ")) {
            return Utils.getStringResouce(R.string.h0);
        } else if (name.toLowerCase().equalsIgnoreCase(firstName)) {
            return Utils.getStringResouce(R.string.j0);
        } else if (name.toLowerCase().equalsIgnoreCase(lastName)) {
            return Utils.getStringResouce(R.string.k0);
        } else if (name.toLowerCase().equalsIgnoreCase(fullName)) {
            return Utils.getStringResouce(R.string.l0);
        }
        return "";
    }

    public static String validateNumberField(String referenceNumber, String customerNumber, String paNumber, boolean fromMyNumber) {

        if (!CommonUtilities.isNotBlank(referenceNumber)) {
            return Utils.getStringResouce(R.string.m0);
        } else if (referenceNumber.length() < 10 ||
                referenceNumber.length() == 10 && referenceNumber.startsWith("0")) {
            return Utils.getStringResouce(R.string.q0);
        } else if (referenceNumber.equalsIgnoreCase(customerNumber)) {
            return Utils.getStringResouce(R.string.n0);
        } else if (referenceNumber.equalsIgnoreCase(KycReverificationSDK.parentUserIdentifier) ||
                referenceNumber.equalsIgnoreCase(KycReverificationSDK.agentLapuNumber)) {
            return Utils.getStringResouce(R.string.o0);
        } else if (paNumber.equalsIgnoreCase(referenceNumber) && fromMyNumber) {
            return Utils.getStringResouce(R.string.g0);

        }

        return "";
    }

    public enum FIELD {
        LOC_REF_NAME,
        LOC_REF_ADDRESS,
        LOC_REF_NUM,
        CALLING_PARTY_NUM,
    }
}
