/*
 * Holds the state of the order flows for new connections and for changes to existing ones, and
 * turns use-case Observables into LiveData that the screens watch. Nearly every request runs on
 * the io scheduler and delivers on the main thread. It then clears the loading state with
 * resetState and hands its result to a fresh SingleLiveEvent made for that call, while failures
 * usually go to postError. A draft order is built step by step: invalidate or
 * requestSiDraftWithClearState starts a new draft, requestSiDraft stores the new SI index in
 * currentSiIndex, and the add, remove and mark calls change that draft and keep selectedCount in
 * step. The RTN OTP request must run before its confirmation, because the stored optToken,
 * verificationId and verificationDone feed the provisioning calls. Order summaries zip the
 * customer account with a summary response into a flat list of OrderSummaryItem rows.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.PackTariffInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.RTN2CheckResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.RTNsCheckResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.StbInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.OfferPack
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.PackResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPin
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.RTNVerificationOTPResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.SerialNumber
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOffersResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOrderSummary
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeSubmitResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppSessionUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.CustomerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.EAVKitUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.LapuUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.CustomerAccountViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

/**
 * Lint's CheckResult warning is suppressed for the whole class because each subscribe call here
 * drops the Disposable it returns, so this class keeps no subscription and cancels none.
 */
@SuppressLint("CheckResult")
class OrderViewModel : CustomerAccountViewModel() {

    /**
     * Device location passed to performLapuRecharge and provisionACQOrder; it stays null until a
     * caller sets it, and null is passed on as is.
     */
    var location: LocationData? = null

    /**
     * Assigned in the init block rather than inline; it serves the customer-account zips, the
     * current-SI lookups, the RTN checks and the box upgrade calls.
     */
    private val customerAccountUseCase: CustomerAccountUseCase

    /**
     * These use cases are fetched from CustomDIHandler once, when the view model is built, and all
     * of its requests share them.
     */
    private val newOrderUseCase = CustomDIHandler.getNewOrderUseCase()

    private val draftOrderUseCase: DraftOrderUseCase = CustomDIHandler.getDraftOrderUseCase()

    private val appSessionUseCase: AppSessionUseCase =  CustomDIHandler.getAppSessionUseCase()

    private val lapuUseCase: LapuUseCase = CustomDIHandler.getLapuUseCase()

    private val eavKitUseCase: EAVKitUseCase = CustomDIHandler.getEavKitUseCase()

    private var stateLiveData = MutableLiveData<Any?>()

    /**
     * Receives the kit response from getEAVKitData. On success this is the response data with its
     * message copied in; on failure it is an EAVKitResponse that carries only the error message.
     */
    private var eavKitEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    private var cityEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    private var boxUpgradeEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Posted by setMduDetail with the MDU id of the detail passed in.
     */
    val mduIdEvent = SingleLiveEvent<String?>()

    /**
     * Receives the SI index that requestSiDraft got back from createEmptySi.
     */
    private val siEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Mirrors selectedCount after each add, remove or mark call; the draft resets in
     * convertSiToDraft and invalidate post -1 here instead of 0.
     */
    private val selectedCountLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Receives the validateAvPin response data; read through getAvPinValidation.
     */
    private val avPinValidateEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Receives the validateEAVSerialNumber response data; read through
     * getEavSerialNumberValidation.
     */
    private val eavSerialEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Posted by setSelectedStb once the STB has been assigned to the draft SI.
     */
    private val selectedStbEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Posted by setVasToDraft once the VAS tariff is stored in the draft.
     */
    private val vasDetailEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Posted by the bundle setter with the tariff that the draft SI accepted.
     */
    private val selectedAirtelTariffEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Unlike most results here, this is a shared MutableLiveData that keeps its last value;
     * getBroadcasterBundlesForExistingSi writes both its successes and its errors to it.
     */
    private val broadcasterLiveData: MutableLiveData<BBResponse> = MutableLiveData()

    private var rtnOtpEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Set to true when the change-order RTN OTP request fails.
     */
    private var otpFailedEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Posted with the slot once setBookingSlotToDraft has stored it in the draft.
     */
    private val bookingSlotEvent = SingleLiveEvent<Any?>()

    /**
     * Posted false when fetching or booking slots succeeds, and true when either of them fails.
     */
    private var bookingSlotLoadingEvent = SingleLiveEvent<Any?>()

    private val hdUpgradeEvent = SingleLiveEvent<Any>()

    /**
     * Tariff whose channels and details are shown. setSelectedPack sets it to the pack's first
     * tariff and replaceTariff overwrites it; getChannelsOfSelectedTariff does nothing while it is
     * null.
     */
    var selectedTariff: Tariff? = null

    /** The segmented offers that came with the customer lookup, replayed on a new event. */
    val segmentedOfferData: SingleLiveEvent<SegmentedOfferData>
        get() = SingleLiveEvent<SegmentedOfferData>().also {
            // The getter builds a new event on every read and posts the use case's current data to
            // it, so each observer gets the value as it stood at its own read.
            it.postValue(customerAccountUseCase.getSegmentedOfferData())
        }

    /** The e-AV kit serial number picked in the kit list; null clears the selection. */
    val selectedSerialNumber = MutableLiveData<SerialNumber?>()

    /**
     * Pack chosen through setSelectedPack, replayed by selectedPackEvent.
     */
    private var selectedPack: OfferPack? = null

    /**
     * Last city lookup, kept so that createCustomerAccountForMdu can pass it on; null until
     * getCityDetails succeeds.
     */
    private var mduResponse: MduResponse? = null

    /**
     * MDU list taken from that lookup, replayed by mduDetailsEvent.
     */
    private var mduDetails: List<MduDetail>? = null

    /**
     * Offers stored by getBoxUpgradeOffers and replayed by onSelectedBoxUpgradeEvent.
     */
    private var boxUpgradeOffers: BoxUpgradeOffersResponse? = null

    var vasSelected = false

    var ppvSelected = false

    var airtelBundleSelected = false

    var stbInfo: StbInfo? = null

    /**
     * Number of items picked for the current draft SI. Each successful add raises it by one, the
     * remove and mark calls lower it, and the draft resets set it back to 0.
     */
    var selectedCount = 0

    /**
     * Index of the draft SI being filled, or -1 when there is none. The init block and each draft
     * reset set -1, and requestSiDraft stores the index returned by createEmptySi. The fresh pack
     * fetches pass activeOnly = true only while it equals 1.
     */
    var currentSiIndex: Int

    /**
     * Starts at 1; only getSiType and setSiType read or change it.
     */
    private var siType: Int = 1

    var sourceName: String = ""

    /**
     * Set by a confirm call when the response carries a verification id; provisionACQOrder sends
     * it on.
     */
    var verificationId: String? = null

    /**
     * OTP token kept from the last OTP request whose response had one; both confirm calls send it
     * back.
     */
    var optToken: String? = null

    /**
     * True after a confirm call got a verification id and false after one failed; both
     * provisioning calls receive it.
     */
    var verificationDone = false

    /**
     * Plain counter that callers read and write through getVasCount and setVasCount.
     */
    private var vasCount = 0

    private val vasCountLiveData = MutableLiveData<Int>()

    /**
     * Most PPV events one order may book, from the config's ppvMaxBookingCount.
     */
    var maxSelectable = 0

    private val availableAvPinsLiveData = MutableLiveData<List<AvailableAvPin>?>()

    /**
     * The available AV pin picked from the list; the AV pin sheet refills and validates it.
     */
    val selectedAvPin = MutableLiveData<AvailableAvPin?>()

    /**
     * Set true once the customer's RTN OTP is verified for a change order; the change-order
     * summaries then provision the order.
     */
    private val rtnVerified = MutableLiveData<Boolean?>()

    private var avKitType: String? = null

