/*
 * Loads the micro-ATM home screen's startup data. It fetches configuration from the repository on
 * the IO dispatcher, copies the fields into shared preferences and the transaction singleton, and
 * then starts a terminal-details fetch whose results are exposed as LiveData. Config errors branch
 * by code: one expiry code clears the two-factor token and relaunches the home activity, another
 * logs the user out and finishes the activity, and any other error retries the call. All LiveData
 * updates use postValue because they are made from background coroutines.
 */
package com.garnerex.aeps.feature.microatm.view

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BATTERY_THRESHHOLD
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BIOMETRIC_CONSENT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BIOMETRIC_CONSENT_REF_KEY
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CODE_MATM_SESSION_EXPIRED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CODE_MITRA_SESSION_EXPIRED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CONFIG_API_DURATION
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.DEEMED_SUCCESS_DESCRIPTION
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ENABLE_SET_PIN
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.IS_AUTO_SMS_ENABLED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.IS_MITRA_SESSION_ENABLED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MANDATORY_UPDATE_STATUS
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MAX_AMOUNT_LIMIT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MAX_AMOUNT_LIMIT_MESSAGE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MIN_AMOUNT_LIMIT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MIN_AMOUNT_LIMIT_MESSAGE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.OPEN_TWO_FACTOR
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TERMINAL_STATE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TERM_CONDITION_DATA
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TWO_FACTOR_AUTHENTICATION_TOKEN
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.UPDATE_FIRMWARE_NOTES
import com.garnerex.aeps.feature.microatm.repository.home.MAtmHomeRepo
import com.garnerex.aeps.feature.microatm.repository.home.MAtmHomeRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import com.garnerex.core.ActivityUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MAtmHomeViewModel : MAtmBaseViewModel() {
    private val repository: MAtmHomeRepo = MAtmHomeRepoImp()
    private val _response = MutableLiveData<String>()
    /**
     * Receives an empty string after a successful config store, or the server message when the
     * MAtm session has expired.
     */
    internal val configResponseMessage: LiveData<String> = _response


    private val _getTerminalDetails = MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    /**
     * Receives every result the terminal-details flow emits, errors included, so observers see
     * failures as well as data.
     */
    internal val getTerminalDetails: LiveData<MAtmResult<TerminalDetailResponse>> = _getTerminalDetails

    /**
     * Shared retry count for getConfigData. Only the retry branch changes it, and it returns to 0
     * only once the limit is reached.
     */
    private var appConfigCounter = 0
    /**
     * Clears the stored two-factor token and starts a new home activity flagged to open the
     * two-factor step.
     */
    private fun openTwoFactor(activity: Activity){
        APBSharedPrefrenceUtil.putMatmString(TWO_FACTOR_AUTHENTICATION_TOKEN, "")
        val intent  = Intent(activity, MAtmHomeActivity::class.java)
        intent.putExtra(OPEN_TWO_FACTOR,true)
        ActivityUtils.startSecureActivity(activity,intent)
    }

    /**
     * Collects the config flow on IO. On success it persists the payload and chains
     * getTerminalDetails; on error the code decides between re-authentication, logout or retry.
     */
    fun getConfigData(activity: Activity) {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            repository.getConfigData().collect {
                when (it) {
                    is MAtmResult.Success -> {
                        // The outer data is the response wrapper and the inner data is the
                        // payload. If either is null, nothing is stored, but the empty message and
                        // the terminal fetch still follow.
                        it.data?.let {
                            it.data?.let { data ->
                                MAtmTxnDataSingelton.getInstance()?.termsAndCondition = data.termsAndCondition
                                APBSharedPrefrenceUtil.putString(TERM_CONDITION_DATA, data.termsAndCondition)
                                APBSharedPrefrenceUtil.putString(DEEMED_SUCCESS_DESCRIPTION, "")
                                // Records when this successful fetch happened, in epoch
                                // milliseconds.
                                APBSharedPrefrenceUtil.putLong(CONFIG_API_DURATION, System.currentTimeMillis())
                                APBSharedPrefrenceUtil.putString(MAX_AMOUNT_LIMIT_MESSAGE,data.transactionMaxLimitMessage)
                                APBSharedPrefrenceUtil.putString(MIN_AMOUNT_LIMIT_MESSAGE,data.transactionMinLimitMessage)
                                APBSharedPrefrenceUtil.putString(UPDATE_FIRMWARE_NOTES,data.firmwareUpdateNotes)
                                APBSharedPrefrenceUtil.putString(BIOMETRIC_CONSENT, data.consentDetails)
                                APBSharedPrefrenceUtil.putString(BIOMETRIC_CONSENT_REF_KEY, data.consentRefKey)
                                APBSharedPrefrenceUtil.putString(ENABLE_SET_PIN,data.enableSetPin)
                                APBSharedPrefrenceUtil.putString(IS_AUTO_SMS_ENABLED,data.isAutoSmsEnabled)
                                APBSharedPrefrenceUtil.putString(IS_MITRA_SESSION_ENABLED,data.enableInActiveSessionTimer)
                                // The limit messages are held both in preferences and in memory on
                                // the singleton.
                                MAtmTxnDataSingelton.getInstance()!!.transactionMaxLimitMessage = data.transactionMaxLimitMessage
                                MAtmTxnDataSingelton.getInstance()!!.transactionMinLimitMessage = data.transactionMinLimitMessage
                                // The battery threshold is written only when present, so a missing
                                // field leaves the earlier stored value in place.
                                data.batteryThreshold?.let { batteryThreshold ->
                                    APBSharedPrefrenceUtil.putInteger(BATTERY_THRESHHOLD, batteryThreshold.toInt())
                                }
                                // Each limit is written to preferences and the singleton only when
                                // non-null, so an absent limit keeps the previous value.
                                data.transactionMaxLimit?.let { maxLimit ->
                                    APBSharedPrefrenceUtil.putLong(MAX_AMOUNT_LIMIT, maxLimit)
                                    MAtmTxnDataSingelton.getInstance()!!.transactionMaxLimit = maxLimit
                                }
                                data.transactionMinLimit?.let { minLimit ->
                                    APBSharedPrefrenceUtil.putLong(MIN_AMOUNT_LIMIT, minLimit)
                                    MAtmTxnDataSingelton.getInstance()!!.transactionMinLimit = minLimit
                                }
                            }

                        }
                        _response.postValue("")
                        // Terminal details are requested only after a config success, once the
                        // config values above have been written.
                        getTerminalDetails()
                    }
                    is MAtmResult.Error -> {
                        // For MAtm session expiry, the message is posted and the user is sent back
                        // through two-factor authentication.
                        if (it.code == CODE_MATM_SESSION_EXPIRED){
                            it?.message?.let {
                                _response.postValue(it)
                            }
                            openTwoFactor(activity)
                        }else if (it.code == CODE_MITRA_SESSION_EXPIRED){
                            // The coroutine runs on IO, so the toast is switched to the main
                            // dispatcher before it is shown.
                            withContext(coroutineDispatcherProvider.main) {
                                Util.showToastL(activity.getString(R.string.matm_session_expired))
                            }
                            // Flushes the token and marks retailer data as not fetched, so the
                            // next entry fetches it again, then closes the screen.
                            APBInitials.flushToken()
                            APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
                            activity.finish()
                        }else {
                            // Retry the config call up to two times before resetting the counter
                            if (appConfigCounter < 2){
                                // Each retry launches a new coroutine. Starting from 0, the first
                                // error retries and sets the count to 1, and the second retries
                                // and sets it to 2. The third resets it to 0 without retrying, so
                                // a run of failures gets at most two retries.
                                getConfigData(activity)
                                appConfigCounter++
                            }else {
                                appConfigCounter = 0
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns the launched Job. It is called from the config success path but can also be invoked
     * directly.
     */
    fun getTerminalDetails() = viewModelScope.launch(coroutineDispatcherProvider.io) {
        repository.getTerminalDetails().collect() {
            // Waits one second before handling each emission, so every result reaches the LiveData
            // at least a second after the flow emits it.
            delay(1000)
            when (it) {
                is MAtmResult.Success -> {
                    it.data?.let {  mAtmTerminalDetailResponseResponse ->
                        mAtmTerminalDetailResponseResponse.data?.let { terminalDetailsList ->
                            APBSharedPrefrenceUtil.putString(MANDATORY_UPDATE_STATUS, terminalDetailsList.terminalUpdateStatus)
                            // Update status and terminal state are persisted only when both the
                            // wrapper and its payload are non-null.
                            APBSharedPrefrenceUtil.putString(TERMINAL_STATE, terminalDetailsList.terminalState)
                        }
                    }
                }
                is MAtmResult.Error -> {

                }
                else -> {
                }
            }
            // Posted whatever the result type, after any preference writes for a success have
            // finished.
            _getTerminalDetails.postValue(it)
        }
    }
}
