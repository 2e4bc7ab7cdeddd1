/*
 * Shows the result of a recharge from a RechargeBlock in the fragment arguments and refreshes the
 * retailer balance alongside. onCreateView inflates the layout, registers on the bus and runs
 * init. init starts a profile fetch behind a loading dialog, then fills the BBPS or plain rows and
 * the success, timeout or failure status. onProfileFetched, called by the bus, closes the dialog
 * and stores and shows the balance.
 */
package com.zalmevex.apblib.recharge.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.squareup.otto.Subscribe;

public class FragmentRechargesResult extends Fragment implements View.OnClickListener {
    /**
     * Root view from onCreateView; init and setTexts find every child through it.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_recharges_result, container, false);
        // Registered before init starts the profile fetch, since the bus calls onProfileFetched
        // only while this fragment is registered.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    /**
     * Builds the request from the session id plus fixed channel and language codes, shows the
     * loading dialog and submits the task to the shared executor; only onProfileFetched dismisses
     * that dialog.
     */
    private void fetchProfile() {
        ProfileRequestDTO request = new ProfileRequestDTO();
        request.setChannel("RAPP");
        request.setFeSessionId(Util.sessionId());
        request.setLanguageId("001");

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(request));
    }

    private void init() {
        // Set directly rather than through setTexts, which would replace it with the regular
        // typeface.
        Typeface typefaceBold = Util.getTondoBoldTypeFace(getContext());
        TextView success_title = mView.findViewById(R.id.tv_recharge_result_title);
        success_title.setTypeface(typefaceBold);
        success_title.setText("Recharge - Confirmation");

        fetchProfile();

        // getArguments() is used without a null check, so the fragment needs arguments; a missing
        // rechargeBlock key gives null and leaves only the title, fetch and home button set up.
        RechargeBlock rechargeBlock = getArguments().getParcelable("rechargeBlock");
        if (rechargeBlock != null) {
            int txnID = R.id.tv_recharge_result_txnid_title;
            setTexts(txnID, getString(R.string.txn_id));
            // BBPS results show biller, customer name and convenience fee rows; other results hide
            // the BBPS image and fee row and put the operator in the name row.
            if (rechargeBlock.isBBPS) {
                setTexts(R.id.tv_recharge_result_biller_name, rechargeBlock.operatorName);
                mView.findViewById(R.id.rl_img_recharge_bbps_result).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_recharge_result_name_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_recharge_result_name).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_recharge_result_name_title, getString(R.string.bill_customer_name));
                setTexts(R.id.tv_recharge_result_name, rechargeBlock.customerName);
                mView.findViewById(R.id.ll_recharge_result_ccf).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_recharge_result_ccf_title, getString(R.string.convenience_fee));
                setTexts(R.id.tv_recharge_result_ccf_value, getString(R.string.convenience_charge, rechargeBlock.ccf));
                // Needs a non-null bbpsRefNumber whenever isBBPS is set; an empty one keeps the
                // plain transaction id label.
                if (rechargeBlock.bbpsRefNumber.isEmpty()) {
                    setTexts(txnID, getString(R.string.txn_id));
                } else {
                    setTexts(txnID, getString(R.string.bbps_txn_id));
                }
            } else {
                mView.findViewById(R.id.rl_img_recharge_bbps_result).setVisibility(View.GONE);
                mView.findViewById(R.id.ll_recharge_result_ccf).setVisibility(View.GONE);
                setTexts(R.id.tv_recharge_result_name_title, getString(R.string.recharge_operator));
                setTexts(R.id.tv_recharge_result_name, rechargeBlock.operatorName);
            }
            setTexts(R.id.tv_recharge_result_type_title, rechargeBlock.beneficiaryName);
            setTexts(R.id.tv_recharge_result_type, rechargeBlock.beneficiaryNumber);
            setTexts(R.id.tv_recharge_result_txndate_title, getString(R.string.date_time));
            setTexts(R.id.tv_recharge_result_txndate, rechargeBlock.billDateAndTime);
            setTexts(R.id.tv_recharge_result_amount_title, getString(R.string.result_recharge_amount));
            setTexts(R.id.tv_recharge_result_amount, getString(R.string.convenience_charge, rechargeBlock.amount));
            // Matches the label chosen above: isBBPS true with bbpsRefNumber "" shows txnRefId
            // under the txn_id label, a non-empty one shows itself under the BBPS label, and the
            // short-circuit means non-BBPS blocks never read bbpsRefNumber.
            if (rechargeBlock.isBBPS && !rechargeBlock.bbpsRefNumber.isEmpty()) {
                setTexts(R.id.tv_recharge_result_txnid, rechargeBlock.bbpsRefNumber);
            } else {
                setTexts(R.id.tv_recharge_result_txnid, rechargeBlock.txnRefId);
            }
            // Success only recolours and sets the status; every other case also hides the result
            // image and shows errMsg, with timeout and failure differing only in text and colours.
            if (rechargeBlock.isSuccess) {
                ((TextView)mView.findViewById(R.id.tv_recharge_result_status)).setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_recharge_result_status, getString(R.string.recharge_success));
            } else {
                if (rechargeBlock.isTimeOut){
                    ((TextView)mView.findViewById(R.id.tv_recharge_result_status)).setTextColor(getResources().getColor(R.color.bg_btn_light_blue_main));
                    ((TextView)mView.findViewById(R.id.tv_recharge_result_errMsg)).setTextColor(getResources().getColor(R.color.btn_text_black));
                    setTexts(R.id.tv_recharge_result_status, getString(R.string.recharge_timeout));
                }
                else {
                    ((TextView)mView.findViewById(R.id.tv_recharge_result_status)).setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_recharge_result_status, getString(R.string.recharge_fail));
                }

                mView.findViewById(R.id.img_recharge_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_recharge_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_recharge_result_errMsg, rechargeBlock.errMsg);
            }
        }
        mView.findViewById(R.id.btn_recharge_result_home).setOnClickListener(this);
    }

    /**
     * Reapplies the regular typeface on every call, overriding the layout's; each id must be a
     * TextView inside mView or the cast fails.
     */
    private void setTexts(int id, String data) {
        ((TextView)mView.findViewById(id)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView)mView.findViewById(id)).setText(data);
    }

    @Override
    public void onClick(View view) {
        // Closes the whole host activity, not just this fragment.
        if (view.getId() == R.id.btn_recharge_result_home) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView so the bus stops holding this fragment.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Subscribe to fetch the profile from the event.
     * */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        // Dismissed first so the loading dialog closes on every path.
        DialogUtil.dismissLoadingDialog();

        ProfileResponse profileResponse = event.getResponse();
        if(profileResponse != null){
            ProfileResponseDTO responseDTO = profileResponse.getResponseDTO();
            if(responseDTO != null && responseDTO.getCurrentBal() != null){
                // Saved before the toolbar update, so the balance is kept even if that update
                // fails.
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                // A host that is not an APBActivity, or any error in setToolBarBalance, is caught
                // and reported with a toast.
                try{
                    ((APBActivity) getActivity()).setToolBarBalance();
                }catch(Exception e){
                    Toast.makeText(getContext(),"Some Problem Occur.Retailer Balance Not Updated",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getContext(),"Retailer Balance Not Updated",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getContext(),"Retailer Balance Not Updated",Toast.LENGTH_SHORT).show();
        }
    }
}
