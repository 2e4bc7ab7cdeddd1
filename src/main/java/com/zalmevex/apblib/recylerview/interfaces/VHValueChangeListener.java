package com.zalmevex.apblib.recylerview.interfaces;

/**
 * Callbacks from the rows of a grouped form field (iterative fetch, check box or calculative
 * group) to the holder that owns them.
 */
public interface VHValueChangeListener {
    void valueChanged(String newValue);

    void compareAmtClosureAmt(boolean matched);

    void isAnotherButtonVisible(boolean visible);
}
