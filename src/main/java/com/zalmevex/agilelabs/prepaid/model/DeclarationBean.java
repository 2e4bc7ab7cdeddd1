package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One declaration sent with the CAF: which declaration it is and the text that was shown.
 */
public class DeclarationBean {

    @SerializedName("type")
    @Expose
    private final String type;
    @SerializedName("declaration")
    @Expose
    private final String declaration;

    public DeclarationBean(String type, String declaration) {
        this.type = type;
        this.declaration = declaration;
    }
}
