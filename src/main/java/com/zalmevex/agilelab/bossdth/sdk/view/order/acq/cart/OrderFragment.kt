/*
 * Runs the acquisition cart screen. It watches a shared OrderViewModel and shows each choice it
 * receives (AV pin or EAV serial, set-top box, VAS tariff, booking slot) in orderFlowView. It then
 * uses OrderRouter to open the next editing screen. Placeholder clicks set autoProceed before
 * opening an editor. When the draft order is read again, onDraftOrder uses that flag, the selected
 * items and the bundle count to pick between VAS add, slot booking or the proceed button. The
 * account observer builds siPlaceholderAdapter, and the SI count observer expects it to exist
 * already.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentOrderBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvPinValidateResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPin
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitDisplayData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.ValidateEAVSerialNumberResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import timber.log.Timber

class OrderFragment : BaseFragment<OrderViewModel>() {
    /**
     * Starts true so the first draft that has bundles but no slot opens slot booking by itself.
     * onDraftOrder clears it after doing that once, and each editor placeholder click sets it
     * again.
     */
    private var autoProceed: Boolean = true
    private var fromMultiOrderJourney: Boolean = false
    private var _binding: MbossFragmentOrderBinding? = null
    /**
     * Throws a NullPointerException if read before createView has assigned _binding.
     */
    private val binding get() = _binding!!
    private lateinit var siPlaceholderAdapter: SiPlaceholderAdapter
    lateinit var orderRouter : OrderRouter
    /**
     * Set only in onStbDetail from the chosen box's stbType. onDraftOrder does nothing until it
     * has a value.
     */
    private lateinit var stb: String
    /**
     * Replaced by each VAS selection event. onDraftOrder checks whether it contains the STB type
     * to decide whether VAS must be added.
     */
    private var selectedItems: List<String>? = ArrayList()
    companion object {
        fun createInstance(arguments: Bundle?): OrderFragment {
            val orderFragment = OrderFragment()
            orderFragment.arguments = arguments
            return orderFragment
        }
    }

    override fun createViewModel(): OrderViewModel {
        // The router is built from the hosting activity here, so every orderRouter call below
        // relies on this having run first.
        orderRouter  = CustomDIHandler.createOrderRouter(activity as AppCompatActivity)
        // Scoping to requireActivity() gives the same OrderViewModel instance the activity and its
        // other fragments use, so events they post reach these observers.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        _binding = MbossFragmentOrderBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initView(view: View) {

        arguments?.let {
            fromMultiOrderJourney = it.getBoolean("isFromMultiOrderJourney", false)
        }

        viewModel.requestVASSelection().observe(this) { onSelectedItems(it as List<String>?) }
        viewModel.getBackNavigation().observe(this, ::onBackNavigation)
        viewModel.getProceedRequest().observe(this, ::onProceedRequested)
        (activity as OrderActivity).closeButton.hide()
        binding.bProceed.hide()

        // True only when the VAS flag is set and a tariff value is currently held.
        val isVas = viewModel.vasSelected && viewModel.onSelectedVasDetailEvent().value!=null
        viewModel.isEAVKitFlowEnabled().observe(viewLifecycleOwner,{
            // The flow view adapter is rebuilt every time the EAV-kit flag emits.
            binding.orderFlowView.initAdapter(resourceUtil, isVas, it as Boolean?)
        })

        binding.orderFlowView.avpinPlaceholderClick = {
            autoProceed = true
            orderRouter.openAvPinEdit(true)
        }
        binding.orderFlowView.newAVKitPlaceholderClick = {
            autoProceed = true
            orderRouter.openAvKitEdit(true)
        }
        binding.orderFlowView.stbPlaceholderClick = {
            autoProceed = true
            orderRouter.openStbSelectDelayed()
        }
        binding.orderFlowView.packsPlaceholderClick = {
            autoProceed = true
            orderRouter.setAllPacks(selectedItems, stb)
        }
        binding.bProceed.setOnClickListener(::onProceedClick)
        binding.orderFlowView.vasPlaceholderClick = {
            autoProceed = true
            orderRouter.openVasAdd()
        }
        // Unlike the other placeholders this leaves autoProceed alone, so returning without a slot
        // shows no auto slot booking and the proceed button stays hidden.
        binding.orderFlowView.slotBookingPlaceholderClick = {
            orderRouter.openSlotBooking()
        }
        binding.itemsRecyclerView.layoutManager = GridLayoutManager(requireActivity(),4)

        observeViewModel()
        // Re-reads the draft order whenever this fragment becomes the top of the back stack again
        var visitCount = 1
        // visitCount grows on every change that leaves a non-empty stack, whatever the top entry
        // is. The first such change never re-reads the draft. For example, the second change with
        // ORDER_FRAGMENT on top has visitCount 2 and calls observeDraftOrder.
        activity?.supportFragmentManager?.let {
            it.addOnBackStackChangedListener(fun () {
                val count = it.backStackEntryCount
                if (count > 0) {
                    val top = it.getBackStackEntryAt(count - 1)
                    if (top.name == AppFeature.ORDER_FRAGMENT.featureId && visitCount > 1) {
                        observeDraftOrder()
                    }
                    visitCount = visitCount + 1
                }

            })
        }
    }

    private fun observeViewModel() {
        viewModel.getCustomerAccount().observe(this, ::onAccountChanged)
        viewModel.getSiEvent().observe(this) { onPlaceholderCount(it as Int) }
        viewModel.availableAvPinsLiveData().observe(this) { onAvailableAvPin(it?.firstOrNull()) }
        viewModel.getAvPinValidation().observe(this) { (it as AvPinValidateResponse?)?.let(::onAvPinValidated) }
        viewModel.getEavSerialNumberValidation().observe(this){ response ->
            (response as ValidateEAVSerialNumberResponse?)?.let {
                binding.orderFlowView.setAvPinOrSerialNumber(AVKitDisplayData(it.avpinAmount,
                    it.serialNumber, null))
            }
        }
        viewModel.onSelectedStbEvent().observe(this) { (it as StbDetail?)?.let(::onStbDetail) }
        viewModel.onSelectedVasDetailEvent().observe(this) { (it as Tariff?)?.let(::onTariff) }
        viewModel.getBookingSlotEvent().observe(this) { (it as Slot?)?.let(::onSlot) }
    }

    private fun observeDraftOrder() {
        try {
            // Bound to viewLifecycleOwner, so the observer is dropped when this fragment's view is
            // destroyed.
            viewModel.getFinishedSi().observe(viewLifecycleOwner) { container ->
                onDraftOrder(container)
            }
        } catch (e: Exception) {
            // If subscribing fails, the proceed button is shown so the user can still reach
            // checkout.
            Timber.d(e)
            binding.bProceed.show()
        }
    }

    private fun onDraftOrder(container: DraftOrderUseCase.SiContainer) {
      if (::stb.isInitialized) {
          binding.orderFlowView.updateBundleSummary(
              container.airtelBundle,
              container.broadcasterBundles,
              container.aLaCartaBundles, stb,
              selectedItems,
              container.vasBundle,
              container.slot
          )
          // Counts broadcaster plus à la carte bundles, plus one for the airtel bundle. For
          // example, 2 broadcaster, 1 à la carte and an airtel bundle give 4.
          var activeCount =
              (container.broadcasterBundles?.size ?: 0) + (container.aLaCartaBundles?.size
                  ?: 0)
          if (container.airtelBundle != null) {
              activeCount += 1
          }

          // Checked in order. VAS is forced first when the STB type is among the selected items
          // and no VAS bundle exists. Then, while autoProceed holds, slot booking opens once.
          if (selectedItems?.contains(stb) == true && container.vasBundle==null && activeCount >0) {
              autoProceed = true
              orderRouter.openVasAdd()
          } else if (container.slot==null && activeCount >0 && autoProceed) {
              autoProceed = false
              orderRouter.openSlotBooking()
          } else {
              // The button shows only with at least one bundle and a booked slot. For example, 3
              // bundles and a null slot hide it.
              binding.bProceed.setVisible(activeCount > 0 && container.slot !=null)
          }
      }
    }
    private fun onAccountChanged(account: CustomerAccount) {
        // "New Account" is used as the label when accountId is null. Tapping any item whose type
        // is greater than 0 only shows a toast.
        siPlaceholderAdapter =
            SiPlaceholderAdapter(account.accountId ?: "New Account",1) { itemType ->
                if (itemType > 0) {
                    Toast.makeText(requireContext(), "Feature not available.", Toast.LENGTH_SHORT).show()
                }
            }

        siPlaceholderAdapter.list.set(0, SiPlaceholderAdapter.Item(1, false))
        binding.itemsRecyclerView.adapter = siPlaceholderAdapter

        // The SI draft request is posted 280 ms later on the main looper instead of being made
        // straight away.
        Handler(Looper.getMainLooper()).postDelayed({
            reloadData()
        }, 280)
    }

    private fun onPlaceholderCount(value:Int) {
        // Uses the adapter built in onAccountChanged. If an SI count arrives before any account,
        // the lateinit access throws.
        siPlaceholderAdapter.selectItem(0,value)
        fetchAVKitData()
    }

    /**
     * Each call registers a fresh EAV-flag observer, and each flag emission adds an inner
     * observer.
     */
    private fun fetchAVKitData() {
        viewModel.isEAVKitFlowEnabled().observe(viewLifecycleOwner, {
            if (it == true) {
                viewModel.getEAVKitData("ACQUISITION").observe(viewLifecycleOwner,{
                    // The previously selected serial number is cleared before the validation
                    // screen opens.
                    viewModel.selectedSerialNumber.value = null
                    orderRouter.openAvKitValidation()
                })
            } else {
                // Every emission of the available-pins data opens the reversal screen, whatever
                // the list holds.
                viewModel.getAvailableAvPins(0).observe(this, {
                    orderRouter.openAvPinReversal()
                })
            }
        })
    }

    private fun reloadData() {
        viewModel.requestSiDraft()
    }

    private fun onAvailableAvPin(pin: AvailableAvPin?) {
        // Receives only the first available pin from the observer; a null pin does nothing.
        pin?.let {
            orderRouter.openAvPinReversal()
        }
    }

    private fun onAvPinValidated(data: AvPinValidateResponse) {
        // Fills amount and pin and leaves the serial null, the reverse of the EAV serial observer.
        binding.orderFlowView.setAvPinOrSerialNumber(AVKitDisplayData(data.avPinAmount,
            null, data.avpin))
    }

    private fun onProceedRequested(isProceed: Boolean?) {
        if (isProceed == true) {
            observeDraftOrder()
        }
    }

    /**
     * The flag value is ignored; every emission resets the activity's cart count to 0.
     */
    private fun onBackNavigation(isBackNavigation: Boolean?) {
        (activity as OrderActivity).setCartCount(0)
    }

    private fun onStbDetail(stb: StbDetail) {
        this.stb = stb.stbType
        binding.orderFlowView.setSTB(stb)
        // Clearing the event after use stops LiveData from replaying the same box to an observer
        // that subscribes later.
        viewModel.onSelectedStbEvent().value = null
    }

    private fun onSelectedItems(selectedItems: List<String>?) {
        this.selectedItems = selectedItems
    }

    private fun onTariff(tariff:Tariff) {
        binding.orderFlowView.setVas(tariff)
    }

    private fun onProceedClick(view: View) {
        // The checkout is told whether this order came from the multi-order journey.
        orderRouter.showCartCheckout(fromMultiOrderJourney)
    }

    private fun onSlot(slot: Slot) {
        binding.orderFlowView.setSlotBooking(slot)
    }
}
