/*
 * Shows the registered device's status and starts the remove or add flows from it. initView looks
 * up the status view and observes the BMD info from the activity-scoped registration view model;
 * each non-null value binds the view and makes it visible. The status view reports back through a
 * communicator. Removing opens the details screen with the current info, and adding opens a
 * detection bottom sheet whose result starts BMDRegistrationFragment with the BOTH process. Each
 * of these handlers first checks that the activity exists and is not finishing before touching it.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.bmd.BMDConstants.REGISTRATION_PROCESS
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDRegistrationViewModel
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

class BMDRegistrationLOBFragment : BaseFragmentV2<BMDRegistrationViewModel>() {

    /**
     * Set in initView; handleBMDInfo does nothing while it is null.
     */
    private var statusView: BMDStatusView? = null

    companion object {
        fun newInstance(): BMDRegistrationLOBFragment = BMDRegistrationLOBFragment()
    }

    private fun handleBMDInfo(it: BMDInfoResponse?) {
        statusView?.let { view ->

            if (activity == null || requireActivity().isFinishing) {
                // Because let is inline, this return exits handleBMDInfo itself, so no binding
                // happens once the activity is gone or closing.
                return
            }

            // A null info leaves the view at whatever visibility it already had rather than hiding
            // it.
            if (it != null) {
                view.visibility = View.VISIBLE

                view.bindData(it, object : BMDStatusView.BMDStatusViewCommunicator {
                    override fun onDeviceRemove() {
                        if (activity != null && !requireActivity().isFinishing) {
                            (activity as BaseActivity?)?.showContentLayout()
                            (activity as BaseActivity?)?.hideToolbar()

                            val bundle = Bundle().apply {
                                // Here it is the info passed to handleBMDInfo, captured when the
                                // view was bound, not any later value from the view model.
                                putParcelable("bmd_info", it)
                            }

                            // The remove path sends only bmd_info, without the
                            // is_from_registration flag that BMDRegistrationFragment adds.
                            val detailsFragment = BMDDetailsFragment.newInstance(bundle)

                            (activity as BaseActivity?)?.replaceContentFragment(detailsFragment, false, 0, 0,0,0, true)
                        }
                    }

                    override fun onDeviceAdd() {
                        if (activity != null && !requireActivity().isFinishing) {
                            // The sheet is shown through childFragmentManager, so it is managed as
                            // a child of this fragment.
                            BMDDetectionBottomSheet().apply {
                                setInteractionListener(object: BMDDetectionBottomSheet.BMDRegistrationInteractionListener {
                                    override fun onInfoResponse(bmdInfoResponse: BMDInfoResponse) {
                                        // the hosting fragment's activity, not the bottom sheet's
                                        val hostActivity = this@BMDRegistrationLOBFragment.activity
                                        (hostActivity as BaseActivity?)?.showContentLayout()
                                        (this@BMDRegistrationLOBFragment.activity as BaseActivity?)?.hideToolbar()

                                        val bundle = Bundle().apply {
                                            putParcelable("bmd_info", bmdInfoResponse)
                                            // Stored as a Serializable under reg_process, matching
                                            // the key and cast that
                                            // BMDRegistrationFragment.initView reads, so that
                                            // screen starts on the Airtel step with a three-step
                                            // header.
                                            putSerializable("reg_process", REGISTRATION_PROCESS.BOTH)
                                        }

                                        val registrationFragment = BMDRegistrationFragment.newInstance(bundle)

                                        (this@BMDRegistrationLOBFragment.activity as BaseActivity?)?.replaceContentFragment(registrationFragment, false, 0, 0,0,0, true)
                                    }
                                })
                            }.show(childFragmentManager, "BMDRegistrationBottomSheet")
                        }
                    }
                })
            }
        }
    }

    private fun onBMDInfoChanged(bmdInfoResponse: BMDInfoResponse?) {
        handleBMDInfo(bmdInfoResponse)
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = inflater.inflate(R.layout.fragment_bmd_registration_lob, container, false)

    override fun createViewModel(): BMDRegistrationViewModel {
        val module = NetworkModule(requireActivity())
        val repository = BMDRepository(module)
        val factory = BMDViewModelProviderFactory(repository)
        return ViewModelProvider(requireActivity(), factory).get(BMDRegistrationViewModel::class.java)
    }

    override fun initView(view: View) {
        statusView = view.findViewById(R.id.status_view)
        // Observed with the fragment as owner; each emission, null included, passes through
        // onBMDInfoChanged to handleBMDInfo.
        viewModel.getBMDInfo().observe(this) {
            onBMDInfoChanged(it)
        }
    }

}
