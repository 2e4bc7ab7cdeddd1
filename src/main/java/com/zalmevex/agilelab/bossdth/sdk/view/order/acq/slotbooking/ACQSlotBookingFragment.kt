/*
 * Drives a slot-booking screen that shares its OrderViewModel with the host activity. initView
 * observes the fetched slot map and fills a horizontal date list and a three-column time grid;
 * updateSlots chooses which date's slots fill the grid. The submit button either books the picked
 * slot over the network or saves an all-null draft slot, then leaves the screen. selectedSlot,
 * slotMap and the proceed-anyway fields are set by the observers and listeners and read by the
 * submit and dialog handlers.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.slotbooking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossAcqSlotBookingFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.DateWrapper
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.FetchSlotBookingResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.home.RecyclerItemDecoration
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation.adapter.SlotDateAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation.adapter.SlotTimeAdapter

/**
 * Any Bundle passed to newInstance becomes the fragment's arguments unchanged.
 */
class ACQSlotBookingFragment : BaseFragment<OrderViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle?) = ACQSlotBookingFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Throws if called before createView or after onDestroyView, since binding is only non-null
     * between them.
     */
    private fun requireBinding() = binding!!
    private var binding: MbossAcqSlotBookingFragmentBinding? = null
    private var dateAdapter: SlotDateAdapter? = null
    private var timeAdapter: SlotTimeAdapter? = null
    /**
     * Keyed by date string; the keys become the date list in the map's own iteration order, and
     * updateSlots looks up grid contents here.
     */
    private var slotMap: Map<String, List<Slot>>? = null
    /**
     * Set by the time grid's click callback and cleared by the proceed-anyway dialog; submit books
     * this slot when it is non-null.
     */
    private var selectedSlot: Slot? = null
    /**
     * When true, submit with no slot picked saves an empty draft and leaves instead of showing a
     * toast.
     */
    private var allowAnyWay: Boolean = false
    private var allowAnyWayMessage: String? = null

    override fun createViewModel(): OrderViewModel {
        // Scoped to the activity, so the booking draft and reference id written here are seen by
        // other screens using the same activity.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = MbossAcqSlotBookingFragmentBinding.inflate(inflater, group, false)
        return requireBinding().root
    }

    /**
     * Uses the given message, or the default no-slots string when msg is null, and still enables
     * submit so the user has a button to leave with.
     */
    private fun showNoSlots(msg: String?) {
        requireBinding().run {
            rvBookDates.hide()
            labelSlots.hide()
            rvSlots.hide()
            labelNoSlots.show()
            labelNoSlots.text = msg ?: context?.resources?.getString(R.string.no_slots_available)
            btnSubmit.isEnabled = true
        }
    }

    override fun initView(view: View) {
        requireBinding().labelTitle.text = context?.resources?.getString(R.string.slot_booking_title)
        // A null slotMap in the response is treated like a response with no slots.
        viewModel.fetchSlotsAvailableForBooking().observe(this) { response ->
            val data = response as FetchSlotBookingResponse
            val map = data.slotMap
            if (map != null) {
                allowAnyWay = data.allowAnyWay
                if (allowAnyWay) {
                    requireBinding().labelProceedAnyway.show()
                } else {
                    requireBinding().labelProceedAnyway.hide()
                }
                slotMap = map
                allowAnyWayMessage = data.allowAnyWayMessage

                requireBinding().rvBookDates.show()
                requireBinding().rvBookDates.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                val dateWrapperList = mutableListOf<DateWrapper>()
                map.keys.forEach { dateWrapperList.add(DateWrapper(it, false)) }
                dateAdapter = SlotDateAdapter(
                    requireContext(), dateWrapperList, viewModel.getBookingSlotEvent().value as Slot?,
                    { date -> updateSlots(date, null) },
                    { position ->
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding?.rvBookDates?.scrollToPosition(position)
                        }, 200)
                    })
                requireBinding().rvBookDates.adapter = dateAdapter
                dateAdapter?.selectSlotDate()

                requireBinding().labelSlots.show()
                requireBinding().rvSlots.show()
                requireBinding().rvSlots.layoutManager = GridLayoutManager(activity, 3)// 3 grid
                requireBinding().rvSlots.addItemDecoration(RecyclerItemDecoration(3, 20, true))

                // Picking a time stores it as the slot to book and enables submit.
                timeAdapter = SlotTimeAdapter(requireContext()) { slot ->
                    selectedSlot = slot
                    requireBinding().btnSubmit.isEnabled = true
                }
                requireBinding().rvSlots.adapter = timeAdapter
                // Starts with the first date, but updateSlots lets a previously drafted slot
                // override it. For example, if the draft's start time reformats to the second key,
                // the second date's slots are shown with that slot preselected.
                val date = map.keys.firstOrNull()
                updateSlots(date, viewModel.getBookingSlotEvent().value as Slot?)
            } else {
                showNoSlots(context?.resources?.getString(R.string.no_slots_available))
            }

        }

        // When this event emits true, the draft is cleared and the screen switches to its no-slots
        // state.
        viewModel.getSlotLoadingEvent().observe(this) { closeReq ->
            if (closeReq == true) {
                viewModel.setBookingSlotToDraft(Slot(null, null, null, null))
                showNoSlots(context?.resources?.getString(R.string.no_slots_available))
            }
        }

        requireBinding().labelProceedAnyway.setOnClickListener {
            showProceedAnywayDialog()
        }

        requireBinding().btnSubmit.setOnClickListener {
            // While the loading event is true, submit only clears the draft and goes back; no
            // booking is attempted.
            if (viewModel.getSlotLoadingEvent().value == true) {
                viewModel.setBookingSlotToDraft(Slot(null, null, null, null))
                activity?.onBackPressed()
            } else {
                if (selectedSlot == null) {
                    // With no slot picked, proceed-anyway lets the user leave with an empty draft;
                    // otherwise they are told to pick one.
                    if (allowAnyWay) {
                        viewModel.setBookingSlotToDraft(Slot(null, null, null, null))
                        activity?.onBackPressed()
                    } else {
                        val msg: String? =
                            context?.resources?.getString(R.string.slot_not_selected)
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The button is disabled while the booking request is pending; any reply
                    // closes the screen, and a reply without a reference id clears the selection
                    // before leaving.
                    requireBinding().btnSubmit.isEnabled = false
                    viewModel.bookSlotNetworkCall(selectedSlot).observe(this) { response ->
                        val data = response as SlotBookingResponse?
                        if (data?.slotBookingReferenceId != null) {
                            // Only a reply with a reference id keeps the picked slot as the draft
                            // and stores that id.
                            viewModel.setBookingSlotToDraft(selectedSlot)
                            viewModel.setBookingReferenceId(data.slotBookingReferenceId)
                            activity?.onBackPressed()
                        } else {
                            val msg: String? =
                                context?.resources?.getString(R.string.slot_booking_failed)
                            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                            viewModel.setBookingSlotToDraft(Slot(null, null, null, null))
                            activity?.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-null selectedSlot takes precedence over date. If the chosen date is missing from
     * slotMap, or timeAdapter is not set yet, nothing on screen changes. A date with a null or
     * empty slot list shows the no-slots label instead of the grid.
     */
    private fun updateSlots(date: String?, selectedSlot: Slot?) {
        if (selectedSlot != null) {
            // a preselected slot decides which date's slots are listed
            val selectedDate = AppUtils.reformatIsoDate(selectedSlot.slotStartTime)
            if (selectedSlot.slotStartTime != null && timeAdapter != null) {
                if (slotMap != null && selectedDate != null && slotMap!!.containsKey(selectedDate)) {
                    val slots = slotMap!![selectedDate]
                    if (!slots.isNullOrEmpty()) {
                        timeAdapter?.updateSlots(slots, selectedSlot)
                        showSlotList()
                    } else {
                        showNoSlotsLabel()
                    }
                }
            }
        } else {
            if (date != null && timeAdapter != null) {
                if (slotMap != null && slotMap!!.containsKey(date)) {
                    val slots = slotMap!![date]
                    if (!slots.isNullOrEmpty()) {
                        timeAdapter?.updateSlots(slots, null)
                        showSlotList()
                    } else {
                        showNoSlotsLabel()
                    }
                }
            }
        }
    }

    /**
     * Leaves labelNoSlots' existing text as it is; only showNoSlots sets that text.
     */
    private fun showNoSlotsLabel() {
        requireBinding().labelSlots.hide()
        requireBinding().rvSlots.hide()
        requireBinding().labelNoSlots.show()
    }

    private fun showSlotList() {
        requireBinding().labelSlots.show()
        requireBinding().rvSlots.show()
        requireBinding().labelNoSlots.hide()
    }

    /**
     * Uses the server's message when one was sent, otherwise a default string.
     */
    private fun showProceedAnywayDialog() {
        val msg = allowAnyWayMessage
            ?: context?.resources?.getString(R.string.book_anyway_default_message)
        dialogUtils.showDialog(
            "Book Anyway", msg, "OK",
            { dialog, _ ->
                dialog.dismiss()
                // Proceeding anyway discards any picked slot, locally and in the view model, and
                // empties the time grid.
                selectedSlot = null
                // Enabled even with nothing picked; submit then relies on allowAnyWay to let the
                // user leave.
                requireBinding().btnSubmit.isEnabled = true
                viewModel.setBookingSlotToDraft(Slot(null, null, null, null))
                timeAdapter?.clearList()
            }, null, null
        )
    }

    /**
     * Dropping the binding here is why requireBinding throws after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
