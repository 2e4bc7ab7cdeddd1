/*
 * Sends one request through WebServicesManager and passes the outcome to an OnwebServiceListener,
 * checking a signature on success. sendRequest must run first: it stores the listener and URL that
 * onSuccess and onError use later, picks POST or GET, and sets timeouts and the encryption flag.
 * For POST it also builds the JSON body, encrypting it for ECAF or SIM_SWAP URLs. Subclasses
 * supply the signature key and the headers, and AadhaarConsumeResponseVO parses each reply.
 */
package com.zalmevex.agilelabs.prepaid.network;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.WebServicesManager;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.network.exceptionHandler.AppControllerNetworkHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class BasePrepaidNetworkTask<T> implements com.library.applicationcontroller.network.OnwebServiceListener {

	private OnwebServiceListener listener;
	private JSONObject requestJson = null;
	public String url;
	private String requestTag = "";

	/*
	 * This is used to convert the Object to json request.
	 */
	private JSONObject toJsonObject(Object objectToProcess) {
		// Returns null when the Gson output is not a JSON object; sendRequest then fails on
		// requestJson.toString and reports a parsing exception.
		JSONObject json = null;
		try {
			json = new JSONObject(Utils.getGson().toJson(objectToProcess));
		} catch (JSONException jsonException) {
		}
		return json;
	}

	@Override
	public void onSuccess(BaseResponseVO responseObject) {

		try {
			// The check runs only after biometrics and only for URLs SecurityUtils lists. The
			// hashcode set by AadhaarConsumeResponseVO must equal, ignoring case, the signature
			// decrypted with the subclass key, or the listener receives 50001 instead of the
			// response.
			if (PrepaidModule.getInstance().isBiometricDone()) {

				if (url != null && SecurityUtils.isSignatureCheckUrl(url)) {
					if (!(String.valueOf(responseObject.getHashcode()).equalsIgnoreCase(
							NumberAmountCrypt.decrypt(responseObject.getSignature(),
									getEncryptionKey())))) {
						listener.onFailure("50001");
                        return;
					}
				}
			}
			listener.onSuccess(responseObject);
		} catch (Exception exception) {
			// Any exception in the check or in the listener's own onSuccess ends here as a parsing
			// exception message.
			listener.onFailure(AppControllerNetworkHelper.getErrorMessage("Parsing Exception"));

		}
	}

	abstract String getEncryptionKey();

	public void sendRequest(int requesttype, String serviceURL, Object requestObject,
			OnwebServiceListener onwebServiceListener, Class responseClass) {

		Utils.logLongDebug("url-> " + serviceURL);
		this.listener = onwebServiceListener;
		this.url = serviceURL;
		onwebServiceListener.setErrorMessage(serviceURL);
		try {
			// 1 is a POST request, anything else is sent as GET
			if (requesttype == 1) {
				WebServicesManager manager = new WebServicesManager();
				if(serviceURL.equals(EcafConstants.COMMONS_CHECK_FAULTY_SIM)){
					// Only this URL overrides the timeouts with 20 and 30; the GET branch never
					// sets timeouts.
					manager.setConnectTimeout(20);
					manager.setReadTimeout(30);
				}

                if(serviceURL.contains("online-face-dedupe/v1")){
                    // A positive getNetworkType value is used for both timeouts, and zero or a
                    // negative value falls back to 5000; for example, a value of 3 gives 3 for
                    // each.
                    manager.setConnectTimeout((PrepaidModule.getInstance().getNetworkType() > 0 ? PrepaidModule.getInstance().getNetworkType() : 5000));
					manager.setReadTimeout((PrepaidModule.getInstance().getNetworkType() > 0 ? PrepaidModule.getInstance().getNetworkType() : 5000));
                }
				if(SecurityUtils.isEcafEncryptedUrl(serviceURL) || SecurityUtils.isSimSwapEncryptedUrl(serviceURL) || SecurityUtils.isAlternateSimSwapEncryptedUrl(serviceURL)){
					manager.setEncryptionEnabled(true);
				}else
					manager.setEncryptionEnabled(false);
				if (requestObject instanceof JSONObject) {

					requestJson = (JSONObject) requestObject;
				} else {
					requestJson = toJsonObject(requestObject);
				}
				// Despite its name, this holds the Base64 ciphertext once an encryption step below
				// applies, while bodyFrom keeps the plain JSON. A URL that matches both checks
				// ends with the SIM_SWAP form, because each step encrypts the original JSON.
				String requestWithoutEncryption = requestJson.toString();
                String bodyFrom = requestJson.toString();
				Utils.logLongDebug("request->" + requestWithoutEncryption);
				if(SecurityUtils.isEcafEncryptedUrl(serviceURL))
					requestWithoutEncryption = NativeEncryptionUtils.encryptToBase64(PrepaidModule.getInstance().getContext(),
							requestJson.toString(), NativeEncryptionUtils.APP_NAME.ECAF);
				if(SecurityUtils.isSimSwapEncryptedUrl(serviceURL) || SecurityUtils.isAlternateSimSwapEncryptedUrl(serviceURL))
					requestWithoutEncryption = NativeEncryptionUtils.encryptToBase64(PrepaidModule.getInstance().getContext(),
							requestJson.toString(), NativeEncryptionUtils.APP_NAME.SIM_SWAP);
				manager.postRequest(this, serviceURL, requestWithoutEncryption,
						createHeaders(requestTag, serviceURL), responseClass,
						new AadhaarConsumeResponseVO(), bodyFrom);
			} else {

				WebServicesManager manager = new WebServicesManager();
				if(SecurityUtils.isEcafEncryptedUrl(serviceURL) || SecurityUtils.isSimSwapEncryptedUrl(serviceURL) || SecurityUtils.isAlternateSimSwapEncryptedUrl(serviceURL)){
					manager.setEncryptionEnabled(true);
				}else
					manager.setEncryptionEnabled(false);
				// GET sends no body and ignores requestObject.
				manager.getRequest(this, serviceURL,
						createHeaders(requestTag, serviceURL), responseClass,
						new AadhaarConsumeResponseVO());
			}
		} catch (Exception e) {
			listener.onFailure(AppControllerNetworkHelper.getErrorMessage("Parsing Exception"));
		}
	}

	public abstract HashMap createHeaders(String tag, String url);



	public String getRequestTag() {
		return requestTag;
	}

	public void setRequestTag(String tag) {
		this.requestTag = tag;
	}

	@Override
	public void onError(int errorStatusCode, String errorMessage, Object status) {
		// Only the message is passed on; the status code and the status object are dropped.
		listener.onFailure(errorMessage);
	}
}
