package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.utils.ClickToSelectEditText;

/**
 * A plain text entry of a ClickToSelectEditText list: the text is its label, and two entries with
 * the same label are equal (callers find a saved choice with indexOf).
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

    @Override
    public boolean equals(Object o) {
        return o instanceof ClickToSelectStringItem && java.util.Objects.equals(label, ((ClickToSelectStringItem) o).label);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(label);
    }
}
