/*
 * Describes the identity and address document types an onboarding screen can offer, and checks a
 * typed number against the chosen type. The constructor turns an int code into a set of rules
 * through build: length limits, an Android input class, a display name, a string id and an
 * optional pattern. getOVDTypeForID and the two list methods hand out new instances.
 * validateOvdNumber reads the rules through the getters, so a setter call changes later
 * validation. Checks run in order: length, then a whole-string pattern, then a per-type step in
 * which only Aadhaar has extra work and any code without its own case is rejected.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OVDTypeDef {

    /**
     * Distinct int codes that select a case in the constructor and in validateOvdNumber; BILL_GAS
     * is 107 and BILL_WATER 108, so the codes do not follow declaration order.
     */
    public static final int AADHAAR = 100;
    public static final int DL = 101;
    public static final int VOTER_ID = 102;
    public static final int PASSPORT = 103;
    public static final int NREGA = 104;
    public static final int LETTER_ISSUED_BY_NATL_POPU_REGIS = 105;
    public static final int BILL_ELECTRICITY = 106;
    public static final int BILL_WATER = 108;
    public static final int BILL_GAS = 107;
    public static final int BILL_POSTPAID = 109;

    /**
     * When true, validateOvdNumber checks only fixLength and ignores minLength and maxLength.
     */
    private boolean isFixedLen;
    private int fixLength;
    /**
     * Every constructor case passes -1 here, so the minimum check never rejects unless a setter
     * changes it.
     */
    private int minLength;
    /**
     * -1 means no upper bound; it is checked only when isFixedLen is false.
     */
    private int maxLength;
    /**
     * An android.text.InputType class constant for the entry field: numeric for Aadhaar, NREGA and
     * postpaid, and text for the others.
     */
    private int inputType;
    private String ovdId;
    private String ovdTypeName;
    /**
     * Null skips pattern matching; a non-null value must match the whole uppercased number.
     */
    private String regex;
    private int ovdType;

    /**
     * A code with no case here leaves every other field at its default: null names and pattern,
     * zero lengths and not fixed.
     */
    public OVDTypeDef(int ovdType) {
        this.ovdType = ovdType;
        switch (ovdType) {
            case AADHAAR:
                // Twelve digits with the first from 2 to 9, e.g. 234567890123 fits the pattern;
                // the checksum is tested later in validateOvdNumber.
                build(true, 12, -1, -1, android.text.InputType.TYPE_CLASS_NUMBER, "Aadhaar", "AADHAAR", "[2-9]{1}[0-9]{11}");
                break;

            case DL:
                build(false, 0, -1, 16, android.text.InputType.TYPE_CLASS_TEXT, "Driving Licence", "DRIVINGLICENSE", null);
                break;

            case VOTER_ID:
                build(true, 10, -1, -1, android.text.InputType.TYPE_CLASS_TEXT, "Voter ID", "VOTERID", "[A-Z]{3}[0-9]{7}");
                break;

            case PASSPORT:
                // Eight characters: one letter from the listed set, a digit 1-9, five digits and a
                // final digit 1-9.
                build(true, 8, -1, -1, android.text.InputType.TYPE_CLASS_TEXT, "Passport", "PASSPORT", "[ABCDEFGHIJKLMNOPRSTUVWY]{1}[1-9]{1}[0-9]{5}[1-9]{1}");
                break;

            case NREGA:
                build(true, 18, -1, -1, android.text.InputType.TYPE_CLASS_NUMBER, "Nrega", "NREGA", "[A-Z0-9]{18}");
                break;

            case LETTER_ISSUED_BY_NATL_POPU_REGIS:
                // With no pattern, a letter number passes on length alone: up to 50 characters.
                build(false, 0, -1, 50, android.text.InputType.TYPE_CLASS_TEXT, "Letter issued by the National Population Register", "LETTER_ISSUED_BY_NATL_POPU_REGIS", null);
                break;

            case BILL_ELECTRICITY:
                // Bill types get a 25-character cap, but validateOvdNumber still rejects them in
                // its final switch.
                build(false, 0, -1, 25, android.text.InputType.TYPE_CLASS_TEXT, "Electricity Bill", "ELECTRICITY_BILL", "");
                break;


            case BILL_GAS:
                build(false, 0, -1, 25, android.text.InputType.TYPE_CLASS_TEXT, "Gas Bill", "GAS_BILL", "");
                break;

            case BILL_WATER:
                build(false, 0, -1, 25, android.text.InputType.TYPE_CLASS_TEXT, "Water Bill", "WATER_BILL", "");
                break;

            case BILL_POSTPAID:
                // Ten digits, the first from 6 to 9.
                build(true, 10, -1, -1, android.text.InputType.TYPE_CLASS_NUMBER, "Postpaid Bill", "POSTPAID_BILL", "[6-9]{1}[0-9]{9}");
                break;


        }
    }

    private void build(boolean isFixedLen, int fixLength, int minLength, int maxLength, int inputType, String ovdTypeName, String ovdId, String regex) {
        this.isFixedLen = isFixedLen;
        this.fixLength = fixLength;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.inputType = inputType;
        this.ovdId = ovdId;
        this.ovdTypeName = ovdTypeName;
        this.regex = regex;
    }

    private boolean doAadhaarValidation(String aadhaarNumber) {
        return VerhoeffAlgorithm.validateVerhoeff(aadhaarNumber);
    }

    private boolean doDLValidations(String dlNumber) {
        //validates that the year is between 1947 and the current year

        //gets the 4 characters from position 4
        String year = dlNumber.substring(4, 8);
        int yearInt = Util.getParseInteger(year);
        int minValue = 1947;
        int maxValue = Calendar.getInstance().get(Calendar.YEAR);
        if (yearInt >= minValue && yearInt <= maxValue) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps the string ids set in the constructor back to a new instance. The four bill ids and any
     * unknown id give null, and a null id throws NullPointerException from the string switch.
     */
    public static OVDTypeDef getOVDTypeForID(String ovdTypeId) {
        switch (ovdTypeId) {
            case "AADHAAR":
                return new OVDTypeDef(OVDTypeDef.AADHAAR);

            case "DRIVINGLICENSE":
                return new OVDTypeDef(OVDTypeDef.DL);

            case "VOTERID":
                return new OVDTypeDef(OVDTypeDef.VOTER_ID);

            case "PASSPORT":
                return new OVDTypeDef(OVDTypeDef.PASSPORT);

            case "NREGA":
                return new OVDTypeDef(OVDTypeDef.NREGA);

            case "LETTER_ISSUED_BY_NATL_POPU_REGIS":
                return new OVDTypeDef(OVDTypeDef.LETTER_ISSUED_BY_NATL_POPU_REGIS);

        }

        return null;
    }

    /**
     * Builds a new list of new instances on each call, so edits to items from one call never reach
     * another. It holds nine types, including the bill types that validateOvdNumber rejects, and
     * no Aadhaar.
     */
    public static List<OVDTypeDef> getPoaItemList() {
        List<OVDTypeDef> list = new ArrayList<>();
        list.add(new OVDTypeDef(OVDTypeDef.VOTER_ID));
        list.add(new OVDTypeDef(OVDTypeDef.DL));
        list.add(new OVDTypeDef(OVDTypeDef.PASSPORT));
        list.add(new OVDTypeDef(OVDTypeDef.NREGA));
        list.add(new OVDTypeDef(OVDTypeDef.LETTER_ISSUED_BY_NATL_POPU_REGIS));
        list.add(new OVDTypeDef(OVDTypeDef.BILL_ELECTRICITY));
        list.add(new OVDTypeDef(OVDTypeDef.BILL_WATER));
        list.add(new OVDTypeDef(OVDTypeDef.BILL_GAS));
        list.add(new OVDTypeDef(OVDTypeDef.BILL_POSTPAID));
        return list;
    }

    /**
     * Four types with Aadhaar first; like getPoaItemList, it creates new instances each time.
     */
    public static List<OVDTypeDef> getPoiItemList() {
        List<OVDTypeDef> list = new ArrayList<>();
        list.add(new OVDTypeDef(OVDTypeDef.AADHAAR));
        list.add(new OVDTypeDef(OVDTypeDef.VOTER_ID));
        list.add(new OVDTypeDef(OVDTypeDef.DL));
        list.add(new OVDTypeDef(OVDTypeDef.PASSPORT));
        return list;
    }

    public int getFixLength() {
        return fixLength;
    }

    public int getInputType() {
        return inputType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getOvdId() {
        return ovdId;
    }

    public int getOvdType() {
        return ovdType;
    }

    public String getOvdTypeName() {
        return ovdTypeName;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isFixedLen() {
        return isFixedLen;
    }

    public void setFixLength(int fixLength) {
        this.fixLength = fixLength;
    }

    public void setFixedLen(boolean fixedLen) {
        isFixedLen = fixedLen;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setOvdId(String ovdId) {
        this.ovdId = ovdId;
    }

    public void setOvdTypeName(String ovdTypeName) {
        this.ovdTypeName = ovdTypeName;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    @Override
    public String toString() {
        // Returns the display name, so a list of these shows readable labels wherever toString
        // supplies the label.
        return getOvdTypeName();
    }

    /**
     * Uppercasing comes first, so lowercase input such as abc1234567 for a voter ID becomes
     * ABC1234567 and then matches [A-Z]{3}[0-9]{7}. A null number throws NullPointerException.
     */
    public boolean validateOvdNumber(String ovdNo) {
        ovdNo = ovdNo.toUpperCase();

        //basic checks
        //check min length
        if (isFixedLen) {
            // Only too-short input is rejected here. Each fixed-length pattern spans exactly
            // fixLength characters, so a 13-digit Aadhaar number fails at the match instead.
            if (ovdNo.length() < getFixLength()) {
                return false;
            }
        } else {
            if (ovdNo.length() < getMinLength()) {
                return false;
            }
            //check max length
            if (getMaxLength() != -1) {
                // A 17-character licence number is over the DL limit of 16 and stops here.
                if (ovdNo.length() > getMaxLength()) {
                    return false;
                }
            }
        }

        Pattern pattern = null;
        Matcher matcher = null;

        //check regex
        if (getRegex() != null) {
            // The pattern is compiled anew on each call from the current regex, so setRegex takes
            // effect at once.
            pattern = Pattern.compile(getRegex());
        }

        if (pattern != null) {
            matcher = pattern.matcher(ovdNo);
            // matches() requires the whole string to fit the pattern, not just a part of it.
            if (!matcher.matches()) {
                return false;
            }
        }

        // ovdType has no setter, so this switch always uses the code given to the constructor.
        switch (getOvdType()) {
            case AADHAAR:
                // Besides matching the pattern, an Aadhaar number must also pass
                // VerhoeffAlgorithm.validateVerhoeff.
                if (!doAadhaarValidation(ovdNo)) {
                    return false;
                }
                break;

            case DL:
                break;

            case VOTER_ID:
                break;

            case PASSPORT:
                break;

            case NREGA:
                break;

            case LETTER_ISSUED_BY_NATL_POPU_REGIS:
                break;

            // Any code without a case of its own also lands here.
            default:
                //bill types are not accepted here
                return false;
        }
        return true;
    }


}
