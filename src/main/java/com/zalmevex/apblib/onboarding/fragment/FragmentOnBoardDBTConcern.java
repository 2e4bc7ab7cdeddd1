/*
 * Asks whether to link the account for DBT and routes the onboarding flow by the answer. The
 * DbtBlock argument read in onCreate is either handed to FragmentOnBrdDBT, which is pushed on top
 * of this screen, or used to fill the result screen, which replaces the whole back stack. Both
 * routes read dbtBlock, so the fragment must be created with that argument.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.onboarding.dbtConsent.fragment.FragmentOnBrdDBT;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentOnBoardDBTConcern extends FragmentOnBoardBase implements View.OnClickListener {

    private View mView;
    /**
     * Parcelled under the key "aadhaarBlock" despite its type, and passed on unchanged under that
     * same key.
     */
    private DbtBlock dbtBlock;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_onboard_dbt_concent, null);
        init();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // Read without a null check, so a missing argument fails here at creation.
        dbtBlock = getArguments().getParcelable("aadhaarBlock");
    }

    private void init() {
        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());


        ((TextView) mView.findViewById(R.id.tv_frag_dbtconcent_title)).setTypeface(tfBold);
        ((TextView) mView.findViewById(R.id.tv_dbtconcent_heading)).setTypeface(tfRegular);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_dbt_note)).setTypeface(tfRegular);
        ((RadioButton) mView.findViewById(R.id.radio_frag_dbtconcent_yes)).setTypeface(tfRegular);
        ((RadioButton) mView.findViewById(R.id.radio_frag_dbtconcent_no)).setTypeface(tfRegular);
        ((Button) mView.findViewById(R.id.btn_frag_dbtconcent_proceed)).setTypeface(tfBold);

        // Only the proceed button has a listener; the radio buttons are read when it is clicked.
        mView.findViewById(R.id.btn_frag_dbtconcent_proceed).setOnClickListener(this);


        ((TextView) mView.findViewById(R.id.tv_frag_dbtconcent_title)).setText("Link Account for DBT");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_dbtconcent_proceed) {

            // Yes goes to DBT linking, No ends onboarding at the result screen, and no choice
            // shows an error alert and stays on this screen.
            if (((RadioButton) mView.findViewById(R.id.radio_frag_dbtconcent_yes)).isChecked()) {
                FragmentOnBrdDBT fragmentOnBrdDBT = new FragmentOnBrdDBT();
                openFragment(fragmentOnBrdDBT,fragmentOnBrdDBT.getClass().getCanonicalName());
            } else if (((RadioButton) mView.findViewById(R.id.radio_frag_dbtconcent_no)).isChecked()) {
               openResultScreen();
            } else {
                Util.showErrorAlert(getContext(),getString(R.string.err_select_dbt_choice),getString(R.string.apb_txt_error));
            }
        }

    }

    private void openFragment(Fragment fragment, String fragmentTag) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", dbtBlock);
        fragment.setArguments(bundle);
        // The back-stack entry is named with the fragment's canonical class name, so back from the
        // linking screen returns to this choice.
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(fragmentTag)
                .replace(R.id.frag_container, fragment).commit();
    }


    private void openResultScreen() {
        Fragment fragment = new FragmentResult();
        Bundle bundle = new Bundle();
        // The result screen gets the fixed values 10 and 0, plus the customer id, reference id and
        // result message from the block.
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", 0);
        bundle.putString( "customerID",dbtBlock.getCustomerId());
        bundle.putString("refrenceOnBoard", dbtBlock.getReferenceId());
        bundle.putString("onboardMsg",dbtBlock.getOnBoardingResultStr());
        fragment.setArguments(bundle);
        // Clearing the back stack before pushing the result means back cannot return into the
        // onboarding steps.
        getActivity().getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }

}
