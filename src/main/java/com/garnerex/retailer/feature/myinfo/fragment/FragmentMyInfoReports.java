/*
 * Shows a list of report entries built from a string-array resource and a matching icon table, and
 * opens the commission meter screen when the entry at position 1 is tapped. Screen recording is
 * blocked in onCreate, and the fragment registers itself on the shared event bus when its view is
 * built. It reports the info journey and the report screen for Firebase analytics.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.APBChildListAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentMyInfoReports extends FragmentAPBBase implements AdapterView.OnItemClickListener {

    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Disable Screen Recording */
        ScreenRecordingDisable screenRecordingDisable = ScreenRecordingDisable.INSTANCE;
        screenRecordingDisable.screenRecordingDisable(requireActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_apb_main, null);
        BusProvider.getInstance().register(this);

        init();

        return mView;
    }

    private void init() {
        // The shared main layout includes a retailer balance strip, which this report list hides.
        mView.findViewById(R.id.ll_retailer_balance).setVisibility(View.GONE);
        ListView myReportsList = (ListView) mView.findViewById(R.id.list_apb_main);
        // Rows come from the my_info_reports_list array, paired with the icons in
        // ICONS_MY_INFO_REPORTS. The switch in onItemClick depends on this array's order.
        APBChildListAdapter adapter = new APBChildListAdapter(getContext(), R.array.my_info_reports_list, Constants.ICONS_MY_INFO_REPORTS);
        myReportsList.setAdapter(adapter);
        myReportsList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position 1 (the second row) does anything. For example, tapping the first row
        // (position 0) falls through the switch and nothing happens.
        switch (position) {
            case 1: {
                openCommissionMeterFragment();
            }
            break;
        }
    }

    private void openCommissionMeterFragment() {
        FragmentCommissionMeter commissionMeter = new FragmentCommissionMeter();
        // The list is replaced in frag_container and the change is added to the back stack under
        // "Commission Meter", so Back returns to this list.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Commission Meter");
        ft.replace(R.id.frag_container, commissionMeter, "Commission Meter");
        ft.commit();
    }

    //Implement Firebase

    @Override
    public FirebaseJourneyName getEventJourneyName() { return FirebaseJourneyName.INFO; }

    @Override
    public FirebaseScreenName getEventScreenName() { return FirebaseScreenName.REPORT; }
}
