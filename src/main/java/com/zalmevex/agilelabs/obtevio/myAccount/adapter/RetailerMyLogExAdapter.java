/*
 * Shows a retailer's log entries in an expandable list where every group has exactly one child
 * row, reading display text by fixed index from two parallel lists: rows holds each entry's
 * fields, and types holds a per-entry list whose element 3 picks the layout and element 2 gives a
 * caption. Group rows are zebra-striped. For "WrongRecharge" entries a group row shows a WLRStatus
 * name and a retry action whose tag is the group position and whose clicks go to the listener
 * passed in. updateRechargeStatus writes a fresh status into a row and redraws. The filter keeps
 * entries whose complaint type name starts with tokens taken from the constraint, swapping rows
 * and types for the filtered lists, or back to the originals.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerMyLogsVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeStatusVO;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.WLRStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Retailer My Logs View
 */
public class RetailerMyLogExAdapter extends BaseExpandableListAdapter implements Filterable{
    private Context context;
    /**
     * rows and types are the lists currently shown; originalRows and originalTypes keep the
     * constructor's lists so the filter can search and restore the full set.
     */
    private List rows, originalRows;
    private List types;
    private List originalTypes;
    /**
     * Each element is a list whose element 0 is a ComplaintTypeVO; the filter assumes index x here
     * describes the same entry as index x in the original rows and types.
     */
    private List complaintTypes;
    /**
     * Set on every WrongRecharge group row's action layout; the view it receives carries the group
     * position as its tag.
     */
    private View.OnClickListener clickListener;

    /**
     * One filter instance per adapter, handed out by getFilter.
     */
    private RetailerMyLogExAdapter.RetailerLogsFilter filter;

    public RetailerMyLogExAdapter(Context context, List rows, List types, List complaintTypes,View.OnClickListener clickListener) {
        this.filter = new RetailerMyLogExAdapter.RetailerLogsFilter();
        this.context = context;
        this.rows = rows;
        this.types = types;
        this.complaintTypes=complaintTypes;
        // The originals point at the same list objects as rows and types, not copies, so edits
        // made through the current lists before any filtering also change the originals.
        this.originalRows = rows;
        this.originalTypes = types;
        this.clickListener=clickListener;
    }

