/*
 * Home screen of the SDK: it shows a login view until a customer account is looked up, then a
 * three-column grid of feature tiles and a header with the customer's name and masked RTN. When
 * the view is created, setupView attaches observers to the activity-scoped HomeViewModel. A
 * submitted account goes through fetchCustomerDetails and handleAccountResult, and an existing
 * customer reaches manageLoginUi(true). A tile click goes to onFeatureSelected, which in mitra
 * mode checks the MBossSDK block flags before routing through HomeRouter. The resumed flag, set in
 * onResume and cleared in onStop, decides whether a refreshed menu reaches the drawer.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentHomeBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.LatestMenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.login.CustomerLoginView
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity

class HomeFragment : BaseFragment<HomeViewModel>() {

    private var firstName: String? = null
    private var lastName: String? = null
    private var layoutAnimation: LayoutAnimationController? = null
    /**
     * Exposed as a plain field to Java callers; manageLoginUi sets it true when the account header
     * is shown and false when the login view is shown.
     */
    @JvmField
    var loginUiActive = false
    /**
     * Holds the last submitted account number, set by fetchCustomerDetails; NEW_ORDER dereferences
     * it with !!, so an account must have been submitted first.
     */
    private var customerId: String? = null
    /**
     * True only between onResume and onStop; onLatestMenuLoaded ignores results that arrive
     * outside that window.
     */
    private var resumed = false
    /**
     * Mirrors the segmented-flow flag from the view model; together with the leaflet flag it
     * selects the segmented-offer lookup path.
     */
    private var hasAccount = false

    private var _binding: MbossFragmentHomeBinding? = null
    /**
     * Valid only between createView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Acts only when exactly one object is delivered, treating it as the tapped feature.
     */
    private val menuItemClickListener = RecyclerOnItemClickListener { objects ->
        if (objects.size == 1)
            onFeatureSelected(objects[0] as AppFeature?)
    }

    /**
     * Assigned in createViewModel, which must run before any tile click is routed.
     */
    private lateinit var homeRouter: HomeRouter


    private fun onFeatureSelected(feature: AppFeature?) {

        // A tile whose feature is null shows an update-the-app toast instead of navigating.
        if (feature == null)
            Toast.makeText(requireContext(), "Feature not available. Please update the app to the latest version.", Toast.LENGTH_SHORT).show()
        else
            when (feature) {
                AppFeature.NEW_ORDER -> {
                    // In mitra mode with a logged-in mitra, each feature is refused by its own
                    // flag: new orders by the blocked acquisition, change orders by the blocked change,
                    // the rest by the feature's blocked id.
                    if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureAcqBlocked())
                        showNotAllowedDialog()
                    else
                        homeRouter.navigateToACQOrderActivity(customerId!!)
                }
                AppFeature.CHANGE_ORDER -> {
                    if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureChgBlocked())
                        showNotAllowedDialog()
                    else
                        viewModel.isChangeOrderAllowed().observe(this) { isAllowed -> navigateIfEnabled(isAllowed as Boolean)}
                }
                AppFeature.SR_HISTORY -> {
                    if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureBlocked(
                            AppFeature.SR_HISTORY.featureId
                        )
                    )
                        showNotAllowedDialog()
                    else
                        homeRouter.navigateToSrHistory()
                }
                AppFeature.SERVICE_REQUEST -> {
                    if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureBlocked(
                            AppFeature.SERVICE_REQUEST.featureId
                        )
                    )
                        showNotAllowedDialog()
                    else
                        homeRouter.navigateToServiceRequest()
                }
                AppFeature.ZEEPLEX_ON_AIRTEL -> {
                    if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureBlocked(
                            AppFeature.ZEEPLEX_ON_AIRTEL.featureId
                        ))
                        showNotAllowedDialog()
                    else
                        homeRouter.navigateToZeeplexOnAirtel()
                }
                else -> {
                    if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureBlocked(
                            feature.featureId
                        )
                    )
                        showNotAllowedDialog()
                    else
                        homeRouter.openFeature(feature)
                }
            }


    }

    /**
     * Callback for the change-order permission check; only true opens the change-order activity.
     */
    private fun navigateIfEnabled(allowed: Boolean){
            if (allowed)
                homeRouter.navigateToCHGOrderActivity()
    }

    /**
     * Splits the result into drawer menu items and an optional failure text. It pushes the items
     * to the fragment just below the top of the activity's stack when that fragment is a
     * MainFragment. With [MainFragment, HomeFragment], size 2 picks index 0. Any exception is
     * swallowed.
     */
    private fun onLatestMenuLoaded(vo: LatestMenuItemVO) {
        val (menuItems, failureDescription) = vo

        if (resumed) {
            try {
                val fragments = activity?.supportFragmentManager?.fragments
                if (fragments != null && fragments.size >= 2) {
                    val fragment = fragments[fragments.size - 2]
                    if (fragment is MainFragment)
                        fragment.postDrawerList(menuItems)

                    // The failure toast is shown only when at least two fragments are present.
                    if (!failureDescription.isNullOrEmpty()) {
                        Toast.makeText(activity, failureDescription, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * clearCustomerAccount runs here and again inside manageLoginUi(false).
     */
    private fun onClearClicked() {
        viewModel.clearCustomerAccount()
        manageLoginUi(false)
    }

    private fun setupView() {

        // Three-column grid; the decoration is given the same span count of 3.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.addItemDecoration(RecyclerItemDecoration(3, 20, true))

        // Each emission of the action list replaces the adapter.
        viewModel.getCustomerActions().observe(this) { features ->
            binding.recyclerView.adapter = HomeMenuAdapter(features as List<MenuItemVO>, menuItemClickListener)
        }

        // Loaded here but applied to the grid only when manageLoginUi(true) runs.
        layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.a)

        // The leaflet flag controls the leaflet option on the login view. onSubmit opens
        // SingleActivity on the LEAFLET feature, while an account submission starts the customer
        // lookup.
        viewModel.isLeafletFlowEnabled().observe(this) { enabled ->
            binding.customerLoginView.setLeafletVisible(enabled as Boolean, object : CustomerLoginView.AccountTypeSubmitListener {
                override fun onSubmit() {
                    val intent = Intent(activity, SingleActivity::class.java)
                    intent.putExtra(SingleActivity.getFragmentFeatureKey(), AppFeature.LEAFLET)
                    activity?.startActivity(intent)
                }

                override fun onAccountSubmitted(accountType: String, accountNumber: String, leafletFlowEnabled: Boolean) {
                    fetchCustomerDetails(accountNumber, accountType, leafletFlowEnabled)
                }
            })
        }
        // The screen starts in logged-out state with any cached account cleared.
        manageLoginUi(false)
        // hasAccount updates asynchronously. An account submitted before this emits takes the
        // plain new-customer check.
        viewModel.isSegmentedFlowEnabled().observe(this) { enabled -> hasAccount = enabled as Boolean }

    }

    private fun showNotAllowedDialog() {
        dialogUtils.showDialog(
            "Not Allowed",
            "You are not allowed to perform this operation.",
            "Ok", null, "Cancel", null
        )
    }

    /**
     * onAccountSubmitted passes the account number as msisdnOrRtn and the account type as
     * customerType; customerId stores the account number.
     */
    private fun fetchCustomerDetails(msisdnOrRtn: String, customerType: String?, leafletFlowEnabled: Boolean) {
        customerId = msisdnOrRtn

        // With both the leaflet and segmented flags, a response carrying a segmented offer opens
        // that flow. Otherwise the result falls back to the view model's isNewCustomer. Without
        // both flags, only the new-customer check runs.
        if (leafletFlowEnabled && hasAccount) {
            val liveData = viewModel.checkCustomerAccountsAndSegmentedOffers(customerType!!, msisdnOrRtn)

            liveData.observe(this) { response ->
                if (response?.segmentedOfferResponse != null)
                    navigateToSegmentedOffer()
                else {
                    val isNewCustomerLiveData = viewModel.isNewCustomer
                    isNewCustomerLiveData.observe(this) { isNewCustomer ->
                        handleAccountResult(isNewCustomer as Boolean, leafletFlowEnabled)
                    }
                }
            }
        } else
            viewModel.checkIsNewCustomer(customerType!!, msisdnOrRtn).observe(this) { isNewCustomer ->
                handleAccountResult(isNewCustomer as Boolean, leafletFlowEnabled)
            }
    }

    /**
     * New customer with leaflet enabled opens OrderActivity flagged as new. A new customer without
     * leaflet shows a not-found error. An existing customer switches to the logged-in header and
     * grid.
     */
    private fun handleAccountResult(isNewCustomer: Boolean, leafletEnabled: Boolean) {
        if (isNewCustomer) {
            if (leafletEnabled) {
                val intent = Intent(activity, OrderActivity::class.java)
                intent.putExtra("isNewCustomer", true)
                startActivity(intent)
            } else
                showError(
                    "Customer Account Not Found",
                    "No Customer Account found for searched value."
                )
        } else
            manageLoginUi(true)
    }

    /**
     * The typed account number is cleared before the segmented-offer container is added on top of
     * the navigation stack.
     */
    private fun navigateToSegmentedOffer() {
        binding.customerLoginView.clearAccountNumber()

        appRouter.navigateToContainer(
            AppFeature.SEGMENTED_OFFER_FLOW,
            R.id.D2,
            Bundle.EMPTY,
            NavigationStackAction.ADD_TO_TOP
        )
    }

    /**
     * Hides the keyboard first in both branches. true hides the login view and fills the header
     * from the cached account. false clears the account and header and shows the empty login view.
     */
    fun manageLoginUi(isLoggedIn: Boolean) {
        appUtils.hideKeyboard(activity, binding.customerLoginView)

        if (isLoggedIn) {
            loginUiActive = true

            // Visibility is written only when it differs from the target state.
            if (binding.customerLoginView.visibility != View.GONE)
                binding.customerLoginView.visibility = View.GONE

            binding.recyclerView.layoutAnimation = layoutAnimation

            viewModel.getCachedCustomerAccount().observe(this) { account ->
                val customerAccount = account as CustomerAccount
                // Empty name parts become "", so first name "A" with no last name shows "A " with
                // a trailing space. Any failure while filling the header is swallowed and leaves
                // it unchanged.
                try {
                    firstName =
                        if (!TextUtils.isEmpty(customerAccount.getFirstName())) customerAccount.getFirstName() else ""
                    lastName =
                        if (!TextUtils.isEmpty(customerAccount.getLastName())) customerAccount.getLastName() else ""

                    binding.headerBinding.nameText.text = "$firstName $lastName"

                    if (customerAccount.getRtn() != null) {
                        // The RTN is written only when present, passed through
                        // ValidationUtil.maskSegment with arguments 2 and 6.
                        binding.headerBinding.rtnText.text = ValidationUtil.maskSegment(customerAccount.getRtn()!!, 2, 6)
                    }

                } catch (ignore: Exception) { }

            }

        } else {
            loginUiActive = false
            viewModel.clearCustomerAccount()

            if (binding.customerLoginView.visibility != View.VISIBLE)
                binding.customerLoginView.visibility = View.VISIBLE

            binding.headerBinding.nameText.text = null
            binding.headerBinding.rtnText.text = null

            binding.customerLoginView.clearAccountNumber()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the root view focusable in touch mode and gives it focus once the activity exists.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to the container; binding is usable from here on.
        _binding = MbossFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.headerBinding.clearButton.setOnClickListener { onClearClicked() }
        setupView()
    }

    override fun createViewModel(): HomeViewModel {
        // Builds homeRouter as a side effect, using the host activity cast to AppCompatActivity.
        homeRouter = CustomDIHandler.createHomeRouter(activity as AppCompatActivity)

        // Scoped to the activity, so other fragments in the same activity get the same
        // HomeViewModel instance.
        return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view references after its view is destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The latest menu config is requested only when the app name is exactly "MBOSS".
        if (MBossSDK.appName == "MBOSS") {
            viewModel.getLatestConfig().observe(this) { vo -> onLatestMenuLoaded(vo as LatestMenuItemVO) }
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    companion object {
        /**
         * Stores the given bundle, which may be null, as the fragment's arguments.
         */
        fun newInstance(bundle: Bundle?) = HomeFragment().apply {
            arguments = bundle
        }
    }
}
