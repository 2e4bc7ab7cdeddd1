package com.zalmevex.agilelabs.obtevio.home.bean;

import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrForeignPassResponse;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.NavratnaVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The retailer's home services: the tiles (app services) with the home screen's options, as the
 * server sends them and as they are cached under the user's "_home" key.
 */
public class ObteVioServices {

	/** Who a service is for (the user types of BaseApp.getUserType). */
	public enum RoleType {
		RETAILER, AGENT
	}

	private ArrayList<AppServices> appServices;
	private List<LOBDetails> details;
	private boolean outstationEnabled;
	private boolean navratnaSchemeEnabled;
	private String rOfferRetailerValidationDuration;
	private NavratnaVo navratnaVO;
	private IrForeignPassResponse irForeignPass;

	public ArrayList<AppServices> getAppServices() {
		return appServices;
	}

	public void setAppServices(ArrayList<AppServices> appServices) {
		this.appServices = appServices;
	}

	public List<LOBDetails> getDetails() {
		return details;
	}

	public boolean isOutstationEnabled() {
		return outstationEnabled;
	}

	public void setOutstationEnabled(boolean outstationEnabled) {
		this.outstationEnabled = outstationEnabled;
	}

	public boolean isNavratnaSchemeEnabled() {
		return navratnaSchemeEnabled;
	}

	public void setNavratnaSchemeEnabled(boolean navratnaSchemeEnabled) {
		this.navratnaSchemeEnabled = navratnaSchemeEnabled;
	}

	public void setrOfferRetailerValidationDuration(String duration) {
		this.rOfferRetailerValidationDuration = duration;
	}

	public NavratnaVo getNavratnaVO() {
		return navratnaVO;
	}

	public IrForeignPassResponse getIrForeignPass() {
		return irForeignPass;
	}
}