    /**
     * Child data is not exposed as an object; getChildView reads straight from rows and types by
     * group position.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Every group has exactly one child, so expanding any group reveals one detail row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }


    /**
     * Only groupPosition is used; childPosition is ignored because each group has a single
     * child.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parentView) {
        RetailerMyLogExAdapter.ViewHolder viewHolder;
        View singleRow;
        // A recycled child row reuses the ViewHolder stored in its tag; a new row is inflated and
        // its two text views cached.
        if (convertView == null) {
             viewHolder = new RetailerMyLogExAdapter.ViewHolder();
            singleRow = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ex_list_row_expand, null);
            viewHolder.setPrimaryText((TextView)singleRow.findViewById(R.id.txt_primary_text));
            viewHolder.setSecondaryText((TextView)singleRow.findViewById(R.id.txt_secondary_text));
            singleRow.setTag(viewHolder);
        }
        else {
            viewHolder = (RetailerMyLogExAdapter.ViewHolder)convertView.getTag();
            singleRow = convertView;
        }
        // Element 3 of the entry's type list must be a non-null String or the cast and equals call
        // fail; "Customer" shows field 0 over a blank line, any other value shows field 7 over
        // field 0.
        if (((String)((List)this.types.get(groupPosition)).get(3)).equals("Customer")) {
            viewHolder.getPrimaryText().setText((CharSequence)((List)this.rows.get(groupPosition)).get(0));

            // Setting the second line on every call overwrites text a recycled row showed for
            // another entry.
            viewHolder.getSecondaryText().setText(" ");
        }
        else {
            viewHolder.getPrimaryText().setText((CharSequence)((List)this.rows.get(groupPosition)).get(7));
            viewHolder.getSecondaryText().setText((CharSequence)((List)this.rows.get(groupPosition)).get(0));
        }
        return singleRow;
    }

    public Filter getFilter() {
        return this.filter;
    }

    public Object getGroup(int groupPosition) {
        return this.rows.get(groupPosition);
    }

    public int getGroupCount() {
        return this.rows.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    /**
     * Group rows show one of three layouts, chosen by types[groupPosition][3]: "Retailer", "WrongRecharge" or
     * any other value.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parentView) {
        RetailerMyLogExAdapter.ViewHolder viewHolder;
        View singleRow;

        // A new group row is inflated and all its sub-views are cached in a ViewHolder kept as the
        // row's tag.
        if (convertView == null) {
            viewHolder = new RetailerMyLogExAdapter.ViewHolder();
            singleRow = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expandable_parent_row, null);
            viewHolder.setTitleText((TextView)singleRow.findViewById(R.id.txt_title));
            viewHolder.setSubtitleText((TextView)singleRow.findViewById(R.id.txt_subtitle));
            viewHolder.setRowLayout((LinearLayout)singleRow.findViewById(R.id.rel_ex_container));
            viewHolder.setActionLayout((RelativeLayout)singleRow.findViewById(R.id.rel_retry));
            viewHolder.setStatusLayout((LinearLayout)singleRow.findViewById(R.id.rel_status_parent));
            viewHolder.setStatusText((TextView)singleRow.findViewById(R.id.txt_status));
            viewHolder.setStatusDetailText((TextView)singleRow.findViewById(R.id.txt_status_detail));
            // Even positions get a light grey background and odd ones white, so position 4 is grey
            // and position 5 white.
            if(groupPosition%2==0){
                viewHolder.getRowLayout().setBackgroundColor(Color.parseColor("#fff8f8f8"));
            }
            else{

                viewHolder.getRowLayout().setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            singleRow.setTag(viewHolder);


        }
        else {
            viewHolder = (RetailerMyLogExAdapter.ViewHolder)convertView.getTag();
            // The stripe colour is set again for recycled rows because the view may last have been
            // drawn at a position of the other parity.
            if(groupPosition%2==0){
                viewHolder.getRowLayout().setBackgroundColor(Color.parseColor("#fff8f8f8"));
            }
            else{

                viewHolder.getRowLayout().setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            singleRow = convertView;
        }

        // Retailer entries use caption types[2] as title and field 6 as subtitle, with every
        // status and action view hidden.
        if (((String)((List)this.types.get(groupPosition)).get(3)).equals("Retailer")) {
            viewHolder.getStatusLayout().setVisibility(View.GONE);
            viewHolder.getTitleText().setText((CharSequence)((List)this.types.get(groupPosition)).get(2));
            viewHolder.getSubtitleText().setText((CharSequence)((List)this.rows.get(groupPosition)).get(6));
            viewHolder.getActionLayout().setVisibility(View.GONE);
            viewHolder.getActionLayout().setVisibility(View.GONE);
            viewHolder.getStatusLayout().setVisibility(View.GONE);
            viewHolder.getStatusText().setVisibility(View.GONE);
            viewHolder.getStatusDetailText().setVisibility(View.GONE);
        }
        else {

            if (((String)((List)this.types.get(groupPosition)).get(3)).equals("WrongRecharge")) {


                viewHolder.getStatusLayout().setVisibility(View.VISIBLE);

                // Field 11 holds the status code as a String; it is parsed to an int and matched
                // against WLRStatus codes. Any exception, such as a non-numeric code or a row
                // shorter than 12 fields, is swallowed, and when no status matches the status text
                // and colour keep their previous values.
                try {
                    if (((List) this.rows.get(groupPosition)).get(11) != null) {

                        WLRStatus wlrStatus = (WLRStatus) findStatusByCode(Integer.valueOf(((String) ((List) this.rows.get(groupPosition)).get(11)).toString()).intValue());

                        if (wlrStatus != null) {
                            viewHolder.getStatusText().setText(wlrStatus.getStatusName());
                            viewHolder.getStatusText().setTextColor(RetailerUtils.getInstance().getColorCompat(this.context, wlrStatus.getTextColor()));
                        }
                    }


                } catch (Exception ex) {

                }

                // Title is field 0 and subtitle field 6; the status detail text is only recoloured
                // here, its text is not set by this method.
                viewHolder.getStatusDetailText().setTextColor(RetailerUtils.getInstance().getColorCompat(this.context, R.color.font_color_orange));
                viewHolder.getTitleText().setText((CharSequence) ((List) this.rows.get(groupPosition)).get(0));
                viewHolder.getSubtitleText().setText((CharSequence) ((List) this.rows.get(groupPosition)).get(6));
                viewHolder.getStatusDetailText().setVisibility(View.VISIBLE);
                viewHolder.getStatusLayout().setVisibility(View.VISIBLE);
                viewHolder.getStatusText().setVisibility(View.VISIBLE);
                // The action starts hidden and tagged with the group position, so if the check
                // below throws, the row stays in that state.
                viewHolder.getActionLayout().setVisibility(View.GONE);
                viewHolder.getActionLayout().setTag(groupPosition);
                try {

                    // The retry action is shown only for INPROGRESS or PENDING; a parse failure
                    // skips the rest of this block, so the action stays hidden.
                    if (Integer.valueOf(((String) ((List) this.rows.get(groupPosition)).get(11)).toString()).intValue() == WLRStatus.INPROGRESS.getStatusCode()
                            || Integer.valueOf(((String) ((List) this.rows.get(groupPosition)).get(11)).toString()).intValue() == WLRStatus.PENDING.getStatusCode()) {
                        viewHolder.getActionLayout().setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getActionLayout().setVisibility(View.GONE);
                    }
                    viewHolder.getActionLayout().setTag(groupPosition);
                    // The tag is the group position, which indexes the current rows list, the same
                    // index updateRechargeStatus takes.
                    viewHolder.getActionLayout().setOnClickListener(clickListener);

                } catch (Exception ex) {

                }

                // This app-wide setting overrides the status check: when it returns true the
                // action is hidden even for INPROGRESS or PENDING entries.
                if(BaseApp.getInstance().shouldHideRetryAction())
                {
                    viewHolder.getActionLayout().setVisibility(View.GONE);
                }

            } else {


                // Any other type uses field 4 as title and caption types[2] as subtitle, hiding
                // status and action views.
                viewHolder.getTitleText().setText((CharSequence) ((List) this.rows.get(groupPosition)).get(4));
                viewHolder.getSubtitleText().setText((CharSequence) ((List) this.types.get(groupPosition)).get(2));
                viewHolder.getActionLayout().setVisibility(View.GONE);
                viewHolder.getStatusLayout().setVisibility(View.GONE);
                viewHolder.getStatusDetailText().setVisibility(View.GONE);
                viewHolder.getStatusText().setVisibility(View.GONE);
            }
        }
        return singleRow;
    }

    /**
     * Scans WLRStatus values in declaration order and returns the first whose code equals
     * statusCode, or null if none does; the caller casts the result to WLRStatus.
     */
    public Enum findStatusByCode(int statusCode){
        for (WLRStatus status : WLRStatus.values()) {
            if(status.getStatusCode()==statusCode){
                return status;
            }
        }

        return null;
    }

