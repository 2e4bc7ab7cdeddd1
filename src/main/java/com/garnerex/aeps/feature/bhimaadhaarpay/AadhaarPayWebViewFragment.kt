/*
 * Hosts a WebView page for Aadhaar Pay and connects it to native features: the page calls into the
 * fragment through a JavaScript interface object, and the fragment answers by posting web messages
 * to the loaded page's origin. onCreate builds the view models and the fingerprint handler.
 * onCreateView then registers on the event bus, configures the WebView and attaches the LiveData
 * observers, so those observers depend on the view models already existing. Fingerprint results
 * (from the device or the fingerprint screen) and face results are serialized with Gson and sent
 * back through sendDataPort, as are TDS download status codes and the home-navigation signal.
 * Receipts are printed through PrinterActivity or shared as JPEG images via MediaStore, and
 * balances are refreshed through a view model or through a background task whose result arrives as
 * a ProfileFetchEvent.
 */
package com.garnerex.aeps.feature.bhimaadhaarpay

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebMessage
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.MainListDataLoader
import com.zalmevex.apblib.R
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentBaseAadhaar
import com.zalmevex.apblib.aadhaarpay.printer.PrinterActivity
import com.zalmevex.apblib.aadhaarpay.viewmodels.AadhaarValidateViewModel
import com.zalmevex.apblib.aadhaarpay.viewmodels.FetchMerchantProfileViewModel
import com.zalmevex.apblib.aadhaarpay.viewmodels.PrintReceiptViewModel
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentAadhaarPayWebViewBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.onboarding.vm.OnBoardSaveFaceRDDataViewModel
import com.zalmevex.apblib.security.AESCBCEncryption
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.web.SecurityUtil
import com.zalmevex.apblib.webview.FacePIDError
import com.zalmevex.apblib.webview.PIDError
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.Data
import com.garnerex.core.faceauth.model.DeviceInfo
import com.garnerex.core.faceauth.model.Skey
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView
import com.garnerex.retailer.feature.myprofile.FragmentMyProfile
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto
import com.google.common.eventbus.Subscribe
import com.google.gson.Gson
import com.beldeLor.CommonFragmentHandlerRetActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Implements each callback interface the JavaScript bridge can invoke. setJsInterfaces hands this
 * instance to every setter, and it runs only when initWebView finds the page URL trusted, so no
 * callback is wired for an untrusted URL.
 */