    private var fromSegmentedFlow = false

    private var eligibleForSegmentedOffer = false

    private val backNavigationEvent = SingleLiveEvent<Boolean?>()

    private val proceedRequestEvent = SingleLiveEvent<Boolean?>()

    /**
     * With -1 set here, the fresh list fetches pass activeOnly = false until a draft SI index has
     * been stored.
     */
    init {
        customerAccountUseCase = CustomDIHandler.getCustomerAccountUseCase()
        currentSiIndex = -1
    }

    /**
     * Result of getVASBundlePacksV2: the flat tariff list on success, or only the message and
     * ERROR status on failure.
     */
    data class OTTVasResponse(
        val data: List<*>? = null,
        val apiMessage: String? = null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS,
        val minCommInfoMessage: String? = null
    )

    /**
     * Builds the summary rows. An itemType 0 row titled "Customer Detail" holds the account,
     * followed by one itemType 1 row for each summary detail entry, in map order. For example, a
     * summary with two entries yields three rows, and a null detail map yields only the customer
     * row.
     */
    private fun combineChgRemSummary(customerResponse: BaseResponse<*>, osResponse: BaseResponse<*>): BaseResponse<*> {
        val ca = customerResponse.data as CustomerAccount
        val osData = osResponse.data as OrderSummaryResponseVO

        val list = mutableListOf<OrderSummaryItem<*>>()
        list.add(OrderSummaryItem(0, "Customer Detail", ca))

        osData.orderSummaryDetails?.forEach { entry ->
            list.add(OrderSummaryItem(1, entry.key, entry.value))
        }
        return BaseResponse(list)
    }

    /**
     * Zip waits for the first response from both sources and pairs them, so the customer account
     * and the CHG MYOP/PKGUPDG summary arrive together as one list. An error in either source ends
     * the stream. No schedulers are set here, so the caller picks them.
     */
    fun chgMyopOrPkgUpdgSummaryWithCustomer(): Observable<BaseResponse<*>> {
        return Observable.zip(customerAccountUseCase.getCustomerAccount(), newOrderUseCase.getCHG_MYOP_Or_PKGUPDG_OrderSummary(),
                BiFunction { customerResponse, summaryResponse ->
                    combineChgMyopSummary(customerResponse, summaryResponse)
                })
    }

    /**
     * Uses the same row layout as combineChgRemSummary: the customer row first, then one itemType
     * 1 row for each summary entry.
     */
    private fun combineChgMyopSummary(customerResponse: BaseResponse<*>, osResponse: BaseResponse<*>): BaseResponse<*> {
        val ca = customerResponse.data as CustomerAccount
        val osData = osResponse.data as OrderSummaryResponseVO

        val list = mutableListOf<OrderSummaryItem<*>>()
        list.add(OrderSummaryItem(0, "Customer Detail", ca))

        osData.orderSummaryDetails?.forEach { entry ->
            list.add(OrderSummaryItem(1, entry.key, entry.value))
        }
        return BaseResponse(list)
    }

    /**
     * Pairs the customer account with the ACQ order summary, using the same zip and row layout.
     */
    fun acqOrderSummaryWithCustomer(): Observable<BaseResponse<*>> {
        return Observable.zip(customerAccountUseCase.getCustomerAccount(), newOrderUseCase.getACQOrderSummary(),
                BiFunction { customerResponse, summaryResponse ->
                    combineAcqSummary(customerResponse, summaryResponse)
                })
    }

    /**
     * Uses the same row layout as the other combine methods, for the ACQ summary.
     */
    private fun combineAcqSummary(customerResponse: BaseResponse<*>, osResponse: BaseResponse<*>): BaseResponse<*> {
        val ca = customerResponse.data as CustomerAccount
        val osData = osResponse.data as OrderSummaryResponseVO

        val list = mutableListOf<OrderSummaryItem<*>>()
        list.add(OrderSummaryItem(0, "Customer Detail", ca))

        osData.orderSummaryDetails?.forEach { entry ->
            list.add(OrderSummaryItem(1, entry.key, entry.value))
        }
        return BaseResponse(list)
    }

    /**
     * Pairs the customer account with the CHG ADD summary.
     */
    fun chgAddsSummaryWithCustomer(): Observable<BaseResponse<*>> {
        return Observable.zip(customerAccountUseCase.getCustomerAccount(), newOrderUseCase.getCHGADDOrderSummary(),
                BiFunction { customerResponse, summaryResponse ->
                    combineChgAddSummary(customerResponse, summaryResponse)
                })
    }

    /**
     * Uses the same row layout as the other combine methods, for the CHG ADD summary.
     */
    private fun combineChgAddSummary(customerResponse: BaseResponse<*>, osResponse: BaseResponse<*>): BaseResponse<*> {
        val ca = customerResponse.data as CustomerAccount
        val osData = osResponse.data as OrderSummaryResponseVO

        val list = mutableListOf<OrderSummaryItem<*>>()
        list.add(OrderSummaryItem(0, "Customer Detail", ca))

        osData.orderSummaryDetails?.forEach { entry ->
            list.add(OrderSummaryItem(1, entry.key, entry.value))
        }
        return BaseResponse(list)
    }

    /**
     * One summary row: itemType 0 marks the customer row and 1 marks a summary section, header is
     * its title and child is its payload.
     */
    data class OrderSummaryItem<T : Any>(val itemType: Int, val header: String, val child: T)

    /**
     * Pairs the customer account with the CHG REM summary and builds the rows with
     * combineChgRemSummary.
     */
    fun chgRemsOrderSummaryWithCustomer(): Observable<BaseResponse<*>> {
        return Observable.zip(
            customerAccountUseCase.getCustomerAccount(),
            newOrderUseCase.getCHGREMOrderSummary(),
            BiFunction { customerResponse, summaryResponse ->
                combineChgRemSummary(customerResponse, summaryResponse)
            }
        )
    }

