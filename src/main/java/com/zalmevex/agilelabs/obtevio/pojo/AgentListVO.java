/*
 * Holds an agent's name, mobile number and Aadhaar number as three mutable strings, each set in
 * the constructor and changeable through setters.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class AgentListVO {

	private String agentName;
	private String agentMobileNumber;
	private String agentAaadhaarNumber;


	/**
	 * Takes the Aadhaar number first, then the name and the mobile number, which differs from the
	 * field order. All three are strings, so swapped arguments still compile without any error.
	 */
	public AgentListVO(String agentAaadhaarNumber,String agentName,String agentMobileNumber)
	{
		this.agentName = agentName;
		this.agentMobileNumber = agentMobileNumber;
		this.agentAaadhaarNumber = agentAaadhaarNumber;
	}

	public String getAgentAaadhaarNumber() {
		return agentAaadhaarNumber;
	}

	public String getAgentMobileNumber() {
		return agentMobileNumber;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentAaadhaarNumber(String agentAaadhaarNumber) {
		this.agentAaadhaarNumber = agentAaadhaarNumber;
	}

	public void setAgentMobileNumber(String agentMobileNumber) {
		this.agentMobileNumber = agentMobileNumber;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
}
