/*
 * Shared form-builder constants: server field-type codes, layout names, bundle and intent extra
 * keys, form identifiers and paths, plus the enums those codes map to.
 * FormBuilderUtils.getInputType turns the TYPE_JSON_KEY codes into TYPE values, and getFieldLayout
 * turns the FIELD_LAYOUT names into FIELD_LAYOUT values. As interface fields, all of these are
 * implicitly public, static and final.
 */
package com.zalmevex.apblib.formbuilder.utils;

public interface FormConstants {
    String TRUE = "true";
    String FALSE = "false";
    String FORM = "form";
    String FIELD = "field";
    /**
     * Also serves as the fallback: getInputType treats a null code as this value, and any unknown
     * code also yields TEXT.
     */
    String TYPE_JSON_KEY_TEXT = "AN";
    String TYPE_JSON_KEY_ITERATIVE_FETCH = "IFETCH";
    String TYPE_JSON_KEY_TEXT_NUMERIC = "N";
    String TYPE_JSON_KEY_SEARCHABLE_NUMERIC = "SN";
    /**
     * Codes are matched exactly and case-sensitively after trimming, so " SSN " maps to
     * SPECIAL_SEARCHABLE_NUMERIC while "ssn" falls through to TEXT.
     */
    String TYPE_JSON_KEY_SPECIAL_SEARCHABLE_NUMERIC = "SSN";
    String TYPE_JSON_KEY_PASSWORD_NUMERIC = "PWDN";
    String TYPE_JSON_KEY_SPECIAL_SEARCHABLE_TEXT = "SSAN";
    String TYPE_JSON_KEY_CALENDER = "CAL";
    String TYPE_JSON_KEY_SUBMIT = "SUBMIT";
    String TYPE_JSON_KEY_DROPDOWN = "D";
    String TYPE_JSON_KEY_CHECKBOX = "CHK";
    String TYPE_JSON_KEY_CHECKBOX_GROUP = "CG";
    String TYPE_JSON_KEY_RADIO_BUTTON = "RDB";
    String TYPE_JSON_KEY_SEARCHABLE_TEXT = "SAN";
    String TYPE_JSON_KEY_PASSWORD = "PWD";
    String TYPE_JSON_KEY_FETCH = "FETCH";
    /**
     * A separate code from DENIAL_MSG, and each maps to its own TYPE constant.
     */
    String TYPE_JSON_KEY_DENIALFETCH = "DENIALFETCH";
    String TYPE_JSON_KEY_RADIO_GROUP = "RG";
    String TYPE_JSON_KEY_RECEIPT_MODE = "RM";
    String TYPE_JSON_KEY_SEARCHABLE_DROPDOWN = "SD";
    String TYPE_JSON_KEY_CALCULATIVE_GROUP = "CAG";
    String TYPE_JSON_KEY_DENOMINATION = "DP";
    String TYPE_JSON_KEY_DENIAL_MSG = "DENIAL_MSG";

    /**
     * Unlike its neighbours it has no TYPE_JSON_KEY prefix, yet getInputType still maps
     * "DECLARATION" to TYPE.CHECKBOX_DESC.
     */
    String CHECKBOX_DESC = "DECLARATION";

    /**
     * getFieldLayout returns LIST for a null layout and for any name that matches none of these
     * four.
     */
    String FIELD_LAYOUT_LIST = "LIST";
    String FIELD_LAYOUT_TWO_COLUMN = "TWO_COLUMN";
    String FIELD_LAYOUT_THREE_COLUMN = "THREE_COLUMN";
    String FIELD_LAYOUT_HEADERS = "HEADERS";
    String AMOUNT_IDENTIFIER = "amount";
    String EMI_IDENTIFIER = "emi";
    /**
     * Holds a parameter key string, not a PIN value.
     */
    String PAYMENT_PARAM_MPIN = "custAuthValue";
    String EXTRA_FORM_DATA = "EXTRA_FORM_DATA";
    String USER_FORM_DATA = "USER_FORM_DATA";
    String EXTRA_FORM_ID = "EXTRA_FORM_ID";
    String EXTRA_SESSION_ID = "SESSION_ID";
    String EXTRA_FRAGMENT_TITLE = "EXTRA_FRAGMENT_TITLE";
    String EXTRA_FRAGMENT_TYPE = "EXTRA_FRAGMENT_TYPE";
    String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    String EXTRA_SUB_CATEGORY = "EXTRA_SUB_CATEGORY";
    String EXTRA_FORM_TYPE = "EXTRA_FORM_TYPE";
    String EXTRA_UNIQUE_REFERENCE = "EXTRA_UNIQUE_REFERENCE";

