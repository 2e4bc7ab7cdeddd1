/*
 * Lists the partners a network task returns, keeping only those whose access is "T", and opens the
 * chosen partner's product page in an InsuranceWebView. init, called from onCreateView, starts the
 * request once per view and copies the training map. The Otto handler then fills the list and
 * creates the adapter on the first response for that view. A tap stores the selection and passes
 * two checks in checkFeaturePermission: a training check when the global flag is set, then the
 * item's filter. A filter of "YES" opens the product; any other value shows the item's message in
 * an alert. When training is incomplete, a DialogTraining appears, and its proceed callback opens
 * the training URL for the stored position.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.fragments.APBPensionTransHistoryFragment;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.adapter.PartnerListAdapter;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;
import com.zalmevex.apblib.vehicleinsurance.response.PartnerListResponse;
import com.zalmevex.apblib.vehicleinsurance.task.PartnerListFetchTask;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements both listener interfaces, so row taps and the training dialog's proceed button both
 * call back into this fragment.
 */
public class PartnerListFragment extends FragmentAPBBase implements DialogTraining.TrainingDialogListener, PartnerListAdapter.OnItemClickListeners{
    protected View mView;
    private RecyclerView mPartnerRecyclerView;
    private View mRecyclerItemView;
    private PartnerListAdapter mAdapter;

    /**
     * Code of the selected partner, used as the training map key. It stays empty until a row is
     * tapped.
     */
    private String mSelectedOptionKey = "";

    protected View progressView;
    private  TextView tvEmptyView;
    private boolean mIsOpenFragmentPending = false;

    private ArrayList<PartnerListResponseDto.RetailerRoleItem> partnerItemArrayList = new ArrayList<>();
    /**
     * Only items whose access equals this value, ignoring case, are listed.
     */
    private String SHOW_PRODUCT_WITH_ACCESS = "T";
    /**
     * Kept for openProceedTraining, because the dialog callback carries no position.
     */
    private int selectedItemIdPosition = 0;

    /**
     * isTrainingRequired returns one of these codes. For the pending code,
     * openFragmentWithTrainingCheck takes no action.
     */
    private static final int TRAINING_STATUS_REQUIRED = 0;
    private static final int TRAINING_STATUS_NOT_REQUIRED = 1;
    private static final int TRAINING_STATUS_REQUEST_PENDING = 2;

    private TrainingNetworkProvider mTrainingProvider;

    /**
     * Cached provider map keyed by partner code. It is loaded in init and refreshed in
     * isTrainingRequired whenever the provider's set flag is true.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;

    public PartnerListFragment(){
        // Reads the provider from the app singleton, so APBLibApp must exist before construction.
        mTrainingProvider = APBLibApp.getInstance().getTrainingNetworkProvider();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.PENSIONS;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity when the fragment is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * Must run after mView is inflated. It also starts the request, so the list is fetched once
     * per view creation rather than on each resume.
     */
    protected void init() {

        mPartnerRecyclerView = (RecyclerView) mView.findViewById(R.id.dash_recyclerview);

        mPartnerRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
        progressView = mView.findViewById(R.id.progress_dialog);
        tvEmptyView = (TextView) mView.findViewById(R.id.tv_empty_view);

        mPartnerRecyclerView.setLayoutManager(manager);
        makePartnerListRequest();
        mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        mView = inflater.inflate(R.layout.frag_partner_list_layout, null);
        // Pairs with unregistering in onDestroyView, so events arrive only while the view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        // Clearing the adapter makes the first response for the next view build a new adapter and
        // attach it to that view's new RecyclerView.
        mAdapter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position and code are saved before the checks because the training dialog callback
        // reads them later.
        selectedItemIdPosition = position;
        mSelectedOptionKey = partnerItemArrayList.get(position).getCode();
        mRecyclerItemView = view;
        checkFeaturePermission(position);
    }

    private void makePartnerListRequest() {
        // The progress view is hidden when the response handler runs.
        showProgressDialog(true);
        new PartnerListFetchTask().request();
    }

