/*
 * Shows a confirmation summary for a cash remittance built from the "sendMoneyBlock" Parcelable
 * argument: beneficiary, bank, IFSC, amount, charges and a computed total. onCreateView inflates
 * the layout, registers with the event bus, subscribes to the activity-scoped
 * SharedRetailerViewModel's bank-down list and then calls init to fill the views. When bank-down
 * data arrives, a status line is shown if the beneficiary's IFSC matches a listed bank. Proceed
 * forwards the same block to FragmentSendMoneyMpin; cancel goes back; the bank-down view opens
 * BankDownFragment.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.sendmoney.adapter.SummaryChargesAdapter;
import com.zalmevex.apblib.sendmoney.dto.BankDownCombined;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import java.util.List;

public class FragmentSendMoneySummary extends Fragment implements View.OnClickListener
{
    private View mView;
    /**
     * Read from the arguments in init and later forwarded unchanged to the mPIN screen; the
     * observer and getTotalAmount dereference it, so it must be set before either runs.
     */
    private SendMoneyBlock sendMoneyBlock;
    /**
     * Shown or hidden by the bank-down observer; assigned in init.
     */
    private TextView bankStatus ;

    /**
     * Obtained from the activity's ViewModelProvider, so the bank-down list is shared with other
     * fragments of the same activity.
     */
    private SharedRetailerViewModel sharedRetailerViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view exists, so screen-capture blocking applies for the
        // whole time this fragment is attached.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.frag_send_money_summary, container, false);
        // Paired with the unregister in onDestroyView, so the subscription lasts only as long as
        // the view.
        BusProvider.getInstance().register(this);

        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);
        // Registered before init sets sendMoneyBlock and bankStatus. This works because LiveData
        // delivers values only once the view lifecycle owner is started, which happens after
        // onCreateView returns.
        observeBankDownData();


        ((APBActivity)requireActivity()).handleBankDownVisibility(true);
        //  setting font
        init();
        return mView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_summary_title)).setTypeface(tondoBoldTypeFace);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_summary_title)).setText("Cash Remittance");

        ((TextView) mView.findViewById(R.id.tv_send_money_summary_totalamount)).setTypeface(tondoBoldTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_totalamount_value)).setTypeface(tondoBoldTypeFace);

        ((TextView) mView.findViewById(R.id.tv_send_money_summary_title)).setTypeface(tondoBoldTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_bene)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_bene_value)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_bank)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_bank_value)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_ifsc)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_ifsc_value)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_amountpaid)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_amountpaid_value)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_txns)).setTypeface(tondoRegularTypeFace);




        bankStatus=mView.findViewById(R.id.bank_status);
        ((TextView) mView.findViewById(R.id.tv_Pdmt_charges_value)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_sendmoney_summary_cancel)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_sendmoney_summary_proceed)).setTypeface(tondoBoldTypeFace);

        mView.findViewById(R.id.btn_sendmoney_summary_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_sendmoney_summary_proceed).setOnClickListener(this);
        mView.findViewById(R.id.bank_down).setOnClickListener(this);

        // getArguments() is dereferenced directly, so the fragment must be created with arguments
        // containing "sendMoneyBlock"; otherwise this line or the next throws.
        sendMoneyBlock = getArguments().getParcelable("sendMoneyBlock");

        ListView txnsListView = mView.findViewById(R.id.lv_send_money_summary_txns);
        SummaryChargesAdapter txnsAdapter = new SummaryChargesAdapter(getContext(), sendMoneyBlock.txns);
        txnsListView.setAdapter(txnsAdapter);

        // Computed after the adapter is set; a malformed amount or charge string throws
        // NumberFormatException here, before any text values below are filled.
        float totalAmount = getTotalAmount();

        ((TextView) mView.findViewById(R.id.tv_send_money_summary_totalamount_value)).setText(getString(R.string.rupee_edit, "" + totalAmount));
        ((TextView) mView.findViewById(R.id.tv_Pdmt_charges_value)).setText(getString(R.string.rupee_edit, APBSharedPrefrenceUtil.getString("dmtCharges", "0")));
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_bene_value)).setText(sendMoneyBlock.mFav.getBeneName());
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_bank_value)).setText(sendMoneyBlock.mFav.getBeneBankName());
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_amountpaid_value)).setText(getString(R.string.rupee_edit, sendMoneyBlock.amount));
        ((TextView) mView.findViewById(R.id.tv_send_money_summary_ifsc_value)).setText(sendMoneyBlock.mFav.getBeneIfscCode());
    }
    private void observeBankDownData() {
        // Bound to the view lifecycle, so updates stop after onDestroyView and a recreated view
        // subscribes again.
        sharedRetailerViewModel.getBankDownCombined().observe(getViewLifecycleOwner(), new Observer<List<BankDownCombined>>() {
            @Override
            public void onChanged(List<BankDownCombined> bankDownCombinedList) {

                // Entries are checked in order. Each non-matching entry before the first match
                // hides the status; the first entry whose bank name appears inside the IFSC shows
                // it and stops the loop. With no match the line ends hidden. An empty list leaves
                // visibility unchanged.
                for (BankDownCombined bankDownCombined : bankDownCombinedList) {
                    String bankIfsc = sendMoneyBlock.mFav.getBeneIfscCode();
                    if (bankIfsc.contains(bankDownCombined.getBankName())) {
                        bankStatus.setVisibility(View.VISIBLE);
                        bankStatus.setText(getString(R.string.bank_down_message, bankDownCombined.getBankStatus()));
                        // The comparison is exact and case-sensitive; only "Critical" gets the
                        // first color, and every other status gets the second.
                        if (bankDownCombined.getBankStatus().equals("Critical")) {
                            bankStatus.setTextColor(Color.parseColor("#951D12"));
                        } else {
                            bankStatus.setTextColor(Color.parseColor("#FDC400"));
                        }

                        break;
                    } else {
                        bankStatus.setVisibility(View.GONE);

                    }
                }
            }
        });
    }

    /**
     * Adds the transfer amount to the total charge after trimming and removing commas. For
     * example, amount "1000" and charge " 1,250 " give 1000 + 1250 = 2250.0. The amount itself is
     * not stripped of commas, so "1,000" would throw.
     */
    private float getTotalAmount() {
        float totalAmount = 0;
        totalAmount = Float.parseFloat(sendMoneyBlock.amount)
                + Float.parseFloat(
                sendMoneyBlock.totalTxnCharge.trim().replaceAll(",", ""));
        return totalAmount;
    }

    /**
     * The title serves both as the back-stack name and as the fragment tag, so pressing back
     * returns to this summary.
     */
    private void openFragment(Fragment fragment, String title) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.replace(R.id.frag_container, fragment, title);
        fragmentTransaction.commit();
    }


    @Override
    public void onClick(View v) {
        // The cancel and proceed branches each log an analytics event before navigating.
        if (v.getId() == R.id.btn_sendmoney_summary_cancel) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_summary_cancel);
            // Delegates to the activity's back handling, which pops back to whatever screen
            // preceded this one on the back stack.
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.btn_sendmoney_summary_proceed) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_summary_proceed);
            openMpinFragment();
        }
        // This check is separate from the chain above, but view ids are distinct, so at most one
        // branch runs per click.
        if (v.getId() == R.id.bank_down){
            openFragment(new BankDownFragment(), "Bank Alert");
        }
    }

    private void openMpinFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 3);
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock);
        // The session id is read from shared preferences at click time; if it is absent, an empty
        // string is passed.
        bundle.putString("feSessionId", APBSharedPrefrenceUtil.getString("feSessionId", ""));

        FragmentSendMoneyMpin fragSendMoneyMpin = new FragmentSendMoneyMpin();
        fragSendMoneyMpin.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Unlike openFragment, the replacement is added without a tag, so it is located only
        // through the back-stack name.
        fragmentTransaction.addToBackStack("Cash Remittance - Retailer mPIN");

        fragmentTransaction.replace(R.id.frag_container, fragSendMoneyMpin);
        fragmentTransaction.commit();
    }

}
