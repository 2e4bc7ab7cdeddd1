/*
 * Builds and sends recharge requests and turns their replies into bus events. Public methods
 * either ask whether DTH or mobile recharge is enabled, or fill a request DTO from a RechargeBlock
 * plus the session id and the shop location and PIN code read from shared preferences. The DTO
 * then goes to a task with a matching listener, and request() is called. Each listener logs the
 * outcome and posts the same event type for success and for a Volley error, wrapping either the
 * DTO or the error, so subscribers must tell the cases apart through the wrapped response.
 */
package com.zalmevex.apblib.recharge.provider;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.recharge.dto.DTHRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.event.DTHRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.DTHRechargeEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEvent;
import com.zalmevex.apblib.recharge.response.DTHRechargeResponse;
import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;
import com.zalmevex.apblib.recharge.task.DTHRechargeEnableTask;
import com.zalmevex.apblib.recharge.task.DTHRechargeTask;
import com.zalmevex.apblib.recharge.task.MobileRechargeEnableTask;
import com.zalmevex.apblib.recharge.task.MobileRechargeTask;
import com.zalmevex.apblib.recharge.task.MobileRechargeTaskWithPaymentChannel2point1;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;

/**
 * Holds no per-instance state, so each call builds its own task and listener and calls do not
 * affect one another.
 */
public class RechargeNetworkProvider extends BaseNetworkProvider {
    private static final String LOG_TAG = "RechargeNetworkProvider";

    public RechargeNetworkProvider() {
    }

    /**
     * Listener for the DTH enable check: both a VolleyError and a parsed CommonResponseDTO become
     * a DTHRechargeEnableCheckEvent, wrapped in APBCommonResponse through its error or DTO
     * constructor.
     */
    private BaseVolleyResponseListener isDTHRechargeEnabledHandler() {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(getLogTag(), error.getMessage());
                postOnBus(new DTHRechargeEnableCheckEvent(new APBCommonResponse<>(error)));
            }

