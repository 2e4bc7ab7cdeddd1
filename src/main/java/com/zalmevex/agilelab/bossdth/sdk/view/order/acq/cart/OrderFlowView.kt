/*
 * Shows an ordering process as a vertical list of step cards, each starting as a placeholder and
 * later filled with the user's choice. initAdapter must run first: it builds the adapter, routes
 * placeholder taps to the click lambdas by the step's AppFeature, and seeds the list with one AV
 * step. Each setter fills its step at a fixed position, marks it as no longer a placeholder and
 * swaps its icon, then truncates the list after it and appends the next placeholder, so changing
 * an earlier choice discards the later steps. Positions are AV 0, STB 1 and packs 2, then VAS 3
 * and slot 4 when vasSelected is set, otherwise slot 3.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutOrderFlowViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.orderstepresult.OrderStepResult
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitDisplayData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderFlowAdapter
import timber.log.Timber

class OrderFlowView(context: Context,attributeSet: AttributeSet) :
    ConstraintLayout(context,attributeSet){

    private var layoutBinding: MbossLayoutOrderFlowViewBinding
    private lateinit var orderFlowAdapter: OrderFlowAdapter
    /**
     * Set by updateBundleSummary; addSlotStep and setSlotBooking read it to decide whether the
     * slot step sits at index 3 or 4.
     */
    private var vasSelected = false

    /**
     * Hosts assign these before the user taps a placeholder; tapping with one still unassigned
     * throws UninitializedPropertyAccessException from the tap handler.
     */
    lateinit var avpinPlaceholderClick : () -> Unit
    lateinit var newAVKitPlaceholderClick : () -> Unit
    lateinit var stbPlaceholderClick : () -> Unit
    lateinit var packsPlaceholderClick : () -> Unit
    lateinit var vasPlaceholderClick : () -> Unit
    lateinit var slotBookingPlaceholderClick : () -> Unit

    init {
        val inflater = LayoutInflater.from(context)
        layoutBinding =
            MbossLayoutOrderFlowViewBinding.inflate(inflater, this, true)
    }

    private fun removeStepsFrom(index: Int){
        try {
            val size = orderFlowAdapter.getList().size
            (index until size).forEach { _ -> orderFlowAdapter.getList().removeAt(index) }
            orderFlowAdapter.notifyDataSetChanged()
        } catch (e : Exception){Timber.d(e)}

    }

    private fun addPacksStep(){
        removeStepsFrom(2)
        orderFlowAdapter.getList().add(OrderStepResult<Any>(
            "Packs",
            "Select Packs",
            R.drawable.n,
            AppFeature.PACKS_ADD
        ))
        orderFlowAdapter.notifyDataSetChanged()
    }

    private fun addStbStep(){
        removeStepsFrom(1)
        orderFlowAdapter.getList().add(OrderStepResult<Any>(
            "STB",
            "Set STB",
            R.drawable.t,
            AppFeature.STB_SELECT
        ))
        orderFlowAdapter.notifyDataSetChanged()
    }

    private fun addSlotStep(){
        // With a VAS step at 3, the slot goes to 4; otherwise everything from 3 is dropped,
        // including any VAS step left from earlier.
        if(vasSelected) {
            removeStepsFrom(4)
        } else {
            removeStepsFrom(3)
        }
        orderFlowAdapter.getList().add(OrderStepResult<Any>(
            "Installation Slot",
            "Select Installation Slot",
            R.drawable.k,
            AppFeature.SLOT_BOOKING
        ))
        orderFlowAdapter.notifyDataSetChanged()
    }

    private fun addVasStep(){
        removeStepsFrom(3)
        orderFlowAdapter.getList().add(OrderStepResult<Any>(
            "Content Top-up",
            "",
            R.drawable.o,
            AppFeature.VAS_ADD
        ))
        orderFlowAdapter.notifyDataSetChanged()
    }

    /**
     * Resets the list to a single AV pin placeholder, discarding every later step.
     */
    private fun showAvPinStep(){
        removeStepsFrom(0)
        orderFlowAdapter.getList().clear()
        orderFlowAdapter.getList().add(OrderStepResult<Any>(
            "AvPin",
            "Set AvPin",
            R.drawable.t,
            AppFeature.AVPIN_VALIDATE
        ))
        orderFlowAdapter.notifyDataSetChanged()
    }

    private fun showAvKitStep(){
        removeStepsFrom(0)
        orderFlowAdapter.getList().clear()
        orderFlowAdapter.getList().add(OrderStepResult<Any>(
            "Av Kit",
            "Set Av Kit",
            R.drawable.t,
            AppFeature.NEW_AVKIT_VALIDATE
        ))
        orderFlowAdapter.notifyDataSetChanged()
    }

    fun updateBundleSummary(tariff: Tariff?, bb: List<Any>?, alc: List<Any>?,
                            stb: String, stbListExisting: List<String>?, vas: Tariff?, slot : Slot?){
        try {
            // Expects the packs step at index 2, which setSTB creates; if it is missing, the index
            // error is caught and logged and nothing further runs.
            val packsStep = orderFlowAdapter.getList()[2]
            // trimIndent strips the shared indent, so a set tariff, a bb of size 2 and a null alc
            // give the lines "1 Airtel Bundle", "2 Broadcaster Bundle(s)" and "0 ALa-Carte
            // Channels(s)".
            packsStep.setIsPlaceholderViewType(false)
            (packsStep as OrderStepResult<Any?>).setResultObject("""
                ${if (tariff == null) "0" else "1"} Airtel Bundle
                ${bb?.size ?: "0"} Broadcaster Bundle(s)
                ${alc?.size ?: "0"} ALa-Carte Channels(s)""".trimIndent())
            packsStep.itemDrawableId = R.drawable.b
            orderFlowAdapter.notifyDataSetChanged()

            // Unless every pack selection is empty: an STB found in the list gets a VAS step,
            // then the slot step follows (not while the VAS step is still unfilled)
            if((tariff != null || bb?.size != 0 || alc?.size != 0)) {
                // A null stbListExisting throws here; the catch logs it, and neither a VAS step
                // nor a slot step is added.
                if(stbListExisting!!.contains(stb)) {
                    vasSelected = true
                    if(vas == null){
                        this.addVasStep()
                        // Returning leaves the VAS placeholder as the last step, so the slot step
                        // is not added until setVas fills it.
                        return
                    } else {
                        this.addVasStep()
                        // setVas already appends a slot step; the block below then truncates from
                        // the slot index and adds it again, so only one slot step remains.
                        this.setVas(vas)
                    }
                } else {vasSelected = false}
            } else {vasSelected = false}

            if((tariff != null || bb?.size != 0 || alc?.size != 0)) {
                if(slot == null){
                    this.addSlotStep()
                } else {
                    this.addSlotStep()
                    this.setSlotBooking(slot)
                }
            }
        } catch (e : Exception){Timber.d(e)}
    }

    /**
     * Must be called before any other method, because all of them read orderFlowAdapter. A null or
     * false isNewAVKitPresent starts the flow with the AV pin step.
     */
    fun initAdapter(resourceUtil : ResourceUtil, iconsHidden: Boolean, isNewAVKitPresent : Boolean?) {
        layoutBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        orderFlowAdapter = OrderFlowAdapter(resourceUtil, iconsHidden) { features ->
            when (features[0] as AppFeature) {
                AppFeature.AVPIN_VALIDATE       -> avpinPlaceholderClick()
                AppFeature.STB_SELECT           -> stbPlaceholderClick()
                AppFeature.PACKS_ADD            -> packsPlaceholderClick()
                AppFeature.VAS_ADD              -> vasPlaceholderClick()
                AppFeature.SLOT_BOOKING         -> slotBookingPlaceholderClick()
                AppFeature.NEW_AVKIT_VALIDATE   -> newAVKitPlaceholderClick()
            else -> {}}
        }
        layoutBinding.recyclerView.adapter = orderFlowAdapter
        if (isNewAVKitPresent == true) showAvKitStep()
        else showAvPinStep()
    }

    /**
     * Fills step 0 with the kit data, then appends the STB placeholder and drops everything after
     * step 0.
     */
    fun setAvPinOrSerialNumber(avKitData : AVKitDisplayData){
        try {
            val avpinStep = orderFlowAdapter.getList()[0]
            avpinStep.setIsPlaceholderViewType(false)
            (avpinStep as OrderStepResult<Any?>).setResultObject(avKitData)
            avpinStep.itemDrawableId = R.drawable.a
            addStbStep()
        } catch (e : Exception){Timber.d(e)}
    }

    /**
     * Follows the same pattern at index 1, then appends the packs placeholder, which drops any
     * packs, VAS or slot steps.
     */
    fun setSTB(stbDetail : StbDetail){
        try {
            val stbStep = orderFlowAdapter.getList()[1]
            stbStep.setIsPlaceholderViewType(false)
            (stbStep as OrderStepResult<Any?>).setResultObject(stbDetail)
            stbStep.itemDrawableId = R.drawable.n
            addPacksStep()
        } catch (e : Exception){Timber.d(e)}
    }

    fun setSlotBooking(slot: Slot?){
        if(slot == null) return
        try {
            // Uses the same vasSelected rule as addSlotStep, so when a VAS step is present the
            // slot is read from index 4.
            val index = if(vasSelected) 4 else 3
            val slotStep = orderFlowAdapter.getList()[index]
            slotStep.setIsPlaceholderViewType(false)
            (slotStep as OrderStepResult<Any?>).setResultObject(slot)
            slotStep.itemDrawableId = R.drawable.k
            orderFlowAdapter.notifyDataSetChanged()
        } catch (e : Exception){Timber.d(e)}
    }

    fun setVas(tariff: Tariff?){
        // Fewer than four steps means no VAS step exists yet, so the call does nothing.
        if(orderFlowAdapter.getList().size<4){return}
        try {
            val vasStep = orderFlowAdapter.getList()[3]
            vasStep.setIsPlaceholderViewType(false)
            (vasStep as OrderStepResult<Any?>).setResultObject(tariff)
            vasStep.itemDrawableId = R.drawable.o
            orderFlowAdapter.notifyDataSetChanged()
            // After the VAS step is filled, a fresh slot placeholder is appended after it.
            addSlotStep()
        } catch (e : Exception){Timber.d(e)}
    }
}
