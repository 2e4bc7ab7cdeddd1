/*
 * Walks the user through a three-level service request choice (category, sub type, sub sub type),
 * fetching each level's list through the activity-scoped ViewModel and showing the choices as rows
 * in a list. srType holds the current level: each successful query result advances it, and each
 * selection in the bottom view records the chosen id in serviceRequest and queries the next level
 * until SR_SUB_SUB_TYPE. Form data then either goes to slot booking or is submitted, ending on a
 * success screen or a toast. statusModels is the adapter's own list, so every change to it is
 * followed by notifyDataSetChanged. Tapping a row rewinds srType, level and the rows to that
 * level.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentServiceRequestBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.GeneralServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceProblem
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceProblemsData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequestResponce
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.SrTag
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.SrType
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.adapter.StatusAdapter

class ServiceRequestFragment : BaseFragment<ServiceRequestViewModel>() {
    /**
     * Created on the first selection; later methods use !! on it, so they assume a selection has
     * already happened.
     */
    private var serviceRequest: GeneralServiceRequest? = null
    private var statusAdapter: StatusAdapter? = null
    /**
     * Stays 0 in the forward flow and becomes 1 after a level is reopened from a row, which makes
     * selection replace rows instead of appending them.
     */
    private var level: Int = 0
    /**
     * Position in statusModels that addOrReplaceStatus overwrites when its depth is not 0.
     */
    private var categoryIndex: Int = 0
    /**
     * Last successful list, kept so the sub sub type level can be reopened without a new query.
     */
    private var problemsData: ServiceProblemsData? = null
    private var selectedProblem: ServiceProblem? = null
    private var _binding: MbossFragmentServiceRequestBinding? = null
    /**
     * Valid only between createView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var srType = SrType.NONE
    private val statusModels = mutableListOf<StatusModel>()
    private val itemClickListener = RecyclerOnItemClickListener { objects ->
        handleStatusItemClick(objects)
    }

    /**
     * Writes the id into the field for the current level; for any other srType the object is still
     * created but no id is written.
     */
    private fun applyProblemSelection(problem: ServiceProblem) {
        if (serviceRequest == null) serviceRequest = GeneralServiceRequest()
        when (srType) {
            SrType.SR_TYPE -> serviceRequest!!.srTypeId = problem.problemId
            SrType.SR_SUB_TYPE -> serviceRequest!!.srSubTypeId = problem.problemId
            SrType.SR_SUB_SUB_TYPE -> serviceRequest!!.srSubSubTypeProblemCode = problem.problemId
            else -> {}
        }
    }

    /**
     * Called after srType has advanced, so the prompt names the list just fetched; SR_SUB_TYPE and
     * any other value give null.
     */
    private fun buildSelectPrompt(): String? {
        return when (srType) {
            SrType.NONE -> "Select ${SrTag.Category.value}"
            SrType.SR_TYPE -> "Select ${SrTag.CATEGORY_SUB_TYPE.value}"
            SrType.SR_SUB_SUB_TYPE -> "Select ${SrTag.CATEGORY_SUB_SUB_TYPE.value}"
            else -> null
        }
    }

    /**
     * srCategory names the level being requested, the SrType whose type is one above the current
     * one. The parent id is added only at SR_TYPE and SR_SUB_TYPE, e.g. at SR_TYPE with srTypeId
     * "7" the map holds srCategory plus SR_TYPE.srId → "7". At NONE it holds srCategory alone.
     */
    private fun buildRequestParams(): Map<String, String> = hashMapOf<String, String>().apply {
        put("srCategory", SrType.getSrType(srType.type + 1).srType)
        when (srType) {
            SrType.SR_TYPE ->
                put(SrType.SR_TYPE.srId, serviceRequest!!.srTypeId)
            SrType.SR_SUB_TYPE ->
                put(SrType.SR_SUB_TYPE.srId, serviceRequest!!.srSubTypeId)
            else -> {}
        }
    }

    private fun showSubmitResult(response: ServiceRequestResponce?) {
        // Success depends only on a non-null requestNumber; a null response also ends in the
        // toast.
        if (response?.requestNumber != null) {
            val bundle = Bundle().apply {
                putString("key_text_title", "Service Request ")
                putString("key_text_message", getString(R.string.service_request_created_message))
                putString("key_text_result", " Your Number :${response.requestNumber}")
            }
            appRouter.navigate(
                AppFeature.SUCCESS,
                bundle,
                NavigationStackAction.ADD_TO_ORIGIN
            )
        } else {
            Toast.makeText(requireContext(), context?.resources?.getString(R.string.service_request_failed_message), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun handleProblemsResponse(baseResponse: BaseResponse<*>) {
        try {
            // Non-success statuses are dropped; the catch also swallows a failed cast of data or a
            // binding access after the view is gone.
            if (baseResponse.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                // Runs before srType advances, so the selected row is labelled with the level it
                // was chosen at.
                selectedProblem?.let { appendStatus(it, false) }
                srType = SrType.getSrType(srType.type + 1)
                val data = baseResponse.data as ServiceProblemsData
                problemsData = data
                // Relabels the new row for the advanced level; for example, once srType is SR_TYPE
                // it reads "Select Category Type".
                refreshLastStatus()
                binding.problemBottomView.showProblems(buildSelectPrompt(), data.serviceProblems)
            }
        } catch (_: Exception) { }
    }

    private fun handleProblemSelected(problem: ServiceProblem?) {
        // Hidden first, so even a null selection closes the sheet.
        binding.problemBottomView.visibility = View.GONE
        if (problem == null) return
        applyProblemSelection(problem)
        selectedProblem = problem
        // Below the last level, the query produces the next handleProblemsResponse. At the last
        // level nothing is fetched; the row is marked final instead.
        if (srType != SrType.SR_SUB_SUB_TYPE) {
            viewModel.updateQueryMap(buildRequestParams())
        } else {
            // With isFinal true, addOrReplaceStatus only relabels the last row; it is used here
            // because the level was reopened from a row.
            if (level == 1)
                addOrReplaceStatus(problem, true, categoryIndex, level)
            else
                appendStatus(problem, true)
            binding.problemBottomView.showLoader()
        }
    }

    private fun handleFormData(baseResponse: Map<String, Any?>) {
        // Needs serviceRequest to exist already and "desc" to be a String or null; otherwise it
        // throws.
        serviceRequest!!.problemDescription = baseResponse["desc"] as String?
        if (selectedProblem?.isFetchSlots == true) {
            // Stored in the activity-scoped ViewModel so it outlives this fragment, which
            // REPLACE_CURRENT swaps out.
            viewModel.setServiceRequest(serviceRequest!!)
            appRouter.navigate(
                AppFeature.SLOT_BOOKING_SR,
                null,
                NavigationStackAction.REPLACE_CURRENT
            )
        } else {
            // Observed with the fragment as owner, so the result is delivered only while the
            // fragment is active.
            viewModel.performServiceRequest(serviceRequest!!).observe(
                this, ::handleSubmitResponse
            )
        }
    }

    private fun handleSubmitResponse(response: ServiceRequestResponce?) = showSubmitResult(response)

    // Clicking a status row reopens the category level it stands for.
    private fun handleStatusItemClick(objects: Array<out Any>) {
        // The first element is the row text, matched case-insensitively against the level labels.
        val s = objects[0].toString()
        selectedProblem = null
        val problem = ServiceProblem()
        if (s.equals(SrTag.Category.value, true) || s.equals(
                "Fetching ${SrTag.Category.value}",
                true
            )
        ) {
            // The list is cleared before appendStatus(null, false) because appendStatus
            // dereferences problem whenever rows exist.
            srType = SrType.NONE
            categoryIndex = 0
            level = 0
            statusModels.clear()
            appendStatus(null, false)
            viewModel.updateQueryMap(buildRequestParams())
        }
        if (s.equals(SrTag.CATEGORY_SUB_TYPE.value, true)) {
            srType = SrType.SR_TYPE
            categoryIndex = 1
            level = 1
            // Rebuilds a problem from the stored id; its description comes from
            // problemDescription, not from the chosen category.
            problem.problemId = serviceRequest!!.srTypeId
            problem.description = serviceRequest!!.problemDescription
            // Drops row 1; addOrReplaceStatus with depth 1 then writes a new open row at index 1.
            statusModels.removeAt(1)
            addOrReplaceStatus(problem, false, categoryIndex, level)
            viewModel.updateQueryMap(buildRequestParams())
        }
        if (s.equals(SrTag.CATEGORY_SUB_SUB_TYPE.value, true)) {
            srType = SrType.SR_SUB_SUB_TYPE
            categoryIndex = 2
            level = 1
            problem.problemId = serviceRequest!!.srSubTypeId
            problem.description = serviceRequest!!.problemDescription
            addOrReplaceStatus(problem, true, categoryIndex, level)
            // Shows the stored list instead of fetching it, so problemsData must hold an earlier
            // successful result.
            binding.problemBottomView.showProblems(
                buildSelectPrompt(), problemsData!!.serviceProblems
            )
        }
    }

    private fun setupRecyclerView() {
        // The cast passes the same list instance, so in-place edits to statusModels reach the
        // adapter.
        statusAdapter = StatusAdapter(
            statusModels as MutableList<StatusModel?>,
            resourceUtil,
            itemClickListener
        )
        binding.requestList.layoutManager = LinearLayoutManager(activity)
        binding.requestList.adapter = statusAdapter
    }

    /**
     * Only the last row is touched.
     */
    private fun refreshLastStatus() {
        if (statusModels.size > 0) {
            val currentStatus = statusModels[statusModels.size - 1]
            currentStatus.isExpanded = false
            currentStatus.code =
                "Select ${if (srType == SrType.SR_TYPE) "" else if (srType == SrType.SR_SUB_TYPE) "Sub " else "Sub Sub "}Category Type"
            statusAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * isFinal true means the choice is final, so no new fetching row is added after the last one
     * is marked selected.
     */
    private fun appendStatus(problem: ServiceProblem?, isFinal: Boolean) {
        // The card becomes visible on the first row.
        if (binding.cardView.visibility == View.GONE)
            binding.cardView.visibility = View.VISIBLE
        if (statusModels.size > 0) {
            val currentStatus = statusModels[statusModels.size - 1]
            currentStatus.isExpanded = false
            currentStatus.isSelected = true
            // The label follows srType: SR_TYPE gives "Category Type", SR_SUB_TYPE gives "Category
            // Sub Type", and anything else gives "Category Sub Sub Type".
            currentStatus.code =
                "Category ${if (srType == SrType.SR_TYPE) "" else if (srType == SrType.SR_SUB_TYPE) "Sub " else "Sub Sub "}Type"
            // problem must be non-null whenever rows already exist.
            currentStatus.message = problem!!.description
        }
        if (!isFinal) {
            statusModels.add(
                StatusModel().apply {
                    isExpanded = true
                    // Uses srType before it advances: NONE gives "Fetching Category Type" and
                    // SR_TYPE gives "Fetching Sub Category Type".
                    code =
                        "Fetching ${if (srType == SrType.NONE) "" else if (srType == SrType.SR_TYPE) "Sub " else "Sub Sub "}Category Type"
                }
            )
        }
        statusAdapter?.notifyDataSetChanged()
    }

    /**
     * Works like appendStatus, but a nonzero depth overwrites the row at index; an out-of-range
     * index is swallowed, leaving only the relabel of the last row.
     */
    private fun addOrReplaceStatus(problem: ServiceProblem, isFinal: Boolean, index: Int, depth: Int) {
        if (binding.cardView.visibility == View.GONE)
            binding.cardView.visibility = View.VISIBLE
        if (statusModels.size > 0) {
            val lastStatusModel = statusModels[statusModels.size - 1]
            lastStatusModel.isExpanded = false
            lastStatusModel.isSelected = true
            lastStatusModel.code =
                "Category ${if (srType == SrType.SR_TYPE) "" else if (srType == SrType.SR_SUB_TYPE) "Sub " else "Sub Sub "}Type"
            lastStatusModel.message = problem.description
        }
        if (!isFinal) {
            try {
                val statusModel = StatusModel().apply {
                    isExpanded = true
                    code =
                        "${if (srType == SrType.NONE) "" else if (srType == SrType.SR_TYPE) "Sub " else "Sub Sub "}Category Type"
                }
                if (depth == 0)
                    statusModels.add(statusModel)
                else
                    statusModels[index] = statusModel
            } catch (_: Exception) {
            }
        }
        statusAdapter?.notifyDataSetChanged()
    }

    private fun readCustomerAccountArgument() {
        val bundle = arguments ?: return
        // The value must be a CustomerAccountSi, or the cast throws.
        if (bundle.containsKey("customerAccountSi")) {
            viewModel.setCustomerAccount(
                bundle.getSerializable("customerAccountSi") as CustomerAccountSi
            )
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MbossFragmentServiceRequestBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun initView(view: View) {
        setupRecyclerView()
        readCustomerAccountArgument()
        viewModel.serviceProblems.observe(
            this, ::handleProblemsResponse
        )
        binding.problemBottomView.getSelectedProblem().observe(
            this, ::handleProblemSelected
        )
        binding.problemBottomView.srFormData.observe(
            this, ::handleFormData
        )
        // Adds the first "Fetching" row and sends the first query with the current srType, NONE on
        // first creation.
        appendStatus(null, false)
        viewModel.updateQueryMap(buildRequestParams())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view hierarchy is not held after it is destroyed.
        _binding = null
    }

    /**
     * Scoped to the activity, so other fragments of the same activity that request this type share
     * its state.
     */
    override fun createViewModel(): ServiceRequestViewModel = ViewModelProvider(requireActivity())[ServiceRequestViewModel::class.java]

    companion object {
        /**
         * bundle may be null; readCustomerAccountArgument then returns early.
         */
        fun newInstance(bundle: Bundle?) = ServiceRequestFragment().apply {
            arguments = bundle
        }
    }
}
