package com.zalmevex.apblib.constants;

import com.zalmevex.apblib.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared values of the bank library: request defaults, fragment tags, preference flags and the
 * lookup tables of its list screens.
 */
public final class Constants {

    /** The "ver" that requests send when a screen has no version of its own. */
    public static final String DEFAULT_VERSION = "1.0";
    /** The app version number of the APY profile request. */
    public static final int DEFAULT_VERSION_CODE = 1;
    /** Preference key of the biometric type (finger, iris, face) of the last capture. */
    public static final String BIOMETRIC_BTYPE = "BIOMETRIC_BTYPE";

    /** Icons of the rows of R.array.my_info_reports_list, row for row. */
    public static final int[] ICONS_MY_INFO_REPORTS = {R.drawable.icon_my_info, R.drawable.icon_my_info};

    /** Amounts of the Form 60 agricultural-income tiles that the customer data leaves empty. */
    public static final List<String> DEFAULT_FCI_VALUES =
            Collections.unmodifiableList(Arrays.asList("100", "200", "500", "1000"));

    /** Nominee relations that need a nominee of 18 or over (upper case). */
    public static final List<String> MAJOR_NOMINEES =
            Collections.unmodifiableList(Arrays.asList("HUSBAND", "WIFE", "SPOUSE", "FATHER", "MOTHER"));

    /** Text colour of a pension history row by its status code; others show sky blue. */
    public static final Map<Integer, Integer> PENSION_STATUS_COLOR_MAP = new HashMap<>();
    /** Text colour of an insurance history row by its status code; others show sky blue. */
    public static final Map<Integer, Integer> INSURANCE_STATUS_COLOR_MAP = new HashMap<>();
    /** Icon of an insurance history row by insurance type; others show the gray icon. */
    public static final Map<String, Integer> INSURANCE_ICON_MAP = new HashMap<>();

    static {
        INSURANCE_ICON_MAP.put("PMJJBY", R.drawable.icon_pmjjby);
        INSURANCE_ICON_MAP.put("PMSBY", R.drawable.icon_pmsby);
    }

    public enum MARITAL_STATUS {
        MARRIED("Married"),
        SINGLE("Single");

        private final String label;

        MARITAL_STATUS(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /** The marital status choices in spinner order (the spinner's hint row comes before them). */
    public static final List<MARITAL_STATUS> MARITAL_STATUS_LIST =
            Collections.unmodifiableList(Arrays.asList(MARITAL_STATUS.MARRIED, MARITAL_STATUS.SINGLE));

    private Constants() {
    }

    /** Fragment tags and argument keys of the library's screens. */
    public static final class APBTitleBarHeading {
        public static final String POS_INSURANCE_PRODUCT = "POS_INSURANCE_PRODUCT";
        public static final String SBA_NEW_ONBOARD = "SBA_NEW_ONBOARD";
        public static final String SBA_REKYC_ONBOARD = "SBA_REKYC_ONBOARD";
        public static final String CASH_PICKUP = "CASH_PICKUP";
        public static final String INSURANCE_PROFILE = "INSURANCE_PROFILE";
        public static final String UPLOAD_DOCS = "UPLOAD_DOCS";
        public static final String MOBILE_SCREEN_PROTECT = "MOBILE_SCREEN_PROTECT";
        public static final String HOME_INSURANCE = "HOME_INSURANCE";
        public static final String ANMOL_BACHAT_INSURANCE = "ANMOL_BACHAT_INSURANCE";
        public static final String CHILD_SJBY = "CHILD_SJBY";
        public static final String GR_APPLY_LOAN = "GR_APPLY_LOAN";
        public static final String GR_REFER_LOAN = "GR_REFER_LOAN";
        public static final String GR_REFER_LOAN_GL = "GR_REFER_LOAN_GL";
        public static final String GR_REFER_LOAN_PL = "GR_REFER_LOAN_PL";
        public static final String SELL_INSURANCE = "SELL_INSURANCE";
        public static final String SHOP_SELL_INSURANCE = "SHOP_SELL_INSURANCE";
        public static final String GROUP_TERM_LIFE_INSURANCE = "GROUP_TERM_LIFE_INSURANCE";
        public static final String JANA_BANK = "JANA_BANK";
        public static final String PMSBY = "PMSBY";
        public static final String HOSPI_CASH = "HOSPI_CASH";
        public static final String COVID = "COVID";
        public static final String COMPREHENSIVE_HEALTH_COVER = "COMPREHENSIVE_HEALTH_COVER";
        public static final String PAC = "PAC";
        public static final String CAR_INSURANCE = "CAR_INSURANCE";
        public static final String LOAN_REPAYMENT = "LOAN_REPAYMENT";
        public static final String VBD_INSURANCE = "VBD_INSURANCE";
        public static final String CHILD_PHYSICAL_PROOF = "CHILD_PHYSICAL_PROOF";
        public static final String CHILD_APY_TAG = "CHILD_APY_TAG";

        private APBTitleBarHeading() {
        }
    }

    /** Values of the debit card menu flags kept in preferences. */
    public static final class DebitCard {
        public static final boolean TRUE_VALUE = true;
        public static final boolean FALSE_VALUE = false;

        private DebitCard() {
        }
    }

    public static final class SendMoney {
        /** A transfer that is not split into several transactions. */
        public static final boolean FALSE = false;

        private SendMoney() {
        }
    }

    public static final class ErrorCode {
        /**
         * Error codes of the AFT (account funds transfer) services that count as mPIN errors,
         * besides AH101, AH103 and AH104. The tree names none of them.
         */
        public static final List<String> AFTExceptions = Collections.emptyList();

        private ErrorCode() {
        }
    }

    public static final class CMS {
        private CMS() {
        }

        /** How a collection amount must compare with the overdue amount (a form's "checkAmount"). */
        public enum AmountOverDueValidation {
            LT, LTE, GT, GTE, NONE;

            /** The rule that the form names, NONE for a value that names no rule. */
            public static AmountOverDueValidation getValidation(String value) {
                if (value != null) {
                    for (AmountOverDueValidation validation : values()) {
                        if (validation.name().equalsIgnoreCase(value.trim())) {
                            return validation;
                        }
                    }
                }
                return NONE;
            }
        }
    }
}
