/*
 * Shows the final screen of a DBT link or delink journey for one action string. newInstance stores
 * the action in the fragment arguments, onCreate reads it back into mDbtAction, and onCreateView
 * inflates the layout and passes it to initViewData. initViewData picks the title, header, message
 * and optional icon from that action. The same action decides which analytics journey is reported,
 * and the home button logs a click and closes the host activity.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.Resource;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentDBTResult extends FragmentAPBBase implements View.OnClickListener {
    private TextView mResultHeader;
    private TextView mResultText, mDBTTitle;
    private Button mHomeButton;
    private ImageView mResultIcon;
    private String mDbtAction;

    /**
     * Must run after onCreate has set mDbtAction, because a null action would make the String
     * switch below throw a NullPointerException.
     */
    private void initViewData(View view) {
        mResultHeader = view.findViewById(R.id.tv_result_title);
        mResultText = view.findViewById(R.id.tv_result_text);
        mHomeButton = view.findViewById(R.id.btn_result_home);
        mResultIcon = view.findViewById(R.id.result_icon);
        mHomeButton.setOnClickListener(this);

        mDBTTitle = view.findViewById(R.id.tv_frag_result_title);
        // Link actions get the link title and every other value, null included, gets the delink
        // title; for example "DELINK" gives dbt_title_delink.
        if (isLinkingFlow()) {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_link));
        } else {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_delink));
        }


        // Values not listed here, such as "UNIFIED_LINK", leave header and text as the inflated
        // layout defines them, even though UNIFIED_LINK still gets the link title above.
        switch (mDbtAction) {
            case "DELINK_AND_LINK":
                mResultHeader.setText(getString(R.string.dbt_link_success_title));
                mResultText.setText(getString(R.string.dbt_link_success_desc));
                break;
            case "DELINK":
                mResultHeader.setText(getString(R.string.dbt_de_link_success_title));
                mResultText.setText(getString(R.string.dbt_delink_success_desc));
                break;
            case "DO_NOT_WANT_DBT_IN_ANY_BANK":
                mResultHeader.setText(getString(R.string.direct_benefit_transfer));
                mResultText.setText(getString(R.string.dbt_no_bank_account_link_success_msg));
                // The icon is made visible only in the two opt-out cases; the other cases leave
                // its visibility as the layout sets it.
                mResultIcon.setVisibility(View.VISIBLE);
                mResultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_acc_link));
                break;
            case "DO_NOT_WANT_DBT_IN_APB":
                mResultHeader.setText(getString(R.string.direct_benefit_transfer));
                mResultText.setText(getString(R.string.dbt_other_bank_account_link_success_msg));
                mResultIcon.setVisibility(View.VISIBLE);
                mResultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_other_acc_link));
                break;
            case "FIRST_TIME_LINK":
                mResultHeader.setText(getString(R.string.dbt_link_success_title));
                mResultText.setText(getString(R.string.dbt_first_link_success_desc));
                break;
        }
    }

    /**
     * True only for FIRST_TIME_LINK, DELINK_AND_LINK and UNIFIED_LINK; the constant is the
     * receiver of each equals, so a null mDbtAction returns false instead of throwing.
     */
    private boolean isLinkingFlow() {
        return ("FIRST_TIME_LINK".equals(mDbtAction) || "DELINK_AND_LINK".equals(mDbtAction) || "UNIFIED_LINK".equals(mDbtAction));
    }

    public FragmentDBTResult() {
    }

    /**
     * The action is kept in the arguments Bundle under "dbtAction" so onCreate can read it back,
     * also when the framework recreates the fragment with its saved arguments.
     */
    public static FragmentDBTResult newInstance(String action) {
        FragmentDBTResult fragment = new FragmentDBTResult();
        Bundle args = new Bundle();
        args.putString("dbtAction", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Uses the same isLinkingFlow test as the title choice, so the reported journey and the
        // on-screen title always agree.
        if (isLinkingFlow()) {
            return FirebaseJourneyName.DBT_LINK;
        } else {
            return FirebaseJourneyName.DBT_DELINK;
        }
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.SUCCESS;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_result_home) {
            eventClick(FirebaseEventType.HOME_CLICK.name());
            // Closes the whole host activity rather than removing only this fragment, after the
            // click event has been logged.
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of the fragment, before the arguments are read; requireActivity
        // throws if the fragment is not attached.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // Without arguments mDbtAction stays null, so the fragment is meant to be built through
        // newInstance.
        if (getArguments() != null) {
            mDbtAction = getArguments().getString("dbtAction");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dbt_result, container, false);
        initViewData(view);
        return view;
    }
}
