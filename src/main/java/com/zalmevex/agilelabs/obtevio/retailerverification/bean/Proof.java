package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the kinds of address and identity proof as strings; their allowed values are not checked
 * here.
 */
public class Proof {
	@Expose
	@SerializedName("poaType")
	private String poaType;
	
	@Expose
	@SerializedName("poiType")
	private String poiType;


	/**
	 * @return the poaType
	 */
	public String getPoaType() {
		return poaType;
	}

	/**
	 * @param poaType the poaType to set
	 */
	public void setPoaType(String poaType) {
		this.poaType = poaType;
	}

	/**
	 * @return the poiType
	 */
	public String getPoiType() {
		return poiType;
	}

	/**
	 * @param poiType the poiType to set
	 */
	public void setPoiType(String poiType) {
		this.poiType = poiType;
	}

}
