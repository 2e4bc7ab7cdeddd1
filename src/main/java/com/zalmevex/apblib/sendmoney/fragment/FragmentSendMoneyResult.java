/*
 * Shows the outcome of one step in a cash-remittance flow and moves the user on from it. The
 * integer argument "whichFragmentToLoad" picks the step: 1 is customer registration, 2 and 4 are
 * beneficiary verification or addition, and 4 also marks the beneficiary as intra-APB. Button taps
 * and bus events start background work: adding a beneficiary through AddBeneViewModel, fetching
 * the beneficiary list through FetchBeneViewModel, and fetching the retailer profile on a
 * single-threaded executor. Their LiveData observers and @Subscribe handlers then clear the whole
 * back stack and open either a beneficiary list or an add-beneficiary screen. Most server-bound
 * actions first pass the same three-part location gate.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchFavouriteDataEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyOtpAddFavEvent;
import com.zalmevex.apblib.sendmoney.newui.AddBeneFragment;
import com.zalmevex.apblib.sendmoney.newui.BeneListFragment;
import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;
import com.zalmevex.apblib.sendmoney.task.FetchFavouriteDataTask;
import com.zalmevex.apblib.sendmoney.task.VerifyOtpAddFavTask;
import com.zalmevex.apblib.sendmoney.viewmodel.AddBeneViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the save and home buttons. It receives Otto bus events only
 * between onCreateView and onDestroyView.
 */
public class FragmentSendMoneyResult extends FragmentAPBBase implements View.OnClickListener {
    /**
     * Read from the "addBeneBlock" argument only in modes 2 and 4, and stays null in mode 1. The
     * methods that dereference it run from the verification view, which only those modes show.
     */
    private AddBeneficiaryBlock addBeneficiaryBlock;

    /**
     * Registration outcome for mode 1, taken from "customerRegistrationResult" with false as the
     * default.
     */
    private boolean isSuccess;
    private TextView tvRedirectAddBene, tvBeneName, tvMessage;
    private Button btnSaveBeneficiary, btnHome;
    /**
     * agentId comes from the shared preference "mobileNo" and defaults to an empty string. The
     * beneficiary fields are copied from addBeneficiaryBlock in modes 2 and 4.
     */
    private String customerId, bankName, bankAccountNumber, ifscCode, beneficiaryContactNumber, beneficiaryName, agentId;
    private LinearLayout saveBeneLay, customerRegLay;
    private AddBeneViewModel mAddBeneViewModel;
    private FetchBeneViewModel mFetchBeneViewModel;
    /**
     * Set only when the "addBeneficiaryResult" argument is present. When true, the home button
     * fetches the beneficiary list; when false, it finishes the activity.
     */
    private boolean isAddBeneSuccess;
    /**
     * True only in mode 4. It changes the failed-verification text and turns the save button into
     * a close action that fetches the list instead of adding.
     */
    private boolean mIsAPBBene;


