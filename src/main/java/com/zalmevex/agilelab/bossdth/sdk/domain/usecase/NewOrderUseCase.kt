/*
 * Chains RxJava Observables from the customer-account, retailer-session, draft-order and LAPU use
 * cases into requests on the order and packs repositories. Most methods first read the current
 * customer account, retailer session or draft SI, then issue one repository call. Pack responses
 * are reshaped into genre-keyed view models by toOvmPacks and toMoviePacks. The three CHG summary
 * methods turn the draft SI's bundle flags into ADD, REM or CHG topup lists and pass them to
 * getCHGOrderSummary. getBroadcasterBundles also writes forced-default tariffs into the draft SI's
 * broadcaster list before returning the packs.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.NewOrderTopupDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.PackResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.PPVDataResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.OrderRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.PacksRepository
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.math.BigDecimal

/**
 * The constructor is internal, so instances are built only within the module; the helper closures
 * below receive this instance and reach these dependencies through it.
 */
class NewOrderUseCase internal constructor(
    internal val customerAccountUseCase: CustomerAccountUseCase,
    private val retailerAccountUseCase: RetailerAccountUseCase,
    internal val getCatalogueTariffByIdUseCase: GetCatalogueTariffByIdUseCase,
    internal val draftOrderUseCase: DraftOrderUseCase,
    internal val orderRepository: OrderRepository,
    internal val packsRepository: PacksRepository,
    internal val lapuUseCase: LapuUseCase
) {

    internal var stateCode: String? = null
    internal var counter = 0
    internal var orderAmount = 0f
    /**
     * Null until setChargeAmount is called; getChargeAmount returns it unchanged.
     */
    private var chargeAmount: Float? = null
    /**
     * Private flag that changes only through setInProgress; no other method in this class writes
     * it.
     */
    private var inProgress = false
    /**
     * Shared entry point for the VAS, ALP, ABP and BBP pack fetches: each customer-account
     * emission is handed to NewOrderUseCaseGetPacksClosure along with the flags and pack type, and
     * that closure's Observable becomes the result.
     */
    private fun getPacks(
        forceFetch: Boolean,
        activeOnly: Boolean,
        packType: String
    ): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap(NewOrderUseCaseGetPacksClosure(
                forceFetch,
                this,
                activeOnly,
                packType
            )::invoke)
    }

    /**
     * Holds one Tariff so that OVMTariffs can list them per genre.
     */
    data class TariffWrapper(val tariff: Tariff)

    data class OVMTariffs(val tariffs: List<TariffWrapper>)

    /**
     * genres keeps the genre names in the order the response iterates them, and tariffMap holds
     * the flattened tariffs under each genre name; minCommInfoMessage is copied from
     * PackResponse.minCommitmentInfoMessage.
     */
    data class OVMPacks(
        val genres: List<String>,
        val tariffMap: HashMap<String, OVMTariffs>,
        val minCommInfoMessage: String? = null
    )

    data class EventsWrapper(val events: Events)

    /**
     * slotValue receives the slot dates and slotKey receives each date joined with the pack name;
     * eventList maps each joined key to that slot's events.
     */
    data class MovieEvents(
        var slotValue: List<String>,
        var slotKey: List<String>,
        val eventList: HashMap<String, ArrayList<EventsWrapper>>
    )

    data class MoviePacks(
        val genres: List<String>,
        val slotMap: HashMap<String, MovieEvents>
    )

    /**
     * Groups PPV events by pack name and then by slot date. Each event is stamped with its pack's
     * name, isCanBook and bookingCount before it is wrapped. For example, a pack "M" with slots on
     * dates "d1" and "d2" gives genres ["M"], and slotMap["M"] has slotValue ["d1","d2"], slotKey
     * ["d1M","d2M"] and eventList keyed by "d1M" and "d2M".
     */
    internal fun toMoviePacks(response: PPVDataResponse): MoviePacks {
        val list = ArrayList<String>()
        val map = HashMap<String, MovieEvents>()
        response.ppvPacks.forEach { ppvPack ->
            list.add(ppvPack.eventName)
            val movieEventsDatesList = ArrayList<String>()
            val movieEventsDatesValuesList = ArrayList<String>()
            val eventsHashMap = HashMap<String, ArrayList<EventsWrapper>>()
            ppvPack.evenSlots.forEach { slot ->
                val key = slot?.date
                val eventsWrapperList = ArrayList<EventsWrapper>()
                slot?.events?.forEach { event ->
                    event.packName = ppvPack.eventName
                    event.isCanBook = ppvPack.isCanBook
                    event.bookingCount = ppvPack.bookingCount
                    eventsWrapperList.add(EventsWrapper(event))
                }
                // A null slot or a slot with a null date throws NullPointerException here, which
                // fails the stream calling toMoviePacks.
                movieEventsDatesList.add(key!!)
                movieEventsDatesValuesList.add(key + ppvPack.eventName)
                eventsHashMap[key + ppvPack.eventName] = eventsWrapperList
                // The entry is rewritten on every slot, but it always wraps the same three growing
                // collections, so after the loop it holds every slot of the pack. A pack with no
                // slots gets no slotMap entry, although its name is still in the genre list.
                map[ppvPack.eventName!!] = MovieEvents(movieEventsDatesList, movieEventsDatesValuesList, eventsHashMap)
            }
        }
        return MoviePacks(list, map)
    }

    /**
     * Flattens each genre's nested tariff groups into one list. For example, a genre "G" holding
     * two groups with 2 and 3 tariffs yields genres ["G"] and tariffMap["G"] with 5 wrappers, in
     * iteration order.
     */
    internal fun toOvmPacks(response: PackResponse): OVMPacks {
        val groupList = ArrayList<String>()
        val tariffMap = HashMap<String, OVMTariffs>()

        response.genres.forEach {
            val key = it.key
            val value = it.value
            groupList.add(key)
            val tariffWrapperList = ArrayList<TariffWrapper>()
            for (tariffs in value) {
                for (tariff in tariffs.tariffs) {
                    // A null tariff inside a group throws NullPointerException.
                    tariffWrapperList.add(TariffWrapper(tariff!!))
                }
            }
            tariffMap[key!!] = OVMTariffs(tariffWrapperList)
        }
        return OVMPacks(groupList, tariffMap, response.minCommitmentInfoMessage)
    }

    /**
     * Builds the ADD topup list from the draft SI. The ABP bundle is included when it is neither
     * from source nor removed, and ALP and VAS bundles follow the same test. For BBP, either rule
     * passes the outer check, but the inner check still drops anything from source: a
     * forced-default tariff that is from source is skipped, while a new forced-default tariff is
     * added even if it is marked removed.
     */
    fun getCHGADDOrderSummary() =
        draftOrderUseCase.getCurrentSi().flatMap { siContainerResponse ->
            val list = ArrayList<NewOrderTopupDetail>()
            val topupDetailsByAction = HashMap<String, ArrayList<NewOrderTopupDetail>>()
            siContainerResponse.data.airtelBundle?.let {
                if (!it.isFromSource && !it.isRemoved) {
                    list.add(NewOrderTopupDetail().apply {
                        offerType = "ABP"
                        tariffId = it.tarrifID
                    })
                }
            }
            siContainerResponse.data.broadcasterBundles?.let {
                for (tariff in it) {
                    if ((!tariff.isFromSource && !tariff.isRemoved) || tariff.isForcedDefault) {
                        if (!tariff.isFromSource) {
                            list.add(NewOrderTopupDetail().apply {
                                offerType = "BBP"
                                tariffId = tariff.tarrifID
                            })
                        }
                    }
                }
            }
            siContainerResponse.data.aLaCartaBundles?.let {
                for (tariff in it) {
                    if (!tariff.isFromSource && !tariff.isRemoved) {
                        if (!tariff.isFromSource) {
                            list.add(NewOrderTopupDetail().apply {
                                offerType = "ALP"
                                tariffId = tariff.tarrifID
                            })
                        }
                    }
                }
            }
            siContainerResponse.data.vasBundles?.let {
                for (tariff in it) {
                    if (!tariff.isFromSource && !tariff.isRemoved) {
                        if (!tariff.isFromSource) {
                            list.add(NewOrderTopupDetail().apply {
                                offerType = "VAS"
                                tariffId = tariff.tarrifID
                            })
                        }
                    }
                }
            }

            // The request map carries a single "ADD" key, even when the list is empty.
            topupDetailsByAction["ADD"] = list
            getCHGOrderSummary(topupDetailsByAction, siContainerResponse.data.siIndex)
        }

    /**
     * Builds the REM list from every removed BBP, ALP and VAS bundle, whether or not it came from
     * source. The ABP bundle is never listed here.
     */
    fun getCHGREMOrderSummary() =
        draftOrderUseCase.getCurrentSi().flatMap { siContainerResponse ->
            val list = ArrayList<NewOrderTopupDetail>()
            val topupDetailsByAction = HashMap<String, ArrayList<NewOrderTopupDetail>>()
            siContainerResponse.data.broadcasterBundles?.let {
                for (tariff in it) {
                    if (tariff.isRemoved) {
                        list.add(NewOrderTopupDetail().apply {
                            offerType = "BBP"
                            tariffId = tariff.tarrifID
                        })
                    }
                }
            }
            siContainerResponse.data.aLaCartaBundles?.let {
                for (tariff in it) {
                    if (tariff.isRemoved) {
                        list.add(NewOrderTopupDetail().apply {
                            offerType = "ALP"
                            tariffId = tariff.tarrifID
                        })
                    }
                }
            }
            siContainerResponse.data.vasBundles?.let {
                for (tariff in it) {
                    if (tariff.isRemoved) {
                        list.add(NewOrderTopupDetail().apply {
                            offerType = "VAS"
                            tariffId = tariff.tarrifID
                        })
                    }
                }
            }
            topupDetailsByAction["REM"] = list
            getCHGOrderSummary(topupDetailsByAction, siContainerResponse.data.siIndex)
        }

    /**
     * Uses the same selection rules as getCHGADDOrderSummary but files the list under the "CHG"
     * action key.
     */
    fun getCHG_MYOP_Or_PKGUPDG_OrderSummary() =
        draftOrderUseCase.getCurrentSi().flatMap { siContainerResponse ->
            val list = ArrayList<NewOrderTopupDetail>()
            val topupDetailsByAction = HashMap<String, ArrayList<NewOrderTopupDetail>>()
            siContainerResponse.data.airtelBundle?.let {
                if (!it.isFromSource && !it.isRemoved) {
                    list.add(NewOrderTopupDetail().apply {
                        offerType = "ABP"
                        tariffId = it.tarrifID
                    })
                }
            }
            siContainerResponse.data.broadcasterBundles?.let {
                for (tariff in it) {
                    if ((!tariff.isFromSource && !tariff.isRemoved) || tariff.isForcedDefault) {
                        if (!tariff.isFromSource) {
                            list.add(NewOrderTopupDetail().apply {
                                offerType = "BBP"
                                tariffId = tariff.tarrifID
                            })
                        }
                    }
                }
            }
            siContainerResponse.data.aLaCartaBundles?.let {
                for (tariff in it) {
                    if (!tariff.isFromSource && !tariff.isRemoved) {
                        if (!tariff.isFromSource) {
                            list.add(NewOrderTopupDetail().apply {
                                offerType = "ALP"
                                tariffId = tariff.tarrifID
                            })
                        }
                    }
                }
            }
            siContainerResponse.data.vasBundles?.let {
                for (tariff in it) {
                    if (!tariff.isFromSource && !tariff.isRemoved) {
                        if (!tariff.isFromSource) {
                            list.add(NewOrderTopupDetail().apply {
                                offerType = "VAS"
                                tariffId = tariff.tarrifID
                            })
                        }
                    }
                }
            }

            topupDetailsByAction["CHG"] = list
            getCHGOrderSummary(topupDetailsByAction, siContainerResponse.data.siIndex)
        }

    /**
     * Waits for one emission each from the retailer session, the customer account and the current
     * SI, then builds an OrderSummaryRequest with action "CHG". The primary flag is "Y" when
     * serviceInsType equals "PRIMARY" ignoring case, otherwise "N". The index is prefixed with
     * "00", so siIndex 1 gives "001" and 12 gives "0012". A null account or SI in those responses
     * throws NullPointerException inside the zip. The repository reply is cast and mapped through
     * NewOrderUseCaseGetCHGOrderSummaryClosure2x1.
     */
    internal fun getCHGOrderSummary(
        map: HashMap<String, ArrayList<NewOrderTopupDetail>>,
        siIndex: Int
    ) =
        Observable.zip(
            retailerAccountUseCase.getSession(),
            customerAccountUseCase.getCustomerAccount(),
            customerAccountUseCase.getCurrentSi(),
            Function3 { retailerLoginResponse: BaseResponse<RetailerLoginResponseVO>, customerAccountResponse: BaseResponse<CustomerAccount?>, selectedSiResponse: BaseResponse<CustomerAccountSi?> ->
                OrderSummaryRequest(
                    customerAccountResponse.data!!.accountId,
                    @Suppress("UNCHECKED_CAST") (map as HashMap<String, List<NewOrderTopupDetail>>),
                    retailerLoginResponse.data.circle,
                    "CHG",
                    if (selectedSiResponse.data!!.serviceInsType.equals("PRIMARY", true)) "Y" else "N",
                    customerAccountResponse.data!!.pin,
                    selectedSiResponse.data!!.stbType,
                    "00${siIndex}",
                    retailerLoginResponse.data.lapuNumber,
                    customerAccountResponse.data!!.rtn
                )
            }).flatMap {
            orderRepository.fetchOrderSummary(
                it
            )
                .map { NewOrderUseCaseGetCHGOrderSummaryClosure2x1(this).invoke(it as BaseResponse<OrderSummaryResponseVO>) }
        }

    /**
     * Looks up packs by the customer's stateCodeClone, falling back to state. When both are null,
     * the Throwable thrown inside flatMap reaches subscribers as an onError with the message
     * "Invalid Customer State Info".
     */
    fun getStbTypes(): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap { customerAccountResponse ->
            packsRepository.fetchPackById(
                customerAccountResponse.data!!.stateCodeClone
                    ?: customerAccountResponse.data!!.state ?: throw Throwable(
                    "Invalid Customer State Info"
                )
            )
        }
    }

    /**
     * The account response, genre and this instance are all handed to
     * NewOrderUseCaseGetStbTypesForBoxUpgradeClosure.
     */
    fun getStbTypesForBoxUpgrade(genre: String?): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap(NewOrderUseCaseGetStbTypesForBoxUpgradeClosure(genre, this)::invoke)
    }

    fun getVasBundle(activeOnly: Boolean): Observable<BaseResponse<*>> {
        // Always passes forceFetch false, and converts the VAS PackResponse into OVMPacks. Data of
        // any other type fails the cast.
        return getPacks(false, activeOnly, "VAS").map {
            BaseResponse(toOvmPacks(it.data!! as PackResponse))
        }
    }

    fun performLapuRecharge(mpin: String, location: LocationData?): Observable<BaseResponse<*>> {
        return draftOrderUseCase.getCurrentSi().flatMap { siContainerResponse ->
            val amount = siContainerResponse.data.selectedPPVBundles?.sumOf { it?.price!!.toDouble().toBigDecimal() } ?: BigDecimal.ZERO
            lapuUseCase.performLapuRecharge(
                amount.stripTrailingZeros().toPlainString(),
                mpin,
                null,
                location
            ).map {
                // Identity map; the recharge response passes through unchanged.
                it
            }
        }
    }

    fun getPPVRecord(forceFetch: Boolean): Observable<BaseResponse<*>> {

        // NewOrderUseCaseGetPPVRecordPpvResponseClosure turns each customer-account emission into
        // the PPV fetch, honouring forceFetch.
        val ppvResponse = customerAccountUseCase.getCustomerAccount()
            .flatMap(NewOrderUseCaseGetPPVRecordPpvResponseClosure(forceFetch, this)::invoke)
        // The PPV data must be a PPVDataResponse, or the cast fails the stream; it is regrouped by
        // toMoviePacks.
        return ppvResponse.map {
            BaseResponse(toMoviePacks(it.data as PPVDataResponse))
        }
    }

    fun requestPPVNewOrderSubmission(
        transactionId: String,
        totalAmount: String,
        couponCode: String?
    ): Observable<BaseResponse<*>> {
        // Reads the retailer session first, then the customer account for each session emission.
        // Both are passed to PpvOrderSubmissionMapper together with the transaction id, amount and
        // optional coupon.
        return retailerAccountUseCase.getSession().flatMap { retailerLoginResponse ->
            customerAccountUseCase.getCustomerAccount().flatMap(PpvOrderSubmissionMapper(
                    this,
                    retailerLoginResponse,
                    transactionId,
                    totalAmount,
                    couponCode
                )::invoke)
        }
    }

    fun requestOTPForRTNVerification(): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerPrimaryRtn().flatMap {
            // The primary RTN emitted as data is cast to String and passed to
            // orderRepository.getOrderDetail.
            orderRepository.getOrderDetail(it.data as String)
        }
    }

    fun confirmOTPForRTNVerification(otp: String, otpToken: String): Observable<BaseResponse<*>> {

        // The OTP, token and primary RTN response go to
        // NewOrderUseCaseConfirmOTPForRTNVerificationClosure.
        return customerAccountUseCase.getCustomerPrimaryRtn().flatMap(NewOrderUseCaseConfirmOTPForRTNVerificationClosure(otp, otpToken, this)::invoke)
    }

    fun requestOTPForRTNVerificationChgOrder(): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getRtnPair().flatMap {
            // The RTN pair's first and second values are cast to String and sent with the fixed
            // reason "RTN_VERIFICATION_CHANGE_ORDER". A non-Pair payload fails the cast.
            orderRepository.cancelOrder(
                (it.data as Pair<*, *>).first as String,
                (it.data as Pair<*, *>).second as String,
                "RTN_VERIFICATION_CHANGE_ORDER"
            )
        }
    }

    fun confirmOTPForRTNVerificationChgOrder(otp: String, otpToken: String?): Observable<BaseResponse<*>> {

        // Unlike confirmOTPForRTNVerification, this works from the RTN pair, and otpToken may be
        // null.
        return customerAccountUseCase.getRtnPair().flatMap(NewOrderUseCaseConfirmOTPForRTNVerificationChgOrderClosure(otp, otpToken, this)::invoke)
    }


    fun validateAvPin(avpin: String): Observable<BaseResponse<*>> {
        // The session is read before the account, and both go to AvPinRequestMapper along with
        // avpin.
        return retailerAccountUseCase.getSession().flatMap { retailerSession ->
            customerAccountUseCase.getCustomerAccount().flatMap(AvPinRequestMapper(retailerSession, avpin, this)::invoke)
        }
    }

    fun validateAVSerialNumber(serialNumber: String): Observable<BaseResponse<*>> {
        // Follows the same session-then-account order as validateAvPin, but hands off to
        // EavSerialNumberRequestMapper.
        return retailerAccountUseCase.getSession().flatMap { retailerSession ->
            customerAccountUseCase.getCustomerAccount().flatMap(EavSerialNumberRequestMapper(retailerSession, serialNumber, this)::invoke)
        }
    }

    fun getCityDetails(pinCode: String): Observable<BaseResponse<*>> {
        // Side effect: the response data, cast to MduResponse, is applied to customer state
        // through applyPincodeState before the same response is passed on unchanged.
        return orderRepository.fetchOrderStatus(pinCode).map {
            customerAccountUseCase.applyPincodeState(it.data as MduResponse?)
            it
        }
    }

    fun getRetailerLogin(): Observable<BaseResponse<RetailerLoginResponseVO>> {
        return retailerAccountUseCase.getSession()
    }

    fun getVasPacks(activeOnly: Boolean): Observable<BaseResponse<*>> {
        // Forces a fresh fetch and returns the raw pack response without converting it to
        // OVMPacks.
        return getPacks(true, activeOnly, "VAS")
    }

    fun getALaCartaBundles(forceFetch: Boolean, activeOnly: Boolean): Observable<BaseResponse<*>> {
        // forceFetch is passed through, and the ALP response is converted into OVMPacks.
        return getPacks(forceFetch, activeOnly, "ALP").map {
            BaseResponse(toOvmPacks(it.data!! as PackResponse))
        }
    }

    fun getAirtelBundle(forceFetch: Boolean, activeOnly: Boolean): Observable<BaseResponse<*>> {
        return getPacks(forceFetch, activeOnly, "ABP")
            .map {
                // Identity map, so this returns the same result as getAirtelBundlePacks.
                it
            }
    }

    fun getAirtelBundlePacks(forceFetch: Boolean, activeOnly: Boolean): Observable<BaseResponse<*>> {
        return getPacks(forceFetch, activeOnly, "ABP")
    }

    /**
     * For the "MYOP" and "ACQ" action types the retailer's forced default tariffs
     * are added to the selected broadcaster bundles.
     * */
    fun getBroadcasterBundles(
        forceFetch: Boolean,
        actionType: String,
        activeOnly: Boolean
    ): Observable<BaseResponse<*>> {


        // zipIterable with delayError false and buffer size 1 pairs one emission from each of the
        // three sources; the array holds them in list order, which the casts below depend on.
        return Observable.zipIterable(
            arrayListOf(
                getPacks(forceFetch, activeOnly, "BBP"),
                draftOrderUseCase.getCurrentSi(),
                retailerAccountUseCase.getSession()//If forced Default tariffs exists apply that
            ),
            { t: Array<Any> ->
                val responsePack: BaseResponse<PackResponse> =
                    t[0] as BaseResponse<PackResponse>
                val siContainer: BaseResponse<DraftOrderUseCase.SiContainer> =
                    t[1] as BaseResponse<DraftOrderUseCase.SiContainer>

                val retailerLoginResponse: BaseResponse<RetailerLoginResponseVO> =
                    t[2] as BaseResponse<RetailerLoginResponseVO>
                val packResponse = responsePack.data
                val selectedSiResponse = siContainer.data
                val retailerLoginResponseVO = retailerLoginResponse.data
                if (responsePack.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                    // On success, the catalogue use case receives the genres, so its later
                    // findTariff lookups can search them.
                    getCatalogueTariffByIdUseCase.setOfferPacks(packResponse.genres)
                }

                if (responsePack.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                    // Every ddPackTariffIds entry found in the genres is flagged isForcedDefault,
                    // whatever the action type. A null id throws.
                    retailerLoginResponseVO.ddPackTariffIds?.forEach {
                        val tariff = getCatalogueTariffByIdUseCase.findTariff(
                            packResponse.genres,
                            it!!
                        )
                        tariff?.isForcedDefault = true

                    }
                }
                // Forced defaults are added to the SI only for MYOP or ACQ after a successful
                // fetch; any other action type falls through to the plain conversion at the end.
                if (responsePack.baseResponseStatus == ApiResponseStatus.SUCCESS &&
                    (actionType == "MYOP" || actionType == "ACQ")
                ) {
                    var broadCasterList: ArrayList<Tariff>? = selectedSiResponse?.broadcasterBundles
                    val ddTariffist = retailerLoginResponseVO.ddPackTariffIds
                    // With no forced-default ids there is nothing to add, so the packs return as
                    // they are.
                    if (ddTariffist.isNullOrEmpty()) {
                        return@zipIterable BaseResponse(toOvmPacks((packResponse!!)))
                    } else {
                        // For ACQ, an SI that already has an ABP bundle is left unchanged; MYOP
                        // continues even when an ABP bundle is present.
                        if (selectedSiResponse?.airtelBundle != null && actionType != "MYOP") {
                            return@zipIterable BaseResponse(toOvmPacks((packResponse!!)))
                        }
                        // Creates the list on the SI when it is missing, so the additions below
                        // are stored on the SI object itself.
                        if (broadCasterList == null) {
                            selectedSiResponse?.broadcasterBundles = ArrayList()
                            broadCasterList = selectedSiResponse?.broadcasterBundles
                        }

                        val broadcasterBundleList = broadCasterList!!

                        ddTariffist.forEach {
                            // Membership is tested against a Tariff built from the id alone. For
                            // ids ["T1","T2"] with T1 already in the list, only T2 is looked up,
                            // and it is added only if the genres contain it, marked forced default
                            // and selected.
                            if (!broadcasterBundleList.contains(Tariff(it))) {
                                val tariff = getCatalogueTariffByIdUseCase.findTariff(
                                    packResponse.genres,
                                    it!!
                                )
                                if (tariff != null) {
                                    tariff.isForcedDefault = true
                                    tariff.isSelected = true
                                    broadcasterBundleList.add(tariff)
                                }
                            }
                        }
                    }
                }
                // Without a successful status, no marking happens, and the pack data is still
                // converted; null data throws.
                BaseResponse(toOvmPacks((packResponse!!)))
            }, false, 1)
    }

    fun getPacksForTariff(tariff: Tariff): Observable<BaseResponse<*>> {
        // Fetches active packs for the tariff's id.
        return packsRepository.fetchActivePacks(tariff.tarrifID)
    }

    fun isInProgress() = inProgress

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    /**
     * Null until a charge amount has been set.
     */
    fun getChargeAmount(): Float? {
        return chargeAmount
    }

    fun setChargeAmount(amount: Float?) {
        this.chargeAmount = amount
    }

    /**
     * The customer account is read first. Each current-SI emission then goes, with that account
     * and the slot, to NewOrderUseCaseBookSlotCallClosure1x1.
     */
    fun bookSlotCall(slot: Slot?): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap { customerAccountResponse ->
            draftOrderUseCase.getCurrentSi().flatMap(NewOrderUseCaseBookSlotCallClosure1x1(customerAccountResponse, slot, this)::invoke)
        }
    }

    /**
     * The session is read before the account; requireOtp is forwarded to
     * NewOrderUseCaseProvisionCHGOrderClosure1x1.
     */
    fun provisionCHGOrder(requireOtp: Boolean): Observable<BaseResponse<*>> {
        return retailerAccountUseCase.getSession().flatMap { retailerLoginResponse ->
            customerAccountUseCase.getCustomerAccount().flatMap(NewOrderUseCaseProvisionCHGOrderClosure1x1(this, retailerLoginResponse, requireOtp)::invoke)
        }

    }

    /**
     * All six inputs, along with the session and account responses, go to
     * NewOrderUseCaseProvisionACQOrderClosure1x1, which builds the request; mpin and location are
     * forwarded as received.
     */
    fun provisionACQOrder(
        mpin: String,
        isLocked: Boolean,
        isDivyang: Boolean,
        requestOtp: Boolean,
        orderMeasure: String?,
        location: LocationData?
    ): Observable<BaseResponse<*>> {
        return retailerAccountUseCase.getSession().flatMap { retailerLoginResponse ->
            customerAccountUseCase.getCustomerAccount().flatMap(NewOrderUseCaseProvisionACQOrderClosure1x1(
                    this,
                    retailerLoginResponse,
                    mpin,
                    isLocked,
                    isDivyang,
                    requestOtp,
                    orderMeasure,
                    location
                )::invoke)
        }
    }

    /**
     * Unlike the CHG summaries, this builds no topup map here; the session and account go straight
     * to NewOrderUseCaseGetACQOrderSummaryClosure1x1.
     */
    fun getACQOrderSummary(): Observable<BaseResponse<*>> {
        return retailerAccountUseCase.getSession().flatMap { retailerLoginResponse ->
            customerAccountUseCase.getCustomerAccount().flatMap(NewOrderUseCaseGetACQOrderSummaryClosure1x1(
                    this,
                    retailerLoginResponse
                )::invoke)
        }
    }

    /**
     * Same account-then-SI order as bookSlotCall, but without a slot; both responses go to
     * NewOrderUseCaseFetchSlotsAvailableForBookingClosure1x1.
     */
    fun fetchSlotsAvailableForBooking(): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap { customerAccountResponse ->
            draftOrderUseCase.getCurrentSi().flatMap(NewOrderUseCaseFetchSlotsAvailableForBookingClosure1x1(
                    this,
                    customerAccountResponse
                )::invoke)
        }
    }
}
