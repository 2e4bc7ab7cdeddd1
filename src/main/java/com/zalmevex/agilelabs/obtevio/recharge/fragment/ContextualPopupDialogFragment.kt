/*
 * Shows a centered popup that cannot be cancelled and offers an upgraded price next to the regular
 * price. The popup is built from a serialized Contextual passed in the arguments under
 * "contextual_key". onViewCreated reads that object once into a field, fills the title, image,
 * both button labels and a styled commission line, then wires the buttons. Each button click
 * reports its price through the listener set with setContextualPopUpListener and then dismisses
 * the dialog. The commission line compares the offer's view unit with its commission type and
 * converts between a percentage and an amount when they differ.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zalmevex.apblib.R
import com.zalmevex.agilelabs.obtevio.databinding.ContextualPopupRechargeBinding
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO
import com.zalmevex.apblib.R as ApbR
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ContextualPopupDialogFragment : DialogFragment() {

    interface ContextualPopUpListener {
        fun onUpgradeSelected(price: String?)
        fun onPriceSelected(price: String?)
    }

    /**
     * Held only in this field and not in the arguments, so a recreated instance reports nothing
     * until the host sets it again; clicks still dismiss.
     */
    private var listener: ContextualPopUpListener? = null
    /**
     * Set in bindContextualData and read again by both click listeners, so a missing argument
     * makes both callbacks receive a null price.
     */
    private var contextual: CustomerROffersResponseVO.Contextual? = null

    private var _binding: ContextualPopupRechargeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    companion object {

        /**
         * The bundle becomes the arguments as given, so it must hold the Contextual under
         * "contextual_key" for any text or image to be bound.
         */
        fun newInstance(bundle: Bundle?): ContextualPopupDialogFragment {
            return ContextualPopupDialogFragment().apply {
                arguments = bundle
            }
        }

        enum class COMMISSION_TYPE { DEF, P, A }
    }

    fun setContextualPopUpListener(contextualPopUpListener: ContextualPopUpListener) {
        listener = contextualPopUpListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps do not close the popup, so the two buttons are the only
        // way out.
        isCancelable = false
        _binding = ContextualPopupRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        // Uses 93% of the screen width, for example 1080 px wide gives (1080 * 0.93).toInt() =
        // 1004 px; height follows the content.
        attributes?.width = (resources.displayMetrics.widthPixels * 0.93).toInt()
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindContextualData()
    }

    private fun bindContextualData() {
        arguments?.let {
            // Yields null when the key is absent, in which case nothing is bound and only the
            // click listeners below are attached.
            contextual =
                it.getSerializable("contextual_key") as CustomerROffersResponseVO.Contextual?

            contextual?.let { ctx ->
                try {
                    val title = ctx.title
                    val upgradePrice = ctx.upgradePrice
                    // Every "%s" in the title becomes the upgrade price, for example "Upgrade to
                    // %s" with "299" gives "Upgrade to 299".
                    binding.title.text = title.replace("%s", upgradePrice)

                    ctx.imageUrl?.let { url ->
                        Glide.with(this)
                            .load(url)
                            .into(binding.image)
                    }

                    binding.secondButton.text =
                        String.format(getString(R.string.proceed_to_pay_amount_upgrade), ctx.upgradePrice)
                    binding.firstButton.text =
                        String.format(getString(R.string.get_mobile_number_for_amount), ctx.price)

                    bindCommission(ctx)
                } catch (e: Exception) {
                }
            }

        }

        // Attached whether or not binding succeeded, so the buttons always dismiss the dialog even
        // when no data was read.
        binding.secondButton.setOnClickListener {
            listener?.onUpgradeSelected(contextual?.upgradePrice)
            dismiss()
        }
        binding.firstButton.setOnClickListener {
            listener?.onPriceSelected(contextual?.price)
            dismiss()
        }
    }

    /**
     * When the view unit is "DEF" or already equals the commission type, the raw commission is
     * shown in the offer's own type. Otherwise it is converted to a percentage of the upgrade
     * price ("P") or to an amount ("A"). Any other view unit shows nothing.
     */
    private fun bindCommission(contextual: CustomerROffersResponseVO.Contextual) {
        if (contextual.commisionViewUnit == COMMISSION_TYPE.DEF.name ||
            contextual.commisionViewUnit == contextual.commissionType) {
            setCommissionText(contextual.msg, formatCommission(contextual.commission.toDouble()), contextual.commissionType)
        } else if (contextual.commisionViewUnit == COMMISSION_TYPE.P.name) {
            // Turns an amount into a percentage of the upgrade price, for example commission 5 and
            // upgrade price 200 gives 5 / 200 * 100 = 2.5, shown as "2.5%".
            val commission = (contextual.commission.toDouble() / contextual.upgradePrice.toDouble()) * 100
            setCommissionText(contextual.msg, formatCommission(commission), COMMISSION_TYPE.P.name)
        } else if (contextual.commisionViewUnit == COMMISSION_TYPE.A.name) {
            // Treats the commission as a percentage and turns it into an amount, for example 5 and
            // 200 gives 5 * 200 / 100 = 10, shown as "₹10".
            val commission = (contextual.commission.toDouble() * contextual.upgradePrice.toDouble()) / 100
            setCommissionText(contextual.msg, formatCommission(commission), COMMISSION_TYPE.A.name)
        }
    }

    /**
     * Keeps at most two fraction digits, drops trailing zeros and uses a dot in every locale, for
     * example 10.0 gives "10" and 3.14159 gives "3.14".
     */
    private fun formatCommission(value: Double): String {
        val formatter = DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US))
        return formatter.format(value)
    }

    /**
     * Only "P" and "A" set the text; any other type, which can arrive through the DEF branch,
     * leaves the text view unchanged.
     */
    private fun setCommissionText(msg: String?, value: String, type: String) {
        if (type == COMMISSION_TYPE.P.name) {
            binding.textView.text = buildStyledText(msg, "$value%", getString(R.string.cashback))
        } else if (type == COMMISSION_TYPE.A.name) {
            binding.textView.text = buildStyledText(msg, "\u20B9$value", getString(R.string.commiss))
        }
    }

    /**
     * Joins the message, value and tag with single spaces, all in bold. The message uses the
     * larger size in black, the value the smaller size in dark grey and the tag the larger size in
     * dark grey.
     */
    private fun buildStyledText(msg: String?, value: String, tag: String): CharSequence {
        // Returns an empty text when the fragment has no context, which also keeps the
        // requireContext calls below from throwing.
        context ?: return ""
        val smallSize = resources.getDimensionPixelSize(R.dimen.text_size_18)
        val largeSize = resources.getDimensionPixelSize(ApbR.dimen.text_size_24)

        val boldSpan = StyleSpan(Typeface.BOLD)

        val msgSpan = msg?.let {
            SpannableString(it).apply {
                setSpan(AbsoluteSizeSpan(largeSize), 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(boldSpan, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        val valueSpan = SpannableString(value).apply {
            setSpan(AbsoluteSizeSpan(smallSize), 0, value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark_grey)), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val tagSpan = SpannableString(tag).apply {
            setSpan(AbsoluteSizeSpan(largeSize), 0, tag.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark_grey)), 0, tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, 0, tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // A null message drops its part and its separating space, leaving only "value tag".
        return msgSpan?.let {
            TextUtils.concat(it, " ", valueSpan, " ", tagSpan)
        } ?: TextUtils.concat(valueSpan, " ", tagSpan)
    }
}
