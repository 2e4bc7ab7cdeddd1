/*
 * Hosts the utility bill-pay screen, with electricity, gas and water tabs in a TabLayout tied to a
 * ViewPager. init finds the views and initialiseTabLayout builds one argument-tagged fragment per
 * tab. When the user selects the gas or water page, that page's fragment is asked to check or load
 * its list, while electricity gets no such call. The fragment registers on the bus in onCreateView
 * and unregisters in onDestroyView.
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
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityElectricity;
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityGas;
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityWater;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements the page listener only to react to page selection; the scroll callbacks are left
 * empty.
 */
public class FragmentUtilitiesHome extends Fragment implements ViewPager.OnPageChangeListener {
    private TabLayout myTabLayout;
    private ViewPagerAdapter myPagerAdapter;
    private ViewPager myViewPager;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utilities_home, container, false);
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
        Typeface typeface = Util.getTondoBoldTypeFace(getContext());
        TextView tvUtilityTitle = (TextView) mView.findViewById(R.id.tv_frag_utility_title);
        tvUtilityTitle.setTypeface(typeface);
        tvUtilityTitle.setText("Utilities Bill Pay");
        myTabLayout = (TabLayout) mView.findViewById(R.id.tablayout_utilities);
        myViewPager = (ViewPager) mView.findViewById(R.id.viewpager_utility);
        initialiseTabLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initialiseTabLayout() {
        // The child fragment manager is used because the tab fragments are nested inside this one
        // and should follow its lifecycle.
        myPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        Bundle bundle;

        // Tabs and adapter entries are added in the same order, so index 0 is electricity, 1 is
        // gas and 2 is water; checkForBaseData depends on these positions. Each tab fragment gets
        // its type under the "utility_tab" key.
        bundle = new Bundle();
        bundle.putString("utility_tab", "ELECTRICITY");
        FragmentTabUtilityElectricity utilityElectricity = new FragmentTabUtilityElectricity();
        utilityElectricity.setArguments(bundle);
        myTabLayout.addTab(myTabLayout.newTab().setText("ELECTRICITY"));
        myPagerAdapter.addFragment(utilityElectricity, "ELECTRICITY");

        bundle = new Bundle();
        bundle.putString("utility_tab", "GAS");
        FragmentTabUtilityGas utilityGas = new FragmentTabUtilityGas();
        utilityGas.setArguments(bundle);
        myTabLayout.addTab(myTabLayout.newTab().setText("GAS"));
        myPagerAdapter.addFragment(utilityGas, "GAS");

        bundle = new Bundle();
        bundle.putString("utility_tab", "WATER");
        FragmentTabUtilityWater utilityWater = new FragmentTabUtilityWater();
        utilityWater.setArguments(bundle);
        myTabLayout.addTab(myTabLayout.newTab().setText("WATER"));
        myPagerAdapter.addFragment(utilityWater, "WATER");

        myViewPager.setAdapter(myPagerAdapter);
        // A limit of 2 keeps all three pages alive, so instantiateItem in checkForBaseData returns
        // the fragments that keep their state across swipes.
        myViewPager.setOffscreenPageLimit(2);
        // This listener drives checkForBaseData on each page change, including changes made by
        // tapping a tab once the tabs are linked below.
        myViewPager.addOnPageChangeListener(this);

        // Links the tabs and the pager so that tapping a tab moves the pager and swiping moves the
        // tab indicator.
        myTabLayout.setupWithViewPager(myViewPager);
    }


    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager does not report the first page as selected when it is set up, which matches
        // the electricity page needing no call.
        checkForBaseData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Maps positions to tab fragments: 1 calls the gas fragment's checkForFetchList and 2 calls
     * the water fragment's checkBaseList. Any other position, including 0, does nothing. The
     * instanceof checks mean that if the adapter returns some other object for a position, the
     * call is skipped rather than failing on a cast.
     */
    private void checkForBaseData(int position) {
        if (position == 1) {
            Object imp = myPagerAdapter.instantiateItem(myViewPager, position);
            if (imp instanceof FragmentTabUtilityGas) {
                ((FragmentTabUtilityGas) imp).checkForFetchList();
            }

        } else if (position == 2) {
            Object imp = myPagerAdapter.instantiateItem(myViewPager, position);
            if (imp instanceof FragmentTabUtilityWater) {
                ((FragmentTabUtilityWater) imp).checkBaseList();
            }
        }
    }
}
