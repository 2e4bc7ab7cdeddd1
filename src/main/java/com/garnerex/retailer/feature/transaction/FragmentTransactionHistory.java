/*
 * Shows a titled, six-tab pager of transaction histories, each page a fragment created by the
 * nested adapter. onCreateView inflates the layout, registers with the event bus and calls init,
 * which finds the views and builds the tabs at once unless the arguments mark the screen as opened
 * from home. In that case a caller must later invoke initTabs. The isTabSetup flag makes tab
 * building happen only once until resetIsTabSetup clears it.
 */
package com.garnerex.retailer.feature.transaction;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.fragments.APBPensionTransHistoryFragment;
import com.zalmevex.apblib.cms.fragment.CMSTrxHistoryFragment;
import com.zalmevex.apblib.pmjjby.fragment.FragmentInsuranceTransxHistory;
import com.zalmevex.apblib.sendmoney.fragment.FragmentRemmitanceTranxHistory;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.translateapp.DalnelinUtils;
import com.garnerex.utilities.feature.refund.fragment.FragmentRechargeTranxHistory;
import com.garnerex.utilities.feature.refund.fragment.FragmentUtilityTranxHistory;
import com.google.android.material.tabs.TabLayout;

public class FragmentTransactionHistory extends FragmentAPBBase {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private TransactionHistoryPagerAdapter adapter;
    /**
     * -1 until setTabLayout builds the tabs, then 0 for the first page.
     */
    private int selectedTab = -1;
    private View mView;

    /**
     * Set from the "oldUI" argument; only when true does onCreate disable screen recording.
     */
    private boolean fromWhichFlow = false;


    private boolean isTabSetup = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            fromWhichFlow = this.getArguments().getBoolean("oldUI", false);
        }


        if (fromWhichFlow) {
            ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        }


    }

    /**
     * Needs mView, so it runs from onCreateView only after inflation.
     */
    private void init() {

        Typeface typeface = Util.getTondoBoldTypeFace(getContext());
        TextView title = (TextView) mView.findViewById(R.id.tv_frag_my_info_title);
        title.setTypeface(typeface);
        title.setText("Transaction History");

        viewPager = (ViewPager) mView.findViewById(R.id.view_pager_my_info);
        tabLayout = (TabLayout) mView.findViewById(R.id.tablayout_my_info);
        // Stops the ViewPager from saving and restoring its own state, such as the current page,
        // when the view is recreated.
        viewPager.setSaveEnabled(false);

        // Missing arguments also skip setup, so tabs are built here only when arguments exist and
        // IS_COMING_FROM_HOME is false or absent.
        if (getArguments() != null && !getArguments().getBoolean("IS_COMING_FROM_HOME", false)) {
            initTabs();
        }
    }

    /**
     * Uses the child fragment manager so the pages live within this fragment. After
     * setupWithViewPager the tabs are taken from the adapter's page titles, so the labels added
     * here and getPageTitle must stay in the same order.
     */
    private void setTabLayout() {
        adapter = new TransactionHistoryPagerAdapter(getChildFragmentManager());
        tabLayout.addTab(tabLayout.newTab().setText("Remittance"));
        tabLayout.addTab(tabLayout.newTab().setText("Utility"));
        tabLayout.addTab(tabLayout.newTab().setText("Recharges"));
        tabLayout.addTab(tabLayout.newTab().setText("Insurance"));
        tabLayout.addTab(tabLayout.newTab().setText("Pension"));
        tabLayout.addTab(tabLayout.newTab().setText("Cash Drop and Pickup"));
        viewPager.setAdapter(adapter);

        // The adapter must already be set so the TabLayout can read its pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        selectedTab = 0;


    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Builds a fresh fragment for each position; getItem, getCount and getPageTitle must describe
     * the same six pages, positions 0 to 5, in the same order.
     */
    public static class TransactionHistoryPagerAdapter extends FragmentStatePagerAdapter {

        public TransactionHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentRemmitanceTranxHistory();
                case 1:
                    return new FragmentUtilityTranxHistory(
                    );
                case 2:
                    return new FragmentRechargeTranxHistory();
                case 3:
                    return new FragmentInsuranceTransxHistory();
                case 4:
                    return new APBPensionTransHistoryFragment();
                case 5:
                    return new CMSTrxHistoryFragment();
            }
            // Reached only for a position outside 0 to 5, which a count of 6 keeps the pager from
            // requesting.
            return null;
        }

        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Remittance";
                case 1:
                    return "Utility";
                case 2:
                    return "Recharges";
                case 3:
                    return "Insurance";
                case 4:
                    return "Pension";
                case 5:
                    return "Cash Drop and Pickup";
            }
            return "";
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_info, null);
        // Registered here for each view and unregistered in onDestroyView, keeping the pair
        // balanced when the view is recreated.
        BusProvider.getInstance().register(this);

        // Started before init and stopped in onViewCreated, so the trace covers inflation and tab
        // setup.
        PerfLifecycleCallbacks.getInstance().startTrace("transaction_history_loading");
        init();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PerfLifecycleCallbacks.getInstance().stopTrace("transaction_history_loading");
        DalnelinUtils.INSTANCE.startFragmentTranslation(requireActivity(), this);
    }

    /**
     * Public for the deferred case: a screen opened from home has its tabs built when a caller
     * invokes this; repeat calls do nothing while isTabSetup is true.
     */
    public void initTabs() {
        if (!isTabSetup) {
            setTabLayout();
            isTabSetup = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * onDestroyView leaves isTabSetup set, so a recreated view gets its tabs again only if this is
     * called before initTabs.
     */
    public void resetIsTabSetup() {
        this.isTabSetup = false;
    }
}
