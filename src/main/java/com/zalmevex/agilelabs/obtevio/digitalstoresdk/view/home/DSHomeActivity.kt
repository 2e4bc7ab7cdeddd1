/*
 * Hosts the digital store home screen. On creation it wires a network controller that reports back
 * through onSuccess and onError on this activity, then requests the static catalogue. A successful
 * catalogue response is stored on DigitalStoreSDK, and only then is DSHomeFragment placed in the
 * fragment container. Error responses become a toast or a dialog that closes the screen, depending
 * on the response meta, while status code 601 finishes the activity and notifies the SDK
 * communicator. Payment results go into LiveData on the shared DSViewModel, and back presses are
 * routed by the name of the top back-stack entry.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.DSStaticCatalogueRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.DSStaticCatalogueResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.network.DSNetworkController
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.network.DSOnWebServiceListener
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hide
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.show
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.showAlert
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSDialogUtils
import com.razorpay.PaymentResultListener

/**
 * Implementing DSOnWebServiceListener<Any> means every network reply arrives untyped and is sorted
 * by its runtime type in onSuccess; PaymentResultListener brings the Razorpay payment callbacks
 * here.
 */
class DSHomeActivity : AppCompatActivity(), PaymentResultListener, DSOnWebServiceListener<Any> {

    private lateinit var dsProgressBar: ProgressBar
    private lateinit var viewModel: DSViewModel
    private lateinit var networkController: DSNetworkController
    private lateinit var dialogUtils: DSDialogUtils

    /**
     * Filled from the intent extra in onCreate and pushed to storeLiveData; loadStaticCatalogue
     * does not read this field and uses DigitalStoreSDK.customerMobileNumber instead.
     */
    private var customerMobileNumber: String? = null

    private fun showErrorToast(msg: String?) {
        // A null message falls back to the generic resource string instead of showing the text
        // "null".
        if (msg == null) showDefaultError() else Toast.makeText(this, "$msg", Toast.LENGTH_SHORT).show()
    }

    /**
     * When continueJourney is true, the user stays on the screen and sees a toast; when it is
     * false, a dialog is shown whose Ok button finishes the activity.
     */
    private fun showMessage(msg: String?, continueJourney: Boolean) {
        when {
            msg == null -> showDefaultError()
            continueJourney -> Toast.makeText(this, "$msg", Toast.LENGTH_SHORT).show()
            else -> showErrorDialog(msg)
        }
    }

    private fun showDefaultError() {
        Toast.makeText(this, resources?.getString(R.string.j), Toast.LENGTH_SHORT).show()
    }

    private fun handleSessionExpired() {
        // finish() runs before the callback, so the communicator is told only after this screen
        // has started closing; a null communicator simply skips the notification.
        finish()
        DigitalStoreSDK.communicator?.onSessionExpired()
    }

    private fun handleCatalogueResponse(response: DSStaticCatalogueResponse) {
        // The catalogue is stored on DigitalStoreSDK before the fragment is shown, so it is
        // already set when DSHomeFragment is created.
        DigitalStoreSDK.setStaticCatalogueData(response)
        showHomeFragment()
    }

