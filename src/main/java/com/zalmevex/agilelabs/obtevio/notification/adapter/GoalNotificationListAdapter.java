/*
 * Binds a raw list of GoalNotificationListResponse.NotificationView items to notification rows.
 * Each row shows the notification text and a relative time based on its created date. The row is
 * coloured from its numeric flag. A tap on the container passes that notification to the optional
 * NotificationSelectionListener.
 */
package com.zalmevex.agilelabs.obtevio.notification.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.notification.bean.GoalNotificationListResponse;
import com.zalmevex.agilelabs.obtevio.utils.TimeAgoLib;

import java.util.List;

public class GoalNotificationListAdapter extends RecyclerView.Adapter<GoalNotificationListAdapter.ViewHolder> {

    private NotificationSelectionListener listener;
    private List items;
    public GoalNotificationListAdapter(List items, NotificationSelectionListener listener){
        this.items=items;
        this.listener=listener;
    }
    @Override
    public GoalNotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemVIew= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification_list_item,viewGroup,false);
        return new GoalNotificationListAdapter.ViewHolder(itemVIew);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // An untyped list, so each element must be a NotificationView or the cast fails.
        GoalNotificationListResponse.NotificationView notification= (GoalNotificationListResponse.NotificationView) items.get(i);
        viewHolder.titleView.setText(notification.getNotification());
        // Unlike the broadcast adapter, this passes the created date straight to getTimeAgo
        // without parseTime. The time is measured against the clock at bind time.
        viewHolder.timeView.setText(TimeAgoLib.getTimeAgo(notification.getCreatedDate()
                ,System.currentTimeMillis()));
        // A null or non-numeric flag makes parseInt throw NumberFormatException. Flag 0 colours
        // the row #53A1E0 and flag 1 colours it #8F8F8F. Any other number changes nothing, so a
        // recycled row keeps the colours from its previous binding.
        switch (Integer.parseInt(notification.getFlag())){
            case 0: viewHolder.titleView.setTextColor(Color.parseColor("#53A1E0"));
                    viewHolder.timeView.setTextColor(Color.parseColor("#53A1E0"));
                    break;
                     case 1:
                         viewHolder.titleView.setTextColor(Color.parseColor("#8F8F8F"));
                         viewHolder.timeView.setTextColor(Color.parseColor("#8F8F8F"));
                         break;
        }
        // Captures this row's notification, and taps do nothing while the listener is null.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onGoalNotificationSelected(notification);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is the row count.
        return items.size();
    }

    public interface NotificationSelectionListener{
        public void onGoalNotificationSelected(GoalNotificationListResponse.NotificationView notification);
    }
    /**
     * Caches the row's views once per inflated item, so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView,timeView;
        LinearLayout container;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.txt_notification_title);
            timeView=itemView.findViewById(R.id.txt_notification_time);
            container=itemView.findViewById(R.id.notification_container);
        }
    }
}
