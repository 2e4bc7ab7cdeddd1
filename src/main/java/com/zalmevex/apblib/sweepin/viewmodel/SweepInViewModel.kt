/*
 * Runs the sweep-in call for a screen and exposes the result on two LiveData streams: response
 * data on success and an error message otherwise. sweepInAmount subscribes to the repository's
 * Single and keeps the subscription in mCompositeDisposable. It posts results with postValue so
 * they can arrive from any thread. Every field is assigned in init, so the null checks below only
 * satisfy the nullable declarations.
 */
package com.zalmevex.apblib.sweepin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO
import com.zalmevex.apblib.sweepin.repository.SweepInRepository
import com.garnerex.core.biometric.pidblock.PIDDataClass
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SweepInViewModel : ViewModel() {
    private var mSweepInLiveData: MutableLiveData<SweepInResponseDTO.DataDTO?>? = null
    private var mSweepInErrorLiveData: MutableLiveData<String?>? = null
    private var mSweepInRepository: SweepInRepository? = null

    private var mCompositeDisposable: CompositeDisposable? = null

    init {
        mSweepInLiveData = MutableLiveData()
        mSweepInErrorLiveData = MutableLiveData()
        // Creates its own repository directly instead of going through getInstance.
        mSweepInRepository = SweepInRepository()
        mCompositeDisposable = CompositeDisposable()
    }

    fun getSweepInLiveData(): MutableLiveData<SweepInResponseDTO.DataDTO?>? {
        return mSweepInLiveData
    }

    fun getSweepInErrorLiveData(): MutableLiveData<String?>? {
        return mSweepInErrorLiveData
    }

    fun sweepInAmount(transactionId: String?,
                      consent: String,
                      amount: String?,
                      piddc: PIDDataClass?) {
        // Parsing the amount happens inside the repository call, so a null or non-numeric amount
        // throws out of this method before any observer is attached. No scheduler is applied, so
        // the request starts on the calling thread.
        mSweepInRepository?.sweepInAmount(transactionId, consent, amount, piddc)!!
                .subscribe(object : SingleObserver<APBCommonRestResponse<SweepInResponseDTO.DataDTO>> {
                    // Volley failures arrive in onSuccess as unsuccessful responses, so this
                    // receives only throwables raised while the Single runs, such as one from the
                    // task's request call.
                    override fun onError(e: Throwable) {
                        if (null != mSweepInErrorLiveData) {
                            mSweepInErrorLiveData!!.postValue(e.message)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable!!.add(d)
                        }
                    }

                    // Success is judged by the response's own flag. A Volley error wrapped by the
                    // repository therefore lands in the error branch with its errorMessage.
                    override fun onSuccess(response: APBCommonRestResponse<SweepInResponseDTO.DataDTO>) {
                        if (response.isSuccessful()) {
                            if (null != mSweepInLiveData) {
                                mSweepInLiveData!!.postValue(response.data)
                            }
                        } else if (null != mSweepInErrorLiveData) {
                            mSweepInErrorLiveData!!.postValue(response.errorMessage)
                        }
                    }
                })
    }
    
}
