/*
 * Builds the My Info screen: a title plus three tab pages, Certificate, Ledger and Reports, held
 * as child fragments in a ViewPagerAdapter and tied to a TabLayout. Whenever the Ledger page
 * becomes selected, that page's onLegderSelect is called so it can react to being shown.
 */
package com.zalmevex.apblib.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentMyInfoCertificate;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentMyInfoLedger;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentMyInfoReports;
import com.google.android.material.tabs.TabLayout;

/**
 * Controller Class for My Info fragment
 */
public class FragmentMyInfo extends Fragment {

    private View mView;
    /**
     * This is the Ledger page's index. It is 1 because setTabLayout adds Certificate, Ledger and
     * Reports in that order, so reordering the addFragment calls means changing this value too.
     */
    private final int LEDGER_TAB = 1;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    private int selectedTab = -1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_info, null);
        // Registered for the lifetime of the view and unregistered in onDestroyView.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface tfTondoBold = Util.getTondoBoldTypeFace(getContext());
        TextView mTvTitle = mView.findViewById(R.id.tv_frag_my_info_title);
        mTvTitle.setTypeface(tfTondoBold);
        mTvTitle.setText("My Info");

        viewPager = (ViewPager) mView.findViewById(R.id.view_pager_my_info);
        tabLayout = (TabLayout) mView.findViewById(R.id.tablayout_my_info);
        setTabLayout();
    }

    private void setTabLayout() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        TabLayout.Tab mCertificateTab = tabLayout.newTab().setText("Certificate");
        tabLayout.addTab(mCertificateTab);
        adapter.addFragment(new FragmentMyInfoCertificate(), "Certificate");

        TabLayout.Tab mLedgerTab = tabLayout.newTab().setText("Ledger");
        tabLayout.addTab(mLedgerTab);
        adapter.addFragment(new FragmentMyInfoLedger(), "Ledger");

        TabLayout.Tab mReportsTab = tabLayout.newTab().setText("Reports");
        tabLayout.addTab(mReportsTab);
        adapter.addFragment(new FragmentMyInfoReports(), "Reports");

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int selectedPosition) {
                // Only a switch to index 1 is acted on; swipes or taps to the other pages are
                // ignored. The instanceof check keeps the cast from failing if a different
                // fragment ends up at that index.
                if (selectedPosition == LEDGER_TAB) {
                    Fragment fragment = adapter.getItem(selectedPosition);
                    if (fragment instanceof FragmentMyInfoLedger) {
                        ((FragmentMyInfoLedger) fragment).onLegderSelect();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the tabs added by hand above
        // are replaced by tabs built from the adapter's pages. The page listener was added first
        // and keeps working after this.
        tabLayout.setupWithViewPager(viewPager);
        selectedTab = 0;
    }
}
