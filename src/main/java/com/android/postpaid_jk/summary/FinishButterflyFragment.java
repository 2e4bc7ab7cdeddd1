/*
 * Shows the closing screen after a CAF is created. onCreate loads shared preferences, the
 * transaction singleton and the CAF number and asks the host to show a header. onViewCreated then
 * binds and styles views from those values, wires click handling, and for one customer-mobile
 * value hands a recharge bundle to a child fragment and to the host. Depending on login mode, the
 * continue-journey argument and the homes flow, it may also open a confirming dialog, offer
 * combined journeys, or move on to the next homes sub-order. All host communication goes through
 * the application's callback as numeric codes with Bundle payloads.
 */
package com.android.postpaid_jk.summary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.homes.HomesCallbackListener;
import com.android.postpaid_jk.homes.HomesData;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.LogUtils;

public class FinishButterflyFragment extends Fragment implements OnClickListener {
    /**
     * Bundle keys and the recharge type used for the recharge bundle in onViewCreated; they are
     * non-final statics, so assigning them elsewhere changes every later bundle.
     */
    public static String RECHARGE_FRC = "FRC";
    public static String CAF_NUMBER_KEY = "cafNumber";
    public static String RECHARGE_TYPE_KEY = "rechargeType";
    public static String FRC_AMOUNT_KEY = "KEY_FRC_AMOUNT";
    public static String FRC_CUSTOMER_NUMBER_KEY = "KEY_FRC_CUSTOMER_NUMBER";
    private boolean isAadhaar;
    private String cafNumber;
    private View rootView;
    private IActivityFragmentInteraction callback;
    private final String TAG = "FinishFrag";
    private boolean logEnabled = true;
    private ProgressBar progressBar;
    private LinearLayout contentLayout;
    private TextView statusText;
    private ImageView statusImage;
    private TextView esimButton;
    private MySharedPrefs sharedPrefs;
    private FrameLayout loadingLayout;
    /**
     * Read from the arguments in onCreate; when true, onViewCreated shows the continue-journey
     * section and enables its two buttons.
     */
    private boolean isContinueJourney;
    private TransactionBean transaction = null;

    /**
     * Sends the CAF number and a status text to the host under code 2001; nothing happens when no
     * callback is registered.
     */
    private void notifyCafStatus(String cafNumber, String status) {
        Bundle cafdata = new Bundle();
        cafdata.putString("cafNumber", cafNumber);
        cafdata.putString("cafStatus", status);

        if (MyApplication.getInstance().getCallBack() != null) {
            MyApplication.getInstance().getCallBack().bundleData(2001, cafdata);
        }
    }

