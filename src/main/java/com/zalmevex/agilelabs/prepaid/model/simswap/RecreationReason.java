package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound SIM recreation reason of the SIM swap static data, listed by its value.
 */
public class RecreationReason implements ClickToSelectEditText.Listable {

    @SerializedName("value")
    @Expose
    private String value;

    @Override
    public String getLabel() {
        return value;
    }
}
