/*
 * Shows the stored details of one device taken from the fragment arguments and offers two
 * follow-up actions. initView runs bindViews, which reads the "bmd_info" parcelable and the
 * "is_from_registration" flag and wires the click handlers, and then setData, which fills the
 * labels, picks the message and decides which buttons show. setData depends on the fields
 * bindViews fills, so bindViews must run first. The VI button passes the same device info to
 * BMDRegistrationFragment with the VI process. The resubmit button asks for confirmation, calls
 * deregisterDevice on the activity-scoped view model and observes that result, which shows a toast
 * and navigates back.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.bmd.BMDConstants
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDRegistrationViewModel
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

class BMDDetailsFragment : BaseFragmentV2<BMDRegistrationViewModel>() {

    private var vendorText: RetailerTypefaceView? = null
    private var modelText: RetailerTypefaceView? = null
    private var serialText: RetailerTypefaceView? = null
    private var messageText: RetailerTypefaceView? = null
    private var viButton: AppCompatButton? = null
    private var resubmitButton: AppCompatButton? = null
    /**
     * Defaults to false and is read from the arguments in bindViews; it selects the message
     * wording and whether the status image and back button appear.
     */
    private var isFromRegistration: Boolean = false
    /**
     * Stays null when the arguments or the "bmd_info" key are missing; setData then changes no
     * views, and openRegistration forwards the null.
     */
    private var bmdInfo: BMDInfoResponse? = null
    private var backImage: ImageView? = null
    private var statusImage: ImageView? = null
    private var backButton: AppCompatButton? = null

    companion object {
        /**
         * The bundle is attached as the arguments, so callers must use the "bmd_info" and
         * "is_from_registration" keys that bindViews reads.
         */
        fun newInstance(bundle: Bundle): BMDDetailsFragment {
            val details = BMDDetailsFragment()
            details.arguments = bundle
            return details
        }
    }

    private fun bindViews() {
        bmdInfo = arguments?.getParcelable("bmd_info")
        // A missing flag gives false, both through the getBoolean default and, when arguments is
        // null, through the elvis.
        isFromRegistration = arguments?.getBoolean("is_from_registration", false) ?: false
        // This runs from initView after the layout is inflated; if view were null, every field
        // would stay null and the later ?. calls would do nothing.
        vendorText = view?.findViewById(R.id.vendorText)
        modelText = view?.findViewById(R.id.modelText)
        serialText = view?.findViewById(R.id.serialText)
        messageText = view?.findViewById(R.id.messageText)
        viButton = view?.findViewById(R.id.moveToVIButton)
        resubmitButton = view?.findViewById(R.id.resubmitButton)
        backImage = view?.findViewById(R.id.backNavigationImage)
        statusImage = view?.findViewById(R.id.statusImage)
        backButton = view?.findViewById(R.id.backButton)

        viButton?.setOnClickListener { openRegistration(it) }
        resubmitButton?.setOnClickListener { showConfirmDialog(it) }
        backButton?.setOnClickListener { onBackButtonClick(it) }
        backImage?.setOnClickListener { onBackImageClick(it) }

    }

    /**
     * The toolbar image and the back button both go to the activity's normal back handling.
     */
    private fun onBackImageClick(view: View?) {
        activity?.onBackPressed()
    }

    private fun onBackButtonClick(view: View?) {
        activity?.onBackPressed()
    }


    /**
     * Hides the toolbar and shows the content layout before replacing this screen with the
     * registration flow, forwarding bmdInfo unchanged.
     */
    private fun openRegistration(view: View) {
        (activity as BaseActivity?)?.showContentLayout()
        (activity as BaseActivity?)?.hideToolbar()

        val bundle = Bundle()
        bundle.putParcelable("bmd_info", bmdInfo)
        bundle.putSerializable("reg_process", BMDConstants.REGISTRATION_PROCESS.VI)
        val details = BMDRegistrationFragment.newInstance(bundle)
        (activity as BaseActivity?)?.replaceContentFragment(details, false, 0, 0, 0, 0, true)
    }

    /**
     * Nothing is sent from here; the request starts only from the Yes button, and Cancel just
     * closes the dialog.
     */
    private fun showConfirmDialog(view: View) {
        getDialogUtils().showAlert(
            context?.resources?.getString(R.string.scan_bmd_from_home_cta),
            context?.resources?.getString(R.string.scan_bmd_from_home_cta_warning),
            "Yes", { d, i -> onConfirmYes(d, i) }, "Cancel") { dialog, i -> dismissDialog(dialog, i) }
    }

    private fun onConfirmYes(dialog: DialogInterface, i: Int) {
        observeSubmitResponse()
        dialog.dismiss()
    }

    private fun observeSubmitResponse() {
        // The deregister request is sent only after the user confirms, so a result is shown only
        // for a confirmed removal. Each confirmation sends one request and observes its own event.
        viewModel.deregisterDevice().observe(this@BMDDetailsFragment, Observer { onSubmitResponse(it) })
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Success is judged only by a non-null deviceStatus; a null response or a null status shows
     * the generic error. Both outcomes then navigate back.
     */
    private fun onSubmitResponse(bmdSubmitResponse: BMDSubmitResponse?) {
        if (bmdSubmitResponse?.deviceStatus != null) {
            Toast.makeText(BaseApp.getAppContext(), context?.resources?.getString(R.string.bmd_registration_successful), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(BaseApp.getAppContext(), context?.resources?.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
        activity?.onBackPressed()
    }

    /**
     * Scoping to requireActivity shares one instance with any other fragment that asks this
     * activity's provider for the same class. requireActivity throws if the fragment is not
     * attached.
     */
    override fun createViewModel(): BMDRegistrationViewModel {
        val networkModule = NetworkModule(requireActivity())
        val bmdRepository = BMDRepository(networkModule)
        val viewModelProviderFactory = BMDViewModelProviderFactory(bmdRepository)
        return ViewModelProvider(requireActivity(), viewModelProviderFactory)[BMDRegistrationViewModel::class.java]
    }

    /**
     * Special error states reported by the view model cause no change on this screen.
     */
    override fun onSpecialError(viewState: BaseViewModel.ViewState) {

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_bmd_details, container, false)
    }

    override fun initView(v: View) {
        bindViews()
        setData()
    }

    /**
     * Nothing changes unless bmdInfo and its deviceDetail are both non-null. For example, with a
     * viMsisdn set and the registration flag true, the VI button hides, bmd_vi_set_message is
     * formatted with the identifier and the msisdn, and the status image and back button appear.
     */
    private fun setData() {
        bmdInfo?.let { info ->
            info.deviceDetail?.let { device ->
                vendorText?.text = "ValdaTor"
                // The model number is trimmed, and a null model shows "not found".
                modelText?.text = device.modelNumber?.trim() ?: "not found"
                serialText?.text = device.serialNumber
                val message: String
                if (device.viMsisdn != null) {
                    viButton?.visibility = View.GONE
                    // The registration flag only changes the wording of the message; both branches
                    // fill the first placeholder from the same BaseApp.getInstance().getUserIdentifier() value.
                    message = if (isFromRegistration) {
                        String.format(context?.getString(R.string.bmd_vi_set_message)!!, BaseApp.getInstance().getUserIdentifier(), device.viMsisdn)
                    } else {
                        String.format(context?.getString(R.string.bmd_view_message)!!, BaseApp.getInstance().getUserIdentifier(), device.viMsisdn)
                    }
                } else {
                    // The class match ignores case, and a null class does not match; otherwise the
                    // VI button keeps the visibility set in the layout.
                    if (device.deviceClass.equals("AIRTEL_VI", true)) {
                        viButton?.visibility = View.VISIBLE
                    }
                    message = if (isFromRegistration) {
                        String.format(context?.getString(R.string.bmd_vi_not_set_message)!!, BaseApp.getInstance().getUserIdentifier())
                    } else {
                        String.format(context?.getString(R.string.bmd_not_vi_message)!!, BaseApp.getInstance().getUserIdentifier())
                    }

                }
                messageText?.text = message

                // Without the registration flag, the status image and back button keep their
                // layout visibility.
                if (isFromRegistration) {
                    statusImage?.visibility = View.VISIBLE
                    backButton?.visibility = View.VISIBLE
                }

            }
        }
    }
}
