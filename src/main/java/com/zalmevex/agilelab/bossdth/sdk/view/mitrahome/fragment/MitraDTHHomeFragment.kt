/*
 * Shows the DTH landing menu and turns each tile tap, deep-link action or launching-intent feature
 * into a screen launch, a dialog or a toast. A tapped or deep-linked feature goes through
 * handleFeature, which first checks the MBossSDK block flags and then opens the new-flow activity,
 * a single-feature activity, the cloud-calling screen, the mPIN verifier or the Sell WiFi handler.
 * New and change orders first run a location flow. DTHLocationUtils calls back into this fragment
 * as both listeners, and the fragment asks for permissions or location settings and, once the flow
 * completes, opens the new flow with the captured location. The bundle field links the two halves:
 * handleFeature stores it, and onLocationFlowComplete adds the location to it before launching.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideosResponse
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MitraHomeFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.DTH_OPTIONAL_FLOW_SHARE_LOCATION
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.location.DTHLocationUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.location.FusedListener
import com.zalmevex.agilelab.bossdth.sdk.utility.location.LocationListener
import com.zalmevex.agilelab.bossdth.sdk.utility.location.PermissionUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.cloudcalling.DTHCloudCallingActivity
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainRouter
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.MitraNewFlowBaseActivity
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.adapter.MitraHomeLOBAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import timber.log.Timber

/**
 * Fragment representing the MBoss SDK landing screen.
 */


