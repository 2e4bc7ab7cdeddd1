/*
 * The request body for a pin validation: pin, circle, lapuNumber and dwellingType are public
 * string fields that Gson writes under the same names.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvPinValidateRequest implements Serializable {
    @SerializedName("pin")
    public String pin;
    @SerializedName("circle")
    public String circle;
    @SerializedName("lapuNumber")
    public String lapuNumber;
    @SerializedName("dwellingType")
    public String dwellingType;

}
