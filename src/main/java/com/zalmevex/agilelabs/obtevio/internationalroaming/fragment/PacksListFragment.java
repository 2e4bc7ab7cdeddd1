/*
 * Shows the international-roaming packs available for one customer number and country, and carries
 * a chosen pack through to a recharge. Packs come from IRViewModel and fill the list; tapping one
 * opens PackDetailsFragment, whose price comes back through onActivityResult, goes into a
 * ShowByBPopUp confirmation and then the mPIN dialog. The recharge answer arrives through
 * onSuccess or onDataReceived. When it succeeds, the container is replaced with
 * RechargeAcknowlegmentFragment; when it fails, an error, FSE or re-login dialog opens. The
 * customer number can be changed through a dialog, which tells the country listener and reloads
 * the packs.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.internationalroaming.adapter.PacksListAdapter;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrPacksRequest;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.NonSubscribedPack;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.PacksListResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.customview.ChangeNumberView;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.UpdateSelectCountryFragmentListener;
import com.zalmevex.agilelabs.obtevio.internationalroaming.repo.IRRepository;
import com.zalmevex.agilelabs.obtevio.internationalroaming.viewmodel.IRViewModel;
import com.zalmevex.agilelabs.obtevio.internationalroaming.viewmodel.factory.IRViewModelFactory;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.EnterPinDialogFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeRequestController;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.ShowByBPopUp;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.validator.OnNewWebServiceListener;
import com.zalmevex.apblib.R;

import java.util.List;

/**
 * Acts as the listener for four sources: the mPIN dialog's web-service callbacks, pack taps in the
 * adapter, the confirmation pop-up and the change-number view.
 */
public class PacksListFragment extends BaseFragment implements OnNewWebServiceListener, PacksListAdapter.PackSelectionListener, ShowByBPopUp.PopUpListener, ChangeNumberView.ChangeNumberListener {

    /**
     * Obtained in initViewModel, which has to run before loadPacks uses it.
     */
    private IRViewModel viewModel;
    private RecyclerView packsRecyclerView;

    /**
     * Read from the arguments in initViews, each defaulting to an empty string when its key is
     * missing; customerNumber is replaced when the change-number dialog returns a result.
     */
    private String customerNumber, countryCode, countryName;

    /**
     * Last pack response received; initViews redraws it instead of fetching again when the same
     * fragment instance builds a new view.
     */
    private PacksListResponse packsResponse;

    /**
     * Set from outside through setCountryListener and called in onActivityResult when the customer
     * number changes.
     */
    private UpdateSelectCountryFragmentListener countryListener;

    /**
     * Price text passed to onPriceSelected; the acknowledgment strips the currency text from it to
     * get the amount.
     */
    private String selectedPrice;
    /**
     * Filled by the mPIN dialog's callbacks only when GST calculation is turned on, and then sent
     * as the acknowledgment amount in place of the stripped price.
     */
    private String gstAmount;
    /**
     * Created in onCreate and shared by every showError call, which depends on it being there.
     */
    private DialogUtil dialogUtil6;

    /**
     * Clearing the adapter first keeps the old list off screen while packs for a new number load;
     * the LiveData is observed with this fragment as owner, and each emission goes to
     * handlePacksResponse.
     */
    private void loadPacks() {
        packsRecyclerView.setAdapter(null);
        updateStatusView(STATUS.STATUS_LOADING, null);
        viewModel.fetchIrPacks(new IrPacksRequest(countryCode,countryName,customerNumber)).observe(this, this::handlePacksResponse);
    }

    /**
     * Uses the signed-in user's identifier, the trimmed number and the circle id from that user's
     * retailer record; the request goes to the confirmation pop-up, which hands it back through
     * onRofferSelected.
     */
    private RechargeROfferRequestVO buildRechargeRequest(String selectedPrice, String number) {

        RetailerApplicationVo applicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        RechargeRequestController rechargeRequestController = new RechargeRequestController(BaseApp.getInstance().getUserIdentifier(), number.trim(), selectedPrice, applicationVo.getmCircleId());
        return rechargeRequestController.createRofferRequest(null, false, null);
    }

    private void handlePacksResponse(ResponseResource<BaseResponse<PacksListResponse>> response) {

        // The loading state is cleared before the result is examined, so it never stays on screen,
        // whatever the status.
        updateStatusView(STATUS.STATUS_SUCCESS, null);

        // handleResponseStatus maps the resource status; statuses other than success and error
        // fall to the default branch and show nothing.
        switch (handleResponseStatus(response.getStatus(), response.getMessage())) {

            case SUCCESS:

                if (response.getData() != null && response.getData().getBody() != null) {

                    handlePacksList(response.getData().getBody());

                } else {
                    // A success without a body is reported as no packs found rather than as an
                    // error.
                    showError(orDefaultMessage(getString(R.string.no_packs_found_msg)));
                }
                break;

            case ERROR:
                showError(orDefaultMessage(response.getMessage()));
                break;

            default:
                break;
        }
    }

