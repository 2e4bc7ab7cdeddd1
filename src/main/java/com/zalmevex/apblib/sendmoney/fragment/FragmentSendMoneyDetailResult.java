/*
 * Builds the send-money result screen from the fragment's arguments. onCreateView fills the title,
 * error, timestamp, beneficiary and sender fields, then showAmounts adds up the split parts and
 * hands them to the list adapter. The binding is set in onCreateView and exists only until
 * onDestroyView clears it, so any code that uses it has to run between those two calls.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragSendMoneyResultDetailBinding;
import com.zalmevex.apblib.sendmoney.adapter.ResultTxnDetailAdapter;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Result of a send-money request: the beneficiary, every split part with its status, the amount
 * sent (parts with status 0), the amount not sent and the error text, if any. Its arguments are
 * "sendMoneyBlock", "sendMoneyError" and "txnCode"; Done closes the activity.
 */
public class FragmentSendMoneyDetailResult extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; code that runs outside that window
     * cannot use it.
     */
    private FragSendMoneyResultDetailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragSendMoneyResultDetailBinding.inflate(inflater, container, false);
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle;
        // a bundle that lacks a key only yields null for that value.
        Bundle args = requireArguments();
        SendMoneyBlock sendMoneyBlock = args.getParcelable("sendMoneyBlock");
        String error = args.getString("sendMoneyError");

        binding.tvFragSendmoneyResdelTitle.setText("Cash Remittance");
        // A null or empty error hides the view, and setText(null) on the next line then leaves it
        // blank.
        binding.tvSendMoneyResdelError.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
        binding.tvSendMoneyResdelError.setText(error);
        // Shows the device clock when the view is built, not a time from the response, so a
        // recreated view shows a new time: day, English month abbreviation, year and 12-hour time
        // with AM/PM.
        binding.tvDateNtimeValue.setText(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date()));

        // With a null block, the beneficiary, sender and amount fields keep whatever the layout
        // holds.
        if (sendMoneyBlock != null) {
            if (sendMoneyBlock.mFav != null) {
                binding.tvBeniNameValue.setText(sendMoneyBlock.mFav.getBeneName());
                binding.tvBankNameValue.setText(sendMoneyBlock.mFav.getBeneBankName());
                binding.tvActNumValue.setText(sendMoneyBlock.mFav.getBeneAccount());
                binding.tvMobileNumberValue.setText(sendMoneyBlock.mFav.getBeneMobileNumber());
            }
            // customerID is what appears in the sender-mobile field.
            binding.tvSenderMobileValue.setText(sendMoneyBlock.customerID);
            showAmounts(sendMoneyBlock);
        }

        // Done finishes the whole host activity, not only this fragment.
        binding.btnSendmoneyResdelDone.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }

    /**
     * Parts with status 0 count as sent, all others (failed 1 or -1, timed out 2, not initiated 3)
     * as not sent; each part counts its amount without its charge.
     */
    private void showAmounts(SendMoneyBlock sendMoneyBlock) {
        // Parts "1,000.50" with status 0 and "500" with status 2 give sent 1000.5 and notSent
        // 500.0.
        float sent = 0, notSent = 0;
        if (sendMoneyBlock.txns != null) {
            for (SplitTxnResponseDTO.Txns txn : sendMoneyBlock.txns) {
                float amount = parse(txn.getTxnAmount());
                if (txn.getTxnStatus() == 0) sent += amount; else notSent += amount;
            }
            binding.lvSendMoneyResdelTxns.setExpanded(true);
            binding.lvSendMoneyResdelTxns.setAdapter(new ResultTxnDetailAdapter(getContext(), sendMoneyBlock.txns));
        }
        // "" + sent uses Float.toString, so 1000.5 shows as "1000.5" and 500 as "500.0".
        binding.tvSendMoneyResdelAmountpaidValue.setText(getString(R.string.rupee_edit, "" + sent));
        binding.tvSendMoneyResdelAmtnottxnValue.setText(getString(R.string.rupee_edit, "" + notSent));
        // The not-sent row shows only when some unsent amount is above 0; it is hidden when every
        // part is sent or the list is null.
        binding.llSendMoneyResdelAmtnottxn.setVisibility(notSent > 0 ? View.VISIBLE : View.GONE);
        // The total is the block's own amount text, not sent + notSent, so it can differ from
        // their sum.
        binding.tvSendMoneyResdelTotalamountValue.setText(getString(R.string.rupee_edit, sendMoneyBlock.amount));
    }

    /**
     * Commas are removed and outer spaces trimmed, so "1,250.00" reads as 1250.0; null or
     * unparsable text counts as 0.
     */
    private static float parse(String value) {
        try {
            return Float.parseFloat(value.trim().replaceAll(",", ""));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment itself may live on, for example on the
        // back stack.
        binding = null;
    }
}
