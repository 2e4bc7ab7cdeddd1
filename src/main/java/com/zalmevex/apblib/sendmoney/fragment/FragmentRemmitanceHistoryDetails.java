/*
 * Shows one remittance history record, passed in under the "REMMITANCE_DATA" argument, as
 * read-only text fields. It reports the TRANSACTION journey and the REMMITANCE_DETAILS screen to
 * the base class, blocks screen recording for the host activity, and does nothing more than fill
 * its views once they are inflated.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentRemmitanceHistoryDetails extends FragmentAPBBase {


    private View mView;

    private TextView tv_transaction_date;
    private TextView tv_mob_no;
    private TextView tv_acc_no;
    private TextView tv_amount;
    private TextView tv_sc_charges;
    private TextView tv_type;
    private TextView tv_tran_id;
    private TextView tv_rrm;

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.REMMITANCE_DETAILS;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable screenRecordingDisable = ScreenRecordingDisable.INSTANCE;
        // Turns off screen recording for the host activity before any view is created.
        screenRecordingDisable.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated before init, because init looks up every field through
        // mView.
        mView = inflater.inflate(R.layout.fragment_remitance_history_details, container, false);
        init();
        return mView;
    }

    private void init() {
        // getArguments() must be non-null. A bundle without the key yields a null record, which is
        // handled further down.
        RemmitanceHistoryResponseDTO.TxnRecord txnRecord = getArguments().getParcelable("REMMITANCE_DATA");

        tv_transaction_date = mView.findViewById(R.id.tv_transaction_date);
        tv_mob_no = mView.findViewById(R.id.tv_mob_no);
        tv_acc_no = mView.findViewById(R.id.tv_acc_no);
        tv_amount = mView.findViewById(R.id.tv_amount);
        tv_sc_charges = mView.findViewById(R.id.tv_sc_charges);
        tv_type = mView.findViewById(R.id.tv_type);
        tv_tran_id = mView.findViewById(R.id.tv_tran_id);
        tv_rrm = mView.findViewById(R.id.tv_rrm);

        // With no record, the views are bound but their text stays as set in the layout.
        if(txnRecord==null) return;

        tv_transaction_date.setText(txnRecord.getTxnDateTime());
        // The mobile number field shows the record's customer id.
        tv_mob_no.setText(txnRecord.getCustomerId());
        tv_acc_no.setText(txnRecord.getBeneAccNo());
        tv_amount.setText(txnRecord.getTxnAmount());
        tv_sc_charges.setText(txnRecord.getTxnCharge());
        tv_type.setText(txnRecord.getTxnType());
        // The transaction id field shows the volt transaction id, and the last field shows the
        // RRN.
        tv_tran_id.setText(txnRecord.getVoltTxnId());
        tv_rrm.setText(txnRecord.getRrn());
    }
}
