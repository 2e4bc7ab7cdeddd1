/*
 * Shows training videos in a RecyclerView, with one view-binding row per DTHTrainingVideo.
 * onCreateViewHolder inflates a row and wraps it in VH. onBindViewHolder looks up the video at
 * that position and passes it to VH.bind, which sets the title, publish time and thumbnail and
 * wires the view button. A click on that button passes the row's video back to the caller through
 * onViewVideoClick.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowDthTrainingVideoBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideo
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

import timber.log.Timber

class DTHTrainingVideoAdapter(
    private val context: Context,
    private val videos: List<DTHTrainingVideo>?,
    private val onViewVideoClick: (DTHTrainingVideo) -> Unit
) : RecyclerView.Adapter<DTHTrainingVideoAdapter.VH>() {

    private lateinit var binding: MbossRowDthTrainingVideoBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        binding = MbossRowDthTrainingVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return videos!!.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // An exception while looking up or binding a row is only logged at debug level, so the
        // list keeps showing instead of crashing.
        try {
            val video = videos!![position]
            holder.bind(video)
        }catch (e: Exception){
            Timber.d(e)
        }
    }

    inner class VH(private val binding: MbossRowDthTrainingVideoBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(video: DTHTrainingVideo){
            binding.tvVideoTitle.text = video.title

            // publishTime goes through toLong before AppUtils.formatDateShort formats it; when
            // publishTime is null, the time view is passed to hideView instead.
            video.publishTime?.let {
                binding.tvVideoTime.text = AppUtils.formatDateShort(it.toLong())
            } ?: hideView(binding.tvVideoTime)

            try {
                // The same placeholder drawable is shown while the thumbnail loads and when
                // loading fails; the catch only logs exceptions thrown while the request is being
                // built.
                Glide.with(context)
                    .load(video.thumbnailUrl)
                    .apply(RequestOptions()
                        .placeholder(R.drawable.mboss_ic_video_placeholder)
                        .error(R.drawable.mboss_ic_video_placeholder)
                        .priority(Priority.HIGH))
                    .into(binding.ivVideoThumbnail)
            }catch (ex: Exception){
                Timber.d(ex)
            }

            binding.btnViewVideo.setOnClickListener { onVideoClicked(video, it) }
        }

        private fun onVideoClicked(video: DTHTrainingVideo, view: View){
            onViewVideoClick(video)
        }
    }
}
