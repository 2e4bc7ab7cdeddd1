/*
 * Shows a bottom sheet for sharing one promotion by WhatsApp or SMS, then reports the send result
 * to a backend. The promotion, the customer number and the action data are all read from the
 * activity-scoped view model's live values, so they must be set before the sheet opens. initView
 * binds the views, fills the title and description from the promotion's JSON content, and wires
 * the buttons. A share goes through submitShare to sendPromotionRequest, whose observer shows a
 * custom toast and closes the sheet.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airtelads.bean.AdsModuleContent
import com.zalmevex.agilelabs.obtevio.airtelads.bean.AdsPromotionContent
import com.zalmevex.agilelabs.obtevio.airtelads.bean.PromotionType
import com.zalmevex.agilelabs.obtevio.airtelallads.data.Promotion
import com.zalmevex.agilelabs.obtevio.airtelallads.data.PromotionsRequest
import com.zalmevex.agilelabs.obtevio.airtelallads.repo.AirtelAllAdsRepository
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.AirtelAllAdsViewModel
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.viewmodelproviderfactory.AirtelAllAdsViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.base.BaseBottomSheetDialogFragment
import com.zalmevex.agilelabs.obtevio.base.BaseFragment.HTTP_STATUS
import com.zalmevex.agilelabs.obtevio.base.BaseResponseHandler
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

import org.json.JSONException

class ShareAirtelAllAdsBottomSheet : BaseBottomSheetDialogFragment<AirtelAllAdsViewModel>() {

  private var closeButton: ImageView? = null
  private var successGroup: Group? = null
  private var defaultTitle: TondoTypefaceTextView? = null
  private var successTitle: TondoTypefaceTextView? = null
  private var successMessage: TondoTypefaceTextView? = null
  private var whatsappButton: TondoTypefaceTextView? = null
  private var smsButton: TondoTypefaceTextView? = null
  private var descriptionText: TondoTypefaceTextView? = null
  private var defaultGroup: Group? = null
  /**
   * Re-read on each access from the view model's getSendStatus() value, cast to Promotion; null
   * when nothing has been posted.
   */
  private val promotion: Promotion? get() = viewModel.getSendStatus().value as Promotion?

  override fun createViewModel(): AirtelAllAdsViewModel {
    // The factory receives a repository built on this activity's network module; it is only used
    // if the provider has no instance yet.
    val network = NetworkModule(requireActivity())
    val repository = AirtelAllAdsRepository(network)
    // Scoping to requireActivity() means this sheet shares the view model instance, and its live
    // values, with anything else using the same activity as owner.
    return ViewModelProvider(
      requireActivity(),
      AirtelAllAdsViewModelProviderFactory(repository),
    )
      .get(AirtelAllAdsViewModel::class.java)
  }

  // layout and dialog
  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    val view = inflater.inflate(R.layout.fragment_share_airtel_all_ad_bottom_sheet, container, false)
    view.setBackgroundResource(R.drawable.retailer_bottom_sheet_rounded_bg)
    // Outside taps do not close the sheet, so the close button or a finished share are the ways it
    // is dismissed.
    dialog?.setCanceledOnTouchOutside(false)
    return view
  }

  // view bindings
  override fun initView(rootView: View) {
    closeButton = rootView.findViewById(R.id.closeButton)
    defaultTitle = rootView.findViewById(R.id.title)
    successTitle = rootView.findViewById(R.id.success_title)
    successMessage = rootView.findViewById(R.id.success_message)
    successGroup = rootView.findViewById(R.id.group_success)
    defaultGroup = rootView.findViewById(R.id.group_default)
    whatsappButton = rootView.findViewById(R.id.button_whatsapp)
    smsButton = rootView.findViewById(R.id.button_sms)
    descriptionText = rootView.findViewById(R.id.description)

    // Must run after the findViewById calls above, because bindContent writes to those fields and
    // skips any that are still null.
    bindContent(promotion?.common_content)
    setupClickListeners()
  }

  // event handlers
  private fun setupClickListeners() {
    closeButton?.setOnClickListener { onCloseClicked() }
    whatsappButton?.setOnClickListener { onWhatsappClicked() }
    smsButton?.setOnClickListener { onSmsClicked() }
  }

  private fun onCloseClicked() {
    dismissAllowingStateLoss()
  }

  private fun onWhatsappClicked() {
    shareViaWhatsapp()
  }

  private fun onSmsClicked() {
    shareViaSms()
  }

  // content
  private fun bindContent(content: String?) {
    // Fallback title built from the promotion name; it survives only if the JSON parse below
    // throws.
    var title: String? = context?.getString(R.string.generate_promotion_title, promotion?.name)
    var description: String? = null

    try {
      // A successful parse replaces both values even when they are null, so content that parses to
      // null leaves no title and no description.
      val promotionContent = Utils.getGson().fromJson(content, AdsModuleContent::class.java)
      title = promotionContent?.moduleTitle
      description = promotionContent?.moduleDescription
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // With a null title neither group's visibility is changed, so the layout's own defaults stay.
    title?.let {
      // Example: arguments holding showSuccessView=true give the success group; create(), with no
      // arguments, always gives the default group.
      val isSuccessView = arguments?.getBoolean("showSuccessView", false) ?: false
      if (isSuccessView) {
        showSuccessState(it)
      } else {
        showDefaultState(it)
      }
    }

    if (description != null) {
      descriptionText?.setText(description)
      descriptionText?.visibility = View.VISIBLE
    } else {
      // INVISIBLE keeps the description's space in the layout, unlike GONE.
      descriptionText?.visibility = View.INVISIBLE
    }
  }

  private fun showDefaultState(title: String?) {
    defaultGroup?.visibility = View.VISIBLE
    successGroup?.visibility = View.GONE
    defaultTitle?.setText(title)
  }

  private fun showSuccessState(title: String?) {
    // The success message uses the promotion name, separate from the parsed title placed in
    // successTitle.
    successMessage?.text = context?.getString(R.string.successfully_shared_message, promotion?.name)
    successGroup?.visibility = View.VISIBLE
    defaultGroup?.visibility = View.GONE
    successTitle?.setText(title)
  }

  // share logic
  private fun shareViaSms() {
    submitShare(promotion, PromotionType.SMS)
  }

  private fun shareViaWhatsapp() {
    context?.let {
      // The literal prefix is joined to the view model's getConsentUpdated() value to form the
      // recipient; a null value becomes the text "null".
      val success = RetailerUtils.tryShareViaWhatsApp(
        it,
        "91" + viewModel.getConsentUpdated().value,
        buildShareText()
      )
      // The backend is told about a WhatsApp share only when the helper reports that the share
      // started.
      if (success) {
        submitShare(promotion, PromotionType.WHATSAPP)
      }
    }
  }

  private fun submitShare(promotion: Promotion?, promotionType: PromotionType) {
    // Guards the requireActivity() call below, which would throw once the fragment is detached.
    if (activity == null) return
    val obteVio = requireActivity().application as BaseApp
    val circleId = obteVio.getRetailerVo(obteVio.getUserIdentifier()).getmCircleId()
    val retailerNumber = obteVio.getUserIdentifier()
    val customerNumber = viewModel.getConsentUpdated().value

    sendPromotionRequest(
      PromotionsRequest(
        circle_id = circleId,
        retailer_phone = retailerNumber,
        customer_phone = customerNumber as String?,
        promotion_name = promotion?.name,
        type = promotionType.value,
        actionData = viewModel.getLoading().value as String?,
      ),
    )
  }

  private fun buildShareText(): String {
    val promotionText = StringBuilder()
    try {
      val adContent =
        Utils.getGson().fromJson(promotion?.content, AdsPromotionContent::class.java)
      // Example: description "Offer" and whatsappContent "Details" give "Offer\n \nDetails\n \n";
      // a null field is appended as "null".
      promotionText
        .append(adContent?.description)
        .append("\n \n")
        .append(adContent?.whatsappContent)
        .append("\n \n")
    } catch (e: Exception) {
      // parsing exception
    }
    // If the parse throws, nothing has been appended and the result is an empty string.
    return promotionText.toString()
  }

  private fun sendPromotionRequest(request: PromotionsRequest) {
    // The progress dialog is closed on each result delivered to the observer below, whatever its
    // status.
    RetailerDialogUtils.showProgress(activity)
    viewModel.sendPromotion(request).observe(viewLifecycleOwner) { result ->
      val response = result as ResponseResource<*>
      RetailerDialogUtils.dismissProgress()
      // The handler maps the raw status to HTTP_STATUS, receiving the activity and message as
      // well; any other outcome is ignored.
      val status = BaseResponseHandler().handleStatus(activity, response.status, response.message)
      when (status) {
        HTTP_STATUS.SUCCESS -> {
          // Prefers the server's status message inside BaseResponse and falls back to the default
          // success string.
          val message = (response.data as BaseResponse<*>?)?.status?.message ?: getString(R.string.default_success)
          displayToast(message, true)
        }
        HTTP_STATUS.ERROR -> {
          val message = response.message ?: getString(R.string.default_error)
          displayToast(message, false)
        }
        HTTP_STATUS.SPECIAL_ERROR -> {
          // A special error closes the sheet without a toast.
          dismissAllowingStateLoss()
        }
        else -> Unit
      }
    }
  }

  override fun onSpecialError(viewState: BaseViewModel.ViewState) {
  }

  private fun displayToast(message: String, isSuccess: Boolean) {
    // The sheet is dismissed before the toast is built; if the fragment has no context, no toast
    // is shown.
    dismissAllowingStateLoss()
    if (context == null) return

    // The custom toast layout is inflated with this sheet's toastContainer as parent when the view
    // has one.
    val toastLayout = layoutInflater.inflate(R.layout.custom_toast, view?.findViewById<ViewGroup>(R.id.toastContainer))
    toastLayout.findViewById<TextView>(R.id.toastMessage).text = message
    toastLayout.findViewById<AppCompatImageView>(R.id.toastIcon)
      .setImageResource(if (isSuccess) R.drawable.ic_success_24px else R.drawable.check_circle)

    Toast(context).apply {
      // Anchored at the bottom centre, 70 pixels above the edge.
      setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 70)
      duration = Toast.LENGTH_LONG
      view = toastLayout
      show()
    }
  }

  companion object {
    /**
     * The caller's bundle becomes the arguments; only the showSuccessView flag is read from it.
     */
    fun newInstance(args: Bundle?): ShareAirtelAllAdsBottomSheet =
      ShareAirtelAllAdsBottomSheet().apply {
        arguments = args
      }

    fun create(): ShareAirtelAllAdsBottomSheet = ShareAirtelAllAdsBottomSheet()
  }
}
