/*
 * Supplies headers, timeouts and response signing for the base controller, and offers three POST
 * calls to a KYC service. Each call builds a JSON body, stores its string in requestBody2, and
 * then calls execute with method 1 so the base posts it. The base calls buildHeaders for each
 * request; it signs requestBody2 and creates a new requestId, which the base later uses as the key
 * to check the response signature. One headers map is kept across calls, so entries from an
 * earlier request stay until they are overwritten.
 */
package com.zalmevex.agilelabs.obtevio.networkController;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.poscleanup.bean.PosCleanUpResponse;
import com.zalmevex.agilelabs.obtevio.poscleanup.bean.PosCleanUpSubmitRequest;
import com.zalmevex.agilelabs.obtevio.utils.EcafRequestConfig;
import com.zalmevex.agilelabs.obtevio.utils.IWebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.reverification.KycReverificationSDK;
import com.library.applicationcontroller.AppController;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrofitAadhaarNetworkController extends RetrofitBaseNetworkController {

  /**
   * Replaced with a new UUID on every buildHeaders call, so getRequestId returns the id of the
   * most recent request on this instance.
   */
  private String requestId;
  private HashMap headers = new HashMap();
  private int connectTimeout = 60;
  private int readTimeout = 60;
  /**
   * String form of the last body a public call prepared; buildHeaders signs it.
   */
  private String requestBody2;

  @Override
  protected int getConnectTimeout() {
    return connectTimeout;
  }

  @Override
  public String getRequestId() {
    return requestId;
  }

  @Override
  protected int getReadTimeout() {
    return readTimeout;
  }

  @Override
  protected HashMap buildHeaders(String url) {
    RetailerApplicationVo retailerVo = BaseApp.getInstance().getRetailerVo(
        BaseApp.getInstance().getUserIdentifier());
    // The tokens and circle code are read from the current user's retailer record.
    headers.put("x-access-token", retailerVo.getmAadharToken());
    headers.put("circleCode", retailerVo.getmCircleId());
    headers.put("Content-Type", "application/json");
    headers.put("User-Agent", "android");
    headers.put("AUTH_TOKEN", retailerVo.getJwtToken());

    // The analytics entries are merged after the fixed headers, so any shared key takes the
    // analytics value; a missing user identifier is sent as the text "null".
    headers.putAll(AppController.createAnalyticsParams(
        "Mitra-App",
        String.valueOf(605),
        BaseApp.getInstance().getUserIdentifier() != null ? BaseApp.getInstance().getUserIdentifier() : "null",
        KycReverificationSDK.Companion.getCircleName()
    ));

    // The value is the id, then "$$", then the current millis, for example "abc$$12345", encrypted
    // with the default key; the same id later decrypts the response signature.
    requestId = UUID.randomUUID().toString();
    String value = String.format("%s$$%s", requestId,
        System.currentTimeMillis());
    headers.put("securityField",NumberAmountCrypt.encryptWithDefaultKey(value));
    try {
      // The same body signature is sent under both an underscore and a hyphen header name, and it
      // is added only once a body string exists.
      if (requestBody2 != null) {
        String requestBody1 = new String(requestBody2.getBytes("UTF-8"));
        headers.put("request_signature", SecurityUtils.sign(requestBody1));
        headers.put("request-signature", SecurityUtils.sign(requestBody1));
      }
    } catch (UnsupportedEncodingException e) {
      //ignore
    }

    return headers;
  }

  @Override
  public boolean isSignatureRequired(String url) {
    // Whether a response is signature-checked is decided by the URL rules in SecurityUtils.
    return SecurityUtils.isSignatureCheckUrl(url);
  }

  public void fetchPosFlag(EcafRequestConfig ecafRequestConfig,
      IWebServiceListener retailerServiceListener) {
    BaseApp app = BaseApp.getInstance();
    String circleCode = app.getRetailerVo(
        app.getUserIdentifier()).getmCircleId();

    JSONObject requestObject = new JSONObject();
    try {
      // If a put fails, the exception is ignored and the body is sent with whatever fields were
      // set.
      requestObject.put("posCode",
          app.getUserIdentifier());
      requestObject.put("circleCode", circleCode);
    } catch (JSONException e) {
      //ignore
    }

    // This must be set before execute, because buildHeaders runs inside execute and signs this
    // string.
    requestBody2 = requestObject.toString();
    execute(ecafRequestConfig, 1, "https://kyc.example:9443/orion-prepaid/orion/pos/getposflag", requestObject, retailerServiceListener,
        PosCleanUpResponse.class);


  }

  public void fetchAddressByPincode(EcafRequestConfig ecafRequestConfig, String pinCode,
      IWebServiceListener retailerServiceListener) {
    BaseApp app = BaseApp.getInstance();
    String circleCode = app.getRetailerVo(
        app.getUserIdentifier()).getmCircleId();

    JSONObject requestObject = new JSONObject();
    try {
      requestObject.put("pinCode", pinCode);
      requestObject.put("circleCode", circleCode);
    } catch (JSONException e) {
      //ignore
    }

    requestBody2 = requestObject.toString();
    execute(ecafRequestConfig, 1, "https://kyc.example:9443/orion-prepaid/orion/pos/getAddessInfoByPosPincode", requestObject, retailerServiceListener,
        PosCleanUpResponse.class);

  }

  public void updatePosInfo(EcafRequestConfig ecafRequestConfig,
      IWebServiceListener retailerServiceListener, PosCleanUpSubmitRequest request) {
    JSONObject postReq = null;
    try {
      // The request is turned into a JSONObject through Gson; if that parse fails, postReq stays
      // null and the base sends an empty body.
      postReq = new JSONObject(Utils.getGson().toJson(request));
      requestBody2 = postReq.toString();
    } catch (JSONException e) {
      //ignore
    }
    execute(ecafRequestConfig, 1, "https://kyc.example:9443/orion-prepaid/orion/pos/updatePosInfo", postReq, retailerServiceListener,
        PosCleanUpResponse.class);


  }
}
