package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.utils.ClickToSelectEditText;

/**
 * A plain text entry of a ClickToSelectEditText list: the text is its label.
 */
public class ClickToSelectStringItem implements ClickToSelectEditText.Listable {

    private final String label;

    public ClickToSelectStringItem(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
