/*
 * Supplies banner pages to a ViewPager: each page is an ImageView loaded by Glide from an entry of
 * images, added at size by size, and it reports its position to the BannerOnClick listener when
 * tapped. The page object returned by instantiateItem is the view itself, which is why
 * isViewFromObject compares by identity and destroyItem removes the object directly.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.zalmevex.agilelabs.obtevio.R;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private List<String> images;
    private final int size;
    private final BannerOnClick listener;



    public BannerPagerAdapter(Context context, List<String> images, int size, BannerOnClick onClick) {
        this.context = context;
        this.images = images;
        this.size = size;
        listener=onClick;
    }

    private void onItemClicked(int position, View view) {
        listener.onClick(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Both sides use size, so every page is added as a square of that size, and FIT_XY
        // stretches the image to fill it.
        int X = size;
        int Y = size;
        final ImageView imageView = new ImageView(container.getContext());
        // Glide shows the placeholder drawable until the image has loaded.
        Glide.with(context)
                .load(images.get(position))
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(context, R.drawable.banner_placeholder)))
                .into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener((view)->this.onItemClicked(position,view));
        container.addView(imageView, X, Y);
        // Records the page by position; a later page created at the same position replaces the
        // earlier entry.
        views.put(position, imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so changed
        // images are loaded again.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface BannerOnClick{
        void onClick(int position);
    }
}
