/*
 * Supplies a pager with fragments and tab titles kept in two parallel lists. Each addFragment call
 * appends one of each, so index k gives page k's fragment and title. Page order follows the order
 * of addFragment calls.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link PagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stays the same length as titles only because both are filled through addFragment. An index
     * past the end throws from getItem or getPageTitle.
     */
    private List fragments = new ArrayList();
    private List titles = new ArrayList();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
