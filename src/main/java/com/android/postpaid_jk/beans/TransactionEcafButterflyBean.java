/*
 * Holds the values collected during one transaction flow in a single bean that is created lazily
 * and shared process-wide, and passes most of them on to a TransactionBean. Callers get the shared
 * object from getInstance(), fill it through its setters, then call copy() with two POA/POI
 * documents to write the values across and get the target bean back. resetAll() clears the SIM
 * fields and detaches the shared instance, so the next getInstance() starts from an empty bean.
 * Apart from copy(), getInstance() and resetAll(), every method reads or writes one field with no
 * checks.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.customForm.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every instance field but not the static sInstance, so a deserialized
 * bean is a separate object; it becomes the shared one only if it is passed to setInstance().
 */
public class TransactionEcafButterflyBean implements Serializable {
    /**
     * Null until the first getInstance() call and null again after resetAll(); setInstance() can
     * also put any object or null here.
     */
    private static TransactionEcafButterflyBean sInstance = null;

    private String deviceName;
    private String deviceModel;
    private String versionName;

    private String customerConsentDoneVia;
    private boolean isQRcode;
    private boolean isRepushCase;
    /**
     * Boxed with no initial value, so getRequestAadharHop() returns null until it is set; copy()
     * does not pass it on.
     */
    private Boolean requestAadharHop;
    private boolean isRtvSuccess;
    /**
     * Boxed and null by default; isTocJourney() reports null as false, and copy() does not pass it
     * on.
     */
    private Boolean isTocJourney;
    private String uniqueId;
    private String storeId;
    private String viewId;
    private String vasField;
    private boolean isReserved;
    private String sfoCode;

    private String orderType;
    private String interactionId;
    private String status;
    private String custType;
    private String custClass;
    private boolean isAddressChecked;
    private boolean isPoaPoiChecked;
    private AVExemptBean avExemptBean;
    private String fastLaneDate;
    private NonAadhaarBean nonAadhaarBean;
    /**
     * Boxed with a default of false, but the setter accepts null and copy() hands over whatever is
     * held, null included.
     */
    private Boolean hasMultipleConnection = false;
    private Boolean familyConsent = false;
    /**
     * Never created here, so it stays null until setFamilyDetailBeanList supplies a list; copy()
     * gives it to TransactionBean.setFamilyDetailBeans under that other name.
     */
    private List<FamilyDetailBean> familyDetailBeanList;
    private String myPlanId;
    private String p2pRequestId;
    private String myPlanSummary;
    private String myPlanSelectionDate;
    private String numberSelectionDate;
    private String purchaseOrderNumber;

    private String connectionType;
    private String simType;
    private String planType;
    private String customerType;

    private boolean userDetailsDone;
    /**
     * Boxed, so it is null rather than 0.0 until set, and copy() passes that null through.
     */
    private Double p2pBalance;
    private String p2pDuration;

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    /**
     * Declared after its accessors, which Java allows because field order inside a class does not
     * affect access.
     */
    private String uniqueDeviceCode;
    /**
     * Not passed on by copy(), so the TransactionBean does not get it from this bean.
     */
    private String cafNum;

    public String getCustomerOrderSubType() {
        return customerOrderSubType;
    }

    public void setCustomerOrderSubType(String customerOrderSubType) {
        this.customerOrderSubType = customerOrderSubType;
    }

    private String customerOrderSubType;
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    private String accountType;

