/*
 * Serializable record pairing a POIPOAPKBean key (hub and name) with an issuing authority and a
 * type string.
 */
package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape.
 */
public class POIPOABean implements Serializable{
	private POIPOAPKBean pk;
	private String issueAuthority;
	private String type;

	public String getIssueAuthority() {
		return issueAuthority;
	}

	public POIPOAPKBean getPk() {
		return pk;
	}
	public String getType() {
		return type;
	}
	public void setIssueAuthority(String issueAuthority) {
		this.issueAuthority = issueAuthority;
	}
	public void setPk(POIPOAPKBean pk) {
		this.pk = pk;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
