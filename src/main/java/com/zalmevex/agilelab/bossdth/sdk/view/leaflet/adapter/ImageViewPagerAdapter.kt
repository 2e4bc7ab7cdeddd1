/*
 * Feeds a ViewPager one page per image URL. Each page is inflated from a page layout, Glide loads
 * the URL into its ImageView, and the page is added to the container. destroyItem removes the page
 * again. The inflated root view also serves as the page key that isViewFromObject compares, so
 * instantiateItem must return that same view and destroyItem must receive it.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.leaflet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.R
import com.bumptech.glide.Glide

internal class ImageViewPagerAdapter(private val context: Context, private val imageUrls: List<String>) : PagerAdapter() {
    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page object is its own inflated root view, so identity means the same page; the
        // cast assumes the page layout has a LinearLayout root.
        return view == `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added to the container explicitly just before
        // it is returned.
        val itemView = layoutInflater.inflate(R.layout.mboss_item_leaflet_page, container, false)
        val imageView = itemView.findViewById<View>(R.id.U2) as ImageView
        try {
            // Glide loads asynchronously, so the catch only covers errors thrown while starting
            // the request; the page is still added, without an image, after the toast.
            Glide.with(context).load(imageUrls[position]).into(imageView)
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.S), Toast.LENGTH_SHORT).show()
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}
