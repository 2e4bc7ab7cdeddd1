/*
 * Holds one menu entry (an icon id, a title, a feature name and string metadata), read by Gson or
 * built directly through the four-argument constructor.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class MenuItemVO implements Serializable {

    /**
     * Stored as an int although read from the icName key; getDrawableId and getIcId both return
     * this one value.
     */
    @SerializedName("icName")
    private int icId;

    /**
     * The title is read from the propertyName key, not from a title key.
     */
    @SerializedName("propertyName")
    private String title;

    @SerializedName("featureName")
    private String featureName;

    /**
     * Uses the camel-case metaData key, unlike the metadata key in BaseResponse.
     */
    @SerializedName("metaData")
    private HashMap<String , String> metadata;

    public MenuItemVO(String title, String featureName, int icId, HashMap<String, String> metadata) {
        this.icId = icId;
        this.title = title;
        this.featureName = featureName;
        this.metadata = metadata;
    }

    public int getDrawableId() {
        return icId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public int getIcId() {
        return icId;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }

    public String getTitle() {
        return title;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setIcId(int icId) {
        this.icId = icId;
    }

    public void setMetadata(HashMap<String, String> metadata) {
        this.metadata = metadata;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
