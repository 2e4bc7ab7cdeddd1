/*
 * Shows the VAS packs offered during an acquisition order as a single-choice list and writes the
 * picked tariff to the draft with setVasToDraft. After a successful load, it watches the finished
 * SI container so that a VAS chosen earlier is pre-selected and the button shown. A failed load
 * hides the list, the button and the message, and shows the API message in the placeholder.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter.VASSingleSelectionAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.show

internal class ACQAddVASFragment : VASFragment() {


    /**
     * Assigned only when a successful response arrives; its selection callback and the finished-SI
     * observer both read it, and neither can run before that assignment.
     */
    private lateinit var vasAdapter: VASSingleSelectionAdapter



    override fun initView(view: View) {
        super.initView(view)

        binding.button
            .setOnClickListener {
               orderRouter.goBack()
            }

        viewModel.getVASBundlePacksV2()
            .observe(viewLifecycleOwner) {
                if (it.apiResponseStatus == ApiResponseStatus.SUCCESS) {
                    // tvMinCommInfoMessage is shown only when the response carries a non-null
                    // message; otherwise it is left as it was.
                    it.minCommInfoMessage?.let {data->
                        binding.tvMinCommInfoMessage.show()
                        binding.tvMinCommInfoMessage.text = data
                    }

                    binding.rvPacks.visibility = View.VISIBLE
                    binding.tvPlaceholder.visibility = View.GONE

                    // The response data is cast to List<Tariff> without a check; inside the
                    // callback, it is the tapped tariff rather than the response, and tapping
                    // reveals the button that returns through orderRouter.goBack.
                    vasAdapter = VASSingleSelectionAdapter(it.data as List<Tariff>) {
                        binding.button.visibility = View.VISIBLE
                        viewModel.setVasToDraft(it)
                        // After a pick, the adapter's own selection is cleared with null; the
                        // chosen tariff is kept only by setVasToDraft.
                        vasAdapter.setSelectedTariff(null)
                    }

                    binding.rvPacks.apply {
                        layoutManager =
                            LinearLayoutManager(activity)
                        adapter = vasAdapter
                    }

                    // Observe the SI container for a VAS that is already selected
                    viewModel.getFinishedSi()
                        .observe(viewLifecycleOwner) { container ->
                            container.vasBundle?.let { existingVas ->
                                // Show the button and pre-select the existing VAS
                                binding.button.visibility = View.VISIBLE
                                vasAdapter.setSelectedTariff(existingVas)
                            }
                        }

                    binding.tvPlaceholder.visibility = View.GONE
                    binding.pb.hide()

                } else {
                    binding.tvMinCommInfoMessage.hide()
                    binding.pb.hide()
                    binding.button.visibility = View.GONE
                    binding.rvPacks.visibility = View.GONE
                    binding.tvPlaceholder.visibility = View.VISIBLE
                    binding.tvPlaceholder.text = it.apiMessage
                }
            }
    }
}
