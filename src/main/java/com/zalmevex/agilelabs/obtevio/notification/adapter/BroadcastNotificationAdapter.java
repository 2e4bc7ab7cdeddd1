/*
 * Binds a raw list of BroadcastNotificationListResponse.MessageList items to rows of the broadcast
 * notification list. Each row shows the title and a relative time computed from the start date. It
 * also shows a thumbnail chosen from the message's link type. A tap on the row's container passes
 * that row's message to the optional NotificationSelectionListener. The Context is used for Glide
 * and for loading the drawable resources.
 */
package com.zalmevex.agilelabs.obtevio.notification.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.notification.bean.BroadcastNotificationListResponse;
import com.zalmevex.agilelabs.obtevio.utils.TimeAgoLib;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

public class BroadcastNotificationAdapter extends RecyclerView.Adapter<BroadcastNotificationAdapter.ViewHolder> {

    /**
     * An untyped list, so each element must be a MessageList or the cast in onBindViewHolder
     * fails.
     */
    List messages;
    NotificationSelectionListener listener;
    Context context;
    public BroadcastNotificationAdapter(List messages, NotificationSelectionListener listener,Context context){
        this.messages=messages;
        this.listener=listener;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        BroadcastNotificationListResponse.MessageList message= (BroadcastNotificationListResponse.MessageList) messages.get(i);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        viewHolder.titleView.setText(message.getNotificationTitle());
        // The relative time is computed against the clock at bind time, so the text does not
        // change until the row is bound again.
        viewHolder.timeView.setText(TimeAgoLib.getTimeAgo(TimeAgoLib.parseTime(message.getStartDate())
                ,System.currentTimeMillis()));
        // The listener captures this position's message, and a null listener makes taps do
        // nothing.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onNotificationSelected(message);
                }
            }
        });
        // Made visible on every bind, because recycled holders are reused for every row.
        viewHolder.thumbnailView.setVisibility(View.VISIBLE);
                if(message.getLinkType()!=null){
                    Log.d("TAG", "onBindViewHolder: "+message.getLinkType());
                    // These are case-sensitive substring checks, tried in order. "application/pdf"
                    // gets the PDF icon and "image/png" loads the link URL itself. Any other type,
                    // including "PNG" in capitals, falls through to the text icon.
                    if(message.getLinkType().contains("pdf")){
                        Glide.with(context)
                                .load(context.getResources().getDrawable(R.drawable.ic_pdf))
                                .into(viewHolder.thumbnailView);
                    }
                    else if (message.getLinkType().contains("jpg")||message.getLinkType().contains("png")||message.getLinkType().contains("jpeg")||message.getLinkType().contains("gif")){
                        Glide.with(context)
                                .load(message.getLinkUrl())
                                .into(viewHolder.thumbnailView);
                    }
                    else{
                        Glide.with(context)
                                .load(context.getResources().getDrawable(R.drawable.ic_text))
                                .into(viewHolder.thumbnailView);
                    }
                }//If the broadcaster have not provided any link (Likely a plain text message). Load default image
                else{
                    Glide.with(context)
                            .load(context.getResources().getDrawable(R.drawable.ic_text))
                            .into(viewHolder.thumbnailView);
                }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_broadcast_notification_list_item,viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is the row count.
        return messages.size();
    }


    /**
     * Caches the row's views once per inflated item, so binding does not call findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView,subtitleView,timeView;
        LinearLayout container;
        ImageView thumbnailView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.txt_notification_title);
            subtitleView=itemView.findViewById(R.id.txt_notification_subtitle);
            timeView=itemView.findViewById(R.id.txt_notification_time);
            container=itemView.findViewById(R.id.notification_container);
            thumbnailView=itemView.findViewById(R.id.iv_thumbnail);
        }
    }


    /**
     * Implemented by the screen hosting the list to receive the message of the row that was
     * tapped.
     */
    public interface NotificationSelectionListener{
        public void onNotificationSelected(BroadcastNotificationListResponse.MessageList message);
    }
}
