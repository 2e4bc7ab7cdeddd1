/*
 * Base for controllers that send requests through WebServicesManager and route the results to an
 * IWebServiceListener. execute stores the listener, config and URL, then posts when the method is
 * 1 and sends a GET otherwise. Subclasses supply headers, timeouts, the rule for which URLs need a
 * signature check, and the key for that check. Encryption is on only for URLs that SecurityUtils
 * marks as encrypted, and for a POST the key is then the Base64-encrypted body. Success callbacks
 * with 200, 400 or 417 are checked if required and then delivered, while other codes and failures
 * go to onServiceError with the stored config.
 */
package com.zalmevex.agilelabs.obtevio.networkController;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.utils.EcafConsumeResponseVO;
import com.zalmevex.agilelabs.obtevio.utils.EcafRequestConfig;
import com.zalmevex.agilelabs.obtevio.utils.ErrorUtils;
import com.zalmevex.agilelabs.obtevio.utils.IWebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.ILibServiceListener;
import com.library.applicationcontroller.network.WebServicesManager;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RetrofitBaseNetworkController<T> implements ILibServiceListener {

  private IWebServiceListener listener;
  private EcafRequestConfig ecafRequestConfig;
  private String url;
  protected int retryCount = 0;

  /**
   * Holds the last body posted, or null when conversion failed.
   */
  private JSONObject requestBody=null;
  /**
   * A Gson round trip; it returns null on JSONException, for example when the object serializes to
   * a JSON array or to "null".
   */
  private JSONObject mapToJson(Object object) {
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(Utils.getGson().toJson(object));
    } catch (JSONException e) {
    //   ignore
    }
    return jsonObject;
  }

  public void execute(EcafRequestConfig ecafRequestConfig, int method, String url, Object object,
      IWebServiceListener retailerServiceListener, Class classzes) {
    listener = retailerServiceListener;
    this.ecafRequestConfig = ecafRequestConfig;
    this.url = url;

    // Only 1 means POST; any other value sends a GET and ignores object.
    if (method == 1) {
      executePost(object, url, classzes);
      return;
    }

    executeGet(url, classzes);
  }

  public void executeGet(String url, final Class class1) {
    WebServicesManager manager = new WebServicesManager();
    manager.setConnectTimeout(getConnectTimeout());
    manager.setReadTimeout(getReadTimeout());
    // Encryption uses the same URL rule as POST, and the GET carries no body.
    manager.setEncryptionEnabled(SecurityUtils.isEcafEncryptedUrl(url));

    manager.sendGetRequest(this, url, buildHeaders(url), null, new EcafConsumeResponseVO(), class1);
  }

  public void executePost(Object object, String url, final Class classes) {
      requestBody = new JSONObject();

    // A JSONObject is used as is; anything else goes through mapToJson and can come back null.
    if (object instanceof JSONObject) {
        requestBody = (JSONObject) object;
    } else {
        requestBody = mapToJson(object);
    }

      // The key is empty when there is no body, the plain body text for URLs that are not
      // encrypted, and the Base64-encrypted body for encrypted ones.
      String key = "";
      if (requestBody != null) {
          key = requestBody.toString();
          if(SecurityUtils.isEcafEncryptedUrl(url)) {
            key  = NativeEncryptionUtils.encryptToBase64(BaseApp.getAppContext(), requestBody.toString(), NativeEncryptionUtils.APP_NAME.ECAF);
          }
      }


    WebServicesManager manager = new WebServicesManager();
    manager.setEncryptionEnabled(SecurityUtils.isEcafEncryptedUrl(url));
    manager.setConnectTimeout(getConnectTimeout());
    manager.setReadTimeout(getReadTimeout());

    // buildHeaders runs only now, after the body is ready; in a subclass this is where a new
    // request id and body signature can be made. The raw body is passed separately, as "" when it
    // is null.
    manager.sendPostRequest(this, url, buildHeaders(url), key,
              new EcafConsumeResponseVO(), classes,   requestBody != null ? requestBody.toString() : "");
  }

  @Override
  public void onLibServiceFailed(int errorCode, String errorMessage, Object throwable, Object retryObject,
                                 Throwable operation) {
    // Only errorCode is used, also as the message text in string form; the other arguments are
    // dropped.
    listener.onServiceError(ecafRequestConfig, errorCode, String.valueOf(errorCode), throwable);
  }

  @Override
  public void onLibServiceSuccess(int responseCode, Object responseObject) {
    BaseResponseVO responseVO = (BaseResponseVO) responseObject;
    // 400 and 417 are treated like 200: a 417 with a valid signature reaches onServiceResponse,
    // while a 500 goes to onServiceError with the message from ErrorUtils.
    if (200 == responseCode || 400 ==responseCode || 417 ==responseCode) {
      if (isSignatureRequired(url)) {
        String signedHash;
        try {
          // The decryption key is the subclass's current request id, so it must be the same value
          // used when this request was sent.
          signedHash = NumberAmountCrypt.decrypt(responseVO.getSignature(), getRequestId());
        } catch (java.security.GeneralSecurityException e) {
          signedHash = null; // a signature that does not decrypt matches no hash
        }
        // The hashcode as text must equal the decrypted signature, ignoring case; a null
        // signedHash never matches, so the response is reported as error 50001.
        if (!String.valueOf(responseVO.getHashcode()).equalsIgnoreCase(signedHash)) {
          listener.onServiceError(ecafRequestConfig, 50001, "Response has been tempered. Please try again.",
              responseObject);
          return;
        }
      }
      listener.onServiceResponse(ecafRequestConfig, responseObject);
    } else {
      listener.onServiceError(ecafRequestConfig, responseCode, ErrorUtils.getErrorMessage(responseCode), responseObject);
    }
  }

  

  /**
   * Method used to build headers
   *
   * @param mUrl endPoint url to compare and add mandatory headers
   * @return headers
   */
  protected abstract HashMap buildHeaders(String mUrl);

  /**
   * Method used to check if the response signature of the end point url has to be verified
   *
   * @return if the response signature has to be verified
   */
  public abstract boolean isSignatureRequired(String url);

  /**
   * Key for decrypting the response signature in onLibServiceSuccess.
   */
  public abstract String getRequestId();

  /**
   * Method used to read time out
   *
   * @return readTimeout
   */
  protected abstract int getReadTimeout();

  /**
   * Method use to get connect time out
   *
   * @return connectTimeout
   */
  protected abstract int getConnectTimeout();
}
