package com.android.postpaid_jk.customForm.beans.aadhaar;

import java.io.Serializable;

/**
 * A segment code of a corporate group and its description.
 */
public class SegmentCodeBean implements Serializable {

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
