/*
 * Options screen for DBT. It wires five option rows and an info row in initView. Tapping an option
 * maps it to an action key, optionally logs a click event, and replaces the frag_container
 * fragment with a FragmentDBTDetails for that key, adding the change to the back stack so Back
 * returns here. Screen recording is disabled when the fragment is created.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentDBT extends FragmentAPBBase implements View.OnClickListener {

    private View mLinkFirst;
    private View mLinkChange;
    private View mNoLinkNoBank;
    private View mNoLinkOtherBank;
    private View mDelink;
    private View mInfoView;

    private void initView(View view) {
        mLinkFirst = view.findViewById(R.id.tv_view_first_time_lnk_detail_layout);
        mLinkFirst.setOnClickListener(this);
        mLinkChange = view.findViewById(R.id.tv_view_link_airtel_payment_bank_detail_layout);
        mLinkChange.setOnClickListener(this);
        mNoLinkOtherBank = view.findViewById(R.id.tv_view_other_bank_account_detail_layout);
        mNoLinkOtherBank.setOnClickListener(this);
        mNoLinkNoBank = view.findViewById(R.id.tv_view_no_bank_acc_lnk_detail_layout);
        mNoLinkNoBank.setOnClickListener(this);
        mDelink = view.findViewById(R.id.tv_view_delink_airtel_payment_bank_detail_layout);
        mDelink.setOnClickListener(this);
        mInfoView = view.findViewById(R.id.tvstaticInfoContainer);
        // The info row only shows a single-button explanatory dialog and does not navigate.
        mInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.showSingleButtonDialog(getContext(), getString(R.string.direct_benefit_transfer_is));
            }
        });
    }

    public static FragmentDBT newInstance() {
        return new FragmentDBT();
    }

    @NonNull
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Constant for this screen, whichever option is later chosen.
        return FirebaseJourneyName.DBT_DELINK;
    }

    @NonNull
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.OPTION;
    }

    @Override
    public void onClick(View view) {
        // Each of the five views registered in initView matches one branch below, so one of these
        // is always chosen for them.
        FragmentDBTDetails fragmentDBT = null;
        if (view.getId() == R.id.tv_view_first_time_lnk_detail_layout) {
            fragmentDBT = FragmentDBTDetails.newInstance("FIRST_TIME_LINK");
        } else if (view.getId() == R.id.tv_view_link_airtel_payment_bank_detail_layout) {
            fragmentDBT = FragmentDBTDetails.newInstance("DELINK_AND_LINK");
        } else if (view.getId() == R.id.tv_view_other_bank_account_detail_layout) {
            // The two link options log no click event. Each of the other three logs a
            // FirebaseEventType name before choosing its action key.
            eventClick(FirebaseEventType.APB.name());
            fragmentDBT = FragmentDBTDetails.newInstance("DO_NOT_WANT_DBT_IN_APB");
        } else if (view.getId() == R.id.tv_view_no_bank_acc_lnk_detail_layout) {
            eventClick(FirebaseEventType.OTHER_BANK.name());
            fragmentDBT = FragmentDBTDetails.newInstance("DO_NOT_WANT_DBT_IN_ANY_BANK");
        } else if (view.getId() == R.id.tv_view_delink_airtel_payment_bank_detail_layout) {
            eventClick(FirebaseEventType.NO_BANK.name());
            fragmentDBT = FragmentDBTDetails.newInstance("DELINK");
        }
        // adding it to BackStack
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint").
                replace(R.id.frag_container, fragmentDBT).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching it, because the fragment manager
        // attaches the view itself.
        View mView = inflater.inflate(R.layout.fragment_dbt, container, false);
        initView(mView);
        return mView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}
