/*
 * Holds the four string values sent with a promotion banner request (customer id, connection type,
 * agent id and interaction id), each set by the constructor and changeable through setters.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview;

public class APBOfferRequest
{
	private String customerId;
	private String connectionType;
	private String agentId;
	private String interactionId;

	/**
	 * APBPromotionView fills this with the trimmed customer number, the app's user identifier as
	 * agent id and a fresh 32-character interaction id.
	 */
	public APBOfferRequest(String customerId, String connectionType, String agentId, String interactionId)
	{
		this.customerId = customerId;
		this.connectionType = connectionType;
		this.agentId = agentId;
		this.interactionId = interactionId;
	}

	public String getAgentId()
	{
		return agentId;
	}

	public String getConnectionType()
	{
		return connectionType;
	}

	public String getCustomerId()
	{
		return customerId;
	}

	public String getInteractionId()
	{
		return interactionId;
	}

	public void setAgentId(String agentId)
	{
		this.agentId = agentId;
	}

	public void setConnectionType(String connectionType)
	{
		this.connectionType = connectionType;
	}

	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}

	public void setInteractionId(String interactionId)
	{
		this.interactionId = interactionId;
	}
}
