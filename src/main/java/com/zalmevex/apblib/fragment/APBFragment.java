/*
 * Shows a list of banking features and, depending on a token response, either that list or a
 * blocked-user panel with a button to regenerate the mPIN. Tapping a row maps its position to a
 * whichFragmentToLoad code for APBActivity, after a balance check on some rows, and launches it
 * 300 ms after swapping the row icon. Background tasks for mPIN reset and the merchant check
 * report back through the @Subscribe methods while the fragment is registered on the bus, between
 * onCreateView and onDestroyView. Those methods dismiss the loading dialog, write session values
 * to shared preferences and switch which views are visible. init must bind the views before either
 * setTokenResponse overload runs, because both change those views.
 */
package com.zalmevex.apblib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.adapter.APBMainScreenListAdapter;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.dto.TokenResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.event.TokenEvent;
import com.zalmevex.apblib.merchant.dto.MerchantCheckResponseDTO;
import com.zalmevex.apblib.merchant.event.MerchantCheckEvent;
import com.zalmevex.apblib.merchant.response.MerchantCheckResponse;
import com.zalmevex.apblib.merchant.task.MerchantCheckTask;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.response.TokenResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.core.ActivityUtils;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;
import com.squareup.otto.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for the mPIN reset result dialog and as the click listener for the
 * regenerate button.
 */
@Deprecated
public class APBFragment extends Fragment implements DialogGeneric.GenericDialogCallBack, View.OnClickListener {

    /**
     * Argument key for the raw token JSON string that newInstance stores and onCreateView parses.
     */
    private static final String KEY_DATA_RESPONSE = "key_data_response";

    //
    // instance variables
    //
    private View mView;
    /**
     * Bound in init; the list and the blocked-user layout are shown as alternatives by
     * setTokenResponse and oneFirstButtonClick.
     */
    private ListView mListView;
    private RelativeLayout layoutUserBlocked;
    private TypefaceTextView tvMsgText;
    /**
     * Shown only when the token response carries error code 22241 and hidden on other failures, so
     * the user can request a new mPIN.
     */
    private Button mRegenerateMpin;

    /**
     * Set by onForgetmPinResponse and read and then cleared by oneFirstButtonClick, so the dialog
     * button opens the change-mPIN screen only after a successful reset.
     */
    private boolean isForgetMpinSuccess = false;
    /**
     * Becomes true after any merchant check that returned code 0; later calls then show the
     * not-a-merchant toast instead of running the task again.
     */
    private boolean isMerchantChecked = false;

    /**
     * Static, so the value is shared by every instance of the class; it holds the last argument
     * string read in onCreateView.
     */
    private static String mTokenResponse;

    /**
     * The model of the last tapped row; the delayed runnables read its icon to restore the row
     * after the selected marker has been shown.
     */
    private MainScreenFeatureItemModel mainScreenLocalListModel;

