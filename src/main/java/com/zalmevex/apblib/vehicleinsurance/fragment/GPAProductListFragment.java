/*
 * Lists partners fetched by a network task and opens the chosen partner's product page in an
 * InsuranceWebView, with an optional training check first. onResume starts the request and takes a
 * copy of the training map, and the reply arrives as an Otto event in onPartnerListResponse, which
 * rebuilds the list and its adapter. A tap, or an automatic pick when exactly one partner comes
 * back, stores the selected position and code and then calls checkFeaturePermission. That method
 * either opens the product at once or reads the training flags. If training is incomplete, a
 * DialogTraining is shown, and its proceed callback opens the training URL for the same stored
 * position.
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
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.vehicleinsurance.adapter.GPAPartnerListAdapter;
import com.zalmevex.apblib.vehicleinsurance.dto.GPAPartnerListPersponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.GPAPartnerLIstEvent;
import com.zalmevex.apblib.vehicleinsurance.task.GPAFetchPatnerListTask;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements both listener interfaces, so the adapter reports row taps here and the training
 * dialog reports its proceed button here.
 */
public class GPAProductListFragment extends FragmentAPBBase implements DialogTraining.TrainingDialogListener, GPAPartnerListAdapter.OnItemClickListeners{
    protected View mView;
    private RecyclerView mPartnerRecyclerView;
    private View mRecyclerItemView;
    private GPAPartnerListAdapter mAdapter;

    /**
     * Code of the last selected partner, which isTrainingRequired uses as the training map key. It
     * stays empty until a row is chosen.
     */
    private String mSelectedOptionKey = "";

    protected View progressView;
    private  TextView tvEmptyView;
    private boolean mIsOpenFragmentPending = false;
    /**
     * Set once the single-partner auto-open fires and never reset, so a later one-item response
     * for this instance, such as one started by another onResume, does not open the product again.
     */
    private boolean mSinglePartnerOpened = false;

    private ArrayList<GPAPartnerListPersponseDto.RetailerRoleItem> partnerItemArrayList = new ArrayList<>();
    private String SHOW_PRODUCT_WITH_ACCESS = "T";
    /**
     * Kept because onProceedBtnClick carries no position, so openProceedTraining needs the row
     * chosen before the dialog appeared.
     */
    private int selectedItemIdPosition = 0;

    /**
     * isTrainingRequired returns one of these codes. For the pending code,
     * openFragmentWithTrainingCheck takes no action at all.
     */
    private static final int TRAINING_STATUS_REQUIRED = 0;
    private static final int TRAINING_STATUS_NOT_REQUIRED = 1;
    private static final int TRAINING_STATUS_REQUEST_PENDING = 2;

    private TrainingNetworkProvider mTrainingProvider;

