/*
 * Collects a retailer PIN in a full-screen dialog and submits a prepaid recharge built from a
 * RechargeROfferRequestVO passed in the fragment arguments. onCreateView reads the request-type
 * flags and binds views, then onActivityCreated loads the request, shows optional GST and
 * card-flow details and wires the verify button to submitRecharge. Depending on app flags, the
 * request goes either straight to GatewayNetworkController, which reports to webServiceListener,
 * or through an optional Play Integrity token step into the activity-scoped SharedLapuViewModel.
 * In that second path, one of six response handlers dismisses the dialog and reports to
 * newWebServiceListener. A header view can refresh the retailer balance through either the old
 * controller or the view model.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.playintegrity.Action;
import com.zalmevex.agilelabs.playintegrity.PlayIntegrityManagerWrapper;
import com.zalmevex.agilelabs.playintegrity.Result;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.BaseResponseHandler;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerBalanceVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.MitraGSTUpdatePriceCallback;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.newui.HeaderWithBalanceCustomView;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.utils.validator.OnNewWebServiceListener;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

/**
 * Callers must set the listeners through setWebServiceListener or setNewWebServiceListener before
 * showing the dialog, because the submit paths call them without null checks.
 */
public class EnterPinDialogFragment extends DialogFragment{

    /**
     * Trimmed text from this field is the PIN, and it is only accepted when longer than three
     * characters.
     */
    private EditText pinEditText;
    /**
     * Created in onActivityCreated, and used only when the flag for the newer LAPU flow is off.
     */
    private GatewayNetworkController networkController;
    /**
     * Receives results of the direct network submission; it is also handed to
     * networkController.setCallbacks with whatever value it holds at onActivityCreated time.
     */
    private OnwebServiceListener webServiceListener;
    /**
     * Receives results from the view-model and integrity paths, through onSuccess with the
     * response body or onError2 with a message.
     */
    private OnNewWebServiceListener newWebServiceListener;
    /**
     * Set by both listener setters, so whichever setter runs last decides the callback that gets
     * the GST total price.
     */
    private MitraGSTUpdatePriceCallback gstUpdateCallback;
    /**
     * Read from the arguments in onCreateView; together with isJK10orFRCOverridden they pick the
     * GST flag, the PIN encoding and the endpoint.
     */
    private boolean isROfferRequest,isChillarRequest,isFromBrowsePlans;
    /**
     * Shared mutable request; submitRecharge and the integrity callbacks write the PIN, ids, token
     * and hash into it before it is sent.
     */
    private RechargeROfferRequestVO requestVo;
    private boolean isUsimEnabled,isJK10orFRCOverridden;
    private TextView usimMessageView;
    private Button verifyButton;
    private RelativeLayout gstDetailsLayout;
    private RetailerTypefaceView customerNumberView;
    private RetailerTypefaceView priceWithoutGstView;
    private RetailerTypefaceView gstView;
    private RetailerTypefaceView totalPriceView;
    private BaseResponseHandler responseHandler;

    private RelativeLayout mamoCardsLayout;
    private RetailerTypefaceView summaryText, offerTextView, helpTextView, supportTextView;
    private TextView cancelView;
    private String offerText;
    private ImageView logoImage;
    private HeaderWithBalanceCustomView headerView;
    private boolean isMamoCardsFlow;
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * asking for SharedLapuViewModel get this same instance.
     */
    private SharedLapuViewModel viewModel;
    /**
     * Argument key whose boolean switches the dialog to the card layout with header, summary and
     * offer text.
     */
    public static String FROM_MAMO_CARDS_FLOW_ARG = "IS_FROM_8_MAMO_CARDS_FLOW";

    /**
     * Argument key whose boolean makes ROffer requests carry the encrypted PIN regardless of the
     * encryption flag.
     */
    public static String CUSTOMER_KEY_ARG = "jk_customer_key";
    private boolean isCustomerKeyFlow;

