package com.zalmevex.reverification.model.revstaticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;

/**
 * Pick-list entry of the static data: a key sent to the server and the value shown.
 */
public class RelationList implements ClickToSelectEditTextReverification.Listable {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        return value;
    }
}
