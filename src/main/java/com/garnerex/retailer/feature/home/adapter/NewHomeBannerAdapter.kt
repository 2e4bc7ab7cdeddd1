/*
 * Supplies banner pages to a ViewPager. For each position it inflates a banner layout, loads that
 * entry's url into the image with a Glide cross-fade, and sends taps to a click listener along
 * with the entry's href and position. setListeners must run before any page is tapped, because the
 * click handler reads the lateinit listener field. Each page view is added to the container when
 * created and removed on destroy, and it also serves as its own key object, matched by identity.
 */
package com.garnerex.retailer.feature.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.onClickWithSimBindingCheck
import com.garnerex.retailer.core.listeners.OnItemCarousalBannerClickListener
import com.garnerex.retailer.feature.home.model.BannerNoti
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class NewHomeBannerAdapter(
    var context: Context?,
    var list: List<BannerNoti>,
) : PagerAdapter() {

    private lateinit var listeners: OnItemCarousalBannerClickListener
    private fun getImageAt(position: Int): String? {
        return list[position].url

    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
                return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context).inflate(R.layout.banner_pager_item, null)

        val mImageView = inflater.findViewById<ImageView>(R.id.iv_banner)!!

        inflater.onClickWithSimBindingCheck {
            val href = list[position].href

            // The listener receives the whole inflated page as its view, not just the image.
            listeners.onItemCarousalBannerClick(inflater, href, position, )
        }


        context?.let {
            // "Warning" pages show no banner image
            if (list[position].page == "Warning") {
            }
            else
            {

            Glide.with(it)
                .load(getImageAt(position))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mImageView)
            }
        }
        // Returning the same view that was added here lets isViewFromObject match it by reference.
        container.addView(inflater)
        return inflater
    }

    fun setListeners(onclick: OnItemCarousalBannerClickListener) {
        listeners = onclick
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` === view
    }
}
