/*
 * Holds the body of a new-order provisioning request for Gson, where each field's annotation names
 * the JSON key it is written under. Subscriber rows come from ProvisionNewOrderSubscriber. There
 * are no getters or setters, so values enter only through the constructors or through
 * reflection-based deserialization. The shorter constructor fills the core order and customer
 * fields, and the longer one also sets the segmented-offer, verification, slot and location
 * fields.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvisionNewOrderRequest implements Serializable {
    @Expose
    @SerializedName("circle")
    private String circle;

    @Expose
    @SerializedName("customerAccountId")
    private String customerAccountId;

    /**
     * The Java name differs from the wire key: this value travels as mobileNumber, so renaming the
     * field leaves the JSON unchanged while editing the annotation changes it.
     */
    @Expose
    @SerializedName("mobileNumber")
    private String customerMobileNumber;

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    @SerializedName("alternateMobileNumber")
    private String alternateMobileNumber;

    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("email")
    private String email;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("lapuMpin")
    private String lapuMpin;

    @SerializedName("lapuNumber")
    private String lapuNumber;

    @SerializedName("mduId")
    private String mduId;

    @SerializedName("name")
    private String name;

    @SerializedName("orderExecutionId")
    private String orderExecutionId;

    @SerializedName("pinCode")
    private String pinCode;

    /**
     * A primitive int defaults to 0, so it is always present in the JSON even when no constructor
     * argument set it, unlike the nullable object fields.
     */
    @SerializedName("totalOrderValue")
    private int totalOrderValue;

    @SerializedName("subscribers")
    private List<ProvisionNewOrderSubscriber> subscribers;

    /**
     * These are Boolean wrappers, not primitives: the 17-argument and no-argument constructors
     * leave them null, and Gson's default configuration omits null fields from the output.
     */
    @SerializedName("orderThroughSegmentedOffer")
    private Boolean orderThroughSegmentedOffer;

    @SerializedName("isSegmentedOfferAvailable")
    private Boolean isSegmentedOfferAvailable;

    @SerializedName("rtnVerified")
    private Boolean rtnVerified;

    @SerializedName("verificationId")
    private String verificationId;

    @SerializedName("slotStartTime")
    private String slotStartTime;

    @SerializedName("slotEndTime")
    private String slotEndTime;

    @SerializedName("slotBookingReferenceId")
    private String slotBookingReferenceId;

    /**
     * Coordinates and accuracy are kept as strings, so they are sent in whatever text form the
     * caller produced rather than as JSON numbers.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("accuracy")
    private String accuracy;

    public ProvisionNewOrderRequest() {
    }

    /**
     * Sets the 17 core fields; the three Boolean flags and the seven verification, slot and
     * location strings stay null. customerAccountId may be null.
     */
    public ProvisionNewOrderRequest(String circle, @Nullable String customerAccountId, String customerMobileNumber, String address1, String address2, String alternateMobileNumber, String dateOfBirth, String email, String landmark, String lapuMpin, String lapuNumber, String mduId, String name, String orderExecutionId, String pinCode, int totalOrderValue, List<ProvisionNewOrderSubscriber> subscribers) {
        this.circle = circle;
        this.customerAccountId = customerAccountId;
        this.customerMobileNumber = customerMobileNumber;
        this.address1 = address1;
        this.address2 = address2;
        this.alternateMobileNumber = alternateMobileNumber;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
        this.landmark = landmark;
        this.lapuMpin = lapuMpin;
        this.lapuNumber = lapuNumber;
        this.mduId = mduId;
        this.name = name;
        this.orderExecutionId = orderExecutionId;
        this.pinCode = pinCode;
        this.totalOrderValue = totalOrderValue;
        this.subscribers = subscribers;
    }

    /**
     * Sets all 27 fields. The flags arrive as primitive booleans and are autoboxed, so through
     * this constructor they are never null and are always serialized.
     */
    public ProvisionNewOrderRequest(String circle, @Nullable String customerAccountId, String customerMobileNumber, String address1, String address2, String alternateMobileNumber, String dateOfBirth, String email, String landmark, String lapuMpin, String lapuNumber, String mduId, String name, String orderExecutionId, String pinCode, int totalOrderValue, List<ProvisionNewOrderSubscriber> subscribers, boolean orderThroughSegmentedOffer, boolean isSegmentedOfferAvailable, boolean rtnVerified,
                                    String verificationId, String slotStartTime, String slotEndTime, String slotBookingReferenceId,
                                    String latitude, String longitude, String accuracy) {
        this.circle = circle;
        this.customerAccountId = customerAccountId;
        this.customerMobileNumber = customerMobileNumber;
        this.address1 = address1;
        this.address2 = address2;
        this.alternateMobileNumber = alternateMobileNumber;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
        this.landmark = landmark;
        this.lapuMpin = lapuMpin;
        this.lapuNumber = lapuNumber;
        this.mduId = mduId;
        this.name = name;
        this.orderExecutionId = orderExecutionId;
        this.pinCode = pinCode;
        this.totalOrderValue = totalOrderValue;
        this.subscribers = subscribers;
        this.orderThroughSegmentedOffer = orderThroughSegmentedOffer;
        this.isSegmentedOfferAvailable = isSegmentedOfferAvailable;
        this.rtnVerified = rtnVerified;
        this.verificationId = verificationId;
        this.slotStartTime = slotStartTime;
        this.slotEndTime = slotEndTime;
        this.slotBookingReferenceId = slotBookingReferenceId;

        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
