/*
 * Backs an expandable list of monthly points. Each group is one element of items, cast to
 * RetailerNavratnaPointsByMonthVO.ResponseObject, and shows its month-year and total points with
 * alternating backgrounds and an arrow that matches its expanded state. Every group has exactly
 * one child: a table that populatePointsRows builds from that element's points map, with one
 * inflated row per map entry. updatePointsMap attaches a map to an element and setItems replaces
 * the list, and both refresh the view through notifyDataSetChanged.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaPointsByMonthVO;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ExpNavratnaIncomeListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Raw list, but every element must be a RetailerNavratnaPointsByMonthVO.ResponseObject,
     * because getGroupView, getChildView and updatePointsMap cast to it.
     */
    private ArrayList items;
    /**
     * Each bind overwrites this holder with the one for the view being bound, so it is only
     * meaningful during that bind.
     */
    private ChildViewHolder childViewHolder;
    private GroupViewHolder groupViewHolder;

    /**
     * Constructor with list of items and context is being set
     */

    public ExpNavratnaIncomeListAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * set the points map which will be used for populating data in a child view
     */
    public void updatePointsMap(int groupPosition, LinkedHashMap map) {
        ((RetailerNavratnaPointsByMonthVO.ResponseObject) this.items.get(groupPosition)).setmPointsMap(map);
        // A map can be attached after the items are loaded, and the refresh rebinds the child so
        // its table appears. groupPosition must be a valid index into items.
        notifyDataSetChanged();
    }

    /**
     * update list of items
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Fills containerLayout with one row per map entry in the map's iteration order, which for a
     * LinkedHashMap is insertion order. With a null map nothing is changed and the container is
     * returned as it was.
     */
    public LinearLayout populatePointsRows(LinearLayout containerLayout, LinkedHashMap hashMap, Context context) {

        if (hashMap != null) {
            // Recycled child views still hold rows from their previous bind, so they are removed
            // first to stop rows piling up.
            containerLayout.removeAllViews();
            containerLayout.setVisibility(View.VISIBLE);
            View viewRow;
            TextView tvKey;
            TextView tvValue;
            int index = 0;
            for (Map.Entry entry : ((Set<Map.Entry>) hashMap.entrySet())) {
                // Each row is freshly inflated, so sizes and typefaces set below never carry over
                // from an earlier entry.
                viewRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.single_row_navratna_delivery_points, null);
                tvKey = (TextView) viewRow.findViewById(R.id.tv_category_key);
                tvValue = (TextView) viewRow.findViewById(R.id.tv_category_value);
                // Rows alternate shades by index: entries 0, 2 and 4 get light yellow, and entries
                // 1, 3 and 5 get dark yellow, on the row container and both cells.
                if (index % 2 == 0) {
                    viewRow.findViewById(R.id.ll_category_points_container).setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.delivery_points_light_yellow));
                    tvKey.setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.delivery_points_light_yellow));
                    tvValue.setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.delivery_points_light_yellow));
                } else {
                    viewRow.findViewById(R.id.ll_category_points_container).setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.delivery_points_dark_yellow));
                    tvKey.setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.delivery_points_dark_yellow));
                    tvValue.setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.delivery_points_dark_yellow));
                }
                index++;
                tvKey.setText(entry.getKey().toString());

                // The key "CATEGORY" marks the header row, shown bold at 15sp in the header
                // colour. Other keys are shown at 14sp.
                if (entry.getKey().toString().equals("CATEGORY")) {
                    tvKey.setTextColor(RetailerUtils.getInstance().getColor(this.context, R.color.navratna_points_table_header_row));
                    tvKey.setTextSize(15f);
                    tvKey.setTypeface(null, Typeface.BOLD);
                } else {
                    tvKey.setTextSize(14f);
                }
                tvValue.setText(entry.getValue().toString());

                // The value "POINTS" is the header value, shown bold at 15sp, and every other
                // value is 14sp. Both branches use the same text colour.
                if (entry.getValue().toString().equals("POINTS")) {
                    tvValue.setTextColor(RetailerUtils.getInstance().getColor(this.context, R.color.navratna_points_table_header_row));
                    tvValue.setTypeface(null, Typeface.BOLD);
                    tvValue.setTextSize(15f);
                } else {
                    tvValue.setTextColor(RetailerUtils.getInstance().getColor(this.context, R.color.navratna_points_table_header_row));
                    tvValue.setTextSize(14f);
                }

                // A "Total" key makes both cells bold, on top of the size chosen above.
                if (entry.getKey().toString().equals("Total")) {
                    tvKey.setTypeface(null, Typeface.BOLD);
                    tvValue.setTypeface(null, Typeface.BOLD);
                }
                containerLayout.addView(viewRow);
                containerLayout.clearFocus();
            }
        }
        return containerLayout;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Returns the constant 1 for any position. The child's data is read from the group element
        // in getChildView, not from here.
        return 1;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    /**
     * One child per month: the category table.
     */
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * bind the child view
     */
    public View getChildView(int gPosition, int cPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder is created with the view and kept as its tag, so recycled views skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_list_child_row, null);
            this.childViewHolder = new ChildViewHolder();
            this.childViewHolder.pointsContainer = (LinearLayout) convertView.findViewById(R.id.ll_month_yearwise);
            convertView.setTag(this.childViewHolder);
        } else {
            this.childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The table is rebuilt on every bind. If the element has no map, the container is left as
        // it was.
        populatePointsRows(this.childViewHolder.pointsContainer, ((RetailerNavratnaPointsByMonthVO.ResponseObject) this.items.get(gPosition)).getmPointsMap(), this.context);
        return convertView;
    }

    /**
     * get the current group item to be used for populating views
     */
    public Object getGroup(int groupPosition) {
        return this.items.get(groupPosition);
    }

    /**
     * return the count size
     */
    public int getGroupCount() {
        return this.items.size();
    }

    /**
     * bind the group with its data
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RetailerNavratnaPointsByMonthVO.ResponseObject item = (RetailerNavratnaPointsByMonthVO.ResponseObject) getGroup(groupPosition);
        if (convertView == null) {


            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_list_parent_row_royalty, null);

            this.groupViewHolder = new GroupViewHolder();
            this.groupViewHolder.monthYearView = (TextView) convertView.findViewById(R.id.tv_month_year_name);
            this.groupViewHolder.totalPointsView = (TextView) convertView.findViewById(R.id.tv_total_points);
            this.groupViewHolder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_delivery_points_container);
            this.groupViewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(this.groupViewHolder);
        } else {
            this.groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Even group positions use landingPageButtonBG and odd ones white, so group 0 is coloured
        // and group 1 is white.
        if (groupPosition % 2 == 0) {
            this.groupViewHolder.containerLayout.setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.landingPageButtonBG));
        } else {
            this.groupViewHolder.containerLayout.setBackgroundColor(RetailerUtils.getInstance().getColor(this.context, R.color.colorWhite));
        }
        this.groupViewHolder.monthYearView.setText(item.getMonthYear());
        this.groupViewHolder.totalPointsView.setText(item.getTotalPoints());

        // The arrow follows the isExpanded value passed in on each bind.
        if (isExpanded) {
            this.groupViewHolder.arrowIcon.setImageResource(R.drawable.ic_expand_less_white_24dp);
        } else {
            this.groupViewHolder.arrowIcon.setImageResource(R.drawable.ic_expand_more_white_24dp);
        }
        return convertView;
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * group view holder
     */
    public final class GroupViewHolder {
        TextView monthYearView;
        TextView totalPointsView;
        RelativeLayout containerLayout;
        ImageView arrowIcon;
    }

    /**
     * child view holder
     */
    public final class ChildViewHolder {
        LinearLayout pointsContainer;
    }
}
