package com.zalmevex.apblib.formbuilder.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * Miscellaneous utility methods used in form builder
 */
public class FormBuilderUtils {
    public static final String CURRENT_DATE = "CURRENT";
    public static final String defaultDateFormat = Resource.toString(R.string.date_format_4);
    public static final String dateConfigFormat = Resource.toString(R.string.date_format_4);

    /**
     * Utility method used to convert the bundle back to map.
     */
    public static <T extends Parcelable> Map<String, T> fromBundle(Bundle bundle, Class<T> clazz) {
        Map<String, T> map = new HashMap<>();
        // Every key is cast to clazz; a value of another type throws ClassCastException.
        for (String key : bundle.keySet()) {
            map.put(key, clazz.cast(bundle.getParcelable(key)));
        }
        return map;
    }

    /**
     * Return date format to be displayed
     *
     * @param format - date format from server or parameter file
     * @return - Date format
     */
    public static String getDisplayFormat(String format) {
        // Both null and "" fall back to the default format.
        if (!TextUtils.isEmpty(format))
            return format;
        else
            return defaultDateFormat;
    }

    /**
     * Return the field layout type constant for expanding list view
     *
     * @param formLayout - Layout key from server like 'LIST','TWO_COLUMN', etc
     * @return - Enum of layout key
     */

    public static FormConstants.FIELD_LAYOUT getFieldLayout(String formLayout) {
        // A null layout becomes LIST; any value that is not known also falls through to LIST.
        formLayout = formLayout == null ? "LIST" : formLayout.trim();

        switch (formLayout) {
            case FormConstants.FIELD_LAYOUT_HEADERS:
                return FormConstants.FIELD_LAYOUT.HEADERS;
            case FormConstants.FIELD_LAYOUT_LIST:
                return FormConstants.FIELD_LAYOUT.LIST;
            case FormConstants.FIELD_LAYOUT_TWO_COLUMN:
                return FormConstants.FIELD_LAYOUT.TWO_COLUMN;
            case FormConstants.FIELD_LAYOUT_THREE_COLUMN:
                return FormConstants.FIELD_LAYOUT.THREE_COLUMN;
            default:
                return FormConstants.FIELD_LAYOUT.LIST;
        }
    }