    @Subscribe
    public void onPartnerListResponse(BusEvent<PartnerListResponse> response) {
        // Otto dispatches on the runtime class, and the generic type is erased, so every BusEvent
        // reaches this method. Those carrying another response type are dropped here. A null event
        // still falls through to the error toast.
        if (response != null && !(response.getResponse() instanceof PartnerListResponse)) return;
        showProgressDialog(false);
        // The list is cleared first, so a later response replaces the rows already held.
        // getAccess and the nested getData are dereferenced with no null check.
        if(response != null) {
            partnerItemArrayList.clear();
            for (PartnerListResponseDto.RetailerRoleItem partnerItem : response.getResponse().getData().partnerItemArrayList) {
                // Example: items with access "T", "t" and "F" yield two rows, because the first
                // two match case-insensitively.
                if(partnerItem.getAccess().equalsIgnoreCase(SHOW_PRODUCT_WITH_ACCESS)) {
                    partnerItemArrayList.add(partnerItem);
                }
            }
            // The first response for each view creates the adapter and sets the empty view. Later
            // responses refill the list the adapter holds, and the empty view is not updated again.
            if (mAdapter == null) {
                mAdapter = new PartnerListAdapter(partnerItemArrayList, getContext(), this);
                mPartnerRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getItemCount() > 0) {
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // Reuses the adapter set for this view, so only a redraw is needed for the
                // refilled rows.
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getContext(),getString(R.string.server_error),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without the training flag, only the filter decides. An item whose filter is "no" shows its
     * own message in an alert titled "Message" instead of opening.
     */
    private void checkFeaturePermission(int position) {
        if(APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED) {
            openFragmentWithTrainingCheck(false,position);
        }else{
            if(partnerItemArrayList.get(position).getFilter().equalsIgnoreCase("YES")){
                openFragment(false,position);
            }else{
                Util.showErrorAlert(getActivity(),partnerItemArrayList.get(position).getMessage(),"Message");

            }
        }

    }

    /**
     * With the map {A: incomplete}, key A returns REQUIRED (0) and key B returns NOT_REQUIRED (1),
     * because missing entries count as not required. A null map returns REQUEST_PENDING (2).
     */
    private int isTrainingRequired(String selectedOptionKey) {

        if (mTrainingProvider.getTrainingSetFlag()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        }
        if (mTrainingFlagItemHashMap == null) {
            return TRAINING_STATUS_REQUEST_PENDING;
        }
        FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem = mTrainingFlagItemHashMap.get(selectedOptionKey);
        if (trainingFlagItem == null || trainingFlagItem.isTrainingComplete()) {
            return TRAINING_STATUS_NOT_REQUIRED;
        }
        return TRAINING_STATUS_REQUIRED;
    }

    private void openFragmentWithTrainingCheck(boolean fromDashboard, int position) {
        int trainingStatus = isTrainingRequired(mSelectedOptionKey);
        if (trainingStatus == TRAINING_STATUS_REQUIRED) {
            // Looks up the same entry that isTrainingRequired found non-null, because onItemClick
            // set the key to this position's code.
            showTrainingDialog(getSelectedTrainingItem(position).getProductName(), getSelectedTrainingItem(position).getProductKey(), getSelectedTrainingItem(position).getTrainingUrl());
        } else if (trainingStatus == TRAINING_STATUS_NOT_REQUIRED) {
            // After training is passed or not needed, the filter check still applies before
            // anything opens.
            if(partnerItemArrayList.get(position).getFilter().equalsIgnoreCase("YES")){
                openFragment(fromDashboard,position);
            }else{
                Util.showErrorAlert(getActivity(),partnerItemArrayList.get(position).getMessage(),"Message");

            }
        }
    }

    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem(int position){
        // Returns null while the training map is not loaded.
        if (mTrainingFlagItemHashMap != null) {
            return mTrainingFlagItemHashMap.get(partnerItemArrayList.get(position).getCode());
        }return null;
    }

    private void showTrainingDialog(String productName, String productKey, String trainingUrl) {
        DialogTraining dialog = new DialogTraining();
        Bundle bundle = new Bundle();
        // Only the product name goes into the dialog arguments, under "product_name".
        bundle.putString("product_name", productName);
        dialog.setArguments(bundle);
        // Setting this fragment as listener routes the proceed button to onProceedBtnClick.
        dialog.setListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "Training");
    }

    private void openProceedTraining() {
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 28);
        bundle.putString("keypad", "soft");
        bundle.putString("js_interface", "enable");
        bundle.putString("clear_cache", "enable");
        // Uses the stored selection, since the dialog callback has no position.
        bundle.putString("training_url", getSelectedTrainingItem(selectedItemIdPosition).getTrainingUrl());
        FragmentWebView fragmentWebView = new FragmentWebView();
        bundle.putString("from", "MY TRAINING");
        replaceFragment(fragmentWebView, bundle, "MY TRAINING");
    }

    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }

    public void openFragment(boolean fromDashboard, int position){
        Bundle bundle = new Bundle();
        bundle.putString("keypad", "soft");
        bundle.putString("js_interface", "enable");
        bundle.putString("clear_cache", "enable");
        // The product URL is built from the partner code by
        // APBLibApp.getInsuranceCommonProductUrl, and the same code is also passed under the
        // POS_INSURANCE_PRODUCT key.
        String finalUrl = APBLibApp.getInsuranceCommonProductUrl(partnerItemArrayList.get(position).getCode());
        bundle.putString ("url", finalUrl);
        bundle.putString(Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT, partnerItemArrayList.get(position).getCode());
        InsuranceWebView mFragmentWebView = new InsuranceWebView();
        bundle.putString("from", Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);
        replaceFragment(mFragmentWebView, bundle, Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);
    }

    /**
     * Adds rather than replaces, so this fragment stays underneath in frag_container. The key
     * serves as both the back stack name and the tag.
     */
    public void replaceFragment(final Fragment fragment, final Bundle bundle, final String key) {
        if(fragment != null) {
            if(bundle != null) {
                fragment.setArguments(bundle);
            }

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // This will make possible to go back to parent fragment
            fragmentTransaction.addToBackStack(key);
            fragmentTransaction.add(R.id.frag_container, fragment,key);
            fragmentTransaction.commit();
        }
    }

    protected void showProgressDialog(boolean show) {
        // progressView exists only after init, so earlier calls do nothing.
        if(progressView != null) {
            if(show) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels whichever dialog it is attached to.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };


    public static APBPensionTransHistoryFragment getInstance() {
        APBPensionTransHistoryFragment fragment = new APBPensionTransHistoryFragment();
        return fragment;
    }
}
