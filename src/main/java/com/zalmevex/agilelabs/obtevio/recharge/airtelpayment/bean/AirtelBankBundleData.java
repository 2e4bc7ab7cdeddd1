/*
 * Serializable carrier that gathers one payment flow's state into a single object. That state
 * covers a status code, the enablement and customer flags, the reason list, amount and customer
 * number, a reference id, cashback data, promotion content, the recharge request and an optional
 * selected offer. Every field is filled through setters, and none is set at construction. Java
 * serialization of this object walks every non-null reference, so each referenced object must
 * itself be Serializable or writing fails with NotSerializableException.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;

import java.io.Serializable;
import java.util.ArrayList;

public class AirtelBankBundleData implements Serializable {

    /**
     * Stays 0 until setStatusCode is called.
     */
    private int statusCode;
    /**
     * The boxed Booleans stay null until they are set, unlike isFrcUser, which defaults to false;
     * calling code that unboxes them must handle null.
     */
    private Boolean isApbEnabled;
    private Boolean isCustomerApb;
    private ArrayList<ReasonList> reasonList;
    private String amount;
    private String customerNumber;
    private String interactionId;
    private AirtelBankResponseVO.Data data;
    private ApbPromotionResponseJson apbPromotionResponseJson;
    private RechargeROfferRequestVO requestVO;
    /**
     * Null when no offer was chosen. Its setter is named setRofferObject rather than after the
     * field.
     */
    private CustomerROffersResponseVO.ProductList rofferObjectIfSelected;
    private boolean isFrcUser;

    public String getAmount() {
        return amount;
    }

    public Boolean getApbEnabled() {
        return isApbEnabled;
    }

    public ApbPromotionResponseJson getApbPromotionResponseJson() {
        return apbPromotionResponseJson;
    }

    public Boolean getCustomerApb() {
        return isCustomerApb;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public AirtelBankResponseVO.Data getData() {
        return data;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public boolean getIsFrcUser() {
        return isFrcUser;
    }

    public ArrayList<ReasonList> getReasonList() {
        return reasonList;
    }

    public RechargeROfferRequestVO getRequestVO() {
        return requestVO;
    }

    public CustomerROffersResponseVO.ProductList getRofferObjectIfSelected() {
        return rofferObjectIfSelected;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApbEnabled(Boolean apbEnabled) {
        isApbEnabled = apbEnabled;
    }

    public void setApbPromotionResponseJson(ApbPromotionResponseJson apbPromotionResponseJson) {
        this.apbPromotionResponseJson = apbPromotionResponseJson;
    }

    public void setCustomerApb(Boolean customerApb) {
        isCustomerApb = customerApb;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setData(AirtelBankResponseVO.Data data) {
        this.data = data;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setIsFrcUser(boolean isFrcUser) {
        this.isFrcUser = isFrcUser;
    }

    public void setReasonList(ArrayList<ReasonList> reasonList) {
        this.reasonList = reasonList;
    }

    public void setRequestVO(RechargeROfferRequestVO requestVO) {
        this.requestVO = requestVO;
    }

    public void setRofferObject(CustomerROffersResponseVO.ProductList rofferObjectIfSelected) {
        this.rofferObjectIfSelected = rofferObjectIfSelected;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
