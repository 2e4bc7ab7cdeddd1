/*
 * Hosts the income tabs in a ViewPager with a TabLayout. onViewCreated looks up the current
 * retailer's RetailerApplicationVo from BaseApp and passes its isNavratnaRetailer flag to
 * setupPages. setupPages always adds a commission tab. For such retailers it also adds a Navratna
 * points tab, and a scheme tab when the SCHEME_ENABLED_EXTRA argument is true. Tabs are managed by
 * the child fragment manager, and the pager reference is cleared in onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

public class RetailerIncomeDetails extends Fragment implements View.OnClickListener {
    /**
     * This is the argument key read in setupPages. It only counts for Navratna retailers, and a
     * missing bundle or key is read as false.
     */
    public static String SCHEME_ENABLED_EXTRA = "isNavratnaSchemeEnabled";
    private ViewPager viewPager;

    private void setupPages(ViewPager viewPager, boolean isNavratnaEnable) {
        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        if (!isNavratnaEnable) {
            viewPager.setOffscreenPageLimit(1);
            RetailerCommissionFragment commissionDetails = new RetailerCommissionFragment();
            adapter.addFragment(commissionDetails, getResources().getString(R.string.Commissions));
        } else {
            // With at most three tabs, a limit of three keeps every created page alive while the
            // user switches between them.
            viewPager.setOffscreenPageLimit(3);
            RetailerCommissionFragment commissionDetails = new RetailerCommissionFragment();
            adapter.addFragment(commissionDetails, getResources().getString(R.string.Commissions));
            RetailerNavratnaFragment retailerNavratnaPointFrag = new RetailerNavratnaFragment();
            adapter.addFragment(retailerNavratnaPointFrag, getResources().getString(R.string.navaratna_points));
            // The scheme tab appears only when the arguments exist and the flag is true, so a
            // retailer gets two or three tabs here.
            if (getArguments() != null && getArguments().getBoolean(SCHEME_ENABLED_EXTRA)) {
                if (getArguments().getBoolean(SCHEME_ENABLED_EXTRA)) {
                    adapter.addFragment(new RetailerNavratnaSchemeFragment(), getResources().getString(R.string.scheme));
                }
            }
        }
        // The adapter is set only after all tabs are added, so the pager sees the final page
        // count.
        viewPager.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_retailer_income_details, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pager reference is dropped so that this fragment does not hold on to the destroyed
        // view hierarchy.
        viewPager = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        // The application context is cast to BaseApp, so this screen runs only inside that
        // application class.
        BaseApp app = (BaseApp) getActivity().getApplicationContext();
        RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());
        setupPages(viewPager, retailerApplicationVo.isNavratnaRetailer());
        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.sliding_tabs);
        // setupWithViewPager takes the tab titles from the pager's adapter, so it must run after
        // setupPages.
        tabLayout.setupWithViewPager(viewPager);
        // Back taps go to onClick, which has an empty body here.
        getView().findViewById(R.id.imvBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }


}
