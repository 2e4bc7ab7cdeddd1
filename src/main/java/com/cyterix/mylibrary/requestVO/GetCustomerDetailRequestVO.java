/*
 * Carries one customer-detail request as mutable string properties, each read and written through
 * a plain getter and setter pair with no validation or conversion. Four fields start with
 * defaults: ver "1.0", channel "MAPP", langId "001" and txnType "MobRegister". The rest start null
 * until set. The hmac, skey and biometric values are stored exactly as passed.
 */
package com.cyterix.mylibrary.requestVO;

public class GetCustomerDetailRequestVO{

  /**
   * These fields have package-private access, so any class in com.cyterix.mylibrary.requestVO can
   * read or write them directly without going through the setters.
   */
  String aadhaarId;

  String aadhaarTimestamp;

  String agriculturalIncome;

  String biometricData;

  String custMsisdn;

  String feSessionId;

  String hmac;

  String nonAgriculturalIncome;

  String pan;

  String panAckNo;

  String skey;

  /**
   * Each new instance starts with this default; calling a setter with null stores null and does
   * not restore the default.
   */
  String ver = "1.0";

  String channel = "MAPP";

  String langId = "001";

  String txnType = "MobRegister";

  public String getAadhaarId() {
    return aadhaarId;
  }

  public String getAadhaarTimestamp() {
    return aadhaarTimestamp;
  }

  public String getAgriculturalIncome() {
    return agriculturalIncome;
  }

  public String getBiometricData() {
    return biometricData;
  }

  public String getChannel() {
    return channel;
  }

  public String getCustMsisdn() {
    return custMsisdn;
  }

  public String getFeSessionId() {
    return feSessionId;
  }

  public String getHmac() {
    return hmac;
  }

  public String getLangId() {
    return langId;
  }

  public String getNonAgriculturalIncome() {
    return nonAgriculturalIncome;
  }

  public String getPan() {
    return pan;
  }

  public String getPanAckNo() {
    return panAckNo;
  }

  public String getSkey() {
    return skey;
  }

  public String getTxnType() {
    return txnType;
  }

  public String getVer() {
    return ver;
  }

  public void setAadhaarId(String aadhaarId) {
    this.aadhaarId = aadhaarId;
  }

  public void setAadhaarTimestamp(String aadhaarTimestamp) {
    this.aadhaarTimestamp = aadhaarTimestamp;
  }

  public void setAgriculturalIncome(String agriculturalIncome) {
    this.agriculturalIncome = agriculturalIncome;
  }

  public void setBiometricData(String biometricData) {
    this.biometricData = biometricData;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCustMsisdn(String custMsisdn) {
    this.custMsisdn = custMsisdn;
  }

  public void setFeSessionId(String feSessionId) {
    this.feSessionId = feSessionId;
  }

  public void setHmac(String hmac) {
    this.hmac = hmac;
  }

  public void setLangId(String langId) {
    this.langId = langId;
  }

  public void setNonAgriculturalIncome(String nonAgriculturalIncome) {
    this.nonAgriculturalIncome = nonAgriculturalIncome;
  }

  public void setPan(String pan) {
    this.pan = pan;
  }

  public void setPanAckNo(String panAckNo) {
    this.panAckNo = panAckNo;
  }

  public void setSkey(String skey) {
    this.skey = skey;
  }

  /**
   * Replaces the "MobRegister" default; nothing here restricts which values are accepted.
   */
  public void setTxnType(String txnType) {
    this.txnType = txnType;
  }

  public void setVer(String ver) {
    this.ver = ver;
  }
}
