/*
 * Pages banner images in a ViewPager. instantiateItem inflates a page and wires its click to the
 * listener from setListeners with the page index. It then loads the item's url through Glide with
 * a cross-fade, adds the page to the container and returns the page view itself as the key.
 * isViewFromObject and destroyItem both rely on that key being the view. setBannerData swaps the
 * context and the list, then notifies the pager.
 */
package com.garnerex.retailer.feature.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zalmevex.apblib.R
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import com.garnerex.retailer.feature.home.model.BannerNoti
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class HomebannerAdapter(
    var context: Context?,
    var list: List<BannerNoti>,
) : PagerAdapter() {
    private lateinit var listeners: OnItemClickListeners

    fun setListeners(onclick: OnItemClickListeners) {
        listeners = onclick
    }

    private fun getImageAt(position: Int): String {
        return list[position].url
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj === view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(context).inflate(R.layout.banner_pager_item, null)
        val slideImg = view.findViewById<ImageView>(R.id.iv_banner)!!

        view.setOnClickListener {
            listeners.onItemClick(view,position)
        }

        // With a null context no image is loaded, and pages whose page field equals "Warning" are
        // also left without a loaded image.
        context?.let {
            // Load image only if page is not "Warning"
            if (list[position].page != "Warning") {
                Glide.with(it)
                    .load(getImageAt(position))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(slideImg)
            }
        }

        container.addView(view)
        return view
    }

    fun setBannerData(context: Context,list: List<BannerNoti>){
        this.context = context
        this.list = list
        notifyDataSetChanged()
    }
}
