/*
 * Shows the retailer's Navratna points: a header with redeemed, remaining and earned points above
 * an expandable list of months, where each month loads its category breakdown when expanded.
 * loadNavratnaData sends two separate requests, and onDataReceived tells the replies apart by
 * type. The points summary fills the header, the month list is passed to the adapter, and a
 * category reply becomes a CATEGORY/POINTS map stored on a month. selectedGroup links the expand
 * listener, which requests categories, to the reply handler, which attaches them; a category reply
 * is always attached to whichever group was expanded last.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myIncome.adapter.ExpNavratnaIncomeListAdapter;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaPointsByMonthVO;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaPointsCategoryVO;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaPointsDetailsVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.apblib.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RetailerNavratnaFragment extends BaseFragment {

    private ExpNavratnaIncomeListAdapter adapter;
    /**
     * This is a raw list of RetailerNavratnaPointsByMonthVO.ResponseObject items, cast at each
     * use; the month reply replaces it.
     */
    private ArrayList monthList;
    /**
     * This holds the index of the last expanded group and starts at 0.
     */
    private int selectedGroup;
    private ExpandableListView expandableList;
    /**
     * The header is inflated once in initExpandableList and later filled by the points-summary
     * reply.
     */
    private View headerView;

    void loadNavratnaData() {
        setStatus(STATUS.STATUS_LOADING, 0);
        GatewayNetworkController networkController = new GatewayNetworkController();
        // Nothing here orders the two replies; onDataReceived handles each one by its type.
        networkController.getPointsDetails(RetailerNavratnaFragment.this);
        new GatewayNetworkController().getMonthwisePoints(RetailerNavratnaFragment.this);
    }


    @SuppressLint("StringFormatInvalid")
    public void loadCategoryPoints(String monthYear) {
        try {
            // monthYear is split on spaces into a full month name and a year, so "March" plus a
            // year gives month "03" and the year text unchanged. An input with no space throws,
            // the empty catch swallows it, and no request is sent.
            new GatewayNetworkController().getEarningsByCategory(RetailerNavratnaFragment.this, monthToNumber(monthYear.split(" ")[0]), monthYear.split(" ")[1]);
        } catch (Exception exception) {

        }
    }


    public void initExpandableList() {
        expandableList = (ExpandableListView) getView().findViewById(R.id.expList);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated with no parent and placed above the groups; headerView is kept so
        // the summary reply can fill it.
        headerView = (View) inflater.inflate(R.layout.view_navratna_header, null);
        expandableList.addHeaderView(headerView);
        // The list starts empty so the adapter can be created before the month reply arrives; that
        // reply then swaps in its own list through adapter.setItems.
        monthList = new ArrayList();
        // The requests go out before adapter is assigned below, and the month reply calls
        // adapter.setItems.
        loadNavratnaData();

        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (monthList != null && monthList.get(selectedGroup) != null) {
                    // The progress dialog shown here is dismissed by the month or the category
                    // reply.
                    RetailerDialogUtils.showProgress(getActivity());
                    selectedGroup = groupPosition;
                    String monthName = ((RetailerNavratnaPointsByMonthVO.ResponseObject) monthList.get(selectedGroup)).getMonthYear();
                    loadCategoryPoints(monthName);
                }
            }
        });
        adapter = new ExpNavratnaIncomeListAdapter(monthList, getActivity());
        expandableList.setAdapter(adapter);
    }

    public String monthToNumber(String monthName) {
        // Matching is exact and case-sensitive, so "march" or "Mar" returns "00". A null name
        // throws NullPointerException at the switch.
        String res = "00";
        switch (monthName) {
            case "January" -> res = "01";
            case "February" -> res = "02";
            case "March" -> res = "03";
            case "April" -> res = "04";
            case "May" -> res = "05";
            case "June" -> res = "06";
            case "July" -> res = "07";
            case "August" -> res = "08";
            case "September" -> res = "09";
            case "October" -> res = "10";
            case "November" -> res = "11";
            case "December" -> res = "12";
        }
        return res;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.status_layout_navratna;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_navratna;
    }

    @Override
    protected void onErrorMessage(String message) {

    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onDataReceived(Object object) {
        if (object instanceof RetailerNavratnaPointsDetailsVO) {
            try {
                // Success is set before the payload is checked, so the success state stays even in
                // the toast branches below.
                setStatus(STATUS.STATUS_SUCCESS, 0);
                RetailerNavratnaPointsDetailsVO retailerNavratnaPointsDetailsVO = (RetailerNavratnaPointsDetailsVO) object;
                if (retailerNavratnaPointsDetailsVO != null) {
                    if (retailerNavratnaPointsDetailsVO.getResponseObject() != null) {
                        // Each value is shown as the rs string resource, a space, and then the raw
                        // points text, for example "<rs> 120".
                        RetailerNavratnaPointsDetailsVO.ResponseObject responseObject = retailerNavratnaPointsDetailsVO.getResponseObject();
                        ((TextView) headerView.findViewById(R.id.txt_redeemed_points))
                                .setText(String.format("%s %s", getResources().getString(R.string.rs), responseObject.getRedeemedPoints()));
                        ((TextView) headerView.findViewById(R.id.txt_remaining_points))
                                .setText(String.format("%s %s", getResources().getString(R.string.rs), responseObject.getRemainingPoints()));
                        ((TextView) headerView.findViewById(R.id.txt_navratna_ftd_earned_points))
                                .setText(String.format("%s %s", getResources().getString(R.string.rs), responseObject.getEarnedPoints()));
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        } else if (object instanceof RetailerNavratnaPointsByMonthVO) {
            RetailerDialogUtils.dismissProgress();
            try {
                // monthList now points to the same list the adapter receives, so later index
                // lookups match the adapter's groups.
                monthList = ((RetailerNavratnaPointsByMonthVO) object).getResponseObject();
                adapter.setItems(monthList);

            } catch (Exception exception) {
            }
        } else if (object instanceof RetailerNavratnaPointsCategoryVO) {
            setStatus(STATUS.STATUS_SUCCESS, 0);
            RetailerDialogUtils.dismissProgress();
            RetailerNavratnaPointsCategoryVO retailerNavratnaPointsCategoryVO = (RetailerNavratnaPointsCategoryVO) object;
            // Every group except the selected one is collapsed, so at most the last expanded month
            // stays open.
            int count = adapter.getGroupCount();
            for (int i = 0; i < count; i++) {
                if (i != this.selectedGroup)
                    expandableList.collapseGroup(i);
            }
            if (retailerNavratnaPointsCategoryVO != null) {
                try {
                    if (retailerNavratnaPointsCategoryVO.getResponseObject() != null) {
                        if (monthList == null) {
                            return;
                        }
                        LinkedHashMap<String, String> stringStringHashMap = new LinkedHashMap<>();
                        // This first entry acts as a header row. LinkedHashMap keeps insertion
                        // order, so iteration gives the header, then the categories in reply
                        // order, then Total. A repeated category name overwrites its points but
                        // keeps its first position.
                        stringStringHashMap.put("CATEGORY", "POINTS");
                        for (int i = 0; i < retailerNavratnaPointsCategoryVO.getResponseObject().length; i++) {
                            stringStringHashMap.put(retailerNavratnaPointsCategoryVO.getResponseObject()[i].getCategory(),
                                    retailerNavratnaPointsCategoryVO.getResponseObject()[i].getPoints());
                        }
                        if (monthList != null) {
                            // Total comes from the month row's own total field, not from adding up
                            // the category points.
                            stringStringHashMap.put("Total", ((RetailerNavratnaPointsByMonthVO.ResponseObject) monthList.get(selectedGroup)).getTotalPoints());
                        }
                        ((RetailerNavratnaPointsByMonthVO.ResponseObject) monthList.get(selectedGroup)).setmPointsMap(stringStringHashMap);
                        // The same map is stored on the month row and also handed to the adapter
                        // for that group index.
                        adapter.updatePointsMap(selectedGroup, stringStringHashMap);
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initExpandableList();
    }

    @Override
    protected int getActionButtonId() {
        // Asking for the action button id sends both requests again, then returns 0.
        loadNavratnaData();
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