    /**
     * setGstAmount and updateGstAmount both store into gstAmount; they serve the mPIN dialog's new
     * and old web-service listeners respectively.
     */
    private  void setGstAmount(String amount){
        this.gstAmount = amount;
    }
    private  void updateGstAmount(String gstAmount){
        this.gstAmount = gstAmount;
    }

    /**
     * The view argument is not used; the close button only dismisses the shared dialog.
     */
    private void dismissDialog(View v) {
        dialogUtil6.dismiss();
    }

    /**
     * Shows the message, and on its button restarts at SplashActivity; NEW_TASK with CLEAR_TASK
     * clears the current task, so pressing back does not return here.
     */
    private void showLoginRedirectDialog(String message) {

        RetailerUtils retailerUtils = new RetailerUtils();
        retailerUtils.showMessageDialog(getActivity(), message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Closes the progress dialog for any delivered object, but acts only on a
     * RechargeROfferResponseVO.
     */
    @Override
    protected void onDataReceived(Object object) {
        RetailerDialogUtils.dismissProgress();
        if (object instanceof RechargeROfferResponseVO) {
            handleRechargeResponse(object);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_packslist;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.pack_content_lay;
    }

    /**
     * Zero means this screen declares no action button.
     */
    @Override
    protected int getActionButtonId() {
        return 0;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Without arguments the three strings stay null; newInstance writes the same keys that are
        // read here.
        if (getArguments() != null) {
            customerNumber = getArguments().getString("customer_number", "");
            countryCode = getArguments().getString("country_code", "");
            countryName = getArguments().getString("country_name", "");
        }

        // initView must run before the list is configured, and initViewModel before loadPacks.
        initView(view);
        initViewModel();

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setToolbarTitle("Packs for " + countryName);
        }

        // Without a layout manager the RecyclerView would lay out no rows, so one is set before
        // any adapter.
        initLayoutManager(packsRecyclerView);

        // A response this instance already holds is shown without a network call.
        if (packsResponse != null && packsResponse.getNonSubscribedPacks() != null) {

            showPacks(packsResponse.getNonSubscribedPacks());
        } else {
            loadPacks();
        }
    }

    private void initViewModel() {

        NetworkModule networkModule = new NetworkModule(requireActivity());

        IRViewModelFactory factory = new IRViewModelFactory(new IRRepository(networkModule));

        // Scoping to the activity lets fragments of the same activity share one IRViewModel; the
        // factory is used only when that ViewModel is first created.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(IRViewModel.class);
    }

    private void initLayoutManager(RecyclerView packsRecyclerView) {

        packsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Reached when onSuccess receives a bare RechargeResponseVO, so no HTTP status is checked; it
     * builds the same acknowledgment as the success branch of handleRechargeResponse.
     */
    private void openRechargeAcknowledgment(Object response) {
        if (getActivity() == null) {
            return;
        }

        // A null response shows a server error and stops before any navigation.
        RechargeROfferResponseVO.RechargeResponseVO rechrgRes = (RechargeROfferResponseVO.RechargeResponseVO) response;

        if (rechrgRes == null) {
            showError(getResources().getString(R.string.error_server));
            return;
        }

        // Resize mode lets the acknowledgment's layout shrink above the keyboard.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ((BaseActivity) getActivity()).setToolbarTitle("Recharge");

        RechargeAcknowlegmentFragment newFragment = new RechargeAcknowlegmentFragment();

        // The R.string.Rs text is removed and the ends trimmed, so a price made of that text
        // followed by " 499" becomes "499".
        String amount = selectedPrice.replace(getActivity().getResources().getString(R.string.Rs), "").trim();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        Bundle bundle = new Bundle();
        bundle.putString("rechargemessage", rechrgRes.getResponseMessage());
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());

        bundle.putString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY, rechrgRes.getTransactionId());
        bundle.putString("chillarAmount", rechrgRes.getChillarAmount());
        bundle.putString("gstText", rechrgRes.getGstText());
        bundle.putBoolean("isBYBRecharge", false);
        bundle.putString("circleCode", retailerApplicationVo.getmCircleId());
        bundle.putString("userIdentifier", BaseApp.getInstance().getUserIdentifier());
        bundle.putString("transactionId", rechrgRes.getTransactionId());
        bundle.putBoolean("isRofferRequest", false);
        bundle.putString("refTransactionNumber", rechrgRes.getRefTransactionNumber());
        bundle.putString("usimUpgradationMessage", rechrgRes.getUsimUpgradationMessage());
        bundle.putString("mobileno", customerNumber);
        // With GST calculation on, the amount comes from gstAmount, which the mPIN dialog set;
        // otherwise it comes from the stripped price.
        if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan()){
            bundle.putString("amount", gstAmount);

        }else {
            bundle.putString("amount", amount);
        }
        bundle.putBoolean("isIrPack",true);
        newFragment.setArguments(bundle);

        // The transaction is built first but committed after two popBackStack calls; both pops are
        // queued ahead of the commit, so the top two back-stack entries go before the
        // acknowledgment is added with its own entry.
        FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, newFragment);
        fragmentManager.popBackStack();

