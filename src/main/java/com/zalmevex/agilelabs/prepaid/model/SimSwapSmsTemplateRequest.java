/*
 * Request model whose seven fields are all filled through a single constructor, with setters to
 * change them afterwards; it has no no-argument constructor.
 */
package com.zalmevex.agilelabs.prepaid.model;

/**
 *
 * This class is the model class for sim swap sms template request.
 *
 */
public class SimSwapSmsTemplateRequest {
    private String appName;

    /**
     * Boolean wrapper, so null can be passed in through the constructor or the setter.
     */
    private Boolean isjk10;

    private String journeyType;

    private String key;

    private String productType;

    private String requestId;

    private String simType;

    /**
     * The argument order here is productType, journeyType, appName, isjk10, key, simType,
     * requestId, which is not the field order; six of the seven are Strings, so swapping two of
     * them compiles and silently stores values in the wrong fields.
     */
    public SimSwapSmsTemplateRequest(String productType, String journeyType,
            String appName, Boolean isjk10, String key, String simType,
            String requestId) {
        // Calls Object's constructor, which would also run implicitly.
        super();
        this.productType = productType;
        this.journeyType = journeyType;
        this.appName = appName;
        this.isjk10 = isjk10;
        this.key = key;
        this.simType = simType;
        this.requestId = requestId;
    }

    public String getAppName() {
        return appName;
    }

    public Boolean getIsjk10() {
        return isjk10;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public String getKey() {
        return key;
    }

    public String getProductType() {
        return productType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSimType() {
        return simType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsjk10(Boolean isjk10) {
        this.isjk10 = isjk10;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

}
