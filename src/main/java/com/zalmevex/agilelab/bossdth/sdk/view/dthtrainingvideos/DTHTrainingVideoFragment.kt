/*
 * Shows a vertical list of training videos from a DTHTrainingVideosResponse passed in the fragment
 * arguments under SingleActivity's feature data key. Tapping a video starts MBossYoutubeActivity
 * with the video's id in the "video_id" extra. When no response is present, a not-found dialog
 * appears instead. The view binding exists only from createView until onDestroyView, and the
 * HomeViewModel is shared with the host activity.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentDthTrainingVideoBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideosResponse
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.adapter.DTHTrainingVideoAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.youtube.MBossYoutubeActivity
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity

class DTHTrainingVideoFragment : BaseFragment<HomeViewModel>() {

    companion object {
        /**
         * The bundle should hold the parcelable response, because a null bundle leads to the
         * not-found dialog.
         */
        fun newInstance(bundle: Bundle?): DTHTrainingVideoFragment {
            return DTHTrainingVideoFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Valid only between createView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: MbossFragmentDthTrainingVideoBinding? = null

    private var videosResponse: DTHTrainingVideosResponse? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MbossFragmentDthTrainingVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // This is null when the arguments or the key are missing, which sends control to the run
        // branch.
        videosResponse =
            arguments?.getParcelable(SingleActivity.getFragmentFeatureDataKey())
        videosResponse?.let {
            // Each tap starts the player activity with only that video's videoId as the "video_id"
            // extra.
            val videosAdapter = DTHTrainingVideoAdapter(
                requireContext(),
                videos = videosResponse!!.dthTrainingVideos,
                onViewVideoClick = {
                    val intent = Intent(activity,MBossYoutubeActivity::class.java)
                    intent.putExtra("video_id",it.videoId)
                    startActivity(intent)
                }
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = videosAdapter
        } ?: run {
            // The message comes from the training_videos_not_found string resource; the list stays
            // without an adapter.
            showNotFound(context?.resources?.getString(R.string.training_videos_not_found)!!)
        }
        // Handle back button click
        binding.imageView.setOnClickListener {
            // The back icon hands off to the activity's own back handling.
            activity?.onBackPressed()
        }
    }

    private fun showNotFound(noDataFound: String) {
        // Both buttons are given null actions.
        dialogUtils.showDialog(
            "Not Found",
            noDataFound,
            "Ok",
            null,
            "Cancel",
            null
        )
    }

    override fun createViewModel(): HomeViewModel {
        // Scoped to the activity, so every fragment in the same host gets the same HomeViewModel
        // instance.
        return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy go once the view is destroyed.
        _binding = null
    }
}
