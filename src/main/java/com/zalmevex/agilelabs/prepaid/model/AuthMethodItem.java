package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.utils.ClickToSelectEditText;

/**
 * A way to authenticate the customer (MOBILE, EMAIL or NONE) as listed in the picker.
 */
public class AuthMethodItem implements ClickToSelectEditText.Listable {

    private final String key;
    private final String label;

    public AuthMethodItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
