/*
 * Shows a full-screen bottom sheet that tracks one order. It reads an order id from the arguments
 * and asks the view model to fetch tracking data. On success it shows one expandable group for the
 * order and one for each order item, each group holding its milestones. Setup in onViewCreated
 * runs in order: the id is stored, observers are attached, then the request is sent with that
 * stored id. A failed or incomplete response ends with a toast and dismissal, and tapping a
 * milestone that has details opens a second sheet listing them.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.FragmentTrackInboxOrderBinding
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.adapter.CustomTrackOrderExpandableListAdapter
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BBInboxRepository
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BBTrackOrderViewModelFactory
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneData
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneOrderData
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneOrderKey
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.TrackInboxResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TrackInboxOrderFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentTrackInboxOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Built lazily on first access, so the factory lambda and requireActivity run only once the
     * fragment is attached; here the first access is in fetchArguments.
     */
    private val inboxViewModel: BBTrackOrderViewModel by viewModels<BBTrackOrderViewModel> {
        val networkModule = NetworkModule(requireActivity())
        val repository = BBInboxRepository(networkModule)

        BBTrackOrderViewModelFactory(repository)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTrackInboxOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Expanded state, zero peek height and no fit-to-contents together keep the sheet from
        // resting half-open; if the design sheet view is not found, onStart returns without
        // changing anything.
        dialog?.let { bottomSheetDialog ->
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return

            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0
                isFitToContents = false
            }

            // Stretches the sheet container so the expanded sheet fills the parent's height.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchArguments()
        registerObservers()
        initViews()
    }

    private fun initViews() {
        binding.progressBar.show()
        // Uses the id stored by fetchArguments; either observer hides the progress bar again when
        // an error or a result arrives.
        inboxViewModel.trackInboxOrder(inboxViewModel.getTrackedOrderId())
    }

    private fun fetchArguments() {
        // A missing orderId argument shows the generic retry message and dismisses, and no id is
        // stored in that case.
        arguments?.getString("orderId")?.let { orderId ->
            inboxViewModel.setTrackedOrderId(orderId)
        } ?: showErrorAndDismiss()
    }

    private fun registerObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and binding would throw; a null error only hides the progress bar.
        inboxViewModel.getErrorMessage().observe(viewLifecycleOwner) { error ->
            binding.progressBar.hide()
            error?.let {
                showErrorAndDismiss(it)
            }
        }

        inboxViewModel.getTrackOrderResult().observe(viewLifecycleOwner) { response ->
            binding.progressBar.hide()
            // A response with no orderId or no order-level milestones is treated as a failure, not
            // as empty data.
            if (response?.orderId == null || response.orderMilestoneData == null){
                showErrorAndDismiss()
            }else{
                showTrackResponse(response)
            }
        }
    }

    /**
     * Used for a response that passed the null checks but has empty lists; it shows a different
     * message string than showErrorAndDismiss.
     */
    private fun showNoDataAndDismiss() {
        binding.expandableListView.hide()
        Toast.makeText(requireContext(), getString(R.string.some_thing_went_wrong), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    private fun findMilestoneOrderKey(
        orderOrItemId: String?,
        milestoneOrder: MilestoneOrderData?
    ): MilestoneOrderKey? {

        // Returns the first key whose orderItemId matches the raw id ignoring case, so "abc12"
        // matches "ABC12"; returns null when the milestone order or its key list is null, or when
        // nothing matches.
        return milestoneOrder
            ?.milestoneOrderKeys
            ?.firstOrNull { it.orderItemId.equals(orderOrItemId, ignoreCase = true) }
    }

    private fun buildMilestoneMap(
        response: TrackInboxResponse
    ): LinkedHashMap<MilestoneOrderKey, List<MilestoneData>?> {

        // A linked map keeps insertion order, so the order group comes first and the item groups
        // follow in orderData order; the adapter and the click handling both index groups by this
        // order. If two keys are equal, the later item's milestones replace the earlier value but
        // keep its position.
        val result = linkedMapOf<MilestoneOrderKey, List<MilestoneData>?>()

        // 1️⃣ Order milestone
        result[createOrderKey(response.orderId)] =
            response.orderMilestoneData?.map {
                MilestoneData(
                    id = it.id,
                    milestoneLabel = it.milestoneLabel,
                    milestoneStatus = it.milestoneStatus,
                    milestoneTime = it.milestoneTime,
                    milestoneDetails = it.milestoneDetails
                )
            }

        // 2️⃣ Order Item milestones
        response.orderData?.forEach { order ->
            result[createItemKey(order.orderItemId)] =
                order.orderItemMilestoneData?.map {
                    MilestoneData(
                        id = it.id,
                        milestoneLabel = it.milestoneLabel,
                        milestoneStatus = it.milestoneStatus,
                        milestoneTime = it.milestoneTime,
                        milestoneDetails = it.milestoneDetails
                    )
                }
        }

        return result
    }

    private fun createOrderKey(orderId: String?): MilestoneOrderKey {
        return createMilestoneKey(orderId, R.string.order_label)
    }

    private fun createItemKey(itemId: String?): MilestoneOrderKey {
        return createMilestoneKey(itemId, R.string.order_item_number)
    }

    private fun createMilestoneKey(
        id: String?,
        resId: Int
    ): MilestoneOrderKey {
        // The lookup uses the raw id, but the returned key's orderItemId is the id formatted into
        // the label string, so it differs from the stored key in that field; the other fields come
        // from the stored key, or are null when nothing matches.
        val existing = findMilestoneOrderKey(
            id,
            inboxViewModel.getMilestoneOrder()
        )

        return MilestoneOrderKey(
            orderItemId = getString(resId, id),
            orderItemLob = existing?.orderItemLob,
            orderItemPlan = existing?.orderItemPlan,
            orderItemCafNumber = existing?.orderItemCafNumber,
            orderItemConnectionType = existing?.orderItemConnectionType,
            orderItemSelectedNumber = existing?.orderItemSelectedNumber
        )
    }

    private fun setupExpandableList(response: TrackInboxResponse) {
        binding.expandableListView.show()

        val milestoneMap = buildMilestoneMap(response)
        // Fixes the group order once; groupPosition from the list view indexes this list, which is
        // also the list passed to the adapter.
        val milestoneKeys = milestoneMap.keys.toList()

        val adapter = CustomTrackOrderExpandableListAdapter(
            requireContext(),
            milestoneKeys,
            milestoneMap,
            ::handleItemClick
        )

        binding.expandableListView.setAdapter(adapter)

        binding.expandableListView.setOnGroupExpandListener { }

        binding.expandableListView.setOnGroupCollapseListener { }

        binding.expandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            onMilestoneClicked(
                milestoneKeys,
                milestoneMap,
                groupPosition,
                childPosition
            )
            // Returning false reports the child click as not handled by this listener.
            false
        }
        expandAllGroups()
    }

    private fun expandAllGroups() {
        // The range is built once, before any group is expanded, so count is the number of groups
        // at that point.
        for (i in 0 until binding.expandableListView.count) {
            binding.expandableListView.expandGroup(i)
        }
    }

    private fun onMilestoneClicked(
        milestoneKeys: List<MilestoneOrderKey>,
        milestoneMap: LinkedHashMap<MilestoneOrderKey, List<MilestoneData>?>,
        groupPosition: Int,
        childPosition: Int
    ) {
        Toast.makeText(
            requireContext(),
            "Clicked: ${milestoneKeys[groupPosition]} -> ${milestoneMap[milestoneKeys[groupPosition]]?.get(childPosition)?.milestoneLabel}",
            Toast.LENGTH_SHORT
        ).show()

        // Opens the detail sheet only when the tapped milestone has a non-null details list;
        // handleItemClick turns an empty list into a toast.
        milestoneMap[milestoneKeys[groupPosition]]
            ?.get(childPosition)
            ?.milestoneDetails
            ?.let { details ->
                handleItemClick(details)
            }
    }

    private fun showTrackResponse(response: TrackInboxResponse) {
        // Both the order milestones and the item list must be non-empty, so a response with order
        // milestones but no items still counts as no data.
        if (response.orderMilestoneData.isNullOrEmpty() || response.orderData.isNullOrEmpty()) {
            showNoDataAndDismiss()
            return
        }
        setupExpandableList(response)
    }

    private fun handleItemClick(milestoneDetails: List<MilestoneData>) {
        if (milestoneDetails.isEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.some_thing_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // A new sheet is created for each tap, and it inflates its own layout in showStatus.
        TrackOrderStatusBottomSheet(requireContext())
            .showStatus(milestoneDetails)
    }

    private fun showErrorAndDismiss(errorMessage: String? = null) {
        // Falls back to the generic retry message when no message is passed, as in fetchArguments
        // and the result observer.
        Toast.makeText(
            requireContext(),
            errorMessage ?: getString(R.string.something_went_wrong_please_retry),
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    companion object

}
