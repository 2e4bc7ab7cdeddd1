/*
 * Screen offering two DBT linking paths and an info panel. onClick maps the tapped path to the
 * action FIRST_TIME_LINK or DELINK_AND_LINK. It then empties the activity back stack and puts
 * FragmentDBTStatus into frag_container with that action and the DbtBlock. mDbtBlock is read from
 * the aadhaarBlock argument in onCreate. newInstance sets no arguments, so instances made through
 * it pass a null block.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTStatus;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.util.Util;

public class FragmentOnBrdDBT extends Fragment implements View.OnClickListener {
    private View mInfoView;

    private View mLinkFirst;
    private View mLinkChange;
    private DbtBlock mDbtBlock;

    public FragmentOnBrdDBT() {
        // Required empty public constructor
    }

    private void initView(View view) {

        mLinkFirst = view.findViewById(R.id.tv_view_first_time_lnk_detail_layout);
        mLinkFirst.setOnClickListener(this);

        mLinkChange = view.findViewById(R.id.tv_view_link_airtel_payment_bank_detail_layout);
        mLinkChange.setOnClickListener(this);

        // The info panel only opens a one-button dialog explaining DBT; it does not navigate.
        mInfoView = view.findViewById(R.id.tvstaticInfoContainer);
        mInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Util.showSingleButtonDialog(getContext(),getString(R.string.direct_benefit_transfer_is));
            }
        });
    }

    public static FragmentOnBrdDBT newInstance() {
        FragmentOnBrdDBT fragment = new FragmentOnBrdDBT();
        return fragment;
    }

    @Override
    public void onClick(View view) {

        // Only the two link views register this listener, so the null action is reached only if
        // some other view is wired to it.
        FragmentDBTStatus fragmentDBTStatus =
                FragmentDBTStatus.newInstanceOnboarding(view.getId() == R.id.tv_view_first_time_lnk_detail_layout ?
                        "FIRST_TIME_LINK" :
                        view.getId() == R.id.tv_view_link_airtel_payment_bank_detail_layout ?
                                "DELINK_AND_LINK" : null,mDbtBlock);

        // 1 pops the back stack inclusively
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Runs after the inclusive pop above, so the back stack holds only the entries added here,
        // under backRestrictFragmentsTag.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        String tag = "backRestrictFragmentsTag";
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.replace(R.id.frag_container,  fragmentDBTStatus, tag);
        fragmentTransaction.commit();
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tag)
                .replace(R.id.frag_container, fragmentDBTStatus).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them mDbtBlock stays null and is forwarded as null to
        // FragmentDBTStatus.
        if (getArguments() != null) {
            mDbtBlock = (DbtBlock) getArguments().getParcelable("aadhaarBlock");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_onbrd_dbt, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
