package com.zalmevex.agilelabs.obtevio.airteltv.listener;

/**
 * Told after each edit of a number field whether the text is now a valid entry.
 */
public interface TextChangeListener {
    void onTextChanged(Boolean flag);
}
