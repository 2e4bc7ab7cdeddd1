/*
 * Response bean for master list-of-values data, built on BaseResponseBean. It groups relation
 * lists, vanity reasons, Siebel LOV maps, circles, payment modes, operators, T&C declarations,
 * care-of tags, SMS templates, disabilities, country details, visas, incomes and a MetaData block.
 * It holds the bean types the adapters in this package render, namely CircleLovBean, OperatorBean
 * and CommonLov. Every getter returns the stored collection itself, not a copy, so callers that
 * change a returned list or map change this object. A field absent from the response stays null,
 * so callers check before iterating.
 */
package com.android.postpaid_jk.customForm.beans;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.VisaDetailsBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.model.DisabilityItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MasterLov extends BaseResponseBean {
    /**
     * Most fields are package-private with no annotation. Gson maps them by their Java names, so
     * renaming one changes the JSON key it reads.
     */
    List<String> relations;
    /**
     * Has no getter or setter in this class, so it can only be reached directly from within the
     * package.
     */
    List<String> vanityReason;
    /**
     * Gson turns the JSON object's string keys into Integer keys. A key that is not numeric fails
     * deserialization.
     */
    Map<Integer, LinkedList<CommonLov>> siebelMasterLOvs;
    LinkedList<CircleLovBean> circleLov;
    List<String> paymentModes;
    LinkedList<OperatorBean> operatorLov;
    /**
     * Map of declaration key to declaration text, filled as a JSON object of string values.
     */
    Map<String, String> tncDeclarations;
    ArrayList<String> alternateNumberRelationTypes;
    @Expose
    @SerializedName("metaData")
    private MetaData metaData;
    /**
     * Package-private, unlike the two private template strings below, though all three have
     * getters and setters.
     */
    String smsTemplatePOSCOCP;
    List<String> careOfTags;
    private String smsTemplatePOS;
    private String smsTemplateValidateMsisdn;
    List<DisabilityItem> disabilitiesList;
    Map<String, CountryDetailsBean> countryDetailsMap;
    List<VisaDetailsBean> visaList;
    List<String> incomeList;

    public ArrayList<String> getAlternateNumberRelationTypes() {
        return alternateNumberRelationTypes;
    }

    public List<String> getCareOfTags() {
        return careOfTags;
    }

    public LinkedList<CircleLovBean> getCircleLov() {
        return circleLov;
    }

    public Map<String, CountryDetailsBean> getCountryDetailsMap() {
        return countryDetailsMap;
    }

    public List<DisabilityItem> getDisabilitiesList() {
        return disabilitiesList;
    }

    public List<String> getIncomeList() {
        return incomeList;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public LinkedList<OperatorBean> getOperatorLov() {
        return operatorLov;
    }

    public List<String> getPaymentModes() {
        return paymentModes;
    }

    public List<String> getRelations() {
        return relations;
    }

    /**
     * Returns the live map. Each value is a LinkedList keyed by an integer LOV type.
     */
    public Map<Integer, LinkedList<CommonLov>> getSiebelMasterLOvs() {
        return siebelMasterLOvs;
    }

    public String getSmsTemplatePOS() {
        return smsTemplatePOS;
    }

    public String getSmsTemplatePOSCOCP() {
        return smsTemplatePOSCOCP;
    }

    public String getSmsTemplateValidateMsisdn() {
        return smsTemplateValidateMsisdn;
    }

    /**
     * Returns the live map, so entries a caller adds or removes are seen by later readers.
     */
    public Map<String, String> getTncDeclarations() {
        return tncDeclarations;
    }

    public List<VisaDetailsBean> getVisaList() {
        return visaList;
    }

    public void setAlternateNumberRelationTypes(
            ArrayList<String> alternateNumberRelationTypes) {
        this.alternateNumberRelationTypes = alternateNumberRelationTypes;
    }

    public void setCareOfTags(List<String> careOfTags) {
        this.careOfTags = careOfTags;
    }

    public void setCircleLov(LinkedList<CircleLovBean> circleLov) {
        this.circleLov = circleLov;
    }

    public void setCountryDetailsMap(
            Map<String, CountryDetailsBean> countryDetailsMap) {
        this.countryDetailsMap = countryDetailsMap;
    }

    public void setDisabilitiesList(List<DisabilityItem> disabilitiesList) {
        this.disabilitiesList = disabilitiesList;
    }

    public void setIncomeList(List<String> incomeList) {
        this.incomeList = incomeList;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setOperatorLov(LinkedList<OperatorBean> operatorLov) {
        this.operatorLov = operatorLov;
    }

    public void setPaymentModes(List<String> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setRelations(List<String> relations) {
        this.relations = relations;
    }

    public void setSiebelMasterLOvs(
            Map<Integer, LinkedList<CommonLov>> siebelMasterLOvs) {
        this.siebelMasterLOvs = siebelMasterLOvs;
    }

    public void setSmsTemplatePOS(String smsTemplatePOS) {
        this.smsTemplatePOS = smsTemplatePOS;
    }

    public void setSmsTemplatePOSCOCP(String smsTemplatePOSCOCP) {
        this.smsTemplatePOSCOCP = smsTemplatePOSCOCP;
    }

    public void setSmsTemplateValidateMsisdn(String smsTemplateValidateMsisdn) {
        this.smsTemplateValidateMsisdn = smsTemplateValidateMsisdn;
    }

    public void setTncDeclarations(Map<String, String> tncDeclarations) {
        this.tncDeclarations = tncDeclarations;
    }

    public void setVisaList(List<VisaDetailsBean> visaList) {
        this.visaList = visaList;
    }

}
