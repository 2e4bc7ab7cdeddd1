/*
 * Shows a non-cancelable upsell dialog built from an UpsellBean passed in the arguments under
 * getArgumentKey(). The user can buy the offered plan, keep the default plan, or close, and the
 * matching UpsellSelectionListener callback runs before the dialog dismisses. onViewCreated wires
 * the buttons, fills the views from the bean, styles both buttons from app flags, and then fires
 * an upsell SMS request. That request needs populateViews to have run first, so that bean is set.
 * Callers create the dialog with newInstance and should call setUpsellListener before showing it;
 * a null listener just skips the callbacks.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.databinding.UpsellDialogBinding
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.recharge.bean.UpsellBean
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.apblib.R

class UpsellDialogFragment : DialogFragment() {

    interface UpsellSelectionListener {
        fun onUpgrade(bundle: String?, summary: String?)
        fun onContinue(summary: String?)
        fun onClose()
    }

    companion object {
        fun getArgumentKey(): String {
            return "upsell"
        }
        fun newInstance(data: Bundle?): UpsellDialogFragment {
            val fragment = UpsellDialogFragment()
            fragment.arguments = data
            return fragment
        }
    }

    private var _binding: UpsellDialogBinding? = null
    /**
     * Non-null view only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private var bean: UpsellBean? = null

    private var listener: UpsellSelectionListener? = null

    fun setUpsellListener(upSellListener: UpsellSelectionListener) {
        this.listener = upSellListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and outside taps do nothing, so only the three click handlers in setupButtons
        // dismiss the dialog.
        isCancelable =false
        _binding= UpsellDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after they are destroyed.
        _binding=null
    }

    /**
     * The dialog window exists by onStart, so this is where it becomes a full-width,
     * content-height, centered window.
     */
    override fun onStart() {
        super.onStart()
        val display = dialog?.window?.attributes
        display?.gravity = Gravity.CENTER
        display?.width = ViewGroup.LayoutParams.MATCH_PARENT
        display?.height=ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes =display
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window's own background transparent so only the inflated layout's drawing
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setupButtons()
        populateViews()
        styleButton(binding.buttonSecond,BaseApp.getInstance().getAppFlags().isUpsellPositiveButtonActive)
        styleButton(binding.buttonFirst,BaseApp.getInstance().getAppFlags().isUpsellNegativeButtonActive)
        try {
            // With the flag on, the plan id is upcellAmount as text (null if absent); otherwise
            // string concatenation turns a missing upsellOfferPlan into the text "null".
            val planId = if (BaseApp.getInstance().getRetailerApplicationVo().modulesDisplayable.isUpcellMessageNewRequest) bean?.upcellAmount?.toString() else ""+bean?.upsellOfferPlan
            val networkController = GatewayNetworkController()
            // The response of this request is not used
            val responseListener = object : OnwebServiceListener<Any?> {
                override fun onSuccess(response: Any?) {}

                override fun onFailure(error: String?) {}
            }
            networkController.sendUpsellSms(
                responseListener,
                planId,
                ""+bean?.customerNumber
            )
        } catch (e: Exception) { }

    }


    private fun setupButtons() {
        binding.textViewFirst.setTypeface(null, Typeface.BOLD)
        binding.textViewSixth.setTypeface(null, Typeface.BOLD)
        binding.textViewFourth.setTypeface(null, Typeface.BOLD)
        binding.textViewFifth.setTypeface(null, Typeface.BOLD)
        binding.textViewThird.setTypeface(null, Typeface.BOLD)
        binding.textViewSecond.setTypeface(null, Typeface.BOLD)

        // The listener hears onUpgrade only when both bean and upsellOfferPlan are non-null, but
        // the dialog dismisses in every case; the summary uses the offered plan's fields.
        binding.buttonSecond.setOnClickListener {
            bean?.let { bean ->
                bean.upsellOfferPlan?.let { plan ->
                    listener?.onUpgrade(plan, buildSummary(this.bean, true))
                }
            }
            dismiss()
            try {
                MitraAnalytics.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "UpgradeCurrentSelection_Click")
            } catch (ignored: Exception) {}
        }

        // The summary here uses the default plan's fields, so the caller can show what the user
        // kept.
        binding.buttonFirst.setOnClickListener {

            try {
                MitraAnalytics.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "ContinueCurrentSelection_Click")
            } catch (ignored: Exception) {
            }
            listener?.onContinue(buildSummary(this.bean, false))
            dismiss()
        }
        binding.imageViewSecond.setOnClickListener {
            try {
                MitraAnalytics.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Close_Upsell_Popup")
            } catch (ignored: Exception) {}

            listener?.onClose()
            dismiss()
        }
    }

    private fun populateViews() {
        // If the arguments hold no bean, no view is filled and bean stays null, which turns every
        // later summary field into "null".
        arguments?.getParcelable<UpsellBean>(getArgumentKey())?.let { upsellBean ->

            this.bean = upsellBean
            // A null commision becomes the text "null", so a null, blank or "null" value hides the
            // row (INVISIBLE, keeping its space); " 15 " shows as "₹ 15 " because the untrimmed
            // value is displayed.
            upsellBean.commision?.trim().toString().let {
                if (it == "" || it == "null") binding.linearLayoutFirst.visibility =
                    View.INVISIBLE else {
                    binding.linearLayoutFirst.visibility = View.VISIBLE
                    binding.textViewFirst.text = "\u20B9${upsellBean.commision}"
                }
            }

            binding.textViewSixth.text = upsellBean.welcomeMessage
            binding.textViewFourth.text = upsellBean.upsellOfferDescription
            binding.textViewFifth.text = upsellBean.validity
            binding.textViewSecond.text = upsellBean.call
            binding.textViewThird.text = upsellBean.data
            // For example, upsellOfferPlan 299 gives "Buy ₹299 Plan", and defaultPlan 239 gives
            // "Continue with ₹239 Plan".
            binding.buttonSecond.text = "Buy \u20B9${upsellBean.upsellOfferPlan} Plan"
            binding.buttonFirst.text = "Continue with \u20B9${upsellBean.defaultPlan} Plan"

        }
    }

    /**
     * Builds a one-line text from the offer fields when isUpgrade is true and from the default
     * fields otherwise; a null bean or field prints as "null".
     */
    private fun buildSummary(bean: UpsellBean?, isUpgrade: Boolean): String {
        return if (isUpgrade) {
            "Validity:${bean?.validity}, Data:${bean?.data}, Calls:${bean?.call}"
        } else {
            "Validity:${bean?.defaultValidity}, Data:${bean?.defaultData}, Calls:${bean?.defaultCall}"
        }
    }

    /**
     * When primary is true the button gets the secondary-control drawable with white text,
     * otherwise the white popup drawable with color_blue text; colors are skipped if the fragment
     * has no activity.
     */
    private fun styleButton(button: AppCompatButton, primary: Boolean) {
        button.setTypeface(null, Typeface.BOLD)
        activity?.baseContext?.let { context ->
            if (primary) {
                button.setBackgroundResource(R.drawable.exo_bg_secondary_control_button)
                button.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                button.setBackgroundResource(R.drawable.exo_bg_popup_white)
                button.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
            }
        }
    }
}
