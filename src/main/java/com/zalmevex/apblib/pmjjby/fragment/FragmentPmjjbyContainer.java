/*
 * Runs a multi-step flow inside a child fragment container. It starts with an OTP fragment, and
 * the OTP, profile and consent callbacks then add the next step to the child back stack: renewal
 * summary or user profile, followed by summary authentication or the payment container. A back
 * stack listener colours the tvProgress1 to tvProgress3 bars to match the step on top.
 * onBackPressed pops steps itself, deciding by the top fragment and the back stack depth. A
 * CheckStatusEvent from the Otto bus either starts the OTP step or shows a message in place of the
 * progress bar.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.pmjjby.event.CheckStatusEvent;
import com.zalmevex.apblib.pmjjby.response.CheckStatusResponse;
import com.zalmevex.apblib.pmjjby.task.CurtainRazorTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;
import com.squareup.otto.Subscribe;

/**
 * this contains all the screens of pmjjby
 */

public class FragmentPmjjbyContainer extends BackHandeledFragment implements FragmentManager.OnBackStackChangedListener, FragmentPMJJBYOtpGenVer.OtpCallback, FragmentUserProfile.ProfileUpdateCallback, FragmentRenewalSummary.saveConsentCallback {

    private View mView;
    private int which;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_container, container, false);
        // Pan mode keeps a focused input in the child steps visible without resizing the
        // container.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        // Receives CheckStatusEvent only while the view exists, since onDestroyView unregisters.
        BusProvider.getInstance().register(this);
        mView.setOnClickListener(null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds the first step only when the child back stack is empty, so a recreated view that
        // kept its child fragments does not get a second OTP step.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            addFragment(FragmentPMJJBYOtpGenVer.newInstance("PMJJBY"), "OtpGen");
        }
    }

    private void init() {
        // Registered before any step is added, so adding the first step already repaints the
        // progress bar.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        Typeface TND_REGULAR = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tvPmjjbyTitle)).setTypeface(TND_REGULAR);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(TND_REGULAR);
        ((TextView) mView.findViewById(R.id.tvPmjjbyTitle)).setText("Pradhan Mantri Jeevan Jyoti Bima Yojna");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * No analytics screen or journey name is reported for this container.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    private void addFragment(Fragment fragment, String tag) {
        // Skips the transaction while the activity is finishing. commitAllowingStateLoss lets it
        // run even after state has been saved, at the cost of losing it if that state is restored.
        if (!getActivity().isFinishing()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.childFragmentContainer, fragment, tag);
            // Each step gets its own back stack entry, so the entry count equals the number of
            // steps stacked, and onBackPressed relies on that count.
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // For example, OTP followed by profile gives 2, and adding summary authentication gives 3.
        int count = getChildFragmentManager().getBackStackEntryCount();
        // A web view in the activity's main container is closed before any child step is
        // considered.
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.frag_container) != null) {
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentWebView) {
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            }
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);

        if (fragment != null) {
            // With exactly two entries, back returns from step two to the OTP step. setProgress
            // marks step two here, and onBackStackChanged repaints for the OTP step once the pop
            // has run.
            if (fragment instanceof FragmentUserProfile || fragment instanceof FragmentRenewalSummary) {
                if (count == 2) {
                    setProgress(R.id.tvProgress2);
                    getChildFragmentManager().popBackStack();
                    ((APBActivity) getActivity()).setSelectedFragment(null);
                    return true;
                }
            }
            else if (fragment instanceof FragmentSummaryAuthentication || fragment instanceof FragmentPaymentContainer) {
                // With three or four entries, back pops one entry. For a count of 3 the profile or
                // renewal summary comes back on top, and the listener then paints two bars.
                if (count == 3 || count == 4) {
                    getChildFragmentManager().popBackStack();
                    setProgress(R.id.tvProgress3);
                    return true;
                }
            } else if (fragment instanceof FragmentWebView) {
                getChildFragmentManager().popBackStack();
                return true;
            }
        }
        // Returning false reports the press as unhandled. This covers the OTP step and any count
        // not matched above.
        return false;
    }

    @Override
    public void onBackStackChanged() {
        // Repaints from the fragment now on top of the child container. Other fragment types leave
        // the bars unchanged.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);
        if (fragment != null) {

            if (fragment instanceof FragmentPMJJBYOtpGenVer) {
                setProgress(R.id.tvProgress1);
            }
            if (fragment instanceof FragmentUserProfile || fragment instanceof FragmentRenewalSummary) {
                setProgress(R.id.tvProgress2);
            }

            if (fragment instanceof FragmentSummaryAuthentication || fragment instanceof FragmentPaymentContainer) {
                setProgress(R.id.tvProgress3);
            }

        }
    }

    @Override
    public void onOtpSuccess(Bundle bundle, String policyType) {
        // Compares with the literal text PPJJBY_POLICY_TYPE, ignoring case. A match leads to the
        // renewal summary, and anything else leads to the user profile.
        if (policyType.equalsIgnoreCase("PPJJBY_POLICY_TYPE")) {
            addFragmentExternal(FragmentRenewalSummary.newInstance(bundle, "RPMJJBY"), bundle, "SummaryAuth");
        } else {
            addFragmentExternal(FragmentUserProfile.newInstance(bundle), bundle, "UserProfile");
        }
    }

    @Override
    public void onProfileUpdateSuccess(Bundle bundle) {
        // Both later steps use the SummaryAuth tag, the same tag the renewal summary uses.
        addFragmentExternal(FragmentSummaryAuthentication.newInstance(bundle), bundle, "SummaryAuth");
    }

    @Override
    public void saveConsentSuccess(Bundle bundle, String policyType) {
        addFragmentExternal(FragmentPaymentContainer.newInstance(bundle), bundle, "SummaryAuth");
    }

    /**
     * Lights every bar up to the given step. For tvProgress2, bars 1 and 2 turn btn_text_red and
     * bar 3 keeps bg_frag_title from disableAll. An unknown id leaves all bars reset.
     */
    private void setProgress(@IdRes int viewId) {
        disableAll();
        if (viewId == R.id.tvProgress1) {
            mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.btn_text_red);
        } else if (viewId == R.id.tvProgress2) {
            mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.btn_text_red);
            mView.findViewById(R.id.tvProgress2).setBackgroundResource(R.color.btn_text_red);
        } else if (viewId == R.id.tvProgress3) {
            mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.btn_text_red);
            mView.findViewById(R.id.tvProgress2).setBackgroundResource(R.color.btn_text_red);
            mView.findViewById(R.id.tvProgress3).setBackgroundResource(R.color.btn_text_red);
        }
    }

    /**
     * resets all background to normal
     */
    private void disableAll() {
        mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.bg_frag_title);
        mView.findViewById(R.id.tvProgress2).setBackgroundResource(R.color.bg_frag_title);
        mView.findViewById(R.id.tvProgress3).setBackgroundResource(R.color.bg_frag_title);
    }

    /**
     * A null fragment is ignored. Otherwise the bundle becomes the fragment's arguments before it
     * is added as a new step.
     */
    public void addFragmentExternal(Fragment fragment, Bundle bundle, String tag) {
        if (fragment != null) {
            fragment.setArguments(bundle);
            addFragment(fragment, tag);
        }
    }

    /**
     * handles {@link CheckStatusEvent} and redirects
     * to respective screen
     *
     * @param checksStatusResponse CheckStatusResponse handled after status check
     */
    @Subscribe
    public void onStatusResponded(CheckStatusEvent checksStatusResponse) {
        // Code 0 with a body shows the progress bar and adds the OTP step. Code 1 with a body
        // hides the bar and shows the message, parsed as HTML, in tvError. Any other case only
        // dismisses the dialog.
        DialogUtil.dismissLoadingDialog();
        CheckStatusResponse statusResponse = checksStatusResponse.getResponse();
        if (statusResponse.getResponseDTO() != null && statusResponse.getCode() == 0) {
            mView.findViewById(R.id.llProgressBar).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.llComingSoon).setVisibility(View.GONE);
            addFragment(FragmentPMJJBYOtpGenVer.newInstance("PMJJBY"), "OtpGen");
        } else if (statusResponse.getResponseDTO() != null && statusResponse.getCode() == 1) {
            mView.findViewById(R.id.llProgressBar).setVisibility(View.GONE);
            mView.findViewById(R.id.llComingSoon).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvError)).setText(Html.fromHtml(statusResponse.getMessageText()));
        }
    }

    /**
     * checks status
     */
    private void checkStatus() {
        mView.findViewById(R.id.llProgressBar).setVisibility(View.GONE);
        mView.findViewById(R.id.llComingSoon).setVisibility(View.GONE);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new CurtainRazorTask());
    }
}
