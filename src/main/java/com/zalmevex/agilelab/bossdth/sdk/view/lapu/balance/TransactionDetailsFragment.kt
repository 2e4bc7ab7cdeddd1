/*
 * Shows the result of a transaction. The button text, title and message come from the argument
 * bundle, with fallbacks. The transaction fields are filled each time the shared LapuViewModel's
 * lapuRechargeLiveData emits. Without arguments initView returns at once, leaving the screen
 * unwired, so newInstance must be given a bundle. Both the button and the promotion image pop the
 * back stack, and the image also stops the SDK communicator.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.balance

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentTransactionDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceResponseVO
import com.zalmevex.agilelab.bossdth.sdk.view.AppState
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.LapuViewModel

class TransactionDetailsFragment : BaseFragment<LapuViewModel>() {
    private var binding: MbossFragmentTransactionDetailBinding? = null

    /**
     * Non-null accessor for the binding. It throws NullPointerException if read before createView
     * or after onDestroyView clears the field.
     */
    private val getBinding: MbossFragmentTransactionDetailBinding
        get() = binding!!

    override fun createView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        binding = MbossFragmentTransactionDetailBinding.inflate(layoutInflater, viewGroup, false)
        return getBinding.root
    }

    override fun initView(view: View) {
        // Without arguments nothing below runs: there are no click handlers and no observer, and
        // AppState.enabled is left unchanged.
        val bundle = arguments ?: return

        val buttonText = bundle.getString(buttonKey)
        // Falls back to "OK" when the key is missing or holds an empty string.
        getBinding.button.text = if ((TextUtils.isEmpty(buttonText))) "OK" else buttonText
        getBinding.button.setOnClickListener { v -> onBackClick(this, v) }

        val result = getBinding.textView3
        val title = bundle.getString(titleKey)
        // An absent or empty title hides the title view instead of showing blank text.
        if (!TextUtils.isEmpty(title)) {
            result.text = title
        } else {
            result.hide()
        }

        // The default applies only when the key is absent; an empty string stored under it is
        // shown as is.
        getBinding.textView1.text = bundle.getString(messageKey) ?: "Your request has been captured."

        val imageView = getBinding.ivDigitalStorePromotion
        // The promotion image is shown and clickable only when the SDK app name is exactly
        // "MBOSS_MITRA".
        if (com.zalmevex.agilelab.bossdth.sdk.MBossSDK.appName == "MBOSS_MITRA") {
            imageView.show()

            imageView.setOnClickListener { v -> onHomeClick(this, v) }
        } else {
            imageView.hide()
        }
        // Observed with the fragment itself as owner. Each emission is cast to
        // LapuBalanceResponseVO, so a value of another type throws ClassCastException.
        viewModel.lapuRechargeLiveData.observe(this) { lapuBalanceResponseVO ->
            updateDetails(
                this,
                lapuBalanceResponseVO as LapuBalanceResponseVO
            )
        }

        // Set after the view is wired, on every initView that has arguments.
        AppState.enabled = true
    }

    override fun createViewModel(): LapuViewModel {
        val requireActivity: FragmentActivity = requireActivity()
        return ViewModelProvider(requireActivity).get(LapuViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object {
        private const val resultKey = "key_text_result"
        private const val titleKey = "key_text_title"
        private const val messageKey = "key_text_message"
        private const val buttonKey = "key_text_button"

        fun newInstance(bundle: Bundle): TransactionDetailsFragment {
            val f = TransactionDetailsFragment()
            f.arguments = bundle
            return f
        }

        private fun onBackClick(
            transactionDetailsFragment: TransactionDetailsFragment,
            v: View
        ) {
            if (transactionDetailsFragment.activity != null) {
                transactionDetailsFragment.requireActivity().onBackPressed()
            }
        }

        /**
         * Pops the back stack when the fragment is still attached, then stops the communicator
         * whether or not it was attached.
         */
        private fun onHomeClick(
            transactionDetailsFragment: TransactionDetailsFragment,
            v: View
        ) {
            if (transactionDetailsFragment.activity != null) {
                transactionDetailsFragment.requireActivity().onBackPressed()
            }

            MBossSDK.mBossCommunicator.stop()
        }

        private fun updateDetails(
            transactionDetailsFragment: TransactionDetailsFragment,
            vo: LapuBalanceResponseVO
        ) {
            // Copies the account ID, transaction ID (prefixed in its label), recharge amount and
            // remaining amount from the response into the views.
            transactionDetailsFragment.getBinding.editText1.setText(vo.accountId)
            transactionDetailsFragment.getBinding.textView2.text =
                "Transaction ID: " + vo.transactionId
            transactionDetailsFragment.getBinding.editText2.setText(vo.rechargeAmount)
            transactionDetailsFragment.getBinding.editText3.setText(vo.remainingAmount)
        }
    }
}
