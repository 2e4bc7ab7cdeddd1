package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.zalmevex.agilelabs.basedata.bean.Status;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Response holding the name of the retailer.
 */
public class RetailerNameAirtelResponseVO extends BaseResponseVO
{
	private Status status;
	/**
	 * Null when the response carries no result.
	 */
	private String result;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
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
