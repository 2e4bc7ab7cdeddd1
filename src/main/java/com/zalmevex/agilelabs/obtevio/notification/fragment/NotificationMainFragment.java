/*
 * Hosts the notification screen as tabs. When its views are set up, it hides the activity's
 * profile name and adds a broadcast tab and a goal tab to a pager adapter, each only when the
 * matching flag on BaseApp is on. It then links the tab strip to the pager. With both flags off,
 * the pager gets an adapter with no pages.
 */
package com.zalmevex.agilelabs.obtevio.notification.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class NotificationMainFragment extends BaseFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification_main;
    }

    @Override
    protected int getStatusContentId() {
        return 0;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        getView().findViewById(R.id.ivBack).setOnClickListener(this);
        tabLayout = (TabLayout) getView().findViewById(R.id.tabs);
        setupTabs();
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    @Override
    protected void onDataReceived(Object object) {
    }

    @Override
    protected void onErrorMessage(String message) {
    }

    private void setupTabs() {
        // Keeps one page on each side of the current tab alive while it is off screen.
        viewPager.setOffscreenPageLimit(1);
        getActivity().findViewById(R.id.tvProfileName).setVisibility(View.GONE);
        // The child fragment manager ties the lifecycle of the tab fragments to this fragment
        // rather than to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        if(BaseApp.getInstance().isNotificationEnabled())
        adapter.addFragment(new BroadcastNotificationListFragment(), getResources().getString(R.string.notify_broadcast_tab_label));
        if (BaseApp.getInstance().isNotificationGoalEnabled())
            adapter.addFragment(new GoalNotificationListFragment(), getResources().getString(R.string.notify_goal_tab_label));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    public void onDestroyView() {
        // Drops the view references once the view is torn down, so a fragment that outlives its
        // view does not keep them.
        super.onDestroyView();
        tabLayout = null;
        viewPager=null;
    }
}
