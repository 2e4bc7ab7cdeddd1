package com.zalmevex.agilelabs.obtevio.login;

import android.app.Activity;

import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerLoginPinVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPreferenceHelper;

import java.util.Map;

/**
 * The v1 login's requests (send OTP, PIN login, SSO login of a partner app's lead) through the
 * retail gateway. A reply whose gateway status is not "0" is reported as a failure with that status
 * code and message; a request that fails on the way reports its error text as both.
 */
public class OTPTaskHandler {

	public interface onWebserviceResponseListner {
		void onSuccess(Object response, int reqType);

		void onFailure(String errorCode, String errorMsg, int reqType);
	}

	public enum requestType {
		OTP(1),
		LOGINPIN(2);

		private final int code;

		requestType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	private final Activity activity;
	private final onWebserviceResponseListner listener;

	public OTPTaskHandler(Activity activity, onWebserviceResponseListner listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/** SSO login with the lead a partner app handed over (BaseApp.setLeadData); its token is leadToken. */
	public void requestLeadVerification(String leadToken) {
		OnwebServiceListener<Object> reply = reply(requestType.LOGINPIN);
		controller(reply).ssoLogin(BaseApp.getInstance().getLeadData(), reply);
	}

	/** Sends an OTP to the number; params go as the request's additional params. */
	public void requestWithParams(String number, Map<String, Object> params) {
		OnwebServiceListener<Object> reply = reply(requestType.OTP);
		controller(reply).sendOtp(number, params, null, reply);
	}

	public void requestPinLogin(String pin, String tokenId, boolean isUserAgent, String number, String agentType) {
		OnwebServiceListener<Object> reply = reply(requestType.LOGINPIN);
		controller(reply).loginPin(pin, tokenId, isUserAgent, number, agentType, reply);
	}

	/** A number that has logged in on this device has a stored profile marked registered. */
	public boolean isRetailerRegistered(String number) {
		return BaseApp.getInstance().getRetailerVo(number).getmRegister();
	}

	/**
	 * Makes the number the current user and stores its profile (under the number, where
	 * getRetailerApplicationVo reads it) with the login's token, circle and flags.
	 */
	public void saveLoginSession(RetailerLoginPinVo response, String number, boolean isUserAgent) {
		BaseApp app = BaseApp.getInstance();
		RetailerLoginPinVo.Result result = response.getResult();
		RetailerApplicationVo vo = app.getRetailerVo(number);
		vo.setUserIdentifier(result.getUserIdentifier());
		vo.setTokenId(result.getTokenId());
		vo.setJwtToken(response.getJwtToken());
		vo.setmCircleId(result.getCircleId());
		vo.setEcafPosCircle(result.getEcafPosCircle());
		vo.setUserAgent(isUserAgent);
		vo.setmRegister(true);
		vo.setAPBRetailer(result.getIsAPBRetailer());
		vo.setDthUser(result.isDthUser());
		vo.setAppFlags(result.getAppFlags());
		vo.setModulesDisplayable(result.getModuleDisplayView());
		vo.setBannerMessage(result.getBannerMessage());
		vo.setDisplayBanner(result.isDisplayBanner());
		vo.setIsSimSwapEnable(result.getIsSimSwapEnable());
		vo.setContextualSellEnable(result.isContextualSellEnable());
		vo.setRechargeEncryption(result.isRechargeEncryption());
		vo.setOrionEnabled(result.isOrionEnabled());
		vo.setOrionEnabledCYN(result.isOrionEnabledCYN());
		vo.setOrionEnabledMNP(result.isOrionEnabledMNP());
		vo.setFrcAmount(result.getFrcAmount());
		vo.setJKPaymentsEnable(result.isJKPaymentsEnable());
		vo.setDisplayKycUsim(result.isDisplayKycUsim());
		vo.setAirtelTvEnabledInRC(result.isAirtelTvEnabledInRC());
		vo.setRechargesDataResponse(result.getRechargesDataResponse());
		app.setUserIdentifier(number);
		SharedPreferenceHelper.saveString(number, new Gson().toJson(vo));
	}

	/** A gateway controller for one request, with the activity and reply as its callbacks. */
	private GatewayNetworkController controller(OnwebServiceListener<Object> reply) {
		GatewayNetworkController controller = new GatewayNetworkController();
		controller.setCallbacks(activity, reply);
		return controller;
	}

	private OnwebServiceListener<Object> reply(final requestType type) {
		return new OnwebServiceListener<Object>() {
			@Override
			public void onSuccess(Object response) {
				String status = null;
				String message = null;
				if (response instanceof RetailerSendOTPVo && ((RetailerSendOTPVo) response).status != null) {
					status = ((RetailerSendOTPVo) response).status.status;
					message = ((RetailerSendOTPVo) response).status.message;
				} else if (response instanceof RetailerLoginPinVo && ((RetailerLoginPinVo) response).getStatus() != null) {
					status = ((RetailerLoginPinVo) response).getStatus().getStatus();
					message = ((RetailerLoginPinVo) response).getStatus().getMessage();
				}
				if (status != null && !"0".equals(status)) {
					listener.onFailure(status, message, type.getCode());
				} else {
					listener.onSuccess(response, type.getCode());
				}
			}

			@Override
			public void onFailure(String errorMessage) {
				listener.onFailure(errorMessage, errorMessage, type.getCode());
			}
		};
	}
}
