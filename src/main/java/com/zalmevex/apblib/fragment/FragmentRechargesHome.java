/*
 * Builds the Recharges screen: a title and a tabbed ViewPager whose pages are child fragments,
 * with a single Mobile page added here. The fragment is its own page-change listener, and when the
 * selected page is a FragmentRechargeDthData it calls that page's onResumed so the page can
 * refresh when it becomes visible.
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
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;
import com.zalmevex.apblib.recharge.fragment.FragmentRechargeDthData;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.tabs.TabLayout;

/**
 * Only onPageSelected has a body; the other two listener callbacks are left empty.
 */
public class FragmentRechargesHome extends Fragment implements ViewPager.OnPageChangeListener {

    private View mView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_recharges_home, null);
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

    private TextView mStatusText;
    private RechargeNetworkProvider mRechargeNetProvider;
    private View mRechargeLayoutGrp;
    private View mStatusLayoutGrp;

    private void init() {
        Typeface tfTondoBold = Util.getTondoBoldTypeFace(getContext());
        TextView mTvTitle = mView.findViewById(R.id.tv_frag_recharges_title);
        mTvTitle.setTypeface(tfTondoBold);
        mTvTitle.setText("Recharges");

        mTabLayout = (TabLayout) mView.findViewById(R.id.tablayout_recharges);
        mViewPager = (ViewPager) mView.findViewById(R.id.viewpager_recharges);

        mStatusText = (TextView) mView.findViewById(R.id.tv_rechargeFeatureStatus);
        mRechargeLayoutGrp = mView.findViewById(R.id.recharge_layout_group);
        mStatusLayoutGrp = mView.findViewById(R.id.feature_status_group);

        setTabLayout();
    }

    private void setRechargeFeatureVisibility(boolean flag) {
        if (flag) {
            mRechargeLayoutGrp.setVisibility(View.VISIBLE);
            mStatusLayoutGrp.setVisibility(View.GONE);
        } else {
            mRechargeLayoutGrp.setVisibility(View.GONE);
            mStatusLayoutGrp.setVisibility(View.VISIBLE);
        }
    }

    private void setTabLayout() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());

        TabLayout.Tab mMobileTab = mTabLayout.newTab().setText("Mobile");
        mTabLayout.addTab(mMobileTab);
        mAdapter.addFragment(new FragmentMobileRecharge(), "Mobile");

        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the Mobile tab added by hand
        // above is replaced by one built from the adapter's page.
        mTabLayout.setupWithViewPager(mViewPager);
        // The listener is added after the adapter is set, so it fires only on later page changes
        // and not for the first page shown.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int selectedFragmentPosition) {
        Fragment fragment = (Fragment) mAdapter.getItem(selectedFragmentPosition);
        if (fragment instanceof FragmentRechargeDthData) {
            ((FragmentRechargeDthData) fragment).onResumed();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
