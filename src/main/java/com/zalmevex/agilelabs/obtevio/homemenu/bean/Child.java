/*
 * Holds one entry's numeric id and title, mapped by Gson from the JSON keys "id" and "title".
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Child {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
}
