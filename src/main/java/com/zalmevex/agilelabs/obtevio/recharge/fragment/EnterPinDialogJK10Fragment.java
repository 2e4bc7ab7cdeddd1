/*
 * Collects a recharge PIN in a dialog and sends either an R-offer request or a LAPU request,
 * chosen by the "isRofferRequest" argument. onCreateView wires the PIN field. onActivityCreated
 * then reads the serialized requests and location from the arguments, fills the GST price rows and
 * hooks the submit button to submitMpin. submitMpin writes an encoded or raw PIN into the request
 * and, depending on app flags, either sends it through GatewayNetworkController (results go to
 * webServiceListener) or through the activity-scoped SharedLapuViewModel, optionally after
 * fetching an integrity token. ViewModel results land in one of four handlers, which dismiss the
 * dialog and progress indicator and report to newWebServiceListener, set through
 * setRofferListeners.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.playintegrity.Action;
import com.zalmevex.agilelabs.playintegrity.PlayIntegrityManagerWrapper;
import com.zalmevex.agilelabs.playintegrity.Result;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseResponseHandler;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.MitraGSTUpdatePriceCallback;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.utils.validator.OnNewWebServiceListener;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

public class EnterPinDialogJK10Fragment extends DialogFragment {
    private Button submitButton;
    private EditText pinEditText;
    /**
     * Set once in onCreateView and read by onActivityCreated and submitMpin to decide which of the
     * two requests is filled and sent.
     */
    private boolean isRofferRequest;
    private RechargeROfferRequestVO rofferRequest;
    private LapuRechargeRequestVO lapuRequest;

    private OnNewWebServiceListener newWebServiceListener;
    private OnwebServiceListener webServiceListener;
    private GatewayNetworkController networkController;
    private SharedLapuViewModel sharedViewModel;

    private RelativeLayout gstLayout;
    private RetailerTypefaceView customerNumberView;
    private RetailerTypefaceView priceWithoutGstView;
    private RetailerTypefaceView gstView;
    private RetailerTypefaceView totalPriceView;

    private MitraGSTUpdatePriceCallback gstPriceCallback;
    private BaseResponseHandler responseHandler;
    /**
     * True only when the CUSTOMER_KEY_ARG argument says so; for R-offer requests it forces the
     * encoded PIN without the timestamp suffix, whatever the encryption flags say.
     */
    private boolean isPreEncrypted;

    /**
     * Picks the V2 or legacy postpaid call from isRechargeV2Enabled; the returned LiveData is
     * observed with this fragment as owner, so the handler only fires while the fragment is
     * started.
     */
    private void observeLapuRecharge() {
        if (BaseApp.getInstance().isRechargeV2Enabled()) {
            // The V2 LAPU result goes to handleNewRofferResponse. That handler checks for a null
            // newWebServiceListener, so a LAPU flow with only setLapuListeners gets a toast
            // instead of a crash.
            sharedViewModel.rechargePostpaidV2(lapuRequest).observe(this, this::handleNewRofferResponse);
        } else {
            sharedViewModel.rechargePostpaid(lapuRequest).observe(this, this::handleLapuResponse);
        }
    }

    /**
     * V2 results go to handleRofferResponse and legacy results to handleRofferFallbackResponse;
     * both handle the result the same way.
     */
    private void observeROfferRecharge() {
        if (BaseApp.getInstance().isRechargeV2Enabled()) {
            sharedViewModel.rechargePostpaidROfferV2(rofferRequest).observe(this, this::handleRofferResponse);
        } else {
            sharedViewModel.rechargePostpaidROffer(rofferRequest).observe(this, this::handleRofferFallbackResponse);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not applied; onStart sizes
        // the window instead.
        View view = inflater.inflate(R.layout.dialog_jk10, null, false);
        // Must come before any submit, because every ViewModel path in submitMpin uses
        // sharedViewModel.
        initViewModel();

        // Keeps the dialog window from resizing or panning when the keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getDialog().setCanceledOnTouchOutside(false);

        // getArguments() must be non-null here; a missing key reads as false, which selects the
        // LAPU flow.
        isRofferRequest = getArguments().getBoolean("isRofferRequest");

        submitButton = view.findViewById(R.id.dialog_jk10_submit_button);
        pinEditText = view.findViewById(R.id.dialog_jk10_pin_edit_text);
        pinEditText.requestFocus();
        pinEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hide the keyboard once the full PIN has been typed
                if (s.length() == 6) {
                    RetailerUtils.getInstance().hideKeyboard(getActivity(),
                            pinEditText);
                }
            }
        });

        // These GST views are only looked up here; onActivityCreated, which runs after this
        // method, decides whether they are shown and fills them.
        gstLayout = view.findViewById(R.id.gst_layout);
        customerNumberView = view.findViewById(R.id.customer_number);
        priceWithoutGstView = view.findViewById(R.id.price_without_gst);
        gstView = view.findViewById(R.id.gst);
        totalPriceView = view.findViewById(R.id.total_price);

        return view;

    }

    /**
     * The provider is scoped to the activity, so the SharedLapuViewModel instance is shared with
     * other fragments of that activity; the factory only builds it, with a LapuRepository on a new
     * NetworkModule, when none exists yet.
     */
    private void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuRepository lapuRepository = new LapuRepository(networkModule);
        LapuViewModelProviderFactory viewModelProviderFactory = new LapuViewModelProviderFactory(lapuRepository);
        sharedViewModel = new ViewModelProvider(requireActivity(), viewModelProviderFactory).get(SharedLapuViewModel.class);
    }

    /**
     * Used only on the R-offer path: a success copies the token and hash into rofferRequest before
     * sending, so the request carries them; any other result hides the progress indicator and
     * reports a fixed error without sending.
     */
    private void handleIntegrityResult(Result result) {
        if (result instanceof Result.Success) {
            Result.Success successResult = (Result.Success) result;
            String integrityToken = successResult.getToken();
            String requestHash = successResult.getHash();

            rofferRequest.setIntegrityToken(integrityToken);
            rofferRequest.setRequestHash(requestHash);
            observeROfferRecharge();
        } else {
            RetailerDialogUtils.dismissProgress();
            newWebServiceListener.onError2("Something went wrong, please try again later.");
        }
    }

    /**
     * Dismisses the dialog and progress indicator first, whatever the status. BaseResponseHandler
     * maps the status. ERROR reports the message through getErrorMessage. SUCCESS needs both data
     * and body to be non-null, otherwise the message or a fixed text is reported. Any other status
     * is dropped.
     */
    private void handleNewRofferResponse(ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();

        if (newWebServiceListener == null) {
            Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }

        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(), responseResource.getMessage())) {
            case ERROR:
                newWebServiceListener.onError2(getErrorMessage(responseResource.getMessage()));
                break;
            case SUCCESS:
                if (responseResource.getData() != null && responseResource.getData().getBody() != null) {
                    newWebServiceListener.onSuccess(responseResource.getData().getBody());
                } else {
                    String message = responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.";
                    newWebServiceListener.onError2(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as handleNewRofferResponse without the null check on newWebServiceListener;
     * receives legacy LAPU results.
     */
    private void handleLapuResponse(ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();
        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(), responseResource.getMessage())) {
            case ERROR:
                newWebServiceListener.onError2(getErrorMessage(responseResource.getMessage()));
                break;
            case SUCCESS:
                if (responseResource.getData() != null && responseResource.getData().getBody() != null) {
                    newWebServiceListener.onSuccess(responseResource.getData().getBody());
                } else {
                    String message = responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.";
                    newWebServiceListener.onError2(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as handleLapuResponse; receives V2 R-offer results.
     */
    private void handleRofferResponse(ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();

        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(), responseResource.getMessage())) {
            case ERROR:
                newWebServiceListener.onError2(getErrorMessage(responseResource.getMessage()));
                break;
            case SUCCESS:
                if (responseResource.getData() != null && responseResource.getData().getBody() != null) {
                    newWebServiceListener.onSuccess(responseResource.getData().getBody());
                } else {
                    String message = responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.";
                    newWebServiceListener.onError2(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same flow again; receives legacy R-offer results.
     */
    private void handleRofferFallbackResponse(ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> responseResource) {
        dismiss();
        RetailerDialogUtils.dismissProgress();

        responseHandler = new BaseResponseHandler();
        switch (responseHandler.handleStatus(getActivity(), responseResource.getStatus(), responseResource.getMessage())) {
            case ERROR:
                newWebServiceListener.onError2(getErrorMessage(responseResource.getMessage()));
                break;
            case SUCCESS:
                if (responseResource.getData() != null && responseResource.getData().getBody() != null) {
                    newWebServiceListener.onSuccess(responseResource.getData().getBody());
                } else {
                    String message = responseResource.getMessage() != null ? responseResource.getMessage() : "Something went wrong, please try again later.";
                    newWebServiceListener.onError2(message);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows progress first. The ViewModel handlers and the integrity failure branches hide it,
     * while the legacy network calls here leave hiding it to their own callbacks.
     */
    void submitMpin(final String mpinString) {
        RetailerDialogUtils.showProgress(getActivity());
        if (isRofferRequest) {
            // Pre-encrypted requests take priority over both app flags.
            if (isPreEncrypted) {
                rofferRequest.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(mpinString));
            } else if (BaseApp.getInstance().isRechargeEncryptionEnabled()) {
                // Encryption on: the ViewModel path sends the bare encoded PIN, and the legacy
                // path appends a fixed separator plus System.currentTimeMillis(), giving
                // "<encoded>$$$$<millis>".
                if (BaseApp.getInstance().isViewModelRechargeEnabled())
                    rofferRequest.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(mpinString));
                else
                    rofferRequest.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(mpinString) + "$$$$" + System.currentTimeMillis());
            } else {
                // With encryption off and no pre-encryption, the PIN goes out exactly as typed and
                // trimmed.
                rofferRequest.setMpin(mpinString);
            }



            if (BaseApp.getInstance().isViewModelRechargeEnabled()) {
                if(BaseApp.getInstance().isPlayIntegrityEnabled()){

                    // The token is requested for the Recharge action name and the customer number,
                    // and observed on the view lifecycle, so no result is handled after the view
                    // is destroyed.
                    PlayIntegrityManagerWrapper.INSTANCE.getToken(
                            Action.Recharge.name(),
                            rofferRequest.getCustomerNumber()
                    ).observe(getViewLifecycleOwner(), result -> handleIntegrityResult(result));
                }else{
                    observeROfferRecharge();
                }

            }else {
                // Legacy R-offer path: the result goes to webServiceListener, not to any of the
                // handlers above.
                String rofferUrl = "https://retailer-gateway.example:8443/MitraApp/rechargeServices/recharge/subscribeROffer/jkPostpaidPayments/v1";
                networkController.getRechargeROffers(rofferUrl, rofferRequest, webServiceListener);
            }

        } else {

            // LAPU PINs are always encoded, unlike the R-offer branch, which consults the flags.
            lapuRequest.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(mpinString));



            if (BaseApp.getInstance().isViewModelRechargeEnabled()) {
                if(BaseApp.getInstance().isPlayIntegrityEnabled()){

                    PlayIntegrityManagerWrapper.INSTANCE.getToken(
                            Action.Recharge.name(),
                            lapuRequest.getCustomerNumber()
                    ).observe(getViewLifecycleOwner(), new Observer<Result>() {
                        @Override
                        public void onChanged(Result result) {
                            // Token and hash must be set before observeLapuRecharge, or the
                            // request is sent without them.
                            if (result instanceof Result.Success) {
                                lapuRequest.setIntegrityToken(((Result.Success) result).getToken());
                                lapuRequest.setRequestHash(((Result.Success) result).getHash());
                                observeLapuRecharge();
                            }

                            if (result instanceof Result.Failure) {
                                // On failure the progress dialog is hidden, as in
                                // handleIntegrityResult.
                                RetailerDialogUtils.dismissProgress();
                                if (newWebServiceListener != null) {
                                    // Uses the failure's exception message directly, not
                                    // getErrorMessage.
                                    newWebServiceListener.onError2(((Result.Failure) result).getException().getMessage());
                                } else {
                                    Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                }else{
                    observeLapuRecharge();
                }

            }else {
                // Legacy LAPU path; like the R-offer one, it reports to webServiceListener.
                String lapuUrl = "https://retailer-gateway.example:8443/MitraApp/jkPaymentServices/postpaidPayments/v1";
                networkController.lapuRecharge(lapuUrl, lapuRequest, webServiceListener);
            }
        }
    }

    /**
     * Returns the message unchanged unless it is null or empty, in which case the
     * some_error_occurred string is used; for example "" becomes that text and "Timeout" stays
     * "Timeout". Needs the fragment to be attached because of requireActivity().
     */
    public String getErrorMessage(String errorMessage) {
        if (errorMessage == null || errorMessage.isEmpty())
            return requireActivity().getResources().getString(R.string.some_error_occurred);
        else
            return errorMessage;
    }

    /**
     * newWebServiceListener is what every ViewModel handler reports to. Both setters write
     * gstPriceCallback, so the last call made wins.
     */
    public void setRofferListeners(OnNewWebServiceListener newWebServiceListener, MitraGSTUpdatePriceCallback gstPriceCallback) {
        this.newWebServiceListener = newWebServiceListener;
        this.gstPriceCallback = gstPriceCallback;
    }

    /**
     * webServiceListener serves the legacy network calls; it is also handed to networkController
     * in onActivityCreated, which receives whatever value the field holds at that moment.
     */
    public void setLapuListeners(OnwebServiceListener webServiceListener, MitraGSTUpdatePriceCallback gstPriceCallback) {
        this.webServiceListener = webServiceListener;
        this.gstPriceCallback = gstPriceCallback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new controller is built each time this runs, bound to the current activity.
        networkController = new GatewayNetworkController();
        networkController.setCallbacks(getActivity(), webServiceListener);

        // Either request may be absent; later code checks each one for null before using it.
        Bundle args = getArguments();
        if (args != null) {
            rofferRequest = (RechargeROfferRequestVO) args.getSerializable("rechargeRequestRoffer");
            lapuRequest = (LapuRechargeRequestVO) args.getSerializable("rechargeRequestLapu");
        }

        // The key constant is borrowed from EnterPinDialogFragment; a missing key leaves
        // isPreEncrypted false.
        if(getArguments() != null && getArguments().containsKey(EnterPinDialogFragment.CUSTOMER_KEY_ARG)) {
            isPreEncrypted = getArguments().getBoolean(EnterPinDialogFragment.CUSTOMER_KEY_ARG, false);
        }

        // The R-offer GST rows need both the app flag and an R-offer dialog. Otherwise control
        // reaches the LAPU branch, which hides the rows when lapuRequest is null.
        if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInROffer() && isRofferRequest) {
            if (rofferRequest != null) {
                // All three price values must be present; if any is missing in this branch, the
                // GST layout keeps its inflated visibility.
                if (rofferRequest.getTotalPrice() != null && rofferRequest.getGst() != null && rofferRequest.getPriceWithoutGst() != null) {
                    gstLayout.setVisibility(View.VISIBLE);

                    if (rofferRequest.getDecryptedCustomerNumber() != null) {
                        customerNumberView.setVisibility(View.VISIBLE);
                        customerNumberView.setText(rofferRequest.getDecryptedCustomerNumber());
                    }

                    // Each amount is formatted through the rupee_placeholder string resource.
                    priceWithoutGstView.setText(getString(R.string.rupee_placeholder, rofferRequest.getPriceWithoutGst()));

                    gstView.setText(getString(R.string.rupee_placeholder, rofferRequest.getGst()));
                    totalPriceView.setText(getString(R.string.rupee_placeholder, rofferRequest.getTotalPrice()));

                    // The total is passed to the callback only when one was set.
                    if (gstPriceCallback != null) {
                        gstPriceCallback.onPriceUpdate(rofferRequest.getTotalPrice());
                    }
                }
            } else {
                gstLayout.setVisibility(View.GONE);
            }
        } else {
            if (lapuRequest != null) {
                // Here a missing price value hides the GST layout outright.
                if (lapuRequest.getTotalPrice() != null && lapuRequest.getGst() != null && lapuRequest.getPriceWithoutGst() != null) {
                    gstLayout.setVisibility(View.VISIBLE);

                    if (lapuRequest.getDecryptedCustomerNumber() != null) {
                        customerNumberView.setVisibility(View.VISIBLE);
                        customerNumberView.setText(lapuRequest.getDecryptedCustomerNumber());
                    }

                    priceWithoutGstView.setText(getString(R.string.rupee_placeholder, lapuRequest.getPriceWithoutGst()));
                    gstView.setText(getString(R.string.rupee_placeholder, lapuRequest.getGst()));
                    totalPriceView.setText(getString(R.string.rupee_placeholder, lapuRequest.getTotalPrice()));

                    if (gstPriceCallback != null) {
                        gstPriceCallback.onPriceUpdate(lapuRequest.getTotalPrice());
                    }
                } else {
                    gstLayout.setVisibility(View.GONE);
                }
            } else {
                gstLayout.setVisibility(View.GONE);
            }
        }

        // Assumes the arguments are non-null. The location is copied into every request that is
        // present, so both get it when both exist.
        LocationData locationData = getArguments().getParcelable("rechargeLocationData");

        if (locationData != null && rofferRequest != null) {
            rofferRequest.setLatitude(locationData.getLatitude());
            rofferRequest.setLongitude(locationData.getLongitude());
            rofferRequest.setAccuracy(locationData.getAccuracy());
        }

        if (locationData != null && lapuRequest != null) {
            lapuRequest.setLatitude(locationData.getLatitude());
            lapuRequest.setLongitude(locationData.getLongitude());
            lapuRequest.setAccuracy(locationData.getAccuracy());
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pinString = "";
                if (pinEditText.getText() != null) {
                    pinString = pinEditText.getText().toString().trim();
                }

                // Accepts a trimmed PIN of at least 4 characters when one of the requests exists;
                // "  123 " trims to "123" (length 3) and shows the toast, while "1234" is
                // submitted.
                if (pinString.length() > 3 && (rofferRequest != null || lapuRequest != null)) {
                    submitMpin(pinString);

                    RetailerUtils.getInstance().hideKeyboard(getActivity(), pinEditText);

                    // On the legacy path the dialog closes at once. On the ViewModel path it stays
                    // open until a response handler dismisses it.
                    if (!BaseApp.getInstance().isViewModelRechargeEnabled()) {
                        dismiss();
                    }

                } else {
                    Toast.makeText(BaseApp.getInstance(), "Please Enter valid Pin",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Removes the title bar; requestFeature has to run before the dialog's content is set, which
     * is why it happens here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Sets the window to full width and content height each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }

        // Opens the keyboard for the PIN field on start; SHOW_FORCED keeps it visible until it is
        // explicitly hidden, which afterTextChanged does at 6 characters and the submit click does
        // on a valid PIN.
        InputMethodManager lManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        lManager.showSoftInput(pinEditText, 0);
        lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
