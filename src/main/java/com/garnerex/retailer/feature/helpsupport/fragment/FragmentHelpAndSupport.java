/*
 * Builds the help-and-support screen: a title above a tab strip whose pages come from a list of
 * categories. When the view is created, the fragment registers on the event bus. It then either
 * posts a cached search-text response, used when the stored day matches today's day of year and
 * the cached JSON parses, or sends a SearchTextTask to a background executor behind a loading
 * dialog. Both paths end in onSearchTextResult, which keeps the DTO and builds one FragmentDT page
 * per category plus a final past-queries page. Back presses and activity results are handed to the
 * page on the current tab.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextRequestDTO;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchTextEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchTextResponse;
import com.garnerex.retailer.feature.helpsupport.task.SearchTextTask;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Fragment For Help and Support Tab
 */
public class FragmentHelpAndSupport extends FragmentAPBBase {

    private View mView;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Set only when a result arrives with code 0 and a non-null body, so it stays null after a
     * failed or pending request. The same object is also stored through
     * SearchTextResponseDTO.setInstance.
     */
    private SearchTextResponseDTO responeDTO;

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the inflater ignores the layout parameters declared on the layout's
        // root view.
        mView = inflater.inflate(R.layout.frag_help_and_support, null);
        // Registration must come before init(), because init() may post the cached event at once
        // and the bus delivers it synchronously to subscribers that are already registered.
        BusProvider.getInstance().register(this);
        init();
        initiateLocation(true);
        return mView;
    }

    private void init() {
        Typeface headerTypeFace = Util.getTondoBoldTypeFace(getContext());

        TextView frag_header = mView.findViewById(R.id.tv_frag_help_and_support_title);
        frag_header.setTypeface(headerTypeFace);
        frag_header.setText("Help & Support");

        viewPager = mView.findViewById(R.id.view_pager_help_and_support);
        tabLayout = mView.findViewById(R.id.tablayout_help_and_support);
        // "day" holds the day of year of the last stored response, and -1 means none. For example,
        // a stored value of 45 on day 46 triggers a fresh request, while 46 on day 46 uses the
        // cache.
        int dt_day = APBSharedPrefrenceUtil.getInteger("day", -1);
        if (dt_day != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            makeDtSearchRequest();
        } else {
            String dtText = APBSharedPrefrenceUtil.getString("dtdearchresponse", "");
            // A missing or empty cached text falls through to a network request.
            if (dtText != null && !dtText.isEmpty()) {
                try {
                    JSONObject response = new JSONObject(dtText);
                    // The cached JSON goes through the same SearchTextEvent path as a network
                    // reply, so onSearchTextResult builds the tabs in both cases.
                    BusProvider.getInstance().post(new SearchTextEvent(new SearchTextResponse(response)));

                } catch (Exception e) {
                    // Any failure while parsing or posting the cached text is treated as a cache
                    // miss.
                    makeDtSearchRequest();
                }
            } else {
                makeDtSearchRequest();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);

    }


    /**
     * The request fields are fixed except for the session id. The reply comes back as a
     * SearchTextEvent on the bus, which is why the loading dialog is dismissed in
     * onSearchTextResult and not here.
     */
    private void makeDtSearchRequest() {
        SearchTextRequestDTO searchTextRequest = new SearchTextRequestDTO();
        searchTextRequest.setFeSessionId(Util.sessionId());
        searchTextRequest.setActorType("RET");
        searchTextRequest.setChannel("RAPP");
        searchTextRequest.setChannelsName("callcenter");
        searchTextRequest.setVer(Constants.DEFAULT_VERSION);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new SearchTextTask(searchTextRequest));
    }

    @Subscribe
    public void onSearchTextResult(SearchTextEvent event) {
        DialogUtil.dismissLoadingDialog();
        SearchTextResponse searchTextResponse = event.getResponse();
        if (searchTextResponse != null) {
            // Success needs code 0 and a body. Any other code gets one toast, and a null response
            // gets a different one, so no tabs are built in either case.
            if (searchTextResponse.getCode() == 0 && searchTextResponse.getResponseDTO() != null) {
                responeDTO = searchTextResponse.getResponseDTO();
                SearchTextResponseDTO.setInstance(responeDTO);

                List<SearchTextResponseDTO.Category> categories = responeDTO.getCategories();

                setTabLayout(categories);
            } else {
                Toast.makeText(getContext(), "Error in data", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Error of not receiveing Data", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }


    /**
     * categories must not be null, because size() is called on it. A tab whose name contains
     * "customer" in any case gets Type 1 and the others get 0: "Customer Queries" gives 1, "My
     * Account" gives 0. The past-queries page is always added last, so with three categories it
     * sits at index 3.
     */
    private void setTabLayout(List<SearchTextResponseDTO.Category> categories) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < categories.size(); i++) {
            SearchTextResponseDTO.Category cat = categories.get(i);

            tabLayout.addTab(tabLayout.newTab().setText(cat.getCategoryName()));
            FragmentDT fragmentDT = new FragmentDT();
            Bundle bundle = new Bundle();
            if (cat.getCategoryName().toLowerCase().contains("customer")) {
                bundle.putInt("Type", 1);

            } else {
                bundle.putInt("Type", 0);

            }
            bundle.putString("tabName", cat.getCategoryName());
            fragmentDT.setArguments(bundle);
            adapter.addFragment(fragmentDT, cat.getCategoryName());
        }
        tabLayout.addTab(tabLayout.newTab().setText("Past queries"));
        FragmentPastQueries pastQueries = new FragmentPastQueries();
        adapter.addFragment(pastQueries, "Past queries");
        // The adapter is attached only after all pages are added. setupWithViewPager then links
        // the tab strip and the pager so that selecting a tab and swiping stay in step.
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returns true only when the page on the current tab handled the back press. It returns false
     * before the tabs exist, and for any page that is neither FragmentDT nor FragmentPastQueries.
     */
    public boolean doBack() {

        if (adapter != null) {

            // The pager index is used directly as the adapter position, so page order is the order
            // in which setTabLayout added the pages.
            Fragment f = adapter.getItem(viewPager.getCurrentItem());
            if (f != null && f instanceof FragmentDT) {
                FragmentDT fragmentDT = (FragmentDT) f;
                return fragmentDT.doBack();

            } else if (f != null && f instanceof FragmentPastQueries) {
                FragmentPastQueries fragmentPastQueries = (FragmentPastQueries) f;
                return fragmentPastQueries.doBack();
            }

        }
        return false;
    }

    public SearchTextResponseDTO getResponeDTO() {
        return responeDTO;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes only to the page on the current tab. It is dropped if the tabs have not
        // been built yet.
        if (adapter == null) {
            return;
        }
        Fragment f = adapter.getItem(viewPager.getCurrentItem());
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
