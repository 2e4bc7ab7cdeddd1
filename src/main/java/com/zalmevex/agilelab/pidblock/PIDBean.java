package com.zalmevex.agilelab.pidblock;

public class PIDBean {

	private String udc = "";
	private String key = "";
	private String hmac = "";
	private String pid = "";
	private String pidTs = "";

	/**
	 * @return the hmac
	 */
	public String getHmac() {
		return hmac;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * @return the pidTs
	 */
	public String getPidTs() {
		return pidTs;
	}

	/**
	 * @return the udc
	 */
	public String getUdc() {
		return udc;
	}

	/**
	 * @param hmac
	 *            the hmac to set
	 */
	public void setHmac(String hmac) {
		this.hmac = hmac;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @param pid
	 *            the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @param pidTs
	 *            the pidTs to set
	 */
	public void setPidTs(String pidTs) {
		this.pidTs = pidTs;
	}

	/**
	 * @param udc
	 *            the udc to set
	 */
	public void setUdc(String udc) {
		this.udc = udc;
	}

}
