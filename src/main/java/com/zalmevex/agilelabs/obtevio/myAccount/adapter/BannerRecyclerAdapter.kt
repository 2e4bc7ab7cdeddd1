/*
 * Shows a list of banners in a RecyclerView, loading each banner's image from its url into the
 * row's ImageView with Glide. Two events go back to the host through constructor lambdas:
 * onBannerLoaded when the image of a banner whose clickAction is LOB_HOMEPAGE is ready, and
 * onBannerClicked when any row is tapped. The host owns the banner list, and the adapter only
 * reads it by position.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BannerRecyclerAdapter(
    private val context: Context,
    private val bannerDetailsList: List<BannerListResponseVO.BannerDetails>,
    private val onBannerLoaded: (BannerListResponseVO.BannerDetails) -> Unit, // Callback for LOB_HOMEPAGE
    private val onBannerClicked: (BannerListResponseVO.BannerDetails, View) -> Unit // Callback for click
) : RecyclerView.Adapter<BannerRecyclerAdapter.BannerViewHolder>() {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item_banner layout must contain bannerImage; otherwise the null lookup fails the
         * non-null property when the holder is constructed.
         */
        val imageView: ImageView = itemView.findViewById(R.id.bannerImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int = bannerDetailsList.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val bannerDetails = bannerDetailsList[position]
        // Each bind starts a new request into the same ImageView, so a recycled holder's earlier
        // request is replaced rather than finishing into the wrong row.
        Glide.with(context)
            .load(bannerDetails.url)
            .fitCenter()
            .listener(object : RequestListener<Drawable> {
                // Runs on every successful load, including memory-cache hits, so rebinding the
                // same position after scrolling calls onBannerLoaded again for that banner.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Check for LOB_HOMEPAGE banner
                    if (bannerDetails.clickAction != null &&
                        "LOB_HOMEPAGE" == bannerDetails.clickAction
                    ) {
                        onBannerLoaded(bannerDetails)
                    }
                    // Returning false lets Glide still place the drawable into the ImageView
                    // itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false keeps Glide's own failure handling; the host is not told
                    // about failed loads.
                    return false
                }
            }).into(holder.imageView)

        // The listener is set again on every bind so that it captures the banner now at this
        // position and not one from a recycled row.
        holder.itemView.setOnClickListener { view -> handleBannerClick(bannerDetails, holder, view) }
    }

    private fun handleBannerClick(
        bannerDetails: BannerListResponseVO.BannerDetails,
        holder: BannerViewHolder,
        view: View
    ) {
        // Reports the holder's root row view, which is the view the click listener was set on.
        onBannerClicked(bannerDetails, holder.itemView)
    }
}