    private String selectedMSISDN;
    /**
     * Stored and passed on by copy() exactly as given; nothing in this class decodes or checks it.
     */
    private String numberAmountEncrypted;
    private String numberType;
    private String simNumber;
    private String imsiNumber;
    private String eid;
    private String custValue;
    private String simCategory;
    private String oldSim;
    /**
     * Like oldSim above, not passed on by copy().
     */
    private boolean mnpFlag;
    /**
     * copy() hands this to TransactionBean.setCombinedJourney, a setter whose name does not match
     * the field.
     */
    private boolean combinedJourneyFlag;
    /**
     * activePayBank, ekycJourney, permanentSameAsAadhar and userMobileNumber are kept here only;
     * copy() does not pass them on.
     */
    private boolean activePayBank;
    private String bankName;
    private String bankAccountNumber;
    private String branchNameAndAddress;
    private String paymentMode;
    private String deviceSerialNumber;
    private boolean ekycJourney;
    private boolean permanentSameAsAadhar;
    private String userMobileNumber;
    private String posResponseCode;
    private String posDateTime;
    private String posAgentName;
    private String posAadharNumber;
    private String uniquePosCode;
    private String posInteractionId;
    /**
     * faceMatchPercentage and posInteractionId are kept as Strings and are not passed on by
     * copy().
     */
    private String faceMatchPercentage;
    private String createTxnId;
    private String custAuthCode;
    private String custAuthDateTime;
    private String custDecCode;
    private String custDecDateTime;
    /**
     * A boxed Long separate from the String createTxnId; only createTxnId is passed on by copy().
     */
    private Long txnId;
    private String agentName;
    /**
     * Boxed with no initial value, so getAgent() can return null; not passed on by copy().
     */
    private Boolean isAgent;
    /**
     * The explicit null leaves three states (unknown, true, false), and copy() passes null through
     * unchanged.
     */
    private Boolean isComingFromHomeCountry =null;
    private String homesParentOrderId;
    private String networkType;
    private String hlrID;
    private String agentId;

    private boolean p2pNewSim;
    private String requester;
    /**
     * Boxed coordinates that stay null until set; neither is passed on by copy().
     */
    private Double latitude;
    private Double longitude;

