/*
 * Onboarding step that links the customer for DBT with a fingerprint consent. The action and
 * DbtBlock come from the arguments. For DELINK_AND_LINK the user must also pick the previous bank
 * in SelectBankActivity from a bank list loaded on start. A captured fingerprint passes location
 * checks in onFingerprintResult, and startDBTAua then sends the AUA request through
 * OnBrdDBTProvider. Every outcome except a retryable AUA code ends in showResultSuccess, which
 * opens FragmentResult. Rx subscriptions live in mCompositeDisposable until onDestroyView.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.activity.SelectBankActivity;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.onboarding.dbtConsent.provider.OnBrdDBTProvider;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase;
import com.zalmevex.apblib.physicalproof.data.Meta;
import com.zalmevex.apblib.physicalproof.fragment.FragmentAuthNumber;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentOnbrdDBTLink extends FragmentOnBoardBase
        implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener,
        FragmentFingerprintGeneric.OnFingerPrintClickListener,View.OnClickListener {

    private DbtBlock mDbtBlock;

    public FragmentOnbrdDBTLink() {
        // Required empty public constructor
    }

    private OnBrdDBTProvider mDBTProvider;
    private GetBankListDBTResponseDTO.BankItem mDbtBankModel;

    /**
     * Matched in onActivityResult to recognise the bank picker's reply.
     */
    private static final int REQUEST_CODE_BANK_LIST = 1001;
    private String mDBTAction;
    /**
     * Stays null for an unknown action, which also stops onActivityResult from reopening the
     * fingerprint screen.
     */
    private String mConsentMsg = null;
    private FingerprintHandler mFingerprintHandler;
    /**
     * Holds the bank-list and AUA subscriptions so onDestroyView can cancel them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private TextView mBankName;
    private View mBankNameContainer;
    private TextView mBankNameError;
    private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankItemArrayList;
    /**
     * IIN of the bank chosen in SelectBankActivity; it stays null until a choice is made, and
     * startDBTAua blocks DELINK_AND_LINK while it is null.
     */
    private String mPrevIIN;

    /**
     * Uses the saved list when its saved day of the year equals today's, for example saved on day
     * 45 with today day 45; otherwise it fetches from the provider. A failed fetch falls back to
     * any saved list, even one from an earlier day, and errors with could_not_fetch_bank_list only
     * when nothing is saved.
     */
    private Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankList() {

        if (APBSharedPrefrenceUtil.getDbtBankListSavedDate() == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {


            ArrayList<GetBankListDBTResponseDTO.BankItem> savedDbtBankList = APBSharedPrefrenceUtil.getSavedDbtBankList();
            if (savedDbtBankList != null)
                return Single.just(savedDbtBankList);

        }


        return mDBTProvider.getBankListData().onErrorResumeNext(throwable -> {


            ArrayList<GetBankListDBTResponseDTO.BankItem> savedDbtBankList = APBSharedPrefrenceUtil.getSavedDbtBankList();
            if (savedDbtBankList != null)
                return Single.just(savedDbtBankList);
            else
                return Single.error(new Throwable(getString(R.string.could_not_fetch_bank_list)));
        });


    }


    /**
     * Keeps only the last four characters of the identifier. Type A gives three groups, so an
     * identifier ending 9012 becomes XXXX-XXXX-9012; any other type gets one more masked group,
     * XXXX-XXXX-XXXX-9012. An identifier shorter than four characters makes substring throw.
     */
    private String getMaskedAadhaar() {
        StringBuilder uiID = new StringBuilder();
        uiID.append("XXXX-XXXX-");
        uiID.append(mDbtBlock.getUserIdentifierType().equalsIgnoreCase("A") ? "" : "XXXX-");
        uiID.append(mDbtBlock.getUserIdentifier().substring(mDbtBlock.getUserIdentifier().length() - 4));
        return uiID.toString();

    }

    private void initView(View view) {
        mFingerprintHandler = new FingerprintHandler(R.id.fragment_fingerprint_container, getChildFragmentManager());
        // mDBTAction must come from the arguments, because switching on a null String throws
        // NullPointerException. An unknown action returns early, leaving the fingerprint screen
        // closed and the masked identifier unset.
        switch (mDBTAction) {
            case "FIRST_TIME_LINK":
                mConsentMsg = getString(R.string.first_time_linking_onbrd_consent);
                break;
            case "DELINK_AND_LINK":
                // Starts loading the bank list before the fingerprint screen opens, since this
                // action needs a previous bank.
                showLinkAPBCardViewLayout(view);
                mConsentMsg = getString(R.string.dbt_link_apb_onbrd_consent);
                break;
            default:
                return;
        }

        mFingerprintHandler.openFingerprintScreen(mConsentMsg, true, this);


        TypefaceTextView maskedAadhaar = view.findViewById(R.id.tv_aadhaar_label_value);
        maskedAadhaar.setText(getMaskedAadhaar());

    }


    /**
     * Stores the block and the action under the keys that onCreate reads back.
     */
    public static FragmentOnbrdDBTLink newInstance(DbtBlock dbtBlock, String dbtAction) {
        FragmentOnbrdDBTLink fragment = new FragmentOnbrdDBTLink();
        Bundle args = new Bundle();
        args.putParcelable("aadhaarBlock", dbtBlock);
        args.putString("dbtAction", dbtAction);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the FragmentResult arguments from the DbtBlock; onboardMsg carries the text that
     * showResultSuccess set just before. The whole back stack is popped before the result replaces
     * frag_container.
     */
    private void openResultScreen() {
        Fragment resultFragment = new FragmentResult();

        Bundle mResultBundle = new Bundle();
        mResultBundle.putInt("whichFragmentToLoad", 10);
        mResultBundle.putInt("code", 0);
        mResultBundle.putString("customerID", mDbtBlock.getCustomerId());
        mResultBundle.putString("refrenceOnBoard", mDbtBlock.getReferenceId());
        mResultBundle.putString("onboardMsg", mDbtBlock.getOnBoardingResultStr());


        resultFragment.setArguments(mResultBundle);


        // 1 pops the back stack inclusively
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager()
                .beginTransaction().addToBackStack("Result")
                .replace(R.id.frag_container, resultFragment)
                .commit();
    }

    /**
     * Reveals the bank chooser and loads the list, with a loading dialog shown on subscribe and
     * dismissed in doFinally however the load ends. A failed load disables the chooser; a
     * successful one enables it and keeps the list for onClick.
     */
    private void showLinkAPBCardViewLayout(View view) {
        view.findViewById(R.id.view_dbt_link_apb).setVisibility(View.VISIBLE);
        mBankName = view.findViewById(R.id.et_bank_name);
        mBankNameError = view.findViewById(R.id.tv_choose_bank_error);
        mBankNameContainer = view.findViewById(R.id.fl_bank_name_container);
        mBankNameContainer.setOnClickListener(this);


        getBankList()
                .doOnSubscribe(disposable -> DialogUtil.showLoadingDialog(getContext()))
                .doFinally(() -> DialogUtil.dismissLoadingDialog())
                .subscribe(new SingleObserver<ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        mBankNameContainer.setEnabled(false);
                        Util.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ArrayList<GetBankListDBTResponseDTO.BankItem> bankItems) {
                        mBankNameContainer.setEnabled(true);
                        mBankItemArrayList = bankItems;
                    }
                });

    }


    /**
     * Formats the success or failure text with the customer ID into the DbtBlock, which
     * openResultScreen then reads.
     */
    private void showResultSuccess(boolean isLinkingSucess) {
        if (isLinkingSucess)
            mDbtBlock.setOnBoardingResultStr(getString(R.string.apb_success_dbt_linking, mDbtBlock.getCustomerId()));
        else
            mDbtBlock.setOnBoardingResultStr(getString(R.string.apb_failure_dbt_linking, mDbtBlock.getCustomerId()));

        openResultScreen();
    }

    private void startDBTAua(PIDDataClass data) {

        // For DELINK_AND_LINK a bank must have been picked; otherwise the error line is shown and
        // no request is made. FIRST_TIME_LINK sends mPrevIIN as null.
        if (mDBTAction.equalsIgnoreCase("DELINK_AND_LINK"))
            if (mPrevIIN == null) {
                mBankNameError.setVisibility(View.VISIBLE);
                return;
            }


        // The loading dialog is shown in onSubscribe and dismissed by doFinally on both success
        // and error.
        mDBTProvider.requestOnBrdDBTAua(mDbtBlock.getCustomerId(), mDbtBlock.getUserIdentifier(),
                mPrevIIN, mDbtBlock.getUserIdentifierType(), data)
                .doFinally(() -> DialogUtil.dismissLoadingDialog())
                .subscribe(new SingleObserver<AUAOnBoardingResponseDto>() {
                    @Override
                    public void onError(Throwable e) {
                        // BMD data is deleted on an error and on any non-null response, before the
                        // outcome is shown.
                        DeviceUtil.deleteBMDData();
                        showResultSuccess(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        DialogUtil.showLoadingDialog(getActivity());
                    }

                    @Override
                    public void onSuccess(AUAOnBoardingResponseDto auaOnBoardingResponseDto) {

                        if (auaOnBoardingResponseDto != null) {
                            DeviceUtil.deleteBMDData();
                            if (auaOnBoardingResponseDto.getMeta() != null) {
                                Meta meta = auaOnBoardingResponseDto.getMeta();
                                // Status 0 counts as success. A code listed in AUA_RETRY_CODE
                                // hands the description back to FingerprintHandler, so the user
                                // can capture again without leaving this screen. Any other
                                // non-zero status is a failure.
                                if (meta.getStatus() == 0) {
                                    showResultSuccess(true);
                                } else if (meta.getCode() != null && FragmentAuthNumber.Companion.getAUA_RETRY_CODE().contains(meta.getCode())) {
                                    mFingerprintHandler.biometricError(meta.getDescription() != null ? meta.getDescription() : getString(R.string.something_went_wrong), FragmentOnbrdDBTLink.this);

                                } else
                                    showResultSuccess(false);
                            }
                        } else
                            showResultSuccess(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful bank pick that returns data changes state; cancellations and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK)


        {
            switch (requestCode) {

                case REQUEST_CODE_BANK_LIST:

                    if (data != null) {

                        // key_header carries the chosen BankItem; the label becomes name plus IIN
                        // in brackets, so name X with IIN 123456 shows as X (123456).
                        mDbtBankModel = data.getParcelableExtra("key_header");
                        mPrevIIN = mDbtBankModel.getIinCode();
                        mBankName.setText(mDbtBankModel.getBankName() + " (" + mDbtBankModel.getIinCode() + ")");
                        mBankNameError.setVisibility(View.GONE);
                        // Reopens the fingerprint screen so consent is captured again after the
                        // bank is chosen.
                        if (mConsentMsg != null)
                            mFingerprintHandler.openFingerprintScreen(mConsentMsg, true, FragmentOnbrdDBTLink.this);


                    }

                    break;


            }


        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.fl_bank_name_container) {

            Intent intent = new Intent(getContext(), SelectBankActivity.class);
            Bundle b = new Bundle();
            // The list is passed through SelectBankActivity's static DataHolder instead of the
            // intent, and is still null if the bank load has not succeeded.
            SelectBankActivity.DataHolder.setData(mBankItemArrayList);
            b.putString("key_page_tag", getString(R.string.text_select));
            b.putBoolean("key_enable_search", true);
            b.putBoolean("key_show_group", false);
            b.putBoolean("key_show_keyboard", true);
            intent.putExtras(b);
            startActivityForResult(intent, REQUEST_CODE_BANK_LIST);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            mDbtBlock = (DbtBlock) getArguments().getParcelable("aadhaarBlock");
            mDBTAction = getArguments().getString("dbtAction");

        }
        mDBTProvider = new OnBrdDBTProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_onbrd_dbt_link, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending bank-list and AUA subscriptions so their callbacks stop after the
        // view is gone, and it leaves the composite usable if the view is created again.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onFingerprintError(String message) {
        // Any capture error goes straight to the failure result, with no retry from here.
        showResultSuccess(false);
    }

    @Override
    public void onFingerprintResult(PIDDataClass data) {
        // The AUA request is sent only with fine-location permission, location turned on and both
        // LocationUtil checks true. Missing permission or disabled location calls the inherited
        // initiateLocation. Failed checks show latlon_not_match without sending.
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

            // Check Location enabled
            if (Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    startDBTAua(data);
                else
                    Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));

            } else {
                initiateLocation(true);
            }
        } else {
            initiateLocation(true);
        }
    }

    @Override
    public boolean onFingerPrintViewClicked() {
        return true;
    }
}
