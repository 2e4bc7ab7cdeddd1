/*
 * Lets the user reverse a recharge transaction that arrives serialized in the fragment arguments.
 * initView copies the transaction's date, account, id and amount into fields, shows them, and
 * starts in the "DTHW" mode with the customer ID field visible. The radio group switches between
 * "DTHW" and "DTHE", and the submit button picks a path by that mode. Both paths call
 * performLapuReversal on the activity-scoped LapuViewModel. Success opens the SUCCESS screen with
 * a title and message bundle, and an error shows a dialog.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.reverse

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuReversalBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.LapuViewModel

internal class LapuReversalFragment : BaseFragment<LapuViewModel>() {
  /**
   * Non-null only between createView and onDestroyView; every binding!! here assumes the view
   * exists.
   */
  private var binding: MbossFragmentLapuReversalBinding? = null
  /**
   * These fields are filled only when the arguments carry a transaction, and both submit paths
   * dereference them with !!, so submitting requires that.
   */
  private var selectedTransaction: LapuTransactionHistoriesItemVO? = null
  private var transactionDate: String? = null
  private var accountId: String? = null
  private var transactionId: String? = null
  private var amount: String? = null
  /**
   * "DTHW" sends submit to the corrected-ID path; any other value, including null, sends it to
   * submitReversal.
   */
  private var reversalType: String? = null
  /**
   * SELECTED_OBJECT is read in initView; TEXT_TITLE and TEXT_MESSAGE are written for the success
   * screen.
   */
  interface BundleKey {
    companion object {
      const val SELECTED_OBJECT = "key_selected_object"
      const val TEXT_TITLE = "key_text_title"
      const val TEXT_MESSAGE = "key_text_message"
    }
  }

  /**
   * Clears both inputs so that text typed under one reversal type does not carry over to the
   * other.
   */
  private fun clearAmountFields() {
    binding!!.secondInputField.setText("")
    binding!!.inputField.setText("")
  }

  private fun getBinding(): MbossFragmentLapuReversalBinding {
    return binding!!
  }

  /**
   * R.id.y0 selects "DTHW" and shows only the second input layout; any other checked id selects
   * "DTHE" and hides both input layouts. headerText is hidden only in the first branch.
   */
  private fun onReversalTypeChanged(formBinding: MbossFragmentLapuReversalBinding, group: RadioGroup, checkedId: Int) {
    if (checkedId == R.id.y0) {
      clearAmountFields()
      reversalType = "DTHW"
      formBinding.statusText.visibility = View.GONE
      formBinding.firstInputLayout.visibility = View.GONE
      formBinding.secondInputLayout.visibility = View.VISIBLE
      formBinding.headerText.visibility = View.GONE
    } else {
      clearAmountFields()
      formBinding.secondInputLayout.visibility = View.GONE
      formBinding.statusText.visibility = View.GONE
      formBinding.firstInputLayout.visibility = View.GONE
      // Fills inputField with the original amount; initView disabled this field and its layout
      // stays hidden.
      formBinding.inputField.setText(amount)
      reversalType = "DTHE"
    }
  }

  /**
   * Progress is hidden first, whatever the status; statuses other than SUCCESS and ERROR do
   * nothing more.
   */
  private fun onReversalResponse(baseResponse: BaseResponse<*>) {
    dialogUtils.hideProgress()
    when (baseResponse.baseResponseStatus) {
      ApiResponseStatus.SUCCESS -> {
        val data = baseResponse.data as String?
        val bundle = Bundle()
        bundle.putString(BundleKey.TEXT_TITLE, "Thanks")
        // trimIndent strips the shared indentation, so for amount "500" the last line reads
        // "Amount: " followed by the currency symbol and 500.
        bundle.putString(BundleKey.TEXT_MESSAGE, """
                You will receive a SMS once the recharge is reversed


                Amount: ${getString(R.string.currency_symbol)}$amount
                """.trimIndent())
        appRouter.navigate(AppFeature.SUCCESS, bundle, NavigationStackAction.ADD_TO_ORIGIN)
      }
      ApiResponseStatus.ERROR -> {
        dialogUtils.showError("Reverse Wrong Recharge", baseResponse.message)
      }
    }
  }

  /**
   * customerId is the value the user submitted, so the message can show it as the correct ID
   * beside the original accountId.
   */
  private fun onCorrectedReversalResponse(customerId: String, baseResponse: BaseResponse<*>) {
    dialogUtils.hideProgress()
    when (baseResponse.baseResponseStatus) {
      ApiResponseStatus.SUCCESS -> {
        val data = baseResponse.data as String?
        val bundle = Bundle()
        bundle.putString(BundleKey.TEXT_TITLE, "Request Taken Successfully")
        bundle.putString(BundleKey.TEXT_MESSAGE, """
                You will receive a SMS once the recharge is reversed


                Incorrect ID: $accountId
                Correct ID: $customerId
                Amount: ${getString(R.string.currency_symbol)}$amount
                """.trimIndent())
        appRouter.navigate(AppFeature.SUCCESS, bundle, NavigationStackAction.ADD_TO_ORIGIN)
      }
      ApiResponseStatus.ERROR -> {
        dialogUtils.showError("Reverse Wrong Recharge", baseResponse.message)
      }
    }
  }

  /**
   * Checks run in order: not empty, exactly 10 characters, different from accountId. A failed
   * check sets the field error, focuses the field and returns before the view model is called. For
   * example, "12345" fails the length check, and ten characters equal to accountId fail the last
   * check.
   */
  private fun submitCorrectedReversal() {
    if (binding!!.secondInputField.text == null || TextUtils.isEmpty(binding!!.secondInputField.text.toString())) {
      binding!!.secondInputField.error = resources.getString(R.string.error_empty_customer_id)
      binding!!.secondInputField.requestFocus()
      return
    }
    binding!!.secondInputField.error = null
    val len = binding!!.secondInputField.text.toString()
    // Length is measured on the untrimmed text, while the next check trims, so surrounding spaces
    // count toward the 10.
    if (binding!!.secondInputField.text.length != 10) {
      binding!!.secondInputField.error = resources.getString(R.string.error_customer_id_length)
      binding!!.secondInputField.requestFocus()
      return
    }
    // trim { it <= ' ' } drops leading and trailing spaces and control characters before
    // comparing.
    if (binding!!.secondInputField.text.toString().trim { it <= ' ' } == accountId) {
      binding!!.secondInputField.error = resources.getString(R.string.error_same_customer_id)
      binding!!.secondInputField.requestFocus()
      return
    }
    binding!!.secondInputField.error = null
    val customerId = binding!!.secondInputField.text.toString()
    // The entered ID goes first, with an empty second argument and the original accountId fifth.
    // The result is observed with the fragment as lifecycle owner.
    dialogUtils.showProgress("Reverse Wrong Recharge", "Performing...")
    (viewModel as LapuViewModel).performLapuReversal(customerId, "", reversalType!!, transactionId!!, accountId!!, amount!!).observe(this, Observer { event -> onCorrectedReversalResponse(customerId, event) })
  }

  /**
   * No validation runs here. accountId goes first, the amount is passed both second and last, and
   * an empty string sits fifth, where the corrected path passes accountId.
   */
  fun submitReversal() {
    var startingAmount = amount
    dialogUtils.showProgress("Reverse Wrong Recharge", "Performing...")
    (viewModel as LapuViewModel).performLapuReversal(accountId!!, startingAmount!!, reversalType!!, transactionId!!, "", amount!!).observe(this, Observer { event -> onReversalResponse(event) })
  }

  /**
   * The match ignores case. A null reversalType compares unequal and goes to submitReversal.
   */
  private fun onSubmitClick(view: View) {
    if (reversalType.equals("DTHW", ignoreCase = true)) {
      submitCorrectedReversal()
    } else {
      submitReversal()
    }
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = MbossFragmentLapuReversalBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun initView(view: View) {
    // Wired before the argument checks, so the button responds even when no transaction was
    // passed.
    binding!!.button.setOnClickListener { clickedView: View -> onSubmitClick(clickedView) }
    if (arguments == null) return
    // A missing key returns here, leaving the fields null and the default view state unapplied.
    val `object` = requireArguments().getSerializable(BundleKey.SELECTED_OBJECT) ?: return
    // Throws ClassCastException if the stored object is of another type.
    selectedTransaction = `object` as LapuTransactionHistoriesItemVO
    transactionDate = selectedTransaction!!.date
    accountId = selectedTransaction!!.accountId
    transactionId = selectedTransaction!!.transactionId
    amount = selectedTransaction!!.amount
    // Requires a non-null date on the transaction.
    binding!!.dateText.text = AppUtils.reformatDate(transactionDate!!, "dd-MM-yyyy", "dd MMM yyyy")
    binding!!.amountText.text = accountId
    binding!!.infoText.text = transactionId
    binding!!.footerText.text = getString(R.string.currency_symbol) + " " + amount
    // Legacy mode renders each <br> as a line break and &#8226; as a bullet character.
    binding!!.headerText.text = HtmlCompat.fromHtml("Send an SMS to SMSDESK01 with the following details to reverse the wrong amount<br><br>&#8226;Customer Number<br>" +
      "&#8226;Wrong Amount<br>&#8226;Correct Amount<br>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    // The default type matches the view state set below: only the second input layout is visible.
    reversalType = "DTHW"
    binding!!.statusText.visibility = View.GONE
    binding!!.firstInputLayout.visibility = View.GONE
    binding!!.secondInputLayout.visibility = View.VISIBLE
    binding!!.inputField.isEnabled = false
    // The listener is attached after the defaults, so only later check changes reach
    // onReversalTypeChanged.
    binding!!.radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int -> onReversalTypeChanged(binding!!, group, checkedId) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun createViewModel(): LapuViewModel {
    // Scoped to the activity, so fragments in the same activity share one LapuViewModel instance.
    return ViewModelProvider(requireActivity()).get(LapuViewModel::class.java)
  }

  companion object {
    /**
     * The bundle may be null; initView then only wires the button.
     */
    fun newInstance(bundle: Bundle?): LapuReversalFragment {
      val fragment = LapuReversalFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
