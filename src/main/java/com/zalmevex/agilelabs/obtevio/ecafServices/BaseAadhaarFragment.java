/*
 * Shared base for the Aadhaar eCAF screens that sends both network replies and fingerprint eKYC
 * results into one success path and one error path. The retailer record and the network controller
 * are built in onViewCreated before any subclass hook runs, so initViews, setListener and initData
 * can rely on them. Both paths dismiss the shared progress dialog. Errors also clear isLoading and
 * show the message as a toast, while success hands the reply to onSubmitSuccess and leaves
 * isLoading as it is.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.ekyc.EKycResult;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharKYCResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.AadhaarToastUtil;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;

import java.util.UUID;

/**
 * Base of the Aadhaar (eCAF) screens: inflates getLayoutId(), then runs initViews, setListener and
 * initData in that order. Network replies arrive through onWebServiceSuccess / onWebServiceError;
 * a fingerprint eKYC started with startFingerCapture comes back as an AadharKYCResponseVO through
 * the same path, so subclasses see it in onSubmitSuccess.
 */
public abstract class BaseAadhaarFragment extends Fragment implements OnwebServiceListener, EKycResult {

    /** True while a capture or a request of the screen is running. */
    protected boolean isLoading;
    protected AadhaarToastUtil aadhaarToastUtil = new AadhaarToastUtil();
    protected DialogUtil dialogUtil = new DialogUtil();
    protected BaseApp baseApp = BaseApp.getInstance();
    /**
     * Looked up in onViewCreated for the current user identifier; null before that.
     */
    protected RetailerApplicationVo retailerApplicationVo;
    /**
     * Built anew on each view creation, so a recreated view gets a new controller.
     */
    protected AadhaarNetworkController aadhaarNetworkController;
    /** Interaction id of the last fingerprint capture. */
    protected String requestId;
    /** User identifier of the person whose Aadhaar is verified (the requestor). */
    protected String aadhaarNumber;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void initData();

    protected abstract void onSubmitSuccess(Object response);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded before the subclass hooks below so that they can read it.
        retailerApplicationVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        aadhaarNetworkController = new AadhaarNetworkController();
        // Order matters: setListener needs the views that initViews finds, and initData runs last
        // so any reply it triggers finds the views and listeners already in place.
        initViews(view, savedInstanceState);
        setListener();
        initData();
    }

    @Override
    public void onSuccess(Object response) {
        // Network callbacks are forwarded so that network replies and eKYC results share one
        // handler.
        onWebServiceSuccess(response);
    }

    @Override
    public void onFailure(String errorMessage) {
        onWebServiceError(errorMessage);
    }

    public void onWebServiceSuccess(Object response) {
        // A reply that arrives after the view is destroyed is dropped, so subclasses never touch
        // views that no longer exist.
        if (getView() == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
        onSubmitSuccess(response);
    }

    public void onWebServiceError(String errorCode) {
        // Runs even without an attached activity, unlike the toast below, so the loading flag and
        // the progress dialog are reset whether or not the message can be shown.
        isLoading = false;
        RetailerDialogUtils.dismissProgress();
        if (getActivity() != null && errorCode != null) {
            Toast.makeText(getActivity(), errorCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the fingerprint eKYC of the given Aadhaar number or VID (16 characters); an empty
     * number lets the device flow ask for it.
     */
    protected void startFingerCapture(boolean isRetailer, String uid, ImageView fingerImage) {
        isLoading = true;
        // Each capture gets a new random id: a UUID without its hyphens, which is 32 hex
        // characters, kept in requestId after the call.
        requestId = UUID.randomUUID().toString().replace("-", "");
        // A uid of 16 characters is sent as type V, and any other length or null as A; a 12-digit
        // number, for example, gives A. The role is pos for a retailer and customer otherwise.
        EKycInputData inputData = new EKycInputData(requestId, uid, isRetailer ? "pos" : "customer", "prepaid",
                uid != null && uid.length() == 16 ? "V" : "A", "Y", "english", "", aadhaarNumber,
                baseApp.getPosAgentName(), baseApp.getPosStreetAddress());
        // This fragment is passed as the EKycResult receiver, so the outcome arrives in
        // onEkycResult or onAuthResult.
        FingerCapture.Companion.getInstance().startCapture(getActivity(), true, this, inputData, null);
    }

    @Override
    public void onEkycResult(EkycResponseData responseData, int code, String message) {
        // A non-zero code or a missing body counts as failure and the SDK message is shown; only
        // code 0 with data is converted into a KYC bean.
        if (code != 0 || responseData == null) {
            onWebServiceError(message);
            return;
        }
        onWebServiceSuccess(toKycResponse(responseData));
    }

    @Override
    public void onAuthResult(AuthResponseData responseData, int code, String message) {
        // Only failures are acted on here; a successful authentication produces no call to the
        // subclass.
        if (code != 0) {
            onWebServiceError(message);
        }
    }

    /**
     * The eKYC attributes, by name, fill the KYC bean; the eKYC response code and time become its
     * responseCode and responseTime.
     */
    private AadharKYCResponseVO toKycResponse(EkycResponseData responseData) {
        // Built as JSON and then read with Gson, so the bean's own field mapping decides which
        // attribute names it takes up; names it has no field for are ignored.
        JsonObject kyc = new JsonObject();
        EkycResponseData.Result result = responseData.getResult();
        if (result.getAttributes() != null) {
            for (Attributes attribute : result.getAttributes()) {
                // Attributes without a name are skipped because they cannot become a JSON key; a
                // null value is stored as JSON null.
                if (attribute.getName() != null) {
                    kyc.addProperty(attribute.getName(), attribute.getValue());
                }
            }
        }
        // Added after the attributes, so these two keys replace any attribute of the same name.
        kyc.addProperty("responseCode", result.getKycResponse());
        // The time becomes text through String.valueOf whatever its type, and a null time stays
        // null.
        kyc.addProperty("responseTime", result.getKycPerformedAt() == null ? null : String.valueOf(result.getKycPerformedAt()));
        JsonObject kycResult = new JsonObject();
        kycResult.add("kycResponse", kyc);
        JsonObject status = new JsonObject();
        // Without a status in the eKYC reply the status object stays empty, so its code and
        // message read as null in the bean.
        if (responseData.getStatus() != null) {
            status.addProperty("code", responseData.getStatus().getCode());
            status.addProperty("message", responseData.getStatus().getMessage());
        }
        JsonObject response = new JsonObject();
        response.add("result", kycResult);
        response.add("status", status);
        // The JSON has a result object holding kycResponse and a status object holding code and
        // message, which is the nesting that AadharKYCResponseVO is read from.
        return new Gson().fromJson(response, AadharKYCResponseVO.class);
    }
}
