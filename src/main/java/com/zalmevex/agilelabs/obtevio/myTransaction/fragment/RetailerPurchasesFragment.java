/*
 * initViews sets up an empty purchase adapter and the shared view model, then calls loadPurchases,
 * which getActionButtonId also calls for retries. loadPurchases shows the loader and, depending on
 * isMitraLapu2Enabled, either observes the view model's result in handleResource or asks the
 * gateway controller, whose reply reaches onDataReceived or onErrorMessage. Both paths end in
 * showPurchases, which fills the adapter or shows the empty state.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.myTransaction.adapter.RetailerPurchaseListAdapter;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsPurchasesVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;

import java.util.ArrayList;

/**
 * The purchases tab: the retailer's LAPU purchases of the last seven days, with the server's
 * status text in the footer. The data comes from the shared view model on the LAPU 2 path and
 * from the gateway otherwise, as on the income tab.
 */
public class RetailerPurchasesFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity.
     */
    private SharedLapuViewModel viewModel;

    @Override
    protected int getStatusContentId() {
        return R.id.statusContentLayout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_retailer_purchases;
    }

    @Override
    protected void onErrorMessage(String message) {
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
    }

    @Override
    protected void onDataReceived(Object data) {
        try {
            // A reply of another type makes this cast throw; the catch turns that into the
            // network-error state, as a null reply is.
            RetailerTransactionsPurchasesVo purchasesVo = (RetailerTransactionsPurchasesVo) data;
            if (purchasesVo != null) {
                showPurchases(purchasesVo.getResponseObject());
            } else {
                setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
            }
        } catch (Exception e) {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; setItems later supplies the rows.
        recyclerView.setAdapter(new RetailerPurchaseListAdapter(new ArrayList(), getActivity()));
        // The view model must exist before loadPurchases, which uses it on the LAPU 2 path.
        initViewModel();
        loadPurchases();
    }

    /**
     * The retry hook: every call starts a new load and returns no button id.
     */
    @Override
    protected int getActionButtonId() {
        loadPurchases();
        return 0;
    }

    public void loadPurchases() {
        setStatus(STATUS.STATUS_LOADING, 0);
        if (BaseApp.getInstance().isMitraLapu2Enabled()) {
            // Observing with the view's lifecycle owner ties the callbacks to the fragment's view
            // rather than to the fragment.
            viewModel.fetchLastSevenPurchases().observe(getViewLifecycleOwner(), this::handleResource);
        } else {
            new GatewayNetworkController().getLastSevenDaysPurchases(this);
        }
    }

    private void handleResource(ResponseResource resource) {
        // Only SUCCESS and ERROR change the screen here; any other outcome leaves it as it is.
        switch (handleResponseStatus(resource.getStatus(), resource.getMessage())) {
            case SUCCESS -> {
                // On success the body is cast to the purchases response object; null data shows
                // the generic error instead.
                BaseResponse baseResponse = (BaseResponse) resource.getData();
                if (baseResponse == null) {
                    updateStatusView(STATUS.STATUS_ERROR, getResources().getString(R.string.something_wrong_error));
                } else {
                    showPurchases((RetailerTransactionsPurchasesVo.ResponseObject) baseResponse.getBody());
                }
            }
            case ERROR -> updateStatusView(STATUS.STATUS_ERROR, getResources().getString(R.string.something_wrong_error));
            default -> {
            }
        }
    }

    /**
     * No purchases in the last seven days shows the empty state.
     */
    private void showPurchases(RetailerTransactionsPurchasesVo.ResponseObject responseObject) {
        // The reply can arrive after the view is destroyed; nothing is drawn then.
        if (getView() == null) {
            return;
        }
        // A null response object, a null list and an empty list all count as no purchases;
        // otherwise the rows and the status description go to the adapter together.
        if (responseObject == null || responseObject.getLastSevenDaysPurchaseDetails() == null
                || responseObject.getLastSevenDaysPurchaseDetails().isEmpty()) {
            setStatus(STATUS.STATUS_EMPTY, 0);
            return;
        }
        ((RetailerPurchaseListAdapter) recyclerView.getAdapter())
                .setItems(responseObject.getLastSevenDaysPurchaseDetails(), responseObject.getStatusDesc());
        setStatus(STATUS.STATUS_SUCCESS, 0);
    }

    private void initViewModel() {
        // The factory supplies the view model with a LapuRepository built on a network module for
        // this activity.
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuViewModelProviderFactory providerFactory = new LapuViewModelProviderFactory(
                new LapuRepository(networkModule)
        );
        // Scoped to the activity, so a view model already created there is reused, and the factory
        // is only used the first time.
        viewModel = new ViewModelProvider(requireActivity(), providerFactory).get(SharedLapuViewModel.class);
    }
}
