/*
 * Shows a retailer's commission income screen with FTD and MTD amounts for LAPU income, R-offer
 * and OTF commissions, totals, and a list of scheme commissions. loadIncomeData picks one of two
 * fetch paths. When BaseApp.isMitraLapu2Enabled() is true, it observes the activity-scoped
 * SharedLapuViewModel, and the result flows handleResource, then handleBaseResponse, then
 * bindIncomeData. Otherwise it calls GatewayNetworkController.getMyIncome with this fragment, and
 * a RetailerIncomeVo handed to onDataReceived is rendered by the per-section bind helpers. Both
 * paths write into the same text views and the same recyclerView, and they report their outcome
 * through BaseFragment's setStatus and updateStatusView.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.data.bean.MyIncomeResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.SchemeRelatedCommissionResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.myIncome.adapter.NavIncomeCommissionViewAdapter;
import com.zalmevex.agilelabs.obtevio.myIncome.adapter.NewNavIncomeCommissionViewAdapter;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerIncomeVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

public class RetailerCommissionFragment extends BaseFragment {

    /**
     * Both scheme-list binders use this view and each one replaces its adapter.
     */
    private RecyclerView recyclerView;
    /**
     * The view model is scoped to the activity in initViewModel, so other fragments of the same
     * activity that ask for SharedLapuViewModel get this same instance.
     */
    private SharedLapuViewModel viewModel;

    @Override
    protected int getStatusContentId() {
        return R.id.status_layout_income;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_retailer_income;
    }

    @Override
    protected void onErrorMessage(String description) {
        // The description is not used; every error reported this way shows the generic
        // network-error state.
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onDataReceived(Object object) {
        try {
            // If the object is of another type, the cast throws, and the catch below shows the
            // network-error state.
            RetailerIncomeVo incomeVo = (RetailerIncomeVo) object;
            // Success is shown only when both the reply and its responseObject are present;
            // otherwise the generic error text is shown.
            if (incomeVo != null && incomeVo.getResponseObject() != null) {
                setStatus(STATUS.STATUS_SUCCESS, 0);
                // Each section binder skips a null section. bindTotals has no such check and reads
                // the totals straight from the responseObject checked above.
                bindLapuIncome(incomeVo.getResponseObject().getLapuIncomeResponse());
                bindROfferCommission(incomeVo.getResponseObject().getrOfferCommissionResponse());
                bindOtfCommission(incomeVo.getResponseObject().getOtfCommissionResponse());
                bindTotals(incomeVo.getResponseObject());
                bindLegacySchemeList(incomeVo.getResponseObject().getSchemeRelatedCommissionResponses());
            } else {
                updateStatusView(STATUS.STATUS_ERROR, getResources().getString(R.string.something_wrong_error));
            }
        } catch (Exception ex) {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The order matters here. The RecyclerView and the view model are set up before
        // loadIncomeData, because the view-model path reads viewModel and both paths end by
        // setting an adapter on recyclerView.
        initRecyclerView();
        initViewModel();
        loadIncomeData();
    }

    @Override
    protected int getActionButtonId() {
        // Each call reloads the income data before returning 0.
        loadIncomeData();
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void loadIncomeData() {
        // The loading state appears first; the chosen path later replaces it with either success
        // or an error state.
        setStatus(STATUS.STATUS_LOADING, 0);
        if (BaseApp.getInstance().isMitraLapu2Enabled()){
            observeViewModel();
        }else {
            // This fragment is passed as the callback target for the legacy request.
            new GatewayNetworkController().getMyIncome(RetailerCommissionFragment.this);
        }
    }

    private void observeViewModel() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.fetchMyIncome().observe(getViewLifecycleOwner(), this::handleResource);
    }

    private void handleResource(ResponseResource reosourceResource) {
        // handleResponseStatus maps the resource status and message to a case. Only SUCCESS and
        // ERROR change the view; any other value leaves it as it is.
        switch (handleResponseStatus(reosourceResource.getStatus(), reosourceResource.getMessage())) {
            case SUCCESS -> {
                if (reosourceResource.getData() == null) {
                    // A SUCCESS with no payload is treated the same as an error.
                    updateStatusView(STATUS.STATUS_ERROR, getResources().getString(R.string.something_wrong_error));
                } else{
                    // The payload is taken to be a BaseResponse; handleBaseResponse then casts its
                    // body to MyIncomeResponse.
                    BaseResponse baseResponse =  (BaseResponse) reosourceResource.getData();
                    handleBaseResponse(baseResponse);
                }
            }
            case ERROR -> updateStatusView(STATUS.STATUS_ERROR, getResources().getString(R.string.something_wrong_error));
            default -> {
            }
        }
    }

    private void handleBaseResponse(BaseResponse baseResponse) {
        try {
            // A body of another type fails this cast, and the catch shows the network-error state.
            MyIncomeResponse myIncomeResponse = (MyIncomeResponse) baseResponse.getBody();
            if (myIncomeResponse != null) {
                setStatus(STATUS.STATUS_SUCCESS, 0);
                bindIncomeData(myIncomeResponse);
            } else {
                updateStatusView(STATUS.STATUS_ERROR, getResources().getString(R.string.something_wrong_error));
            }
        } catch (Exception e) {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        }

    }

    private void initViewModel() {
        // A new NetworkModule and LapuRepository are built on every call, but ViewModelProvider
        // uses the factory only when the activity has no SharedLapuViewModel yet.
        NetworkModule networkModule = new NetworkModule(requireActivity());

        LapuViewModelProviderFactory taskViewModelProviderFactory = new LapuViewModelProviderFactory(
                new LapuRepository(networkModule)
        );

        viewModel = new ViewModelProvider(
                requireActivity(),
                taskViewModelProviderFactory
        ).get(SharedLapuViewModel.class);
    }

    @SuppressLint("SetTextI18n")
    private void bindIncomeData(MyIncomeResponse myIncomeResponse) {
        // The method returns early when the view is gone, since every step below looks up views
        // through getView().
        if(myIncomeResponse == null || getView() == null){
            return;
        }
        // The note row is shown for any non-null note, even an empty string, and is hidden only
        // for null.
        if(myIncomeResponse.getNote() != null){
            getView().findViewById(R.id.ll_payout_note).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_payout_note)).setText(myIncomeResponse.getNote());
        }else{
            getView().findViewById(R.id.ll_payout_note).setVisibility(View.GONE);
        }
        // Each FTD/MTD pair is written only when both values are non-null; otherwise those views
        // keep their earlier text. For example, an FTD of 12.5 becomes "12.5" through
        // Double.toString, and formatRupees then puts the Rs label in front of it.
        if (myIncomeResponse.getLapuIncomeFtd() != null && myIncomeResponse.getLapuIncomeMtd() != null) {
            ((TextView) getView().findViewById(R.id.tv_lapu_income_ftd)).setText(formatRupees(Double.toString(myIncomeResponse.getLapuIncomeFtd())));
            ((TextView) getView().findViewById(R.id.tv_lapu_income_mtd)).setText(formatRupees(Double.toString(myIncomeResponse.getLapuIncomeMtd())));
        }
        if (myIncomeResponse.getRofferCommissionFtd() != null && myIncomeResponse.getRofferCommissionMtd() != null) {
            ((TextView) getView().findViewById(R.id.txtRofferCommissionFtd)).setText(formatRupees(Double.toString(myIncomeResponse.getRofferCommissionFtd())));
            ((TextView) getView().findViewById(R.id.txtRofferCommissionMtd)).setText(formatRupees(Double.toString(myIncomeResponse.getRofferCommissionMtd())));
        }
        if (myIncomeResponse.getOtfCommissionFtd() != null && myIncomeResponse.getOtfCommissionMtd() != null) {
            ((TextView) getView().findViewById(R.id.txtOtfCommissionFtd)).setText(formatRupees(Double.toString(myIncomeResponse.getOtfCommissionFtd())));
            ((TextView) getView().findViewById(R.id.txtOtfCommissionMtd)).setText(formatRupees(Double.toString(myIncomeResponse.getOtfCommissionMtd())));
        }
        if (myIncomeResponse.getTotalFtd() != null && myIncomeResponse.getTotalMtd() != null) {
            ((TextView) getView().findViewById(R.id.txtTotalFtd)).setText(formatRupees(Double.toString(myIncomeResponse.getTotalFtd())));
            ((TextView) getView().findViewById(R.id.txtTotalMtd)).setText(formatRupees(Double.toString(myIncomeResponse.getTotalMtd())));
        }
        // The scheme list is bound even when every amount pair above was skipped.
        bindNewSchemeList(myIncomeResponse.getSchemeRelatedCommissionResponses());
    }

    @SuppressLint("StringFormatInvalid")
    private void bindLapuIncome(RetailerIncomeVo.ResponseObject.LapuIncomeResponse lapuIncomeResponse) {
        // A null section leaves both LAPU views unchanged.
        if (lapuIncomeResponse != null) {
            ((TextView) getView().findViewById(R.id.tv_lapu_income_ftd)).setText(formatRupees(Double.toString(lapuIncomeResponse.getLapuIncomeFtd())));
            ((TextView) getView().findViewById(R.id.tv_lapu_income_mtd)).setText(formatRupees(Double.toString(lapuIncomeResponse.getLapuIncomeMtd())));
        }
    }

    private void bindNewSchemeList(ArrayList<SchemeRelatedCommissionResponse> schemeRelatedCommissionResponses) {
        // A non-null list, even an empty one, shows the commission tab area with a new adapter; a
        // null list hides that area.
        if (schemeRelatedCommissionResponses != null) {
            NewNavIncomeCommissionViewAdapter navIncomeCommissionViewAdapter = new NewNavIncomeCommissionViewAdapter(getActivity(), schemeRelatedCommissionResponses);
            recyclerView.setAdapter(navIncomeCommissionViewAdapter);
            getView().findViewById(R.id.layTabCommission).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.layTabCommission).setVisibility(View.GONE);
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void bindOtfCommission(RetailerIncomeVo.ResponseObject.OtfCommissionResponse otfCommissionResponse) {
        // Besides the FTD and MTD amounts, this section also fills a date view, which the
        // MyIncomeResponse path never sets.
        if (otfCommissionResponse != null) {
            ((TextView) getView().findViewById(R.id.txtOtfCommissionFtd)).setText(formatRupees(Double.toString(otfCommissionResponse.getFtd())));
            ((TextView) getView().findViewById(R.id.txtOtfCommissionMtd)).setText(formatRupees(Double.toString(otfCommissionResponse.getMtd())));
            ((TextView) getView().findViewById(R.id.txtOtfCommissionDate)).setText(CommonUtilities.formatDate(otfCommissionResponse.getDate()));
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void bindROfferCommission(RetailerIncomeVo.ResponseObject.ROfferCommissionResponse rOfferCommissionResponse) {
        // This follows the same pattern as bindOtfCommission, including the date view.
        if (rOfferCommissionResponse != null) {
            ((TextView) getView().findViewById(R.id.txtRofferCommissionFtd)).setText(formatRupees(Double.toString(rOfferCommissionResponse.getFtd())));
            ((TextView) getView().findViewById(R.id.txtRofferCommissionMtd)).setText(formatRupees(Double.toString(rOfferCommissionResponse.getMtd())));
            ((TextView) getView().findViewById(R.id.txtRofferCommissionDate)).setText(CommonUtilities.formatDate(rOfferCommissionResponse.getDate()));
        }
    }

    @SuppressLint("StringFormatInvalid")
    private String formatRupees(String amount) {
        // For example, "250.0" becomes the Rs string resource, a space, and then "250.0". Any
        // amount that isValidString rejects becomes an empty string, which blanks the view.
        if (CommonUtilities.isValidString(amount)) {
            return String.format("%s %s", getResources().getString(R.string.Rs), amount);
        } else {
            return "";
        }
    }

    /**
     * This uses the same show-or-hide rule as bindNewSchemeList, but with the legacy adapter for
     * RetailerIncomeVo scheme rows.
     */
    private void bindLegacySchemeList(ArrayList<RetailerIncomeVo.ResponseObject.SchemeRelatedCommissionResponse> schemeRelatedCommissionResponses) {
        if (schemeRelatedCommissionResponses != null) {
            NavIncomeCommissionViewAdapter navIncomeCommissionViewAdapter = new NavIncomeCommissionViewAdapter(getActivity(), schemeRelatedCommissionResponses);
            recyclerView.setAdapter(navIncomeCommissionViewAdapter);
            getView().findViewById(R.id.layTabCommission).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.layTabCommission).setVisibility(View.GONE);
        }
    }

    /**
     * There is no null check here; the totals are read from the responseObject that onDataReceived
     * has already checked.
     */
    @SuppressLint("StringFormatInvalid")
    private void bindTotals(RetailerIncomeVo.ResponseObject responseResource) {
        ((TextView) getView().findViewById(R.id.txtTotalFtd)).setText(formatRupees(Double.toString(responseResource.getTotalFtd())));
        ((TextView) getView().findViewById(R.id.txtTotalMtd)).setText(formatRupees(Double.toString(responseResource.getTotalMtd())));
    }


    public void initRecyclerView() {
        // This needs the fragment's view to exist already, which is why initViews calls it before
        // anything that sets an adapter.
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv_scheme_commision_list);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        // This tells RecyclerView that its own size does not change with adapter contents.
        recyclerView.setHasFixedSize(true);
    }


}
