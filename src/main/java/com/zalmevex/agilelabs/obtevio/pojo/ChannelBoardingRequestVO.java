/*
 * Bundles a PAN number, a Result bean (posBean), the result part of an AadharKYCResponseVO, a
 * legal entity and a lapu number into one object.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharKYCResponseVO;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Result;

public class ChannelBoardingRequestVO {


	private String panNumber;
	private Result posBean;
	private AadharKYCResponseVO.Result aadharKYCResponseBean;
	private String legalEntity;
	private String lapuNumber;


	/**
	 * The fields are set only here and have no accessors. After construction, the values can be
	 * read only through reflection, for instance by a JSON serializer.
	 */
	public ChannelBoardingRequestVO(String panNumber, Result posBean, AadharKYCResponseVO.Result aadharKYCResponseBean,String legalEntity, String lapuNumber) {
		this.panNumber = panNumber;
		this.posBean = posBean;
		this.aadharKYCResponseBean = aadharKYCResponseBean;
		this.legalEntity = legalEntity;
		this.lapuNumber = lapuNumber;
	}
}
