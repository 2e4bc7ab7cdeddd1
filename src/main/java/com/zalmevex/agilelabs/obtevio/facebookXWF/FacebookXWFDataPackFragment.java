/*
 * Lets a retailer enter a 10-digit customer mobile number, fetch data packs for it, pick one and
 * subscribe it after entering an mPIN. Typing exactly ten characters triggers the pack request;
 * the list reply shows the packs with the first selected, and Proceed opens
 * CustomFacebookMpinDialog, whose confirm callback builds an encoded request and submits it.
 * Gateway replies come back through onDataReceived and are dispatched by type, while the retailer
 * balance arrives either from the shared view model's LiveData or from a gateway balance call. The
 * balance and FSE number fields are shared state updated by these handlers and read by the success
 * dialog.
 */
package com.zalmevex.agilelabs.obtevio.facebookXWF;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.facebookXWF.adapter.GetDataPacksListAdapter;
import com.zalmevex.agilelabs.obtevio.facebookXWF.bean.GetDataXWFListResponseVO;
import com.zalmevex.agilelabs.obtevio.facebookXWF.bean.SubscribeXWFDataPackRequestVO;
import com.zalmevex.agilelabs.obtevio.facebookXWF.bean.SubscribeXWFDataPackResponseVO;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerBalanceVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FacebookXWFDataPackFragment extends BaseFragment implements TextWatcher {

    private EditText mobileNumberInput;
    private Button proceedButton;
    private RecyclerView packsRecyclerView;
    private GetDataPacksListAdapter packsAdapter;
    private CustomFacebookMpinDialog mpinDialog;
    private SharedLapuViewModel sharedViewModel;
    private TextView errorText;
    /**
     * Field-sales contact number, set only from a subscribe reply with status 556; when non-empty
     * the success dialog's button dials it.
     */
    private String fseNumber;
    /**
     * Last known retailer balance, updated by the LiveData balance path, the gateway balance reply
     * and the 556 subscribe reply.
     */
    private double balance;
    private CardView cardView;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_getdata_fragment_v2;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.facebookXWFContentStatus;
    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // the view model must exist before initView() starts observing the balance
        initViewModel();
        initView();
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one SharedLapuViewModel
     * instance; the repository is built on a NetworkModule for that activity.
     */
    private SharedLapuViewModel initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuViewModelProviderFactory factory = new LapuViewModelProviderFactory(new LapuRepository(networkModule));
        return sharedViewModel = new ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel.class);
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.proceed_button) {
            // A number shorter than ten characters marks the input layout with an error and moves
            // focus to it.
            if (mobileNumberInput.getText().toString().length() < 10){
                TextInputLayout inputLayout = getView().findViewById(R.id.get_data_mobile_number);
                inputLayout.setError("Please enter correct mobile number");
                inputLayout.requestFocus();
            }
            showMpinDialog();
        }
    }

    /**
     * show() must come before setDetails, because the dialog's views are created in its onCreate
     * during show(); the pack text comes from the adapter's current selection, and the confirm
     * callback starts the subscription.
     */
    private void showMpinDialog() {
        mpinDialog = new CustomFacebookMpinDialog(getActivity());
        mpinDialog.show();
        mpinDialog.setDetails(mobileNumberInput.getText().toString(), packsAdapter.getPackDescription(packsAdapter.getSelectedPack()), v -> subscribeDataPack());
    }

    private void initView() {
        mobileNumberInput = getView().findViewById(R.id.get_data_mobile_number_input);
        mobileNumberInput.addTextChangedListener(this);
        proceedButton = getView().findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(this);

        packsRecyclerView = getView().findViewById(R.id.get_data_packs_recycler_view);
        packsAdapter = new GetDataPacksListAdapter(new ArrayList<>(), getActivity());
        packsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        packsRecyclerView.setAdapter(packsAdapter);
        cardView = getView().findViewById(R.id.packls_card_view);
        errorText = getView().findViewById(R.id.error_text);
        fallbackToDialog = true;
        networkController = new GatewayNetworkController();
        // Binds the controller to this fragment and activity before any request is made, since the
        // pack and subscribe requests all go through it.
        networkController.setCallbacks(getActivity(), this);
        // Hides the activity's balance and error views; the balance view is shown again once a
        // balance reply is applied.
        getActivity().findViewById(R.id.rtl_error).setVisibility(View.GONE);
        getActivity().findViewById(R.id.rtl_balance_retailer).setVisibility(View.GONE);
        getActivity().findViewById(R.id.rtl_lapu_balance_retailer).setVisibility(View.GONE);
        loadBalance();
    }

    /**
     * Does nothing when balance fetching is disabled; otherwise it either observes the shared view
     * model's LiveData or makes a one-off gateway call whose RetailerBalanceVo reply arrives in
     * onDataReceived.
     */
    private void loadBalance() {
        if (!BaseApp.getInstance().isGetBalanceEnabled()) {
            return;
        }

        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            observeLapuBalance();
        } else {
            new GatewayNetworkController().getMyBalance(this);
        }
    }

    private void observeLapuBalance() {
        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed; only ERROR and SUCCESS are acted on, and a SUCCESS without data is skipped.
        sharedViewModel.getLapuBalance().observe(getViewLifecycleOwner(), resource -> {
            switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
                case ERROR:
                    showErrorMessage(this, orDefaultMessage(resource.getMessage()));
                    break;
                case SUCCESS:
                    if (resource.getData() == null) return;
                    applyBalanceResponse((BaseResponse) resource.getData());
                    break;
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Exactly ten characters triggers the pack request; any other length, including an
        // eleventh character, hides the proceed button, pack card and error text.
        if (s.length() == 10) {
            fetchDataPacks();
        } else {
            proceedButton.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }

        // The smaller size applies only while the field is empty, and the larger 20sp size to any
        // typed text.
        if (s.length() == 0) {
            mobileNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        } else {
            mobileNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }
    }

    private void fetchDataPacks() {
        // The progress dialog opened here is closed in onDataReceived or onErrorMessage.
        RetailerDialogUtils.showProgress(getActivity());
        networkController.getDataXwfPacks(BaseApp.getInstance().getUserIdentifier(), mobileNumberInput.getText().toString(), appVo.getmCircleId(), this);
    }

    private void subscribeDataPack() {
        RetailerDialogUtils.showProgress(getActivity());
        networkController.subscribeXwfDataPack(buildSubscribeRequest(), this);
    }

    /**
     * Reads the selected pack from the adapter and the mPIN from the dialog, so it only works
     * after both exist; amount, customer and retailer numbers are set both encoded through
     * encryptRechargeToBase64 and in their Decrypted fields, the mPIN only encoded, and any
     * exception is logged and yields null.
     */
    private SubscribeXWFDataPackRequestVO buildSubscribeRequest() {
        try {
            SubscribeXWFDataPackRequestVO requestVO = new SubscribeXWFDataPackRequestVO();
            requestVO.setAmount(NativeEncryptionUtils.encryptRechargeToBase64(packsAdapter.getSelectedPack().getPrice_amount()));
            requestVO.setAmountDecrypted(packsAdapter.getSelectedPack().getPrice_amount());
            requestVO.setCircleId(appVo.getmCircleId());
            requestVO.setCustomerNumberDecrypted(mobileNumberInput.getText().toString());
            requestVO.setCustomerNumber(NativeEncryptionUtils.encryptRechargeToBase64(mobileNumberInput.getText().toString()));
            requestVO.setProductId(packsAdapter.getSelectedPack().getId());
            requestVO.setRetailerNumber(NativeEncryptionUtils.encryptRechargeToBase64(BaseApp.getInstance().getUserIdentifier()));
            requestVO.setRetailerNumberDecrypted(BaseApp.getInstance().getUserIdentifier());
            requestVO.setMpin(NativeEncryptionUtils.encryptRechargeToBase64(mpinDialog.getMpin()));
            return requestVO;
        } catch (Exception e) {
            LogUtils.logException("RetailerDebug", "RetailerDebug", e);
            return null;
        }
    }

    /**
     * Routes the message to the fragment's non-cancelable close dialog.
     */
    static void showErrorMessage(FacebookXWFDataPackFragment fragment, String message) {
        fragment.showDialog(message);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, only by its close button.
     */
    private void showDialog(String text) {
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.showDialog(getActivity(), text, "close", "", false, R.color.blue, R.color.gray_teal, v -> dialogUtil.dismiss());
        dialogUtil.getDialog().setCancelable(false);
    }

    /**
     * Handles the LiveData balance; a response without a body shows the generic message string
     * instead. If the current balance is not a valid number, the stack trace is printed and the
     * balance field keeps its previous value.
     */
    private void applyBalanceResponse(BaseResponse baseResponse) {
        // Replies can arrive after the view is gone, so nothing is touched then.
        if (getView() == null) return;

        if (baseResponse.getBody() == null) {
            showDialog(getResources().getString(R.string.one));
            return;
        }

        RetailerLapuBalanceResponse balanceResponse = (RetailerLapuBalanceResponse) baseResponse.getBody();
        String balance = balanceResponse.getCurrentBalance();
        String threshold = balanceResponse.getThresholdBalance();

        getView().setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.rtl_balance_retailer).setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).showAmount(balance);
        ((BaseActivity) getActivity()).setBalanceText(threshold);
        try {
            this.balance = Double.parseDouble(balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDataReceived(Object data) {
        RetailerDialogUtils.dismissProgress();
        if (data instanceof GetDataXWFListResponseVO) {
            handleDataPackList((GetDataXWFListResponseVO) data);
        } else if (data instanceof SubscribeXWFDataPackResponseVO) {
            handleSubscribeResponse((SubscribeXWFDataPackResponseVO) data);
        } else if (data instanceof RetailerBalanceVo) {
            handleRetailerBalance(data);
        }
    }

    /**
     * Gateway balance path: a RetailerBalanceVo without responseObject shows the generic message;
     * otherwise the numbers are formatted with Double.toString, e.g. 1500.0, before display.
     */
    private void handleRetailerBalance(Object data) {
        if (getView() == null) return;

        RetailerBalanceVo balanceVo = (RetailerBalanceVo) data;
        if (balanceVo == null) return;

        if (balanceVo.responseObject != null) {
            getView().setVisibility(View.VISIBLE);
            RetailerBalanceVo.ResponseObject balanceResponse = balanceVo.getResponseObject();
            getActivity().findViewById(R.id.rtl_balance_retailer).setVisibility(View.VISIBLE);
            ((BaseActivity) getActivity()).showAmount(Double.toString(balanceResponse.getCurrentBalance()));
            ((BaseActivity) getActivity()).setBalanceText(Double.toString(balanceResponse.getThresholdBalance()));
            this.balance = balanceResponse.getCurrentBalance();
        } else {
            showDialog(getResources().getString(R.string.one));
        }
    }

    @Override
    protected void onErrorMessage(String errorMessage) {
        showDialog(errorMessage);
        RetailerDialogUtils.dismissProgress();
    }

    /**
     * HTTP 200 with at least one pack fills the adapter, selects the first pack and shows the
     * proceed button and card; 200 with no packs shows an alert; 500 puts the status message in
     * the inline error text; a null field or any other status counts as invalid.
     */
    private void handleDataPackList(GetDataXWFListResponseVO response) {
        boolean validResponse = isValidDataPackResponse(response);
        if (validResponse && response.getHttpStatus().equalsIgnoreCase("200")) {
            if (response.getResponseObject() != null && response.getResponseObject().getDataPacks() != null && response.getResponseObject().getDataPacks().size() > 0) {
                proceedButton.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                packsAdapter.setDataPacks(response.getResponseObject().getDataPacks());
                packsAdapter.setSelectedPosition(0);
            } else {
                CommonUtilities.showAlertDialog(getActivity(), "No response found.", null);
            }
        } else if (validResponse && response.getHttpStatus().equalsIgnoreCase("500")) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(response.getStatus().getMessage());
        } else {
            CommonUtilities.showAlertDialog(getActivity(), "Invalid response from server", null);
        }
    }

    /**
     * True only when the response, its HTTP status and its status object are all non-null, which
     * the callers need before calling equalsIgnoreCase and getMessage on them.
     */
    public boolean isValidDataPackResponse(GetDataXWFListResponseVO response) {
        return response == null || response.getHttpStatus() == null || response.getStatus() == null ? false : true;
    }

    /**
     * HTTP 200 shows the message and transaction ID, and closing that alert navigates back; HTTP
     * 500 with status 556 goes to the balance dialog; other 500 statuses show their message;
     * anything else is reported as invalid.
     */
    private void handleSubscribeResponse(SubscribeXWFDataPackResponseVO response) {
        boolean validResponse = isValidSubscribeResponse(response);
        if (validResponse && response.getHttpStatus().equalsIgnoreCase("200")) {
            if (response.getResponseObject() != null) {
                CommonUtilities.showAlertDialog(getActivity(), String.format("%s%s%s", response.getResponseObject().getMessage(), "\nTransaction ID : ", response.getResponseObject().getTransactionId()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });
            } else {
                CommonUtilities.showAlertDialog(getActivity(), "No response found.", null);
            }
        } else if (validResponse && response.getHttpStatus().equalsIgnoreCase("500")) {
            if ("556".equalsIgnoreCase(response.getStatus().getStatus())) {
                // Reset before the try block so that if anything in it throws, the dialog offers
                // only Close; the balance then keeps its previous value.
                this.fseNumber = "";
                try {
                    this.balance = Double.parseDouble(response.getResponseObject().getRetailerAccountBalanceAndFSEDetails().getAccountBalance());
                    ((BaseActivity) getActivity()).showAmount(String.valueOf(this.balance));
                    this.fseNumber = response.getResponseObject().getRetailerAccountBalanceAndFSEDetails().getFseNumber();
                } catch (Exception ignored) {
                }
                // The dialog message is the balance as text, e.g. a parsed 250 shows as 250.0.
                showSuccessDialog(String.valueOf(this.balance));
            } else {
                CommonUtilities.showAlertDialog(getActivity(), response.getStatus().getMessage(), null);
            }
        } else {
            CommonUtilities.showAlertDialog(getActivity(), "Invalid response from server", null);
        }
    }

    /**
     * Same null checks as isValidDataPackResponse, for the subscribe reply.
     */
    public boolean isValidSubscribeResponse(SubscribeXWFDataPackResponseVO response) {
        return response == null || response.getHttpStatus() == null || response.getStatus() == null ? false : true;
    }

    /**
     * Shows a retailer popup with the given message; with no FSE number the button reads Close and
     * only dismisses, otherwise it also opens the dialer on that number.
     */
    public void showSuccessDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).create();
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_retailer_popup, (ViewGroup) null);
        ((TextView) dialogView.findViewById(R.id.textViewMessageId)).setText(message);
        if (!CommonUtilities.isNotEmpty(this.fseNumber)) {
            ((Button) dialogView.findViewById(R.id.btnCloseId)).setText("Close");
        }
        dialog.setView(dialogView);
        dialogView.findViewById(R.id.btnCloseId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // when an FSE number is known, the button dials it
                if (CommonUtilities.isNotEmpty(getFseNumber2(FacebookXWFDataPackFragment.this))) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + getFseNumber2(FacebookXWFDataPackFragment.this)));
                    FacebookXWFDataPackFragment.this.startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * Static accessor used by the dialog's click listener to read the current FSE number at click
     * time.
     */
    static String getFseNumber2(FacebookXWFDataPackFragment fragment) {
        return fragment.fseNumber;
    }
}
