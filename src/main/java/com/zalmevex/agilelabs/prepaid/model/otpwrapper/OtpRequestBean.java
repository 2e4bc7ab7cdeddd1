/*
 * Request data for an OTP step, extending BaseResponseVO, with many optional fields each null or
 * false until its setter runs. Besides location and number fields, it carries an ID pair and a
 * MessageTemplateFillers object, both nested here. Both are built through constructors that take
 * all their values at once. Fields sit in mixed order among the accessors, which has no effect in
 * Java.
 */
package com.zalmevex.agilelabs.prepaid.model.otpwrapper;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class OtpRequestBean extends BaseResponseVO {
    private String latitude;
    private String longitude;
    private String msisdn;
    private String operationType;
    private String otp;
    private String selectedMsisdn;
    private String posCircleCode;
    /**
     * These customerName and storeId are separate from the ones inside MessageTemplateFillers;
     * setting one copy leaves the other unchanged.
     */
    private String customerName;
    private String storeId;
    private String cafNumber;

    public void setDeviceMsisdn(String deviceMsisdn) {
        this.deviceMsisdn = deviceMsisdn;
    }

    private String deviceMsisdn;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    private String appName;
    private String channel;
    private String simType;

    public boolean getJK10() {
        return isJK10;
    }

    public void setJK10(boolean JK10) {
        isJK10 = JK10;
    }

    private boolean isJK10;

    /**
     * Read through isNewFlow and written through setNewFlow at the end of the class; false by
     * default.
     */
    private boolean isNewFlow;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    private String circle;

    public MessageTemplateFillers getMessageTemplateFillers() {
        return messageTemplateFillers;
    }

    /**
     * Null until setMessageTemplateFillers runs.
     */
    private MessageTemplateFillers messageTemplateFillers;
    private String lob;
    private String email;
    private String lang;
    /**
     * Typed as the nested ID class, not the Id class of the otp package, though both hold the same
     * two strings.
     */
    private ID id;
    private String journeyType;
    private String productType;

    public OtpRequestBean() {
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }
    public String getSimType() {
        return simType;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceMsisdn() {
        return deviceMsisdn;
    }

    public ID getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOtp() {
        return otp;
    }

    public String getSelectedMsisdn() {
        return selectedMsisdn;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public String getLob() {
        return lob;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPosCircleCode() {
        return posCircleCode;
    }

    public void setPosCircleCode(String posCircleCode) {
        this.posCircleCode = posCircleCode;
    }

    public void setMessageTemplateFillers(MessageTemplateFillers messageTemplateFillers) {
        this.messageTemplateFillers = messageTemplateFillers;
    }

    /**
     * Unlike the otp package's Id, this pair has no no-arg constructor, so callers pass both
     * values up front; the setters can change them later.
     */
    public static class ID {
        String interactionId;
        String otpType;

        public ID(String interactionId, String otpType) {
            this.interactionId = interactionId;
            this.otpType = otpType;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public String getOtpType() {
            return otpType;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public void setOtpType(String otpType) {
            this.otpType = otpType;
        }
    }

    /**
     * Values for filling a message template: customer name, store id, activation number and
     * cafNumber, all set together by the constructor.
     */
    public static class MessageTemplateFillers {

        String customerName;
        String storeId;
        String cafNumber;

        /**
         * Argument order is customerName, storeId, activationMsisdn, cafNumber. All four are
         * strings, so passing them in the wrong order still compiles.
         */
        public MessageTemplateFillers(String customerName, String storeId, String activationMsisdn, String cafNumber) {
            this.customerName = customerName;
            this.storeId = storeId;
            this.activationMsisdn = activationMsisdn;
            this.cafNumber = cafNumber;
        }

        /**
         * Assigned in the constructor above; only customerName, storeId and cafNumber have
         * accessors in this class.
         */
        String activationMsisdn;


        public String getCafNumber() {
            return cafNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setCafNumber(String cafNumber) {
            this.cafNumber = cafNumber;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }

    public boolean isNewFlow() {
        return isNewFlow;
    }

    public void setNewFlow(boolean newFlow) {
        isNewFlow = newFlow;
    }
}
