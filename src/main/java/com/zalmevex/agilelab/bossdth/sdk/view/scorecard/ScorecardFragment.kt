/*
 * Shows a scorecard screen built from the activity-scoped ScoreCardViewModel. When the view is set
 * up, it observes scoreCardList and casts each emission to ScorecardResponse. It writes that
 * response's category labels into a bold header row and fills a RecyclerView with a
 * ScorecardAdapter over the KPI list. The view binding exists only from createView until
 * onDestroyView, and all access goes through _binding.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentScorecardBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.scorecard.ScoreCardKpisModel
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.scorecard.ScorecardResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment

internal class ScorecardFragment : BaseFragment<ScoreCardViewModel>() {

    /**
     * Null before createView and after onDestroyView; read it through _binding, which asserts
     * non-null.
     */
    private var binding: MbossFragmentScorecardBinding? = null
    private var kpis: List<ScoreCardKpisModel>? = null

    companion object {
        fun newInstance(bundle: Bundle?): ScorecardFragment {
            val fragment = ScorecardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentScorecardBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun initView(view: View) {
        fetchScorecard()
    }

    private fun fetchScorecard() {
        // Each emission sets a new layout manager and a new adapter, so the list shown always
        // matches the latest response.
        viewModel.scoreCardList.observe(this) { data ->
            val resource = data as ScorecardResponse
            bindLabels(resource.scoreCardCategory.labels)
            kpis = resource.scoreCardCategory.scoreCardKpisModel
            _binding.scorecardList.layoutManager = LinearLayoutManager(activity)
            _binding.scorecardList.adapter = ScorecardAdapter(kpis, resourceUtil!!)
        }
    }

    override fun createViewModel(): ScoreCardViewModel {
        // Keyed to the host activity, so other fragments of that activity asking the same way get
        // this same view model instance and its data.
        return ViewModelProvider(requireActivity())[ScoreCardViewModel::class.java]
    }

    /**
     * Fills the four header cells in order, and the fourth gets " %" appended, so a label
     * "Achieved" shows as "Achieved %". If the list has fewer than four items, the first missing
     * index throws and the catch below logs it. Cells set before that keep their new text, and the
     * rest keep whatever they showed before.
     */
    private fun bindLabels(labels: List<String>) {
        try {
            AppUtils.setBoldText(
                _binding.scorecardRow.tv1,
                labels[0]
            )
            AppUtils.setBoldText(
                _binding.scorecardRow.tv2,
                labels[1]
            )
            AppUtils.setBoldText(
                _binding.scorecardRow.tv3,
                labels[2]
            )
            AppUtils.setBoldText(
                _binding.scorecardRow.tv4,
                labels[3] + " %"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Throws NullPointerException if read before createView or after onDestroyView.
     */
    private val _binding: MbossFragmentScorecardBinding
        get() = binding!!


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, because the fragment instance can
        // outlive its view.
        binding = null
    }
}
