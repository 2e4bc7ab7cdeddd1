/*
 * Shows a titled tab screen whose pager holds one mPIN reset page, built from a child fragment
 * manager. Screen recording is turned off when the fragment is created, and the fragment stays
 * registered on the event bus while its view exists.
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
import com.zalmevex.apblib.customer.fragment.FragmentCustomerMPINResetTab;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.tabs.TabLayout;

public class FragmentCustomerAccount extends Fragment {

    private View mView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    /**
     * Stays -1 until the tabs are built, then is 0, the only tab.
     */
    private int selectedTab = -1;

    public FragmentCustomerAccount() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params on the XML root are not applied.
        mView = inflater.inflate(R.layout.frag_my_info, null);
        // Registered here and unregistered in onDestroyView, matching the view lifecycle.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        TextView tvFragMyInfoTitle = mView.findViewById(R.id.tv_frag_my_info_title);
        tvFragMyInfoTitle.setTypeface(tondoBoldTypeFace);
        tvFragMyInfoTitle.setText("Customer Account Management");
        viewPager = mView.findViewById(R.id.view_pager_my_info);
        tabLayout = mView.findViewById(R.id.tablayout_my_info);
        setTabLayout();
    }

    private void setTabLayout() {
        // The child fragment manager ties the tab pages to this fragment's lifecycle.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

            tabLayout.addTab(tabLayout.newTab().setText("mPIN Reset"));
            adapter.addFragment(new FragmentCustomerMPINResetTab(), "mPIN Reset");


        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tab added by
        // hand is replaced by one titled from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        selectedTab = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses requireActivity, which works here because onCreate runs only after the fragment is
        // attached to an activity.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


}