class AadhaarPayWebViewFragment : FragmentBaseAadhaar(), AadhaarPayWebViewInterface.CloseCurrentSession,
    AadhaarPayWebViewInterface.OpenFingerPrintScreen, AadhaarPayWebViewInterface.PrintReceiptCallback,
    AadhaarPayWebViewInterface.HomeButtonCallback, AadhaarPayWebViewInterface.FetchBalanceCallback,
    AadhaarPayWebViewInterface.MerchantOnBoardedCallback, AadhaarPayWebViewInterface.OpenBrowserUrlCallback,
    AadhaarPayWebViewInterface.BannerClickCallback, AadhaarPayWebViewInterface.AadhaarValidatedCallback,
    AadhaarPayWebViewInterface.LocationCheckCallback, AadhaarPayWebViewInterface.OpenFaceAuthScreen,
    AadhaarPayWebViewInterface.HandleFingerPrintFromView, AadhaarPayWebViewInterface.UpdateFaceRDApp,
    AadhaarPayWebViewInterface.ShareReceiptCallback, AadhaarPayWebViewInterface.PrintReceiptCallbackWithData,
    AadhaarPayWebViewInterface.ShareReceiptCallbackWithData, AadhaarPayWebViewInterface.DownloadTDS,
    AadhaarPayWebViewInterface.RedirectToProfile,
    AadhaarPayWebViewInterface.SetTransactionStatusScreenFlag, SendDataInterface,
    AadhaarPayWebViewInterface.InvokeMerchantSettlement {
    /**
     * Created in onCreate with parentFragmentManager and frag_container; its pidLiveData is what
     * observeFingerPrintData listens to after the fingerprint screen returns.
     */
    private lateinit var mFingerprintHandler: FingerprintHandler
    /**
     * Returned unchanged to the page by isAadhaarValidatedCall.
     */
    private var aadhaarValidatedResponse: String? = null
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAadhaarPayWebViewBinding
    private val binding: FragmentAadhaarPayWebViewBinding get() = _binding
    /**
     * Read from the "url" argument in onCreate; it drives the trust check, the page load and the
     * origin that every outgoing web message is addressed to.
     */
    private var webUrl: String? = null
    internal var mFetchDeviceDataViewModel: FetchDeviceDataViewModel? = null
    /**
     * Used with the response timestamp to derive both decryption keys in observeFetchDeviceData;
     * internal so other code in the module can set it before the device data arrives.
     */
    internal var deviceSerialNumber: String? = null
    /**
     * Set by the page; when true, onBackPressed finishes the hosting activity.
     */
    private var isMerchantOnBoarded: Boolean = false
    private lateinit var mFetchMerchantViewModel: FetchMerchantProfileViewModel
    private val aadhaarPayWebViewInterface = AadhaarPayWebViewInterface()
    /**
     * Set when the fingerprint screen opens; while true, onBackPressed skips WebView history
     * navigation once and then clears it.
     */
    private var mBackFromFingerPrint: Boolean = false
    /**
     * Holds the training entry from the last product check; okButtonClickListener reads its
     * trainingUrl when the user accepts the training dialog.
     */
    private var mTrainingFlagItem: FetchTrainingFlagResponseDto.TrainingFlagItem? = null
    private var navigateToAePSHomeScreen = false // flag to navigate to home screen
    private lateinit var mCommissionBannerViewModel: CommissionBannerViewModel
    private lateinit var mAadhaarValidateViewModel: AadhaarValidateViewModel
    private lateinit var mOnBoardSaveFaceRDDataViewModel: com.zalmevex.apblib.onboarding.vm.OnBoardSaveFaceRDDataViewModel
    private lateinit var mPrintViewModel : PrintReceiptViewModel

    companion object {
        /**
         * Name under which the bridge object is exposed to page JavaScript as a window property;
         * both the add and remove calls must use the same label.
         */
        const val REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React"
        const val JPG_EXTENSION = ".jpg"
        const val IMAGE_START_WITH = "IMG_"
        const val TEMP_FILE_NAME = ".tempImage"

        /**
         * Status codes posted to the page as plain strings after a TDS download attempt;
         * downloadFileFromBase64String maps decodeAndSaveData's 1001, 1002 and 1003 onto these.
         */
        const val TDS_DOWNLOAD_SUCCESS = "0"
        const val TDS_DOWNLOAD_FAILED = "1"
        const val TDS_DOWNLOAD_FILE_ALREADY_EXISTS = "2"
    }

    /**
     * Picks which onboarding flow to open from the filtered product map. When both entries exist
     * and both are authorized, the OBA_DBT flow wins. For example, if both exist but only OBA is
     * authorized, the second condition fails and the third opens the OBA flow. If no present entry
     * is authorized, only a toast is shown.
     */
    private fun checkFeaturePermission() {
        val productMap = MainListDataLoader.getFilteredProductMap()

        val obaProductDetails = productMap["OBA"]
        val obaDBTProductDetails = productMap["OBA_DBT"]

        // At least one entry is missing, so only whichever entry exists is checked.
        if (obaProductDetails == null || obaDBTProductDetails == null) {
            if (obaProductDetails != null &&
                obaProductDetails.productKey.equals("OBA", true) &&
                obaProductDetails.isAuthorizedToAccessFeature()
            ) {
                openFragmentWithTrainingCheckOBA()
            } else if (obaDBTProductDetails != null &&
                obaDBTProductDetails.productKey.equals("OBA_DBT", true) &&
                obaDBTProductDetails.isAuthorizedToAccessFeature()
            ) {
                openFragmentWithTrainingCheckOBADBT()
            } else {
                Util.showToastS(getString(R.string.product_access_msg))
            }
        } else if (obaProductDetails.productKey.equals("OBA", true) &&
            obaDBTProductDetails.productKey.equals("OBA_DBT", true) &&
            obaProductDetails.isAuthorizedToAccessFeature() &&
            obaDBTProductDetails.isAuthorizedToAccessFeature()
        ) {
            openFragmentWithTrainingCheckOBADBT()
        } else if (obaProductDetails.productKey.equals("OBA", true) && obaProductDetails.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBA()
        } else if (obaDBTProductDetails.productKey.equals("OBA_DBT", true) && obaDBTProductDetails.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBADBT()
        } else {
            Util.showToastS(getString(R.string.product_access_msg))
        }
    }

    /**
     * Called from onCreateView after initWebView. All observers bind to viewLifecycleOwner, so
     * they detach when the view is destroyed and are re-attached on the next onCreateView.
     */
    private fun init() {
        observeMerchantData()
        observeFetchDeviceData()
        observeFingerPrintData()
        observerBannerData()
        observeShareReceipt()
    }

    /**
     * Handles the result of shareReceipt. The loading dialog opened there is closed on both
     * success and error. Only a non-null response with non-null receiptBytes reaches prepareImage,
     * because prepareImage returns Unit and so the elvis branch runs only when the chain yields
     * null.
     */
    private fun observeShareReceipt() {
        mPrintViewModel.receiptLiveData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            it?.receiptBytes?.let { receiptImage -> prepareImage(receiptImage) }
                ?: Util.showToastS(getString(R.string.receipt_not_generated))
        }
        mPrintViewModel.receiptErrorLiveData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
        }
    }

    /**
     * A true banner status pops the top back stack entry and reruns the product check. Any other
     * value only closes the loading dialog.
     */
    private fun observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it == true) {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    fragmentManager.popBackStackImmediate()
                    checkFeaturePermission()
                }
            }
        }
        mCommissionBannerViewModel.getErrorLiveData().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
        }
    }

    /**
     * Shared by both training dialogs. It replaces the container with a FragmentWebView that
     * receives the stored training URL, and it does nothing if the activity is already finishing.
     */
    private val okButtonClickListener =
        DialogInterface.OnClickListener { dialogInterface, _ ->
            activity?.let {
                if (!it.isFinishing) {
                    dialogInterface.dismiss()
                    it.supportFragmentManager.popBackStackImmediate()
                    val bundle = Bundle()

                    bundle.putInt("whichFragmentToLoad", 28)

                    bundle.putString("training_url", mTrainingFlagItem?.trainingUrl)
                    val fragment = FragmentWebView().also {
                        it.arguments = bundle
                    }

                    it.supportFragmentManager.beginTransaction()
                        .replace(R.id.frag_container, fragment, "MY TRAINING").commit()
                }
            }
        }

    /**
     * Looks up the OBA training entry. If there is none, nothing happens at all. A completed
     * training opens onboarding; otherwise a dialog leads to the training page.
     */
    private fun openFragmentWithTrainingCheckOBA() {
        mTrainingFlagItem = APBLibApp.getInstance().trainingNetworkProvider.trainingHashMap["OBA"]

        mTrainingFlagItem?.let {
            with(it) {
                if (this.isTrainingComplete()) {
                    openOnBoardingFragment()
                } else {
                    DialogUtil.showOkMessageDialog(
                        activity,
                        getString(R.string.commission_banner_training),
                        okButtonClickListener,
                    )
                }
            }
        }
    }

    /**
     * Same flow as the OBA check, but keyed on OBA_DBT and opening the DBT onboarding variant.
     */
    private fun openFragmentWithTrainingCheckOBADBT() {
        mTrainingFlagItem = APBLibApp.getInstance().trainingNetworkProvider.trainingHashMap["OBA_DBT"]

        mTrainingFlagItem?.let {
            with(it) {
                if (this.isTrainingComplete()) {
                    openOnBoardingOBADBTFragment()
                } else {
                    DialogUtil.showOkMessageDialog(
                        activity,
                        getString(R.string.commission_banner_training),
                        okButtonClickListener,
                    )
                }
            }
        }
    }

    /**
     * Creates the onboarding fragment for "SBA" and replaces the container. The transaction is not
     * added to the back stack.
     */
    private fun openOnBoardingFragment() {
        val bundle =
            Bundle()
        val fragment =
            Util.instantiateOnboardingFragment("SBA", bundle)
        fragment.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()?.let {
            it.replace(R.id.frag_container, fragment)
            it.commit()
        }
    }

    /**
     * Same as openOnBoardingFragment but passes true as the extra flag to
     * instantiateOnboardingFragment.
     */
    private fun openOnBoardingOBADBTFragment(){
        val bundle =
            Bundle()
        val fragment =
            Util.instantiateOnboardingFragment("SBA",bundle,true)
        fragment.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()?.let {
            it.replace(R.id.frag_container, fragment)
            it.commit()
        }
    }

    /**
     * Turns a Base64 receipt into a Bitmap and shares it. Android Q and above write through
     * MediaStore with a pending flag; older versions use insertImage. Undecodable bytes make
     * decodeByteArray return null, which fails Kotlin's non-null parameter check in either share
     * method and lands in the catch, showing the same toast as a null receipt.
     */
    private fun prepareImage(receiptImage: String?) {
        if (receiptImage == null) {
            Util.showToastS(getString(R.string.receipt_not_generated))
            return
        }

        try {
            val decodedString = Base64.decode(receiptImage, Base64.DEFAULT)
            val image =
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Android Q and above prepare image URI
                prepareURIForAndroidQAndAbove(image)
            } else {
                // Below Android Q share the image directly
                showShareIntent(image)
            }
        } catch (e: Exception) {
            Util.showToastS(getString(R.string.receipt_not_generated))
        }
    }

    /**
     * Writes the bitmap into Pictures as IMG_ plus epoch milliseconds plus .jpg, then shares the
     * resulting content URI.
     */
    private fun prepareURIForAndroidQAndAbove(image: Bitmap) {
        val fileName = "$IMAGE_START_WITH${System.currentTimeMillis()}$JPG_EXTENSION"
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        contentValues.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES
        )
        // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are written and the
        // flag is reset below.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

        val resolver = requireActivity().contentResolver
        val uri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // uri is null when the insert fails; then no stream is opened, nothing is written and the
        // pending-flag update is skipped.
        val fos: OutputStream? = uri?.let {
            resolver.openOutputStream(
                it
            )
        }

        // JPEG quality on the 0 to 100 scale; use closes the stream even if compress throws.
        val quality = 70
        fos?.let {
            it.use {
                image.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    it
                )
            }
        }

        // Cleared so the update below changes only IS_PENDING and does not resend the name, type
        // or path.
        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        if (uri != null) {
            resolver.update(uri, contentValues, null, null)
        }

        val shareIntent = Intent(Intent.ACTION_SEND).setType("image/*")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        ActivityUtils.startSecureActivity(requireActivity(), shareIntent)
    }

    /**
     * Resets history, form data and caches before each load, so nothing from an earlier session is
     * reused. JavaScript, DOM storage, geolocation and the bridge are enabled only for a trusted
     * URL; otherwise the bridge is removed and scripting is off. The URL is loaded in both cases
     * when non-null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.bhimAadhaarPayWebView.settings.also { settings ->
            binding.bhimAadhaarPayWebView.clearHistory()
            binding.bhimAadhaarPayWebView.clearFormData()
            binding.bhimAadhaarPayWebView.clearCache(true)
            CacheUtil.clearCache(requireActivity(), 0)
            // Nonzero only when the debuggable bit is set in the app's flags, so remote WebView
            // inspection is switched on only for debuggable builds.
            val isDebuggable = requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
            if (isDebuggable != 0) WebView.setWebContentsDebuggingEnabled(true)
            // Returning true consumes every long press, so the WebView shows no selection or
            // context menu.
            binding.bhimAadhaarPayWebView.setOnLongClickListener(View.OnLongClickListener setOnLongClickListener@{ _ ->
                return@setOnLongClickListener true
            })
            binding.bhimAadhaarPayWebView.isLongClickable = false
            // Each setting in this branch is applied before loadWebView runs, so it is already in
            // effect for the first page load.
            if (SecurityUtil.isTrustedUrl(webUrl)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settings.safeBrowsingEnabled = true
                }
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.setGeolocationEnabled(true)
                binding.bhimAadhaarPayWebView.addJavascriptInterface(
                    aadhaarPayWebViewInterface,
                    REACT_IO_JS_INTERFACE_LABEL
                )
                settings.javaScriptEnabled = true
                setJsInterfaces()
            } else {
                binding.bhimAadhaarPayWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL)
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = false
            }
        }
        webUrl?.let { loadWebView(it) }
    }

    /**
     * Installs the payment WebViewClient and a plain WebChromeClient before loading, so the first
     * navigation already goes through them.
     */
    private fun loadWebView(url: String) {
        val webViewClient = WebViewClientPayment(
            requireActivity(), true, "", "Loading ....",
        )
        binding.bhimAadhaarPayWebView.webViewClient = webViewClient
        binding.bhimAadhaarPayWebView.webChromeClient = object : WebChromeClient() {}
        binding.bhimAadhaarPayWebView.loadUrl(url)
    }

    /**
     * Uses the device data for a fingerprint scan. The response's pass is decrypted with two keys
     * derived from the timestamp and the device serial number in swapped order, and the result
     * seeds startFingerScan. A null response or an empty pass only shows a toast. The error
     * LiveData starts the scan with null seed data instead.
     */
    private fun observeFetchDeviceData() {
        mFetchDeviceDataViewModel?.getFetchDeviceDataLiveData()?.observe(viewLifecycleOwner) { fetchDeviceDataResponseDTO->
            DialogUtil.dismissLoadingDialog()
            if( fetchDeviceDataResponseDTO == null || fetchDeviceDataResponseDTO.pass.isNullOrEmpty() ){
                Util.showToastS(getString(R.string.register_device))
                return@observe
            }
            val timestamp = fetchDeviceDataResponseDTO.timestamp
            val pass = fetchDeviceDataResponseDTO.pass
            // The argument order is swapped between k1 and k2, so the two keys differ whenever the
            // timestamp and the serial number differ.
            val k1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber)
            val k2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp)
            try {
                val piddata = AESCBCEncryption.decrypt(pass, k1, k2)
                FingerCapture.getInstance().startFingerScan(requireContext(), false, this, piddata)
            } catch (e: Exception) {
            }

        }
        mFetchDeviceDataViewModel?.getErrorLiveData()?.observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            FingerCapture.getInstance().startFingerScan(requireContext(), false, this, null)
        }
    }

    /**
     * After the fingerprint screen publishes a PID, the screen is popped off the back stack first,
     * so the WebView is visible again when the JSON reaches the page.
     */
    private fun observeFingerPrintData() {
        mFingerprintHandler.pidLiveData.observe(viewLifecycleOwner) {
            it?.let {
                activity?.supportFragmentManager?.popBackStackImmediate()
                val pidData = Gson().toJson(it)
                sendDataPort(pidData)
            }
        }
    }

    /**
     * Stores the merchant balance under "Merchant Balance" and asks the activity to refresh its
     * display. A null profile stores a null value. Errors only close the loading dialog.
     */
    private fun observeMerchantData() {
        mFetchMerchantViewModel.merchantProfileLivedata.observe(viewLifecycleOwner) { profileModel ->
            DialogUtil.dismissLoadingDialog()
            APBSharedPrefrenceUtil.putString(
                "Merchant Balance",
                profileModel?.merchantBalance
            )
            (activity as? APBActivity)?.setMerchantBalance()
        }
        mFetchMerchantViewModel.errorLiveData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
        }
    }

    /**
     * Posts msg to the page together with one end of a fresh message channel. The target origin
     * comes from webUrl, so the WebView delivers the message only if the current page still has
     * that origin. When no origin can be derived, the method returns without sending anything.
     */
    private fun sendDataPort(msg: String) {
        val targetOrigin = loadedPageOrigin() ?: return
        val channel = binding.bhimAadhaarPayWebView.createWebMessageChannel()
        val port1 = channel!![1] // send the [1] to web page
        binding.bhimAadhaarPayWebView.postWebMessage(
            WebMessage(msg, arrayOf(port1)),
            targetOrigin
        )
    }

    private fun loadedPageOrigin(): Uri? {
        val uri = webUrl?.let { Uri.parse(it) } ?: return null
        val scheme = uri.scheme
        val host = uri.host
        if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) return null
        val port = if (uri.port != -1) ":${uri.port}" else ""
        return Uri.parse("$scheme://$host$port")
    }

    private fun sendFaceDataToWebView(jsonObject: String) {
        sendDataPort(jsonObject)
    }

    private fun sendFingerPrintDataToWebView(jsonObject: String) {
        sendDataPort(jsonObject)
    }

    /**
     * Registers this fragment for every bridge callback before exposing the interface object. A JS
     * call made before its setter has run would find no callback set.
     */
    private fun setJsInterfaces() {
        aadhaarPayWebViewInterface.setSessionCloseCallback(this)
        aadhaarPayWebViewInterface.setFingerPrintCallback(this)
        aadhaarPayWebViewInterface.setHandleFingerPrintFromView(this)
        aadhaarPayWebViewInterface.setFaceAuthCallback(this)
        aadhaarPayWebViewInterface.setUpdateFaceRDAppCallback(this)
        aadhaarPayWebViewInterface.setPrintReceiptCallback(this)
        aadhaarPayWebViewInterface.setPrintReceiptCallbackWithData(this)
        aadhaarPayWebViewInterface.setShareReceiptCallbackWithData(this)
        aadhaarPayWebViewInterface.setShareReceiptCallback(this)
        aadhaarPayWebViewInterface.setFetchBalanceCallback(this)
        aadhaarPayWebViewInterface.setMerchantOnBoardedCallback(this)
        aadhaarPayWebViewInterface.setOpenBrowserUrlCallback(this)
        aadhaarPayWebViewInterface.setHomeButtonCallback(this)
        aadhaarPayWebViewInterface.setBannerClickCallback(this)
        aadhaarPayWebViewInterface.setAadhaarValidatedCallback(this)
        aadhaarPayWebViewInterface.setLocationCheckCallback(this)
        aadhaarPayWebViewInterface.setDownloadTDS(this)
        aadhaarPayWebViewInterface.setRedirectToProfile(this)
        aadhaarPayWebViewInterface.setFlagToNavigateToHome(this)
        aadhaarPayWebViewInterface.setInvokeMerchantSettlementListener(this)
        binding.bhimAadhaarPayWebView.addJavascriptInterface(
            aadhaarPayWebViewInterface,
            REACT_IO_JS_INTERFACE_LABEL
        )
    }

    /**
     * The URL is read before onCreateView, which needs it for the trust check.
     * ViewModelProvider(this) scopes every view model to this fragment, so they survive
     * configuration changes. Screen recording is disabled for the hosting activity before any
     * content is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            webUrl = it.getString("url")
        }
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        mFetchDeviceDataViewModel =
            ViewModelProvider(this)[FetchDeviceDataViewModel::class.java]
        mFetchMerchantViewModel =
            ViewModelProvider(this)[FetchMerchantProfileViewModel::class.java]
        mOnBoardSaveFaceRDDataViewModel =
            ViewModelProvider(this)[OnBoardSaveFaceRDDataViewModel::class.java]
        mFingerprintHandler = FingerprintHandler(
            R.id.frag_container,
            parentFragmentManager
        )
        mCommissionBannerViewModel =
            ViewModelProvider(this)[CommissionBannerViewModel::class.java]
        mAadhaarValidateViewModel = ViewModelProvider(this)[AadhaarValidateViewModel::class.java]
        mPrintViewModel = ViewModelProvider(this)[PrintReceiptViewModel::class.java]
    }

    /**
     * Order matters: binding must be inflated before initWebView touches the WebView, and init
     * needs the view lifecycle owner, which exists once this method runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAadhaarPayWebViewBinding.inflate(inflater, container, false)
        val view = binding.root
        BusProvider.getInstance().register(this)
        initWebView()
        init()
        return view
    }

    /**
     * Unregisters from the bus registered in onCreateView, so profile events stop arriving once
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }


    /**
     * Receives the result of the ProfileFetchTask submitted by fetchBalance. A present balance is
     * stored under "Retailer Balance" and shown in the toolbar. A response without a balance shows
     * an error toast. A null response only closes the loading dialog.
     */
    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        event.response?.let { profileResponse ->
            if (profileResponse.responseDTO != null && profileResponse.responseDTO.currentBal != null) {
                APBSharedPrefrenceUtil.putString(
                    "Retailer Balance",
                    profileResponse.responseDTO.currentBal
                )
                try {
                    (activity as? APBActivity)?.setToolBarBalance()
                } catch (e: Exception) {
                    Util.showToastS(getString(R.string.retailer_balance_not_update))
                }

            } else {
                Util.showToastS(getString(R.string.balance_retailer_update_error))
            }
        }
    }

    /**
     * Analytics identifiers reported for this screen and journey.
     */
    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.AADHAR_PAY
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.AADHAAR_PAY_WEB_VIEW
    }

    /**
     * Bridge calls arrive on a WebView background thread, so device detection is moved to the UI
     * thread, where LiveData observation with viewLifecycleOwner must happen.
     */
    override fun handleFingerPrintFromView() {
        requireActivity().runOnUiThread(Runnable {
            if (GlobalSetting.isConnected) {
                // The detected device goes to FingerprintDeviceHandler, which stores the serial
                // number for the key derivation in observeFetchDeviceData.
                FingerCapture.getInstance().detectDevice(requireContext()).observe(
                    viewLifecycleOwner
                ) { deviceModel ->
                    FingerprintDeviceHandler(this)(deviceModel)
                }
            } else {
                Util.showToastS(getString(R.string.device_reconnect))
            }
        })
    }

    /**
     * Both session close and the home button simply finish the hosting activity.
     */
    override fun onCloseCurrentSession() {
        activity?.finish()
    }

    /**
     * Sets mBackFromFingerPrint before opening the screen, so the back press that returns from it
     * is not also used for WebView history navigation.
     */
    override fun onOpenFingerPrintScreen() {
        mBackFromFingerPrint = true
        mFingerprintHandler.openFingerprintScreen(
            "Northwind Finance has informed me that my identity information would only be used for AEPS and also informed that my biometrics will not be stored",
            true
        )
    }

    /**
     * Starts the printer screen with the receipt passed as rrn_number; invokePrintReceiptWithImage
     * below sends image data as receipt_image instead.
     */
    override fun printReceipt(receipt: String?) {
        val printerActivity = Intent(requireActivity(), PrinterActivity::class.java)
        printerActivity.putExtra("rrn_number", receipt)
        ActivityUtils.startSecureActivity(requireActivity(), printerActivity)
    }

    override fun invokePrintReceiptWithImage(receipt: String?) {
        val printerActivity = Intent(requireActivity(), PrinterActivity::class.java)
        printerActivity.putExtra("receipt_image", receipt)
        ActivityUtils.startSecureActivity(requireActivity(), printerActivity)
    }

    override fun invokeShareReceiptWithImage(receipt: String?) {
        prepareImage(receipt)
    }

    override fun homeButtonClicked() {
        activity?.finish()
    }

    /**
     * "AP", compared case-insensitively, refreshes the merchant balance through the view model.
     * Any other value, including null (a null receiver of equals with ignoreCase gives false),
     * submits a profile fetch whose result comes back as a ProfileFetchEvent. Both paths show a
     * loading dialog that their result handlers close.
     */
    override fun fetchBalance(balanceType: String?) {
        if (balanceType.equals("AP", true)) {
            DialogUtil.showLoadingDialog(requireActivity())
            mFetchMerchantViewModel.fetchMerchantProfile()
        } else {
            DialogUtil.showLoadingDialog(requireActivity())
            val profileRequestDTO = ProfileRequestDTO()
            with(profileRequestDTO) {
                channel = "RAPP"
                feSessionId = Util.sessionId()
                languageId = "001"
            }
            ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(profileRequestDTO))
        }
    }

    override fun merchantOnBoarded(isMerchantOnBoarded: Boolean) {
        this.isMerchantOnBoarded = isMerchantOnBoarded
    }

    /**
     * Returning true tells the host that the back press was consumed. The home flag takes
     * priority: it sends "1" to the page and stops. An onboarded merchant finishes the activity,
     * but the checks below still run. WebView history is used only when there is history, the page
     * is not the Aadhaar back URL and the press is not the one returning from the fingerprint
     * screen. That last case returns false once and clears the flag.
     */
    override fun onBackPressed(): Boolean {
        if (navigateToAePSHomeScreen) {
            sendDataPort("1")
            return true
        }
        val act = activity
        if (isMerchantOnBoarded && act != null) {
            act.finish()
        }
        if (binding.bhimAadhaarPayWebView.canGoBack() &&
            binding.bhimAadhaarPayWebView.url != Util.getAadhaarBackUrl() &&
            !mBackFromFingerPrint) {
            binding.bhimAadhaarPayWebView.goBack()
            return true
        }
        mBackFromFingerPrint = false
        return false
    }

    /**
     * Opens the URL with ACTION_VIEW from the app-level activity; a null URL is ignored.
     */
    override fun openBrowserUrl(url: String?) {
        if(url != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ActivityUtils.startSecureActivity(APBLibApp.activity, intent)
        }
    }

    /**
     * Sends the commission banner request with the stored mobile number, which defaults to an
     * empty string. The response is handled in observerBannerData.
     */
    override fun onBannerClick(walletType: String?, transactionType: String?) {
        DialogUtil.showLoadingDialog(requireActivity())
        if(walletType != null && transactionType != null) {
            val mobileNumber = APBSharedPrefrenceUtil.getString("mobileNo", "")
            mCommissionBannerViewModel.commissionBannerApi(walletType, mobileNumber, transactionType, "", null, null, null)
        }
    }

    override fun isAadhaarValidatedCall(): String? {
        return aadhaarValidatedResponse
    }

    /**
     * Returns the login coordinates only when fine location is granted, location is enabled and
     * both LocationUtil checks pass. Otherwise it returns null, after either showing a mismatch
     * alert or starting the location flow.
     */
    override fun locationCheckCall(): String? {
        val permissionGranted =
            PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        var locationResponse : String? = null
        if (permissionGranted && Util.isLocationEnabled(requireActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                locationResponse = "lat = ${APBSharedPrefrenceUtil.getLoginLocationLatitude()}, " +
                        "long = ${APBSharedPrefrenceUtil.getLoginLocationLongitude()}"
            } else {
                Util.showErrorAlert(requireContext(), getString(R.string.latlon_not_match))
            }
        } else {
            initiateLocation(true)
        }

        return locationResponse
    }

    /**
     * Starts a face scan and answers the page through sendFaceDataToWebView. Success sends a
     * PIDDataClass built from the capture. Failure sends the response wrapped with its error code
     * and message as a FacePIDError. A null response sends nothing.
     */
    override fun onFaceAuthScreen(data: String?) {
        FaceCapture.getInstance().startFaceScan(
            requireActivity(),
            false, false,
            object : FaceDataInterface {
                /**
                 * @param captureResponse captured output returned
                 * @param errorCode It is the error code for registered device code starts with
                 * @param errorMsg It is the Error message which will help to solve error
                 */
                override fun onFaceDataResult(
                    captureResponse: CaptureResponse?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    captureResponse?.let {
                        if (it.isSuccess) {
                            val data: Data = it.data
                            val skey: Skey = it.skey
                            val hmac: String = it.hmac
                            val resp: DeviceInfo = it.deviceInfo
                            // The constructor arguments are positional, so their order must match
                            // PIDDataClass; the last three are empty strings.
                            var piddc =
                                PIDDataClass(
                                    skey.value,
                                    data.value,
                                    hmac,
                                    resp.dc,
                                    resp.dpId,
                                    resp.rdsId,
                                    resp.rdsVer,
                                    resp.dc,
                                    resp.mc,
                                    resp.mi,
                                    skey.ci,
                                    "", "", ""
                                )
                            val pidData = Gson().toJson(piddc)
                            sendFaceDataToWebView(pidData)
                        } else {
                            val pidError =
                                PIDError(errorMsg,errorCode)
                            val facePIDError = FacePIDError(it, pidError)
                            val pidData = Gson().toJson(facePIDError)
                            sendFaceDataToWebView(pidData)
                        }
                    }
                }

                // Analytics events from the face library are not recorded here.
                override fun logFirebaseEvent(eventName: String, bundle: Bundle) {

                }
            })
    }

    /**
     * Delegates to the face capture library to update the face RD app.
     */
    override fun updateFaceRDApp() {
        FaceCapture.getInstance().upgradeApp(requireActivity())
    }

    /**
     * Requests the receipt data for the given reference; the image arrives in observeShareReceipt.
     * A null receipt does nothing and shows no dialog.
     */
    override fun shareReceipt(receipt: String?) {
        receipt?.let {
            DialogUtil.showLoadingDialog(requireContext())
            mPrintViewModel.getReceiptData(it)
        }
    }

    /**
     * Share path used below Android Q. insertImage stores the bitmap in MediaStore under the title
     * .tempImage and returns its content URI as a string, which is parsed into the share stream.
     */
    private fun showShareIntent(imageToUpload: Bitmap) {
        val shareIntent = Intent(Intent.ACTION_SEND).setType("image/*")
        val bytes = ByteArrayOutputStream()
        imageToUpload.compress(
            Bitmap.CompressFormat.JPEG,
            100,
            bytes
        )
        val path = MediaStore.Images.Media.insertImage(
            requireContext().contentResolver,
            imageToUpload,
            TEMP_FILE_NAME,
            null
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        ActivityUtils.startSecureActivity(requireActivity(), shareIntent)
    }

    /**
     * Called back by FingerCapture after a device scan; a non-null PID is sent to the page as
     * JSON, and a null one sends nothing.
     */
    override fun sendData(
        pidDataClass: PIDDataClass?,
        errorCode: String,
        primaryAuthenticationFactor: String?,
        secondaryAuthenticationFactor: String?
    ) {
        pidDataClass?.let {
            val gson = Gson()
            val pid = gson.toJson(it)
            sendFingerPrintDataToWebView(pid)
        }
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it is started, as registerForActivityResult requires. On grant it reads
     * base64TDSString and tdsFileName as they are at that moment.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                downloadFileFromBase64String(base64TDSString, tdsFileName)
            } else {
                showPermissionDeniedMessage()
            }
        }
    /**
     * Hold the latest TDS payload between downloadTDS and the permission result; a null argument
     * keeps the previous value.
     */
    private var base64TDSString = ""
    private var tdsFileName = ""

    override fun downloadTDS(base64TDSString: String?, tdsFileName: String?) {
        if (base64TDSString != null) {
            this.base64TDSString = base64TDSString
        }
        if (tdsFileName != null) {
            this.tdsFileName = tdsFileName
        }
        requestPermission()

    }

    /**
     * Chooses the storage permission by API level: 30 to 32 request READ_EXTERNAL_STORAGE, below
     * 30 request WRITE_EXTERNAL_STORAGE, and 33 and above skip the request and download at once.
     * For example, API 31 launches the READ request and downloads only if it is granted.
     */
    private fun requestPermission() {
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            else -> null
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                requestPermissionLauncher.launch(permission)

            }

            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                requestPermissionLauncher.launch(permission)

            }

            else -> downloadFileFromBase64String(base64TDSString, tdsFileName)
        }
    }

    private fun updateDownloadStatus(status: String) {
        sendDataPort(status)
    }

    /**
     * Saves the decoded file into the TDS report folder and reports the outcome to the page. For
     * example, a name like ../x/report.pdf becomes report.pdf in that folder. Posting and the
     * snackbar are moved to the UI thread because the download can start from a bridge call on a
     * background thread.
     */
    private fun downloadFileFromBase64String(base64String: String, fileName: String) {
        val downloadDirectory =
            File(Util.getMitraAppFileDirectoryPath(), Util.TDS_REPORT_FOLDER)

        if (!downloadDirectory.exists()) {
            downloadDirectory.mkdirs()
        }
        // Keep only the last path segment so the file stays inside the report folder
        val outputFile = File(downloadDirectory, File(fileName).name)

        when (decodeAndSaveData(base64String, outputFile)) {
            1001 -> {
                activity?.runOnUiThread {
                    updateDownloadStatus(TDS_DOWNLOAD_SUCCESS)
                    Util.showSnackBar(
                        binding.root,
                        getString(R.string.report_downloaded_successfully) + Util.getRelativeFilePath(
                            outputFile
                        )
                    )
                }
            }

            1002 -> {
                activity?.runOnUiThread {
                    updateDownloadStatus(TDS_DOWNLOAD_FILE_ALREADY_EXISTS)
                }
            }

            1003 -> {
                activity?.runOnUiThread {
                    updateDownloadStatus(TDS_DOWNLOAD_FAILED)
                }
            }
        }

    }

    /**
     * Decodes the Base64 text held in filePath and writes it to destFile. It returns 1001 after a
     * write, 1002 without writing when the file already exists, and 1003 when the write throws.
     * Malformed Base64 throws from decode, which sits outside the try, so that error reaches the
     * caller instead of becoming 1003.
     */
    private fun decodeAndSaveData(filePath: String, destFile: File): Int {

        // Decode the Base64 string to byte array
        val decodedBytes = Base64.decode(filePath, Base64.DEFAULT)

        if (!destFile.exists()) {
            try {
                // Write the byte array to a file
                FileOutputStream(destFile).use { fos ->
                    fos.write(decodedBytes)
                    fos.flush()
                }
                return 1001
            } catch (e: Exception) {
                return 1003
            }
        } else {
            return 1002
        }
    }

    /**
     * Uses the same API-level mapping as requestPermission; on API 33 and above there is no
     * permission and nothing is shown. A true rationale means the user may still be asked again,
     * so the dialog retries the request. False after a denial means the system will not prompt
     * again, so the dialog offers app settings instead.
     */
    private fun showPermissionDeniedMessage() {
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            else -> null
        }
        if (permission == null) return

        val shouldShowRationale = shouldShowRequestPermissionRationale(permission)

        if (shouldShowRationale) {
            // First time denial - offer to grant permission again
            AlertDialog.Builder(requireContext()).setTitle("Permission Required")
                .setMessage("This app needs storage permission.")
                .setPositiveButton("Grant") { _, _ ->
                    requestPermissionLauncher.launch(permission)
                }.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        } else {
            // Permanently denied - show option to go to app settings
            AlertDialog.Builder(requireContext()).setTitle("Permission Denied")
                .setMessage("You have denied the permission permanently. Please enable it from app settings.")
                .setPositiveButton("Open Settings") { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package URI makes the settings screen open on this app's own details page.
                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                    startActivity(intent)
                }.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * Handle navigation to profile fragment
     * **/
    override fun redirectToProfile() {
        // Adds the profile fragment on top without removing this one and without a back stack
        // entry, so the WebView and its state stay underneath.
        val fragment = FragmentMyProfile()
        activity?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            transaction.add(R.id.frag_container, fragment, "My Profile")
            transaction.commit()
        }
    }

    /**
     * Flag to identify if user navigated from Transaction status screen
     * We need this to identify when to navigate to home screen or do the normal flow
     * @param navigateToAePSHomeScreen
     */
    override fun setFlagToNavigateToHome(navigateToAePSHomeScreen: Boolean) {
        this.navigateToAePSHomeScreen = navigateToAePSHomeScreen
    }

    /**
     * Opens the common fragment host activity with bundleKey set to "settlements".
     */
    override fun invokeMerchantSettlement() {
        val intent = Intent(activity, CommonFragmentHandlerRetActivity::class.java)
        intent.putExtra("bundleKey", "settlements")
        ActivityUtils.startSecureActivity(activity, intent)
    }
}
