/*
 * Hosts the training area as three swipeable pages under a tab bar: a training web page, the
 * certification list and an FAQ web page. All setup runs from onCreateView through init and
 * setTabLayout. setTabLayout fills a ViewPagerAdapter on the child fragment manager and binds it
 * to the TabLayout. A deep-link analytics event is then recorded, and the screen reports only a
 * screen name, with no journey name.
 */
package com.garnerex.retailer.feature.training.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.google.android.material.tabs.TabLayout;

public class FragmentMyTraining extends FragmentAPBBase {

    private View mView;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Set to 0 once the tabs are built; -1 means setTabLayout has not run yet.
     */
    private int selectedTab = -1;
    public FragmentMyTraining() {
    }

    private void init() {
        Util.getTondoBoldTypeFace(getContext());
        viewPager = mView.findViewById(R.id.view_pager_my_training);
        tabLayout = mView.findViewById(R.id.tablayout_my_training);

        setTabLayout();
    }

    private void setTabLayout() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabLayout.addTab(tabLayout.newTab().setText("Training"));
        // Tabs and pages are added in matching order: Training, Certification, FAQ. Both web pages
        // come from FragmentWebView with the same first argument and differ only in URL.
        adapter.addFragment(FragmentWebView.newInstance(22, APBLibApp.getMyTrainingUrl()), "Training");
        tabLayout.addTab(tabLayout.newTab().setText("Certification"));
        adapter.addFragment(new FragmentCertification(), "Certification");
        tabLayout.addTab(tabLayout.newTab().setText("FAQ"));
        adapter.addFragment(FragmentWebView.newInstance(22, APBLibApp.getFAQUrl()), "FAQ");
        viewPager.setAdapter(adapter);
        // Every callback of this listener is empty, so changing pages triggers nothing here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager repopulates the tab bar from the adapter and keeps the selected tab
        // in step with swipes, so the adapter's page order decides the tabs.
        tabLayout.setupWithViewPager(viewPager);
        selectedTab = 0;
    }
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.TRAINING;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_training, null);
        init();
        // Runs each time the view is created, so the deep-link event is recorded again whenever
        // the view is rebuilt.
        trackDeepLinkEvent("MT", FirebaseEventType.DEEPLINK_MYTRAINING.toString());
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
