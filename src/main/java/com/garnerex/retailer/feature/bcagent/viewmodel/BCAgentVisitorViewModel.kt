/*
 * Exposes the visitor-register calls to the UI through LiveData. Each public method asks
 * BCAjentVisitorRepo for a Single, subscribes to it, and routes the outcome either to its own
 * result LiveData or to the shared errorMutableData. All four methods make the same decision. A
 * transport failure posts the throwable's message, and a response not marked successful posts its
 * errorMessage. A successful response publishes data only when authStatus is 200. Subscriptions
 * are gathered in one CompositeDisposable, and calls may run in any order.
 */
package com.garnerex.retailer.feature.bcagent.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zalmevex.apblib.R
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest
import com.garnerex.retailer.feature.bcagent.model.BCAgentSubmitResponse
import com.garnerex.retailer.feature.bcagent.model.BCAgentVisitorResponseDTO
import com.garnerex.retailer.feature.bcagent.model.BCAjentDesignationDTO
import com.garnerex.retailer.feature.bcagent.model.BCAjentOrganizationDTO
import com.garnerex.retailer.feature.bcagent.repository.BCAjentVisitorRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BCAgentVisitorViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance serves all four requests.
     */
    private var bcAjentRepo = BCAjentVisitorRepo()
    /**
     * Each subscription's Disposable is added here in onSubscribe, so they can be released
     * together.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Receives the submit response's status as a string, not the whole response.
     */
    var visitorSubmitResponseData: MutableLiveData<String?> = MutableLiveData<String?>()
    var visitorListResponseData: MutableLiveData<BCAgentVisitorResponseDTO.DataDTO> =
        MutableLiveData<BCAgentVisitorResponseDTO.DataDTO>()
    var visitorOrganozationResponseData: MutableLiveData<BCAjentOrganizationDTO.DataDTO> =
        MutableLiveData<BCAjentOrganizationDTO.DataDTO>()
    var visitorDestinationResponseData: MutableLiveData<BCAjentDesignationDTO.DataDTO> =
        MutableLiveData<BCAjentDesignationDTO.DataDTO>()
    /**
     * Shared by every method, so an observer cannot tell which call produced an error message.
     */
    var errorMutableData: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * The application context is held rather than an Activity, and it is used only to resolve the
     * auth-mismatch string.
     */
    private val context = getApplication<Application>().applicationContext

    /**
     * Fetches one page of visitors and publishes its DataDTO to visitorListResponseData.
     */
    fun getAgentVisitorsList(pageNo:Int,pageSize:Int) {

        val responseData = bcAjentRepo.getBCAjentVisitorList(pageNo,pageSize)
        // If the repository returns null, nothing is subscribed and no LiveData is updated, not
        // even the error one.
        responseData?.subscribe(object : SingleObserver<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>> {
            override fun onError(e: Throwable) {
                errorMutableData?.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>) {
                // isSuccessful is checked before authStatus, so an unsuccessful response reports
                // its own errorMessage whatever its authStatus is.
                if (response.isSuccessful) {
                    // Only 200 counts as authorised; a successful response with authStatus 401,
                    // for example, posts the auth_code_mismatch string instead of data.
                    when (response.authStatus) {
                        200 -> {
                            // postValue works from any thread, but if several values are posted
                            // before the main thread runs, observers see only the last one.
                            visitorListResponseData?.postValue(response.data)
                        }
                        else -> {
                            errorMutableData?.postValue(context.resources.getString(R.string.auth_code_mismatch))
                        }
                    }
                } else {
                    errorMutableData?.postValue(response.errorMessage)
                }
            }
        })
    }

    /**
     * Fetches designations for the given input and publishes them to
     * visitorDestinationResponseData.
     */
    fun getAgentVisitorsDestination(input:String) {

        val responseData = bcAjentRepo.getBCAjentVisitorDestination(input)
        responseData?.subscribe(object : SingleObserver<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>> {
            override fun onError(e: Throwable) {
                errorMutableData?.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>) {
                if (response.isSuccessful) {
                    when (response.authStatus) {
                        200 -> {
                            visitorDestinationResponseData?.postValue(response.data)
                        }
                        else -> {
                            errorMutableData?.postValue(context.resources.getString(R.string.auth_code_mismatch))
                        }
                    }
                } else {
                    errorMutableData?.postValue(response.errorMessage)
                }
            }
        })
    }

    /**
     * Fetches the organisation list and publishes it to visitorOrganozationResponseData.
     */
    fun getAjentVisitorsOrg() {

        val responseData = bcAjentRepo.getBCAjentVisitorOrganizer()
        responseData?.subscribe(object : SingleObserver<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>> {
            override fun onError(e: Throwable) {
                errorMutableData?.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>) {
                if (response.isSuccessful) {
                    when (response.authStatus) {
                        200 -> {
                            visitorOrganozationResponseData?.postValue(response.data)
                        }
                        else -> {
                            errorMutableData?.postValue(context.resources.getString(R.string.auth_code_mismatch))
                        }
                    }
                } else {
                    errorMutableData?.postValue(response.errorMessage)
                }
            }
        })
    }

    /**
     * Submits a visitor record and, on an authorised success, posts only response.status converted
     * with toString.
     */
    fun postAgentVisitorsData(request: AgentVisitorRequest) {

        val responseData = bcAjentRepo.postBCAjentVisitorData(request)

        responseData?.subscribe(object : SingleObserver<APBCommonRestResponse<BCAgentSubmitResponse>>{
            override fun onSuccess(response: APBCommonRestResponse<BCAgentSubmitResponse>) {

                if (response.isSuccessful) {
                    when (response.authStatus) {
                        200 -> {
                            // Observers receive a string form of the status, so any comparison
                            // must use that text form.
                            visitorSubmitResponseData?.postValue(response.status.toString())
                        }
                        else -> {
                            errorMutableData?.postValue(context.resources.getString(R.string.auth_code_mismatch))
                        }
                    }
                } else {
                   errorMutableData?.postValue(response.errorMessage)
                }
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            // The error branch behaves like the other methods and posts e.message, which may be
            // null.
            override fun onError(e: Throwable) {
                errorMutableData?.postValue(e.message)
            }

        })

    }
}