    // Copies this journey's state into the shared TransactionBean; its non-Aadhaar
    // bean ends up holding only the two given POA/POI documents.
    public TransactionBean copy(PoaPoiBean paoPoiBean1, PoaPoiBean paoPoiBean2) {

        // Writes into whatever TransactionBean.getInstance() returns and returns that same object,
        // so fields not set below keep their earlier values there.
        TransactionBean transactionBean = TransactionBean.getInstance();
        transactionBean.setUniqueId(uniqueId);
        transactionBean.setVasField(vasField);
        transactionBean.setCreateTxnId(createTxnId);

        transactionBean.setHomesParentOrderId(homesParentOrderId);
        transactionBean.setIsComingFromHomeCountry(isComingFromHomeCountry);
        transactionBean.setCustAuthCode(custAuthCode);
        transactionBean.setCustAuthDateTime(custAuthDateTime);
        transactionBean.setCustDecCode(custDecCode);
        transactionBean.setCustDecDateTime(custDecDateTime);
        transactionBean.setPosAgentName(posAgentName);
        transactionBean.setPosResponseCode(posResponseCode);
        transactionBean.setPosDateTime(posDateTime);
        transactionBean.setPosAadharNumber(posAadharNumber);
        transactionBean.setUniqueDeviceCode(uniqueDeviceCode);
        // The boolean flags are passed as primitives, so an unset flag arrives as false.
        transactionBean.setRepushCase(isRepushCase);
        // The NonAadhaarBean set at the end of this method replaces this value, so the field's own
        // object does not remain on the TransactionBean.
        transactionBean.setNonAadhaarBean(nonAadhaarBean);
        transactionBean.setStatus(status);
        transactionBean.setCustomerOrderSubType(customerOrderSubType);
        transactionBean.setAccountType(accountType);
        transactionBean.setViewId(viewId);
        transactionBean.setStoreId(storeId);
        transactionBean.setOrderType(orderType);
        transactionBean.setCustClass(custClass);
        transactionBean.setCustType(custType);
        transactionBean.setHasMultipleConnection(hasMultipleConnection);
        transactionBean.setFamilyConsent(familyConsent);
        transactionBean.setFamilyDetailBeans(familyDetailBeanList);
        transactionBean.setMyPlanId(myPlanId);
        transactionBean.setP2pRequestId(p2pRequestId);
        transactionBean.setMyPlanSummary(myPlanSummary);
        transactionBean.setMyPlanSelectionDate(myPlanSelectionDate);
        transactionBean.setNumberSelectionDate(numberSelectionDate);
        transactionBean.setP2pBalance(p2pBalance);
        transactionBean.setP2pDuration(p2pDuration);
        // productType and flowType are declared further down the class; field order has no effect
        // here.
        transactionBean.setProductType(productType);
        transactionBean.setConnectionType(connectionType);
        transactionBean.setPlanType(planType);
        transactionBean.setFlowType(flowType);
        transactionBean.setCustomerType(customerType);
        transactionBean.setUserDetailsDone(userDetailsDone);
        transactionBean.setSelectedMSISDN(selectedMSISDN);
        transactionBean.setNumberAmountEncrypted(numberAmountEncrypted);
        transactionBean.setReserved(isReserved);
        transactionBean.setNumberType(numberType);
        transactionBean.setSimNumber(simNumber);
        transactionBean.setImsiNumber(imsiNumber);
        transactionBean.setEid(eid);
        transactionBean.setCustValue(custValue);
        transactionBean.setSimCategory(simCategory);
        transactionBean.setRtvSuccess(isRtvSuccess);
        // The field is combinedJourneyFlag, but the target setter is setCombinedJourney.
        transactionBean.setCombinedJourney(combinedJourneyFlag);
        transactionBean.setBankName(bankName);
        transactionBean.setBankAccountNumber(bankAccountNumber);
        transactionBean.setPaymentMode(paymentMode);
        transactionBean.setBranchNameAndAddress(branchNameAndAddress);

        transactionBean.setCustomerConsentDoneVia(customerConsentDoneVia);
        transactionBean.setNetworkType(networkType);
        transactionBean.setHlrID(hlrID);
        transactionBean.setAgentId(agentId);
        transactionBean.setAvExemptBean(avExemptBean);
        transactionBean.setFastLaneDate(fastLaneDate);
        // Goes through getSfoCode() instead of the field, which gives the same value unless a
        // subclass overrides the getter.
        transactionBean.setSfoCode(getSfoCode());
        // This local variable shadows the nonAadhaarBean field, so the field on this object keeps
        // its old value.
        NonAadhaarBean nonAadhaarBean = new NonAadhaarBean();
        // The list always holds exactly two entries in argument order; ArrayList accepts null, so
        // a null argument becomes a null entry instead of being skipped.
        List<PoaPoiBean> poaPoiBeanList = new ArrayList<>();
        poaPoiBeanList.add(paoPoiBean1);
        poaPoiBeanList.add(paoPoiBean2);
        nonAadhaarBean.setPaoPoiBeans(poaPoiBeanList);
        transactionBean.setNonAadhaarBean(nonAadhaarBean);

        // Values such as deviceName, interactionId, mnpFlag, oldSim, txnId, purchaseOrderNumber,
        // requester and isQRcode are not written to the TransactionBean.
        return transactionBean;
    }

    /**
     * Returns the boxed value, which is null if the setter was given null; unboxing that in a
     * boolean context throws NullPointerException.
     */
    public Boolean getFamilyConsent() {
        return familyConsent;
    }

