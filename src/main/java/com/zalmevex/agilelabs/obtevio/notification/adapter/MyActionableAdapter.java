/*
 * Backs an expandable list in which each group is a MyActionableParentData. Each child is a
 * MyActionableBody taken from that group's body list. Group rows show the target and the
 * initiator, and child rows show the coloured initiator name, the notification text and a relative
 * time. Views are recycled through holder objects stored in each view's tag. updateData swaps in a
 * new group list and refreshes the list.
 */
package com.zalmevex.agilelabs.obtevio.notification.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.notification.bean.MyActionableBody;
import com.zalmevex.agilelabs.obtevio.notification.bean.MyActionableParentData;
import com.zalmevex.agilelabs.obtevio.utils.TimeAgoLib;

import java.util.ArrayList;

public class MyActionableAdapter extends BaseExpandableListAdapter {

    /**
     * Its elements must be MyActionableParentData, because every group method casts them.
     */
    private ArrayList parentItems;// header data
    private Context context;
    /**
     * Kept in step with parentItems. The constructor and updateData copy the list's entries into
     * it.
     */
    private ArrayList dataCopy;

    public MyActionableAdapter(Context context, ArrayList parentItems) {
        this.context = context;
        this.parentItems = parentItems;

        dataCopy = new ArrayList();
        dataCopy.addAll(parentItems);
    }


    /**
     * Keeps the caller's list itself, not a copy, while dataCopy is rebuilt from its entries.
     * notifyDataSetChanged then redraws every group and child.
     */
    public void updateData(ArrayList array){
        this.parentItems = array;
        dataCopy.clear();
        dataCopy.addAll(array);
        notifyDataSetChanged();//Refresh view
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        MyActionableParentData parentData = (MyActionableParentData) parentItems.get(groupPosition);
        ArrayList myActionableBodies = parentData.getMyActionableBodyList();

        // A group whose body list is null has no children. getChildrenCount reports 0 for it, so
        // getChildView is not asked for its children.
        if (myActionableBodies != null) {
            return myActionableBodies.get(childPosititon);
        }
        return null;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are simply positions within the group, just as getGroupId returns the group
        // position.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final MyActionableBody myActionableBody = (MyActionableBody) getChild(groupPosition, childPosition);

        ChildViewHolder viewHolder = null;
        // Inflates a view and finds its text views once, then keeps the holder in the tag. A
        // recycled convertView reuses that holder without another lookup.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.my_actionable_child_layout, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.childText = (TextView) convertView.findViewById(R.id.childText);
            viewHolder.childTime = (TextView) convertView.findViewById(R.id.childTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // With initiator N and text T, the row renders "N : T" with only N in colour #dd6f6f.
        String name = "<font color='#dd6f6f'>"+ myActionableBody.getInitiatorName() + "</font>";
        viewHolder.childText.setText(Html.fromHtml(name +" : "+myActionableBody.getNotification() ) );
        viewHolder.childTime.setText(TimeAgoLib.getTimeAgo(myActionableBody.getCreateDate(),System.currentTimeMillis()));

        // "P" and "C" notifications are shown without indentation
        if (myActionableBody.getNotificationType().equalsIgnoreCase("P") ||
                myActionableBody.getNotificationType().equalsIgnoreCase("C")) {

            viewHolder.childText.setPadding(0, 0, 0, 0);
            viewHolder.childTime.setPadding(0, 0, 0, 0);

        } else {
            // Other types are indented 25 px. Padding is set in both branches because a recycled
            // view may carry the other type's padding.
            viewHolder.childText.setPadding(25,0,0,0);
            viewHolder.childTime.setPadding(25,0,0,0);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same null check as getChild, so a group without a body list counts 0 children.
        MyActionableParentData parentData = (MyActionableParentData) parentItems.get(groupPosition);
        ArrayList myActionableBodies = parentData.getMyActionableBodyList();
        if (myActionableBodies != null) {
            return myActionableBodies.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Indexes the current list, so the position must be below getGroupCount.
        return parentItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parentItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MyActionableParentData parentData = (MyActionableParentData) getGroup(groupPosition);
        HeaderViewHolder holder = null;
        // Uses the same holder-in-tag recycling as the child rows, with only the title text view.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.my_actionable_parent_layout, parent, false);
            holder = new HeaderViewHolder();
            holder.groupTitle = (TextView) convertView.findViewById(R.id.mainTitle);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // For target "Goal A", initiator "R" and number "123", the title reads "Goal A By R(123)".
        holder.groupTitle.setText(parentData.getTargetName()+ " By " +parentData.getInitiatorName()+ "("+parentData.getInitiatorNumber()+")" );

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }


    /**
     * Caches the group row's title view so it is found only once per inflated view.
     */
    static class HeaderViewHolder {
        TextView groupTitle;
    }

    /**
     * Caches the child row's text and time views so they are found only once per inflated view.
     */
    static class ChildViewHolder {
        TextView childText;
        TextView childTime;

    }
}
