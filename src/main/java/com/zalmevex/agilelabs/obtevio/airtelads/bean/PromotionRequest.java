/*
 * Request body naming a promotion, customer and retailer phone numbers, a circle and a type, plus
 * an actionData string.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean;

import com.google.gson.annotations.SerializedName;

public class PromotionRequest {

    /**
     * The annotation fixes the JSON key to actionData, so renaming the Java field does not change
     * the wire format; the unannotated fields are keyed by field name under the Gson naming policy
     * in use.
     */
    @SerializedName("actionData")
    private String actionData;

    private String circle_id;

    /**
     * Phone numbers are held as strings and passed through unchanged by these accessors.
     */
    private String customer_phone;

    private String promotion_name;

    private String retailer_phone;

    private String type;


    public String getActionData() {
        return actionData;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public String getRetailer_phone() {
        return retailer_phone;
    }

    public String getType() {
        return type;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public void setRetailer_phone(String retailer_phone) {
        this.retailer_phone = retailer_phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