    private fun showHomeFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Uses replace rather than add, so a repeated successful load leaves a single home
        // fragment; the transaction is not added to the back stack.
        transaction.replace(R.id.fragment_container, DSHomeFragment.newInstance())
        transaction.commit()
    }

    private fun loadStaticCatalogue() {
        // When offline, only the no-internet dialog is shown and no request is sent, so the loader
        // is never shown.
        if (!DSUtils.isNetworkConnected(this)) {
            DSUtils.showNoInternetDialog(this)
            return
        }

        val customerMobileNumber = DigitalStoreSDK.customerMobileNumber
        // Both SDK values must be set, and the mobile number is also the value sent as circleId
        // below.
        if (customerMobileNumber == null || DigitalStoreSDK.retailerId == null) {
            Toast.makeText(
                this,
                "Digital Store can't be opened as circle id or token not found, please re-login and try again.",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The loader appears only once a request is really sent; onSuccess and onError both hide
        // it again.
        showLoader()
        val request = DSStaticCatalogueRequest(
            circleId = "$customerMobileNumber"
        )
        networkController.getStaticCatalogue(request)
    }

    private fun showErrorDialog(msg: String) {
        dialogUtils.showDialog("Error", msg, "Ok") { _, _ ->
            finish()
        }
    }

    override fun onError(s: String?) {
        hideLoader()
        showErrorToast(s)
    }

    // Status code "0" means success, "601" means the session has expired
    fun parseHttpStatus(status: Status?): DSBaseFragment.HTTP_STATUS {
        // With a null status or a null code, neither comparison matches, so the result is ERROR.
        return if (status?.code == "0")
            DSBaseFragment.HTTP_STATUS.SUCCESS
        else if (status?.code == "601")
            // apply runs handleSessionExpired as a side effect of parsing, so any caller that
            // parses code 601 also finishes the activity.
            DSBaseFragment.HTTP_STATUS.SESSION_TIME_OUT.apply {
                handleSessionExpired()
            }
        else
            DSBaseFragment.HTTP_STATUS.ERROR
    }

    fun showLoader() {
        dsProgressBar.show()
    }

    fun hideLoader() {
        dsProgressBar.hide()
    }

    override fun onBackPressed() {
        hideLoader()
        // With an empty back stack, the default back handling applies directly.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val topEntryName = supportFragmentManager.getBackStackEntryAt(
                supportFragmentManager.backStackEntryCount - 1
            ).name
            when {
                // Names are matched case-insensitively; on the success screen, back closes the
                // whole activity rather than popping one entry.
                topEntryName.equals("DSSuccessFragment", true) -> {
                    finish()
                }

                topEntryName.equals("DSConsentFragment", true) -> {
                    showAlert("Exit?",
                        "Order is incomplete.\n\nIt will not be saved.", "Exit",
                        {
                            // The default back handling runs only from the Exit action passed to
                            // showAlert.
                            super.onBackPressed()
                        }, "Stay"
                    )
                }

                topEntryName.equals("DSMPinFragment", true) -> {
                    showAlert("Exit?",
                        "Order is incomplete.\n\nIt will not be saved.", "Exit",
                        {
                            // Exit pops entries one at a time until DSCartFragment is on top; for
                            // a stack cart, consent, PIN, it pops two entries and returns straight
                            // to the cart.
                            while (supportFragmentManager.getBackStackEntryAt(
                                    supportFragmentManager.backStackEntryCount - 1
                                ).name.equals(
                                    "DSCartFragment", true
                                ).not()
                            ) {
                                supportFragmentManager.popBackStackImmediate()
                            }
                        }, "Stay"
                    )
                }

                else -> {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_home)

        // Must be assigned before loadStaticCatalogue runs at the end of onCreate, because
        // showLoader uses this lateinit field.
        dsProgressBar = findViewById(R.id.E)

        networkController = DSNetworkController()
        // This activity is passed as the listener, so replies arrive in onSuccess and onError
        // here.
        networkController.init(this, this)

        dialogUtils = DSDialogUtils(this)

        viewModel = ViewModelProvider(this)[DSViewModel::class.java]

        customerMobileNumber = intent.getStringExtra("customer_mobile_number")

        // The extra, which may be null, is published to the activity-scoped ViewModel.
        viewModel.storeLiveData.value = customerMobileNumber

        loadStaticCatalogue()
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?) {
        // The error description and the payment id are only written to two LiveData fields for
        // observers to act on.
        viewModel.selectProductLiveData.value = errorDescription
    }

    override fun onPaymentSuccess(paymentId: String?) {
        viewModel.productDetailLiveData.value = paymentId
    }

    override fun onSuccess(data: Any?) {
        hideLoader()
        // Replies of any other type are ignored once the loader is hidden.
        when (data) {
            is DSStaticCatalogueResponse -> {
                // SESSION_TIME_OUT needs nothing more here, because parseHttpStatus has already
                // finished the activity.
                when (parseHttpStatus(data.status)) {
                    DSBaseFragment.HTTP_STATUS.SUCCESS -> {
                        // A SUCCESS status with no body is treated as a failure and shows the
                        // generic error.
                        if (data.responseBody != null) {
                            handleCatalogueResponse(data)
                        } else {
                            showDefaultError()
                        }
                    }

                    DSBaseFragment.HTTP_STATUS.ERROR -> {
                        val meta = data.meta
                        // A message "Try later" with continueJourney false shows the closing
                        // dialog; with no meta or no flag, it is just a toast.
                        if (meta != null && meta.continueJourney != null) {
                            showMessage(data.status?.message, meta.continueJourney!!)
                        } else {
                            showErrorToast(data.status?.message)
                        }
                    }

                    else -> { }
                }
            }
        }
    }

    companion object {
    }

}
