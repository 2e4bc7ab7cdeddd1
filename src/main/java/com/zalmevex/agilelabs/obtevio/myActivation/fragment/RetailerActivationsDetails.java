/*
 * Hosts a tabbed pager of activation screens. The first tab is always RetailerActivationsFragment,
 * and a second tab with RetailerAPEFFDetailfragment is added only when the app flags report APEF
 * as enabled. onCreateView inflates the layout, and onViewCreated builds the pager and binds the
 * TabLayout to it. The filter button gets a listener whose click does nothing.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class RetailerActivationsDetails extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_retailer_activations_detail, container, false);
    }
    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		super.onViewCreated(view, savedInstanceState);
		
        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.tabs);
        // The pager gets its adapter before the TabLayout is attached, so the tabs are built from
        // its pages.
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        getView().findViewById(R.id.btn_filter_activations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }
    private void setupPager(ViewPager viewPager) {

        // The child fragment manager makes the tab fragments belong to this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new RetailerActivationsFragment(), getResources().getString(R.string.lbl_product_wise));

        // The APEF tab is shown only when the feature is enabled
        if(isApefEnabled2())
           adapter.addFragment(new RetailerAPEFFDetailfragment(), getResources().getString(R.string.title_item_details));

        // Detaches any previous adapter before the new one is attached.
        viewPager.setAdapter(null);
        viewPager.setAdapter(adapter);
    }
     private boolean isApefEnabled2()
    {
        // Any exception while reading the flags, such as a null flags object, counts as disabled,
        // so the APEF tab is left out.
        boolean status = false;
        try {
            status = BaseApp
                    .getInstance().getAppFlags()
                    .isApefEnabled();
        } catch (Exception ex) {
            status = false;
        }
        return status;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
