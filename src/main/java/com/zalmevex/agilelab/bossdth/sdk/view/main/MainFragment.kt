/*
 * Hosts the SDK's main screen: a navigation drawer with a menu list, a toolbar, and a container
 * into which the home page fragment is added. Drawer clicks arrive through itemClickListener and
 * go to dispatchFeature. Depending on the feature, it shows a dialog, observes a view-model
 * LiveData and then starts an activity, or hands the feature to the app router. The view model is
 * scoped to the activity, and MBossSDK.appName selects the flow. In "MBOSS" mode, initView opens
 * the intent feature and the home page at once. In "MBOSS_MITRA" mode, nothing opens until the
 * fragment becomes visible and the retailer login is confirmed or verified.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideosResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentMainBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.AppState
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.cloudcalling.DTHCloudCallingActivity
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeFragment
import com.zalmevex.agilelab.bossdth.sdk.view.main.view.CustomBannerLoader
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import java.util.UUID
import timber.log.Timber

class MainFragment : BaseFragment<MainViewModel>() {
    /**
     * Non-null only from createView until onDestroyView, which clears it so the fragment does not
     * hold the destroyed view hierarchy.
     */
    private var binding: MbossFragmentMainBinding? = null
    /**
     * Passed to every MainDrawerAdapter built in initView; the clicked row arrives as an array
     * that handleFeatureClick unpacks.
     */
    private val itemClickListener = RecyclerOnItemClickListener { v ->
        handleFeatureClick(v)
    }
    /**
     * Assigned in createViewModel from the host activity; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainRouter: MainRouter
    /**
     * Only compared here: the Mitra redirect banner is shown only while this is still 0.
     */
    internal var bannerCount = 0
    /**
     * Set only by openHomePage; stays null if the home page was never opened or navigation failed,
     * which the visibility and resume checks rely on.
     */
    private var homeFragment: HomeFragment? = null

    /**
     * Reads the feature id from the "appFeature" key of a bundle nested under "bundle" in the
     * activity intent; a lookup yielding null dispatches nothing, unlike a null drawer item, which
     * shows a toast.
     */
    internal fun openFeatureFromIntent() {
        try {
            val bundle = activity?.intent?.getBundleExtra("bundle")
            val feature = AppFeature.getFeatureFromId(bundle?.getString("appFeature"))
            feature?.let { dispatchFeature(it) }
        } catch (exception: NullPointerException) {
            //do nothing
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }

    /**
     * Acts only on single-element arrays; the element is cast to AppFeature?, so any other type
     * throws ClassCastException; the drawer closes after dispatch.
     */
    private fun handleFeatureClick(value: Array<Any>) {
        if (value.size == 1) {
            val feature = value[0] as AppFeature?
            dispatchFeature(feature)
            requireBinding().drawerLayout.closeDrawers()
        }
    }

    /**
     * A null or empty URL shows a toast; otherwise the URL and a fixed title are passed as extras
     * to the cloud calling activity.
     */
    private fun observeCloudCallingUrl() {
        viewModel.getCloudCallingURL().observe(this) { url ->
            url as String?
            if (url.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Cloud calling URL not found on server.", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(activity, DTHCloudCallingActivity::class.java).apply {
                    putExtra("url", url)
                    putExtra("title", "Cloud Calling")
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Three failure cases end in an error dialog: no response, a null list, or an empty list; the
     * server message is preferred, and string g0 is used when it is null. A non-empty list is sent
     * whole to SingleActivity.
     */
    private fun observeTrainingVideos() {
        viewModel.getDTHTrainingVideosData().observe(viewLifecycleOwner) { response ->
            val dthTrainingVideosResponse = response as DTHTrainingVideosResponse?
            if (dthTrainingVideosResponse != null) {
                if (dthTrainingVideosResponse.dthTrainingVideos != null) {
                    if (dthTrainingVideosResponse.dthTrainingVideos!!.isNotEmpty()) {
                        val intent = Intent(activity, SingleActivity::class.java)
                        intent.putExtra(SingleActivity.getFragmentFeatureKey(), AppFeature.DTH_TRAINING_VIDEO)
                        intent.putExtra(SingleActivity.getFragmentFeatureDataKey(), dthTrainingVideosResponse)
                        activity?.startActivity(intent)
                    } else {
                        if (dthTrainingVideosResponse.message != null) {
                            showErrorDialog(dthTrainingVideosResponse.message!!)
                        } else {
                            // context?.resources!! throws if the fragment is detached when the
                            // value arrives.
                            showErrorDialog(context?.resources!!.getString(R.string.g0))
                        }
                    }
                } else {
                    if (dthTrainingVideosResponse.message != null) {
                        showErrorDialog(dthTrainingVideosResponse.message!!)
                    } else {
                        showErrorDialog(context?.resources!!.getString(R.string.g0))
                    }
                }
            } else {
                showErrorDialog(context?.resources!!.getString(R.string.g0))
            }
        }
    }

    /**
     * If navigation throws or returns something other than a HomeFragment, the cast fails, a toast
     * is shown and homeFragment keeps its previous value; the banner observer is registered either
     * way.
     */
    internal fun openHomePage() {
        try {
            homeFragment =
                appRouter.navigateToContainer(AppFeature.HOME, R.id.D2, activity?.intent?.extras, NavigationStackAction.ADD_TO_TOP) as HomeFragment
        } catch (e: Exception) {
            Toast.makeText(context, "Error opening DTH home page, please relogin and try again.", Toast.LENGTH_SHORT).show()
            Timber.log(1, e)
        }
        observeMitraRedirectBanner()
    }

    /**
     * On a verified MPIN the entered pin is passed to the mini statement screen; on failure the
     * message is shown with a fixed title.
     */
    private fun showMpinVerification() {
        showMpinVerifyDialog(object : MPINVerificationListener {
            override fun onError(message: String) {
                showError("MPIN Error", message);
            }

            override fun onSuccess(mPin: String) {
                mainRouter.openMiniStatement(mPin)
            }
        })
    }

    /**
     * YES opens the MPIN reset flow through mainRouter; NO only dismisses.
     */
    private fun showResetMpinDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle("Reset MPIN")
                .setMessage("Are you sure you want to reset MPIN? Your current MPIN will be deactivated immediately.")
                .setPositiveButton("YES") { dialog, which -> onResetMpinConfirmed(dialog, which) }
                .setNegativeButton("NO") { dialog, which -> onResetMpinCancelled(dialog, which) }
                .show()
    }

    private fun onResetMpinConfirmed(dialogInterface: DialogInterface, i: Int) {
        mainRouter.openMpinForgot()
    }

    private fun onResetMpinCancelled(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * ACTION_DIAL opens the dialer with the customer care number from string l0 without placing
     * the call; any exception, such as no dialer app, is swallowed.
     */
    private fun dialCustomerCare() {
        try {
            val i = Intent(Intent.ACTION_DIAL)
            i.data = Uri.parse("tel:" + getString(R.string.l0))
            startActivity(i)
        } catch (_: Exception) {
        }
    }

    /**
     * Example: CONTACT_US opens the dialer, while a feature with no branch here, such as
     * LAPU_SUMMARY, is opened through navigateToSingleWithFeature(SINGLE, feature).
     */
    private fun dispatchFeature(feature: AppFeature?) {
        when (feature) {
            null -> {
                Toast.makeText(requireContext(), "Feature not available. Please update the app to the latest version.", Toast.LENGTH_SHORT).show()
            }
            AppFeature.LAPU_REVERSAL -> showLapuReversalDialog()
            AppFeature.MINI_STATEMENT -> {
                showMpinVerification()
                Toast.makeText(requireContext(), feature.featureName, Toast.LENGTH_SHORT).show()
            }
            AppFeature.MPIN_FORGOT -> showResetMpinDialog()
            AppFeature.CLOUD_CALLING -> observeCloudCallingUrl()
            AppFeature.DTH_TRAINING_VIDEO -> observeTrainingVideos()
            AppFeature.CONTACT_US -> dialCustomerCare()
            else -> appRouter.navigateToSingleWithFeature(AppFeature.SINGLE, feature)
        }
    }


    /**
     * The toolbar back button opens the drawer, the logo starts MPIN verification, and the sidebar
     * footer text logs out or hands control back, depending on appName.
     */
    private fun setUpClickListeners() {
        requireBinding().toolbarLayout.backButton.setOnClickListener(this::openDrawer)
        requireBinding().toolbarLayout.logoImage.setOnClickListener(this::onMpinButtonClick)
        requireBinding().sidebarLayout.footerText.setOnClickListener(this::onNavItemClick)
    }

    private fun openDrawer(v: View) {
        requireBinding().drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun onMpinButtonClick(view: View) {
        showMpinVerifyDialog(object : MPINVerificationListener {
            override fun onError(message: String) {
                showError("MPIN Error", message)
            }

            override fun onSuccess(mPin: String) {
                mainRouter.openMiniStatement(mPin)
            }
        })
    }

    /**
     * In "MBOSS" mode any value emitted by the logout LiveData finishes the activity; in
     * "MBOSS_MITRA" mode control goes to mBossCommunicator; any other appName does nothing.
     */
    private fun onNavItemClick(v: View) {
        when {
            MBossSDK.appName == "MBOSS" -> {
                viewModel.logoutRetailer().observe(this) { activity?.finish() }
            }
            MBossSDK.appName == "MBOSS_MITRA" -> {
                MBossSDK.mBossCommunicator.start()
            }
        }
    }

    private fun showInvalidMitraLogin() {
        Toast.makeText(requireContext(), "Invalid login data from Mitra.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Throws NullPointerException before createView or after onDestroyView.
     */
    internal fun requireBinding(): MbossFragmentMainBinding {
        return binding!!
    }

    /**
     * The dialog is tagged with the MPIN_VERIFY feature id; supportFragmentManager!! throws if the
     * fragment is not attached.
     */
    private fun showMpinVerifyDialog(listener: MPINVerificationListener) {
        val fragment = MPINVerifyFragment.newInstance(null)
        fragment.setListener(listener)
        fragment.show(activity?.supportFragmentManager!!, AppFeature.MPIN_VERIFY.featureId)
    }

    /**
     * The router is built first so it exists once the view model does. Using requireActivity() as
     * owner makes every fragment of the same activity share this MainViewModel, and the cast
     * throws if the host is not an AppCompatActivity.
     */
    override fun createViewModel(): MainViewModel {
        mainRouter = CustomDIHandler.createMainRouter(activity as AppCompatActivity)
        return ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = MbossFragmentMainBinding.inflate(inflater, container, false)
        return requireBinding().root
    }


    /**
     * postValue may be called from any thread; if several values are posted before the main thread
     * runs, only the last is delivered.
     */
    fun postDrawerList(drawerList: List<Any>) {
        viewModel.retailerActionsLiveData.postValue(drawerList)
    }

    /**
     * Only in "MBOSS" mode; the banner opens only if no banner is showing and bannerCount is 0,
     * with the first pair value cast to String for the image and this fragment handed to both
     * banner actions.
     */
    private fun observeMitraRedirectBanner() {
        if (MBossSDK.appName == "MBOSS") {
            viewModel.isMitra2RedirectionEnabled().observe(this, Observer { data ->
                val pair = data as Pair<*, *>?
                if (!CustomBannerLoader.isShowing() && bannerCount == 0) {
                    // Both the image URL and the redirection URL are required; a pair missing
                    // either is ignored.
                    if (pair?.first != null && pair.second != null) {
                        CustomBannerLoader.show(pair.first as String, requireContext(),
                        Mitra2RedirectionBannerAction(this, pair as Pair<*, String>),
                        Mitra2BannerDismissAction(this))
                    }
                }
            })
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        // Both buttons have null listeners, so they only close the dialog.
        dialogUtils.showAlertDialog("Not Found", errorMessage, "Ok", null, "Cancel", null)
    }

    /**
     * OK dismisses and opens LAPU_SUMMARY through the single-feature host; Cancel only dismisses.
     */
    private fun showLapuReversalDialog() {
        dialogUtils.showAlertDialog("LAPU Reversal", "For ‘LAPU Reversal’ please go to ‘LAPU Summary’ screen",
                "OK", DialogInterface.OnClickListener { dialog, which -> onLapuReversalConfirmed(dialog, which) },
                "Cancel", DialogInterface.OnClickListener { dialog, which -> onLapuReversalCancelled(dialog, which) })
    }

    private fun onLapuReversalConfirmed(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        appRouter.navigateToSingleWithFeature(AppFeature.SINGLE, AppFeature.LAPU_SUMMARY)
    }

    private fun onLapuReversalCancelled(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * In "MBOSS" mode, the intent feature is dispatched before the home page is added; in Mitra
     * mode, observeMitraLoginFlow does both, in the opposite order.
     */
    override fun initView(view: View) {
        setUpClickListeners()

        // Produces a label of the form v<name>-(<number>) for the sidebar.
        val sdkVersion = String.format("v%s-(%d)", "7.1.10-prod", 33);
        requireBinding().sidebarLayout.versionText.text = sdkVersion
        requireBinding().navigationView.setCheckedItem(R.id.q1)
        requireBinding().navigationView.setBackgroundColor(resources.getColor(R.color.b))
        requireBinding().navigationView.background.alpha = 184 // about 72% alpha
        requireBinding().drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Called repeatedly while the drawer is dragged, so the keyboard is hidden and focus
            // cleared before the drawer covers a focused field; exceptions are ignored.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                try {
                    AppUtils.hideKeyboard(context, activity?.currentFocus)
                    activity?.currentFocus?.clearFocus()
                } catch (ignored: Exception) {
                }
            }

            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        });
        requireBinding().sidebarLayout.menuList.layoutManager = LinearLayoutManager(context)
        // Each emission replaces the adapter with a new one; a null list is passed through as is.
        viewModel.getRetailerActions().observe(this, Observer {
            requireBinding().sidebarLayout.menuList.adapter = MainDrawerAdapter(it as List<MenuItemVO>?, itemClickListener)
        })
        if (MBossSDK.appName == "MBOSS") {
            viewModel.getRetailer().observe(this, Observer {
                it as RetailerLoginResponseVO?
                requireBinding().sidebarLayout.nameText.text = it?.name
                requireBinding().sidebarLayout.mobileText.text = it?.lapuNumber
            })
        }
        viewModel.getSavedLapuBalance()

        if (MBossSDK.appName == "MBOSS") {
            openFeatureFromIntent()
            openHomePage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * AppState.enabled is a one-shot flag: it is reset before the home page is told to update its
     * login UI, so each setting is handled once.
     */
    override fun onResume() {
        super.onResume()
        if (AppState.enabled) {
            AppState.enabled = false
            homeFragment?.manageLoginUi(false)
        }
        // A null or empty balance shows "LAPU balance"; a value of 120 shows "LAPU balance: 120".
        // In both cases the whole text is drawn at 0.8 size in color f.
        viewModel.lapuBalance.observe(this) { balance ->
            var text = if (TextUtils.isEmpty(balance as String?)) {
                "LAPU balance"
            } else {
                "LAPU balance: $balance"
            }
            val spannableString = SpannableString(text)
            spannableString.setSpan(RelativeSizeSpan(0.8f), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) // set size
            spannableString.setSpan(ForegroundColorSpan(getResources().getColor(R.color.f)), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) // set color
            requireBinding().toolbarLayout.subtitleText.text = spannableString
        }
    }

    /**
     * setUserVisibleHint is called by older pager adapters; the Mitra login flow starts only in
     * "MBOSS_MITRA" mode and only while the home page has not been opened.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && MBossSDK.appName == "MBOSS_MITRA") {
            if (homeFragment == null) {
                observeMitraLoginFlow()
            }
        }

    }

    /**
     * true opens the home page and then the intent feature. false with Mitra login data hides the
     * toolbar, stores a new random UUID and sends it along with the login fields for verification.
     * Any value that verification emits opens the home page. Without login data a toast is shown
     * instead.
     */
    private fun observeMitraLoginFlow() {
        viewModel.isRetailerLoggedIn().observe(this, Observer {
            when (it) {
                true -> {
                    openHomePage()
                    openFeatureFromIntent()
                }
                false -> {
                    MBossSDK.mitraLoginData?.let {
                        hideView(binding!!.toolbarLayout.toolbarLayout)
                        val uuid: String = UUID.randomUUID().toString()
                        viewModel.storeUuid(uuid)
                        // authToken, requestId and userId must be non-null; the !! throws
                        // otherwise, while fcmToken may be null.
                        viewModel.verifyMitraLogin(it.authToken!!, it.requestId!!, it.userId!!, uuid, it.fcmToken)
                                .observe(this) {
                                    openHomePage()
                                    openFeatureFromIntent()
                                }
                    } ?: showInvalidMitraLogin()
                }
            }
        })
    }


    companion object {
        /**
         * The bundle becomes the fragment arguments and may be null; openFeatureFromIntent reads
         * the activity intent, not these arguments.
         */
        fun newInstance(bundle: Bundle?): MainFragment {
            val fragment = MainFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun newDefaultInstance(): MainFragment {
            return MainFragment()
        }
    }
}
