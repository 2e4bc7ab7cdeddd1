/*
 * Hosts plan selection: onCreate chooses one of two plan fragments from TransactionBean's plan
 * type, passes it the incoming "selectedplan", and registers itself as that fragment's controller.
 * The fragments call back into onControllerAction, onFragmentInteraction or onClickWithData. Each
 * handled path sets an activity result and finishes, so the launching screen gets either
 * RESULT_OK, usually with a "selectedplan" extra, or RESULT_CANCELED. The field selectedPlan is
 * shared state: onCreate fills it from the launching intent, and the result paths overwrite it or
 * send it back.
 */
package com.android.postpaid_jk.plan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelabs.report.JacocoReportGenerator;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.fragments.ConventionalPlanButterflyFragment;
import com.android.postpaid_jk.plan.fragments.NewMyPlanButterflyFragment;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.interfaces.ICoreOnClickInterface;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;

public class PlanActivity extends AppCompatActivity implements View.OnClickListener, IControllerFragmentInteractionButterfly, IPlanControllerFragmentInteraction, ICoreOnClickInterface {
    private final String TAG = "MyPlanAct";
    /**
     * Passed to LogUtils.logError in every catch block; exceptions are only logged, never
     * rethrown.
     */
    private boolean loggingEnabled = true;
    /**
     * Starts as the plan in the launching intent and is replaced when a fragment reports a choice;
     * may be null if the intent had none.
     */
    private SelectedMyPlanBean selectedPlan;
    private MySharedPrefs prefs;
    /**
     * Read from the launching intent in onCreate and forwarded only to the non-conventional plan
     * fragment.
     */
    private boolean isVanityNumber;
    private FragmentManager fragmentManager;