    /**
     * The fragment manager re-creates fragments through this no-argument constructor, so all input
     * must arrive through getArguments().
     */
    public FragmentSendMoneyResult() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // Supplies no screen name and no journey name (both null) for this fragment.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Root of the inflated layout. init and every show* method look up child views from it, so it
     * must be assigned before init runs.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_sendmoney_result, container, false);
        // Otto throws if an object is registered twice. Pairing this call with the unregister in
        // onDestroyView keeps exactly one registration each time the view is recreated from the
        // back stack.
        BusProvider.getInstance().register(this);
        // Both ViewModels are scoped to the fragment, not its view, so they outlive a view
        // recreation. Their observers, however, are bound to the view lifecycle.
        mAddBeneViewModel = new ViewModelProvider(this).get(AddBeneViewModel.class);
        mFetchBeneViewModel = new ViewModelProvider(this).get(FetchBeneViewModel.class);
        ((APBActivity) requireActivity()).handleBankDownVisibility(false);
        // Observers are attached before init, so the fragment is already listening when init or a
        // later click triggers add or fetch calls.
        observeAddBeneData();
        observeFetchBeneList();
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());
        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_result)).setText("Cash Remittance - Customer Registration");
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_result)).setTypeface(tfBold);
        ((TextView) mView.findViewById(R.id.tv_sendmoney_result_error)).setTypeface(tfBold);
        tvRedirectAddBene = mView.findViewById(R.id.tvRedirectAddBene);
        tvBeneName = mView.findViewById(R.id.tvBeneName);
        saveBeneLay = mView.findViewById(R.id.saveBeneLay);
        customerRegLay = mView.findViewById(R.id.customer_reg_lay);
        tvMessage = mView.findViewById(R.id.tvMessage);
        tvRedirectAddBene.setTypeface(tfRegular);
        tvBeneName.setTypeface(tfRegular);
        tvMessage.setTypeface(tfRegular);
        btnSaveBeneficiary = mView.findViewById(R.id.btn_sendmoney_save_bene);
        btnHome = mView.findViewById(R.id.btn_sendmoney_result_home);
        btnHome.setOnClickListener(this);
        btnHome.setTypeface(tfBold);
        btnSaveBeneficiary.setOnClickListener(this);
        btnSaveBeneficiary.setTypeface(tfBold);
        // The available-limit view is hidden in every mode.
        mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // The default -999 matches no case. A bundle without the key therefore leaves the
            // layout as inflated and sets none of the fields.
            int whichFragmentToLoad = bundle.getInt("whichFragmentToLoad", -999);
            switch (whichFragmentToLoad) {
                case 1:
                    customerId = getArguments().getString("sendMoneyCustomerID");
                    agentId = APBSharedPrefrenceUtil.getString("mobileNo", "");
                    isSuccess = bundle.getBoolean("customerRegistrationResult", false);
                    showCustomerRegistrationResult(isSuccess);
                    break;
                // Case 4 has no break, so after setting mIsAPBBene it falls through and shares all
                // of case 2's loading and view choice.
                case 4:// for intra apb bene
                    mIsAPBBene = true;
                case 2:
                    // This line dereferences the parcelable immediately, so modes 2 and 4 require
                    // the "addBeneBlock" argument.
                    addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");
                    customerId = addBeneficiaryBlock.customerId;
                    agentId = APBSharedPrefrenceUtil.getString("mobileNo", "");
                    beneficiaryContactNumber = addBeneficiaryBlock.beneficiaryContactNumber;
                    ifscCode = addBeneficiaryBlock.ifscCode;
                    bankAccountNumber = addBeneficiaryBlock.bankAccountNumber;
                    bankName = addBeneficiaryBlock.bankName;
                    beneficiaryName = addBeneficiaryBlock.beneficiaryName;

                    // The key's presence, not its value, picks the view. For example,
                    // "addBeneficiaryResult"=false shows the add-failure view, while no key at all
                    // shows the verification view.
                    if (getArguments().containsKey("addBeneficiaryResult")) {
                        isAddBeneSuccess = getArguments().getBoolean("addBeneficiaryResult", false);
                        showAddedBeneResult(isAddBeneSuccess);
                    } else {
                        showBeneVerificationResult();
                    }
                    break;
            }

        }
    }

    /**
     * On success, it shows the redirect text, hides the home and save sections, and after 5000 ms
     * replaces this screen with FragmentAddBeneficiary for the same customer. On failure, it swaps
     * the image for the error heading and shows the home section.
     */
    private void showCustomerRegistrationResult(boolean isSuccess) {
        if (isSuccess) {
            tvRedirectAddBene.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.GONE);
            saveBeneLay.setVisibility(View.GONE);
            // redirect to the add beneficiary screen after a delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = new FragmentAddBeneficiary();
                    Bundle bundle = new Bundle();
                    bundle.putString("sendMoneyCustomerID", customerId);
                    fragment.setArguments(bundle);
                    // The title serves as both the back-stack entry name and the fragment tag.
                    openFragment(fragment, "Cash Remittance - Add Beneficiary");
                }
            }, 5000);
        } else {
            mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
            tvMessage.setText(getString(R.string.customer_reg_fail));
            customerRegLay.setVisibility(View.VISIBLE);
            tvRedirectAddBene.setVisibility(View.GONE);
            saveBeneLay.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the container's fragment with the given one after popping every back-stack entry,
     * so the new screen becomes the only entry. It does nothing when there is no activity or the
     * activity is finishing.
     */
    private void openFragment(Fragment fragment, String title) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The pop is queued before this transaction commits, and the fragment manager runs
            // both in that order.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ft.addToBackStack(title);
            ft.replace(R.id.frag_container, fragment, title);
            // Unlike commit(), this does not throw when it runs after the activity has saved its
            // state, as the delayed runnable can. The transaction may then be lost if that saved
            // state is restored.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the save section and chooses one of three texts: success, intra-APB failure, or
     * ordinary failure. Only the success case starts a profile fetch.
     */
    private void showBeneVerificationResult() {
        customerRegLay.setVisibility(View.GONE);
        saveBeneLay.setVisibility(View.VISIBLE);
        if (addBeneficiaryBlock.isVerifyBeniSuccess) {
            tvMessage.setText(getString(R.string.beni_verify_success_msg));
            // The name the API returned is shown unless it is null, blank after trimming, or
            // "NA"/"UNREGISTERED" in any letter case; in those cases the typed name is shown. For
            // example, "  " trims to empty and shows the typed name, while "na" also falls back.
            // addBene applies the same rule when it sends the name.
            if (addBeneficiaryBlock.beneNameFromAPI == null) {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneficiaryName);
            } else if ((addBeneficiaryBlock.beneNameFromAPI.trim()).equalsIgnoreCase("")) {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneficiaryName);
            } else if (addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("NA") ||
                    addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("UNREGISTERED")) {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneficiaryName);
            } else {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneNameFromAPI);
            }
            // Runs only after a successful verification. Its result arrives in onProfileFetched,
            // which refreshes the stored retailer balance.
            fetchProfile();
        } else if (mIsAPBBene) {
            mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
            // The message comes from the "INTRA_VERIFY_BENE_MSG" argument. If that key is absent,
            // setText receives null and the view shows empty text.
            tvMessage.setText(getArguments().getString("INTRA_VERIFY_BENE_MSG"));
            tvBeneName.setText(getString(R.string.intra_verification_failed));
            // The button is relabelled as close. In onClick, this state (mIsAPBBene with failed
            // verification) fetches the list rather than adding the beneficiary.
            btnSaveBeneficiary.setText(getString(R.string.close_btn));
        } else {
            mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
            tvMessage.setText(getString(R.string.beni_verify_fail_msg));
            tvBeneName.setText(getString(R.string.verification_failed));
            // On an ordinary failure, the save button still calls addBene, which sends
            // isVerifyBeniSuccess=false with the request.
            btnSaveBeneficiary.setText("Save & verify later");
        }
    }

    /**
     * Shows the home section and hides both the save section and the redirect text. A failure also
     * swaps the image for the error heading.
     */
    private void showAddedBeneResult(boolean isSuccess) {
        customerRegLay.setVisibility(View.VISIBLE);
        saveBeneLay.setVisibility(View.GONE);
        tvRedirectAddBene.setVisibility(View.GONE);
        if (isSuccess) {
            tvMessage.setText(getString(R.string.beni_added_success_msg));
        } else {
            mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
            tvMessage.setText(getString(R.string.beni_added_fail_msg));
        }
    }

    /**
     * Shows a loading dialog that onProfileFetched dismisses. The task runs on the shared
     * single-threaded executor, so it waits behind any task submitted earlier.
     */
    private void fetchProfile() {
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new ProfileFetchTask(profileRequestDTO));
    }

    /**
     * Dismisses the dialog first in every case. The balance is stored under "Retailer Balance"
     * only when the response, its DTO and the current balance are all non-null; otherwise a toast
     * reports that it was not updated.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent profileFetchEvent) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse profileResponse = profileFetchEvent.getResponse();
        if (profileResponse != null) {
            ProfileResponseDTO responseDTO = profileResponse.getResponseDTO();
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                // A failing cast or toolbar refresh is caught and turned into a toast. The balance
                // is already stored by then.
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every server-bound branch passes the same gate. First, fine-location permission must be
     * granted and location enabled; otherwise initiateLocation(true) runs. Next,
     * LocationUtil.isLatLongNegative() and then isLatLongOutOfRangeIndia() must both return true;
     * if either returns false, the latlon_not_match alert is shown and nothing is sent.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sendmoney_save_bene) {
            // An intra-APB beneficiary that failed verification is never added. Pressing the
            // button goes straight to the list fetch, and the list observer then navigates.
            if (mIsAPBBene && !addBeneficiaryBlock.isVerifyBeniSuccess) {
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative()) {
                        if (LocationUtil.isLatLongOutOfRangeIndia()) {
                            DialogUtil.showLoadingDialog(getActivity());
                            mFetchBeneViewModel.fetchBeneList(customerId);
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            } else {
                // Every other case adds the beneficiary, whether or not verification succeeded.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative()) {
                        if (LocationUtil.isLatLongOutOfRangeIndia()) {
                            addBene();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            }
        } else if (view.getId() == R.id.btn_sendmoney_result_home) {
            // Only a successful add leads to the list fetch. Registration failure, add failure and
            // the verification views all finish the activity when the home button is tapped.
            if (isAddBeneSuccess) {
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative()) {
                        if (LocationUtil.isLatLongOutOfRangeIndia()) {
                            DialogUtil.showLoadingDialog(getActivity());
                            mFetchBeneViewModel.fetchBeneList(customerId);
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed by one of the AddBeneViewModel observers. The
     * displayed name and the sent name follow the same fallback rule as
     * showBeneVerificationResult.
     */
    private void addBene() {
        DialogUtil.showLoadingDialog(getActivity());
        String beneficiaryName = addBeneficiaryBlock.beneNameFromAPI == null
                ? addBeneficiaryBlock.beneficiaryName
                : (addBeneficiaryBlock.beneNameFromAPI.trim()).equalsIgnoreCase("")
                ? addBeneficiaryBlock.beneficiaryName :
                !addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("NA")
                        && !addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("UNREGISTERED")
                        ? addBeneficiaryBlock.beneNameFromAPI : addBeneficiaryBlock.beneficiaryName;

        // The verification flag is passed through, so unverified beneficiaries are saved with
        // false. The remaining positional values are fixed constants.
        AddBeneRequestDTO addBeneRequestDTO = new AddBeneRequestDTO(
                agentId,
                addBeneficiaryBlock.bankAccountNumber,
                addBeneficiaryBlock.bankName,
                addBeneficiaryBlock.ifscCode,
                addBeneficiaryBlock.beneficiaryContactNumber,
                beneficiaryName,
                addBeneficiaryBlock.isVerifyBeniSuccess,
                "APB",
                Boolean.FALSE,
                null,
                null,
                null,
                null,
                false);
        // Uses the block's customerId, which is the same value init copied into the customerId
        // field.
        mAddBeneViewModel.addBene(addBeneficiaryBlock.customerId, addBeneRequestDTO);
    }

    /**
     * Chains the add result into a list fetch. Every emission triggers the fetch, because the
     * Boolean value itself is not inspected.
     */
    private void observeAddBeneData() {
        mAddBeneViewModel.isBeneAddedData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The dialog is dismissed and shown again, so a single dialog stays up through the
                // list fetch until observeFetchBeneList dismisses it.
                DialogUtil.dismissLoadingDialog();
                DialogUtil.showLoadingDialog(getContext());
                mFetchBeneViewModel.fetchBeneList(customerId);
            }
        });
        //to show exception to user
        mAddBeneViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });

    }


    /**
     * The "switchToNewAppFlow" preference picks the new or old add-beneficiary screen. The back
     * stack is cleared first.
     */
    private void openBeneficiaryFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerId);
        Fragment fragment;
        if (APBSharedPrefrenceUtil.getBoolean("switchToNewAppFlow", false)) {
            fragment = new AddBeneFragment();
        } else {
            fragment = new FragmentAddBeneficiary();
        }

        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Plain commit() throws IllegalStateException if it runs after the activity saved its
        // state. getActivity() must also be non-null here.
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Add Beneficiary").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Same navigation pattern, opening the new or old list screen with the favourites under
     * "sendMoneyFavList".
     */
    private void openFavouriteFragment(ArrayList<FetchFavouritesResponseDTO.Favorite> sendMoneyFavList) {

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sendMoneyFavList", sendMoneyFavList);
        bundle.putString("sendMoneyCustomerID", customerId);

        Fragment fragment;
        if (APBSharedPrefrenceUtil.getBoolean("switchToNewAppFlow", false)) {
            fragment = new BeneListFragment();
        } else {
            fragment = new FragmentFavourites();
        }


        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Puts BeneData items under the same "sendMoneyFavList" key used for favourites, so the target
     * screens read one key for both list types.
     */
    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> beneFavList) {

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sendMoneyFavList", beneFavList);
        bundle.putString("sendMoneyCustomerID", customerId);

        Fragment fragment;
        if (APBSharedPrefrenceUtil.getBoolean("switchToNewAppFlow", false)) {
            fragment = new BeneListFragment();
        } else {
            fragment = new FragmentFavourites();
        }


        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Routes on the response code and error code. Code 0 with error code "2202" or "2203" goes to
     * add beneficiary; otherwise code 0 opens the list when it has items, or add beneficiary when
     * it is empty. Code 1 with "65006", or code 3 with "2203", goes to registration. Every other
     * outcome only shows a toast, so the same error code can lead to different screens: code 0
     * with "2203" opens add beneficiary, while code 3 with "2203" opens registration.
     */
    @Subscribe
    public void onFavouritesFetched(FetchFavouriteDataEvent fetchFavouriteDataEvent) {
        DialogUtil.dismissLoadingDialog();
        FetchFavouritesDataResponse favouritesResponse = fetchFavouriteDataEvent.getResponse();
        //fallback message
        String failureReason = "Something Went Wrong!!";


        Bundle bundle = new Bundle();
        // The response is dereferenced here without a null check, so every event must carry a
        // response.
        if (favouritesResponse.getCode() == 0) {//success
            if ("2202".equalsIgnoreCase(favouritesResponse.getErrorCode())
                    || "2203".equalsIgnoreCase(favouritesResponse.getErrorCode())) {
                Toast.makeText(getContext(), "Customer Registered redirected to add beneficiary", Toast.LENGTH_SHORT).show();
                openBeneficiaryFragment();
                return;
            }
            // The "Customer Registered" toast is suppressed for intra-APB beneficiaries, but
            // navigation is the same.
            if (!mIsAPBBene)
                Toast.makeText(getContext(), "Customer Registered", Toast.LENGTH_SHORT).show();
            FetchFavouritesResponseDTO fetchFavouritesResponseDTO = favouritesResponse.getResponseDTO();
            if (fetchFavouritesResponseDTO != null && fetchFavouritesResponseDTO.getFavoritelist() != null) {
                ArrayList<FetchFavouritesResponseDTO.Favorite> sendMoneyFavList = fetchFavouritesResponseDTO.getFavoritelist().getFavorite();

                // A null list shows the server message, while an empty list opens the add screen.
                if (sendMoneyFavList != null) {
                    if (sendMoneyFavList.size() > 0) {
                        openFavouriteFragment(sendMoneyFavList);
                    } else if (sendMoneyFavList.size() == 0) {
                        openBeneficiaryFragment();
                    }
                } else {
                    // Uses messageText only when it is non-null and non-empty; otherwise the
                    // fallback text is shown.
                    Toast.makeText(getContext(),
                            favouritesResponse.getMessageText() != null ? favouritesResponse.getMessageText().length() > 0 ? favouritesResponse.getMessageText() : failureReason : failureReason, Toast.LENGTH_SHORT).show();
                }
            } else {
                failureReason = favouritesResponse.getMessageText() != null ? favouritesResponse.getMessageText().length() > 0 ? favouritesResponse.getMessageText() : failureReason : failureReason;
                Toast.makeText(getContext(), failureReason, Toast.LENGTH_SHORT).show();
            }
        } else {//failed
            if ((favouritesResponse.getCode() == 1 && "65006".equalsIgnoreCase(favouritesResponse.getErrorCode()))
                    || (favouritesResponse.getCode() == 3 && "2203".equalsIgnoreCase(favouritesResponse.getErrorCode()))) {
                //customer not found
                Toast.makeText(getContext(), "Customer Not Registered", Toast.LENGTH_SHORT).show();
                // Only this branch uses the bundle created above, so the customer ID is carried
                // into registration.
                Fragment fragment = new FragmentCustomerRegistration();
                bundle.putString("sendMoneyCustomerID", customerId);
                fragment.setArguments(bundle);
                openFragment(fragment, "Cash Remittance - Customer Registration");
                return;
            }
            failureReason = favouritesResponse.getMessageText() != null ? favouritesResponse.getMessageText().length() > 0 ? favouritesResponse.getMessageText() : failureReason : failureReason;
            Toast.makeText(getContext(), failureReason, Toast.LENGTH_SHORT).show();
        }
    }

    private void verifyAddFav(String otp, String verificationFlag) {
        VerifyOtpAddFavRequestDTO verifyOtpAddFavRequestDTO = new VerifyOtpAddFavRequestDTO();
        verifyOtpAddFavRequestDTO.setChannel("RAPP");
        verifyOtpAddFavRequestDTO.setFeSessionId(Util.sessionId());
        verifyOtpAddFavRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        verifyOtpAddFavRequestDTO.setLanguageId("001");
        verifyOtpAddFavRequestDTO.setCustomerId(customerId);
        verifyOtpAddFavRequestDTO.setMode("ACTIVE");
        verifyOtpAddFavRequestDTO.setCategory("P2B");
        verifyOtpAddFavRequestDTO.setBiller(beneficiaryContactNumber);
        verifyOtpAddFavRequestDTO.setReference1(ifscCode);
        verifyOtpAddFavRequestDTO.setReference2(bankAccountNumber);
        if (verificationFlag.equalsIgnoreCase("1") && addBeneficiaryBlock.beneNameFromAPI != null
                && (addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("NA")
                || addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("UNREGISTERED"))) {
            verifyOtpAddFavRequestDTO.setReference3(addBeneficiaryBlock.beneficiaryName);
        } else if (addBeneficiaryBlock.beneNameFromAPI == null) {
            verifyOtpAddFavRequestDTO.setReference3(addBeneficiaryBlock.beneficiaryName);
        } else {
            verifyOtpAddFavRequestDTO.setReference3(addBeneficiaryBlock.beneNameFromAPI);
        }
        verifyOtpAddFavRequestDTO.setReference4(bankName);
        verifyOtpAddFavRequestDTO.setReference5("100");
        verifyOtpAddFavRequestDTO.setReference16(verificationFlag);
        verifyOtpAddFavRequestDTO.setOtp(otp);
        verifyOtpAddFavRequestDTO.setOtpReq("N");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new VerifyOtpAddFavTask(verifyOtpAddFavRequestDTO));
    }

    /**
     * On code 0, applies the same location gate as onClick before fetching the list. The list
     * observer dismisses the loading dialog on the success path, while the failure path dismisses
     * it here.
     */
    @Subscribe
    public void onSaveBeneficiary(VerifyOtpAddFavEvent verifyOtpAddFavEvent) {
        APBResponse response = verifyOtpAddFavEvent.getResponse();
        //fallback message
        String failureReason = "Something Went Wrong!!";
        if (response.getCode() == 0) {//success
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative()) {
                    if (LocationUtil.isLatLongOutOfRangeIndia()) {
                        DialogUtil.showLoadingDialog(getActivity());
                        mFetchBeneViewModel.fetchBeneList(customerId);
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            // Falls back to "Something Went Wrong!!" when messageText is null or empty.
            failureReason = response.getMessageText() != null ? response.getMessageText().length() > 0 ? response.getMessageText() : failureReason : failureReason;
            Toast.makeText(getContext(), failureReason, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Navigates from the fetched list: non-empty opens the list screen, and empty opens the add
     * screen. A null list only dismisses the dialog and stays on this screen.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(getViewLifecycleOwner(), new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FetchBeneResponseDTO.BeneData> beneData) {
                DialogUtil.dismissLoadingDialog();
                if (beneData != null) {
                    if (beneData.size() > 0) {
                        openBeneFavFragment(beneData);
                    } else {
                        openBeneficiaryFragment();
                    }
                }
            }
        });
        // A fetch error dismisses the dialog and shows the message as a short toast. There is no
        // navigation.
        mFetchBeneViewModel.getBeneFetchException().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    private void doFetchFavouritesForCustomer() {

        FetchFavouritesRequestDTO fetchFavouritesRequestDTO = new FetchFavouritesRequestDTO();
        fetchFavouritesRequestDTO.setFeSessionId(Util.sessionId());
        fetchFavouritesRequestDTO.setChannel("RAPP");
        fetchFavouritesRequestDTO.setLangId("001");
        fetchFavouritesRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()) + "");
        fetchFavouritesRequestDTO.setCustomerId(customerId);
        fetchFavouritesRequestDTO.setVer("4.0");
        fetchFavouritesRequestDTO.setCategory("P2B");
        fetchFavouritesRequestDTO.setCount("");
        fetchFavouritesRequestDTO.setFavoriteId("");
        fetchFavouritesRequestDTO.setSignature("");
        fetchFavouritesRequestDTO.setMode("FULL");

        if (isAddBeneSuccess) {
            //show loading dialog if called after adding beneficiary
            DialogUtil.showLoadingDialog(getContext());
        }

        ThreadUtils.getSingleThreadedExecutor().submit(new FetchFavouriteDataTask(fetchFavouritesRequestDTO));
    }

}
