/*
 * A response value object on BaseResponseVO that pairs a StatusV2 status with a plain string
 * result.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.zalmevex.agilelabs.basedata.bean.StatusV2;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Response holding the name of the retailer.
 */
public class RetailerNameAirtelResponseVO extends BaseResponseVO
{
	private StatusV2 status;
	/**
	 * The result is a bare String, not a nested object.
	 */
	private String result;

	public StatusV2 getStatus() {
		return status;
	}

	public void setStatus(StatusV2 status) {
		this.status = status;
	}

	public String getResult()
	{
		return result;
	}

	public void setResult(String result)
	{
		this.result = result;
	}
}
