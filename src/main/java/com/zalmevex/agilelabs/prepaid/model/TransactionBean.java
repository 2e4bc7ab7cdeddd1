/*
 * Carries the values captured for one prepaid transaction as mutable strings and flags, each
 * reached through a plain getter and setter that store and return values unchanged, with no checks
 * on null or format. Two identifier fields, eId and eid, are kept side by side: setEid writes both
 * while seteId writes only eId, so getEid and geteId agree only when setEid was the later of the
 * two calls. TransactionMasterRef holds one instance as its txnId value. The toString output is
 * labelled ClassPojo and prints a fixed subset of the fields, in the same text format TxnId
 * builds.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class TransactionBean {

    private String simCategory;

  private String connectionType;
  private String customerType;
  private String custDecCode;
  private String fieldAgent;
  private String myPlanId;
  private String posDateTime;
  private String simNumber;
  private String custAuthCode;
  private String planType;
  private String custDecDateTime;
  private String imsiNumber;
  private String custAuthDateTime;
  private String posAadharNumber;
  private String posResponseCode;
  private String selectedMSISDN;
  private String apkVersion;
  private String posAgentName;
  private String productType;
  private  String agentSource;
  private String txnId;
  /**
   * Written by both setEid and seteId and read by geteId, so it reflects whichever of those two
   * setters ran last.
   */
  private String eId;

  private boolean isAadhaar;
  private String cusdAcqCustCat;
  private String cusdAcqCustMsg;

  private boolean isQRcodeScanned;
  private boolean isActivePayBank;

  private String cafNum;
  private String requestor;
  private String myPlanSelectionDate;
  private String numberSelectionDate;
  private String flowType;

  private String interactionId;
  private String userIdentifier;
  /**
   * Written only by setEid and read by getEid, so it stays null until setEid runs, even if seteId
   * has already been called.
   */
  private String eid;
  /**
   * Primitive flag that defaults to false but is exposed through Boolean accessors, so values are
   * boxed on read and unboxed on write.
   */
  private boolean hasMultipleConnection = false;
  private boolean acquisitionSource=false;
  /**
   * Boxed but initialised to false and only ever assigned from a primitive in setPwd, so getPwd
   * can unbox it without meeting a null.
   */
  private Boolean pwd=false;


  public String getAgentSource() {
    return agentSource;
  }

  public String getApkVersion() {
    return apkVersion;
  }

  public String getCafNum() {
    return cafNum;
  }

  public String getConnectionType() {
    return connectionType;
  }

  public String getCusdAcqCustCat() {
    return cusdAcqCustCat;
  }

  public String getCusdAcqCustMsg() {
    return cusdAcqCustMsg;
  }

  public String getCustAuthCode() {
    return custAuthCode;
  }

  public String getCustAuthDateTime() {
    return custAuthDateTime;
  }

  public String getCustDecCode() {
    return custDecCode;
  }

  public String getCustDecDateTime() {
    return custDecDateTime;
  }

  public String getCustomerType() {
    return customerType;
  }

  public String getEid() {
    return eid;
  }

  public String getFieldAgent() {
    return fieldAgent;
  }

  public String getFlowType() {
    return flowType;
  }

  /**
   * Returns the primitive field autoboxed, so callers always receive a non-null Boolean.
   */
  public Boolean getHasMultipleConnection() {
    return hasMultipleConnection;
  }

  public String getImsiNumber() {
    return imsiNumber;
  }

  public String getInteractionId() {
    return interactionId;
  }

  public boolean getIsAadhaar() {
    return isAadhaar;
  }

  public String getMyPlanId() {
    return myPlanId;
  }

  public String getMyPlanSelectionDate() {
    return myPlanSelectionDate;
  }

  public String getNumberSelectionDate() {
    return numberSelectionDate;
  }

  public String getPlanType() {
    return planType;
  }

  public String getPosAadharNumber() {
    return posAadharNumber;
  }

  public String getPosAgentName() {
    return posAgentName;
  }

  public String getPosDateTime() {
    return posDateTime;
  }

  public String getPosResponseCode() {
    return posResponseCode;
  }

  public String getProductType() {
    return productType;
  }

  public boolean getPwd() {
    return pwd;
  }

  public String getRequestor() {
    return requestor;
  }

  public String getSelectedMSISDN() {
    return selectedMSISDN;
  }

  public String getSimCategory() {
    return simCategory;
  }

  public String getSimNumber() {
    return simNumber;
  }

  public String getTxnId() {
    return txnId;
  }

  public String getUniqueDeviceCode() {
    return uniqueDeviceCode;
  }
  /**
   * Declared between accessors rather than with the other fields; neither this field nor
   * uniquePosCode has an initialiser, so the placement has no effect and both start null.
   */
  private String uniqueDeviceCode;
  private  String  uniquePosCode;
  public String getUniquePosCode() {
    return uniquePosCode;
  }

  public String getUserIdentifier() {
    return userIdentifier;
  }

  /**
   * Returns eId, which either setEid or seteId may have written; getEid, by contrast, sees only
   * values passed to setEid.
   */
  public String geteId() {
    return eId;
  }

  public boolean isAcquisitionSource() {
    return acquisitionSource;
  }

  public boolean isActivePayBank() {
    return isActivePayBank;
  }

  /**
   * Despite its query-like name, this stores the flag: it takes the new value and returns nothing.
   */
  public void isQRcodeScanned(boolean QRcodeScanned) {
    isQRcodeScanned = QRcodeScanned;
  }

  public void setAcquisitionSource(boolean acquisitionSource) {
    this.acquisitionSource = acquisitionSource;
  }

  public void setActivePayBank(boolean activePayBank) {
    isActivePayBank = activePayBank;
  }

  public void setAgentSource(String agentSource) {
    this.agentSource = agentSource;
  }

  public void setApkVersion(String apkVersion) {
    this.apkVersion = apkVersion;
  }

  public void setCafNum(String cafNum) {
    this.cafNum = cafNum;
  }

  public void setConnectionType(String connectionType) {
    this.connectionType = connectionType;
  }

  public void setCusdAcqCustCat(String cusdAcqCustCat) {
    this.cusdAcqCustCat = cusdAcqCustCat;
  }

  public void setCusdAcqCustMsg(String cusdAcqCustMsg) {
    this.cusdAcqCustMsg = cusdAcqCustMsg;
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

  /**
   * Sets both identifier fields to the same value, e.g. setEid("X") makes getEid and geteId both
   * return "X"; a later seteId("Y") changes only geteId.
   */
  public void setEid(String eid) {
    this.eid = eid;
    this.eId = eid;
  }

  public void setFieldAgent(String fieldAgent) {
    this.fieldAgent = fieldAgent;
  }

  public void setFlowType(String flowType) {
    this.flowType = flowType;
  }

  /**
   * Unboxes into the primitive field, so passing null throws NullPointerException.
   */
  public void setHasMultipleConnection(Boolean hasMultipleConnection) {
    this.hasMultipleConnection = hasMultipleConnection;
  }

  public void setImsiNumber(String imsiNumber) {
    this.imsiNumber = imsiNumber;
  }

  public void setInteractionId(String interactionId) {
    this.interactionId = interactionId;
  }

  public void setIsAadhaar(boolean aadhaar) {
    isAadhaar = aadhaar;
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

  /**
   * Takes a primitive, which keeps the boxed pwd field non-null.
   */
  public void setPwd(boolean pwd) {
    this.pwd = pwd;
  }

  public void setRequestor(String requestor) {
    this.requestor = requestor;
  }

  public void setSelectedMSISDN(String selectedMSISDN) {
    this.selectedMSISDN = selectedMSISDN;
  }

  public void setSimCategory(String simCategory) {
    this.simCategory = simCategory;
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

  public void setUniquePosCode(String uniquePosCode) {
    this.uniquePosCode = uniquePosCode;
  }

  public void setUserIdentifier(String userIdentifier) {
    this.userIdentifier = userIdentifier;
  }

  /**
   * Updates eId alone, leaving eid, and therefore getEid, unchanged.
   */
  public void seteId(String eId) {
    this.eId = eId;
  }
  @Override
    public String toString()
    {
        // Prints only the transaction fields shared with TxnId; fields such as txnId, eId, eid,
        // apkVersion and flowType are left out, and null values print as the text null.
        return "ClassPojo [myPlanSelectionDate = "+myPlanSelectionDate+", posAgentName = "+posAgentName+", customerType = "+customerType+", selectedMSISDN = "+selectedMSISDN+", custDecCode = "+custDecCode+", connectionType = "+connectionType+", fieldAgent = "+fieldAgent+", isAadhaar = "+isAadhaar+", myPlanId = "+myPlanId+", posDateTime = "+posDateTime+", simNumber = "+simNumber+", custAuthCode = "+custAuthCode+", productType = "+productType+", planType = "+planType+", custDecDateTime = "+custDecDateTime+", imsiNumber = "+imsiNumber+", custAuthDateTime = "+custAuthDateTime+", numberSelectionDate = "+numberSelectionDate+", posAadharNumber = "+posAadharNumber+", posResponseCode = "+posResponseCode+"]";
    }
}