    /**
     * Reads the current SI first and only then asks for the PPV record, passing false where
     * getPPVBundles passes true. Success posts a PPVResponse with the movie packs; errors go to
     * the handler object built on the same event.
     */
    fun getPPVBundlesBundlesForExistingSi(): SingleLiveEvent<PPVResponse> {
        val liveData = SingleLiveEvent<PPVResponse>()
        customerAccountUseCase.getCurrentSi()
            .flatMap { siResponse ->
                val isPrimarySi = (siResponse.data as CustomerAccountSi).serviceInsType.equals(
                    "primary", true
                )
                newOrderUseCase.getPPVRecord(false)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                // The cast is nullable, so a null payload still yields a PPVResponse, with null
                // data.
                liveData.value = PPVResponse(response.data as NewOrderUseCase.MoviePacks?)
            }, OrderViewModelGetPPVBundlesBundlesForExistingSiClosure3(liveData)))
        return liveData
    }

    /**
     * Fetches bundle packs for an existing SI. The current SI's serviceInsType decides activeOnly,
     * which is true only for "primary" in any letter case, and forceFetch is false.
     */
    fun getAirtelBundlePacksForExistingSi(): SingleLiveEvent<ABResponse> {
        val liveData = SingleLiveEvent<ABResponse>()
        customerAccountUseCase.getCurrentSi()
            .flatMap { siResponse ->
                val isPrimarySi = (siResponse.data as CustomerAccountSi).serviceInsType.equals(
                    "primary", true
                )
                newOrderUseCase.getAirtelBundle(forceFetch = false, activeOnly = isPrimarySi)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                // The data is posted as a raw list with no conversion, unlike the V2 bundle fetch,
                // which flattens genres.
                liveData.value = ABResponse(response.data as List<*>?)
            }, OrderViewModelGetAirtelBundlePacksForExistingSiClosure3(liveData)))
        return liveData
    }

    /**
     * Bundle pack result; minCommInfoMessage is a var, so it can be changed after construction.
     */
    data class ABResponse(
        val data: List<*>? = null,
        val apiMessage: String? = null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS,
        var minCommInfoMessage: String? = null
    )

    /**
     * ALaCarta bundle result holding the grouped packs and the minimum-commitment message.
     */
    data class ALResponse(
        val data: NewOrderUseCase.OVMPacks? = null,
        val apiMessage: String? = null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS,
        val minCommInfoMessage: String? = null
    )

    /**
     * Broadcaster bundle result; the error path fills only apiMessage and the ERROR status.
     */
    data class BBResponse(
        val data: NewOrderUseCase.OVMPacks? = null,
        val apiMessage: String? = null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS,
        val minCommInfoMessage: String? = null
    )

    /**
     * PPV result; unlike the other results it has no minimum-commitment message.
     */
    data class PPVResponse(
        val data: NewOrderUseCase.MoviePacks? = null,
        val apiMessage: String? = null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS
    )

    /**
     * A page of available AV pins; the error path fills only apiMessage and the ERROR status.
     */
    data class AvailableAvPinListResponse(
        val data: ArrayList<*>? = null,
        val apiMessage: String? = null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS
    )

    /**
     * Follows the same SI-type rule as the bundle fetch above: activeOnly is true only for a
     * primary SI, and forceFetch is false.
     */
    fun getALaCartaBundlesForExistingSi(): SingleLiveEvent<ALResponse> {
        val liveData = SingleLiveEvent<ALResponse>()
        customerAccountUseCase.getCurrentSi()
            .flatMap { siResponse ->
                val isPrimarySi = (siResponse.data as CustomerAccountSi).serviceInsType.equals(
                    "primary", true
                )
                newOrderUseCase.getALaCartaBundles(forceFetch = false, activeOnly = isPrimarySi)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                // Copies the packs' minimum-commitment message into the wrapper, so observers can
                // read it without opening the packs.
                val response = response.data as NewOrderUseCase.OVMPacks
                liveData.value = ALResponse(response, minCommInfoMessage = response.minCommInfoMessage, apiResponseStatus = ApiResponseStatus.SUCCESS)
            }, OrderViewModelGetALaCartaBundlesForExistingSiClosure3(liveData)))
        return liveData
    }

    /**
     * Fetches VAS bundles for the current SI, with primary SIs getting activeOnly = true. Unlike
     * the other existing-SI fetches, a failure both shows the error and posts a VasResponse with
     * ERROR status to the returned event.
     */
    fun getVASBundlePacksForExistingSi(): SingleLiveEvent<VasResponse> {
        val liveData = SingleLiveEvent<VasResponse>()
        customerAccountUseCase.getCurrentSi()
            .flatMap { siResponse ->
                val isPrimarySi = (siResponse.data as CustomerAccountSi).serviceInsType.equals(
                    "primary", true
                )
                newOrderUseCase.getVasBundle(isPrimarySi)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.value = VasResponse(response.data as NewOrderUseCase.OVMPacks?)
            }, { throwable ->
                postError(throwable.message)
                liveData.value = VasResponse(apiMessage = throwable.message, apiResponseStatus = ApiResponseStatus.ERROR)
            }))
        return liveData
    }

    /**
     * VAS bundle result as built by getVASBundlePacksForExistingSi.
     */
    data class VasResponse(
        val data: NewOrderUseCase.OVMPacks? = null,
        val apiMessage: String? = null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS,
        val minCommInfoMessage: String? = null
    )

    /**
     * Loads the packs of selectedTariff and posts the raw response data. With no selected tariff
     * no request is made, so the returned event never fires. Errors go only to postError.
     */
    fun getChannelsOfSelectedTariff() : LiveData<Any?>{
        showLoading()
        val barlekaData  = SingleLiveEvent<Any?>()
        selectedTariff?.let {
            newOrderUseCase.getPacksForTariff(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    resetState()
                    barlekaData.postValue(response.data)
                }, {throwable->
                    postError(throwable.message)
                }))
        }
        return barlekaData
    }

    /**
     * Each replay method builds a new event and posts the stored value. Because postValue hands
     * the value to the main thread later, an observer attached to the returned event right away
     * still receives it, null included.
     */
    fun mduDetailsEvent(): SingleLiveEvent<List<MduDetail>?> {
        val tempLiveData = SingleLiveEvent<List<MduDetail>?>()
        tempLiveData.postValue(mduDetails)
        return tempLiveData
    }

    /**
     * Replays selectedPack in the same way.
     */
    fun selectedPackEvent(): SingleLiveEvent<Any?> {
        val tempLiveData = SingleLiveEvent<Any?>()
        tempLiveData.postValue(selectedPack)
        return tempLiveData
    }

    /**
     * Replays selectedTariff in the same way.
     */
    fun selectedTariffEvent(): SingleLiveEvent<Any?> {
        val tempLiveData = SingleLiveEvent<Any?>()
        tempLiveData.postValue(selectedTariff)
        return tempLiveData
    }

    /**
     * Looks up the city for a pin code and keeps the MduResponse and its MDU list for
     * createCustomerAccountForMdu and mduDetailsEvent, so this call must succeed before those see
     * any data. A failure shows its message under the "City Details" title.
     */
    fun getCityDetails(pinCode: String): SingleLiveEvent<MduResponse> {
        val responseLiveData = SingleLiveEvent<MduResponse>()
        showLoading()
        newOrderUseCase.getCityDetails(pinCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                mduResponse = response.data as MduResponse?
                mduDetails = (response.data as MduResponse).mduDetails
                // Setting value directly is allowed here because observeOn runs this handler on
                // the main thread.
                responseLiveData.value = response.data as MduResponse
            }, { throwable ->
                postErrorWithTitle(throwable.message, "City Details")
            }))
        return responseLiveData
    }

    fun getStateLiveData(): MutableLiveData<Any?> {
        return stateLiveData
    }

    fun getEavKitEvent(): SingleLiveEvent<Any?> {
        return eavKitEvent
    }

    fun getCityEvent(): SingleLiveEvent<Any?> {
        return cityEvent
    }

    fun getBoxUpgradeEvent(): SingleLiveEvent<Any?> {
        return boxUpgradeEvent
    }

    fun getSiEvent(): SingleLiveEvent<Any?> {
        return siEvent
    }

    fun getHdUpgradeEvent(): SingleLiveEvent<Any> {
        return hdUpgradeEvent
    }

    /**
     * Loads the e-AV kit data for a source. The kit itself goes to eavKitEvent, while the returned
     * event only reports whether the call worked: true on success, false on failure.
     */
    fun getEAVKitData(source: String): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()
        eavKitUseCase.getEAVKitData(source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                (response.data as EAVKitResponse).message = response.message
                // The response message is copied into the kit object before it is posted, so
                // observers of eavKitEvent can see it.
                eavKitEvent.value = response.data
                liveData.postValue(true)
            }, { throwable ->
                resetState()
                // On failure the kit event still fires, with an EAVKitResponse holding only the
                // error message, and loading is cleared without calling postError.
                eavKitEvent.value = EAVKitResponse(throwable.message, null, null, null)
                liveData.postValue(false)
            }))
        return liveData
    }

    /**
     * Stores the offers for onSelectedBoxUpgradeEvent; null clears them.
     */
    fun setBoxUpgradeOffersEvent(boxUpgradeOffers: BoxUpgradeOffersResponse?) {
        this.boxUpgradeOffers = boxUpgradeOffers
    }

    /**
     * Fetches the box upgrade offers for moving from the active STB type to the new one, with the
     * pin passed along and the last argument set to null.
     */
    fun getBoxUpgradeOffers(
        activeStbType: String,
        newStbType: String,
        pin: String
    ): SingleLiveEvent<Any?> {
        val responseLiveData = SingleLiveEvent<Any?>()
        showLoading()
        customerAccountUseCase.fetchSiByStbTypeWithOptions(activeStbType, newStbType, pin, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                responseLiveData.value = response.data
                // The raw data is posted first and then stored as the selected offers; the cast is
                // nullable, so a null payload clears them.
                setBoxUpgradeOffersEvent(response.data as BoxUpgradeOffersResponse?)
            }, { throwable ->
                postError(throwable.message)
            }))
        return responseLiveData
    }

    /**
     * Fetches the box upgrade order summary for the active STB type and the new and current pack
     * ids.
     */
    fun getBoxUpgradeOrderSummary(
        activeStbType: String,
        newPackId: String?,
        currentPackId: String?,
        pin: String?
    ): SingleLiveEvent<BoxUpgradeOrderSummary> {
        val responseLiveData = SingleLiveEvent<BoxUpgradeOrderSummary>()
        showLoading()
        customerAccountUseCase.fetchSiByStbType(
            activeStbType,
            newPackId,
            currentPackId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                responseLiveData.value = response.data as BoxUpgradeOrderSummary?
            }, { throwable ->
                postError(throwable.message)
            }))
        return responseLiveData
    }

    /**
     * Loads the draft's current SI; the success handler is a closure object built on the returned
     * event.
     */
    fun getFinishedSi(): SingleLiveEvent<DraftOrderUseCase.SiContainer> {
        val liveData = SingleLiveEvent<DraftOrderUseCase.SiContainer>()
        draftOrderUseCase.getCurrentSi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver(OrderViewModelGetFinishedSiClosure(liveData), { throwable ->
                postError(throwable.message)
            }))
        return liveData
    }

    /**
     * Loads the draft SI at the given index, in the same shape as the overload without arguments.
     */
    fun getFinishedSi(index: Int): SingleLiveEvent<DraftOrderUseCase.SiContainer> {
        val liveData = SingleLiveEvent<DraftOrderUseCase.SiContainer>()
        draftOrderUseCase.getSiByIndex(index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver(OrderViewModelGetFinishedSiClosure3(liveData), { throwable ->
                postError(throwable.message)
            }))
        return liveData
    }

    fun getSelectedCountLiveData(): MutableLiveData<Int> {
        return selectedCountLiveData
    }

    /**
     * Clears the per-draft counters right away, then starts a new draft and asks for an empty SI
     * only after that succeeds, so the SI is created inside the new draft. Unlike invalidate, it
     * does not touch selectedCountLiveData.
     */
    fun requestSiDraftWithClearState() {
        selectedCount = 0
        currentSiIndex = -1
        airtelBundleSelected = false
        draftOrderUseCase.startNewDraft()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                requestSiDraft()
            }, { throwable ->
                postError(throwable.message)
            }))
    }

    /**
     * Stores the pack and makes its first tariff the selected tariff; the pack must be non-null
     * and must have at least one tariff.
     */
    fun setSelectedPack(pack: OfferPack?) {
        this.selectedPack = pack
        this.selectedTariff = pack?.tariffs!![0]
    }

    /**
     * Creates the customer account from the fields given plus the MduResponse kept by
     * getCityDetails, which is null if no city lookup has succeeded.
     */
    fun createCustomerAccountForMdu(
        namePrefix: String,
        firstName: String,
        lastName: String,
        primaryMobile: String,
        secondaryMobile: String,
        primaryAddress: String,
        secondaryAddress: String,
        landmark: String,
        state: String,
        email: String,
        pinCode: String,
        dob: String
    ): SingleLiveEvent<Boolean> {
        return createCustomerAccount(
            namePrefix,
            firstName,
            lastName,
            primaryMobile,
            secondaryMobile,
            primaryAddress,
            secondaryAddress,
            landmark,
            state,
            email,
            pinCode,
            dob,
            mduResponse
        )
    }

    /**
     * Asks the draft for an empty SI and treats the response data as the new SI's index: it
     * becomes currentSiIndex and is posted to siEvent.
     */
    fun requestSiDraft() {
        showLoading()
        draftOrderUseCase.createEmptySi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                currentSiIndex = (response.data as Int)
                siEvent.postValue(response.data)
            }, { throwable ->
                postError(throwable.message)
            }))
    }

    /**
     * Turns an existing customer SI into draft data for a change order. The zip starts a new draft
     * and reads the customer account side by side, waits for both, and hands the account to the
     * draft's convertSiToDraft. The SI counters are reset only after the conversion succeeds.
     */
    fun convertSiToDraft(customerAccountSi: CustomerAccountSi): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()

        Observable.zip(
            draftOrderUseCase.startNewDraft(),
            customerAccountUseCase.getCustomerAccount(),
            BiFunction { invalidationResp: BaseResponse<*>, resp: BaseResponse<*> ->
                combineCustomerAndSi(invalidationResp, resp)
            })
            .flatMap {
                draftOrderUseCase.convertSiToDraft(
                    it, customerAccountSi
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                selectedCount = 0
                currentSiIndex = -1
                airtelBundleSelected = false
                // Posts -1 here rather than 0, the same value invalidate posts.
                selectedCountLiveData.value = -1
                liveData.postValue(response.data)
            }, { throwable ->
                postError(throwable.message)
            }))

        return liveData
    }

    /**
     * Lets the base class store the detail, then posts its MDU id for observers of mduIdEvent.
     */
    public override fun setMduDetail(mduDetail: MduDetail?) {
        super.setMduDetail(mduDetail)
        // falls back to "SDU" when no MDU id is known
        mduIdEvent.postValue(mduDetail?.mduId ?: "SDU")
    }

    /**
     * Keeps only the second argument's data, which the zip fills with the customer account; the
     * first response, from starting the new draft, only has to arrive before the zip can emit.
     */
    private fun combineCustomerAndSi(
        customerResp: BaseResponse<*>,
        siResp: BaseResponse<*>
    ): CustomerAccount {
        return siResp.data as CustomerAccount
    }

    /**
     * Loads ALaCarta bundles with forceFetch true; activeOnly is true only while currentSiIndex is
     * 1.
     */
    fun getALaCartaBundles(): SingleLiveEvent<ALResponse> {
        val liveData = SingleLiveEvent<ALResponse>()
        newOrderUseCase.getALaCartaBundles(forceFetch = true, activeOnly = currentSiIndex == 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                val response = response.data as NewOrderUseCase.OVMPacks
                liveData.value = ALResponse(response, minCommInfoMessage = response.minCommInfoMessage, apiResponseStatus = ApiResponseStatus.SUCCESS)
            }, OrderViewModelGetALaCartaBundlesClosure2(liveData)))
        return liveData
    }

    /**
     * Loads bundle packs fresh and flattens each genre's pack list into one list, in genre order.
     */
    fun getAirtelBundlePacksV2(): SingleLiveEvent<ABResponse> {
        val liveData = SingleLiveEvent<ABResponse>()
        newOrderUseCase.getAirtelBundlePacks(
            forceFetch = true,
            activeOnly = currentSiIndex == 1
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                val tariffs = mutableListOf<Any?>()
                val packResponse = response.data as PackResponse
                // Each genre adds its whole pack list, so genres {A: [p1, p2], B: [p3]} become
                // [p1, p2, p3]. The genre map must be non-null.
                for ((_, packs) in packResponse.genres!!) {
                    tariffs.addAll(packs as List<*>)
                }
                // Wraps the flat list together with the response's minimum-commitment message.
                liveData.value = ABResponse(tariffs, minCommInfoMessage = (response.data as PackResponse).minCommitmentInfoMessage, apiResponseStatus = ApiResponseStatus.SUCCESS)
            }, OrderViewModelGetAirtelBundlePacksV2Closure2(liveData)))
        return liveData
    }

    /**
     * Loads VAS packs, groups them with buildOvmPacks and then flattens them back into plain
     * tariffs. A failure both shows a message and posts an OTTVasResponse with ERROR status.
     */
    fun getVASBundlePacksV2(): SingleLiveEvent<OTTVasResponse> {
        showLoading()
        val liveData = SingleLiveEvent<OTTVasResponse>()
        newOrderUseCase.getVasPacks(activeOnly = (currentSiIndex == 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                // Grouping yields TariffWrapper objects for each genre; the loop below unwraps
                // them, so the result holds the wrapped tariff objects from every genre.
                val packs = buildOvmPacks(response.data as PackResponse)
                val tariffs = mutableListOf<Any?>()
                // Unwraps each genre's TariffWrapper list into its tariffs; a genre whose packs
                // have no tariffs adds nothing.
                for ((_, value) in packs.tariffMap.entries) {
                    for (tariff in (value as NewOrderUseCase.OVMTariffs).tariffs) {
                        tariffs.add((tariff as NewOrderUseCase.TariffWrapper).tariff)
                    }
                }
                liveData.value = OTTVasResponse(
                    data = tariffs,
                    minCommInfoMessage = packs.minCommInfoMessage,
                    apiResponseStatus = ApiResponseStatus.SUCCESS
                )
            }, { throwable ->
                postError(throwable.message)
                liveData.value = OTTVasResponse(
                    data = null,
                    apiMessage = throwable.message,
                    apiResponseStatus = ApiResponseStatus.ERROR
                )
            }))
        return liveData
    }

    /**
     * Groups a PackResponse by genre. Genre names are kept in the order the source yields them,
     * and each tariff of each pack in a genre is wrapped and stored under that genre's name. For
     * example, a genre with two packs holding two and one tariffs maps to three wrappers.
     */
    private fun buildOvmPacks(response: PackResponse): NewOrderUseCase.OVMPacks {
        val genres = mutableListOf<String>()
        val tariffs = hashMapOf<String, NewOrderUseCase.OVMTariffs>()
        for ((genreName, packs) in response.genres!!) {
            genres.add(genreName)
            val tariffWrappers = mutableListOf<NewOrderUseCase.TariffWrapper>()
            for (pack in packs) {
                for (tariffInfo in pack.tariffs) {
                    tariffWrappers.add(NewOrderUseCase.TariffWrapper(tariffInfo))
                }
            }
            // A genre with no packs still gets an entry, holding an empty wrapper list.
            tariffs[genreName] = NewOrderUseCase.OVMTariffs(tariffWrappers)
        }
        return NewOrderUseCase.OVMPacks(genres,
            tariffs,
            response.minCommitmentInfoMessage)
    }

    /**
     * Reads the retailer login and posts its ottStbTypes list; a failure shows its message under
     * the "VAS Details" title.
     */
    fun requestVASSelection(): SingleLiveEvent<Any?> {
        val vasLiveData = SingleLiveEvent<Any?>()
        newOrderUseCase.getRetailerLogin()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                vasLiveData.value = (response.data as RetailerLoginResponseVO).ottStbTypes
            }, { throwable ->
                postErrorWithTitle(throwable.message, "VAS Details")
            }))
        return vasLiveData
    }

    /**
     * Adds or removes an ALaCarta tariff on the current draft SI, depending on addNotRemove. On
     * success it adjusts selectedCount, mirrors it to selectedCountLiveData and posts the tariff.
     * The count changes only after the draft call succeeds, so a failed call leaves it as it was.
     */
    fun addOrRemoveAL(
        tariff: Tariff,
        addNotRemove: Boolean
    ): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        if (addNotRemove) {
            draftOrderUseCase.addALaCartaTariff(tariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount + 1
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(tariff)
                }, { throwable ->
                    postError(throwable.message)
                }))
        } else {
            draftOrderUseCase.removeALaCartaTariffFromCurrentSi(tariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount - 1
                    selectedCount = abs(selectedCount)
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(tariff)
                }, { throwable ->
                    postError(throwable.message)
                }))
        }
        return liveData
    }

    /**
     * Uses the same add, remove and counting pattern as addOrRemoveAL, for VAS tariffs.
     */
    fun addOrRemoveVas(tariff: Tariff, addNotRemove: Boolean): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        if (addNotRemove) {
            draftOrderUseCase.addVasTariff(tariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount + 1
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(tariff)
                }, { throwable ->
                    postError(throwable.message)
                }))
        } else {
            draftOrderUseCase.removeVasTariffFromCurrentSi(tariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount - 1
                    selectedCount = abs(selectedCount)
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(tariff)
                }, { throwable ->
                    postError(throwable.message)
                }))
        }
        return liveData
    }

    /**
     * Loads the STB types and posts the raw data; the error handler object receives this view
     * model as well as the event.
     */
    fun getStbTypes(): LiveData<Any?> {
        showLoading()
        val liveData = SingleLiveEvent<Any?>()
        newOrderUseCase.getStbTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.value = response.data
            }, OrderViewModelGetStbTypesClosure2(liveData, this)))
        return liveData
    }

    /**
     * Works like getStbTypes, for the types offered as an upgrade from oldStbType.
     */
    fun getStbTypesForBoxUpgrade(oldStbType: String?): LiveData<Any?> {
        showLoading()
        val liveData = SingleLiveEvent<Any?>()
        newOrderUseCase.getStbTypesForBoxUpgrade(oldStbType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.value = response.data
            }, OrderViewModelGetStbTypesForBoxUpgradeClosure2(liveData, this)))
        return liveData
    }

    /**
     * Assigns the STB to the draft SI and posts it to selectedStbEvent from inside map, so the
     * event fires only after the assignment emits. Both handlers are empty, so a failure is
     * dropped without any message.
     */
    fun setSelectedStb(stbDetail: StbDetail) {
        draftOrderUseCase.assignStbToSi(stbDetail)
            .map {
                selectedStbEvent.postValue(stbDetail)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Uses the same add, remove and counting pattern as addOrRemoveAL, for broadcaster tariffs.
     */
    fun addOrRemoveBB(tariff: Tariff, addNotRemove: Boolean): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        if (addNotRemove) {
            draftOrderUseCase.addBroadcasterTariff(tariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount + 1
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(tariff)
                }, { throwable ->
                    postError(throwable.message)
                }))
        } else {
            draftOrderUseCase.removeBBFromCurrentSi(tariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount - 1
                    selectedCount = abs(selectedCount)
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(tariff)
                }, { throwable ->
                    postError(throwable.message)
                }))
        }
        return liveData
    }

    /**
     * Sets the bundle tariff on the draft SI and posts it to the bundle event. Only one bundle
     * counts: selectedCount rises only while no bundle is selected, so choosing A and then B
     * raises it once. Failures are ignored.
     */
    fun setAirtelBundle(tariff: Tariff) {
        draftOrderUseCase.setABForCurrentSi(tariff)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                selectedAirtelTariffEvent.postValue(tariff)
                if (!airtelBundleSelected) {
                    selectedCount = selectedCount + 1
                    selectedCountLiveData.value = selectedCount
                }
                airtelBundleSelected = true
            }, { }))
    }

    /**
     * Stores the VAS bundle in the draft and posts it to vasDetailEvent after the draft emits;
     * failures are ignored.
     */
    fun setVasToDraft(vasDetail: Tariff) {
        draftOrderUseCase.setVasBundle(vasDetail)
            .map {
                vasDetailEvent.postValue(vasDetail)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Loads one page of available AV pins, starting at fromPosition. Only the first page shows the
     * loading indicator. The success handler object receives the position, this view model and the
     * event; on failure the message is shown and the event gets an ERROR response.
     */
    fun getAvailableAvPins(fromPosition: Int): SingleLiveEvent<AvailableAvPinListResponse> {
        val liveData = SingleLiveEvent<AvailableAvPinListResponse>()
        if (fromPosition == 0) {
            showLoading()
        }
        lapuUseCase.getAvailableAvPins(fromPosition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    OrderViewModelGetAvailableAvPinsClosure(
                        fromPosition,
                        this,
                        liveData
                    ), { throwable ->
                        postError(throwable.message)
                        liveData.value =
                            AvailableAvPinListResponse(
                                apiMessage = throwable.message,
                                apiResponseStatus = ApiResponseStatus.ERROR
                            )
                    })
            )
        return liveData
    }

    /**
     * Validates an AV pin. The server data goes to avPinValidateEvent and the returned event gets
     * true; failure is handled by a closure object built with the event and this view model.
     */
    fun validateAvPin(avpin: String): SingleLiveEvent<Boolean> {
        showLoading()
        val liveData = SingleLiveEvent<Boolean>()
        newOrderUseCase.validateAvPin(avpin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ response: BaseResponse<*> ->
                    resetState()
                    avPinValidateEvent.postValue(response.data)
                    liveData.value = true
                }, OrderViewModelValidateAvPinClosure2(
                    liveData,
                    this
                ))
            )
        return liveData
    }

    fun getAvPinValidation(): SingleLiveEvent<Any?> {
        return avPinValidateEvent
    }

    /**
     * Starts a new draft and, after it succeeds, resets selectedCount, currentSiIndex and the
     * bundle flag, then posts -1 to selectedCountLiveData and true to the returned event.
     */
    fun invalidate(): SingleLiveEvent<Any?> {
        val liveEvent = SingleLiveEvent<Any?>()
        draftOrderUseCase.startNewDraft()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                selectedCount = 0
                currentSiIndex = -1
                airtelBundleSelected = false
                selectedCountLiveData.value = -1
                liveEvent.postValue(true)
            }, { throwable ->
                postError(throwable.message)
            }))
        return liveEvent
    }

    /**
     * Validates an e-AV serial number and splits the result like validateAvPin: the data goes to
     * eavSerialEvent and true goes to the returned event.
     */
    fun validateEAVSerialNumber(serialNumber: String): SingleLiveEvent<Boolean> {
        showLoading()
        val liveData = SingleLiveEvent<Boolean>()
        newOrderUseCase.validateAVSerialNumber(serialNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ response: BaseResponse<*> ->
                    resetState()
                    eavSerialEvent.postValue(response.data)
                    liveData.postValue(true)
                }, OrderViewModelValidateEAVSerialNumberClosure2(
                    liveData,
                    this
                ))
            )
        return liveData
    }

    fun getEavSerialNumberValidation(): SingleLiveEvent<Any?> {
        return eavSerialEvent

    }

    fun getSiType(): Int {
        return siType
    }

    fun setSiType(siType: Int) {
        this.siType = siType
    }

    /**
     * Marks an ALaCarta tariff in the draft, passing addNotRemove through, then lowers
     * selectedCount, mirrors it and posts the tariff.
     */
    fun markALForRemoval(
        tariff: Tariff,
        addNotRemove: Boolean
    ): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        draftOrderUseCase.setTariffRemoved(tariff, addNotRemove)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                selectedCount = selectedCount - 1
                selectedCount = abs(selectedCount)
                selectedCountLiveData.value = selectedCount
                liveData.postValue(tariff)
            }, { throwable ->
                postError(throwable.message)
            }))

        return liveData
    }

    /**
     * Uses the same marking pattern for a broadcaster tariff.
     */
    fun markBBForRemoval(tariff: Tariff, addNotRemove: Boolean): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        draftOrderUseCase.markBBAsRemovedFromCurrentSi(tariff, addNotRemove)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                selectedCount = selectedCount - 1
                selectedCount = abs(selectedCount)
                selectedCountLiveData.value = selectedCount
                liveData.postValue(tariff)
            }, { throwable ->
                postError(throwable.message)
            }))
        return liveData
    }

    /**
     * Uses the same marking pattern for a PPV event.
     */
    fun markPPVForRemoval(tariff: Events, addNotRemove: Boolean): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        draftOrderUseCase.setEventRemoved(tariff, addNotRemove)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                selectedCount = selectedCount - 1
                selectedCount = abs(selectedCount)
                selectedCountLiveData.value = selectedCount
                liveData.postValue(tariff)
            }, { throwable ->
                postError(throwable.message)
            }))
        return liveData
    }

    /**
     * Pairs optional tariff info with a placeholder flag.
     */
    data class PackTariffInfoWrapper(val tariffInfo: PackTariffInfo?, val isPlaceholder: Boolean)

    fun onSelectedAirtelBundleEvent(): SingleLiveEvent<Any?> {
        return selectedAirtelTariffEvent
    }

    fun getBroadcastBundlesLiveData(): MutableLiveData<BBResponse> {
        return broadcasterLiveData
    }

    /**
     * Requests the OTP for RTN verification on a new order. A token in the response replaces
     * optToken, while a response without one keeps the previous token. The raw data is posted
     * either way.
     */
    fun requestOTPForRTNVerification(): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()

        newOrderUseCase.requestOTPForRTNVerification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                val rtnVerificationOTPResponse: RTNVerificationOTPResponse? =
                    response.data as RTNVerificationOTPResponse?
                if (rtnVerificationOTPResponse?.optToken != null) {
                    this.optToken = rtnVerificationOTPResponse.optToken
                }
                liveData.postValue(response.data)
            }, { throwable ->
                postError(throwable.message)
            }))
        return liveData
    }

    /**
     * Change-order version of the OTP request; on failure it also sets otpFailedEvent to true
     * before showing the error.
     */
    fun requestOTPForRTNVerificationChgOrder(): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()

        newOrderUseCase.requestOTPForRTNVerificationChgOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                val rtnVerificationOTPResponse: RTNVerificationOTPResponse? =
                    response.data as RTNVerificationOTPResponse?
                if (rtnVerificationOTPResponse?.optToken != null) {
                    this.optToken = rtnVerificationOTPResponse.optToken
                }
                liveData.postValue(response.data)
            }, { throwable ->
                otpFailedEvent.value = true
                postError(throwable.message)
            }))
        return liveData
    }

    fun getRtnOtpEvent(): SingleLiveEvent<Any?> {
        return rtnOtpEvent
    }

    fun getOtpFailedEvent(): SingleLiveEvent<Any?> {
        return otpFailedEvent
    }

    /**
     * Confirms the OTP with the stored token, so requestOTPForRTNVerification must have stored one
     * first; a null token throws before any request is made. A verification id in the response is
     * stored and marks verification as done, while an error sets verificationDone back to false.
     */
    fun confirmOTPForRTNVerification(otp: String): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()
        newOrderUseCase.confirmOTPForRTNVerification(otp, optToken!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                val verifyRTNOTPResponse: VerifyRTNOTPResponse? =
                    response.data as VerifyRTNOTPResponse?
                if (verifyRTNOTPResponse?.verificationId != null) {
                    this.verificationId = verifyRTNOTPResponse.verificationId
                    verificationDone = true
                }
                liveData.postValue(response.data)
            }, { throwable ->
                postError(throwable.message)
                verificationDone = false
            }))
        return liveData
    }

    fun confirmOTPForRTNVerificationChgOrder(otp: String): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()
        // The token is copied to a local so that the null check and the call see the same value.
        // With no token the request is skipped, the error is shown and the returned event never
        // fires.
        val token = this.optToken
        if (token != null) {
            newOrderUseCase.confirmOTPForRTNVerificationChgOrder(otp, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    resetState()
                    val verifyRTNOTPResponse: VerifyRTNOTPResponse? =
                        response.data as VerifyRTNOTPResponse?
                    if (verifyRTNOTPResponse?.verificationId != null) {
                        this.verificationId = verifyRTNOTPResponse.verificationId
                        verificationDone = true
                    }
                    liveData.postValue(response.data)
                }, { throwable ->
                    postError(throwable.message)
                    verificationDone = false
                }))
        } else {
            postError("Something went wrong, please try again later.")
            verificationDone = false
        }
        return liveData
    }

    /**
     * Runs the recharge with the MPIN and the current location, and posts the raw response data.
     */
    fun performLapuRecharge(mpin: String): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()
        newOrderUseCase.performLapuRecharge(mpin, location)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.postValue(response.data)
            }, { throwable ->
                postError(throwable.message)
            }))
        return liveData
    }

    /**
     * Submits an HD upgrade with a new STB. On failure, if the use case reports a shortfall, the
     * screen gets a response with no order id, the shortfall as rechargeAmount and the
     * upgradeRequested flag, in place of an error message.
     */
    fun performHDUpgradeWithNewSTB(stbType: String, chargeAmount: Double?): SingleLiveEvent<BoxUpgradeSubmitResponse> {
        val responseLiveData = SingleLiveEvent<BoxUpgradeSubmitResponse>()
        showLoading()
        hdUpgradeUseCase.executeWithNewSTB(stbType, chargeAmount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->

                resetState()
                responseLiveData.postValue(response.data as BoxUpgradeSubmitResponse?)
            }, { throwable ->
                // check_account failed: hand back the recharge amount, else show error
                if (hdUpgradeUseCase.shortfall != null) {
                    var bouftoo: BoxUpgradeSubmitResponse? = BoxUpgradeSubmitResponse()
                    bouftoo?.orderId = null
                    bouftoo?.rechargeAmount = hdUpgradeUseCase.shortfall.toString()
                    bouftoo?.isCustomerBalanceCheckApiFailed = hdUpgradeUseCase.upgradeRequested
                    resetState()
                    responseLiveData.postValue(bouftoo)
                } else {
                    postError(throwable.message)
                }
            }))
        return responseLiveData
    }

    /**
     * Provisions the ACQ order. It passes the segmented-offer flags together with the RTN
     * verification state and location kept here, so the OTP must be confirmed first for
     * verificationDone and verificationId to be set.
     */
    fun provisionACQOrder(
        mpin: String,
        orderThroughSegmentedOffer: Boolean,
        segmentedOfferAvailable: Boolean
    ): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()
        newOrderUseCase.provisionACQOrder(
            mpin,
            orderThroughSegmentedOffer,
            segmentedOfferAvailable,
            verificationDone,
            verificationId,
            this.location
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.postValue(response.data)
            }, { throwable ->
                postError(throwable.message)
            }))
        return liveData
    }

    /**
     * Provisions the change order with the verification flag. On failure, a known charge amount
     * becomes a response with no order id, that amount as rechargeAmount and
     * isCustomerBalanceCheckApiFailed taken from isInProgress; otherwise the error is shown.
     */
    fun provisionCHGOrder(): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        showLoading()
        newOrderUseCase.provisionCHGOrder(
            verificationDone
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.postValue(response.data)
            }, { throwable ->
                if (newOrderUseCase.getChargeAmount() != null) {
                    var provisionNewOrderResponse: ProvisionNewOrderResponse? =
                        ProvisionNewOrderResponse()
                    provisionNewOrderResponse?.orderId = null
                    provisionNewOrderResponse?.rechargeAmount =
                        newOrderUseCase.getChargeAmount().toString()
                    provisionNewOrderResponse?.isCustomerBalanceCheckApiFailed = newOrderUseCase.isInProgress()
                    resetState()
                    liveData.postValue(provisionNewOrderResponse)
                } else {
                    postError(throwable.message)
                }
            }))
        return liveData
    }

    /**
     * Loads PPV bundles, passing true to getPPVRecord where the existing-SI fetch passes false.
     */
    fun getPPVBundles(): SingleLiveEvent<PPVResponse> {
        val liveData = SingleLiveEvent<PPVResponse>()
        newOrderUseCase.getPPVRecord(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.value = PPVResponse(response.data as NewOrderUseCase.MoviePacks?)
            }, OrderViewModelGetPPVBundlesClosure2(liveData)))
        return liveData
    }

    /**
     * Loads broadcaster bundles fresh for the action type; activeOnly is true only while
     * currentSiIndex is 1.
     */
    fun getBroadcasterBundles(actionType: String): SingleLiveEvent<BBResponse> {
        val liveData = SingleLiveEvent<BBResponse>()
        newOrderUseCase.getBroadcasterBundles(
            forceFetch = true,
            actionType = actionType,
            activeOnly = currentSiIndex == 1
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.value = BBResponse(
                    data = (response.data as NewOrderUseCase.OVMPacks),
                    minCommInfoMessage = (response.data as NewOrderUseCase.OVMPacks).minCommInfoMessage
                )
            }, OrderViewModelGetBroadcasterBundlesClosure2(liveData)))
        return liveData
    }

    /**
     * Fetches broadcaster bundles for an existing SI and returns nothing; results land in
     * broadcasterLiveData. activeOnly is true only for a primary SI, and forceFetch is false. A
     * failure posts an ERROR response there without calling postError or resetState.
     */
    fun getBroadcasterBundlesForExistingSi(actionType: String) {
        customerAccountUseCase.getCurrentSi()
            .flatMap { siResponse ->
                val isPrimarySi = (siResponse.data as CustomerAccountSi).serviceInsType.equals(
                    "primary", true
                )
                newOrderUseCase.getBroadcasterBundles(
                    forceFetch = false,
                    actionType = actionType,
                    activeOnly = isPrimarySi
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                broadcasterLiveData.value = BBResponse(response.data as NewOrderUseCase.OVMPacks?, apiResponseStatus = ApiResponseStatus.SUCCESS)
            }, {throwable ->
                broadcasterLiveData.value = BBResponse(apiMessage = throwable.message, apiResponseStatus = ApiResponseStatus.ERROR)
            }))
    }

    /**
     * Uses the same add, remove and counting pattern as addOrRemoveAL, for PPV events.
     */
    fun addOrRemovePPV(events: Events, addNotRemove: Boolean): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        if (addNotRemove) {
            draftOrderUseCase.addSelectedPpvEvent(events)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount + 1
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(events)
                }, { throwable ->
                    postError(throwable.message)
                }))
        } else {
            draftOrderUseCase.removeSelectedPpvEventFromCurrentSi(events)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response: BaseResponse<*> ->
                    selectedCount = selectedCount - 1
                    selectedCount = abs(selectedCount)
                    selectedCountLiveData.value = selectedCount
                    liveData.postValue(events)
                }, { throwable ->
                    postError(throwable.message)
                }))
        }
        return liveData
    }

    /**
     * Replays the offers stored by getBoxUpgradeOffers on a new event.
     */
    fun onSelectedBoxUpgradeEvent(): SingleLiveEvent<BoxUpgradeOffersResponse> {
        val event = SingleLiveEvent<BoxUpgradeOffersResponse>()
        event.postValue(boxUpgradeOffers)
        return event
    }

    fun onSelectedVasDetailEvent(): SingleLiveEvent<Any?> {
        return vasDetailEvent
    }

    fun onSelectedStbEvent(): SingleLiveEvent<Any?> {
        return selectedStbEvent
    }

    /**
     * Stores the booking reference in the draft SI; both the result and any failure are ignored.
     */
    fun setBookingReferenceId(sfolderId: String?) {
        draftOrderUseCase.setBookingReferenceIdForCurrentSi(sfolderId)
            .map { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Fetches the bookable slots and posts them; the slot loading event gets false on success and
     * true on failure.
     */
    fun fetchSlotsAvailableForBooking(): SingleLiveEvent<Any?> {
        val liveEvent = SingleLiveEvent<Any?>()
        showLoading()
        newOrderUseCase.fetchSlotsAvailableForBooking()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                bookingSlotLoadingEvent.postValue(false)
                liveEvent.postValue(response.data)
            }, { throwable ->
                bookingSlotLoadingEvent.postValue(true)
                postError(throwable.message)
            }))
        return liveEvent
    }

    fun getBookingSlotEvent(): SingleLiveEvent<Any?> {
        return bookingSlotEvent
    }

    fun getSlotLoadingEvent(): SingleLiveEvent<Any?> {
        return bookingSlotLoadingEvent
    }

    /**
     * Books the given slot, using the same loading-event pattern as fetchSlotsAvailableForBooking.
     */
    fun bookSlotNetworkCall(slot: Slot?): SingleLiveEvent<Any?> {
        val liveEvent = SingleLiveEvent<Any?>()
        showLoading()
        newOrderUseCase.bookSlotCall(slot)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                bookingSlotLoadingEvent.postValue(false)
                liveEvent.postValue(response.data)
            }, { throwable ->
                bookingSlotLoadingEvent.postValue(true)
                postError(throwable.message)
            }))
        return liveEvent
    }

    /**
     * Stores the slot in the draft and posts it to bookingSlotEvent once the draft emits; failures
     * are dropped.
     */
    fun setBookingSlotToDraft(slotDetail: Slot?) {
        draftOrderUseCase.setSlotForCurrentSi(slotDetail)
            .map {
                return@map bookingSlotEvent.postValue(slotDetail)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Submits a PPV order with the transaction id, total amount and screen name, and posts the raw
     * result.
     */
    fun performPPVSubmission(
        transactionId: String,
        totalAmount: String,
        screenName: String?
    ): SingleLiveEvent<Any?> {
        val responseLiveData = SingleLiveEvent<Any?>()
        newOrderUseCase.requestPPVNewOrderSubmission(transactionId, totalAmount, screenName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                responseLiveData.postValue(response.data)
            }, { throwable ->
                postError(throwable.message)
            }))
        return responseLiveData
    }

    /**
     * Reads the config; the success and failure handler objects both receive the event and this
     * view model.
     */
    fun isPPVEnable(): SingleLiveEvent<Boolean?> {
        val liveEvent = SingleLiveEvent<Boolean?>()
        appSessionUseCase.getConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    OrderViewModelIsPPVEnableClosure(liveEvent, this),
                    OrderViewModelIsPPVEnableClosure2(liveEvent, this)))
        return liveEvent
    }

    /**
     * Posts the config's enableCheckAccountV2ForBothRTN value; a failed config read posts false
     * instead of an error.
     */
    fun isCheckAccountV2EnabledForBothRTN(): SingleLiveEvent<Any?> {
        showLoading()
        val liveData = SingleLiveEvent<Any?>()
        appSessionUseCase.getConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                liveData.value =
                    (response.data as ConfigResponseVO).enableCheckAccountV2ForBothRTN
            }, { throwable ->
                resetState()
                liveData.value = false
            }))
        return liveData
    }

    fun isPaperKitFlowEnabled(): SingleLiveEvent<Any?> {
        val liveEvent = SingleLiveEvent<Any?>()
        showLoading()
        // Subscribes with plain lambdas rather than through createObserver.
        appSessionUseCase.getSessionSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                resetState()
                // Passes the session settings payload through unchanged. A failure clears the
                // loading state and posts the error message.
                liveEvent.postValue(response.data)
            }, {
                resetState()
                postError(it.message)
            })
        return liveEvent
    }

    /**
     * Posts the session events payload unchanged; a failure clears loading and shows the message.
     */
    fun isEAVKitFlowEnabled(): SingleLiveEvent<Any?> {
        val liveEvent = SingleLiveEvent<Any?>()
        showLoading()
        appSessionUseCase.getSessionEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                resetState()
                liveEvent.postValue(response.data)
            }, {
                resetState()
                postError(it.message)
            })
        return liveEvent
    }

    /**
     * Removes the bundle from the draft SI, clears the bundle flag and lowers selectedCount by
     * one; failures are ignored.
     */
    fun removeAirtelBundle(): SingleLiveEvent<Any?> {
        val liveData = SingleLiveEvent<Any?>()
        draftOrderUseCase.removeABFromCurrentSi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                airtelBundleSelected = false
                selectedCount = selectedCount - 1
                selectedCountLiveData.value = abs(selectedCount)
                liveData.postValue(response.data)
            }, { }))
        return liveData
    }

    /**
     * Checks RTN availability for one or two numbers. A failure posts RTNsCheckResponse(false,
     * false, null) rather than an error, so the observer gets a response in that case too.
     */
    fun checkRTNsAvailability(validateState: Boolean, rtn1: String, rtn2: String?): SingleLiveEvent<RTNsCheckResponse> {
        showLoading()
        val rtnResponse = SingleLiveEvent<RTNsCheckResponse>()
        customerAccountUseCase.fetchCustomerByRtn(validateState, rtn1, rtn2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                rtnResponse.postValue(response.data as RTNsCheckResponse?)
            }, {throwable ->
                resetState()
                rtnResponse.postValue(RTNsCheckResponse(false, false, null))
            }))
        return rtnResponse
    }

    /**
     * Checks the second RTN on its own; a failure posts RTN2CheckResponse(true, null) rather than
     * an error.
     */
    fun checkRtn2Availability(rtn2: String): SingleLiveEvent<RTN2CheckResponse> {
        showLoading()
        val rtnResponse = SingleLiveEvent<RTN2CheckResponse>()
        customerAccountUseCase.fetchRtnDetails(rtn2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response: BaseResponse<*> ->
                resetState()
                rtnResponse.postValue(response.data as RTN2CheckResponse?)
            }, { throwable ->
                resetState()
                rtnResponse.postValue(RTN2CheckResponse(true, null))
            }))
        return rtnResponse
    }

    fun getVasCount(): Int = vasCount

    fun setVasCount(count: Int) {
        vasCount = count
    }

    fun vasCountLiveData(): MutableLiveData<Int> = vasCountLiveData

    fun availableAvPinsLiveData(): MutableLiveData<List<AvailableAvPin>?> = availableAvPinsLiveData

    /**
     * Exposes the change-order verification flag described at rtnVerified; no method here sets it.
     */
    fun getRtnVerified(): MutableLiveData<Boolean?> = rtnVerified

    /**
     * The tariff chosen from a list becomes the selected tariff that the info and channel requests
     * read.
     */
    fun replaceTariff(tariff: Tariff) {
        selectedTariff = tariff
    }

    /**
     * The AV kit type ("E_AV" or "PAPER_AV") that passed validation for this order.
     */
    fun setValidatedAvKitType(avKitType: String?) {
        this.avKitType = avKitType
    }

    fun getAvKitType(): String? = avKitType

    /**
     * True when the order started from a segmented offer whose tariff is already selected.
     */
    fun setFromSegmentedFlow(fromSegmentedFlow: Boolean) {
        this.fromSegmentedFlow = fromSegmentedFlow
    }

    fun isFromSegmentedFlow(): Boolean = fromSegmentedFlow

    fun setEligibleForSegmentedOffer(eligible: Boolean) {
        eligibleForSegmentedOffer = eligible
    }

    fun isEligibleForSegmentedOffer(): Boolean = eligibleForSegmentedOffer

    /**
     * Fires when the order screen is left back to the account step; the cart count is then reset.
     */
    fun getBackNavigation(): SingleLiveEvent<Boolean?> = backNavigationEvent

    /**
     * Fires true when the order screen should re-read the draft and offer its next step.
     */
    fun getProceedRequest(): SingleLiveEvent<Boolean?> = proceedRequestEvent
}
