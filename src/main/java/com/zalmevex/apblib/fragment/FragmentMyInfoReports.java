/*
 * Shows the reports part of My Info as a list, reusing the fragment_apb_main layout with its
 * balance block hidden. Tapping one of the first two rows highlights its icon, then after 300 ms
 * opens CommissionMeterActivity with a "Selected Fragment" extra of 4001 or 4002 and restores the
 * row's original icon.
 */
package com.zalmevex.apblib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.CommissionMeterActivity;
import com.zalmevex.apblib.adapter.APBChildListAdapter;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentMyInfoReports extends Fragment {

    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_apb_main, null);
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
        LinearLayout mLlRetailerBalance = mView.findViewById(R.id.ll_retailer_balance);
        // The shared layout's balance section is not used on this screen.
        mLlRetailerBalance.setVisibility(View.GONE);

        ListView mListView = mView.findViewById(R.id.list_apb_main);
        mListView.setVisibility(View.VISIBLE);
        // Labels come from my_info_reports_list and icons from ICONS_MY_INFO_REPORTS. The icon
        // reset below indexes the same array by list position, so both must keep the same row
        // order.
        APBChildListAdapter mListAdapter = new APBChildListAdapter(getContext(), R.array.my_info_reports_list, Constants.ICONS_MY_INFO_REPORTS);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intentCommission = null;
            // Only positions 0 and 1 build an intent. Any other row leaves it null, and the tap
            // does nothing.
            switch (position){
                case 0:
                    intentCommission = new Intent(getContext(), CommissionMeterActivity.class);
                    intentCommission.putExtra("Selected Fragment", 4001);
                    break;
                case 1:
                    intentCommission = new Intent(getContext(), CommissionMeterActivity.class);
                    intentCommission.putExtra("Selected Fragment", 4002);
                    break;
            }
            if (intentCommission != null) {
                // Copied into final locals so the anonymous Runnable can capture them.
                final Intent intent = intentCommission;
                final ImageView mIvIcon = (ImageView) view.findViewById(R.id.home_icon);
                mIvIcon.setImageResource(R.drawable.ic_selected);
                // The Handler posts back to the thread handling the click, and the 300 ms delay
                // lets the selected icon show before the activity opens. For example, tapping row
                // 1 shows ic_selected, then starts the activity with 4002 and sets the icon back
                // to ICONS_MY_INFO_REPORTS[1].
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
                        mIvIcon.setImageResource(Constants.ICONS_MY_INFO_REPORTS[position]);//Reset the icon after opening the screen
                    }
                }, 300);
            }
        }
    };
}
