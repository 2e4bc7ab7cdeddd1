/*
 * Provides a generic base for fragments that pairs each one with a view model and turns the view
 * model's state events into loader, error-dialog and toast calls. onCreateView runs the subclass
 * hooks in a fixed order: inflate the view, build the dialog helper and router, create the view
 * model, then start observing. initView follows in onViewCreated. Every loading and error path
 * goes through the shared dialogUtils. The upload path checks a local image file, picks an
 * endpoint, builds multipart parameters and reports the outcome through a listener.
 */
package com.zalmevex.reverification.ui.base

import android.widget.Toast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.communicator.EkycStaticDataListener
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse
import com.zalmevex.reverification.model.UploadImageWrapper
import com.zalmevex.reverification.network.NetworkConstants
import com.zalmevex.reverification.router.AppRouter
import com.zalmevex.reverification.util.DialogUtils
import com.zalmevex.reverification.util.Utils
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.library.applicationcontroller.network.exceptionHandler.AppControllerNetworkHelper
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

abstract class BaseFragment<T : BaseViewModel> : Fragment() {

    /**
     * Built from the context in onViewCreated, and it stays null if the fragment has no context at
     * that point.
     */
    private var chuckerInterceptor: ChuckerInterceptor? = null

    /**
     * The type parameter U is never used by either callback. Results arrive through onSuccess or
     * onFailure, with exactly one call per uploadImage invocation.
     */
    interface ImageUploadListener<U> {
        fun onSuccess(response: UploadImageResponse)
        fun onFailure(message: String)
    }


    /**
     * Called first in onCreateView, before dialogUtils, appRouter and viewModel are assigned, so
     * implementations must not read those fields.
     */
    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Runs in onViewCreated, after onCreateView has set all three lateinit fields and begun
     * observing, so subclasses may use them here.
     */
    protected abstract fun initView(view: View)

