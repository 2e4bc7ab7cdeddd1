/*
 * Serializable holder that maps the JSON keys code, data, description, messageText and status onto
 * private fields through Gson annotations, each reachable through a plain getter and setter.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentMeta implements Serializable
{

    @SerializedName("code")
    private String code;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as maps, lists,
     * strings, doubles or booleans; callers must check the runtime type.
     */
    @SerializedName("data")
    private Object data;
    @SerializedName("description")
    private String description;
    @SerializedName("messageText")
    private Object messageText;
    /**
     * Boxed so an absent status stays null rather than defaulting to 0.
     */
    @SerializedName("status")
    private Integer status;
    /**
     * Fixed so that Java serialization of stored instances still matches after the class is
     * recompiled.
     */
    private final static long serialVersionUID = 7326798487296935573L;

    @SerializedName("code")
    public String getCode() {
        return code;
    }

    @SerializedName("data")
    public Object getData() {
        return data;
    }

    @SerializedName("description")
    public String getDescription() {
        return description;
    }

    @SerializedName("messageText")
    public Object getMessageText() {
        return messageText;
    }

    @SerializedName("status")
    public Integer getStatus() {
        return status;
    }
    @SerializedName("code")
    public void setCode(String code) {
        this.code = code;
    }
    @SerializedName("data")
    public void setData(Object data) {
        this.data = data;
    }

    @SerializedName("description")
    public void setDescription(String description) {
        this.description = description;
    }
    @SerializedName("messageText")
    public void setMessageText(Object messageText) {
        this.messageText = messageText;
    }
    @SerializedName("status")
    public void setStatus(Integer status) {
        this.status = status;
    }
}
