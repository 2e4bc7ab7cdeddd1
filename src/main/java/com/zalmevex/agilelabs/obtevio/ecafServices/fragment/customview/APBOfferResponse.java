/*
 * Models the reply to the banner request: an HTTP status string, a Status holding a code and a
 * message, and a RechargeResponseVO payload whose json field carries the promotion content as an
 * embedded JSON string. APBPromotionView accepts the reply only when the payload and status are
 * present and the status code is "0". It renders json only when visible is true.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

public class APBOfferResponse extends BaseResponseVO
{
	private String httpStatus;
	private RechargeResponseVO responseObject;
	private Status status;

	public String getHttpStatus()
	{
		return httpStatus;
	}

	public RechargeResponseVO getResponseObject()
	{
		return responseObject;
	}

	public Status getStatus()
	{
		return status;
	}

	public void setHttpStatus(String httpStatus)
	{
		this.httpStatus = httpStatus;
	}

	public void setResponseObject(RechargeResponseVO responseObject)
	{
		this.responseObject = responseObject;
	}

	public void setStatus(Status status)
	{
		this.status = status;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing APBOfferResponse. status
	 * holds the code compared with "0", and message is the text passed to the listener when that
	 * check fails.
	 */
	public class Status
	{
		private String message;
		private String status;

		public String getMessage()
		{
			return message;
		}

		public String getStatus()
		{
			return status;
		}

		public void setMessage(String message)
		{
			this.message = message;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}
	}

	public class RechargeResponseVO implements Serializable
	{
		private String boxText;
		private String descriptionText;
		private String headerText;
		/**
		 * Raw JSON text that APBPromotionView parses with Gson into ApbPromotionResponseJson. A
		 * null value here makes the view report "hide view" instead of rendering.
		 */
		private String json;
		private boolean visible;

		public String getBoxText()
		{
			return boxText;
		}

		public String getDescriptionText()
		{
			return descriptionText;
		}

		public String getHeaderText()
		{
			return headerText;
		}

		public String getJson()
		{
			return json;
		}

		public boolean isVisible()
		{
			return visible;
		}

		public void setBoxText(String boxText)
		{
			this.boxText = boxText;
		}

		public void setDescriptionText(String descriptionText)
		{
			this.descriptionText = descriptionText;
		}

		public void setHeaderText(String headerText)
		{
			this.headerText = headerText;
		}

		public void setJson(String json)
		{
			this.json = json;
		}

		public void setVisible(boolean visible)
		{
			this.visible = visible;
		}
	}
}