    String EXTRA_CMS_DATA = "EXTRA_CMS_DATA";
    String EXTRA_CMS_SUMMARY = "EXTRA_CMS_SUMMARY";
    String EXTRA_CMS_RESULT_MESSAGE = "EXTRA_CMS_RESULT_MESSAGE";
    String EXTRA_CMS_PH_RESULT_MESSAGE = "EXTRA_CMS_PH_RESULT_MESSAGE";
    String EXTRA_CMS_PH_STATUS_CODE = "EXTRA_CMS_PH_STATUS_CODE";
    String EXTRA_CMS_PH_ENABLED_FLAG = "EXTRA_CMS_PH_ENABLED_FLAG";
    String EXTRA_CMS_PH_TRAN_ID_FLAG = "EXTRA_CMS_PH_TRAN_ID_FLAG";
    String EXTRA_CMS_RESULT_STATUS = "EXTRA_CMS_RESULT_STATUS";
    String EXTRA_CMS_RESULT_FORM = "EXTRA_CMS_RESULT_FORM";

    String CASH_DENIAL_OPTION = "CASH_DENIAL_OPTION";
    /**
     * Contains spaces, unlike the other keys, so any lookup with it must match that spelling
     * exactly.
     */
    String CASH_DENIAL_REASON = "CASH DENIAL REASON";

    // Debit Mandate
    String EXTRA_DEBIT_MANDATE_RESULT_STATUS = "EXTRA_DEBIT_MANDATE_RESULT_STATUS";
    String EXTRA_DEBIT_MANDATE_RESULT_FORM = "EXTRA_DEBIT_MANDATE_RESULT_FORM";
    String EXTRA_CMS_CASH_DENIAL = "EXTRA_CMS_CASH_DENIAL";

    String EXTRA_SUMMARY_DATA = "EXTRA_SUMMARY_DATA";
    String LOCAL_SUMMARY = "LOCAL_SUMMARY";
    String EXTRA_MSG_MAP = "EXTRA_MSG_MAP";
    String EXTRA_CONSENT_DISPLAY_FORMAT = "EXTRA_CONSENT_DISPLAY_FORMAT";
    String IS_PAYMENT_SUMMARY_VISIBLE = "is_payment_summary_visible";

    /**
     * MERCHANT_FORM_ID, FORMS.DEBIT_MANDATE_FORM_ID and FORMS.CMS_ID are all "1", so a form id
     * compared against one of them alone cannot tell those forms apart.
     */
    String MERCHANT_FORM_ID = "1";
    String TVS_FORM_ID = "51";
    String CALL_HEALTH_FORM_ID = "128";

    interface FORMS {
        String FORM_ID = "form_id";
        String FORM_BUILDER_CONTEXT_PATH = "form_builder_context_path";
        /**
         * Relative paths with no leading slash.
         */
        String FORM_CMS = "v3/cms";
        String FORM_DEBIT_MANDATE = "v3/debit_mandate";
        String FORM_INSURANCE = "insurance";
        String CMS_DENOMINATION_IMAGE = "imagescms/denomination/";
        String CP_ID = "CashPickupFirstForm";
        String BILL_FETCH_REQUIRES = "bill_fetch_requires";
        String INSURANCE_ID = "12";
        String DEBIT_MANDATE_FORM_ID = "1";
        String CMS_ID = "1";
    }


    enum FIELD_LAYOUT {
        LIST, TWO_COLUMN, THREE_COLUMN, HEADERS
    }

    /**
     * Each of these 24 constants has exactly one code that getInputType maps to it, so adding a
     * constant also needs a code here and a case there.
     */
    enum TYPE {
        DROPDOWN, TEXT, NUMERIC, CALENDER, SUBMIT, CHECKBOX, RADIO, SEARCHABLE_TEXT, SPECIAL_SEARCHABLE_TEXT,
        PASSWORD, FETCH, DENIALFETCH, DENIAL_MSG, PASSWORD_NUMERIC, SEARCHABLE_NUMERIC, SPECIAL_SEARCHABLE_NUMERIC,
        RADIOGROUP, RECEIPT_MODE, SEARCHABLE_DROPDOWN, CHECKBOXGROUP, ITERATIVE_FETCH, CALCULATIVEGROUP, CHECKBOX_DESC, DENOMINATION
    }

    /**
     * Three distinct form kinds, numbered 1 to 3.
     */
    int FORM_TYPE_FIELD = 1;
    int FORM_TYPE_SUMMARY = 2;
    int FORM_TYPE_TRANSACTION = 3;

}
