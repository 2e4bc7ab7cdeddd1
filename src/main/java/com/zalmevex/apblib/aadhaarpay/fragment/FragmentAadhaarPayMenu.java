/*
 * Shows a menu built from two string-array resources and opens the matching screen when an entry
 * is tapped. The adapter reports the tapped position to onMenuItemClicked. That method maps
 * positions 0 to 3 to the payment web view, merchant performance, applicable MDR or transaction
 * history. Each screen is pushed onto the back stack under its tag, so pressing back returns to
 * this list. Only the payment entry carries arguments, and it records its option in preferences
 * before the web view opens.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.adapter.AadhaarPayMenuAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentAadhaarPayMenu extends FragmentBaseAadhaar implements AadhaarPayMenuAdapter.AadhaarPayMenuClickListener {

    /**
     * These positions index straight into the menu arrays, so their values must follow the order
     * of entries in aadhaar_pay_menu_list.
     */
    private static final int TRANSACTIONS = 0;
    private static final int MERCHANT_PERFORMANCE = 1;
    private static final int APPLICABLE_MDR = 2;
    private static final int TRANS_HISTORY = 3;
    /**
     * Read from the "loggedIn" argument; stays false when no arguments are supplied.
     */
    private boolean isSessionLoggedIn;

    /**
     * @return String[]
     */
    private String[] getMenuDescList() {
        return getResources().getStringArray(R.array.aadhaar_pay_menu_desc);
    }

    private String[] getMenuList() {
        return getResources().getStringArray(R.array.aadhaar_pay_menu_list);
    }

    private void init(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.ap_recycler_menu);
        // Both arrays are read again from resources each time the view is created.
        recyclerView.setAdapter(new AadhaarPayMenuAdapter(getMenuList(), getMenuDescList(), this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (getArguments() != null) {
            isSessionLoggedIn = getArguments().getBoolean("loggedIn");
        }
    }

    private void openFragment(Fragment fragment, String tag) {
        if (getActivity() != null) {
            // Unlike the landing screen's helper, this adds a back-stack entry and uses commit,
            // which throws if called after the state has been saved.
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tag).replace(R.id.frag_container, fragment, tag).commit();
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent class's onCreate already makes this same call, so it runs twice per creation.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_aadhaar_pay_menu, null);
        init(view);
        return view;
    }

    @Override
    public void onMenuItemClicked(int position) {
        final Bundle bundle = new Bundle();
        // The bundle stays empty for every entry except the payment one, which adds its URL.
        String tag = "";
        Fragment fragment = null;

        switch (position) {
            case TRANSACTIONS:
                fragment = new FragmentTransactionWebView();
                bundle.putString("url", Util.getAadhaarSelectedOptionUrl("PAY"));
                tag = "transaction_web_view";
                APBSharedPrefrenceUtil.putString("selectedOption", "PAY");
                break;

            case MERCHANT_PERFORMANCE:
                fragment = new FragmentMerchantPerformance();
                tag = "merchant_performance";
                break;

            case TRANS_HISTORY:
                fragment = FragmentAPTransHistory.getInstance(1);
                tag = "transaction_history";
                break;

            case APPLICABLE_MDR:
                fragment = new FragmentApplicableMDR();
                tag = "applicable_mdr";
                break;
        }
        // Each of the four constant positions assigns a fragment before this line.
        fragment.setArguments(bundle);
        openFragment(fragment, tag);
    }
}