    /**
     * Must run after onCreate, which sets sharedPrefs and transaction, and after onCreateView,
     * because getView() returns the inflated root only from then on; onViewCreated meets both
     * conditions.
     */
    private void bindViews() {

        rootView.findViewById(R.id.J).setVisibility(View.GONE);
        rootView.findViewById(R.id.X).setVisibility(View.GONE);
        progressBar = (ProgressBar) getView().findViewById(R.id.C5);
        loadingLayout = (FrameLayout) getView().findViewById(R.id.X5);
        statusText = (TextView) getView().findViewById(R.id.H9);
        contentLayout = (LinearLayout) getView().findViewById(R.id.c5);
        statusImage = (ImageView) getView().findViewById(R.id.A4);

        // Both preference flags must be true to show view q5; otherwise the branch hides view W3
        // and leaves q5 as the layout declared it.
        if(sharedPrefs.getBoolean("is_apb_checked") && sharedPrefs.getBoolean("isAPBLauth")){
            rootView.findViewById(R.id.q5).setVisibility(View.VISIBLE);
        }else{
            rootView.findViewById(R.id.W3).setVisibility(View.GONE);
        }

        // Special flows hide view K; otherwise its background depends on whether the stored flow
        // type is fastlane, compared without regard to case.
        if(ModuleUtils.isSpecialFlow()){
            rootView.findViewById(R.id.K).setVisibility(View.GONE);
        } else if("fastlane".equalsIgnoreCase(sharedPrefs.getString("flow_type"))){
            rootView.findViewById(R.id.K).setBackgroundResource(R.drawable.k);
        } else{
            rootView.findViewById(R.id.K).setBackgroundResource(R.drawable.l);
        }

        // Only a sim_swap connection replaces the message text; other connection types keep the
        // layout's text.
        if ("sim_swap".equalsIgnoreCase(transaction.getConnectionType())) {
            TextView tv = (TextView) rootView.findViewById(R.id.hb);
            tv.setText("Your SIM Swap request has been successful, For further reference please note your");
        }

        TextView cafNumberLabel = (TextView) rootView.findViewById(R.id.mb);
        cafNumberLabel.setText("CAF");

        TextView cafNumberText = (TextView) rootView.findViewById(R.id.f0);
        cafNumberText.setText("Transaction Number/CAF Number : " + cafNumber);

        esimButton = (TextView) rootView.findViewById(R.id.aa);

        // The eSIM link appears, underlined and clickable, only when the transaction holds an EID;
        // its click is handled under id aa.
        if (TransactionBean.getInstance().getEid() != null) {
            esimButton.setVisibility(View.VISIBLE);
            esimButton.setOnClickListener(this);
            esimButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            esimButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike notifyCafStatus, this calls the host callback without a null check, so a missing
     * callback throws a NullPointerException that onCreate's catch logs, skipping every step after
     * the header.
     */
    private void showHeader(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("header", text);
        MyApplication.getInstance().getCallBack().bundleData(0, bundle);
    }

    private void setListeners() {
        rootView.findViewById(R.id.K).setOnClickListener(this);
        rootView.findViewById(R.id.L).setOnClickListener(this);
        rootView.findViewById(R.id.q5).setOnClickListener(this);
    }

    /**
     * Hides both loading views first. Code 1 shows the given text with one image, code 0 ignores
     * the text and shows a skipped-recharge message, and any other code only hides the loaders.
     */
    public void updateStatus(final int statusCode, String text) {
        progressBar.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        switch (statusCode) {
            case 1:
                statusText.setText(text);
                statusImage.setImageResource(R.drawable.h);
                break;
            case 0:
                statusText.setText("You have skipped recharge.");
                statusImage.setImageResource(R.drawable.g);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Any exception in a click branch is logged rather than propagated.
        try {
            final int id = view.getId();
            // K and L are wired in setListeners, B and A only for a continued journey, and aa only
            // when an EID exists.
            if (id == R.id.K) {
                // K only dismisses the keyboard and requests a garbage collection.
                AppUtils.dismissKeyboard(getActivity());
                System.gc();

            } else if (id == R.id.L) {
                AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
                alertbox.setMessage("Are you sure you want to logout ?");
                alertbox.setCancelable(false);
                alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                });
                alertbox.setNegativeButton("Cancel", null);
                alertbox.show();
            } else if (id == R.id.B) {
                AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
                alertbox.setMessage("Confirm (Retail NEW/MNP)?");
                alertbox.setCancelable(false);
                alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Starts a combined journey with flow id 3 and the parent MSISDN from the
                        // arguments; the parent connection type is added only when no session is
                        // active.
                        Bundle cafdata = new Bundle();
                        cafdata.putBoolean("isCombinedJourney", true);
                        cafdata.putString("parentMsisdn", getArguments().getString("parentMsisdn"));
                        if(!MyApplication.getInstance().isSessionActive()){
                            cafdata.putString("parentConnectionType", getArguments().getString("parentConnectionType"));
                        }
                        cafdata.putInt("flowId",3);
                        MyApplication.getInstance().getCallBack().bundleData(2002, cafdata);
                    }
                });
                alertbox.setNegativeButton("Cancel", null);
                alertbox.show();
            } else if (id == R.id.A) {
                AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
                alertbox.setMessage("Confirm (p2p)?");
                alertbox.setCancelable(false);
                alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Same payload as for B except flow id 10; both go to the host under code
                        // 2002.
                        Bundle cafdata = new Bundle();
                        cafdata.putString("parentMsisdn", getArguments().getString("parentMsisdn"));
                        cafdata.putBoolean("isCombinedJourney", true);

                        if(!MyApplication.getInstance().isSessionActive()){
                            cafdata.putString("parentConnectionType", getArguments().getString("parentConnectionType"));
                        }
                        cafdata.putInt("flowId",10);

                        MyApplication.getInstance().getCallBack().bundleData(2002, cafdata);
                    }
                });
                alertbox.setNegativeButton("Cancel", null);
                alertbox.show();
            } else if (id == R.id.aa) {
                MyApplication.getInstance().getPosPaidRequest().howToActivateEsim(getActivity());
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", this.TAG + " >> onClick >> Exception: " + e,this.logEnabled, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Preferences come from the eCaf_prefs file; bindViews reads its two APB flags and the
            // flow type from here.
            sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);
            transaction = TransactionBean.getInstance();
            showHeader("Congratulation's");
            isAadhaar = transaction.isAadhaar();
            // The CAF number comes from the butterfly transaction singleton and is reused in
            // bindViews, the recharge bundle and notifyCafStatus.
            cafNumber = TransactionEcafButterflyBean.getInstance().getCafNum();
            // getArguments() must be non-null here; a missing bundle throws, and the catch below
            // then skips the cache clearing.
            isContinueJourney = getArguments().getBoolean("isContinueJourney");
            AppUtils.clearAppCache(getActivity());
        } catch (Exception e) {
            LogUtils.logError("eCaf", this.TAG + " >> onCreate >> Exception: " + e,this.logEnabled, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is kept so bindViews and setListeners can find views by id; it is the same view
        // getView() returns later.
        this.rootView = inflater.inflate(R.layout.postpaid_finish, container, false);
        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the interaction reference on detach so it does not outlive the activity.
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setListeners();
        // Builds the recharge payload: the CAF number, a fixed FRC amount of "10", the selected
        // MSISDN, type FRC, and the id of the container the recharge fragment will occupy.
        Bundle cafdata = new Bundle();
        cafdata.putString(FinishButterflyFragment.CAF_NUMBER_KEY, cafNumber);
        cafdata.putString(FinishButterflyFragment.FRC_AMOUNT_KEY, "10");
        cafdata.putString(FinishButterflyFragment.FRC_CUSTOMER_NUMBER_KEY, transaction.getSelectedMSISDN());
        cafdata.putString(FinishButterflyFragment.RECHARGE_TYPE_KEY, FinishButterflyFragment.RECHARGE_FRC);
        cafdata.putInt("Rechargeid", R.id.X5);

        // Only when the customer mobile is non-blank and matches the literal checked here,
        // ignoring case, does the app's current fragment receive this bundle and replace the
        // contents of container X5; the host then gets the same bundle under code 2.
        if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")) {
            Fragment attachedFragment = MyApplication.getInstance().getCurrentFragment();
            attachedFragment.setArguments(cafdata);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.X5, attachedFragment)
                    .commit();

            MyApplication.getInstance().getCallBack().bundleData(2, cafdata);
        }

        // A silent login in an AES or special flow shows a non-cancelable dialog whose OK reports
        // the CAF to the host as a successful non-Aadhaar creation.
        if (MyApplication.getInstance().getPosPaidRequest().isSilentLogin() && ModuleUtils.isAesOrSpecialFlow()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage(getString(R.string.v0));
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    try {
                        notifyCafStatus(cafNumber, "Non-Aadhaar CAF Created Successfully");

                    } catch (Exception e) {
                    }
                }
            });
            dialog.show();
        }

        // The continue-journey section and its two buttons become active only when the argument
        // flag was true.
        if (isContinueJourney) {
            getView().findViewById(R.id.x0).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.B).setOnClickListener(this);
            getView().findViewById(R.id.A).setOnClickListener(this);
        }
        // In the retail homes flow, a pending sub-order brings up a Next Order button that calls
        // onComplete when the activity implements HomesCallbackListener. With no sub-order and no
        // order id, an information dialog appears. With an order id and nothing pending, no dialog
        // is shown.
        if (ModuleUtils.isRetailHomesFlow()) {
            if (HomesData.INSTANCE.hasNextSubOrder()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage(getString(R.string.u0));
                dialog.setCancelable(false);
                dialog.setPositiveButton("Next Order", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        try {
                            if(getActivity() instanceof HomesCallbackListener){
                                ((HomesCallbackListener)getActivity()).onComplete();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                dialog.show();
            } else if (!HomesData.INSTANCE.hasOrderId()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage(getString(R.string.t0));
                dialog.setCancelable(false);
                dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
                dialog.show();
            }
        }
    }
}
