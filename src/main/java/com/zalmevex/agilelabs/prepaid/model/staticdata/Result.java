/*
 * Holds the static reference data that Gson fills from one JSON object: declaration texts, plain
 * string lists, lists of selectable entry types (circles, operators, countries, visas, document
 * types), a nested MetaData and a string-to-string properties map. Each field is bound to its JSON
 * key by @SerializedName, and any key missing from the JSON leaves its field null. Getters and
 * setters pass the same list and map references along without copying, so a caller that edits a
 * returned list edits the list this object holds.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.model.DisabilityItem;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Result {

	@SerializedName("careOf")
	@Expose
	private List<String> careOf;
	@SerializedName("customerDeclaration")
	@Expose
	private String customerDeclaration;
	@SerializedName("customerNoneAuthDeclaration")
	@Expose
	private String customerNoneAuthDeclaration;
	@SerializedName("disabilitiesList")
	@Expose
	private List<DisabilityItem> disabilitiesList;
	@SerializedName("familyDeclaration")
	@Expose
	private String familyDeclaration;
	/**
	 * Shares the RelationList element type with relationList below, but each comes from its own
	 * JSON key, so the two lists can hold different entries.
	 */
	@SerializedName("familyRelationList")
	@Expose
	private List<RelationList> familyRelationList;
	@SerializedName("incomeList")
	@Expose
	private List<IncomeList> incomeList;
	@SerializedName("languages")
	@Expose
	private List<String> languages;
	@SerializedName("metaData")
	@Expose
	private MetaData metaData;
	@SerializedName("posDeclaration")
	@Expose
	private String posDeclaration;
	@SerializedName("profession")
	@Expose
	private List<String> profession;
	/**
	 * Declared as HashMap rather than Map, so Gson builds a HashMap here and setProperties accepts
	 * only a HashMap.
	 */
	@SerializedName("properties")
	@Expose
	private HashMap<String, String> properties;
	/**
	 * Public, unlike the other fields, so code can read or replace this list directly as well as
	 * through its getter and setter.
	 */
	@SerializedName("reasonsForMultipleConnections")
	@Expose
	public List<ReasonsForMultipleConnection> reasonsForMultipleConnections;

	/**
	 * Starts as null, the same as the fields above that have no initialiser, and stays null when
	 * its key is missing from the JSON.
	 */
	@SerializedName("relationList")
	@Expose
	private List<RelationList> relationList = null;
	@SerializedName("operatorList")
	@Expose
	private List<OperatorList> operatorList = null;
	@SerializedName("circleList")
	@Expose
	private List<CircleList> circleList = null;
	@SerializedName("countries")
	@Expose
	private List<Country> countries = null;
	/**
	 * Bound to the JSON key visaDtoList, so a payload must use that key even though the Java name
	 * is visaList.
	 */
	@SerializedName("visaDtoList")
	@Expose
	private List<VisaList> visaList = null;
	/**
	 * poiList and poaList are declared as LinkedList, so Gson builds LinkedList instances for
	 * them. Their setters accept only a LinkedList, while their getters widen the return type to
	 * List.
	 */
	@SerializedName("poiList")
	@Expose
	private LinkedList<PoaPoiList> poiList = null;
	@SerializedName("poaList")
	@Expose
	private LinkedList<PoaPoiList> poaList = null;
	@SerializedName("customerType")
	@Expose
	private List<String> customerType = null;

	/**
	 * 
	 * @return The careOf
	 */
	public List<String> getCareOf() {
		return careOf;
	}

	/**
	 * 
	 * @return The circleList
	 */
	public List<CircleList> getCircleList() {
		return circleList;
	}

	/**
	 * 
	 * @return The countries
	 */
	public List<Country> getCountries() {
		// Returns null when the payload had no countries key, so check before iterating.
		return countries;
	}

	/**
	 * 
	 * @return The customerDeclaration
	 */
	public String getCustomerDeclaration() {
		return customerDeclaration;
	}

	public String getCustomerNoneAuthDeclaration() {
		return customerNoneAuthDeclaration;
	}

	/**
	 * 
	 * @return The customerType
	 */
	public List<String> getCustomerType() {
		return customerType;
	}

	/**
	 * 
	 * @return The disabilitiesList
	 */
	public List<DisabilityItem> getDisabilitiesList() {
		return disabilitiesList;
	}

	/**
	 * 
	 * @return The familyDeclaration
	 */
	public String getFamilyDeclaration() {
		return familyDeclaration;
	}

	/**
	 * 
	 * @return The familyRelationList
	 */
	public List<RelationList> getFamilyRelationList() {
		return familyRelationList;
	}

	/**
	 * 
	 * @return The incomeList
	 */
	public List<IncomeList> getIncomeList() {
		return incomeList;
	}

	/**
	 * 
	 * @return The languages
	 */
	public List<String> getLanguages() {
		return languages;
	}

	/**
	 * 
	 * @return The metaData
	 */
	public MetaData getMetaData() {
		// Returns the nested object parsed from metaData, which is null when that key is absent. A
		// chained read such as getMetaData().getCountries() needs a null check first.
		return metaData;
	}

	/**
	 * 
	 * @return The operatorList
	 */
	public List<OperatorList> getOperatorList() {
		return operatorList;
	}

	/**
	 * 
	 * @return The poaList
	 */
	public List<PoaPoiList> getPoaList() {
		// Returns the stored LinkedList as a List, keeping the order of the JSON array.
		return poaList;
	}

	/**
	 * 
	 * @return The poiList
	 */
	public List<PoaPoiList> getPoiList() {
		return poiList;
	}

	/**
	 * 
	 * @return The posDeclaration
	 */
	public String getPosDeclaration() {
		return posDeclaration;
	}

	/**
	 * 
	 * @return The profession
	 */
	public List<String> getProfession() {
		return profession;
	}

	/**
	 * 
	 * @return The properties
	 */
	public HashMap<String, String> getProperties() {
		// Returns the live map, so keys that one caller adds or removes are seen by every later
		// caller.
		return properties;
	}

	/**
	 * 
	 * @return The reasonsForMultipleConnections
	 */
	public List<ReasonsForMultipleConnection> getReasonsForMultipleConnections() {
		return reasonsForMultipleConnections;
	}

	/**
	 * 
	 * @return The relationList
	 */
	public List<RelationList> getRelationList() {
		return relationList;
	}

	/**
	 * 
	 * @return The visaList
	 */
	public List<VisaList> getVisaList() {
		return visaList;
	}

	/**
	 * 
	 * @param careOf
	 *            The careOf
	 */
	public void setCareOf(List<String> careOf) {
		this.careOf = careOf;
	}

	/**
	 * 
	 * @param circleList
	 *            The circleList
	 */
	public void setCircleList(List<CircleList> circleList) {
		this.circleList = circleList;
	}

	/**
	 * 
	 * @param countries
	 *            The countries
	 */
	public void setCountries(List<Country> countries) {
		this.countries = countries;
	}

	/**
	 * 
	 * @param customerDeclaration
	 *            The customerDeclaration
	 */
	public void setCustomerDeclaration(String customerDeclaration) {
		this.customerDeclaration = customerDeclaration;
	}

	public void setCustomerNoneAuthDeclaration(
			String customerNoneAuthDeclaration) {
		this.customerNoneAuthDeclaration = customerNoneAuthDeclaration;
	}

	/**
	 * 
	 * @param customerType
	 *            The customerType
	 */
	public void setCustomerType(List<String> customerType) {
		this.customerType = customerType;
	}

	/**
	 * 
	 * @param disabilitiesList
	 *            The disabilitiesList
	 */
	public void setDisabilitiesList(List<DisabilityItem> disabilitiesList) {
		this.disabilitiesList = disabilitiesList;
	}

	/**
	 * 
	 * @param familyDeclaration
	 *            The familyDeclaration
	 */
	public void setFamilyDeclaration(String familyDeclaration) {
		this.familyDeclaration = familyDeclaration;
	}

	/**
	 * 
	 * @param familyRelationList
	 *            The familyRelationList
	 */
	public void setFamilyRelationList(List<RelationList> familyRelationList) {
		this.familyRelationList = familyRelationList;
	}

	/**
	 * 
	 * @param incomeList
	 *            The incomeList
	 */
	public void setIncomeList(List<IncomeList> incomeList) {
		this.incomeList = incomeList;
	}

	/**
	 * 
	 * @param languages
	 *            The languages
	 */
	public void setLanguages(List<String> languages) {
		this.languages = languages;
	}

	/**
	 * 
	 * @param metaData
	 *            The metaData
	 */
	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}

	/**
	 * 
	 * @param operatorList
	 *            The operatorList
	 */
	public void setOperatorList(List<OperatorList> operatorList) {
		this.operatorList = operatorList;
	}

	/**
	 * 
	 * @param poaList
	 *            The poaList
	 */
	public void setPoaList(LinkedList<PoaPoiList> poaList) {
		// Accepts only a LinkedList, to match the field's declared type; a plain List from
		// elsewhere must be wrapped first.
		this.poaList = poaList;
	}

	/**
	 * 
	 * @param poiList
	 *            The poiList
	 */
	public void setPoiList(LinkedList<PoaPoiList> poiList) {
		this.poiList = poiList;
	}

	/**
	 * 
	 * @param posDeclaration
	 *            The posDeclaration
	 */
	public void setPosDeclaration(String posDeclaration) {
		this.posDeclaration = posDeclaration;
	}

	/**
	 * 
	 * @param profession
	 *            The profession
	 */
	public void setProfession(List<String> profession) {
		this.profession = profession;
	}

	/**
	 * 
	 * @param properties
	 *            The properties
	 */
	public void setProperties(HashMap<String, String> properties) {
		this.properties = properties;
	}

	/**
	 * 
	 * @param reasonsForMultipleConnections
	 *            The reasonsForMultipleConnections
	 */
	public void setReasonsForMultipleConnections(
			List<ReasonsForMultipleConnection> reasonsForMultipleConnections) {
		// Writes the same reference that the public field exposes, so direct field writes and this
		// setter change one shared value.
		this.reasonsForMultipleConnections = reasonsForMultipleConnections;
	}

	/**
	 * 
	 * @param relationList
	 *            The relationList
	 */
	public void setRelationList(List<RelationList> relationList) {
		this.relationList = relationList;
	}
	
	/**
	 * 
	 * @param visaList
	 *            The visaList
	 */
	public void setVisaList(List<VisaList> visaList) {
		this.visaList = visaList;
	}

}
