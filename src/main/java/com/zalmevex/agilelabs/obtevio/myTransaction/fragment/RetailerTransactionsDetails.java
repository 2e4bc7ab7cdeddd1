/*
 * Hosts a tabbed screen of retailer transaction views. onCreateView inflates the layout and turns
 * on the options menu, then onViewCreated fills a ViewPager through setupViewPager and links the
 * TabLayout to it. setupViewPager decides which tabs exist from app and retailer flags, adding
 * each tab fragment with its title to a ViewPagerAdapter before the adapter is set. The pager
 * reference is held only between onViewCreated and onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment.DigitalTransactionsFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class RetailerTransactionsDetails extends Fragment {
    private ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        this.setHasOptionsMenu(true);
        return inflater.inflate(R.layout.user_panel_view, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the view; onViewCreated looks the pager up again and builds a new
        // adapter.
        pager = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = (ViewPager) getView().findViewById(R.id.viewPager);
        setupViewPager(pager);
        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.tabs);
        // Called after setupViewPager so that the TabLayout reads its titles from an adapter that
        // already holds every tab.
        tabLayout.setupWithViewPager(pager);

        getView().findViewById(R.id.ivCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        //set off screen page limit to 3
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager ties the tab fragments to this fragment's own lifecycle
        // rather than to the activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // Tabs are added in display order: sales, recharge status, optional latest recharge
        // status, digital transactions, optional digital store, purchases, optional FR booking
        // logs. With only the historical flag on there are 5 tabs, and with all three optional
        // checks true there are 7.
        adapter.addFragment(new RetailerSalesFragment(), getResources().getString(R.string.sales));
        adapter.addFragment(new RetailerStatusFragment(), getString(R.string.lat_recharge_status));
        // isHistoricalEnabled can return null. The null check treats that as "no tab" and avoids
        // an unboxing exception.
        if (isHistoricalEnabled() != null && isHistoricalEnabled()) {
            adapter.addFragment(new RetailerStatusNewFragment(), getString(R.string.latest_recharge_status));
        }
        Fragment digitalTxnSearchFrag=new DigitalTransactionsFragment();
        Bundle bundle=new Bundle();
        // The digital transactions tab receives its source through the argument bundle, under the
        // key "source" with the value "prepaid".
        bundle.putString("source","prepaid");
        digitalTxnSearchFrag.setArguments(bundle);
        adapter.addFragment(digitalTxnSearchFrag,
                                getResources().getString(R.string.digital_transaction));

        if(BaseApp.getInstance().getAppFlags().isDigitalStoreTransactionEnabled()){
            adapter.addFragment(
                    new DigitalStoreTransactionsFragment(),
                    getResources().getString(R.string.digital_store_transaction));
        }



        adapter.addFragment(new RetailerPurchasesFragment(), getResources().getString(R.string.purchases));
        // Any exception while reading the retailer's flags leaves the FR booking tab out and lets
        // the remaining tabs load.
        try {
            if (BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getAppFlags().isFRCEnabled()) {
                adapter.addFragment(new RetailerFRCFragment(), "FR Booking logs");
            }
        } catch (Exception e) {

        }
        // Set only after every addFragment call, so the adapter's full list is what both the pager
        // and the TabLayout show.
        viewPager.setAdapter(adapter);
    }

    /**
     * Three-valued result: the flag's value, or null when reading the app flags throws.
     */
    public Boolean isHistoricalEnabled() {
        try {
            return BaseApp.getInstance().getAppFlags().isHistoricalTransactionEnable();
        } catch (Exception e) {
            return null;
        }
    }
}