    /**
     * Cached provider map keyed by partner code. It is refreshed in onResume and again in
     * isTrainingRequired whenever the provider's set flag is true.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.PENSIONS;
    }

    public GPAProductListFragment(){
        // Reads the provider from the app singleton, so APBLibApp must already exist when this
        // fragment is constructed.
        mTrainingProvider = APBLibApp.getInstance().getTrainingNetworkProvider();
    }

    /**
     * Looks up views inside mView, so it must run after inflation, which onCreateView does just
     * before calling it.
     */
    protected void init() {

        mPartnerRecyclerView = (RecyclerView) mView.findViewById(R.id.dash_recyclerview);

        mPartnerRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
        progressView = mView.findViewById(R.id.progress_dialog);
        tvEmptyView = (TextView) mView.findViewById(R.id.tv_empty_view);

        mPartnerRecyclerView.setLayoutManager(manager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        mView = inflater.inflate(R.layout.frag_partner_list_layout, null);
        // Registration here pairs with unregistering in onDestroyView, so bus events reach this
        // fragment only while its view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position and code are stored before the permission check because the training path and
        // the dialog callback read them later.
        selectedItemIdPosition = position;
        mSelectedOptionKey = partnerItemArrayList.get(position).getCode();
        mRecyclerItemView = view;
        checkFeaturePermission(position);
    }

    private void makePartnerListRequest() {
        // The progress view shown here is hidden again when onPartnerListResponse receives the
        // event.
        showProgressDialog(true);
        new GPAFetchPatnerListTask().request();
    }

    @Subscribe
    public void onPartnerListResponse(GPAPartnerLIstEvent response) {
        showProgressDialog(false);
        // The list is cleared before the response is checked. A failed response therefore leaves
        // it empty, and notifying the old adapter at the else branch shows no rows.
        partnerItemArrayList.clear();
        if(response != null && response.getResponse().getData() != null) {
            // Every returned item is kept; the payload is cast to the Data type to reach its item
            // list.
            for (GPAPartnerListPersponseDto.RetailerRoleItem partnerItem : ((GPAPartnerListPersponseDto.Data) response.getResponse().getData()).partnerItemsArrayList) {
                partnerItemArrayList.add(partnerItem);
            }

            // A new adapter is built for each successful response, so the RecyclerView always
            // shows the list just filled.
            mAdapter = new GPAPartnerListAdapter(partnerItemArrayList, getContext(), this);
            mPartnerRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItemCount() > 0) {
                tvEmptyView.setVisibility(View.GONE);
            } else {
                tvEmptyView.setVisibility(View.VISIBLE);
            }
            // a single partner is opened directly
            if(partnerItemArrayList.size() == 1 && !mSinglePartnerOpened){
                // Example: a response holding only code X sets position 0 and key X and opens X. A
                // second one-item response finds the flag already true and only redraws the list.
                mSinglePartnerOpened = true;
                selectedItemIdPosition = 0;
                mSelectedOptionKey = partnerItemArrayList.get(0).getCode();
                checkFeaturePermission(0);
            }
        } else {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            Toast.makeText(getContext(),getString(R.string.server_error),Toast.LENGTH_SHORT).show();
        }
    }

    private void checkFeaturePermission(int position) {
        // A global app flag decides whether training status is consulted before the product opens.
        if(APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED) {
            openFragmentWithTrainingCheck(false,position);
        }else{
            openFragment(false,position);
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
            // Looks up the same entry that isTrainingRequired found, because the selection paths
            // set mSelectedOptionKey to the code at this position.
            showTrainingDialog(getSelectedTrainingItem(position).getProductName(), getSelectedTrainingItem(position).getProductKey(), getSelectedTrainingItem(position).getTrainingUrl());
        } else if (trainingStatus == TRAINING_STATUS_NOT_REQUIRED) {
            openFragment(fromDashboard,position);
        }
    }

    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem(int position){
        // Returns null while the training map has not been loaded.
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
        // Setting this fragment as listener routes the dialog's proceed button to
        // onProceedBtnClick.
        dialog.setListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "Training");
    }

    private void openProceedTraining() {
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 28);
        bundle.putString("keypad", "soft");
        bundle.putString("js_interface", "enable");
        bundle.putString("clear_cache", "enable");
        // Reads the stored selection, since the dialog callback has no position.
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
        // The product URL comes from the partner's deeplink through APBLibApp.getGPAProductUrl.
        // The partner code is also passed under the POS_INSURANCE_PRODUCT key.
        String finalUrl = APBLibApp.getGPAProductUrl(partnerItemArrayList.get(position).getDeeplink());
        bundle.putString ("url", finalUrl);
        bundle.putString(Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT, partnerItemArrayList.get(position).getCode());
        InsuranceWebView mFragmentWebView = new InsuranceWebView();
        bundle.putString("from", Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);
        replaceFragment(mFragmentWebView, bundle, Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);
    }

    /**
     * Adds rather than replaces, so this fragment stays beneath the new one in frag_container. The
     * key serves as both the back stack name and the fragment tag.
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
        // progressView is set only in init, so calls made before the view exists do nothing.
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

    @Override
    public void onResume() {
        // Runs on every resume, so the list is re-requested and the training map copy refreshed
        // each time the fragment resumes.
        makePartnerListRequest();
        mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        super.onResume();
    }
}
