/*
 * Runs a multi-step device registration inside this fragment, swapping child fragments into
 * R.id.main_container as the steps advance. initView resets the view model, loads the process type
 * and device info from the arguments, picks the first child screen, and then listens to three
 * view-model events to move to the next screen or to the details screen. The view model comes from
 * the activity's store, so any fragment of that activity that requests it the same way gets this
 * instance. That instance holds the step counter and process type that every transition reads. The
 * header's step label and description are redrawn through updateStepLabels on every move.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.content.DialogInterface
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
import com.zalmevex.agilelabs.obtevio.databinding.FragmentBmdRegistrationBinding
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

class BMDRegistrationFragment : BaseFragmentV2<BMDRegistrationViewModel>() {

    /**
     * Holds the view binding only between createView and onDestroyView; it is null outside that
     * window.
     */
    private var binding: FragmentBmdRegistrationBinding? = null

    companion object {
        fun newInstance(bundle: Bundle?): BMDRegistrationFragment {
            return BMDRegistrationFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Each of these transactions replaces the current child, so only one registration screen sits
     * in main_container at a time.
     */
    private fun showAirtelRegistration() {
        childFragmentManager.beginTransaction()
            .replace(R.id.main_container, BMDAirtelRegistrationFragment.newInstance(null), "BMDAirtelRegistrationFragment")
            .commit()
    }

    private fun showTermsAndConditions() {
        childFragmentManager.beginTransaction()
            .replace(R.id.main_container, BMDTermsAndConditionsFragment.newInstance(null), "BMDTermsAndConditionsFragment")
            .commit()
    }

    private fun showViRegistration() {
        childFragmentManager.beginTransaction()
            .replace(R.id.main_container, BMDViRegistrationFragment.newInstance(null), "BMDViRegistrationFragment")
            .commit()
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
        // no-op
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBmdRegistrationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Non-null accessor for the binding; reading it before createView or after onDestroyView
     * throws a NullPointerException.
     */
    private val getBinding: FragmentBmdRegistrationBinding
        get() = binding!!

    /**
     * Chooses the first screen: BOTH starts with the Airtel child and a three-step header, and VI
     * starts with the Vi child and a two-step header. Any other value, AIRTEL included, shows no
     * child, and nothing happens at all when bmdInfo is null.
     */
    private fun handleRegistrationProcess(process: REGISTRATION_PROCESS) {
        viewModel.bmdInfo?.let {
            when(process) {
                REGISTRATION_PROCESS.BOTH -> {
                    updateStepLabels(viewModel.step, REGISTRATION_PROCESS.BOTH)
                    showAirtelRegistration()
                }
                REGISTRATION_PROCESS.VI -> {
                    updateStepLabels(viewModel.step, REGISTRATION_PROCESS.VI)
                    showViRegistration()
                }
                else -> { /* no-op */ }
            }
        }
    }

    /**
     * Runs on each viRegistrationEvent, and only a true value moves on, so false or null leaves
     * the current screen. The step is increased before the header is redrawn; under BOTH, step 1
     * becomes 2, labelled bank registration. registrationProcess must be set by then or the !!
     * throws.
     */
    private fun advanceToViRegistration(shouldAdvance: Boolean?) {
        if (shouldAdvance == true) {
            viewModel.step += 1
            updateStepLabels(viewModel.step, viewModel.registrationProcess!!)

            showViRegistration()
        }
    }

    /**
     * Follows the same pattern as the Vi step but ends on the terms screen; under BOTH a step of 2
     * becomes 3, labelled terms and conditions.
     */
    private fun advanceToTerms(shouldAdvance: Boolean?) {
        if (shouldAdvance == true) {
            viewModel.step += 1
            updateStepLabels(viewModel.step, viewModel.registrationProcess!!)

            showTermsAndConditions()
        }
    }

    /**
     * Leaves the registration flow by swapping the activity's content for the details screen,
     * after showing the content layout and hiding the toolbar.
     */
    private fun openDetailsScreen(shouldOpen: Boolean?) {
        if (shouldOpen == true) {
            (activity as BaseActivity?)?.showContentLayout()
            (activity as BaseActivity?)?.hideToolbar()

            val bundle = Bundle().apply {
                // The details screen receives the view model's current info and a flag marking
                // that it was opened from this flow.
                putParcelable("bmd_info", viewModel.bmdInfo)
                putBoolean("is_from_registration", true)
            }

            val detailsFragment = BMDDetailsFragment.newInstance(bundle)

            (activity as BaseActivity?)?.replaceContentFragment(detailsFragment, false, 0, 0,0,0, true)
        }
    }

    override fun createViewModel(): BMDRegistrationViewModel {
        // Builds the network, repository and factory chain on every call, but ViewModelProvider
        // only uses the factory when the activity holds no instance of this view model yet.
        val module = NetworkModule(requireActivity())
        val repository = BMDRepository(module)
        val factory = BMDViewModelProviderFactory(repository)
        return ViewModelProvider(requireActivity(), factory).get(BMDRegistrationViewModel::class.java)
    }

    override fun initView(view: View) {
        // Resetting first keeps values from an earlier run of the shared view model out of this
        // one.
        viewModel.resetRegistration()

        // Both arguments must be present and of these types; a missing key yields null, and the
        // non-null cast then throws.
        viewModel.registrationProcess = arguments?.get("reg_process") as REGISTRATION_PROCESS
        viewModel.bmdInfo = arguments?.get("bmd_info") as BMDInfoResponse

        viewModel.bmdInfo?.let {
            // Device fields are copied only when a serial number exists; otherwise they keep
            // whatever resetRegistration left.
            it.deviceDetail?.serialNumber?.let { serialNumber ->
                viewModel.deviceSerial = viewModel.bmdInfo?.deviceDetail?.serialNumber
                viewModel.deviceModel = viewModel.bmdInfo?.deviceDetail?.modelNumber
                viewModel.airtelTnc = viewModel.bmdInfo?.airtelTnc
                viewModel.airtelViTnc = viewModel.bmdInfo?.airtelViTnc
                viewModel.viTnc = viewModel.bmdInfo?.viTnc
            }
        }

        viewModel.registrationProcess?.apply {
            handleRegistrationProcess(this)
        }

        // Each event carries a Boolean? and is observed for the fragment's lifecycle.
        viewModel.viRegistrationEvent.observe(this) { shouldAdvance ->
            advanceToViRegistration(shouldAdvance)
        }

        viewModel.termsEvent.observe(this) { shouldAdvance ->
            advanceToTerms(shouldAdvance)
        }

        viewModel.detailsEvent.observe(this) { shouldOpen ->
            openDetailsScreen(shouldOpen)
        }

        // The image acts as the exit control and asks for confirmation before leaving.
        getBinding.image.setOnClickListener {
            confirmExit(it)
        }
    }

    private fun confirmExit(view: View) {
        dialogUtils.showAlert(
            /* title = */ context?.resources?.getString(R.string.are_you_sure),
            /* message = */ context?.resources?.getString(R.string.cancel_bmd_registration_msg),
            /* positiveButtonText = */ "Yes",
            /* positiveButtonClickListener = */ { p, _ -> onExitConfirmed(p) },
            /* negativeButtonText = */ "Cancel",
            /* negativeButtonClickListener = */ { p, _ -> onExitCancelled(p) },
        )
    }

    private fun onExitCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Confirming closes the dialog and hands the exit to the activity's back handling.
     */
    private fun onExitConfirmed(it: DialogInterface) {
        it.dismiss()

        activity?.onBackPressed()
    }

    /**
     * Writes "step x of y" through a format resource with the step and a total, plus a description
     * for each step. BOTH has three steps (device, bank, terms), while VI (bank, terms) and AIRTEL
     * (device, terms) have two each. An out-of-range step falls back to the process's first label;
     * for example, BOTH with step 4 formats 4 and 3 and shows device registration.
     */
    private fun updateStepLabels(step: Int, process: REGISTRATION_PROCESS) {
        when(process) {
            REGISTRATION_PROCESS.BOTH -> {
                // The !! throws if the fragment is detached and context is null.
                getBinding.registerText.text = String.format(context?.resources?.getString(R.string.withdraw_registration_step_x_of_y)!!, step, 3)
                getBinding.txtRegisterDesc.text = when(step) {
                    1 -> context?.resources?.getString(R.string.device_registration)
                    2 -> context?.resources?.getString(R.string.bank_registration)
                    3 -> context?.resources?.getString(R.string.terms_and_conditions)
                    else -> context?.resources?.getString(R.string.device_registration)
                }
            }
            REGISTRATION_PROCESS.VI -> {
                getBinding.registerText.text = String.format(context?.resources?.getString(R.string.withdraw_registration_step_x_of_y)!!, step, 2)
                getBinding.txtRegisterDesc.text = when(step) {
                    1 -> context?.resources?.getString(R.string.bank_registration)
                    2 -> context?.resources?.getString(R.string.terms_and_conditions)
                    else -> context?.resources?.getString(R.string.bank_registration)
                }
            }
            REGISTRATION_PROCESS.AIRTEL -> {
                getBinding.registerText.text = String.format(context?.resources?.getString(R.string.withdraw_registration_step_x_of_y)!!, step, 2)
                getBinding.txtRegisterDesc.text = when(step) {
                    1 -> context?.resources?.getString(R.string.device_registration)
                    2 -> context?.resources?.getString(R.string.terms_and_conditions)
                    else -> context?.resources?.getString(R.string.device_registration)
                }
            }
            else -> { /* no-op */ }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so this fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }
}