    /**
     * Called on every onCreateView; the result is stored in viewModel and its state event is
     * observed immediately afterwards.
     */
    protected abstract fun createViewModel(): T
    /**
     * These three fields are assigned in onCreateView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogUtils: DialogUtils
    lateinit var viewModel: T
    lateinit var appRouter: com.zalmevex.reverification.router.AppRouter

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed, so each
     * new view registers its own. ERROR and SESSION_EXPIRED close the loader before showing their
     * message, so the spinner never covers it.
     */
    private fun observeViewState() {
        val stateLiveData = viewModel.getViewStateEvent()
        stateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.apply {
                when (viewState.viewStateType) {
                    BaseViewModel.ViewStateType.SUCCESS -> {
                        dismissLoader()
                    }
                    BaseViewModel.ViewStateType.LOADING -> {
                        showLoading(message = viewState.message)
                    }
                    BaseViewModel.ViewStateType.ERROR -> {
                        dismissLoader()
                        // Uses the default tag of showError and passes the current activity, which
                        // may be null if the fragment is detached.
                        showError(message = viewState.message, code = viewState.code, context = activity)
                    }
                    BaseViewModel.ViewStateType.SESSION_EXPIRED -> {
                        dismissLoader()
                        // An expired session only shows a short toast here. It does not open the
                        // go-back dialog that ERROR uses.
                        showToast(viewState.message)
                    }
                }
            }
        }
    }

    private fun showToast(msg: String?) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    open fun showDefaultLoading() {
        dialogUtils.showProgressDialog(dialogUtils.getTitleForFlow(), "Loading...")
    }

    /**
     * Opens the default loader, then asks the shared FingerCapture instance to load language data
     * for the given lob. Both callbacks close the loader. Only success reaches the listener;
     * failure just shows a toast with the error text.
     */
    open fun loadLanguage(listener: EkycStaticDataListener, lob: String) {
        showDefaultLoading()
        val fingerCapture = FingerCapture.getInstance()
        fingerCapture.loadLanguage(lob, object : FingerCapture.LanguageCallback {
            override fun onFail(errorMsg: String) {
                dialogUtils.dismissProgress()
                Utils.showToast(errorMsg)
            }

            override fun onSuccess(result: DeclarationResponseData.Result) {
                dialogUtils.dismissProgress()
                listener.onSuccess(result)
            }

        })
    }

    open fun dismissLoader() {

        dialogUtils.dismissProgress()
    }

    open fun uploadImage(
        wrapper: UploadImageWrapper,
        interactionId: String,
        operation: String,
        listener: ImageUploadListener<*>
    ) {
        // Checks run in this order: file exists, network available, then image validity. Each
        // failure calls onFailure once and returns before any request is built.
        val imageFile = File(wrapper.imageName)
        if (!imageFile.exists()) {
            listener.onFailure(String.format("Please Retake %s", wrapper.imageType))
            return
        }
        if (!Utils.isNetworkAvailable()) {
            listener.onFailure("Please check your internet connection & take image again.")
            return
        }
        // When the image is marked as the same as the PoA, validity is not checked and a
        // placeholder file is created. The multipart part later sends empty_file.jpg from filesDir
        // instead of the captured file.
        if (!wrapper.isSame) {
            if (!Utils.isValidImage(wrapper.imageName)) {
                Utils.logMessage(String.format("Please Retake %s", wrapper.imageType))
                // Replaces the shown image with a drawable resource, bypassing the disk cache,
                // before failure is reported.
                Glide.with(this).load(R.drawable.f)
                    .apply(
                        (RequestOptions()
                            .skipMemoryCache(false))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .into(wrapper.imageView.imageView)
                listener.onFailure(String.format("Please Retake %s", wrapper.imageType))
                return
            }
        } else {
            Utils.createPlaceholderFile() //Handle Image Same as PoA scenario
        }
        // A new client is built for each upload, with a 30 second connect timeout and 60 second
        // read and write timeouts.
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build()
        var url: String? = ""
        var faceMatchParamValue = ""
        // Pick the upload endpoint from the image type and the eKYC flag
        if (("user_image".equals(
                wrapper.imageType,
                ignoreCase = true
            ) && wrapper.isEkyc)
        ) {
            // Example: imageType "USER_IMAGE" with isEkyc true matches here because case is
            // ignored. That selects the facematch path and sends matchFaceWithImage as
            // user_uidai_image; every other branch sends that parameter empty.
            url = KycReverificationSDK.getSdkVersion() + "api/v2/image/upload/facematch"
            faceMatchParamValue = "user_uidai_image"
        } else if ("user_image".equals(wrapper.imageType, ignoreCase = true) || "uncropped_user_image".equals(
                wrapper.imageType,
                ignoreCase = true
            ) || "pos_image".equals(wrapper.imageType, ignoreCase = true)
        ) {
            // The !! throws NullPointerException if the SDK's internet flag is null. When the flag
            // is false, these three types go to the base URL's multipart v3 path; when true, they
            // use the same upload-image path as every other type.
            if (!KycReverificationSDK.getIsInternetAvailable()!!)
                url = (KycReverificationSDK.getBaseUrl()
                        + "/orion-prepaid/nonaadhaar/image/operation/multipart/v3")
            else url = KycReverificationSDK.getSdkVersion() + "api/v2/image/upload-image"
        } else
            url = KycReverificationSDK.getSdkVersion() + "api/v2/image/upload-image"
        // Logging sits in a try with an empty catch, so a failure while building these strings
        // does not stop the upload.
        try {
            Utils.logMessage("url: $url")
            Utils.logMessage("wrapper: $wrapper")
            Utils.logMessage("operation: $operation")
            Utils.logMessage("interactionId: $interactionId")
        } catch (ex: Exception) {
        }

        val params = java.util.HashMap<String, String>()
        params["interactionId"] = interactionId
        params["imageType"] = wrapper.imageType
        // Latitude and longitude become empty strings when the wrapper has no location; otherwise
        // the formatted coordinate is sent as text.
        params["latitude"] =
            if (wrapper.location == null) "" else Utils.formatCoordinate(wrapper.location.latitude)
                .toString()
        params["longitude"] =
            if (wrapper.location == null) "" else Utils.formatCoordinate(wrapper.location.longitude)
                .toString()
        params["imageSameAsPoa"] = wrapper.isSame.toString()
        params["operation"] = operation
        params["lob"] = "prepaid"
        // The same docType value is sent under two keys, docType and documentType.
        params["docType"] = wrapper.docType
        params["documentType"] = wrapper.docType
        // Capture time is the moment the request is built, in milliseconds since the epoch, not
        // when the photo was taken.
        params["captureTime"] = System.currentTimeMillis().toString()
        params["matchFaceWithImage"] = faceMatchParamValue
        params["isSimSwap"] = wrapper.isSimSwap.toString()
        params["appVersion"] =
            KycReverificationSDK.getAppVersion() ?: ""
        params["requesterNumber"] =
            KycReverificationSDK.getAgentLapuNumber() ?: ""
        // The multipart Content-Type header is added after the shared headers. The response is
        // taken from the network only, at immediate priority, through the client built above.
        val call = AndroidNetworking
            .upload(url)
            .addMultipartFile(
                "imageValue",
                if (wrapper.isSame) File(
                    KycReverificationSDK.application.filesDir,
                    "empty_file.jpg"
                ) else File(wrapper.imageName)
            )
            .addMultipartParameter(params)
            .addHeaders(NetworkConstants.buildHeaders())
            .addHeaders("Content-Type", "multipart/form-data")
            .getResponseOnlyFromNetwork()
            .setPriority(Priority.IMMEDIATE)
            .setOkHttpClient(okHttpClient)
            .build()
        call.getAsObject(
            UploadImageResponse::class.java,
            object : ParsedRequestListener<UploadImageResponse> {
                // An exception thrown by logging or by the listener's onSuccess is reported as a
                // parsing failure. This means onFailure can follow a partial onSuccess.
                override fun onResponse(response: UploadImageResponse) {
                    try {
                        Utils.logMessage("onResponse: " + Utils.getGson().toJson(response))
                        listener.onSuccess(response)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        listener.onFailure(AppControllerNetworkHelper.getErrorMessage("Parsing Exception"))
                    }
                }

                // Every network or HTTP error becomes the same generic message, so the listener
                // cannot tell the causes apart.
                override fun onError(anError: ANError?) {
                    anError?.printStackTrace()
                    listener.onFailure("Please try again")
                }
            })
    }

    /**
     * All four values go to dialogUtils.showMessageThenGoBack. observeViewState calls this for
     * ERROR states with the default tag.
     */
    open fun showError(
        tag: String? = "Error occurred.",
        message: String? = null,
        code: Int?,
        context: FragmentActivity?
    ) {
        dialogUtils.showMessageThenGoBack(tag, message, code, context)

    }

    /**
     * Both texts go to dialogUtils.showProgressDialog; observeViewState passes the state's
     * message, which may be null.
     */
    open fun showLoading(message: String? = "Loading...", subMessage: String? = null) {
        dialogUtils.showProgressDialog(message, subMessage)
    }

    open fun showMessage(message: String) {
        dialogUtils.showMessage(message)
    }


    /**
     * Does the same as dismissLoader but cannot be overridden.
     */
    fun hideLoader() {
        dialogUtils.dismissProgress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflateView(inflater, container)
        // The dialog helper and router must exist before createViewModel and observeViewState,
        // because the observer calls dialogUtils as soon as an event arrives.
        dialogUtils = DialogUtils(requireContext())
        appRouter = AppRouter(requireActivity() as AppCompatActivity)
        viewModel = createViewModel()
        observeViewState()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        chuckerInterceptor = context?.let { ChuckerInterceptor(it) }
    }
}