    /**
     * Sets the list's height to the sum of its item heights so it can sit inside a scrolling
     * parent.
     */
    public static void getListViewSize(ListView listView) {
        Adapter myListAdapter = listView.getAdapter();
        if (myListAdapter == null)
            return;
        //measure every item to get the total height
        int totalHeight = 0;

        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, listView);
            // Measuring with 0, 0 (unspecified) gives each row its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        //apply the total height including dividers to the list view
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With n items there are n - 1 dividers, for example 3 rows of 50 with divider 2 give 154;
        // with 0 items the divider term is negative.
        params.height = totalHeight + (listView.getDividerHeight() * (myListAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public static Bundle toBundle(Map<String, ? extends Parcelable> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putParcelable(key, map.get(key));
        }
        return bundle;
    }

    /**
     * Return title case for string
     * e.g. This String Is Title Case
     *
     * @param text - text to be converted to TitleCase
     * @return - String with title case letters
     */
    public static String toTitleCase(String text) {
        // A null input gives null rather than an empty string.
        if (text == null)
            return null;

        boolean whiteSpace = true;
        StringBuilder builder = new StringBuilder(text); // String builder to store string
        final int builderLength = builder.length(); // Length of builder

        // Loop through builder
        for (int i = 0; i < builderLength; ++i) {
            char c = builder.charAt(i); // Get character at builders position
            // The first non-whitespace character after whitespace or at the start is title-cased
            // and the rest are lowercased, so "hELLO wORLD" becomes "Hello World".
            if (whiteSpace) {
                // Check if character is not white space
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and leave whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    whiteSpace = false;
                }
            } else if (Character.isWhitespace(c)) {
                whiteSpace = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c)); // Set character to lowercase
            }
        }

        return builder.toString();
    }

    /**
     * Return the field type constant for given field key
     *
     * @param fieldType - Field key fields like 'D','AN', etc
     * @return - Enum of field key
     */
    public static FormConstants.TYPE getInputType(String fieldType) {
        // Null and, through the default branch, any unknown code map to TEXT.
        if (fieldType == null) {
            fieldType = FormConstants.TYPE_JSON_KEY_TEXT;
        }
        // Trimmed so that codes padded with spaces still match.
        fieldType = fieldType.trim();

        switch (fieldType) {
            case FormConstants.TYPE_JSON_KEY_DROPDOWN:
                return FormConstants.TYPE.DROPDOWN;
            case FormConstants.TYPE_JSON_KEY_CALENDER:
                return FormConstants.TYPE.CALENDER;
            case FormConstants.TYPE_JSON_KEY_SUBMIT:
                return FormConstants.TYPE.SUBMIT;
            case FormConstants.TYPE_JSON_KEY_RADIO_BUTTON:
                return FormConstants.TYPE.RADIO;
            case FormConstants.TYPE_JSON_KEY_CHECKBOX:
                return FormConstants.TYPE.CHECKBOX;
            case FormConstants.TYPE_JSON_KEY_TEXT_NUMERIC:
                return FormConstants.TYPE.NUMERIC;
            case FormConstants.TYPE_JSON_KEY_SEARCHABLE_TEXT:
                return FormConstants.TYPE.SEARCHABLE_TEXT;
            case FormConstants.TYPE_JSON_KEY_SPECIAL_SEARCHABLE_TEXT:
                return FormConstants.TYPE.SPECIAL_SEARCHABLE_TEXT;
            case FormConstants.TYPE_JSON_KEY_PASSWORD:
                return FormConstants.TYPE.PASSWORD;
            case FormConstants.TYPE_JSON_KEY_PASSWORD_NUMERIC:
                return FormConstants.TYPE.PASSWORD_NUMERIC;
            case FormConstants.TYPE_JSON_KEY_FETCH:
                return FormConstants.TYPE.FETCH;
            case FormConstants.TYPE_JSON_KEY_RADIO_GROUP:
                return FormConstants.TYPE.RADIOGROUP;
            case FormConstants.TYPE_JSON_KEY_RECEIPT_MODE:
                return FormConstants.TYPE.RECEIPT_MODE;
            case FormConstants.TYPE_JSON_KEY_SEARCHABLE_NUMERIC:
                return FormConstants.TYPE.SEARCHABLE_NUMERIC;
            case FormConstants.TYPE_JSON_KEY_SPECIAL_SEARCHABLE_NUMERIC:
                return FormConstants.TYPE.SPECIAL_SEARCHABLE_NUMERIC;
            case FormConstants.TYPE_JSON_KEY_SEARCHABLE_DROPDOWN:
                return FormConstants.TYPE.SEARCHABLE_DROPDOWN;
            case FormConstants.TYPE_JSON_KEY_CHECKBOX_GROUP:
                return FormConstants.TYPE.CHECKBOXGROUP;
            case FormConstants.TYPE_JSON_KEY_ITERATIVE_FETCH:
                return FormConstants.TYPE.ITERATIVE_FETCH;
            case FormConstants.TYPE_JSON_KEY_CALCULATIVE_GROUP:
                return FormConstants.TYPE.CALCULATIVEGROUP;
            // DECLARATION is not prefixed with TYPE_JSON_KEY but is still a field type code.
            case FormConstants.CHECKBOX_DESC:
                return FormConstants.TYPE.CHECKBOX_DESC;
            case FormConstants.TYPE_JSON_KEY_DENOMINATION:
                return FormConstants.TYPE.DENOMINATION;
            case FormConstants.TYPE_JSON_KEY_DENIAL_MSG:
                return FormConstants.TYPE.DENIAL_MSG;
            case FormConstants.TYPE_JSON_KEY_DENIALFETCH:
                return FormConstants.TYPE.DENIALFETCH;
            // Return text type for default condition
            case FormConstants.TYPE_JSON_KEY_TEXT:
            default:
                return FormConstants.TYPE.TEXT;
        }
    }
}