internal class MitraDTHHomeFragment : BaseFragment<MainViewModel>(), LocationListener,
    FusedListener {
    /**
     * Backing view binding. It is non-null only between createView and onDestroyView and is read
     * through the binding getter, which throws outside that window.
     */
    private var _binding: MitraHomeFragmentBinding? = null
    /**
     * Assigned only in createViewModel, so the mini statement and MPIN reset routes below rely on
     * that having run before they fire.
     */
    private lateinit var mainRouter: MainRouter
    /**
     * Landing menu items from the view model. It stays null until the first emission, which is why
     * handleActionData ignores calls made before then.
     */
    private var menuItems: List<MenuItemVO?>? = null
    /**
     * Extras for the feature being launched. handleFeature sets it, and onLocationFlowComplete
     * later reads and extends it; reading it before any handleFeature call throws, since it is
     * lateinit.
     */
    private lateinit var bundle: Bundle
    /**
     * Host-supplied handler for URL-based flows. When it is null, Sell WiFi and generic features
     * end with a toast instead of opening anything.
     */
    private var sellWifiHandler: SellWifiFlowHandler? = null

    /**
     * Given to each adapter built in initView. The adapter reports a tap as an array, and
     * onFeatureClicked acts only when it holds exactly one element.
     */
    private val itemClickListener = RecyclerOnItemClickListener { item ->
        onFeatureClicked(item)
    }

    /**
     * Registered as a property initializer so it exists before the fragment reaches the created
     * state, which the AndroidX result API requires. The result map goes to onPermissionsResult.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            onPermissionsResult(results)
        }

    companion object {
        /**
         * The bundle becomes the fragment's arguments unchanged; null is allowed and simply leaves
         * no arguments.
         */
        fun newInstanceWithArgs(bundle: Bundle?) = MitraDTHHomeFragment().apply {
            arguments = bundle
        }

        fun newInstance() = MitraDTHHomeFragment()
    }

    /**
     * Initializes the view
     * @param view The root view of the fragment
     */
    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Each emission rebuilds the adapter with the new list and caches it in menuItems, so deep
        // links check membership against the latest list.
        viewModel.getLandingPageLOBs().observe(this) { lObs ->
            lObs as List<MenuItemVO>?
            menuItems = lObs
            binding.recyclerView.adapter = MitraHomeLOBAdapter(lObs, itemClickListener)
        }
        // Runs on each view creation, so a feature passed in the launching activity's intent is
        // acted on as soon as the menu screen is shown.
        checkIntentFeature()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MitraHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createViewModel(): MainViewModel {
        // Built from the hosting activity, so the fragment must be attached to an
        // AppCompatActivity when this runs.
        mainRouter = CustomDIHandler.createMainRouter(activity as AppCompatActivity)
        // Scoped to the activity, so this fragment shares one MainViewModel instance with anything
        // else in the same activity that asks for it.
        return ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private fun isFeatureInMenu(feature: AppFeature): Boolean {
        // Compares each item's featureName to the feature's id. The !! holds only because the sole
        // caller returns early while menuItems is null.
        return menuItems!!.any { it?.featureName == feature.featureId }
    }

    fun handleActionData(actionData: String, isDeeplink: Boolean) {
        //Dashboard main view is ready, perform deep-link
        if (menuItems == null) {
            // Calls that arrive before the menu list has loaded are dropped, not queued.
            return
        }

        // initiate feature
        val feature: AppFeature? = AppFeature.getFeatureFromId(actionData)
        // An id with no matching AppFeature does nothing at all, not even a toast.
        if (feature != null) {
            // Open internal feature
            val bundle = Bundle()
            bundle.putString("feature_type", feature.featureId)
            // The deep-link flag passed on is true only when the link asked for it and the feature
            // has a tile in the current menu. handleFeature's fallback branch uses it, so a deep
            // link to a feature missing from the menu opens nothing there.
            handleFeature(feature, bundle, isDeeplink && isFeatureInMenu(feature))
        }
    }

    private fun onFeatureClicked(item: Array<Any>) {
        // Taps whose payload has any other size are ignored.
        if (item.size == 1) {
            val bundle = Bundle()
            val feature = item[0] as? AppFeature
            // Items are either an AppFeature or a plain feature id
            val featureType = feature?.featureId ?: item[0] as String
            // The element must be an AppFeature or a String, and any other type fails the cast.
            // For a plain id, feature stays null, so handleFeature takes its null branch and
            // treats the id as a generic feature.
            bundle.putString("feature_type", featureType)
            // Taps always pass true, so the fallback branch in handleFeature always launches for
            // them.
            handleFeature(feature, bundle, true)
        }
    }

    private fun handleFeature(feature: AppFeature?, bundle: Bundle, triggeredByDeeplink: Boolean?) {
        // Kept so the location callbacks, which fire later, can add location data to the same
        // extras before opening the new flow.
        this.bundle = bundle
        when (feature) {
            AppFeature.SR_HISTORY -> {
                // The gates in this when follow one pattern: the block applies only when the SDK's
                // appName is the Mitra value and a user is logged in. Otherwise the feature
                // proceeds.
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureBlocked(AppFeature.SR_HISTORY.featureId)
                ) {
                    showNotAllowedDialog()
                } else {
                    openNewFlow(bundle)
                }
            }

            AppFeature.SERVICE_REQUEST -> {
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureBlocked(AppFeature.SERVICE_REQUEST.featureId)
                ) {
                    showNotAllowedDialog()
                } else {
                    openNewFlow(bundle)
                }
            }

            AppFeature.NEW_ORDER -> {
                // New orders use the SDK's acquisition block flag instead of a per-feature id
                // check.
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureAcqBlocked()
                ) {
                    showNotAllowedDialog()
                } else {
                    // Starts the location flow. The new flow is opened later from
                    // onLocationFlowComplete rather than here.
                    observeLocationNavigation()
                }
            }

            AppFeature.CHANGE_ORDER -> {
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureChgBlocked()
                ) {
                    showNotAllowedDialog()
                } else {
                    observeLocationNavigation()
                }
            }

            // The CLOUD_CALLING gate checks its own feature id.
            AppFeature.CLOUD_CALLING -> {
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureBlocked(AppFeature.CLOUD_CALLING.featureId)
                ) {
                    showNotAllowedDialog()
                } else {
                    observeCloudCalling()
                }
            }

            AppFeature.ZEEPLEX_ON_AIRTEL -> {
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureBlocked(AppFeature.ZEEPLEX_ON_AIRTEL.featureId)
                ) {
                    showNotAllowedDialog()
                } else {
                    openNewFlow(bundle)
                }
            }

            AppFeature.LEAFLET -> {
                // Observes with the fragment as owner. A true value opens the leaflet screen,
                // while false or null both give the not-available toast.
                viewModel.isLeafletFlowEnabled().observe(this) { isLeafletFlowEnable ->
                    if (isLeafletFlowEnable == true) {
                        val leafletIntent =
                            Intent(activity, SingleActivity::class.java)
                        leafletIntent.putExtra(
                            SingleActivity.getFragmentFeatureKey(),
                            AppFeature.LEAFLET
                        )
                        activity?.startActivity(leafletIntent)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Feature not available/configured.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            AppFeature.DTH_TRAINING_VIDEO -> {
                // Not gated by the block flags, unlike the gated branches around it.
                openDthLearningVideos()
            }

            // The mini statement is the retailer's own: its tile asks for the mPIN as the landing
            // screen's own route does, with no customer search.
            AppFeature.MINI_STATEMENT -> {
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureBlocked(AppFeature.MINI_STATEMENT.featureId)
                ) {
                    showNotAllowedDialog()
                } else {
                    // Routes to the intent-feature handler, whose MINI_STATEMENT case starts mPIN
                    // verification.
                    handleIntentFeature(feature)
                }
            }

            AppFeature.SELL_WIFI -> {
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureBlocked(AppFeature.SELL_WIFI.featureId)
                ) {
                    showNotAllowedDialog()
                } else {
                    handleSellWifi()
                }
            }

            null -> {
                // Reached when a tap carried a plain id. The id in the extras is looked up as a
                // generic, URL-based feature.
                val featureId = bundle.getString("feature_type")
                if (featureId != null) {
                    handleGenericFeature(featureId)
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Feature not available/configured.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // Fallback for every other feature; the !! assumes a non-null featureId.
                if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn &&
                    MBossSDK.isFeatureBlocked(feature.featureId!!)
                ) {
                    showNotAllowedDialog()
                } else {
                    // Only this branch uses the deep-link flag. An allowed feature opens the new
                    // flow when the flag is true and does nothing otherwise.
                    if (triggeredByDeeplink == true) {
                        openNewFlow(bundle)
                    }
                }
            }
        }
    }

    /**
     * Handles generic features by fetching their URL from the view model
     * @param featureId The ID of the feature to handle
     */
    private fun handleGenericFeature(featureId: String) {
        // The emitted value is cast to a pair of URL text and flag text.
        viewModel.getFeatureUrl(featureId).observe(this) { data ->
            val genericData = data as Pair<String, String>?
            if (genericData != null) {
                // An empty URL counts as not configured, and so does a null result.
                if (genericData.first.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        "Feature not available/configured",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    //we got valid url -> open url in app
                    if (sellWifiHandler != null) {
                        // The flag text becomes true only for "true" in any letter case, so "yes"
                        // or an empty string gives false.
                        sellWifiHandler!!.onWifiFlowCompleted(
                            genericData.first,
                            genericData.second.toBoolean()
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Feature not available/configured",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Feature not available/configured",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Observes cloud calling URL for Mitra DTH
     */
    private fun observeCloudCalling() {
        // A null or empty URL from the view model ends in a toast inside openCloudCalling.
        viewModel.getCloudCallingURLForMitraDTH().observe(this) { url ->
            openCloudCalling(url as String?)
        }
    }

    /**
     * Opens the cloud calling interface
     * @param url The URL for cloud calling
     */
    private fun openCloudCalling(url: String?) {
        if (!url.isNullOrEmpty()) {
            // The URL and a fixed title travel as plain string extras to the cloud-calling
            // activity.
            val intent = Intent(activity, DTHCloudCallingActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "Cloud Calling")
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                "Cloud calling URL not found on server.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openDthLearningVideos() {
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.getDTHTrainingVideosData().observe(viewLifecycleOwner) { data ->
            val response = data as DTHTrainingVideosResponse?
            if (response != null) {
                // An empty or missing list shows the server's message when there is one, and the
                // local no-data string otherwise.
                if (response.dthTrainingVideos.isNullOrEmpty()) {
                    showNotFoundDialog(
                        response.message ?: context?.resources?.getString(R.string.no_data_found)!!
                    )
                } else {
                    val intent =
                        Intent(activity, SingleActivity::class.java)
                    intent.putExtra(
                        SingleActivity.getFragmentFeatureKey(),
                        AppFeature.DTH_TRAINING_VIDEO
                    )
                    intent.putExtra(
                        SingleActivity.getFragmentFeatureDataKey(),
                        response
                    )
                    activity?.startActivity(intent)
                }
            } else {
                showNotFoundDialog(
                    context?.resources?.getString(R.string.no_data_found)!!
                )
            }
        }
    }

    /**
     * Per the listener contract, onSuccess receives the entered MPIN and onError a failure
     * message.
     */
    private fun startMpinFlow() {
        showMpinVerify(object : MPINVerificationListener {
            override fun onError(failureMessage: String) {
                showError(
                    "MPIN Error", failureMessage
                )
            }

            override fun onSuccess(mPin: String) {
                // The entered mPIN is passed straight to the router's mini-statement route.
                mainRouter.openMiniStatement(mPin)
            }
        })
    }

    private fun showMpinVerify(listener: MPINVerificationListener) {
        // Shown as a dialog in the activity's fragment manager and tagged with the MPIN_VERIFY
        // feature id; the !! requires the fragment to be attached.
        val fragment = MPINVerifyFragment.newInstance(null)
        fragment.setListener(listener)
        fragment.show(activity?.supportFragmentManager!!, AppFeature.MPIN_VERIFY.featureId)
    }

    private fun showResetMpinDialog() {
        // Only YES reaches the router's forgot-MPIN route; NO just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("Reset MPIN")
            .setMessage("Are you sure you want to reset MPIN? Your current MPIN will be deactivated immediately.")
            .setPositiveButton("YES") { _, _ ->
                mainRouter.openMpinForgot() // Call the router method
            }
            .setNegativeButton("NO") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun dialCustomerCare() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Any failure, such as having no dialer app, is swallowed without feedback.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:" + getString(R.string.customer_care_number)))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun openNewFlow(bundle: Bundle?) {
        // The extras hold feature_type and possibly dth_location_data. They are nested under the
        // "bundle" key instead of being merged into the intent.
        val intent = Intent(requireActivity(), MitraNewFlowBaseActivity::class.java)
        intent.putExtra("bundle", bundle)
        startActivity(intent)
    }

    private fun onPermissionsResult(results: Map<String, Boolean>) {
        // Either permission is enough, and a key missing from the map counts as not granted.
        val fineLocationGranted = results[Manifest.permission.ACCESS_FINE_LOCATION]
        val coarseLocationGranted = results[Manifest.permission.ACCESS_COARSE_LOCATION]

        when {
            fineLocationGranted == true || coarseLocationGranted == true -> {

                // With permission granted, the progress dialog stays up until a location callback
                // dismisses it.
                dialogUtils.showProgress(null, getString(R.string.please_wait))
                DTHLocationUtils.startLocationFlow(
                    requireContext(),
                    DTHLocationUtils.getCaptureFlowType()
                )
            }

            // Optional → show dialog
            "OPTIONAL".equals(
                DTHLocationUtils.getCaptureFlowType(),
                ignoreCase = true
            ) -> {
                // In optional mode, the dialog's negative choice records the NO answer and ends
                // the location flow.
                PermissionUtils.showPermissionDialog(
                    requireContext(),
                    context?.getString(R.string.no),
                    DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        DTHLocationUtils.setOptionalLocationAnswer(DTH_OPTIONAL_FLOW_SHARE_LOCATION.OPTIONAL_LOCATION_NO.value)
                        DTHLocationUtils.finishLocationFlow()
                    }
                )
            }
            // Otherwise → default permission dialog
            else -> {
                // Any mode other than optional gets the default dialog, and no answer is recorded.
                PermissionUtils.showPermissionDialog(
                    requireContext()
                )
            }
        }
    }

    private fun requestLocationPermissions() {
        // Any progress dialog is closed before the system permission prompt appears.
        dialogUtils.dismissProgress()
        permissionLauncher.launch(
            PermissionUtils.getLocationPermissions()
        )
    }

    override fun onLocationPermissionDenied() {
        // The countdown is cancelled before permissions are requested again.
        DTHLocationUtils.cancelCountDownTimer()
        requestLocationPermissions()
    }

    override fun onPlayServicesUnavailable(
        canResolve: Boolean,
        errorCode: Int,
        apiAvailability: GoogleApiAvailability
    ) {
        DTHLocationUtils.cancelCountDownTimer()
        if (canResolve) {
            // 9000 is only the request code handed to the Play services dialog; onActivityResult
            // here matches only 1001. A null dialog is skipped.
            val dialog = apiAvailability.getErrorDialog(
                requireActivity(),
                errorCode,
                9000
            )
            dialog?.show()
        } else {
            // An unresolvable Play services error is reported with the GPS-disabled dialog.
            showGpsDisabledDialog()
        }
    }

    override fun onLocationFlowComplete() {
        dialogUtils.dismissProgress()
        // Location data is added only when some was captured. The new flow opens either way, so
        // the path for modes other than mandatory or optional reaches here with no location.
        if (DTHLocationUtils.getLocationData() != null) {
            bundle.putParcelable(
                "dth_location_data",
                DTHLocationUtils.getLocationData()
            )
        }
        openNewFlow(bundle)
    }

    override fun onLocationFailure() {
        // Unlike onLocationFailed, this also stops the countdown and ends the location flow.
        dialogUtils.dismissProgress()
        DTHLocationUtils.cancelCountDownTimer()
        DTHLocationUtils.finishLocationFlow()
    }

    override fun onLocationFailed() {
        dialogUtils.dismissProgress()
    }

    override fun onPermissionMissing() {
        dialogUtils.dismissProgress()
        // With permission missing, the capture mode decides what the user sees next.
        handleLocationMode()
    }

    private fun handleLocationMode() {
        // Modes compare case-insensitively, so "mandatory" and "MANDATORY" take the same branch.
        // Any other value, including null, skips location and completes the flow at once.
        val mode = DTHLocationUtils.getCaptureFlowType()
        if ("MANDATORY".equals(mode, ignoreCase = true)) {
            showMandatoryGpsAlert()
        } else if ("OPTIONAL".equals(mode, ignoreCase = true)) {
            showOptionalGpsAlert()
        } else {
            onLocationFlowComplete()
        }
    }

    private fun showMandatoryGpsAlert() {
        // The texts come from the retailer data with local fallbacks. If the emitted retailer is
        // null, no alert appears.
        viewModel.getRetailer()
            .observe(viewLifecycleOwner) { data ->
                val vo = data as RetailerLoginResponseVO?
                if (vo != null) {
                    var message = vo.dthLocationAlertMessage
                    if (message.isNullOrEmpty()) {
                        message = getString(R.string.gps_is_mandatory_to_proceed_do_you_wish_to_enable_gps)
                    }

                    var positiveText = vo.dthLocationAlertPositiveButtonText
                    if (positiveText.isNullOrEmpty()) {
                        positiveText = getString(R.string.yes)
                    }
                    context?.let {
                        // Only the positive choice is wired, and it leads to the location settings
                        // check. The negative slot gets an empty label and no listener.
                        DialogUtils(it).showAlertDialog(
                            getString(R.string.location_alert),
                            message,
                            positiveText,
                            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                requestLocationSettings()
                            },
                            "",
                            null
                        )
                    }
                }
            }
    }


    private fun showOptionalGpsAlert() {
        viewModel
            .getRetailer()
            .observe(viewLifecycleOwner) { data ->
                val vo = data as RetailerLoginResponseVO?
                var resolvedMessage: String? = null
                var resolvedPositiveText: String? = null
                var resolvedNegativeText: String? = null
                if (vo != null) {
                    // Each text falls back on its own. For example, a custom message with blank
                    // button labels still shows the local yes and no strings.
                    resolvedMessage = vo.dthLocationAlertMessage
                    if (resolvedMessage.isNullOrEmpty()) {
                        resolvedMessage =
                            getString(R.string.would_you_like_to_share_your_location)
                    }

                    resolvedPositiveText = vo.dthLocationAlertPositiveButtonText
                    if (resolvedPositiveText.isNullOrEmpty()) {
                        resolvedPositiveText = getString(R.string.yes)
                    }

                    resolvedNegativeText = vo.dthLocationAlertNegativeButtonText
                    if (resolvedNegativeText.isNullOrEmpty()) {
                        resolvedNegativeText = getString(R.string.no)
                    }

                    // The !! assertions hold because each value was just given a fallback inside
                    // this branch.
                    showOptionalLocationDialog(
                        resolvedMessage!!,
                        resolvedPositiveText!!,
                        resolvedNegativeText!!
                    )
                }
            }
    }


    private fun showGpsDisabledDialog() {
        dialogUtils.dismissProgress()
        val title = context?.resources?.getString(R.string.location_alert)
        val message = context?.resources?.getString(R.string.gps_is_disabled)
        // The cancel text and its dismiss listener fill the first button slot, and an empty label
        // with no listener fills the second, so the only wired action closes the dialog.
        val negativeBtnText = getString(R.string.gps_disbled_cancel_button_text)
        val negativeBtnCLickListener =
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
        val positiveBtnText: String = ""
        dialogUtils.showAlertDialog(
            title,
            message,
            negativeBtnText,
            negativeBtnCLickListener,
            positiveBtnText,
            null
        )
    }

    private fun showOptionalLocationDialog(
        message: String,
        positiveText: String,
        negativeText: String
    ) {
        context?.let {
            DialogUtils(it).showAlertDialog(
                getString(R.string.location_alert),
                message,
                positiveText,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // YES is recorded before the settings check, so the answer stays recorded even
                    // if the user then declines the system prompt.
                    DTHLocationUtils.setOptionalLocationAnswer(DTH_OPTIONAL_FLOW_SHARE_LOCATION.OPTIONAL_LOCATION_YES.value)
                    requestLocationSettings()
                },
                negativeText,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // NO records the answer and ends the location flow without a settings check.
                    DTHLocationUtils.setOptionalLocationAnswer(DTH_OPTIONAL_FLOW_SHARE_LOCATION.OPTIONAL_LOCATION_NO.value)
                    DTHLocationUtils.finishLocationFlow()
                })
        }
    }

    private fun showNotFoundDialog(message: String) {
        dialogUtils.showAlertDialog(
            "Not Found",
            message,
            "Ok",
            null,
            "Cancel",
            null
        )
    }

    private fun showNotAllowedDialog() {
        dialogUtils.showAlertDialog(
            "Not Allowed",
            "You are not allowed to perform this operation.",
            "Ok",
            null,
            "Cancel",
            null
        )
    }

    private fun showLapuReversalDialog() {
        dialogUtils.showAlertDialog(
            "LAPU Reversal",
            "For ‘LAPU Reversal’ please go to ‘LAPU Summary’ screen",
            "OK",
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // OK sends the user to the single-feature screen on LAPU_SUMMARY instead of
                // running a reversal here.
                appRouter.navigateToSingleWithFeature(AppFeature.SINGLE, AppFeature.LAPU_SUMMARY)
            },
            "Cancel",
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            })
    }

    private fun requestLocationSettings() {
        // Checks device settings against a high-accuracy request, so the system prompt asks for
        // precise location if it is off.
        val locationRequest: LocationRequest =
            LocationRequest.create().setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnSuccessListener { response ->
            val locationSettingsStates = response.locationSettingsStates
            // If settings pass but no location is present, nothing further happens.
            if (locationSettingsStates != null && locationSettingsStates.isLocationPresent) {
                dialogUtils.showProgress(null, getString(R.string.please_wait))
                DTHLocationUtils.startLocationFlow(
                    requireContext(),
                    DTHLocationUtils.getCaptureFlowType()
                )
            }
        }
        // Only resolvable failures show the system prompt; other failures end silently.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    // Request code 1001 is the one matched in onActivityResult, and a failure to
                    // send the intent is swallowed.
                    startIntentSenderForResult(
                        e.resolution.intentSender,
                        1001,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the settings prompt's result is handled here; other result codes for 1001 are
        // ignored.
        if (requestCode == 1001) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // If the user accepted the change, the location flow starts with progress
                    // shown.
                    dialogUtils.showProgress(null, getString(R.string.please_wait))
                    DTHLocationUtils.startLocationFlow(
                        requireContext(),
                        DTHLocationUtils.getCaptureFlowType()
                    )
                }

                Activity.RESULT_CANCELED -> {
                    // If the user declined, the capture mode is checked again. Mandatory mode
                    // shows its alert once more, and other modes behave as they do after a missing
                    // permission.
                    handleLocationMode()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment can outlive its view; later reads of binding
        // would throw.
        _binding = null
    }

    private val binding get() = _binding!!

    /**
     * Public access to sellWifiHandler. A host must set it before Sell WiFi or generic features
     * can open their URLs.
     */
    var sellWifiFlowHandler: SellWifiFlowHandler?
        get() = sellWifiHandler
        set(sellWifiHandler) {
            this.sellWifiHandler = sellWifiHandler
        }

    private fun handleSellWifi() {
        viewModel
            .getSellWifiUrl()
            .observe(this) { data ->
                val sellWifiData = data as Pair<String, String>?
                if (sellWifiData != null) {
                    // An empty URL or a null result gives the not-available toast, while a missing
                    // handler gives the configuration-error toast.
                    if (sellWifiData.first.isEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.sell_wifi_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //we got valid url -> open url in app
                        if (sellWifiHandler != null) {
                            // The flag is parsed as on the generic path: only "true" in any letter
                            // case gives true.
                            sellWifiHandler!!.onWifiFlowStarted(
                                sellWifiData.first,
                                sellWifiData.second.toBoolean()
                            )
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.configuration_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.sell_wifi_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    private fun checkIntentFeature() {
        try {
            // Reads the feature id from the "appFeature" key of the bundle nested in the
            // activity's launching intent.
            val bundle = activity?.intent?.getBundleExtra("bundle")
            val feature = AppFeature.getFeatureFromId(bundle?.getString("appFeature"))
            // An unknown or absent id does nothing here.
            if (feature != null) {
                handleIntentFeature(
                    feature
                )
            }
        } catch (npe: NullPointerException) {
        } catch (e: Exception) {
            // A NullPointerException is swallowed silently, and any other exception is only logged
            // at debug level.
            Timber.d(e)
        }
    }

    private fun handleIntentFeature(feature: AppFeature?) {
        // Serves the launching intent and the mini-statement tile. Some cases act inside this
        // screen; the rest go through appRouter.
        when (feature) {
            AppFeature.CONTACT_US -> {
                dialCustomerCare()
            }

            AppFeature.MPIN_FORGOT -> {
                showResetMpinDialog()
            }

            AppFeature.MINI_STATEMENT -> {
                startMpinFlow()
                // The toast shows the feature's name while the mPIN dialog opens.
                Toast.makeText(requireContext(), feature.featureName, Toast.LENGTH_SHORT).show()
            }

            AppFeature.LAPU_REVERSAL -> {
                showLapuReversalDialog()
            }

            null -> {
                Toast.makeText(
                    requireContext(),
                    "Feature not available/configured.",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Any other feature opens in the single-feature screen through appRouter.
                appRouter.navigateToSingleWithFeature(AppFeature.SINGLE, feature)
            }
        }
    }

    private fun observeLocationNavigation() {
        // Observed with the view lifecycle. The progress dialog is shown before the retailer
        // check, and the location callbacks later dismiss it.
        viewModel.getRetailer().observe(viewLifecycleOwner) { data ->
            val retailer = data as RetailerLoginResponseVO?
            dialogUtils.showProgress(null, getString(R.string.please_wait))
            if (retailer != null) {
                // This fragment is passed as both the location listener and the fused listener, so
                // every location callback above lands here.
                DTHLocationUtils.initialize(
                    retailer,
                    this,
                    this
                )
                // Results come back through those callbacks, not from this call.
                DTHLocationUtils.requestLocation(requireContext())
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_retrieving_configuration),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