        fragmentManager.popBackStack();
        ft.addToBackStack(null).commit();
    }

    /**
     * Skipped when the fragment is detached, since the adapter needs a context; the adapter
     * reports taps back through onPackSelected.
     */
    private void showPacks(List<NonSubscribedPack> packsList) {

        if (getActivity() != null) {

            PacksListAdapter packsListAdapter = new PacksListAdapter(getContext(), packsList, this);
            packsRecyclerView.setAdapter(packsListAdapter);
        }
    }

    /**
     * Only an HTTP status of "200" counts as success; anything else, including null, goes to the
     * status-code branch.
     */
    private void handleRechargeResponse(Object object) {
        if (getActivity() == null) {
            return;
        }

        RechargeROfferResponseVO rechrgResponseVO = (RechargeROfferResponseVO) object;

        RechargeROfferResponseVO.RechargeResponseVO rechrgRes = rechrgResponseVO.getResponseObject();

        String http_status = rechrgResponseVO.getHttpStatus();

        if (http_status != null && http_status.equalsIgnoreCase("200")) {

            // A 200 answer without a response object is shown as a server error.
            if (rechrgRes == null) {
                showError(getResources().getString(R.string.error_server));
                return;
            }

            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            ((BaseActivity) getActivity()).setToolbarTitle("Recharge");

            RechargeAcknowlegmentFragment newFragment = new RechargeAcknowlegmentFragment();

            String amount = selectedPrice.replace(getActivity().getResources().getString(R.string.Rs), "").trim();

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            Bundle bundle = new Bundle();

            bundle.putString("rechargemessage", rechrgRes.getResponseMessage());
            RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());

            bundle.putString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY, rechrgRes.getTransactionId());
            bundle.putString("chillarAmount", rechrgRes.getChillarAmount());
            bundle.putString("gstText", rechrgRes.getGstText());
            bundle.putBoolean("isBYBRecharge", false);
            bundle.putString("circleCode", retailerApplicationVo.getmCircleId());
            bundle.putString("userIdentifier", BaseApp.getInstance().getUserIdentifier());
            bundle.putString("transactionId", rechrgRes.getTransactionId());
            bundle.putBoolean("isRofferRequest", false);
            bundle.putString("refTransactionNumber", rechrgRes.getRefTransactionNumber());
            bundle.putString("usimUpgradationMessage", rechrgRes.getUsimUpgradationMessage());
            bundle.putString("mobileno", customerNumber);
            if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan()){
                bundle.putString("amount", gstAmount);

            }else {
                bundle.putString("amount", amount);
            }
            bundle.putBoolean("isIrPack",true);
            newFragment.setArguments(bundle);

            // Same order as in openRechargeAcknowledgment: the two pops are queued first, then the
            // replacing transaction.
            FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.rechargeFragmentContainer, newFragment);
            fragmentManager.popBackStack();

            fragmentManager.popBackStack();
            ft.addToBackStack(null).commit();

        } else {

            // Without a status block there is no code to branch on, so a generic server error is
            // shown.
            if (rechrgResponseVO.getStatus() == null) {
                showError(getResources().getString(R.string.error_server));
                return;
            }

            RechargeROfferResponseVO.Status status = rechrgResponseVO.getStatus();

            String errorCode = status.getStatus();

            String errorMsg = status.getMessage();

            // "556": show the retailer's balance and the FSE to contact
            if ("556".equalsIgnoreCase(errorCode)) {
                // Reset so an earlier number is not reused; any exception in the block below, such
                // as missing or unparsable details, leaves the balance at 0.0, and the dialog then
                // shows "0.0".
                fseNumber = "";
                Double accountBalance = 0.0d;
                try {

                    // Parsing expects a decimal string such as "1250.50"; the balance is passed to
                    // the activity's display before the FSE number is read.
                    accountBalance = Double.parseDouble(rechrgRes.getRetailerAccountBalanceAndFSEDetails()
                            .getAccountBalance());
                    ((BaseActivity) getActivity()).showAmount(String.valueOf(accountBalance));
                    fseNumber = rechrgRes.getRetailerAccountBalanceAndFSEDetails().getFseNumber();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shown whether or not parsing succeeded.
                showFseDialog(String.valueOf(accountBalance));
            } else if ("4001".equalsIgnoreCase(errorCode)) {
                // "4001": send the user back to the splash screen
                showLoginRedirectDialog(errorMsg);
            } else {
                // For example, code "1234" with message "Failed" becomes "(Error : 1234) Failed".
                errorMsg = "(Error : " + errorCode + ") " + errorMsg;
                showError(errorMsg);
            }
        }
    }

    /**
     * Sets the channel id before the request is handed to the dialog as a serializable argument.
     */
    private void showEnterPinDialog(RechargeROfferRequestVO recharegRequestVO) {
        if (getActivity() == null) {
            return;
        }

        recharegRequestVO.setChannelId("Mitra");

        EnterPinDialogFragment enterPinDialogFragment = new EnterPinDialogFragment();
        // With GST calculation on, both listeners get callbacks that store the GST amount;
        // otherwise both are registered without one.
        if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan()){

            enterPinDialogFragment.setNewWebServiceListener(this, this::setGstAmount);
            enterPinDialogFragment.setWebServiceListener(this, this::updateGstAmount);
        }else {
            enterPinDialogFragment.setWebServiceListener(this, null);
            enterPinDialogFragment.setNewWebServiceListener(this, null);
        }

        Bundle bundle = new Bundle();

        bundle.putSerializable("rechargeRequest", recharegRequestVO);
        bundle.putBoolean("isRofferRequest", false);

        enterPinDialogFragment.setArguments(bundle);

        // The dialog is shown on the activity's fragment manager, not on this fragment's child
        // manager.
        if (getActivity().getSupportFragmentManager() != null) {
            enterPinDialogFragment.show(getActivity().getSupportFragmentManager(), "enterPinDialogFragment");
        }
    }

    /**
     * Stores the response even when its list is empty, so initViews can reuse it.
     */
    private void handlePacksList(PacksListResponse response) {

        this.packsResponse = response;

        // A missing or empty list shows the empty state and a message; size() <= 0 can only mean
        // zero here.
        if (packsResponse == null || packsResponse.getNonSubscribedPacks() == null || packsResponse.getNonSubscribedPacks().size() <= 0) {
            updateStatusView(STATUS.STATUS_EMPTY, null);
            showError("No Pack Found");
        } else {

            updateStatusView(STATUS.STATUS_SUCCESS, null);

            // A postpaid line of business is refused: the message is shown and the list is cleared
            // instead of listing packs.
            if (packsResponse.getLob().equalsIgnoreCase("POSTPAID")){
                showError("You are postpaid customer.Please use prepaid number");
                packsRecyclerView.setAdapter(null);
            }else {
                showPacks(packsResponse.getNonSubscribedPacks());
            }

        }
    }

    private void initView(View view) {
        packsRecyclerView = view.findViewById(R.id.packsRecyclerView);

        // The change-number view reports taps to onChangeNumberClick and starts out showing the
        // number from the arguments.
        changeNumberView = view.findViewById(R.id.cnv_change_number);
        changeNumberView.setChangeNumberListener(this);
        changeNumberView.setCustomerNumber(customerNumber);
    }

    private void showError(String msg) {

        // The dialog has one close button that dismisses it; it is then made non-cancelable, so
        // back or an outside tap cannot close it.
        dialogUtil6.showDialog(getActivity(), msg, "close", "",
                false, R.color.warning,
                R.color.action_bar_color, v -> dismissDialog(v));
        dialogUtil6.getDialog().setCancelable(false);
    }

    /**
     * A bare RechargeResponseVO goes straight to the acknowledgment; any other object is passed to
     * the base class.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof RechargeROfferResponseVO.RechargeResponseVO) {
            openRechargeAcknowledgment(object);
        } else {
            // The gateway's answer (the mPIN dialog's web service listener) comes by the same name.
            super.onSuccess(object);
        }
    }

    /**
     * Errors from the mPIN dialog's listener are shown in the same non-cancelable dialog.
     */
    @Override
    public void onError2(String errorMessage) {
        showError(errorMessage);
    }

    public void setCountryListener(UpdateSelectCountryFragmentListener listener) {
        this.countryListener = listener;
    }

    /**
     * Assigned in initView and updated when a new number comes back with request code 10012.
     */
    ChangeNumberView changeNumberView;

    @Override
    public void onChangeNumberClick() {
        showCustomerNumberDialog();
    }

    /**
     * The dialog only dismisses itself and returns the new number through onActivityResult with
     * request code 10012.
     */
    void showCustomerNumberDialog() {

        EnterCustomerNumberDialogFragment enterCustomerNumberDialog =
                EnterCustomerNumberDialogFragment.newInstance();
        enterCustomerNumberDialog.setDismissOnly(true);
        enterCustomerNumberDialog.setTargetFragment(this, 10012);
        enterCustomerNumberDialog.show(requireActivity().getSupportFragmentManager(), "enterCustomerNumberDialogFragment");
    }

    /**
     * Written only in the "556" branch of handleRechargeResponse and read by showFseDialog.
     */
    private String fseNumber;

    /**
     * Shows the balance with a call button; it reads fseNumber, so the caller sets that field
     * first.
     */
    public void showFseDialog(String balance) {

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View dialog = requireActivity().getLayoutInflater().inflate(R.layout.alert_dialog_fse_number, null);
        TextView tv_balance = dialog.findViewById(R.id.tv_balance);
        tv_balance.setText(balance);

        // The button gets the call-FSE label only when a number exists; otherwise it keeps its
        // layout text.
        if (!CommonUtilities.isNullOrEmpty(fseNumber)) {
            Button positiveButton = dialog.findViewById(R.id.btn_call_now);
            positiveButton.setText(getString(R.string.call_fse));
        }
        alertDialog.setView(dialog);
        dialog.findViewById(R.id.btn_call_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; without a number,
                // the click just closes the dialog.
                if (!CommonUtilities.isNullOrEmpty(fseNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + fseNumber));
                    startActivity(intent);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Called from onActivityResult with the price returned by PackDetailsFragment; the price is
     * kept for the acknowledgment and shown in the pop-up, whose listener continues in
     * onRofferSelected.
     */
    @Override
    public void onPriceSelected(String selectedPrice) {
        this.selectedPrice = selectedPrice;
        ShowByBPopUp showByBPopUp = new ShowByBPopUp(getActivity(), selectedPrice, customerNumber, buildRechargeRequest(selectedPrice, customerNumber), this);
        showByBPopUp.show();
    }

    /**
     * Closes the progress dialog from the mPIN request before showing the message.
     */
    @Override
    protected void onErrorMessage(String message) {

        RetailerDialogUtils.dismissProgress();
        showError(message);
    }

    /**
     * The isPrepaid flag is not used; the request from the pop-up goes to the mPIN dialog.
     */
    @Override
    public void onRofferSelected(RechargeROfferRequestVO rechargeROfferInfo, boolean isPrepaid) {
        showEnterPinDialog(rechargeROfferInfo);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {


        // 10011 is the code given to PackDetailsFragment in onPackSelected, and 10012 the code
        // given to the customer-number dialog; results other than RESULT_OK are ignored.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {

            String purchasePrice = intent.getStringExtra("price");

            onPriceSelected(purchasePrice);
        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {

            // A new number updates the view, is passed to the country listener and triggers a
            // fresh fetch of packs for it.
            customerNumber = intent.getStringExtra("customer_number");
            changeNumberView.setCustomerNumber(customerNumber);
            countryListener.onCountryUpdated(customerNumber);
            loadPacks();
        }
    }

    /**
     * dialogUtil6 is created here so that showError has it once the views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogUtil6 = new DialogUtil();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the details screen with the pack and the country name, targeting this fragment with
     * 10011 so the chosen price comes back through onActivityResult.
     */
    @Override
    public void onPackSelected(NonSubscribedPack nonSubscriberPack) {

        if (getActivity() != null) {

            PackDetailsFragment targetFragment = new PackDetailsFragment();

            Bundle bundle = new Bundle();

            bundle.putSerializable("pack_details", nonSubscriberPack);
            bundle.putString("country_name", countryName);

            targetFragment.setArguments(bundle);

            targetFragment.setTargetFragment(this, 10011);

            ((BaseActivity) getActivity()).replaceContentFragment(targetFragment, false, 0, 0, 0, 0, true);
        }
    }


    /**
     * The argument keys written here must match those read in initViews, or the fields fall back
     * to empty strings.
     */
    public static PacksListFragment newInstance(String countryCode, String countryName, String customerNumber) {

        Bundle args = new Bundle();
        args.putString("customer_number", customerNumber);
        args.putString("country_name", countryName);
        args.putString("country_code", countryCode);

        PacksListFragment fragment = new PacksListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