    // listener
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(final AdapterView<?> parent, final View mListViewChild, final int position, long id) {
            final Intent intent;
            // The position indexes the list returned by the loader, the same source that init gave
            // to the adapter.
            mainScreenLocalListModel = MainListDataLoader.getFilteredProductList().get(position);
            intent = new Intent(APBFragment.this.getContext(), APBActivity.class);
            // Each position maps to a fixed screen code read by APBActivity; for example, row 3
            // sends 2. Any other position adds no extra, but the activity is still launched.
            switch (position) {
                case 0:
                    try {
                        // The balance is stored as a string and defaults to "0". If parsing
                        // throws, the catch below skips the check and the row still opens. For
                        // example, "-5" with an endChannel other than ECAF_OR shows the toast and
                        // returns, while ECAF_OR bypasses the check.
                        float bal = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        LogUtils.debugLog("RETAILER_TYPE","in itemClick:"+APBSharedPrefrenceUtil.getString("endChannel",""));
                        if (!APBSharedPrefrenceUtil.getString("endChannel","").equalsIgnoreCase("ECAF_OR") && bal < 0) {
                            Toast.makeText(APBFragment.this.getContext(), getString(R.string.err_retailer_minimum_fci, "0"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {}
                    intent.putExtra("whichFragmentToLoad", 10);
                    break;

                case 1:
                    intent.putExtra("whichFragmentToLoad", 112);
                    break;

                case 2:
                    try {
                        // Rows 2 and 4 need a balance of at least 10: "9.5" is blocked with a
                        // toast, and "10" passes.
                        float bal = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        if (!APBSharedPrefrenceUtil.getString("endChannel","").equalsIgnoreCase("ECAF_OR") && bal < 10) {
                            Toast.makeText(APBFragment.this.getContext(), getString(R.string.err_minimum_retailer_config, "10"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                    }
                    intent.putExtra("whichFragmentToLoad", 1);
                    break;

                case 3:
                    intent.putExtra("whichFragmentToLoad", 2);
                    break;

                case 4:
                    try {
                        // Same rule as row 2: at least 10 unless the end channel is ECAF_OR, and a
                        // parse failure lets the row open.
                        float bal = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        LogUtils.debugLog("RETAILER_TYPE","in itemClick:"+APBSharedPrefrenceUtil.getString("endChannel",""));
                        if (!APBSharedPrefrenceUtil.getString("endChannel","").equalsIgnoreCase("ECAF_OR") && bal < 10) {
                            Toast.makeText(APBFragment.this.getContext(), getString(R.string.err_minimum_retailer_config, "10"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                    }
                    intent.putExtra("whichFragmentToLoad", 23);
                    break;

                case 5:
                    intent.putExtra("whichFragmentToLoad", 25);
                    break;

                case 6:
                    intent.putExtra("whichFragmentToLoad", 32);
                    break;

                case 7:
                    intent.putExtra("whichFragmentToLoad", 27);
                    break;

                case 8:
                    intent.putExtra("whichFragmentToLoad", 24);
                    break;

                case 9:
                    intent.putExtra("whichFragmentToLoad", 17);
                    break;

                case 10:
                    intent.putExtra("whichFragmentToLoad", 16);
                    break;

                case 11:
                    intent.putExtra("whichFragmentToLoad", 18);
                    break;

                case 12:
                    intent.putExtra("whichFragmentToLoad", 21);
                    break;

                case 13:
                    intent.putExtra("whichFragmentToLoad", 26);
                    break;

                case 14:
                    intent.putExtra("whichFragmentToLoad", 15);
                    break;

                case 15:
                    intent.putExtra("whichFragmentToLoad", 22);
                    break;
                default:
                    break;
            }

            // The selected marker appears at once. The runnable launches the screen 300 ms later
            // and then restores the row's own icon from the model.
            ImageView imageView = (ImageView) mListViewChild.findViewById(R.id.home_icon);
            imageView.setImageResource(R.drawable.ic_selected);
            // A Handler with no arguments posts to the looper of the current thread, which is the
            // UI thread in a click callback, so the view updates in the runnable are allowed.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
                    ImageView imageView = (ImageView) mListViewChild.findViewById(R.id.home_icon);
                    imageView.setImageResource(mainScreenLocalListModel.getIcon());
                }
            }, 300);
        }
    };

    /**
     * This Method gets the Call to check if the user can access Merchant Feature or not.
     */
    private void checkForMerchantAvailability(View mListViewChild, int position, boolean viewToChange) {
        // The "fetchMerchantProfile" flag, written as "true" by onMerchantAvailableChecked, skips
        // the network check and opens the merchant screen directly.
        if (!APBSharedPrefrenceUtil.getString("fetchMerchantProfile", "false").equalsIgnoreCase("true")) {
            // The first time, a MerchantCheckTask runs on the single-threaded executor behind a
            // loading dialog, and its result arrives in onMerchantAvailableChecked. Reaching the
            // else branch means an earlier check succeeded without finding a merchant.
            if (!isMerchantChecked) {
                DialogUtil.showLoadingDialog(getActivity());
                ThreadUtils.getSingleThreadedExecutor().submit(new MerchantCheckTask());
            } else {
                showNotMerchantDialog();
            }
        } else {
            openMerchantTab(mListViewChild, position, viewToChange);
        }
    }

    /**
     * Needs mView to be inflated already; binds the views used by setTokenResponse and wires the
     * row and button listeners.
     */
    private void init() {
        tvMsgText = mView.findViewById(R.id.msg_text);
        layoutUserBlocked = mView.findViewById(R.id.ll_main_userBlockedLayout);
        mListView = (ListView) mView.findViewById(R.id.list_apb_main);
        mRegenerateMpin = (Button) mView.findViewById(R.id.btn_mip_otp_generate);

        // Looks up the same id as mListView, so the adapter and the item listener go onto that
        // same list.
        ListView listView = mView.findViewById(R.id.list_apb_main);
        listView.setAdapter(new APBMainScreenListAdapter(getActivity(), MainListDataLoader.getFilteredProductList()));

        listView.setOnItemClickListener(itemClickListener);
        mRegenerateMpin.setOnClickListener(this);
    }

    /**
     * Builds the reset request from the current session id, language "001", the default version
     * and channel "RAPP". It is submitted on the default executor, and onForgetmPinResponse
     * receives the outcome.
     */
    private void makeForgetMpinRequest() {

        ForgetmPinDTO dto = new ForgetmPinDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setChannel("RAPP");

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(dto));
    }

    /**
     * Keeps the raw token response in the fragment arguments, which the framework restores when it
     * recreates the fragment, so onCreateView can parse it again.
     */
    public static APBFragment newInstance(String dataResponse) {
        APBFragment fragment = new APBFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA_RESPONSE, dataResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Screen code 5 opens the change-mPIN screen in APBActivity.
     */
    private void openChangeMpin() {
        Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 5);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * Screen code 8 opens the merchant screen. When viewToChange is false, as in the call from the
     * merchant event with a null view, the icon steps are skipped, so the view is never touched.
     */
    private void openMerchantTab(final View mListViewChild, int position, final boolean viewToChange) {
        final Intent intent;
        intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 8);

        if (viewToChange) {
            ImageView imageView = (ImageView) mListViewChild.findViewById(R.id.home_icon);
            imageView.setImageResource(R.drawable.ic_selected);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
                if (viewToChange) {
                    ImageView imageView = (ImageView) mListViewChild.findViewById(R.id.home_icon);
                    imageView.setImageResource(mainScreenLocalListModel.getIcon());
                }
            }
        }, 300);
    }


    /**
     * Reports the negative result only as a toast, not as a dialog.
     */
    private void showNotMerchantDialog() {
        Toast.makeText(getContext(), "not a merchant", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Only the regenerate button registers this listener, and it starts the mPIN reset
        // request.
        if (view.getId() == R.id.btn_mip_otp_generate) {
            makeForgetMpinRequest();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the layout parameters on its root element
        // are not applied from a container here.
        mView = inflater.inflate(R.layout.fragment_apb_main, null);
        // Registering before init and the argument parsing lets task events reach this fragment;
        // onDestroyView removes the registration.
        BusProvider.getInstance().register(this);
        init();
        // Runs after init because setTokenResponse changes visibility on the bound views.
        if (getArguments() != null) {
            mTokenResponse = getArguments().getString(KEY_DATA_RESPONSE, null);
            if (mTokenResponse != null) {
                setTokenResponse(mTokenResponse);
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so events are no longer delivered once the
        // view is gone.
        BusProvider.getInstance().unregister(this);
        LogUtils.errorLog(" ", "Destroyed");
    }

    @Subscribe
    public void onForgetmPinResponse(ForgetmPinEvent event) {
        // Closes the loading dialog that makeForgetMpinRequest opened.
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse forgetmPinResponse = event.getResponse();
        ForgetmPinResponseDTO responseDTO = forgetmPinResponse.getResponseDTO();
        DialogGeneric dialogSmartUser = new DialogGeneric();
        // The outer code is checked on the response and the inner code "0" on its DTO. There are
        // three outcomes: a success dialog with "Change", the server message with "OK", or a
        // generic error. Each dialog calls back into this fragment.
        if (forgetmPinResponse.getCode() == 0) {
            if (responseDTO != null&&responseDTO.getCode().equalsIgnoreCase("0")) {
                isForgetMpinSuccess = true;
                dialogSmartUser.config("mPIN Reset successful. New mPIN will be sent to registered number by SMS.\n Change this mPIN to proceed further",
                        "Change", "", false,
                        getActivity().getResources().getColor(R.color.normal_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.normal_dialog_bgcolor),
                        this);
            } else {
                isForgetMpinSuccess = false;
                dialogSmartUser.config(forgetmPinResponse.getMessageText(),
                        "OK", "", false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        this);
            }
        } else {
            isForgetMpinSuccess = false;
            dialogSmartUser.config("Something Went Wrong.\n",
                    "OK", "", false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    this);
        }
        // Every branch above has configured the dialog, so a single show call covers all of them.
        dialogSmartUser.show(getActivity().getSupportFragmentManager(), "Regenerate " +
                "mPIN Complete");
    }


    @Subscribe
    public void onMerchantAvailableChecked(MerchantCheckEvent event) {
        MerchantCheckResponse response;
        MerchantCheckResponseDTO responseDTO;
        DialogUtil.dismissLoadingDialog();
        response = event.getResponse();
        // A null response or a nonzero code only shows a toast and leaves isMerchantChecked
        // unchanged, so the next tap runs the check again.
        if (response != null && response.getCode() == 0) {

            responseDTO = response.getResponseDTO();
            isMerchantChecked = true;

            // A merchant needs both the flag and a non-null name. Saving fetchMerchantProfile as
            // "true" makes later checks skip the task and open the tab at once.
            if (responseDTO != null && responseDTO.isMerchant() && responseDTO.getName() != null) {
                APBSharedPrefrenceUtil.putString("fetchMerchantProfile", "true");
                APBSharedPrefrenceUtil.putString("name", responseDTO.getName());
                APBSharedPrefrenceUtil.putString("Merchant Balance", responseDTO.getBalance());
                // No row view exists in this path, so a null view, position -1 and false are
                // passed to skip the icon swap.
                openMerchantTab(null, -1, false);
            } else {
                showNotMerchantDialog();
            }

        } else {

            Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe
    public void onTokenGenerated(TokenEvent event) {
        // Closes any loading dialog still showing once the token result arrives.
        DialogUtil.dismissLoadingDialog();

        TokenResponse tokenResponse = event.getResponse();
        TokenResponseDTO responseDTO = tokenResponse.getResponseDTO();
        // Without a DTO, only the error message is shown, and no preferences or views change.
        if (responseDTO != null) {
            if (responseDTO.getToken() != null && responseDTO.getToken().length() > 0) {
                APBSharedPrefrenceUtil.putToken(responseDTO.getToken());
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                APBSharedPrefrenceUtil.putString("retname", responseDTO.getName());
                APBSharedPrefrenceUtil.putBoolean("enableEncryption", responseDTO.isEnableEncryption());
                // The "mitra_app" flag defaults to true, in which case the server's end channel is
                // stored. Otherwise "ECAF_OR" is forced, which turns off the balance checks in the
                // row clicks.
                if (APBSharedPrefrenceUtil.getBoolean("mitra_app", true)) {
                    APBSharedPrefrenceUtil.putString("endChannel", responseDTO.getEndChannel());
                } else {
                    APBSharedPrefrenceUtil.putString("endChannel", "ECAF_OR");
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "Token Error Occured.", Toast.LENGTH_SHORT).show();
            }

            // Runs even when the token was empty, so the list or the blocked panel is still
            // updated from the response.
            setTokenResponse(tokenResponse);
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Error : " + tokenResponse.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {

    }

    @Override
    public void oneFirstButtonClick(DialogGeneric mDialog) {
        // Only a successful reset leads to the change-mPIN screen and brings the list back; the
        // flag is cleared in every case so a later error dialog cannot reopen it.
        if (isForgetMpinSuccess) {
            openChangeMpin();
            mListView.setVisibility(View.VISIBLE);
            layoutUserBlocked.setVisibility(View.GONE);
        }
        isForgetMpinSuccess = false;
    }


    /**
     * Error code 22241 stores the session values, shows the blocked panel with the regenerate
     * button and displays the server message. Otherwise a successful response shows the list, and
     * a failure hides both the list and the regenerate button and shows the message.
     */
    public void setTokenResponse(TokenResponse response) {
        LogUtils.debugLog("RETAILER_TYPE","in setTokenResponse:"+response.toString());
        if(response.getErrorCode().equalsIgnoreCase("22241")) {
            mRegenerateMpin.setVisibility(View.VISIBLE);
            APBSharedPrefrenceUtil.putToken(response.getResponseDTO().getToken());
            APBSharedPrefrenceUtil.putString("Retailer Balance", response.getResponseDTO().getCurrentBal());
            APBSharedPrefrenceUtil.putString("retname", response.getResponseDTO().getName());
            APBSharedPrefrenceUtil.putBoolean("enableEncryption", response.getResponseDTO().isEnableEncryption());
            APBSharedPrefrenceUtil.putString("endChannel", response.getResponseDTO().getEndChannel());
            LogUtils.debugLog("RETAILER_TYPE","in setTokenResponse:"+APBSharedPrefrenceUtil.getString("endChannel",""));
            // Only the string "1" marks a location as available; null or any other value stores
            // false.
            if(response.getResponseDTO().getLatlongAvailable() != null && response.getResponseDTO().getLatlongAvailable().equalsIgnoreCase("1")) {
                APBSharedPrefrenceUtil.putBoolean("Location Available", true);
            }else {
                APBSharedPrefrenceUtil.putBoolean("Location Available", false);
            }
            mListView.setVisibility(View.GONE);
            layoutUserBlocked.setVisibility(View.VISIBLE);
            tvMsgText.setText(response.getResponseDTO().getMessageText());
        } else {
            if(response.isSuccessful()) {
                mListView.setVisibility(View.VISIBLE);
                layoutUserBlocked.setVisibility(View.GONE);
            }
            else {
                mRegenerateMpin.setVisibility(View.GONE);
                tvMsgText.setText(response.getResponseDTO().getMessageText());
                mListView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Parses the string into a TokenResponse and applies the same three-way branching as the other
     * overload. A JSONException shows its message in place of the list.
     */
    public void setTokenResponse(String response) {
        // the raw response carries the session token, so it is not written to the log
        LogUtils.debugLog("RETAILER_TYPE","in setTokenResponse");
        try {
            JSONObject jsonObject = new JSONObject(response);
            TokenResponse response1 = new TokenResponse(jsonObject);
            if(response1.getErrorCode().equalsIgnoreCase("22241")){
                mRegenerateMpin.setVisibility(View.VISIBLE);
                APBSharedPrefrenceUtil.putToken(response1.getResponseDTO().getToken());
                APBSharedPrefrenceUtil.putString("Retailer Balance", response1.getResponseDTO().getCurrentBal());
                APBSharedPrefrenceUtil.putString("retname", response1.getResponseDTO().getName());
                APBSharedPrefrenceUtil.putBoolean("enableEncryption", response1.getResponseDTO().isEnableEncryption());
                APBSharedPrefrenceUtil.putString("endChannel", response1.getResponseDTO().getEndChannel());
                if(response1.getResponseDTO().getLatlongAvailable()  != null && response1.getResponseDTO().getLatlongAvailable().equalsIgnoreCase("1")) {
                    APBSharedPrefrenceUtil.putBoolean("Location Available", true);
                }else {
                    APBSharedPrefrenceUtil.putBoolean("Location Available", false);
                }
                LogUtils.debugLog("RETAILER_TYPE","in setTokenResponse:"+APBSharedPrefrenceUtil.getString("endChannel",""));
                mListView.setVisibility(View.GONE);
                layoutUserBlocked.setVisibility(View.VISIBLE);
                tvMsgText.setText(response1.getResponseDTO().getMessageText());
            } else  {
                if(response1.isSuccessful()) {
                    mListView.setVisibility(View.VISIBLE);
                    layoutUserBlocked.setVisibility(View.GONE);
                }
                else {
                    mRegenerateMpin.setVisibility(View.GONE);
                    tvMsgText.setText(response1.getResponseDTO().getMessageText());
                    mListView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // On a parse failure the regenerate button and the list are hidden, so only the
            // message text stays visible.
            LogUtils.errorLog("APBFragment",e.getMessage());
            mRegenerateMpin.setVisibility(View.GONE);
            tvMsgText.setText(e.getMessage());
            mListView.setVisibility(View.GONE);
        }

    }

}
