/*
 * Shows the steps of an order flow as rows of a RecyclerView, each built from an OrderStepResult
 * with a title, an icon and a description formatted according to the step's AppFeature. Callers
 * fill the list returned by getList, and onBindViewHolder then picks a bind helper by
 * newOrderFlow. Each helper casts resultObject to the type it expects and writes partly or fully
 * bold text into the description. Taps on the action icon, or on a placeholder row, send the
 * step's AppFeature to clickListener. iconHidden controls the action icon only for box, top-up and
 * pack steps.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.basepack.BasePack
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.orderstepresult.OrderStepResult
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitDisplayData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

import timber.log.Timber

/**
 * iconHidden is read on every bind through updateIconVisibility, so the rows bound after a change
 * to it are the ones that reflect it.
 */
class OrderFlowAdapter(
    private val resourceUtil: ResourceUtil,
    private var iconHidden: Boolean,
    private val clickListener: RecyclerOnItemClickListener
) :
    RecyclerView.Adapter<OrderFlowAdapter.VH>() {

    /**
     * Backing store for every row; its index is the adapter position used in onBindViewHolder and
     * in both click handlers.
     */
    private val list: MutableList<OrderStepResult<*>> = mutableListOf()

    /**
     * Returns the live list, not a copy, so callers add or remove steps on it directly and must
     * then call one of the adapter's notify methods for the rows to change.
     */
    fun getList(): MutableList<OrderStepResult<*>> {
        return list
    }

    /**
     * Looks up its views once when the row is created; every view is nullable here, but the bind
     * code dereferences them with !!, so the inflated layout must contain each one or binding
     * throws.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoView: ImageView? = itemView.findViewById(R.id.M1)
        val titleView: TextView? = itemView.findViewById(R.id.Y7)
        val descriptionView: TextView? = itemView.findViewById(R.id.J6)
        val verticalView: View? = itemView.findViewById(R.id.K8)
        val actionImageView: ImageView? = itemView.findViewById(R.id.J1)
        val innerItemView: ConstraintLayout? = itemView.findViewById(R.id.f0)

        init {
            actionImageView?.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so the click reports the
                // step currently at this row. It can be NO_POSITION (-1) while the item is being
                // removed or the list is being laid out again, and then the tap is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(list[position].newOrderFlow)
                }
            }
            // A tap on the row body counts only for placeholder rows; on a filled step only the
            // action icon reports a click.
            innerItemView?.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && list[position].isPlaceholderViewType) {
                    clickListener.onItemClick(list[position].newOrderFlow)
                }
            }
        }
    }

    /**
     * Used only for STB_SELECT, VAS_ADD and PACKS_ADD, and it overrides the VISIBLE set just
     * before in onBindViewHolder.
     */
    private fun updateIconVisibility(holder: VH) {
        if (iconHidden) {
            holder.actionImageView!!.visibility = View.GONE
        } else {
            holder.actionImageView!!.visibility = View.VISIBLE
        }
    }

    /**
     * For voucherAmount 100 and avPin "1234", prefix is "Paper AV Kit | ₹100\nAV Pin: " (28
     * chars), the text is 32 chars, and the bold span covers 28 to 32.
     */
    private fun bindPaperAvKit(holder: VH, eAvKitData: AVKitDisplayData) {
        val prefix = "Paper AV Kit | ₹" + eAvKitData.voucherAmount + "\nAV Pin: "
        val text = prefix + eAvKitData.avPin
        val spannableString = SpannableString(text)
        // only the pin itself is bold
        val startSpan = prefix.length
        val endSpan = text.length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startSpan,
            endSpan,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        holder.descriptionView!!.text = spannableString
    }

    /**
     * Makes the whole text bold; item is not read.
     */
    private fun bindStepText(holder: VH, item: OrderStepResult<*>, text: String) {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        holder.descriptionView!!.text = spannableString
    }

    /**
     * A null or empty serial number means a paper kit, so the row falls back to the pin layout;
     * otherwise it builds the same two-line shape with "Sr. No:" and the serial.
     */
    private fun bindEAvKit(holder: VH, eAvKitDisplayData: AVKitDisplayData) {
        val serialNumber = eAvKitDisplayData.serialNumber
        if (serialNumber == null || serialNumber.isEmpty()) {
            bindPaperAvKit(holder, eAvKitDisplayData)
        } else {
            val prefix = "e-AV Kit | ₹" + eAvKitDisplayData.voucherAmount + "\nSr. No: "
            val text = prefix + eAvKitDisplayData.serialNumber
            val spannableString = SpannableString(text)
            // only the serial number itself is bold
            val startSpan = prefix.length
            val endSpan = text.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startSpan,
                endSpan,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.descriptionView!!.text = spannableString
        }
    }

    /**
     * Only a non-null startTimeDisplayName shows a time, yet the shown text comes from
     * slotStartTime. In every other case the row shows the proceed message and hides the action
     * icon.
     */
    private fun bindSlot(holder: VH, item: OrderStepResult<*>, slot: Slot?) {
        // if slot is not null and has display name then set to UI else ask to proceed without a slot
        if (slot != null) {
            if (slot.startTimeDisplayName != null) {
                var text: String? = null
                // When formatDateAndHour gives a pair, its first and second parts are joined by a
                // comma with no space; when it returns null, the raw slotStartTime is shown, and
                // !! assumes it is non-null.
                text = if (AppUtils.instance.formatDateAndHour(slot.slotStartTime) != null) {
                    val pairDateTime: Pair<String, String> = AppUtils.instance.formatDateAndHour(slot.slotStartTime)!!
                    val date = pairDateTime.first
                    val time = pairDateTime.second
                    "$date,$time"
                } else {
                    slot.slotStartTime!!
                }
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.descriptionView!!.text = spannableString
                holder.actionImageView!!.visibility = View.VISIBLE
            } else {
                holder.descriptionView!!.text = "Proceed anyways! We will connect with the user."
                holder.actionImageView!!.visibility = View.GONE
            }
        } else {
            holder.descriptionView!!.text = "Proceed anyways! We will connect with the user."
            holder.actionImageView!!.visibility = View.GONE
        }
    }

    /**
     * For description "HD" the text is "HD Box selected" and only 0 to 2 is bold. With a null
     * detail or a null stbType, descriptionView is left unchanged.
     */
    private fun bindStbDetail(holder: VH, item: OrderStepResult<*>, stbDetailResponse: StbDetail?) {
        // if stbDetailResponse is not null and has a type then set to UI else leave it
        if (stbDetailResponse != null) {
            if (stbDetailResponse.stbType != null) {
                val text = stbDetailResponse.description + " Box selected"
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    stbDetailResponse.description.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.descriptionView!!.text = spannableString
            }
        }
    }

    private fun bindTariff(holder: VH, item: OrderStepResult<*>, tariff: Tariff?) {
        // if tariff is not null and has a description then set to UI else show the top-up prompt
        if (tariff != null) {
            if (tariff.description != null) {
                // Prepending "" turns the description into a String for the span.
                val text = "" + tariff.description
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.descriptionView!!.text = spannableString
            } else {
                holder.descriptionView!!.text = "Set Content Top-up:"
            }
        } else {
            holder.descriptionView!!.text = "Set Content Top-up:"
        }
    }

    /**
     * Sets the title first, then fills the icon and description by row kind, and finally sets the
     * connector view according to whether the row is last.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]
        holder.titleView!!.text = item.stepName
        // Placeholder rows show stepActionName and a fixed drawable, and hide the action icon
        // regardless of iconHidden.
        if (item.isPlaceholderViewType) {
            holder.descriptionView!!.text = item.stepActionName
            holder.logoView!!.setImageDrawable(resourceUtil.getDrawable(R.drawable.t))
            holder.actionImageView!!.visibility = View.GONE
        } else {
            // Made visible here for all filled rows; SLOT_BOOKING may hide it again in bindSlot,
            // and three features reapply iconHidden.
            holder.actionImageView!!.visibility = View.VISIBLE
            holder.logoView!!.setImageDrawable(
                resourceUtil.getDrawable(
                    item.itemDrawableId
                )
            )

            when (item.newOrderFlow) {
                // A resultObject that is not a Slot, or is null, fails the cast, so the catch
                // shows the no-slot text; bindSlot's own null branch is not reached from here.
                AppFeature.SLOT_BOOKING -> try {
                    val slot = item.resultObject as Slot
                    bindSlot(holder, item, slot)
                } catch (e: Exception) {
                    holder.descriptionView!!.text =
                        "Proceed without slot booking"
                    Timber.d(e)
                }

                AppFeature.NEW_AVKIT_VALIDATE -> {
                    // The cast is outside the try, so a wrong type here is not caught. The catch
                    // only repeats the e-AV text without styling.
                    val eAvKitData = item.resultObject as AVKitDisplayData
                    try {
                        bindEAvKit(holder, eAvKitData)
                    } catch (e: Exception) {
                        holder.descriptionView!!.text =
                            "e-AV Kit | ₹" + eAvKitData.voucherAmount + "\nSr. No: " + eAvKitData.serialNumber
                        Timber.d(e)
                    }
                }

                AppFeature.AVPIN_VALIDATE -> {
                    // As with the e-AV case, only a failure inside bindPaperAvKit is caught, and
                    // the fallback is the same text unstyled.
                    val papaerAvKitData = item.resultObject as AVKitDisplayData
                    try {
                        bindPaperAvKit(holder, papaerAvKitData)
                    } catch (e: Exception) {
                        holder.descriptionView!!.text =
                            "Paper AV Kit | ₹" + papaerAvKitData.voucherAmount + "\nAV Pin: " + papaerAvKitData.avPin
                        Timber.d(e)
                    }
                }

                AppFeature.STB_SELECT -> {
                    try {
                        val stbDetailResponse = item.resultObject as StbDetail
                        bindStbDetail(holder, item, stbDetailResponse)
                    } catch (e: Exception) {
                        // The fallback casts resultObject to StbDetail again and shows stbType as
                        // plain text.
                        holder.descriptionView!!.text = (item.resultObject as StbDetail).stbType
                        Timber.d(e)
                    }
                    updateIconVisibility(holder)
                }

                AppFeature.VAS_ADD -> {
                    try {
                        val tariffResponse = item.resultObject as Tariff
                        bindTariff(holder, item, tariffResponse)
                    } catch (e: Exception) {
                        // The fallback casts to Tariff again and shows its description without
                        // bold.
                        holder.descriptionView!!.text = (item.resultObject as Tariff).description
                        Timber.d(e)
                    }
                    updateIconVisibility(holder)
                }

                AppFeature.PACKS_ADD -> {
                    try {
                        // resultObject may be a String, shown fully bold, or a BasePack; the
                        // failed String cast sends a pack to the catch, which shows, for example,
                        // "Gold, 30 days".
                        val text = item.resultObject as String
                        bindStepText(holder, item, text)
                    } catch (e: Exception) {
                        val pack = item.resultObject as BasePack
                        holder.descriptionView!!.text =
                            pack.basePackOfferName + ", " + pack.validity + " days"
                        Timber.d(e)
                    }
                    updateIconVisibility(holder)
                }

                else -> {}
            }
        }

        // The connector shows on every row except the last. With 3 items, positions 0 and 1 show
        // it and position 2 hides it.
        if (position < itemCount - 1) {
            holder.verticalView!!.visibility = View.VISIBLE
        } else {
            holder.verticalView!!.visibility = View.GONE
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.b1, parent, false)
        return VH(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
