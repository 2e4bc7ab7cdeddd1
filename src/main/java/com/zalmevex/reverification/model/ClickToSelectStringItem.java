/*
 * Wraps one string as a pick-list entry whose label is the string itself; equality and hash follow
 * that label, so two items with the same text, or both with null, count as equal.
 */
package com.zalmevex.reverification.model;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;

/**
 * A plain text entry of a pick list.
 */
public class ClickToSelectStringItem implements ClickToSelectEditTextReverification.Listable {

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
