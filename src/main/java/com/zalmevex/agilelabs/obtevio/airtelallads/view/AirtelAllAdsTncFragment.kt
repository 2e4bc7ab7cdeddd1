/*
 * Shows a consent screen for one retailer promotion and sends the user's acceptance to the server.
 * On creation, the fragment reads the promotion, mobile number and error state from a view model
 * shared with the hosting activity. It then binds the labels, the promotion row and a consent body
 * whose terms phrase opens a bottom sheet. Accepting is blocked until the checkbox is ticked.
 * After the server confirms, the fragment pops itself and opens either a share sheet or the
 * account-entry screen, depending on whether an error value was present.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.view

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airtelads.bean.AdsPromotionContent
import com.zalmevex.agilelabs.obtevio.airtelads.view.AirtelAdsTnCBottomSheet
import com.zalmevex.agilelabs.obtevio.airtelallads.data.Promotion
import com.zalmevex.agilelabs.obtevio.airtelallads.data.UpdateConsentStatusRequest
import com.zalmevex.agilelabs.obtevio.airtelallads.repo.AirtelAllAdsRepository
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.AirtelAllAdsViewModel
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.viewmodelproviderfactory.AirtelAllAdsViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.databinding.FragAirtelAllAdsTncViewBinding
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class AirtelAllAdsTncFragment : BaseFragmentV2<AirtelAllAdsViewModel>(),  View.OnClickListener {

    private var _binding: FragAirtelAllAdsTncViewBinding? = null
    /**
     * Throws IllegalStateException if read before createView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Set only by the promotion row's checkbox, so it stays false when no promotion was bound.
     */
    private var consentChecked = false

    private var promotion: Promotion?=null
    private var consentText:String?=null
    private var mobileNumber:String?=null
    private var errorMessage:String?=null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragAirtelAllAdsTncViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * loadPromotionData must run first, because bindLabels and bindPromotion read the fields it
     * fills.
     */
    override fun initView(view: View) {
        loadPromotionData()
        bindListeners()
        bindLabels()
        if(promotion!=null){
            bindPromotion()
        }
    }

    private fun loadPromotionData() {
        // Each value is cast with as, not as?, so a held value of another non-null type throws
        // ClassCastException here.
        promotion = viewModel.getSendStatus().value as Promotion?
        consentText = viewModel.getConsentUpdated().value as String?
        mobileNumber = viewModel.getLoading().value as String?
        errorMessage = viewModel.getErrors().value as String?
    }

    /**
     * Scoping the view model to the activity lets these values come from screens that ran before
     * this one.
     */
    override fun createViewModel(): AirtelAllAdsViewModel {
        val repository = AirtelAllAdsRepository(NetworkModule(requireActivity()))
        val viewModelProviderFactory = AirtelAllAdsViewModelProviderFactory(repository)
        return ViewModelProvider(
            requireActivity(),
            viewModelProviderFactory
        ).get(AirtelAllAdsViewModel::class.java )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.acceptButton -> {
                if(consentChecked){
                  submitConsent()
                }else{
                    // bodyText acts as the prompt to tick the checkbox; the checkbox listener
                    // hides it again.
                    binding.bodyText.visibility=View.VISIBLE
                }


            }
            R.id.airtel_ads_tool_bar_view_imageView->{
               activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
    private  fun bindListeners(){
        binding.acceptButton.setOnClickListener(this)
        binding.toolBar.imageView.setOnClickListener(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be released while the fragment itself stays on the
        // back stack.
        _binding = null
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
    }

    /**
     * The same errorMessage check later picks where submitConsent navigates.
     */
    private  fun bindLabels(){
        binding.toolBar.titleView.text = getString(R.string.aa_all_retailer_promotions)
        if(errorMessage!=null){
            binding.termsTitle.text = getString(R.string.aa_to_access_promotions_accept_terms)
        }else {
            binding.termsTitle.text = getString(R.string.aa_to_get_promotions_accept_terms)
        }
    }

    private fun  bindPromotion(){
        try {
            val gson = Utils.getGson()
            // If content is null, Gson returns null and reading ads.title throws, which lands in
            // the catch below.
            val ads = gson.fromJson(
                promotion?.content,
                AdsPromotionContent::class.java
            )
            binding.tncItem.desc.setText(ads.title)

            if(!TextUtils.isEmpty(ads.logoUrl)) {
                Glide.with(requireContext())
                    .load(ads.logoUrl)
                    .apply(RequestOptions.centerCropTransform())
                    .into(binding.tncItem.iconTnc)
            }
        }catch (e:Exception){
            // Any parse or binding failure falls back to showing the promotion's name as the
            // description.
            e.printStackTrace()
            binding.tncItem.desc.setText(promotion?.name)
        }
        binding.tncItem.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                consentChecked=true
                binding.bodyText.visibility=View.GONE
            }else{
                consentChecked=false
            }
        }
        val contentDescription = binding.tncItem.tnc
        val string = contentDescription.context?.getString(R.string.aa_consent_body)
        // The SPANNABLE buffer type together with LinkMovementMethod is what makes the
        // ClickableSpan respond to taps.
        contentDescription.setText(buildClickableTerms(string, promotion?.tnc), TextView.BufferType.SPANNABLE)
        contentDescription.movementMethod = LinkMovementMethod.getInstance()


    }


    /**
     * Builds the consent text with one span that opens the terms sheet for tncUrl.
     */
    private fun buildClickableTerms(contentDescription: String?, tncUrl: String?): SpannableString {
        val spannableString = SpannableString(contentDescription)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showTnc(tncUrl)
            }
        }

        // Makes the "terms and conditions" phrase open the promotion's terms
        val termsFound = contentDescription?.indexOf("terms")
        // The span covers exactly 20 characters from the first "terms", whatever they are. For
        // "Read the terms and conditions", the match is at 9, giving span 9 to 29, which fits a
        // length of 29. If there is no match or the text is shorter, no span is added.
        if (termsFound != null && termsFound >= 0 && termsFound + "terms and conditions".length <= spannableString.length) {
            spannableString.setSpan(
                clickableSpan, termsFound,
                (termsFound + "terms and conditions".length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }



        return spannableString
    }

    fun showTnc(tnc:String?){
        // Skips showing the sheet when the fragment is detached or the activity is closing.
        if(activity==null|| requireActivity().isFinishing){
            return
        }
        val bottomSheetDialog: AirtelAdsTnCBottomSheet =
            AirtelAdsTnCBottomSheet.newInstance(tnc)
        bottomSheetDialog.show(childFragmentManager, "AirtelAdsTnCBottomSheet")
    }
    private fun submitConsent(){
        if(activity==null){
            return
        }
        // Upper-casing with Locale.ROOT keeps the promotion key independent of the device
        // language.
        val request : UpdateConsentStatusRequest = UpdateConsentStatusRequest(
            promotion?.name?.uppercase(Locale.ROOT),
            BaseApp.getInstance().getUserIdentifier(),
            mobileNumber,
            BaseApp.getInstance().getCircleId())
        // Only a Boolean true from the returned LiveData moves on; any other value leaves the user
        // on this screen.
        viewModel.savePromotionConsent(
            request
        ).observe(viewLifecycleOwner) { status: Any? ->
            if (status == true) {
                    if (errorMessage != null) {
                        openShareSheet()
                    } else {
                        navigateToEnterAccount()
                    }

            }

        }
    }

    private fun navigateToEnterAccount(){
        if(activity==null){
            return
        }
        val bundle = Bundle()
        bundle.putBoolean("isFromConsentScreen", true)
        // This screen is popped first so that the account-entry fragment replaces it, and Back
        // does not return to consent.
        activity?.supportFragmentManager?.popBackStack()
        (requireActivity() as BaseActivity).replaceContentFragment(
            AirtelAllAdsEnterAPBAccountNumberFragment.newInstanceWithArgs(bundle),
            false, 0, 0, 0, 0, true
        )

    }


    private fun openShareSheet() {
        if(activity==null){
            return
        }
        // Other observers of the shared view model learn that consent was given.
        viewModel.getConsentEvent().value= true
        activity?.supportFragmentManager?.popBackStack()
        val bundle=Bundle()
        bundle.putBoolean("showSuccessView", true)
        // The sheet is attached to the activity's fragment manager, not childFragmentManager, so
        // it does not belong to the fragment being popped.
        ShareAirtelAllAdsBottomSheet.newInstance(bundle).show(requireActivity().supportFragmentManager, "ShareAirtelAllAdsBottomSheet")

    }

    companion object {
        fun newInstance(): AirtelAllAdsTncFragment {
            return AirtelAllAdsTncFragment()
        }
    }
}
