/*
 * Configures network tasks for the insurance endpoints on top of BaseNetworkTask, choosing the
 * host through getInsuranceBaseURL: the app's base IP in production, otherwise a fixed test host.
 * The payload-aware constructor also attaches user-agent and session headers and sets the retry
 * count to 0. The third constructor reuses it and then replaces the host with a caller-given URL.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class InsurancePaymentBaseTask extends BaseNetworkTask {

  /**
   * Relative prefix that subclasses put before their action name, giving for example
   * api/v1/sjby/payInsurance.
   */
  public static final String BASE_CONTEXT = "api/v1/sjby/";

  public static String getInsuranceBaseURL() {

    if (APBLibApp.isProduction()) return APBLibApp.getBaseIP();

    return "https://sit.paymentsbank.example:5055/";
  }

  public InsurancePaymentBaseTask(
      int requestMethod,
      String url,
      Object requestData,
      Class clazz,
      BaseVolleyResponseListener responseListener) {
    super(requestMethod, url, requestData, clazz, responseListener);

    setBaseURL(getInsuranceBaseURL());
  }

  public InsurancePaymentBaseTask(
      int requestMethod,
      String url,
      Object requestData,
      Class clazz,
      BaseVolleyResponseListener responseListener,
      boolean isHasPayload) {
    super(requestMethod, url, requestData, clazz, responseListener, isHasPayload);
    HashMap<String, String> headers = new HashMap<>();
    headers.put("User-Agent", Util.getUserAgentString());
    headers.put("ContentId", Util.sessionId());
    headers.put("feSessionId", Util.getFeSessionId());
    addHeaders(headers);
    setBaseURL(getInsuranceBaseURL());
    setRetryCount(0);
  }

  public InsurancePaymentBaseTask(
      int requestMethod,
      String url,
      Object requestData,
      Class clazz,
      BaseVolleyResponseListener responseListener,
      boolean isHasPayload,
      String baseUrl) {
    this(requestMethod, url, requestData, clazz, responseListener, isHasPayload);
    // Runs after the delegated constructor has set the default host, so this call overrides it.
    setBaseURL(baseUrl);
  }
}
