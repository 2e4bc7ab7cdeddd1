/*
 * RecyclerView adapter that shows learning videos as rows with a title, a relative publish time
 * and a thumbnail loaded by Glide. Row clicks are passed to a VideoSelectionListener. The raw list
 * is kept by reference and each element is cast to LearningVideosVO at bind time. Row views come
 * from row_school_elearning and are looked up once per ViewHolder.
 */
package com.zalmevex.agilelabs.obtevio.learningvideos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.learningvideos.bean.LearningVideoResponseVO;
import com.zalmevex.agilelabs.obtevio.utils.TimeAgoLib;
import com.zalmevex.apblib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LearningVideoListAdapter extends RecyclerView.Adapter<LearningVideoListAdapter.ViewHolder> {


    /**
     * A raw List whose elements must all be LearningVideosVO, or binding throws
     * ClassCastException. The caller's list is stored as-is, not copied.
     */
    private final List videos;
    private final VideoSelectionListener listener;

    public LearningVideoListAdapter(List list, VideoSelectionListener listener) {
        this.videos = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        LearningVideoResponseVO.LearningVideosVO leaningVideoVO = (LearningVideoResponseVO.LearningVideosVO) videos.get(position);
        holder.titleView.setText(leaningVideoVO.getTitle());
        // TimeAgoLib turns the publish time into relative text for the time label.
        holder.timeView.setText(TimeAgoLib.getTimeAgo(leaningVideoVO.getPublishTime()));
        // Loads through the application context from BaseApp and shows a placeholder drawable
        // until the thumbnail arrives.
        Glide.with(BaseApp.getAppContext())
                .load(leaningVideoVO.getThumbnailUrl())
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(holder.thumbnailView.getContext(),
                        R.drawable.ic_thumbnail_placeholder_gallery)))
                .into(holder.thumbnailView);

        // The listener is set again on every bind, so a recycled row reports the item it was most
        // recently bound to.
        holder.itemLayout.setOnClickListener(view -> {
            onItemClicked(leaningVideoVO, view);
        });
    }

    private void onItemClicked(LearningVideoResponseVO.LearningVideosVO leaningVideoVO, View view) {
        // With a null listener, clicks do nothing.
        if (listener != null) {
            listener.onVideoSelected(leaningVideoVO);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_school_elearning, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, timeView;
        ImageView thumbnailView;
        RelativeLayout itemLayout;


        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.text_final_video_plan);
            timeView = (TextView) view.findViewById(R.id.text_time);
            thumbnailView = (ImageView) view.findViewById(R.id.image_video_plan);
            itemLayout = (RelativeLayout) view.findViewById(R.id.layout_video_plan_main);
        }
    }

    public interface VideoSelectionListener {
        void onVideoSelected(LearningVideoResponseVO.LearningVideosVO vo);
    }
}
