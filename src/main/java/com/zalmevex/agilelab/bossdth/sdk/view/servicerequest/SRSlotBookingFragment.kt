/*
 * Lets the user pick a date and time slot before submitting a service request held in the
 * activity-scoped ServiceRequestViewModel. initView observes the slot response, builds a
 * horizontal date list from the map keys and a three-column time grid, and selectDate fills the
 * grid with the chosen date's slots. Submitting either books the chosen slot first or goes on with
 * an empty Slot. submitRequest then copies the stored slot times and reference id onto the view
 * model's request and sends it. showSubmitResult routes to the success screen when a request
 * number comes back, otherwise it shows a toast.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossAcqSlotBookingFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.DateWrapper
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequestResponce
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.home.RecyclerItemDecoration
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation.adapter.SlotDateAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation.adapter.SlotTimeAdapter

internal class SRSlotBookingFragment : BaseFragment<ServiceRequestViewModel>() {

    /**
     * Keyed by the date strings shown in the date list; set only when a response carries non-null
     * keys, and read by selectDate.
     */
    private var slotMap: Map<String, List<Slot>>? = null
    private var dateAdapter: SlotDateAdapter? = null
    private var timeAdapter: SlotTimeAdapter? = null
    /**
     * Set by the time grid's selection callback and cleared by the book-anyway dialog; null sends
     * submit down the no-slot path.
     */
    private var selectedSlot: Slot? = null
    /**
     * Copied from the slot response; decides whether the proceed-anyway label shows and whether
     * submitting with no chosen slot is allowed.
     */
    private var allowAnyWay: Boolean = false
    private var allowAnyWayMessage: String? = null

    private var _binding: MbossAcqSlotBookingFragmentBinding? = null
    /**
     * Valid only between createView and onDestroyView; reading it outside that window throws
     * because of the !! on the null backing field.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(bundle: Bundle?): SRSlotBookingFragment {
            return SRSlotBookingFragment().apply { arguments = bundle }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        _binding = MbossAcqSlotBookingFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released while the fragment object
        // itself lives on.
        _binding = null
    }

    override fun createViewModel(): ServiceRequestViewModel {
        // Scoped to the activity, so the service request and slot values stored by earlier screens
        // are shared with this one.
        return ViewModelProvider(requireActivity()).get(ServiceRequestViewModel::class.java)
    }

    override fun initView(view: View) {
        binding.labelTitle.text = context?.resources?.getString(R.string.j)
        viewModel.fetchSlotsAvailableForBooking().observe(this) { response ->
            if (response.slotMap?.keys != null) {
                slotMap = response.slotMap
                allowAnyWay = response.allowAnyWay
                if (allowAnyWay) {
                    binding.labelProceedAnyway.show()
                } else {
                    binding.labelProceedAnyway.hide()
                }
                allowAnyWayMessage = response.allowAnyWayMessage
                binding.rvBookDates.show()
                binding.rvBookDates.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                val dateWrapperList = ArrayList<DateWrapper>()
                // Each date key becomes an unselected DateWrapper in the map's iteration order, so
                // the first entry here is also the date loaded below.
                response.slotMap?.keys!!.forEach {
                    val dateWrapper = DateWrapper(it, false)
                    dateWrapperList.add(dateWrapper)
                }

                dateAdapter = SlotDateAdapter(
                        requireContext(),
                        dateWrapperList, null, { date ->
                    selectDate(date)
                }, null)
                binding.rvBookDates.adapter = dateAdapter
                dateAdapter?.selectSlotDate()
                binding.labelSlots.show()
                binding.rvSlots.show()
                binding.rvSlots.layoutManager = GridLayoutManager(activity, 3)
                // The span value 3 matches the grid's column count set on the line above.
                binding.rvSlots.addItemDecoration(RecyclerItemDecoration(3, 20, true))
                timeAdapter = SlotTimeAdapter(requireContext(), onItemSelected = {
                    selectedSlot = it
                    binding.btnSubmit.isEnabled = true
                })
                binding.rvSlots.adapter = timeAdapter

                // Loads the time grid for the first date key; with keys "d1" and "d2", the slots
                // of "d1" are shown. With an empty key set, firstOrNull gives null and selectDate
                // does nothing.
                selectDate(response.slotMap?.keys?.firstOrNull())
            } else {
                showNoSlots(context?.resources?.getString(R.string.o0))
            }
        }
        // Whenever the loading flag emits true, the stored slot is reset to an all-null Slot and
        // the no-slots state replaces the lists, which also enables submit.
        viewModel.getLoading().observe(this, Observer {
            if (it == true) {
                viewModel.setSlot(Slot(null, null, null, null))
                showNoSlots(context?.resources?.getString(R.string.o0))
            }
        })
        binding.labelProceedAnyway.setOnClickListener {
            showBookAnywayDialog()
        }
        binding.btnSubmit.setOnClickListener {
            // While the loading flag is true, submit skips slot booking entirely and sends the
            // request with an empty slot.
            if (viewModel.getLoading().value == true) {
                viewModel.setSlot(Slot(null, null, null, null))
                submitRequest()
                return@setOnClickListener
            }
            if (selectedSlot == null) {
                if (allowAnyWay) {
                    viewModel.setSlot(Slot(null, null, null, null))
                    submitRequest()
                } else {
                    Toast.makeText(requireContext(), context?.resources?.getString(R.string.n0), Toast.LENGTH_SHORT).show()
                }
            } else {
                // Books the chosen slot first. The request is submitted in both outcomes: with the
                // chosen slot and the returned reference id on success, or with an empty slot
                // after an error toast.
                viewModel.bookSlot(selectedSlot).observe(this, Observer { slotBookingResponce ->
                    if (slotBookingResponce?.slotBookingReferenceId != null) {
                        viewModel.setSlot(selectedSlot)
                        // The booking reference is stored through setProblemCode and read back
                        // through getProblemCode in submitRequest.
                        viewModel.setProblemCode(slotBookingResponce.slotBookingReferenceId)
                    } else {
                        viewModel.setSlot(Slot(null, null, null, null))
                        Toast.makeText(requireContext(), context?.resources?.getString(R.string.A0), Toast.LENGTH_SHORT).show()
                    }
                    submitRequest()
                })
            }
        }
    }

    private fun submitRequest() {
        // Writes onto whatever object getServiceRequest returns; if it returns null these
        // assignments are skipped, but the !! below throws.
        viewModel.getServiceRequest()?.slotStartTime = viewModel.getSlot()?.slotStartTime
        viewModel.getServiceRequest()?.slotEndTime = viewModel.getSlot()?.slotEndTime
        viewModel.getServiceRequest()?.slotBookingReferenceId = viewModel.getProblemCode()

        val request = viewModel.getServiceRequest()
        viewModel.performServiceRequest(request!!).observe(this, Observer {
            showSubmitResult(it)
        })
    }

    private fun showSubmitResult(response: ServiceRequestResponce?) {
        if (response?.requestNumber != null) {
            val bundle = Bundle()
            // These keys and texts are what the SUCCESS feature receives; the result text appends
            // the request number.
            bundle.putString("key_text_title", "Service Request ")
            bundle.putString("key_text_message", getString(R.string.c))
            bundle.putString("key_text_result", " Your Number :" + response.requestNumber)
            appRouter.navigateFragment(AppFeature.SUCCESS, bundle, NavigationStackAction.ADD_TO_ORIGIN)
        } else {
            Toast.makeText(requireContext(), context?.resources?.getString(R.string.H0), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showNoSlotsLabel() {
        binding.labelSlots.hide()
        binding.rvSlots.hide()
        binding.labelNoSlots.show()
    }

    private fun showSlotsSection() {
        binding.labelSlots.show()
        binding.rvSlots.show()
        binding.labelNoSlots.hide()
    }

    private fun showBookAnywayDialog() {
        // Falls back to a resource string when the response gave no message.
        val message = allowAnyWayMessage ?: context?.resources?.getString(R.string.f)
        dialogUtils.showAlertDialog(
                "Book Anyway",
                message,
                "OK",
                { dialog, _ ->
                    dialog.dismiss()
                    // Proceeding anyway clears the stored slot, the chosen slot and the time list.
                    selectedSlot = null
                    binding.btnSubmit.isEnabled = true
                    viewModel.setSlot(Slot(null, null, null, null))
                    timeAdapter?.clearList()
                },
                null,
                null
        )
    }

    /**
     * Unlike showNoSlotsLabel, this also hides the date list, and it enables submit so the user
     * can still proceed without a slot.
     */
    private fun showNoSlots(message: String?) {
        binding.rvBookDates.hide()
        binding.labelSlots.hide()
        binding.rvSlots.hide()
        binding.labelNoSlots.show()
        binding.labelNoSlots.text = message ?: context?.resources?.getString(R.string.o0)
        binding.btnSubmit.isEnabled = true
    }

    private fun selectDate(date: String?) {
        // Returns without change when no date is given, the time adapter isn't built yet, no map
        // is stored, or the date isn't a key.
        if (date != null && timeAdapter != null && slotMap != null && slotMap?.containsKey(date)!!) {
            val slots = slotMap?.get(date)
            // A date key with a null or empty list shows the no-slots label instead of an empty
            // grid, while the date list stays visible.
            if (!slots.isNullOrEmpty()) {
                timeAdapter?.updateSlots(slots, null)
                showSlotsSection()
            } else {
                showNoSlotsLabel()
            }
        }
    }
}
