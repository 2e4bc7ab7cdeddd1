/*
 * Shows a dialog of price points passed in through newInstance, with an FRC section followed by an
 * RC section, and reports the plan picked in the adapter back to the target fragment. onCreateView
 * inflates the layout and finds the list and the two buttons. It then calls fetchArguments, which
 * groups the plans by type, caps the RC rows and attaches the adapter. The list arrives only
 * through the arguments bundle, so the fragment must be built with newInstance. It must also be
 * given a target fragment before submit is pressed.
 */
package com.zalmevex.agilelabs.prepaid.model.frc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrcPricePointsDialogFragment extends DialogFragment {

    /**
     * Keys of the extras in the result intent sent to the target fragment on submit.
     */
    public static final String FR_PRICE_POINT = "fr_price_point";
    public static final String PRICE = "price";
    public static final String DESCRIPTION = "description";

    /**
     * Assigned in onCreateView before fetchArguments runs, which needs it to attach the layout
     * manager and adapter.
     */
    private RecyclerView frcListView;
    private FRCListAdapter adapter;

    public FrcPricePointsDialogFragment() {
    }

    /**
     * An empty or missing list closes the dialog straight away. Example: 3 FRC and 10 RC plans
     * give a header, the 3 FRCs, a second header and the first 5 RCs, while the other 5 RCs go to
     * the adapter as its third argument.
     */
    private void fetchArguments() {
        List<FRPricePoint> fullList = getArguments().getParcelableArrayList("FRC_PRICE_LIST");
        List<FRPricePoint> mixedList = null;

        if(fullList != null && fullList.size() !=0) {
            Map<String, List<FRPricePoint>> typeList = getFilteredList(new ArrayList<>(fullList));
            mixedList = new ArrayList<>();
            int listSize = 0;
            List<FRPricePoint> frcList = typeList.get("FRC");
            List<FRPricePoint> rcList = typeList.get("RC");
            if (frcList != null) {
                // A header row goes ahead of each group that is present; a type with no plans gets
                // no header.
                mixedList.add(new FRPricePoint("Popular FRCs", 1));
                mixedList.addAll(frcList);
            }
            if (rcList != null) {
                mixedList.add(new FRPricePoint("Popular RCs", 1));
                // With no FRC group this is 0, so every RC plan is shown.
                listSize = getRcListSize(frcList);
                // Only a size strictly between zero and the RC count truncates; a negative size
                // (more than 8 FRCs) or one at least as large as the RC list shows all RCs.
                if(listSize > 0 && listSize < rcList.size()) {
                    mixedList.addAll(rcList.subList(0, listSize));
                } else {
                    mixedList.addAll(rcList);
                }
            }

            // make new list from original list,
            // if there are no plans available with types
            if(mixedList.isEmpty()) {
                // Reached only when no plan has type FRC or RC; the whole list is then shown under
                // one FRC header.
                mixedList = new ArrayList<>(fullList);
                mixedList.add(0, new FRPricePoint("Popular FRCs", 1));
            }

            // remaining RC plans that did not fit into the shown list
            if (rcList != null && listSize > 0 && listSize < rcList.size()) {
                // The same condition as the truncation above selects the leftover RC plans, handed
                // over as a subList view of rcList rather than a copy.
                adapter = new FRCListAdapter(getContext(), mixedList, rcList.subList(listSize, rcList.size()));
            } else {
                adapter = new FRCListAdapter(getContext(), mixedList, null);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false);

            frcListView.setLayoutManager(linearLayoutManager);
            frcListView.setAdapter(adapter);
        } else {
            dismiss();
        }
    }

    /**
     * Groups plans by getType, keeping input order inside each group; the HashMap's own key order
     * does not matter because callers look groups up by name.
     */
    private Map<String, List<FRPricePoint>> getFilteredList(List<FRPricePoint> frcPricePoints) {
        Map<String, List<FRPricePoint>> typeMap = new HashMap<>();

        for(FRPricePoint model: frcPricePoints) {
            List<FRPricePoint> list = typeMap.get(model.getType());
            if(list == null) {
                list = new ArrayList<>();
                typeMap.put(model.getType(), list);
            }
            list.add(model);
        }

        return typeMap;
    }

    // FRC and RC plans together fill at most 8 rows
    private int getRcListSize(List<FRPricePoint> frcList) {
        // Example: 3 FRC plans give 5 RC rows; 9 give -1, which fetchArguments treats as no cap.
        return frcList == null? 0: 8 - frcList.size();
    }

    /**
     * Stores the list in the arguments bundle under the key fetchArguments reads, so it survives
     * fragment re-creation.
     */
    public static FrcPricePointsDialogFragment newInstance(ArrayList<FRPricePoint> frcPricePoints) {
        FrcPricePointsDialogFragment fragment = new FrcPricePointsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("FRC_PRICE_LIST", frcPricePoints);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back key no longer cancels the dialog.
        this.getDialog().setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.a);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.prepaid_fragment_frc_price_point, container, false);

        //dialog can only be dismissed by its buttons
        getDialog().setCanceledOnTouchOutside(false);

        frcListView = (RecyclerView) rootView.findViewById(R.id.Y1);
        Button cancel = (Button) rootView.findViewById(R.id.Q);
        Button submit = (Button) rootView.findViewById(R.id.x4);

        // Must run after frcListView is assigned, since it sets that view's layout manager and
        // adapter.
        fetchArguments();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting without a selection only shows a toast and keeps the dialog open.
                if(adapter.getSelectedPlan() == null) {
                    Utils.showToast("Please select plan");
                } else {
                    // The caller receives the result in its own onActivityResult with the request
                    // code it set and RESULT_OK. The intent carries the price, the description and
                    // the whole plan under the keys above, and the dialog then closes.
                    FrcPricePointsDialogFragment.this.getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                            new Intent()
                                    .putExtra(PRICE, adapter.getSelectedPlan().getPrice())
                                    .putExtra(DESCRIPTION, adapter.getSelectedPlan().getDesc())
                                    .putExtra(FR_PRICE_POINT, adapter.getSelectedPlan()));
                    dismiss();
                }
            }
        });

        return rootView;
    }
}