    /**
     * Ids are positions, and positions refer to different entries once the filter swaps the lists,
     * so ids are not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Returns the live list currently shown, which after filtering is the filtered list rather
     * than originalRows.
     */
    public List getRowList(){
        return this.rows;
    }


    /**
     * Writes the latest status into the row at position in the current list: current status to
     * field 11, reference id to 9, requested date to 10 and message to 8. Filtered lists hold the
     * same inner row lists as the originals, so the change shows in both.
     */
    public void updateRechargeStatus(int position, RetailerWrongRechargeStatusVO wlfStatusVO){
        // A null response or response object, or a row too short, throws here and is swallowed;
        // fields written before the failure keep their new values and the list is still redrawn.
        try {
            ((List) this.rows.get(position)).set(11, wlfStatusVO.getResponseObject().getCurrentStatus());
            ((List) this.rows.get(position)).set(9, wlfStatusVO.getResponseObject().getRefId());
            ((List) this.rows.get(position)).set(10, wlfStatusVO.getResponseObject().getRequestedDate());
            ((List) this.rows.get(position)).set(8, wlfStatusVO.getResponseObject().getMessage());
        }catch (Exception ex){

        }
        notifyDataSetChanged();
    }
    /**
     * Caches sub-views for both row kinds: group rows use the title, subtitle, row, action and
     * status views, child rows only the primary and secondary texts.
     */
    public class ViewHolder {
        private LinearLayout rowLayout;
        private TextView titleText,subtitleText;
        private TextView primaryText;
        private TextView secondaryText;
        private RelativeLayout actionLayout;
        private TextView statusText;
        private TextView statusDetailText;
        private LinearLayout statusLayout;


        public ViewHolder() {
        }

        public LinearLayout getRowLayout() {
            return rowLayout;
        }

        private void setRowLayout(LinearLayout rowLayout) {
            this.rowLayout = rowLayout;
        }

        public LinearLayout getStatusLayout() {
            return statusLayout;
        }

        private void setStatusLayout(LinearLayout statusLayout) {
            this.statusLayout = statusLayout;
        }

        public RelativeLayout getActionLayout() {
            return actionLayout;
        }

        private void setActionLayout(RelativeLayout actionLayout) {
            this.actionLayout = actionLayout;
        }

        public TextView getSecondaryText() {
            return secondaryText;
        }

