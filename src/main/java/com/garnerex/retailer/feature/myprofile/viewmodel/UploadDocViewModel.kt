/*
 * A view model that runs four upload-related repository requests and hands each result to the
 * screen through its own SingleLiveEvent. The four requests are: static upload config, already
 * uploaded documents, a physical file upload and the final document details. Each request
 * subscribes an anonymous SingleObserver and adds its Disposable to the one shared
 * CompositeDisposable. On success, each observer first checks isSuccessful, and all but
 * getUploadedDocuments then require status 0 before posting data. Every failure path, whether a
 * thrown error or a rejected response, posts a string to the one shared errorMutableData. Results
 * are posted with postValue, so they may arrive from a background thread.
 */
package com.garnerex.retailer.feature.myprofile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.retailer.feature.myprofile.model.dto.UploadFinalDocRequest
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadFileResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadFinalDocDetailsResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse
import com.garnerex.retailer.feature.myprofile.repository.UploadDocRepository
import com.normevio.view.SingleLiveEvent
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

class UploadDocViewModel(application: Application) :
    AndroidViewModel(application) {
    private val uploadDocrepository = UploadDocRepository()
    /**
     * Collects the subscription of every request made through this instance, across all four
     * methods.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Shared by all four requests, so the posted text alone does not say which request failed; it
     * can carry null when a Throwable has no message.
     */
    var errorMutableData = SingleLiveEvent<String>()
    /**
     * Carries only the metaDescription text of a successful final-doc submission, not a data
     * object, and that text may be null.
     */
    var uploadDocDetailsResponseData =
        SingleLiveEvent<String>()
    /**
     * Receives the DataDTO of an accepted file upload, which holds at least fileRequestId.
     */
    var uploadDocResponseData = SingleLiveEvent<UploadFileResponse.DataDTO>()
    var staticResponseData =
        SingleLiveEvent<StaticDataUploadDocResponse.DataDTO>()
    var uploadedDocResponseData = SingleLiveEvent<UploadedDocResponse.DataDTO>()

    /**
     * Posts the static config data only when the response is successful and its status is 0; any
     * other outcome ends in errorMutableData.
     */
    fun callStaticData() {
        uploadDocrepository.getStaticData()
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<StaticDataUploadDocResponse.DataDTO>> {
                // Transport or stream failures arrive here rather than in onSuccess, so no
                // response fields are available.
                override fun onError(e: Throwable) {
                    errorMutableData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<StaticDataUploadDocResponse.DataDTO>) {
                    // Two gates apply: isSuccessful marks the call itself, while status 0 marks
                    // acceptance of the request inside a successful body.
                    if (response.isSuccessful) {
                        LogUtils.errorLog("TAG", " get static config data ${response.data}")
                        if (response.status == 0) {
                            staticResponseData.postValue(response.data)
                        } else {
                            // A successful call with a nonzero status posts metaDescription, or
                            // the fixed fallback text when that is null.
                            errorMutableData.postValue(
                                response.metaDescription ?: "Something Went Wrong!!"
                            )
                        }
                    } else {
                        // ifEmpty turns an empty error list into null so the elvis below falls
                        // back to errorMessage. For example, [] gives errorMessage, while items
                        // described "A" and "B" give "A\n\nB".
                        val errorInfo = response.errorItem?.ifEmpty { null }
                        val errorString = errorInfo?.joinToString("\n\n") { it.description }

                        LogUtils.errorLog("TAG", " get uploaded documents errr  $errorString")
                        errorMutableData.postValue(errorString ?: response.errorMessage)
                    }
                }

            })
    }

    /**
     * Unlike the other three methods, this one posts data whenever isSuccessful is true, with no
     * status check, so a nonzero status still reaches uploadedDocResponseData.
     */
    fun getUploadedDocuments() {
        uploadDocrepository.getUploadedDocuments()
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<UploadedDocResponse.DataDTO>> {
                override fun onError(e: Throwable) {
                    errorMutableData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<UploadedDocResponse.DataDTO>) {
                    if (response.isSuccessful) {
                        LogUtils.errorLog("TAG", " get uploaded documents data  ${response.data}")
                        uploadedDocResponseData.postValue(response.data)
                    } else {
                        val errorInfo = response.errorItem?.ifEmpty { null }
                        val errorString = errorInfo?.joinToString("\n\n") { it.description }

                        LogUtils.errorLog("TAG", " get uploaded documents error  $errorString")
                        errorMutableData.postValue(errorString ?: response.errorMessage)
                    }
                }

            })
    }

    /**
     * Submits the finished document details; success is signalled by a message rather than by
     * returned data.
     */
    fun uploadFinalDoc(req: UploadFinalDocRequest) {
        uploadDocrepository.uploadFinalDocumentDetails(req)
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<UploadFinalDocDetailsResponse>> {
                override fun onError(e: Throwable) {
                    errorMutableData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<UploadFinalDocDetailsResponse>) {
                    if (response.isSuccessful) {
                        // Builds a new Gson on every success only to serialize the whole response
                        // for the log line.
                        LogUtils.errorLog(
                            "TAG",
                            " Upload final doc details22 ${Gson().toJson(response)}"
                        )
                        // Only status 0 counts as accepted; the same metaDescription field feeds
                        // either the success stream or the error stream.
                        if (response.status == 0) {
                            uploadDocDetailsResponseData.postValue(response.metaDescription)
                        } else {
                            errorMutableData.postValue(
                                response.metaDescription ?: "Something Went Wrong!!"
                            )
                        }
                    } else {
                        // Same error folding as the other requests: descriptions are joined with
                        // blank lines, falling back to errorMessage when the list is null or
                        // empty.
                        val errorInfo = response.errorItem?.ifEmpty { null }
                        val errorString = errorInfo?.joinToString("\n\n") { it.description }

                        LogUtils.errorLog("TAG", " Upload final doc details error $errorString")
                        errorMutableData.postValue(errorString ?: response.errorMessage)
                    }
                }

            })
    }  fun uploadeFile(req:File) {
        // Sends the given File through the repository and routes the outcome through the same
        // isSuccessful and status 0 checks as the final-doc call.
        uploadDocrepository.uploadFileDocuments(req)
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<UploadFileResponse.DataDTO>> {
                override fun onError(e: Throwable) {
                    errorMutableData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<UploadFileResponse.DataDTO>) {
                    if (response.isSuccessful) {
                        // This reads response.data before status is checked, so data may be
                        // absent here and is read null-safely.
                        LogUtils.errorLog("TAG", " Upload physical file  ${response.data?.fileRequestId}")
                        if (response.status == 0) {
                            // The posted DataDTO may still be null if the body had no data despite
                            // status 0.
                            uploadDocResponseData.postValue(response.data)
                        } else {
                            errorMutableData.postValue(
                                response.metaDescription ?: "Something Went Wrong!!"
                            )
                        }
                    } else {
                        // A rejected upload yields the joined item descriptions, or errorMessage
                        // when none are present.
                        val errorInfo = response.errorItem?.ifEmpty { null }
                        val errorString = errorInfo?.joinToString("\n\n") { it.description }

                        LogUtils.errorLog("TAG", " Upload physical file error $errorString")
                        errorMutableData.postValue(errorString ?: response.errorMessage)
                    }
                }

            })
    }
}
