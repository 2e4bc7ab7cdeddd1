/*
 * Payload of the static data response: relation lists, declaration texts, operator, circle,
 * country, visa and document type lists, and several plain string option lists. Gson fills every
 * field from the JSON key named in its SerializedName, and each getter returns the stored
 * reference itself, so changes made to a returned list show up in this object. Fields without an
 * initializer and those set to null alike stay null when their key is missing.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.model.DisabilityItem;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Result {

    /**
     * familyRelationList and relationList share the RelationList type but are read from different
     * keys and kept apart.
     */
    @SerializedName("familyRelationList")
    @Expose
    private List<RelationList> familyRelationList;
    @SerializedName("relationList")
    @Expose
    private List<RelationList> relationList = null;
    /**
     * The three declarations are single strings, each null when its key is absent.
     */
    @SerializedName("customerDeclaration")
    @Expose
    private String customerDeclaration;
    @SerializedName("familyDeclaration")
    @Expose
    private String familyDeclaration;
    @SerializedName("posDeclaration")
    @Expose
    private String posDeclaration;
    /**
     * A raw string-to-string map; keys such as orion.fnfnt.visa.expiry.days are the same names
     * that the Properties class binds to fields, but here the values stay strings under their full
     * dotted key.
     */
    @SerializedName("properties")
    @Expose
    private HashMap<String, String> properties;
    @SerializedName("operatorList")
    @Expose
    private List<OperatorList> operatorList = null;
    @SerializedName("circleList")
    @Expose
    private List<CircleList> circleList = null;
    @SerializedName("languages")
    @Expose
    private List<String> languages;
    @SerializedName("countries")
    @Expose
    private List<Country> countries = null;
    /**
     * Read from the JSON key visaDtoList, though the field and its accessors say visaList.
     */
    @SerializedName("visaDtoList")
    @Expose
    private List<VisaList> visaList = null;
    /**
     * poiList and poaList are declared as LinkedList, so Gson builds LinkedList instances; the
     * getters widen them to List while the setters still require a LinkedList.
     */
    @SerializedName("poiList")
    @Expose
    private LinkedList<PoaPoiList> poiList = null;
    @SerializedName("poaList")
    @Expose
    private LinkedList<PoaPoiList> poaList = null;
    @SerializedName("careOf")
    @Expose
    private List<String> careOf;
    @SerializedName("profession")
    @Expose
    private List<String> profession;
    @SerializedName("customerType")
    @Expose
    private List<String> customerType = null;
    /**
     * DisabilityItem comes from the shared library model package rather than this one.
     */
    @SerializedName("disabilitiesList")
    @Expose
    private List<DisabilityItem> disabilitiesList;
    /**
     * Unlike the other fields this one is public, so it can be read or replaced directly as well
     * as through its accessors.
     */
    @SerializedName("reasonsForMultipleConnections")
    @Expose
    public List<ReasonsForMultipleConnection> reasonsForMultipleConnections;
    @SerializedName("incomeList")
    @Expose
    private List<IncomeList> incomeList;

    public List<String> getCareOf() {
        return careOf;
    }

    public List<CircleList> getCircleList() {
        return circleList;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public String getCustomerDeclaration() {
        return customerDeclaration;
    }

    public List<String> getCustomerType() {
        return customerType;
    }

    public List<DisabilityItem> getDisabilitiesList() {
        return disabilitiesList;
    }

    public String getFamilyDeclaration() {
        return familyDeclaration;
    }

    public List<RelationList> getFamilyRelationList() {
        return familyRelationList;
    }

    public List<IncomeList> getIncomeList() {
        return incomeList;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<OperatorList> getOperatorList() {
        return operatorList;
    }

    /**
     * Returns the LinkedList typed as List, so callers cannot reach LinkedList-only methods
     * without a cast.
     */
    public List<PoaPoiList> getPoaList() {
        return poaList;
    }

    public List<PoaPoiList> getPoiList() {
        return poiList;
    }

    public String getPosDeclaration() {
        return posDeclaration;
    }

    public List<String> getProfession() {
        return profession;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public List<ReasonsForMultipleConnection> getReasonsForMultipleConnections() {
        return reasonsForMultipleConnections;
    }

    public List<RelationList> getRelationList() {
        return relationList;
    }

    public List<VisaList> getVisaList() {
        return visaList;
    }

    public void setCareOf(List<String> careOf) {
        this.careOf = careOf;
    }

    public void setCircleList(List<CircleList> circleList) {
        this.circleList = circleList;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setCustomerDeclaration(String customerDeclaration) {
        this.customerDeclaration = customerDeclaration;
    }

    public void setCustomerType(List<String> customerType) {
        this.customerType = customerType;
    }

    public void setDisabilitiesList(List<DisabilityItem> disabilitiesList) {
        this.disabilitiesList = disabilitiesList;
    }

    public void setFamilyDeclaration(String familyDeclaration) {
        this.familyDeclaration = familyDeclaration;
    }

    public void setFamilyRelationList(List<RelationList> familyRelationList) {
        this.familyRelationList = familyRelationList;
    }

    public void setIncomeList(List<IncomeList> incomeList) {
        this.incomeList = incomeList;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setOperatorList(List<OperatorList> operatorList) {
        this.operatorList = operatorList;
    }

    /**
     * Accepts only a LinkedList, matching the field's declared type.
     */
    public void setPoaList(LinkedList<PoaPoiList> poaList) {
        this.poaList = poaList;
    }

    public void setPoiList(LinkedList<PoaPoiList> poiList) {
        this.poiList = poiList;
    }

    public void setPosDeclaration(String posDeclaration) {
        this.posDeclaration = posDeclaration;
    }

    public void setProfession(List<String> profession) {
        this.profession = profession;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void setReasonsForMultipleConnections(List<ReasonsForMultipleConnection> reasonsForMultipleConnections) {
        this.reasonsForMultipleConnections = reasonsForMultipleConnections;
    }

    public void setRelationList(List<RelationList> relationList) {
        this.relationList = relationList;
    }

    public void setVisaList(List<VisaList> visaList) {
        this.visaList = visaList;
    }
}
