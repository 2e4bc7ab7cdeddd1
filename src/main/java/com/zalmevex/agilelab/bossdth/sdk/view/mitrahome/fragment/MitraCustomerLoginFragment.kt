/*
 * Shows a customer account search screen for the feature passed in the arguments, and turns each
 * search result into a new order, a feature screen or a not-found dialog. initView reads the
 * arguments and wires the login view's callbacks. A submit runs searchAccount, then
 * handleSearchResult, and for an existing customer routeFeature. A cancel asks for the MPIN in a
 * dialog fragment and, on success, refreshes the balance on screen. The segmented offer flag is
 * cached in isSearchEnabled and read at each search, so a search made before the flag arrives
 * takes the plain new-customer check.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeRouter
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.MitraNewFlowBaseActivity
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.customview.MitraCustomerLoginView
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity

internal class MitraCustomerLoginFragment : BaseFragment<HomeViewModel>() {
    /**
     * Set only from the feature_type argument. When it stays null, an existing-customer result
     * ends in the feature-not-found dialog, which closes the activity.
     */
    private var feature: com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature? = null
    /**
     * Assigned only in createViewModel, and routeFeature reads it, so that call has to come before
     * any search result is handled.
     */
    private lateinit var homeRouter: HomeRouter
    /**
     * Holds the last submitted account type, stored by searchAccount before each lookup.
     * routeFeature forces it non-null for NEW_ORDER, and only a search can lead to routeFeature.
     */
    private var accountType: String? = null
    /**
     * Looked up by id in initView. showDialog and onResume use null-safe calls on it, so they do
     * nothing to the field before initView runs.
     */
    private var loginView: MitraCustomerLoginView? = null
    /**
     * Set in createView. requireBinding throws if it is read before then.
     */
    private var binding: com.zalmevex.agilelab.bossdth.sdk.databinding.MitraCustomerLoginFragmentBinding? =
        null
    /**
     * Comes from the dth_location_data argument and is handed on to the order screens. It may stay
     * null.
     */
    private var locationData: LocationData? = null
    private var isSearchEnabled = false

    companion object {
        /**
         * Stores the bundle as the fragment arguments unchanged. initView reads the keys
         * feature_type and dth_location_data from it.
         */
        fun newInstance(bundle: Bundle?): MitraCustomerLoginFragment {
            val fragment = MitraCustomerLoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The host must be an AppCompatActivity. The HomeViewModel is scoped to the activity, so
     * fragments of the same activity share one instance and its LiveData.
     */
    override fun createViewModel(): HomeViewModel {
        val customDIHandler = CustomDIHandler
        val appCompatActivity = activity as AppCompatActivity
        homeRouter = customDIHandler.createHomeRouter(appCompatActivity)
        return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated with attachToParent false because the returned root is added to the container
        // by the fragment framework.
        binding =
            com.zalmevex.agilelab.bossdth.sdk.databinding.MitraCustomerLoginFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        return requireBinding().root
    }

    override fun initView(view: View) {
        arguments?.let { arguments ->
            if (arguments.containsKey("feature_type")) {
                // The stored id string is mapped to an AppFeature. The cast requires a non-null
                // feature for that id.
                feature = com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.getFeatureFromId(
                    arguments["feature_type"] as String
                ) as com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
            }
            if (arguments.containsKey("dth_location_data")) {
                locationData = arguments.getParcelable("dth_location_data")
            }
        }

        // The toolbar title becomes the feature name, which needs the host to be a
        // MitraNewFlowBaseActivity. A null name leaves the title as it is.
        feature?.let { feature ->
            val strFeatureName = feature.featureName
            strFeatureName?.let { strFeatureNameNL ->
                (activity as MitraNewFlowBaseActivity).getToolbarTextView().text = strFeatureNameNL
            }
        }

        loginView = view.findViewById(R.id.B2)

        /** Observe the Segmented Offer flag
         * If the Flag is enabled, an RTN search for a new order first tries
         * the Segmented Offer flow
         */
        viewModel.isSegmentedFlowEnabled().observe(this) {
            // Only stored here. searchAccount reads it when the user submits.
            isSearchEnabled = it as Boolean
        }

        // isOrderFeature tells the view whether this is an order-type feature. A submit starts an
        // account search, and a cancel starts the MPIN-protected balance refresh.
        requireBinding().loginView.configure(
            isOrderFeature(
                feature
            ), object : MitraCustomerLoginView.AccountTypeSubmitListener {
                override fun onAccountSubmit(
                    accountType: String,
                    accountNumber: String
                ) {
                    searchAccount(accountType, accountNumber)
                }

                override fun onCancel() {
                    showMpinFragment(object : MPINVerificationListener {
                        override fun onError(failureMessage: String) {
                            showError("MPIN Error", failureMessage)
                            // Passing null resets the balance shown after a failed MPIN check.
                            requireBinding().loginView.showBalance(null)
                        }

                        override fun onSuccess(mPin: String) {
                            // The refreshed balance is observed with the activity as lifecycle
                            // owner rather than the fragment.
                            viewModel.updateLapuBalance(mPin)
                                .observe(activity!!) { response ->
                                    requireBinding().loginView.showBalance(
                                        response as String?
                                    )
                                }
                        }
                    })
                }
            })
    }

    /**
     * Reached only for an existing customer. NEW_ORDER uses the stored account type, features
     * without a case go to openFeature, and the rest map to fixed router calls.
     */
    private fun routeFeature(feature: com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature?) {
        when (feature) {
            com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.NEW_ORDER -> homeRouter.navigateToACQOrderActivity(
                accountType!!, locationData
            )

            com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.CHANGE_ORDER -> viewModel.isChangeOrderAllowed()
                .observe(this) {
                    // Only an explicit true navigates. False or null leaves the user on this
                    // screen.
                    if (it == true) homeRouter.navigateToCHGOrderActivity(locationData)
                }
            // The account details screen is the change order screen, hosted by its own activity.
            com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.ACCOUNT_VIEW_INFO -> homeRouter.navigateToCHGOrderActivity(locationData)
            com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.SR_HISTORY -> homeRouter.navigateToSrHistory()
            com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.SERVICE_REQUEST -> homeRouter.navigateToServiceRequest()
            com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.ZEEPLEX_ON_AIRTEL -> homeRouter.navigateToZeeplexOnAirtel()
            else -> {
                // handleSearchResult calls routeFeature only with a non-null feature.
                homeRouter.openFeature(feature!!)
            }
        }
    }

    /**
     * Feature ids are compared ignoring case, so an id that differs from NEW_ORDER's only in
     * letter case still counts. A null feature or a null id gives false.
     */
    private fun isOrderFeature(feature: com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature?): Boolean {
        return feature != null && feature.featureId != null &&
                (feature.featureId.equals(
                    com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.NEW_ORDER.featureId,
                    ignoreCase = true
                ) || feature.featureId.equals(
                    com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.CHANGE_ORDER.featureId,
                    ignoreCase = true
                ) || feature.featureId.equals(
                    com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.HD_UPGRADE.featureId,
                    ignoreCase = true
                ))
    }

    /**
     * When Ok is tapped, the account field is cleared and refocused for a new search. If
     * shouldFinish is set, the host activity also closes.
     */
    private fun showDialog(title: String, message: String, shouldFinish: Boolean) {
        dialogUtils
            .showAlertWithButton(
                title,
                message,
                "Ok"
            ) { dialog, which ->
                loginView?.clearAccountNumber()
                loginView?.requestAccountFocus()
                if (shouldFinish) activity?.finish()
            }
    }

    private fun requireBinding(): com.zalmevex.agilelab.bossdth.sdk.databinding.MitraCustomerLoginFragmentBinding {
        return binding!!
    }

    /**
     * Given no arguments. The listener is attached before show, and the MPIN_VERIFY feature id is
     * used as the fragment tag. If newInstance returns null, nothing is shown and the listener is
     * never called.
     */
    private fun showMpinFragment(listener: MPINVerificationListener) {
        val mPinVerifyFragment = MPINVerifyFragment.newInstance(null)
        if (mPinVerifyFragment != null) {
            mPinVerifyFragment.setListener(listener)
            mPinVerifyFragment.show(
                requireActivity().supportFragmentManager,
                com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.MPIN_VERIFY.featureId
            )
        }
    }


    /**
     * A combined account and segmented-offer check runs only when the flag is on, the search type
     * is RTN and the feature is NEW_ORDER. Every other case calls checkIsNewCustomer. For example,
     * an RTN search under CHANGE_ORDER with the flag on takes the plain check.
     */
    private fun searchAccount(
        accountType: String,
        strAccountNumber: String
    ) {
        this.accountType = accountType
        if (isSearchEnabled && MitraCustomerLoginView.AccountSearchTypeEnum.RTN.accountType == accountType) {
            if (feature != null && feature === com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.NEW_ORDER) {
                viewModel.checkCustomerAccountsAndSegmentedOffers(accountType, strAccountNumber)
                    .observe(this) {
                        // A segmented offer in the response takes precedence. Otherwise the
                        // new-customer answer is read from the view model's isNewCustomer
                        // LiveData, not from this response.
                        if (it?.segmentedOfferResponse != null) navigateToSegmentedOffer() else {
                            viewModel.isNewCustomer.observe(this) { flowResponse ->
                                handleSearchResult(flowResponse as Boolean, accountType)
                            }
                        }
                    }
            } else {
                viewModel.checkIsNewCustomer(accountType, strAccountNumber).observe(this) {
                    handleSearchResult(
                        it as Boolean,
                        accountType
                    )
                }
            }
        } else viewModel.checkIsNewCustomer(accountType, strAccountNumber)
            .observe(this) { handleSearchResult(it as Boolean, accountType) }
    }

    /**
     * Adds the segmented offer flow on top of the navigation stack with an empty bundle.
     */
    private fun navigateToSegmentedOffer() {
        appRouter.navigateToContainer(
            com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.SEGMENTED_OFFER_FLOW,
            R.id.l1,
            Bundle.EMPTY,
            com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction.ADD_TO_TOP
        )
    }

    // flowResponse true: no customer account matched the search
    private fun handleSearchResult(
        flowResponse: Boolean,
        strAccountType: String?
    ) {
        // A new customer goes on only for an RTN search under NEW_ORDER, where OrderActivity
        // starts flagged as a new customer. Every other new-customer case shows the not-found
        // dialog and keeps the screen open.
        if (flowResponse) {
            if (MitraCustomerLoginView.AccountSearchTypeEnum.RTN.accountType == strAccountType) {
                if (feature != null && feature === com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature.NEW_ORDER) {
                    val intent = Intent(
                        activity,
                        OrderActivity::class.java
                    )
                    // The location extra is added only when the arguments carried one.
                    if (locationData != null) intent.putExtra(
                        "dth_location_data",
                        locationData
                    )
                    intent.putExtra("isNewCustomer", true)
                    startActivity(intent)
                } else {
                    showDialog(
                        "Customer Account Not Found",
                        "No Customer Account found for searched value.",
                        false
                    )
                }
            } else {
                showDialog(
                    "Customer Account Not Found",
                    "No Customer Account found for searched value.",
                    false
                )
            }
        } else {
            // An existing customer is routed by feature. With no feature, the dialog closes the
            // activity once it is dismissed.
            if (feature != null) routeFeature(feature)
            else {
                showDialog(
                    "Feature Not Found",
                    "No feature was passed from the last screen",
                    true
                )
            }
        }
    }



    /**
     * Refocuses the account field each time the screen resumes, for example after a started order
     * activity finishes.
     */
    override fun onResume() {
        super.onResume()
        loginView?.requestAccountFocus()
    }
}