    @Override
    public void onFragmentInteraction(Fragments F, View V, Bundle B) {
        try {
            // Only CONVENTIONAL_PLAN_FRAGMENT is handled; any other value sets no result and
            // leaves the activity open.
            switch (F) {
                case CONVENTIONAL_PLAN_FRAGMENT:
                    selectedPlan = (SelectedMyPlanBean) B.getSerializable("selectedplan");
                    Intent intent = new Intent();
                    intent.putExtra("selectedplan", selectedPlan);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onChildFragmentInteraction >> Exception: " + e, loggingEnabled, e);
        }
    }

    void clearCombinedJourney() {
        TransactionBean.getInstance().setCombinedJourney(null);
    }

    @Override
    public void onControllerAction(PlanFragments F, View V, Bundle B) {
        try {
            switch (F) {
                case MY_PLAN_FRAGMENT:
                    // Both cases behave the same: the mere presence of the "is_cancelled" key,
                    // whatever its value, selects RESULT_CANCELED; otherwise the bundle's
                    // "selectedplan" is returned with RESULT_OK.
                    if (B != null && B.containsKey("is_cancelled")) {
                        setResult(RESULT_CANCELED, new Intent());
                        finish();
                    } else {
                        selectedPlan = (SelectedMyPlanBean) B.getSerializable("selectedplan");
                        Intent intent = new Intent();
                        intent.putExtra("selectedplan", selectedPlan);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;

                case CONVENTIONAL_PLAN_PLANS_FRAGMENT:
                    if (B != null && B.containsKey("is_cancelled")) {
                        setResult(RESULT_CANCELED, new Intent());
                        finish();
                    } else {
                        selectedPlan = (SelectedMyPlanBean) B.getSerializable("selectedplan");
                        Intent intent = new Intent();
                        intent.putExtra("selectedplan", selectedPlan);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
            // Runs after finish() because finish only schedules closing. It runs for every value
            // of F, including unmatched ones, but is skipped if an exception was thrown above.
            clearCombinedJourney();
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onChildPlanFragmentInteraction >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public void onClick(View V) {
        try {
            // Clicking the view with id J returns RESULT_CANCELED yet still attaches selectedPlan,
            // which is the intent's plan unless a fragment path replaced it.
            if (V.getId() == R.id.J) {
                Intent intent = new Intent();
                intent.putExtra("selectedplan", selectedPlan);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onClick >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.postpaid_plan);
            // The dialog's listener is empty, so pressing its button only dismisses it; the
            // fragment setup below continues without waiting.
            if (ModuleUtils.isSafoFlow()) {
                CoreDialogUtils.showMessageWithListener(PlanActivity.this, getResources().getString(R.string.A0), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
            TransactionBean transactionBean = TransactionBean.getInstance();
            // Kept in a field because the non-conventional branch reads the
            // disable_butterfly_security_v3_feature flag from it.
            prefs = MySharedPrefs.getInstance(this, "eCaf_prefs", 0);
            // J gets this activity as its click listener, and K, X and L are hidden before the
            // fragment is shown.
            findViewById(R.id.J).setOnClickListener(this);
            findViewById(R.id.K).setVisibility(View.GONE);
            findViewById(R.id.X).setVisibility(View.GONE);
            findViewById(R.id.L).setVisibility(View.GONE);
            // Casting to RelativeLayout.LayoutParams assumes R.id.J sits directly inside a
            // RelativeLayout in R.layout.postpaid_plan; otherwise the cast throws and no fragment is added.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.J).getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, 0, 0, 0);
            findViewById(R.id.J).setLayoutParams(layoutParams);
            fragmentManager = getSupportFragmentManager();
            selectedPlan = (SelectedMyPlanBean) getIntent().getSerializableExtra("selectedplan");
            isVanityNumber = getIntent().getBooleanExtra("is_vanity_number", false);
            Bundle B = new Bundle();
            // When the intent carries no plan, the fragment receives a bundle without a
            // "selectedplan" key.
            if (selectedPlan != null)
                B.putSerializable("selectedplan", selectedPlan);

            // Case-insensitive match; any other plan type, including null, falls into the else
            // branch.
            if ("conventional".equalsIgnoreCase(transactionBean.getPlanType())) {
                ((TextView) findViewById(R.id.mb)).setText("Choose plan");
                // The conventional path only sets the base URL and enables PlanInit; it does not
                // call configure.
                PlanInit.getInstance().setBaseUrl(MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl());
                PlanInit.getInstance().setEnabled(true);

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ConventionalPlanButterflyFragment convMyPlanFragment = new ConventionalPlanButterflyFragment();
                convMyPlanFragment.setPlanController(this);
                convMyPlanFragment.setArguments(B);
                // The fragment replaces whatever is in container p5 and the transaction is kept on
                // the back stack under "convplan".
                fragmentTransaction.addToBackStack("convplan");
                fragmentTransaction.replace(R.id.p5, convMyPlanFragment);
                fragmentTransaction.commit();
            } else {
                ((TextView) findViewById(R.id.mb)).setText("Choose plan");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                MySharedPrefs.getInstance(this, "eCaf_prefs", 0);
                // configure receives the connection type, the plan type, three fixed booleans and
                // the security flag from prefs, before the base URL and enabled state are set
                // again.
                PlanInit.getInstance().configure(this, MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl(),
                        transactionBean.getConnectionType(), transactionBean.getPlanType(), false, true, true,
                        prefs.getBoolean("disable_butterfly_security_v3_feature"));
                PlanInit.getInstance().setBaseUrl(MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl());
                PlanInit.getInstance().setEnabled(true);
                NewMyPlanButterflyFragment offerListFragment = new NewMyPlanButterflyFragment();
                offerListFragment.setPlanController(this);
                // "visibleback" and "is_vanity_number" are added only for this fragment, on top of
                // any "selectedplan" already in the bundle.
                B.putBoolean("visibleback", true);
                B.putBoolean("is_vanity_number", isVanityNumber);
                offerListFragment.setArguments(B);
                fragmentTransaction.addToBackStack("myplan");
                fragmentTransaction.replace(R.id.p5, offerListFragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onCreate >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * super is not called, so this method makes the back press do nothing; the screen closes
     * through one of the result paths instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the pause that comes before the activity finishes.
        JacocoReportGenerator.generateReport();
    }

    @Override
    public void onClickWithData(int type, Bundle B) {
        // The callback type is returned as "status_code" and the result is always RESULT_OK,
        // whatever the value.
        Intent intent = new Intent();
        intent.putExtra("status_code", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
