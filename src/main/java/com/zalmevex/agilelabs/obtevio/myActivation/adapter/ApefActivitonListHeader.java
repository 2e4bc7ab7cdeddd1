/*
 * Header view holder that looks up the title and subtitle text views once; the adapter sets their
 * text from headerTitle and headerSubtitle on each bind.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;

public class ApefActivitonListHeader extends RecyclerView.ViewHolder {
    TextView titleView,subtitleView;
    public TextView getSubtitleView() {
        return subtitleView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ApefActivitonListHeader(View view) {
        super(view);
        titleView=view.findViewById(R.id.title_header);
        subtitleView=view.findViewById(R.id.subtitle);
    }
}
