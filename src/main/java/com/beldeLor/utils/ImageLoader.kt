/*
 * Loads a remote image into an ImageView with Glide along one of two paths. URLs ending in ".svg"
 * are decoded to a PictureDrawable, circle-cropped, and shown with a placeholder, an error
 * drawable and a cross-fade. Every other URL is loaded as a plain bitmap. Both paths skip the
 * memory and disk caches, request a 50x50 target, and set the result on the view themselves from a
 * SimpleTarget.
 */
package com.beldeLor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object ImageLoader {

	fun loadImage(
		context: Context,
		iv: ImageView,
		url: String,
		placeholderDrawable: Drawable?,
		errorDrawable: Drawable?
	) {
		// The test is case-sensitive and includes any query string, so "icon.SVG" or
		// "icon.svg?v=2" take the bitmap path.
		if (url.endsWith(".svg")) {
			// Using the application context ties this request to the app's lifetime instead of the
			// caller's screen.
			Glide.with(context.applicationContext)
				.`as`(PictureDrawable::class.java)
				.placeholder(placeholderDrawable)
				.error(errorDrawable)
				.transform(CircleCrop())
				.transition(DrawableTransitionOptions.withCrossFade())
				.listener(SvgSoftwareLayerSetter())
				.load(url).skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(object : SimpleTarget<PictureDrawable?>(50, 50) {
					override fun onResourceReady(
						resource: PictureDrawable,
						transition: Transition<in PictureDrawable?>?,
					) {
						iv.setImageDrawable(resource)
					}

					// On failure the view is set to the placeholder, not to errorDrawable, before
					// the base target is notified.
					override fun onLoadFailed(errorDrawable: Drawable?) {
						iv.setImageDrawable(placeholderDrawable)
						super.onLoadFailed(errorDrawable)
					}
				})
		} else {
			// Uses the caller's context directly, so Glide scopes this request to that context's
			// lifecycle.
			Glide.with(context)
				.asBitmap()
				.load(url)
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(object : SimpleTarget<Bitmap?>(50, 50) {
					override fun onResourceReady(
						bitmap: Bitmap,
						transition: Transition<in Bitmap?>?,
					) {
						iv.setImageBitmap(bitmap)
					}
				})
		}
	}
}
