/*
 * Shows the result of a postpaid bill payment from argument fields and adjusts the host activity's
 * toolbar, header and buttons. onViewCreated runs initView, which prepares the buttons and then
 * calls showPaymentDetails with getArguments(), and then setListener, which routes clicks to
 * onClick. The home button belongs to the activity, so onResume and onPause switch its visibility.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public class PostPaidPaymentAcknowledgementFragment extends Fragment
        implements View.OnClickListener {

    private View backButton;
    private View homeButton;
    private View secondaryButton;
    private View tertiaryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmet_acknowledgement, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    /**
     * Reads the keys "rechargemessage", "amount", "mobileno" and "transactionId"; the amount and
     * number are formatted through string resources.
     */
    private void showPaymentDetails(Bundle bundle) {

        ((RetailerTypefaceView) getView().findViewById(R.id.status)).setText(bundle.getString("rechargemessage"));
        ((RetailerTypefaceView) getView().findViewById(R.id.amount)).
                setText(String.format(getActivity().getString(R.string.bill_screen_amount).toString(), bundle.getString("amount")));

        ((RetailerTypefaceView) getView().findViewById(R.id.mob_dth)).
                setText(String.format(getActivity().getString(R.string.ppb_screen_mob_dth_hint).toString(), bundle.getString("mobileno")));
        ((RetailerTypefaceView) getView().findViewById(R.id.mob_dth)).setVisibility(View.VISIBLE);

        // The transaction ID row appears only when CommonUtilities.isNotEmpty accepts the ID, and
        // is otherwise hidden.
        if (CommonUtilities.isNotEmpty(bundle.getString("transactionId"))) {
            ((RetailerTypefaceView) getView().findViewById(R.id.txnId)).
                    setText("Transaction ID:" + bundle.getString("transactionId"));
            getView().findViewById(R.id.txnId).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.txnId).setVisibility(View.GONE);
        }

    }

    private void initView() {

        ((BaseActivity) getActivity()).setToolbarTitle(BaseApp.getInstance().getPostpaidServiceName());
        // Looked up in the activity, not in this fragment's view, so it is shared chrome that
        // onPause hides again.
        homeButton = (View) getActivity().findViewById(R.id.home_button);
        homeButton.setVisibility(View.VISIBLE);
        secondaryButton = (View) getView().findViewById(R.id.secondary_button);
        tertiaryButton = (View) getView().findViewById(R.id.tertiary_button);
        secondaryButton.setVisibility(View.GONE);
        tertiaryButton.setVisibility(View.GONE);

        backButton = getView().findViewById(R.id.back_btn);
        // Hides the activity's main header while this screen is shown.
        getActivity().findViewById(R.id.main_header).setVisibility(View.GONE);


        ((TextView) getView().findViewById(R.id.status)).setText("Bill Payment Successfully");

        showPaymentDetails(getArguments());

    }

    /**
     * Only home, secondary and back get click listeners; the tertiary button stays hidden and gets
     * none.
     */
    private void setListener() {
        homeButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        homeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        homeButton.setVisibility(View.GONE);
    }

    /**
     * The replacement transaction is built on every click but committed only for the home button;
     * a secondary-button click matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        PostpaidPaymentsFragment postpaidPaymentsFragment = new PostpaidPaymentsFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.rechargeFragmentContainer, postpaidPaymentsFragment);

        switch (v.getId()) {
            case R.id.back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.home_button:
                bundle = new Bundle();
                bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.NORMAL_TYPE);
                postpaidPaymentsFragment.setArguments(bundle);
                // Pops the top back-stack entry and then commits a fresh PostpaidPaymentsFragment
                // of NORMAL_TYPE onto the back stack.
                manager.popBackStack();
                transaction.addToBackStack(null).commit();
                break;

        }
    }
}
