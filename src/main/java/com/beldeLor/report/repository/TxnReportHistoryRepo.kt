/*
 * Sends the report screens' requests to the backend: an hourly sales snapshot, a page of
 * transaction history, report generation for a date range, and a status enquiry and download by
 * reference id. Each public method builds a fresh ApiService for ApiConfig.baseUrl through
 * NetworkManager and sends the stored token. The response goes through
 * RxUtils.applyHttpResponseHandling, and its body is unwrapped and handed to the caller's
 * IViewCallback. Every subscription is added to one CompositeDisposable shared by the whole
 * instance.
 */
package com.beldeLor.report.repository

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.api.ApiService
import com.beldeLor.network.ApiConfig
import com.beldeLor.network.HttpNetworkException
import com.beldeLor.network.NetworkManager
import com.beldeLor.network.callerAdapter.model.Meta
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.report.model.DownloadReportDTO
import com.beldeLor.report.model.GenerateReportDTO
import com.beldeLor.report.model.SalesAmountResponseDto
import com.beldeLor.report.model.TxnReportResponseDTO
import com.beldeLor.network.http.HttpResponse
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.model.NetworkRequest
import com.beldeLor.network.request.Payload
import com.beldeLor.network.util.RxUtils
import com.beldeLor.report.model.SalesAmountRequestDto
import com.beldeLor.utils.AppUtils
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class TxnReportHistoryRepo {

    /**
     * Holds the subscription from every call made on this instance; no method here clears or
     * disposes it, so it gains one entry per request.
     */
    private val disposables = CompositeDisposable()


    /**
     * Asks for sales aggregated hourly over the fromDate to toDate range for customer type "MER";
     * both dates may be null and are passed through unchanged.
     */
    fun getSalesAmount(fromDate: String?, toDate : String?, iViewCallback: IViewCallback<MetaAndData<SalesAmountResponseDto>>) {
        val builder = NetworkRequest.Builder.create()
        builder.baseUrl(ApiConfig.baseUrl)
        val request = builder.build()
        // The !! throws a NullPointerException if NetworkManager has no instance yet; the same
        // holds in every method below.
        val apiService = NetworkManager.instance!!.createService(ApiService::class.java, request, true, true)

        var salesAmountRequestDto = SalesAmountRequestDto()
        salesAmountRequestDto.aggregationType = "HOURLY"
        salesAmountRequestDto.fromDate = fromDate
        salesAmountRequestDto.toDate = toDate
        salesAmountRequestDto.mobNumber = ""
        salesAmountRequestDto.noOfRecords = 10
        // Page 0 with noOfRecords 10 means only the first ten aggregated records are requested.
        salesAmountRequestDto.page = 0
        salesAmountRequestDto.filters = Any()
        salesAmountRequestDto.custType = "MER"

        // Besides the body, the call sends the literal "RAPP", a session id generated for this
        // call, and the stored token.
        val responseObservable = apiService
            .getSalesSnapshot("RAPP",
                AppUtils.generateSessionId(),
                APBSharedPrefrenceUtil.getToken(),
                salesAmountRequestDto
            )
            .compose(RxUtils.applyHttpResponseHandling())
            .map { it.body }

        // Failures always reach onError. When the exception carries no error message, its own
        // message is passed instead.
        val call = responseObservable .subscribe({ data ->
            data?.let { iViewCallback.onSuccess(it) }
        }, { e ->
            val ex = e as HttpNetworkException
            iViewCallback.onError(ex.errorMessage ?: ex.message.orEmpty(), ex.code,null)
        })
        disposables.add(call)
    }

    /**
     * Fetches one page of transaction history; the JSON body is AppUtils.basePayload with the date
     * range, paging and filters added to it.
     */
    fun getTxnReportHistory(fromDate: String?, toDate: String?, page : Int, noOfRecords : Int, filters: Payload?, noOfRetries : Int, mpin: String, iViewCallback: IViewCallback<MetaAndData<TxnReportResponseDTO>>) {

        var builder = NetworkRequest.Builder.create()
        builder.baseUrl(ApiConfig.baseUrl)
        val request = builder.build()
        val apiService =
            NetworkManager.instance!!
                .createService(ApiService::class.java, request, true, true)
        val payload = AppUtils.basePayload
        val localMobileVal = APBSharedPrefrenceUtil.getString("mobileNo", "")

        // The history fields are merged only when the stored mobile number is non-null; otherwise
        // only the base payload's contents are sent.
        if(localMobileVal != null){
            val payloadJson = getPayloadJson(fromDate, toDate, page, filters, noOfRecords)

            payload.putAll(payloadJson)
        }

        val JSON: MediaType? = "application/json".toMediaTypeOrNull()
        // The body is the payload's string form, sent with the application/json media type.
        val payloadData: RequestBody = RequestBody.create(JSON, payload.toString())

        // Unlike the other calls, this one passes only the token and no generated session id.
        val call = apiService.getTransactionHistory(APBSharedPrefrenceUtil.getToken(), payloadData)
            .compose(RxUtils.applyHttpResponseHandling())
            .map { it.body }
            .subscribe({ data ->
                data?.let { iViewCallback.onSuccess(it) }
            }, { e ->
                val ex = e as HttpNetworkException
                iViewCallback.onError(ex.errorMessage ?: ex.message.orEmpty(), ex.code, null)
            })
        disposables.add(call)

    }

    /**
     * Builds the history fields with a fixed custType "MER" and authType "NA". If a putValue
     * throws, the exception is logged to Firebase and the payload built so far is returned. For
     * example, a failure on "filters" returns a payload with only the dates and page.
     */
    private fun getPayloadJson(fromDate: String?, toDate: String?, page : Int, filters: Payload?, noOfRecords : Int): Payload {

        var payload = Payload()
        try {
            payload.putValue("fromDate", fromDate)
                .putValue("toDate", toDate)
                .putValue("page", page)
                .putValue("filters", filters)
                .putValue("noOfRecords", noOfRecords)
                .putValue("custType", "MER")
                .putValue("authType", "NA")
        } catch (exception: Exception) {
            FirebaseUtil.logException(
                TxnReportHistoryRepo::class.java.simpleName,
                "getPayloadJson",
                exception.toString()
            )
        }
        return payload
    }

    /**
     * Enquires about a report identified by refId, which may be null. It passes the token, a new
     * session id and refId in that order, and returns only Meta.
     */
    fun getQueryForReportDownload(iViewCallback: IViewCallback<MetaAndData<Meta>>, refId: String?) {

        var builder = NetworkRequest.Builder.create()
        builder.baseUrl(ApiConfig.baseUrl)
        val request = builder.build()
        val apiService =
            NetworkManager.instance!!
                .createService(ApiService::class.java, request, true, false)


        val call = apiService.enquire(
            APBSharedPrefrenceUtil.getToken(),
            AppUtils.generateSessionId(),
            refId
        )
            .compose(RxUtils.applyHttpResponseHandling())
            .map { it.body }
            .subscribe({ data ->
                data?.let { iViewCallback.onSuccess(it) }
            }, { e ->
                val ex = e as HttpNetworkException
                iViewCallback.onError(ex.errorMessage ?: ex.message.orEmpty(), ex.code, null)
            })
        disposables.add(call)

    }


    /**
     * Downloads the report identified by refId with the same token and session id arguments as the
     * enquiry.
     */
    fun getReportDownload(iViewCallback: IViewCallback<MetaAndData<DownloadReportDTO>>, refId: String?) {

        var builder = NetworkRequest.Builder.create()
        builder.baseUrl(ApiConfig.baseUrl)
        val request = builder.build()
        val apiService =
            NetworkManager.instance!!
                .createService(ApiService::class.java, request, true, false)

        val responseObservable = apiService
            .downloadReport(
                APBSharedPrefrenceUtil.getToken(),
                AppUtils.generateSessionId(),refId)
            .compose(RxUtils.applyHttpResponseHandling())
            .map { it.body }

        val call = responseObservable.subscribe({ data ->
            data?.let { iViewCallback.onSuccess(it) }
        }, { e ->
            val ex = e as HttpNetworkException
            iViewCallback.onError(ex.errorMessage ?: ex.message.orEmpty(), ex.code,null)
        })

        disposables.add(call)

    }

    /**
     * Asks the server to generate a report for the date range. Its keys are startDate and endDate,
     * where the history payload uses fromDate and toDate.
     */
    fun getReportDownloadAck(
        fromDate: String?,
        toDate: String?,
        reportName: String?,
        iViewCallback: IViewCallback<MetaAndData<GenerateReportDTO>>
    ) {

        val builder = NetworkRequest.Builder.create()
        builder.baseUrl(ApiConfig.baseUrl)
        val request = builder.build()
        val apiService = NetworkManager.instance!!.createService(
            ApiService::class.java,
            request,
            true,
            true
        )

        val payloadJson = Payload()
        payloadJson.putValue("startDate", fromDate)
            .putValue("endDate", toDate)
            .putValue("cust_segment", "MER")
            .putValue("authValue", "")
            .putValue("msisdn", APBSharedPrefrenceUtil.getString("mobileNo", ""))
            .putValue("channel", "MAPP")

        val JSON: MediaType? = "application/json".toMediaTypeOrNull()
        val payloadData: RequestBody =
            RequestBody.create(JSON, payloadJson.toString())

        val responseObservable = apiService
            .generateReport(
                APBSharedPrefrenceUtil.getToken(),
                AppUtils.generateSessionId(),
                payloadData
            )
            .compose(RxUtils.applyHttpResponseHandling())
            .map { it.body }

        val call = responseObservable.subscribe({ data ->
            data?.let { iViewCallback.onSuccess(it) }
        }, { e ->
            val ex = e as HttpNetworkException
            // Errors follow the same rule as the other calls: the exception's errorMessage is used
            // if present, otherwise its own message.
            iViewCallback.onError(ex.errorMessage ?: ex.message.orEmpty(), ex.code, null)
        })
        disposables.add(call)
    }


}