    /**
     * Reloads the balance shown in the header when the user taps refresh; the newer LAPU flag
     * routes it through the view model instead of the older controller call.
     */
    private void fetchBalance() {
        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            observeLapuBalance();
            return;
        }
        new GatewayNetworkController().getMyBalance(new OnwebServiceListener() {
            @Override
            public void onSuccess(Object response) {
                // A response of another type, or one with no response object, counts as a failure
                // and clears the header balance.
                if (response instanceof RetailerBalanceVo && ((RetailerBalanceVo) response).getResponseObject() != null) {
                    headerView.setBalance(String.valueOf(((RetailerBalanceVo) response).getResponseObject().getCurrentBalance()));
                } else {
                    showToastAndResetBalance(getContext().getString(R.string.default_balance_api_failure_message));
                }
            }

            @Override
            public void onFailure(String message) {
                showToastAndResetBalance(message);
            }
        });

    }

    private void observeLapuBalance() {
        // Observation is tied to the fragment lifecycle, so each refresh adds another observer
        // that stays until the fragment is destroyed.
        viewModel.getLapuBalance().observe(this, resource -> handleLapuBalanceResponse(resource));
    }

    /**
     * Chillar requests use the RechargeChillar action, while plain LAPU and ROffer requests both
     * ask for a token under the Recharge action; the customer number is passed with each request.
     */
    private void checkChillarPlayIntegrity() {
        // With Play Integrity off, the request is submitted at once without a token or hash.
        if (BaseApp.getInstance().isPlayIntegrityEnabled()) {
            PlayIntegrityManagerWrapper
                .INSTANCE.getToken(Action.RechargeChillar.name(), requestVo.getCustomerNumber())
                .observe(getViewLifecycleOwner(), result -> onChillarIntegrityResult(result));
        } else {
            submitChillarLapu();
        }
    }

    private void checkLapuPlayIntegrity() {
        if (BaseApp.getInstance().isPlayIntegrityEnabled()) {
            PlayIntegrityManagerWrapper
                .INSTANCE.getToken(Action.Recharge.name(), requestVo.getCustomerNumber())
                .observe(getViewLifecycleOwner(), result -> onLapuIntegrityResult(result));
        } else {
            submitLapu();
        }
    }

    private void checkROfferPlayIntegrity() {
        if (BaseApp.getInstance().isPlayIntegrityEnabled()) {
            PlayIntegrityManagerWrapper
                .INSTANCE.getToken(Action.Recharge.name(), requestVo.getCustomerNumber())
                .observe(getViewLifecycleOwner(), result -> onROfferIntegrityResult(result));
        } else {
            submitROffer();
        }
    }

    /**
     * Passing null clears whatever balance the header showed before the toast explains the
     * failure.
     */
    private void showToastAndResetBalance(String message) {
        headerView.setBalance(null);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void submitROffer() {
        // The V2 subscribe flag only changes which view-model call and which response handler are
        // used; both handlers currently do the same thing.
        if( BaseApp.getInstance().isSubscribeV2Enabled() ) {
            viewModel.subscribeROfferV2(requestVo).observe(this, responseResource -> {
                handleROfferSubmitResponse(responseResource);
            });
        }else{
            viewModel.subscribeROffer(requestVo).observe(this, responseResource -> {
                handleROfferFallbackResponse(responseResource);
            });
        }
    }

    private void submitLapu() {
        if (BaseApp.getInstance().isSubscribeV2Enabled()) {
            viewModel.subscribeLapuOfferV2(requestVo).observe(this, responseResource -> {
                handleLapuSubmitResponse(responseResource);
            });
        } else {
            viewModel.subscribeLapuOffer(requestVo).observe(this, responseResource -> {
                handleLapuFallbackResponse(responseResource);
            });
        }
    }

    private void submitChillarLapu() {
        if (BaseApp.getInstance().isSubscribeV2Enabled()) {
            viewModel.subscribeChillarV2(requestVo).observe(this, responseResource -> {
                handleChillarSubmitResponse(responseResource);
            });
        } else {
            viewModel.subscribeChillar(requestVo).observe(this, responseResource -> {
                handleChillarFallbackResponse(responseResource);
            });
        }
    }

    /**
     * The repository and factory are rebuilt on every onCreateView, but the provider only uses the
     * factory when the activity has no SharedLapuViewModel yet.
     */
    private void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuRepository repository = new LapuRepository(networkModule);
        LapuViewModelProviderFactory providerFactory = new LapuViewModelProviderFactory(repository);

        viewModel = new ViewModelProvider(requireActivity(), providerFactory).get(SharedLapuViewModel.class);
    }

    private void handleLapuBalanceResponse(ResponseResource<BaseResponse<RetailerLapuBalanceResponse>> resource) {
        responseHandler = new BaseResponseHandler();
        // handleStatus maps the resource status to SUCCESS or ERROR; any other value matches no
        // case and leaves the header unchanged.
        switch (responseHandler.handleStatus(getActivity(), resource.getStatus(),  resource.getMessage()))
        {
            case SUCCESS:
                // Success without data or body is shown to the user the same way as an error.
                if (resource.getData() != null && resource.getData().getBody() != null) {
                    headerView.setBalance(resource.getData().getBody().getCurrentBalance());
                } else {
                    showToastAndResetBalance(getContext().getString(R.string.default_balance_api_failure_message));
                }
                break;
            case ERROR:
                showToastAndResetBalance(getContext().getString(R.string.default_balance_api_failure_message));
                break;
        }
    }

    /**
     * A Success result writes its token and hash onto requestVo before the ROffer submission, so
     * the server receives both with the request.
     */
    private void onROfferIntegrityResult(Result result) {
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            String integrityToken = success.getToken();
            String confluentToken = success.getHash();
            requestVo.setIntegrityToken(integrityToken);
            requestVo.setRequestHash(confluentToken);
            submitROffer();
        }

        // On Failure the dialog and the progress indicator close before the exception message is
        // sent to onError2.
        if (result instanceof Result.Failure) {
            dismiss();
            RetailerDialogUtils.dismissProgress();
            newWebServiceListener.onError2(((Result.Failure) result).getException().getMessage());
        }
    }

    private void onLapuIntegrityResult(Result result) {
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            String integrityToken = success.getToken();
            String confluentToken = success.getHash();
            requestVo.setIntegrityToken(integrityToken);
            requestVo.setRequestHash(confluentToken);
            submitLapu();
        }

        if (result instanceof Result.Failure) {
            dismiss();
            RetailerDialogUtils.dismissProgress();
            newWebServiceListener.onError2(((Result.Failure) result).getException().getMessage());
        }
    }

    private void onChillarIntegrityResult(Result result) {
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            String integrityToken = success.getToken();
            String confluentToken = success.getHash();
            requestVo.setIntegrityToken(integrityToken);
            requestVo.setRequestHash(confluentToken);
            submitChillarLapu();
        }

        if (result instanceof Result.Failure) {
            dismiss();
            RetailerDialogUtils.dismissProgress();
            newWebServiceListener.onError2(((Result.Failure) result).getException().getMessage());
        }
    }

    /**
     * Closes the dialog and progress indicator before looking at the status, so the caller's
     * listener sees the result with this dialog already gone.
     */
    private void handleROfferSubmitResponse(ResponseResource responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();
        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(),  responseResource.getMessage()))
        {
            case SUCCESS:
                // The body is only passed on when both the data and its body are present;
                // otherwise the resource message, or a fixed text when that is null, goes to
                // onError2.
                if (responseResource.getData() != null && ((BaseResponse) responseResource.getData()).getBody() != null) {
                    try {
                        newWebServiceListener.onSuccess(((BaseResponse) responseResource.getData()).getBody());
                    }catch (Exception e){
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_NumberEnterPage", "onNewWebServiceListener IS NULL");
                    }
                } else {
                    newWebServiceListener.onError2(responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.");
                }
                break;
            case ERROR:
                try {
                    // An empty or null message is replaced by the go-home error string through
                    // getErrorMessageOrDefault.
                    newWebServiceListener.onError2(getErrorMessageOrDefault(responseResource.getMessage()));
                } catch (Exception notMessageTypeResponseFormat) {}
                break;
        }
    }

    private void handleROfferFallbackResponse(ResponseResource responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();
        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(),  responseResource.getMessage()))
        {
            case SUCCESS:
                if (responseResource.getData() != null && ((BaseResponse) responseResource.getData()).getBody() != null) {
                    try {
                        newWebServiceListener.onSuccess(((BaseResponse) responseResource.getData()).getBody());
                    }catch (Exception e){
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_NumberEnterPage", "onNewWebServiceListener IS NULL");
                    }
                } else {
                    newWebServiceListener.onError2(responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.");
                }
                break;
            case ERROR:
                try {
                    newWebServiceListener.onError2( getErrorMessageOrDefault( responseResource.getMessage() ) );
                } catch (Exception notMessageTypeResponseFormat) {}
                break;
        }
    }

    private void handleLapuSubmitResponse(ResponseResource responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();
        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(),  responseResource.getMessage()))
        {
            case SUCCESS:
                if (responseResource.getData() != null && ((BaseResponse) responseResource.getData()).getBody() != null) {
                    try {
                        newWebServiceListener.onSuccess(((BaseResponse) responseResource.getData()).getBody());
                    }catch (Exception e){
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_NumberEnterPage", "onNewWebServiceListener IS NULL");
                    }
                } else {
                    newWebServiceListener.onError2(responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.");
                }
                break;
            case ERROR:
                // Unlike the ROffer handlers, this ERROR branch has no try block, so an exception
                // from onError2 propagates.
                newWebServiceListener.onError2(getErrorMessageOrDefault( responseResource.getMessage() ));
                break;
        }
    }


    private void handleLapuFallbackResponse(ResponseResource responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();
        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(),  responseResource.getMessage()))
        {
            case SUCCESS:
                if (responseResource.getData() != null && ((BaseResponse) responseResource.getData()).getBody() != null) {
                    try {
                        newWebServiceListener.onSuccess(((BaseResponse) responseResource.getData()).getBody());
                    }catch (Exception e){
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_NumberEnterPage", "onNewWebServiceListener IS NULL");
                    }
                } else {
                    newWebServiceListener.onError2(responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.");
                }
                break;
            case ERROR:
                newWebServiceListener.onError2(getErrorMessageOrDefault( responseResource.getMessage() ));
                break;
        }
    }


    private void handleChillarSubmitResponse(ResponseResource responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();
        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(),  responseResource.getMessage()))
        {
            case SUCCESS:
                if (responseResource.getData() != null && ((BaseResponse) responseResource.getData()).getBody() != null) {
                    try {
                        newWebServiceListener.onSuccess(((BaseResponse) responseResource.getData()).getBody());
                    }catch (Exception e){
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_NumberEnterPage", "onNewWebServiceListener IS NULL");
                    }
                } else {
                    newWebServiceListener.onError2(responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.");
                }
                break;
            case ERROR:
                newWebServiceListener.onError2(getErrorMessageOrDefault( responseResource.getMessage() ));
                break;
        }
    }


    private void handleChillarFallbackResponse(ResponseResource responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();
        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(),  responseResource.getMessage()))
        {
            case SUCCESS:
                if (responseResource.getData() != null && ((BaseResponse) responseResource.getData()).getBody() != null) {
                    try {
                        newWebServiceListener.onSuccess(((BaseResponse) responseResource.getData()).getBody());
                    }catch (Exception e){
                        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_NumberEnterPage", "onNewWebServiceListener IS NULL");
                    }
                } else {
                    newWebServiceListener.onError2(responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.");
                }
                break;
            case ERROR:
                newWebServiceListener.onError2(getErrorMessageOrDefault( responseResource.getMessage() ));
                break;
        }
    }

    /**
     * The first true flag wins: for example, with isJK10orFRCOverridden and isROfferRequest both
     * true, the FRC ROffer flag decides, and with no request flag set GST details stay hidden.
     */
    private boolean isGstCalculationEnabled() {
        if( isJK10orFRCOverridden ) {
            return BaseApp.getInstance().getAppFlags().isShowGSTCalculationInFRCRoffer();
        } else if( isROfferRequest ) {
            return BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer();
        } else if( isFromBrowsePlans ) {
            return BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan();
        }else return false;
    }

    /**
     * Sets the entered PIN on the request and sends the recharge, either directly
     * or through the Play Integrity check when the new LAPU flow is enabled.
     */
    void submitRecharge(String pin) {

        // Progress stays visible until a response handler or an integrity failure dismisses it in
        // the view-model path.
        RetailerDialogUtils.showProgress(getActivity());

        BaseApp baseApp = (BaseApp) getActivity().getApplicationContext();
        OtherAppRequestBean requestBean = baseApp.getOtherAppRequest();

        // Promoter queue requests take their unique id and channel from the transaction id and
        // consumer name of the request that launched the app, but only when that request and its
        // meta info exist.
        if( baseApp.getRetailerVo(baseApp.getUserIdentifier()).getModulesDisplayable().isPromoterQueueEnabled() && (requestBean != null && requestBean.getMetaInfo() != null) ) {
            requestVo.setUniqueId( requestBean.getMetaInfo().getTransactionID());
            requestVo.setChannelId(requestBean.getMetaInfo().getConsumerName());
        }
        String url;
        if ( isROfferRequest){
            // For ROffer requests the PIN is encrypted in the customer key flow or when recharge
            // encryption is on, and sent as typed otherwise.
            if( isCustomerKeyFlow ) {
                String encPin = NativeEncryptionUtils.encryptRechargeToBase64(pin);
                requestVo.setMpin( encPin );
            }else if( BaseApp.getInstance().isRechargeEncryptionEnabled() ){
                if( BaseApp.getInstance().isMitraLapu2Enabled() ) {
                    String encPin = NativeEncryptionUtils.encryptRechargeToBase64(pin);
                    requestVo.setMpin(encPin);
                }else {
                    String encPin = NativeEncryptionUtils.encryptRechargeToBase64(pin);
                    // Without the newer LAPU flow, the encrypted PIN gets a "$$$$" separator and
                    // the current epoch milliseconds appended, so two submissions of one PIN
                    // differ.
                    encPin = encPin + "$$$$" + System.currentTimeMillis();
                    requestVo.setMpin(encPin);
                }
            }else {
                requestVo.setMpin(pin);
            }

            if (isChillarRequest){
                // The newer LAPU flag switches from a direct POST to a fixed endpoint to the
                // integrity check followed by the view-model submit.
                if( BaseApp.getInstance().isMitraLapu2Enabled() ){
                    checkChillarPlayIntegrity();
                }else {
                    url = "https://retailer.example:8443/MitraApp/rechargeServices/recharge/subscribeChillarROffer/v1";
                    networkController.getRechargeROffers(url, requestVo, webServiceListener);
                }
            } else {
                if( BaseApp.getInstance().isMitraLapu2Enabled() ) {
                    checkROfferPlayIntegrity();
                }else {
                    url = "https://retailer.example:8443/MitraApp/rechargeServices/recharge/subscribeROffer/v1";
                    networkController.getRechargeROffers(url, requestVo, webServiceListener);
                }
            }

        }else {
            // Non-ROffer requests always carry the encrypted PIN, whatever the encryption flag
            // says.
            String encPin = NativeEncryptionUtils.encryptRechargeToBase64(pin);
            requestVo.setMpin( encPin );

            if (isChillarRequest){
                if( BaseApp.getInstance().isMitraLapu2Enabled() ){
                    checkChillarPlayIntegrity();
                } else {
                    url = "https://retailer.example:8443/MitraApp/rechargeServices/v2/recharge/subscribeChillarLAPU";
                    networkController.getRechargeROffers(url, requestVo, webServiceListener);
                }
            } else {
                if( BaseApp.getInstance().isMitraLapu2Enabled() ){
                    checkLapuPlayIntegrity();
                } else {
                    url = "https://retailer.example:8443/MitraApp/rechargeServices/v2/recharge/subscribeLAPUOffer";
                    networkController.getRechargeROffers(url, requestVo, webServiceListener);
                }
            }
        }
    }

    /**
     * Returns the given message unless it is null or empty, in which case the go-home error string
     * is returned; requireActivity throws if the fragment is detached.
     */
    public String getErrorMessageOrDefault(String message) {
        if (message == null || message.isEmpty())
            return requireActivity().getResources().getString(R.string.go_to_home_msg_error);
        else return message;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so all view fields used below are already bound.
        networkController = new GatewayNetworkController();
        networkController.setCallbacks(getActivity(), webServiceListener);

        Bundle bundle = getArguments();
        if (bundle != null) {
            requestVo = (RechargeROfferRequestVO) bundle.getSerializable("rechargeRequest");

            if (requestVo != null) {
                try {
                    // The card flow needs the argument key present and true; any exception here
                    // leaves the dialog in the standard layout.
                    if (bundle.containsKey(FROM_MAMO_CARDS_FLOW_ARG) && bundle.getBoolean(FROM_MAMO_CARDS_FLOW_ARG, false)) {
                        isMamoCardsFlow = true;
                        offerText = requestVo.getOfferText();
                        // Card flow resizes the window for the keyboard, replacing the pan mode
                        // set in onCreateView, so the taller card layout stays visible.
                        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }catch (Exception e){}
            }
        }

        if(requestVo != null && isGstCalculationEnabled()) {
            // The GST block is shown only when total, GST and pre-GST price are all present; a
            // missing one hides it.
            if (requestVo.getTotalPrice() != null && requestVo.getGst() != null && requestVo.getPriceWithoutGst() != null) {
                gstDetailsLayout.setVisibility(View.VISIBLE);

                if( requestVo.getDecryptedCustomerNumber() != null ) {
                    customerNumberView.setVisibility(View.VISIBLE);
                    customerNumberView.setText( requestVo.getDecryptedCustomerNumber() );
                }

                priceWithoutGstView.setText(getString(R.string.mitra_rs_formatter, requestVo.getPriceWithoutGst()));
                gstView.setText(getString(R.string.mitra_rs_formatter, requestVo.getGst()));
                totalPriceView.setText(getString(R.string.mitra_rs_formatter, requestVo.getTotalPrice()));

                // Forwards the total price so the caller can update the amount it shows.
                if (gstUpdateCallback != null)
                    gstUpdateCallback.onPriceUpdate(requestVo.getTotalPrice());
            } else gstDetailsLayout.setVisibility(View.GONE);
        }else gstDetailsLayout.setVisibility(View.GONE);

        // The location in the arguments is copied onto the request so it travels with the
        // recharge.
        LocationData rechargeLocationData =  getArguments().getParcelable("rechargeLocationData");
        if (rechargeLocationData != null && requestVo != null){
            requestVo.setLatitude(rechargeLocationData.getLatitude());
            requestVo.setLongitude(rechargeLocationData.getLongitude());
            requestVo.setAccuracy(rechargeLocationData.getAccuracy());
        }

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = "";
                if (pinEditText.getText() != null) {
                    pin = pinEditText.getText().toString().trim();
                }
                // Accepts four or more characters, so "1234" is submitted and "123" only shows the
                // toast.
                if (pin.length() > 3 && requestVo != null) {

                    MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_PaymentPageLoad", "Verify_Click");

                    submitRecharge(pin);
                    RetailerUtils.getInstance().hideKeyboardFromView(getActivity(), pinEditText);
                    // In the newer LAPU flow the results are observed on this fragment's lifecycle
                    // and the handlers dismiss the dialog themselves, so it stays open here until
                    // a result arrives.
                    if( !BaseApp.getInstance().isMitraLapu2Enabled() ) {
                        dismiss();
                    }
                } else {
                    Toast.makeText(BaseApp.getInstance(), "Please Enter valid Pin", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Back closes the dialog allowing state loss, and refresh reloads the header balance.
        headerView.setHeader("Retailer m-Pin", new HeaderWithBalanceCustomView.HeaderWithBalanceListener() {
            @Override
            public void onBack() {
                dismissAllowingStateLoss();
            }
            @Override
            public void onRefresh() {
                Toast.makeText(BaseApp.getInstance(), "Please wait.. Fetching Balance", Toast.LENGTH_SHORT).show();
                fetchBalance();
            }
        });

        // The card flow shows the header, summary, offer and continue label and hides cancel,
        // help, logo and support; the standard flow does the reverse.
        if (isMamoCardsFlow){
            headerView.setVisibility(View.VISIBLE);
            mamoCardsLayout.setVisibility(View.VISIBLE);
            // The summary is filled with the decrypted customer number and amount from the
            // request.
            String summary = String.format(getContext().getString(R.string.mamos_data_summary),
                    requestVo.getDecryptedCustomerNumber(), requestVo.getDecryptedAmount());
            summaryText.setText(summary);

            // Falls back to the default offer text when the request had no offer text or an empty
            // one.
            if (offerText != null && !offerText.isEmpty())
                offerTextView.setText(String.format(getContext().getString(R.string.mamos_offer_text), offerText));
            else offerTextView.setText(getContext().getString(R.string.default_offer_text));

            verifyButton.setText(getContext().getString(R.string.mamos_continue_button_text));

            cancelView.setVisibility(View.GONE);
            helpTextView.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            supportTextView.setVisibility(View.GONE);

        } else {
            headerView.setVisibility(View.GONE);
            mamoCardsLayout.setVisibility(View.GONE);

            cancelView.setVisibility(View.VISIBLE);
            helpTextView.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.VISIBLE);
            supportTextView.setVisibility(View.VISIBLE);
            verifyButton.setText(getContext().getString(R.string.verify_button_text));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent theme with no title bar makes the dialog cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enterpin_rv, container, false);

        // Created before any submission or balance refresh can run, since both need the view
        // model.
        initViewModel();

        // Pans the window for the keyboard and asks for the keyboard to show as soon as the dialog
        // opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getDialog().setCanceledOnTouchOutside(false);

        // Missing flags read as false, so a dialog without arguments for them takes the LAPU path
        // with GST hidden.
        isROfferRequest = getArguments().getBoolean("isRofferRequest");
        isFromBrowsePlans = getArguments().getBoolean("isFromBrowsePlans");
        isChillarRequest = getArguments().getBoolean("isChillarRequest");
        isJK10orFRCOverridden = getArguments().getBoolean("isJK10orFRCOverridden");
        // The customer key flag is only read when its key is present and otherwise stays false.
        if( getArguments().containsKey(CUSTOMER_KEY_ARG) ) {
            isCustomerKeyFlow = getArguments().getBoolean(CUSTOMER_KEY_ARG, false);
        }

        verifyButton = view.findViewById(R.id.btn_verify);
        pinEditText = view.findViewById(R.id.et_pin);
        gstDetailsLayout = view.findViewById(R.id.re_gst_details);
        customerNumberView = view.findViewById(R.id.tf_customer_no);
        priceWithoutGstView = view.findViewById(R.id.tf_without_gst);
        gstView = view.findViewById(R.id.tf_gst);
        totalPriceView = view.findViewById(R.id.tf_total_price);
        mamoCardsLayout = view.findViewById(R.id.rl_mamo_cards_layout);
        summaryText = view.findViewById(R.id.tf_bottom_summary);
        offerTextView = view.findViewById(R.id.tv_special_offer);
        helpTextView = view.findViewById(R.id.tf_help);
        logoImage = view.findViewById(R.id.iv_logo_side);
        supportTextView = view.findViewById(R.id.tf_support);
        headerView = view.findViewById(R.id.custom_balance_view_);
        cancelView = view.findViewById(R.id.tf_cancel);

        pinEditText.requestFocus();
        pinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reaching exactly six characters logs a success event and hides the keyboard, but
                // does not submit; submission still needs the verify tap.
                if (editable.length() == 6) {
                    MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_PaymentPageLoad", "RetailerMpin_Success");
                    RetailerUtils.getInstance().hideKeyboardFromView(getActivity(), pinEditText);
                }
            }
        });

        try{
            // When the USIM flag is set, the message from the arguments is shown and made to
            // blink.
            isUsimEnabled = getArguments().getBoolean("isUsimEnabled");
            if(isUsimEnabled) {
                usimMessageView = view.findViewById(R.id.tv_usim_message);
                usimMessageView.setText(getArguments().getString("usimMessage"));
                usimMessageView.setVisibility(View.VISIBLE);
                // Fades from invisible to opaque over 500 ms after a 20 ms delay, then reverses
                // without end to give the blink.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                usimMessageView.startAnimation(anim);
            }
        }catch (Exception e){

        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for the keyboard on the PIN field, then forces it on, so it appears even when the
        // first request is ignored.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(pinEditText, 0);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Adds the dialog with commitAllowingStateLoss so it can still be shown after the activity has
     * saved its state; a rejected transaction is only logged.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }catch (IllegalStateException e){
            Log.d("Exception enterpin","Exception",e);
        }
    }

    /**
     * Listener for the view-model and integrity paths; it also replaces any GST callback set by
     * setWebServiceListener.
     */
    public void setNewWebServiceListener(OnNewWebServiceListener webServiceListener, MitraGSTUpdatePriceCallback updatePriceCallback) {
        this.newWebServiceListener = webServiceListener;
        this.gstUpdateCallback = updatePriceCallback;
    }
    /**
     * Listener for the direct controller path; it also replaces any GST callback set by
     * setNewWebServiceListener.
     */
    public void setWebServiceListener(OnwebServiceListener webServiceListener, MitraGSTUpdatePriceCallback updatePriceCallback) {
        this.webServiceListener = webServiceListener;
        this.gstUpdateCallback = updatePriceCallback;
    }
}