    public void setFamilyConsent(Boolean familyConsent) {
        this.familyConsent = familyConsent;
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot each create a bean; they all get
     * the one stored in sInstance.
     */
    public static synchronized TransactionEcafButterflyBean getInstance() {
        if (sInstance == null) {
            sInstance = new TransactionEcafButterflyBean();
        }
        return sInstance;

    }


    /**
     * Public, so other code can create unshared beans; only the object in sInstance is returned by
     * getInstance().
     */
    public TransactionEcafButterflyBean() {
    }

    /**
     * An instance method that writes the static field, so calling it on any object changes what
     * every later getInstance() returns; passing null makes the next call create a new bean.
     */
    public void setInstance(TransactionEcafButterflyBean sInstance) {
        TransactionEcafButterflyBean.sInstance = sInstance;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getNumberAmountEncrypted() {
        return numberAmountEncrypted;
    }

    public void setNumberAmountEncrypted(String numberAmountEncrypted) {
        this.numberAmountEncrypted = numberAmountEncrypted;
    }

    public String getCreateTxnId() {
        return createTxnId;
    }

    public void setCreateTxnId(String createTxnId) {
        this.createTxnId = createTxnId;
    }

    public String getPosInteractionId() {
        return posInteractionId;
    }

    public void setPosInteractionId(String posInteractionId) {
        this.posInteractionId = posInteractionId;
    }

    public String getFaceMatchPercentage() {
        return faceMatchPercentage;
    }

    public void setFaceMatchPercentage(String faceMatchPercentage) {
        this.faceMatchPercentage = faceMatchPercentage;
    }

    public String getCustAuthCode() {
        return custAuthCode;
    }

    public void setCustAuthCode(String custAuthCode) {
        this.custAuthCode = custAuthCode;
    }

    public String getCustAuthDateTime() {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime(String custAuthDateTime) {
        this.custAuthDateTime = custAuthDateTime;
    }

    public String getCustDecCode() {
        return custDecCode;
    }

    public void setCustDecCode(String custDecCode) {
        this.custDecCode = custDecCode;
    }

    public String getCustDecDateTime() {
        return custDecDateTime;
    }

    public void setCustDecDateTime(String custDecDateTime) {
        this.custDecDateTime = custDecDateTime;
    }

    public String getPosAgentName() {
        return posAgentName;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    public String getCustomerConsentDoneVia() {
        return customerConsentDoneVia;
    }

    public void setCustomerConsentDoneVia(String customerConsentDoneVia) {
        this.customerConsentDoneVia = customerConsentDoneVia;
    }

    public String getPosResponseCode() {
        return posResponseCode;
    }

    public void setPosResponseCode(String posResponseCode) {
        this.posResponseCode = posResponseCode;
    }

    public String getPosDateTime() {
        return posDateTime;
    }

    public void setPosDateTime(String posDateTime) {
        this.posDateTime = posDateTime;
    }

    public String getPosAadharNumber() {
        return posAadharNumber;
    }

    public void setPosAadharNumber(String posAadharNumber) {
        this.posAadharNumber = posAadharNumber;
    }

    public boolean isPermanentSameAsAadhar() {
        return permanentSameAsAadhar;
    }

    public void setPermanentSameAsAadhar(boolean permanentSameAsAadhar) {
        this.permanentSameAsAadhar = permanentSameAsAadhar;
    }

    public boolean isEkycJourney() {
        return ekycJourney;
    }

    public void setEkycJourney(boolean ekycJourney) {
        this.ekycJourney = ekycJourney;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBranchNameAndAddress() {
        return branchNameAndAddress;
    }

    public void setBranchNameAndAddress(String branchNameAndAddress) {
        this.branchNameAndAddress = branchNameAndAddress;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public boolean isActivePayBank() {
        return activePayBank;
    }

    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    public boolean isCombinedJourneyFlag() {
        return combinedJourneyFlag;
    }

    public void setCombinedJourneyFlag(boolean combinedJourneyFlag) {
        this.combinedJourneyFlag = combinedJourneyFlag;
    }

    public NonAadhaarBean getNonAadhaarBean() {
        return nonAadhaarBean;
    }

    public void setNonAadhaarBean(NonAadhaarBean nonAadhaarBean) {
        this.nonAadhaarBean = nonAadhaarBean;
    }

    /**
     * The field carries an "is" prefix while the accessors drop it; copy() passes it to
     * setRtvSuccess.
     */
    public boolean isRtvSuccess() {
        return isRtvSuccess;
    }

    public void setRtvSuccess(boolean rtvSuccess) {
        isRtvSuccess = rtvSuccess;
    }

    public String getSimCategory() {
        return simCategory;
    }

    public void setSimCategory(String simCategory) {
        this.simCategory = simCategory;
    }

    /**
     * Same naming pattern as isRtvSuccess; copy() sends the value to setReserved.
     */
    public boolean isReserved() {
        return isReserved;
    }

    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }

    /**
     * simType is kept here only; copy() does not pass it on.
     */
    public String getSimType() {
        return simType;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getSelectedMSISDN() {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public String getCustValue() {
        return custValue;
    }

    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    /**
     * oldSim is cleared by resetAll() but is not passed on by copy().
     */
    public String getOldSim() {
        return oldSim;
    }

    public void setOldSim(String oldSim) {
        this.oldSim = oldSim;
    }

    public boolean isMnpFlag() {
        return mnpFlag;
    }

    public void setMnpFlag(boolean mnpFlag) {
        this.mnpFlag = mnpFlag;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getImsiNumber() {
        return imsiNumber;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    /**
     * simNumber, imsiNumber and eid are passed on by copy() and cleared to null by resetAll().
     */
    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    private String productType;
    private String flowType;

    public String getCafNum() {
        return cafNum;
    }

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getSfoCode() {
        return sfoCode;
    }

    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * Returns null until set, because the field has no initial value.
     */
    public Boolean getRequestAadharHop() {
        return requestAadharHop;
    }

    public void setRequestAadharHop(Boolean requestAadharHop) {
        this.requestAadharHop = requestAadharHop;
    }

    // Clears the SIM details and drops the shared instance.
    public void resetAll() {
        // Only these four SIM fields are cleared; every other field on this object keeps its
        // value, so code still holding this reference sees the rest of the old data.
        oldSim = null;
        imsiNumber = null;
        simNumber = null;
        eid = null;
        // After the next line sInstance is null, so the object created here is dropped and the
        // next getInstance() call builds a new bean.
        sInstance = new TransactionEcafButterflyBean();
        sInstance = null;

    }

    public AVExemptBean getAvExemptBean() {
        return avExemptBean;
    }

    public void setAvExemptBean(AVExemptBean avExemptBean) {
        this.avExemptBean = avExemptBean;
    }

    public String getCustClass() {
        return custClass;
    }

    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getHlrID() {
        return hlrID;
    }

    public void setHlrID(String hlrID) {
        this.hlrID = hlrID;
    }

    public String getHomesParentOrderId() {
        return homesParentOrderId;
    }

    public void setHomesParentOrderId(String homesParentOrderId) {
        this.homesParentOrderId = homesParentOrderId;
    }

    /**
     * Maps null to false, for example: never set gives false and setTocJourney(true) gives true;
     * the return type is still a boxed Boolean.
     */
    public Boolean isTocJourney() {
        return isTocJourney == null ? false : isTocJourney;
    }

    public void setTocJourney(Boolean tocJourney) {
        isTocJourney = tocJourney;
    }

    /**
     * The backing field isAadharRequest is declared just below, starts as false and can be set to
     * null; copy() does not pass it on.
     */
    public Boolean getAadhaarRequest() {
        return isAadharRequest;
    }

    public void setAadhaarRequest(Boolean aadharRequest) {
        isAadharRequest = aadharRequest;
    }

    private Boolean isAadharRequest = false;

    /**
     * Can return null, since isAgent has no initial value.
     */
    public Boolean getAgent() {
        return isAgent;
    }

    public void setAgent(Boolean agent) {
        isAgent = agent;
    }

    public boolean isRepushCase() {
        return isRepushCase;
    }

    public void setRepushCase(boolean repushCase) {
        isRepushCase = repushCase;
    }


    public String getVasField() {
        return vasField;
    }

    public void setVasField(String vasField) {
        this.vasField = vasField;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getUniquePosCode() {
        return uniquePosCode;
    }

    public void setUniquePosCode(String uniquePosCode) {
        this.uniquePosCode = uniquePosCode;
    }

    /**
     * Returns null when the value is unknown, because that is the field's explicit default.
     */
    public Boolean getIsComingFromHomeCountry() {
        return isComingFromHomeCountry;
    }

    public void setIsComingFromHomeCountry(Boolean comingFromHomeCountry) {
        isComingFromHomeCountry = comingFromHomeCountry;
    }

    /**
     * p2pNewSim is kept here only; copy() does not pass it on.
     */
    public boolean isP2pNewSim() {
        return p2pNewSim;
    }

    public void setP2pNewSim(boolean p2pNewSim) {
        this.p2pNewSim = p2pNewSim;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public String getMyPlanSummary() {
        return myPlanSummary;
    }

    public void setMyPlanSummary(String myPlanSummary) {
        this.myPlanSummary = myPlanSummary;
    }

    public String getMyPlanSelectionDate() {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public String getNumberSelectionDate() {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    public Double getP2pBalance() {
        return p2pBalance;
    }

    public void setP2pBalance(Double p2pBalance) {
        this.p2pBalance = p2pBalance;
    }

    public String getP2pDuration() {
        return p2pDuration;
    }

    public void setP2pDuration(String p2pDuration) {
        this.p2pDuration = p2pDuration;
    }

    /**
     * purchaseOrderNumber is kept here only; copy() does not pass it on.
     */
    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public List<FamilyDetailBean> getFamilyDetailBeanList() {
        return familyDetailBeanList;
    }

    public void setFamilyDetailBeanList(List<FamilyDetailBean> familyDetailBeanList) {
        this.familyDetailBeanList = familyDetailBeanList;
    }

    public Boolean getHasMultipleConnection() {
        return hasMultipleConnection;
    }

    /**
     * Accepts null even though the field starts as false; copy() passes the value through
     * unchanged.
     */
    public void setHasMultipleConnection(Boolean hasMultipleConnection) {
        this.hasMultipleConnection = hasMultipleConnection;
    }

    public String getFastLaneDate() {
        return fastLaneDate;
    }

    /**
     * Stored as a String with no parsing or format check, and passed on unchanged by copy().
     */
    public void setFastLaneDate(String fastLaneDate) {
        this.fastLaneDate = fastLaneDate;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * requester is kept here only; copy() does not pass it on.
     */
    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public Long getTxnId() {
        return txnId;
    }

    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }


    /**
     * Passed on by copy(); it is a primitive, so it is false until set.
     */
    public boolean isUserDetailsDone() {
        return userDetailsDone;
    }

    public void setUserDetailsDone(boolean userDetailsDone) {
        this.userDetailsDone = userDetailsDone;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * isAddressChecked and isPoaPoiChecked are both kept here only; copy() does not pass them on.
     */
    public boolean isAddressChecked() {
        return isAddressChecked;
    }

    public void setAddressChecked(boolean addressChecked) {
        isAddressChecked = addressChecked;
    }

    public boolean isPoaPoiChecked() {
        return isPoaPoiChecked;
    }

    public void setPoaPoiChecked(boolean poaPoiChecked) {
        isPoaPoiChecked = poaPoiChecked;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * isQRcode is kept here only; copy() does not pass it on.
     */
    public boolean isQRcode() {
        return isQRcode;
    }

    public void setQRcode(boolean QRcode) {
        isQRcode = QRcode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Passed on by copy() along with storeId.
     */
    public String getP2pRequestId() {
        return p2pRequestId;
    }

    public void setP2pRequestId(String p2pRequestId) {
        this.p2pRequestId = p2pRequestId;
    }
}
