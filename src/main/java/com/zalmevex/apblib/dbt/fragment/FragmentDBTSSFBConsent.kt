/*
 * Runs the DBT consent screen and sends the consent request once the user enters an MPIN.
 * newInstance packs the inputs into arguments, onCreate reads them back, and onViewCreated picks
 * the title and creates the DBTProvider. Tapping proceed opens the MPIN dialog, either directly
 * when the declaration checkbox is ticked or through a prompt dialog's OK listener.
 * onMPINSubmitted then calls startDBT, which sends every stored value plus the checkbox state. The
 * response leads to the result screen, the error screen, a toast, or an error shown inside the
 * still-open MPIN dialog.
 */
package com.zalmevex.apblib.dbt.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragDbtSsfbConsentBinding
import com.zalmevex.apblib.dbt.provider.DBTProvider
import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util
import com.garnerex.core.biometric.pidblock.PIDDataClass

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FragmentDBTSSFBConsent : FragmentAPBBase(),
    View.OnClickListener, DialogMpinDBT.OnMpinSubmittedListener {
    /**
     * Holds the request subscription from startDBT and is disposed in onDestroyView, so a request
     * still in flight is cancelled when the view goes away.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private var binding: FragDbtSsfbConsentBinding? = null

    // Fragment initial parameters
    private var mCustomerMsisdn: String? = null
    private var mPrevIIN: String? = null
    private var mDbtRefToken: String? = null
    private var pidDataClass: PIDDataClass? = null
    private var mMPIN: String? = null
    private var title: String? = null
    private var mDBTAction: String? = null
    private var mDBTProvider: DBTProvider? = null
    private var sweepAccountFlag: Boolean? = null
    private var isFaceAuthPID = false
    /**
     * Created on first use and reused afterwards, so later MPIN retries and the showError or
     * dismiss calls in startDBT all reach the same dialog instance.
     */
    private var mDialog: DialogMpinDBT? = null
    private fun initView() {
        // An in-progress link request also gets the link title, even though isLinking is false for
        // it. Any other value, including null, gets the delink title.
        if (isLinking || mDBTAction == "DBT_LINK_REQUEST_IN_PROGRESS") {
            binding?.tvDbtStatusTitle?.text =
                Resource.toString(R.string.dbt_title_link)
        } else {
            binding?.tvDbtStatusTitle?.text =
                Resource.toString(R.string.dbt_title_delink)
        }
        binding?.btnProceed?.setOnClickListener(this)
        // The provider only exists after the view is created, and startDBT reaches it through a
        // safe call.
        mDBTProvider = DBTProvider()
    }

    /**
     * True only for these two action values. For example, "DBT_LINK_REQUEST_IN_PROGRESS" gives
     * false.
     */
    private val isLinking: Boolean
        get() = mDBTAction == "FIRST_TIME_LINK" || mDBTAction == "DELINK_AND_LINK"

    override fun getEventScreenName(): FirebaseScreenName = if (isLinking) {
            FirebaseScreenName.ACTIVE
        } else if (!isLinking) {
            FirebaseScreenName.INACTIVE
        } else {
            FirebaseScreenName.PENDING
        }
    /**
     * An action of "DBT_LINK_REQUEST_IN_PROGRESS" is reported under DBT_DELINK, because isLinking
     * is false for it.
     */
    override fun getEventJourneyName(): FirebaseJourneyName = if (isLinking) {
            FirebaseJourneyName.DBT_LINK
        } else {
            FirebaseJourneyName.DBT_DELINK
        }

    /**
     * Logs the FAIL event first. The inclusive pop with a null name clears every back-stack entry,
     * so the consent and MPIN screens can't be returned to, before the error fragment replaces the
     * container. If the fragment is detached, only the event is logged.
     */
    private fun showErrorResult(errorMessage: String?) {
        eventClick(FirebaseEventType.FAIL.name)
        val f: Fragment =
            FragmentDBTError.newInstance(
                errorMessage,mDBTAction)
        val activity = activity
        if (activity != null) {
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, f)
                .commit()
        }
    }

    private fun showMpinDialog(errorMessage: String?) {
        if (mDialog == null) {
            mDialog = DialogMpinDBT()
            mDialog!!.setTargetFragment(this, 1)
            mDialog!!.setListener(this)
        }
        // Arguments are replaced only when a message is given. With null, a reused dialog keeps
        // whatever arguments it already had.
        if (errorMessage != null) {
            val bundle = Bundle()
            bundle.putString("utilityMpinError", errorMessage)
            bundle.putString("dbtAction",mDBTAction)
            mDialog!!.arguments = bundle
        }
        // The dialog is added into frag_container with commitAllowingStateLoss, so the transaction
        // still runs after state has been saved. It would then be missing after a restore.
        val ft = activity?.supportFragmentManager?.beginTransaction()
        ft?.add(R.id.frag_container, mDialog!!)
            ?.commitAllowingStateLoss()
    }

    /**
     * Same navigation as showErrorResult, but it logs SUCCESS and shows the result fragment for
     * the current action.
     */
    private fun showResultSuccess() {
        eventClick(FirebaseEventType.SUCCESS.name)
        val f: Fragment = FragmentDBTResult.newInstance(mDBTAction)
        val activity = activity
        if (activity != null) {
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, f)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field stays null and isFaceAuthPID stays false. getBoolean
        // returns false for a key that is absent, and the !! cannot fail inside this null check.
        if (arguments != null) {
            mCustomerMsisdn = arguments?.getString("customerMsisdn")
            mPrevIIN = arguments?.getString("lastLinkedBankIIN")
            mDbtRefToken = arguments?.getString("dbtRefToken")
            pidDataClass = arguments?.getParcelable("PID")
            mDBTAction = arguments?.getString("dbtAction")
            sweepAccountFlag = arguments?.getBoolean("sweepAccountFlag")
            isFaceAuthPID = arguments?.getBoolean("FIDFlag")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragDbtSsfbConsentBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Each submission stores the new MPIN and sends a full request again, so a retry after an MPIN
     * error reuses all the other inputs unchanged.
     */
    override fun onMPINSubmitted(mpin: String) {
        eventClick(FirebaseEventType.SUBMIT.name)
        mMPIN = mpin
        startDBT()
    }

    private fun startDBT() {
        // The loading dialog opens before subscribing. doFinally closes it after success, after an
        // error, or when the subscription is disposed.
        DialogUtil.showLoadingDialog(activity)
        mDBTProvider?.requestDBTConsent(
            mCustomerMsisdn,
            mPrevIIN,
            mDbtRefToken,
            pidDataClass,
            mMPIN,
            mDBTAction,
            binding?.checkboxDeclaration?.isChecked,
            isFaceAuthPID
        )
            ?.doFinally { DialogUtil.dismissLoadingDialog() }
            ?.subscribe(object :
                SingleObserver<APBCommonResponse<*>?> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonResponse<*>) {
                    // Runs before the outcome is checked, so it happens on every delivered
                    // response, including ones that leave the MPIN dialog open for a retry.
                    DeviceUtil.deleteBMDData()
                    // Branch order matters. A success closes the dialog and shows the result. An
                    // offline error only shows a toast and leaves the dialog open. An MPIN error
                    // is shown inside the dialog. Any other failure closes the dialog and opens
                    // the error screen with the server's message.
                    if (response.isSuccessful) {
                        mDialog?.dismiss()
                        showResultSuccess()
                    } else if (response.isNotOnlineError) {
                        Util.showToastL(response.errorMessage)
                    } else if (response.isMPINError) {
                        mDialog?.showError(response.errorMessage)
                    } else {
                        mDialog?.dismiss()
                        showErrorResult(response.errorMessage)
                    }
                }

                // Any thrown error is shown with the generic error_occured text instead of the
                // exception's own message.
                override fun onError(e: Throwable) {
                    mDialog?.dismiss()
                    showErrorResult(getString(R.string.error_occured))
                }
            })
    }

    override fun onDestroyView() {
        // Disposing here happens before the superclass tears down the view.
        mCompositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onMPINCancelled() {
        eventClick(FirebaseEventType.CANCEL.name)
        mDialog?.dismiss()
    }

    /**
     * Opens the MPIN dialog even though the checkbox is still unticked, so the request then
     * carries false for the declaration.
     */
    var okButtonClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            dialog.cancel()
            showMpinDialog(null)
        }
    var cancelListener =
        DialogInterface.OnCancelListener { dialog -> dialog.cancel() }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_proceed) {
            // If the binding is gone, the checkbox counts as unticked and the prompt dialog is
            // shown instead of the MPIN dialog.
            if (binding?.checkboxDeclaration != null && binding?.checkboxDeclaration!!.isChecked) {
                showMpinDialog(null)
            } else {
                DialogUtil.showDialogWithOneTitleIconTwoButton(
                    activity, R.drawable.dbtlogo, false, Resource.toString(R.string.click_on_the_checkbox_to_ensure_that_your_dbt_subsidy), Resource.toString(
                        R.string.btn_no
                    ), okButtonClickListener, cancelListener
                )
            }
        } else if (v.id == R.id.btn_dbt_ok) {
            eventClick(FirebaseEventType.OK.name)
            activity?.finish()
        }
    }

    companion object {
        /**
         * The argument keys here must match the keys onCreate reads. Both flags are non-null
         * Booleans, so their arguments are always present.
         */
        fun newInstance(
            customerMSISDN: String?, lastLinkedBankIIN: String?,
            dbtRefToken: String?, pID: PIDDataClass?, dbtAction: String?,
            sweepAccountFlag: Boolean, fidFlag: Boolean
        ): FragmentDBTSSFBConsent {
            val f = FragmentDBTSSFBConsent()
            val args = Bundle()
            args.putString("customerMsisdn", customerMSISDN)
            args.putString("lastLinkedBankIIN", lastLinkedBankIIN)
            args.putString("dbtRefToken", dbtRefToken)
            args.putParcelable("PID", pID)
            args.putString("dbtAction", dbtAction)
            args.putBoolean("sweepAccountFlag", sweepAccountFlag)
            args.putBoolean("FIDFlag", fidFlag)
            f.arguments = args
            return f
        }
    }
}
