/*
 * Holds the transaction side of a create-CAF request: CAF number; connection, customer, plan and
 * product types; selected MSISDN, SIM and IMSI numbers; customer authentication and declaration
 * codes with their times; point-of-sale agent data; field agent; device code; and two flags. All
 * times and codes are strings with no parsing, and no setter checks its input. toString produces a
 * one-line summary.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf.CreateCafRequest;

public class TransactionBean {
    /**
     * Its getter is isActivePayBank, so JavaBeans naming exposes the property as activePayBank;
     * both boolean flags in this class start false.
     */
    private boolean activePayBank;
    /**
     * The CAF number is text, with no uniqueness or format check here.
     */
    private String cafNum;
    private String connectionType;
    private String custAuthCode;
    /**
     * Date and time values here and in the other Date and DateTime fields are strings, so their
     * format is whatever the caller set.
     */
    private String custAuthDateTime;
    private String custDecCode;
    private String custDecDateTime;
    private String customerType;
    private String fieldAgent;
    private String imsiNumber;
    /**
     * The accessors getIsAadhaar and setIsAadhaar give this flag the JavaBeans property name
     * isAadhaar, matching the field name, rather than aadhaar.
     */
    private boolean isAadhaar;
    /**
     * myPlanId and myPlanSelectionDate are set separately, so nothing keeps the date consistent
     * with the plan id.
     */
    private String myPlanId;
    private String myPlanSelectionDate;
    private String numberSelectionDate;
    private String planType;
    /**
     * The POS fields record the point-of-sale agent's Aadhaar number, name, time and response code
     * as text.
     */
    private String posAadharNumber;
    private String posAgentName;
    private String posDateTime;
    private String posResponseCode;
    private String productType;
    /**
     * The chosen mobile number is text, so leading digits and any prefix are kept exactly as set.
     */
    private String selectedMSISDN;
    private String simNumber;
    /**
     * Here the transaction id is a plain string, while ImagesBeanList, MnpDetailsBean and
     * PersonalBean hold a TxnId object.
     */
    private String txnId;
    /**
     * The device code is stored as given; nothing here derives or checks it.
     */
    private String uniqueDeviceCode;

    public String getCafNum() {
        return this.cafNum;
    }

    public String getConnectionType() {
        return this.connectionType;
    }

    public String getCustAuthCode() {
        return this.custAuthCode;
    }

    public String getCustAuthDateTime() {
        return this.custAuthDateTime;
    }

    public String getCustDecCode() {
        return this.custDecCode;
    }

    public String getCustDecDateTime() {
        return this.custDecDateTime;
    }

    public String getCustomerType() {
        return this.customerType;
    }

    public String getFieldAgent() {
        return this.fieldAgent;
    }

    public String getImsiNumber() {
        return this.imsiNumber;
    }

    public boolean getIsAadhaar() {
        return this.isAadhaar;
    }

    public String getMyPlanId() {
        return this.myPlanId;
    }

    public String getMyPlanSelectionDate() {
        return this.myPlanSelectionDate;
    }

    public String getNumberSelectionDate() {
        return this.numberSelectionDate;
    }

    public String getPlanType() {
        return this.planType;
    }

    public String getPosAadharNumber() {
        return this.posAadharNumber;
    }

    public String getPosAgentName() {
        return this.posAgentName;
    }

    public String getPosDateTime() {
        return this.posDateTime;
    }

    public String getPosResponseCode() {
        return this.posResponseCode;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSelectedMSISDN() {
        return this.selectedMSISDN;
    }

    public String getSimNumber() {
        return this.simNumber;
    }

    public String getTxnId() {
        return this.txnId;
    }

    public String getUniqueDeviceCode() {
        return this.uniqueDeviceCode;
    }

    public boolean isActivePayBank() {
        return this.activePayBank;
    }

    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCustAuthCode(String custAuthCode) {
        this.custAuthCode = custAuthCode;
    }

    public void setCustAuthDateTime(String custAuthDateTime) {
        this.custAuthDateTime = custAuthDateTime;
    }

    public void setCustDecCode(String custDecCode) {
        this.custDecCode = custDecCode;
    }

    public void setCustDecDateTime(String custDecDateTime) {
        this.custDecDateTime = custDecDateTime;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setFieldAgent(String fieldAgent) {
        this.fieldAgent = fieldAgent;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    /**
     * Setting this flag changes no other field; isAadhaar and activePayBank are independent of
     * each other.
     */
    public void setIsAadhaar(boolean isAadhaar) {
        this.isAadhaar = isAadhaar;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setPosAadharNumber(String posAadharNumber) {
        this.posAadharNumber = posAadharNumber;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    public void setPosDateTime(String posDateTime) {
        this.posDateTime = posDateTime;
    }

    public void setPosResponseCode(String posResponseCode) {
        this.posResponseCode = posResponseCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    /**
     * Concatenates fields in a fixed order starting with myPlanSelectionDate. The boolean
     * isAadhaar prints as true or false, null strings print as null, and posAadharNumber appears
     * in full.
     */
    public String toString() {
        return "ClassPojo [myPlanSelectionDate = " + this.myPlanSelectionDate + ", posAgentName = " + this.posAgentName + ", customerType = " + this.customerType + ", selectedMSISDN = " + this.selectedMSISDN + ", custDecCode = " + this.custDecCode + ", connectionType = " + this.connectionType + ", fieldAgent = " + this.fieldAgent + ", isAadhaar = " + this.isAadhaar + ", myPlanId = " + this.myPlanId + ", posDateTime = " + this.posDateTime + ", simNumber = " + this.simNumber + ", custAuthCode = " + this.custAuthCode + ", productType = " + this.productType + ", planType = " + this.planType + ", custDecDateTime = " + this.custDecDateTime + ", imsiNumber = " + this.imsiNumber + ", custAuthDateTime = " + this.custAuthDateTime + ", numberSelectionDate = " + this.numberSelectionDate + ", posAadharNumber = " + this.posAadharNumber + ", posResponseCode = " + this.posResponseCode + "]";
    }
}