            @Override
            public void onResponse(CommonResponseDTO response) {
                LogUtils.debugLog(getLogTag(), response.toString());
                postOnBus(new DTHRechargeEnableCheckEvent(new APBCommonResponse<>(response)));
            }
        };
    }

    /**
     * Mobile counterpart of the DTH enable-check listener, posting MobileRechargeEnableCheckEvent
     * instead.
     */
    private BaseVolleyResponseListener isMobileRechargeEnabledHandler() {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(getLogTag(), error.getMessage());
                postOnBus(new MobileRechargeEnableCheckEvent(new APBCommonResponse<>(error)));
            }

            @Override
            public void onResponse(CommonResponseDTO response) {
                LogUtils.debugLog(getLogTag(), response.toString());
                postOnBus(new MobileRechargeEnableCheckEvent(new APBCommonResponse<>(response)));
            }
        };
    }

    /**
     * Wraps the DTH recharge outcome in DTHRechargeResponse, whose two constructors keep either
     * the error or the DTO, and posts it inside a DTHRechargeEvent.
     */
    private BaseVolleyResponseListener rechargeDTHResponseHandler() {
        return new BaseVolleyResponseListener<DTHRechargeResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(getLogTag(), error.getMessage());
                postOnBus(new DTHRechargeEvent(new DTHRechargeResponse(error)));
            }

            @Override
            public void onResponse(DTHRechargeResponseDTO response) {
                LogUtils.debugLog(getLogTag(), response.toString());
                postOnBus(new DTHRechargeEvent(new DTHRechargeResponse(response)));
            }
        };
    }

    /**
     * Shared by doMobileRechargeTask and doMobileRechargeWithPaymentChannel2point1, so a
     * MobileRechargeEvent does not show which of the two sent the request.
     */
    private BaseVolleyResponseListener rechargeMobileResponseHandler() {
        return new BaseVolleyResponseListener<MobileRechargeResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(getLogTag(), error.getMessage());
                postOnBus(new MobileRechargeEvent(new MobileRechargeResponse(error)));
            }

            @Override
            public void onResponse(MobileRechargeResponseDTO response) {
                LogUtils.debugLog(getLogTag(), response.toString());
                postOnBus(new MobileRechargeEvent(new MobileRechargeResponse(response)));
            }
        };
    }

    /**
     * Returns at once without a result; the answer arrives later as a DTHRechargeEnableCheckEvent
     * on the bus.
     */
    public void checkDTHRechargeEnable() {
        DTHRechargeEnableTask task = new DTHRechargeEnableTask(isDTHRechargeEnabledHandler());
        task.request();
    }

    public void checkMobileRechargeEnable() {
        MobileRechargeEnableTask task = new MobileRechargeEnableTask(isMobileRechargeEnabledHandler());
        task.request();
    }

    /**
     * Unlike the mobile request, the DTH request also carries the OTP, the OTP verification token
     * and the depositor number as customer id; rechargeBlock must be non-null because its fields
     * are read directly.
     */
    public void doDTHRechargeTask(String otp, String mPin, RechargeBlock rechargeBlock) {
        DTHRechargeRequestDTO requestDTO = new DTHRechargeRequestDTO();

        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setLangId("001");
        requestDTO.setBiller(rechargeBlock.operatorId);
        requestDTO.setCategory(rechargeBlock.category);
        requestDTO.setSubCategory(rechargeBlock.subcategory);
        requestDTO.setAmount(rechargeBlock.amount);
        requestDTO.setCustomerId(rechargeBlock.depositorNumber);
        requestDTO.setReference1(rechargeBlock.beneficiaryNumber);
        requestDTO.setVerificationToken(rechargeBlock.otpVerificationToken);
        requestDTO.setPartnerId("RETAPP");
        requestDTO.setOtp(otp);
        requestDTO.setMpin(mPin);
        // Util.getTerminalId picks the terminal id from the block's isNPCIBillerEnable flag.
        requestDTO.setTerminalId(Util.getTerminalId(rechargeBlock.isNPCIBillerEnable));
        // Geo code is "lat,long" from the stored shop coordinates, so 12.97 and 77.59 give
        // "12.97,77.59"; with nothing stored, both defaults are empty and the value is just ",".
        requestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + ","
                + APBSharedPrefrenceUtil.getString("shopLong", ""));
        requestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        DTHRechargeTask task = new DTHRechargeTask(requestDTO, rechargeDTHResponseHandler());
        task.request();
    }

    /**
     * Sends the same fields as the DTH request except the OTP, the verification token and the
     * customer id; the beneficiary number still goes in reference1, and the reply arrives as a
     * MobileRechargeEvent.
     */
    public void doMobileRechargeTask(String otp, String mPin, RechargeBlock rechargeBlock) {
        MobileRechargeRequestDTO requestDTO = new MobileRechargeRequestDTO();

        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setLangId("001");
        requestDTO.setBiller(rechargeBlock.operatorId);
        requestDTO.setCategory(rechargeBlock.category);
        requestDTO.setSubCategory(rechargeBlock.subcategory);
        requestDTO.setAmount(rechargeBlock.amount);
        requestDTO.setReference1(rechargeBlock.beneficiaryNumber);
        requestDTO.setPartnerId("RETAPP");
        requestDTO.setMpin(mPin);
        requestDTO.setTerminalId(Util.getTerminalId(rechargeBlock.isNPCIBillerEnable));
        requestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + ","
                + APBSharedPrefrenceUtil.getString("shopLong", ""));
        requestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        MobileRechargeTask task = new MobileRechargeTask(requestDTO, rechargeMobileResponseHandler());
        task.request();
    }

    /**
     * Static so the anonymous listeners above can tag their log lines with the provider's name.
     */
    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Sets no OTP or MPIN, but takes OS, the bank-initiation flag, the payment and benefit
     * amounts, lob and circle from the block. isAgent is unboxed by the if below, so passing null
     * throws NullPointerException.
     */
    public void doMobileRechargeWithPaymentChannel2point1(RechargeBlock rechargeBlock,Boolean isAgent) {
        MobileRechargeRequestDTO requestDTO = new MobileRechargeRequestDTO();

        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setLangId("001");
        requestDTO.setBiller(rechargeBlock.operatorId);
        requestDTO.setCategory(rechargeBlock.category);
        requestDTO.setSubCategory(rechargeBlock.subcategory);
        requestDTO.setAmount(rechargeBlock.amount);
        requestDTO.setReference1(rechargeBlock.beneficiaryNumber);
        requestDTO.setPartnerId("RETAPP");
        requestDTO.setTerminalId(Util.getTerminalId(rechargeBlock.isNPCIBillerEnable));
        requestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + ","
                + APBSharedPrefrenceUtil.getString("shopLong", ""));
        requestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        requestDTO.setOS(rechargeBlock.OS);
        requestDTO.setInitiatedFromBank(rechargeBlock.isInitiatedFromBank);
        requestDTO.setPaymentAmt(rechargeBlock.paymentAmt);
        requestDTO.setBenefitAmount(rechargeBlock.benefitAmount);
        // Runs after the "RAPP" channel set at the start, so the block's channel replaces it in
        // the request.
        requestDTO.setChannel(rechargeBlock.channel);
        requestDTO.setLob(rechargeBlock.lob);
        requestDTO.setCircleId(rechargeBlock.circleId);


        // Agent requests also get bbpsChannel "AGT", a packed device-details string and the pack
        // id in reference3; non-agent requests send none of these.
        if(isAgent)
        {
            requestDTO.setBbpsChannel("AGT");
            // Device details follow "mobileNo!lat,long!pinCode!terminalId"; with all stored values
            // empty and terminal T, the result is "!,!!T".
            StringBuffer sb = new StringBuffer();
            sb.append(APBSharedPrefrenceUtil.getString("mobileNo", ""));
            sb.append("!");
            sb.append(APBSharedPrefrenceUtil.getString("shopLat", ""));
            sb.append(",");
            sb.append(APBSharedPrefrenceUtil.getString("shopLong", ""));
            sb.append("!");
            sb.append(APBSharedPrefrenceUtil.getString("pinCode", ""));
            sb.append("!");
            // Passes true whatever the block's isNPCIBillerEnable flag says, so this terminal id
            // can differ from the one set above.
            sb.append(Util.getTerminalId(true));
            requestDTO.setDeviceDetails(sb.toString());

            requestDTO.setReference3(rechargeBlock.packId);
        }
        MobileRechargeTaskWithPaymentChannel2point1 task = new MobileRechargeTaskWithPaymentChannel2point1(requestDTO, rechargeMobileResponseHandler());
        task.request();
    }
}
