package com.zalmevex.apblib.recylerview.interfaces;

import android.widget.CompoundButton;

/**
 * Told when a check box or switch inside a list holder changes state.
 */
public interface VHCheckChangedListener {
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
