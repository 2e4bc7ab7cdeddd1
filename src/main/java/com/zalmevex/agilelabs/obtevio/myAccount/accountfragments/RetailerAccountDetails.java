/*
 * Builds a ViewPager of child fragments in onViewCreated and binds a TabLayout to it; setupPages
 * fixes the page order and the tab strip mirrors it. onDestroyView drops the pager reference while
 * the fragment itself may live on.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.reverificationlogs.ReverificationLogsFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.ui.BBTrackOrderInboxFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Host of the my-account tabs: LAPU details, logs, acquisition logs, WRR logs (when the WRR flow
 * is on), re-verification logs, the bank account and the broadband inbox. The tabs load their data
 * when they become visible.
 */
public class RetailerAccountDetails extends Fragment {

    private ViewPager viewPager;

    /**
     * Insertion order is tab order, and the WRR tab is optional, so later indices shift:
     * re-verification logs is page 4 with the flag on and page 3 with it off.
     */
    private void setupPages(ViewPager viewPager) {
        // Child fragment manager, so the pages are managed inside this fragment rather than by the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(RetailerLAPUDetails.newInstance(false), getString(R.string.account_tab_lapu));
        adapter.addFragment(new RetailerMyLogsDetails(), getString(R.string.account_tab_logs));
        adapter.addFragment(new NewAcquisationLogFragment(), getString(R.string.account_tab_acquisition_logs));
        // Read once per view creation; a flag that changes afterwards takes effect only when the
        // view is rebuilt.
        if (BaseApp.getInstance().isWrrRechargeEnabled()) {
            adapter.addFragment(new WrrLogsListFragment(), getString(R.string.account_tab_wrr_logs));
        }
        adapter.addFragment(new ReverificationLogsFragment(), getString(R.string.account_tab_reverification_logs));
        adapter.addFragment(new RetailerApbAccountDetails(), getString(R.string.account_tab_bank_account));
        adapter.addFragment(new BBTrackOrderInboxFragment(), getString(R.string.account_tab_broadband_inbox));
        // Keeps one page on each side of the visible one created; what happens to pages farther
        // away is up to the adapter.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_retailer_account_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewpager);
        setupPages(viewPager);
        TabLayout tabLayout = view.findViewById(R.id.sliding_tabs);
        // After setAdapter, so the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference so a fragment kept on the back stack does not hold the
        // destroyed pager.
        viewPager = null;
    }
}
