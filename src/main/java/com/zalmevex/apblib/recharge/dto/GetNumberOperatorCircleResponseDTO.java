/*
 * Holds the biller and circle values read from a JSON response through Gson, each field bound to
 * the key named in its annotation, on top of whatever GenericResponseDTO contributes. It has only
 * plain getters and setters, with no checks or conversions.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class GetNumberOperatorCircleResponseDTO extends GenericResponseDTO {

    /**
     * Nothing here assigns a default, so any of the four fields stays null when its key is absent
     * from the JSON.
     */
    @SerializedName("biller")
    private String biller;

    @SerializedName("billerName")
    private String billerName;

    @SerializedName("circle")
    private String circle;

    @SerializedName("circleName")
    private String circleName;

    public String getBiller() {
        return biller;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getCircle() {
        return circle;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
}