        private void setSecondaryText(TextView secondaryText) {
            this.secondaryText = secondaryText;
        }

        public TextView getPrimaryText() {
            return primaryText;
        }

        private void setPrimaryText(TextView primaryText) {
            this.primaryText = primaryText;
        }

        public TextView getSubtitleText() {
            return subtitleText;
        }

        private void setSubtitleText(TextView subtitleText) {
            this.subtitleText = subtitleText;
        }

        private void setTitleText(TextView titleText) {
            this.titleText = titleText;
        }

        public TextView getTitleText() {

            return titleText;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getStatusDetailText() {
            return statusDetailText;
        }

        public void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }

        public void setStatusDetailText(TextView statusDetailText) {
            this.statusDetailText = statusDetailText;
        }
    }





    /**
     * Android's Filter runs performFiltering on a worker thread and then publishResults on the UI
     * thread, which swaps the adapter's lists.
     */
    private class RetailerLogsFilter extends Filter {


        protected Filter.FilterResults performFiltering(CharSequence filter) {
            // Splits before every uppercase letter with a zero-width lookahead, keeping the
            // letters: "xBillRecharge" gives ["x", "Bill", "Recharge"], and "Bill" alone gives
            // ["Bill"]. The loop below starts at token 1, so the first token is never matched.
            String[] arrSubFilter = filter.toString().split("(?=\\p{Upper})");
            Filter.FilterResults filterResults = new Filter.FilterResults();

            List filteredResults = new ArrayList();
            List<List> arrRows = new ArrayList();
            List<List> arrTypes = new ArrayList();
            List rows = RetailerMyLogExAdapter.this.originalRows;
            List types = RetailerMyLogExAdapter.this.originalTypes;

            // This branch hands back the original lists unchanged.
            if (arrSubFilter.length == 0) {
                filteredResults.add(0, rows);
                filteredResults.add(1, types);
                filterResults.values = filteredResults;
                filterResults.count = filteredResults.size();
            }

            // For each token from index 1, every complaint type whose name starts with the token,
            // ignoring case, adds the original row and type at the same index. Matches from all
            // tokens collect in arrRows and arrTypes, so a row matching two tokens is added twice;
            // with "xBill" and names "Billing" and "Refund", only index 0 is kept.
            if (arrSubFilter.length > 0) {
                int i = 0;
                for (int j = 1; j < arrSubFilter.length; j++) {
                    for (int x = 0; x < complaintTypes.size(); x++) {
                        RetailerMyLogsVO.ResponseObject.ComplaintVO.ComplaintTypeVO complaintTypeVO=(RetailerMyLogsVO.ResponseObject.ComplaintVO.ComplaintTypeVO) ((List) complaintTypes.get(x)).get(0);
                        if ( complaintTypeVO.getName().toUpperCase().startsWith(arrSubFilter[j].toUpperCase())) {
                            arrRows.add(i, (List) rows.get(x));
                            arrTypes.add(i, (List) types.get(x));
                            i++;
                        }
                    }
                    // Adding at 0 and 1 on each pass keeps arrRows and arrTypes at those indexes.
                    // count becomes two per token rather than the number of matches, so one token
                    // with no match still gives count 2 and two empty lists, while a constraint
                    // with no token past the first leaves values null and count 0.
                    filteredResults.add(0, arrRows);
                    filteredResults.add(1, arrTypes);
                    filterResults.values = filteredResults;
                    filterResults.count = filteredResults.size();
                }
            }

            return filterResults;
        }

        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // A one-character constraint restores the original lists whatever performFiltering
            // produced.
            if (constraint.length() == 1) {
                RetailerMyLogExAdapter.this.rows = RetailerMyLogExAdapter.this.originalRows;
                RetailerMyLogExAdapter.this.types = RetailerMyLogExAdapter.this.originalTypes;
                RetailerMyLogExAdapter.this.notifyDataSetChanged();
            }
            else {
                // With count 0 the shown lists are left as they were and the list is invalidated.
                if (results.count == 0) {
                    RetailerMyLogExAdapter.this.notifyDataSetInvalidated();
                }
                else {
                    // Element 0 is the filtered rows and element 1 the matching types, built in
                    // the same order so each group position lines up in both.
                    List resultRows = (List)results.values;
                    RetailerMyLogExAdapter.this.rows = (List)resultRows.get(0);
                    RetailerMyLogExAdapter.this.types = (List)resultRows.get(1);
                    RetailerMyLogExAdapter.this.notifyDataSetChanged();
                }
            }
        }
    }


}
