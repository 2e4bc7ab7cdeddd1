/*
 * Keeps an in-memory order draft made of SIs: each SI is an SiContainer stored in siContainers
 * under its SI index, and currentSiIndex picks the one every mutator edits. A draft begins with
 * startNewDraft. SIs are then added by createEmptySi, which numbers the new SI after the
 * customer's existing SIs or after the last one made, or by convertSiToDraft, which rebuilds a
 * container from an existing customer SI. Each public method does its work inside
 * Observable.create or after getSession emits, so the index and containers are read at
 * subscription time. Anything thrown there reaches the subscriber as an error.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvPinValidateResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.PackTariffInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.StbInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.ValidateEAVSerialNumberResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber

class DraftOrderUseCase internal constructor(
    internal val getCatalogueTariffByIdUseCase: GetCatalogueTariffByIdUseCase,
    private val customerAccountUseCase: CustomerAccountUseCase,
    private val retailerAccountUseCase: RetailerAccountUseCase,
) {

    /**
     * Maps each SI index to its draft. createSiContainer and convertSiToDraft overwrite any
     * container already stored at the same index, and only clearSiContainers empties the map.
     */
    internal val siContainers: HashMap<Int, SiContainer> = HashMap<Int, SiContainer>()
    /**
     * -1 means no SI has been numbered in this draft yet, which makes createEmptySi start counting
     * from the customer's existing SIs.
     */
    internal var currentSiIndex: Int = -1
    /**
     * Set by startNewDraft, createEmptySi and convertSiToDraft. createSiContainer and
     * convertSiToDraft read custClass from it, so creating a container before any of these runs
     * fails with the lateinit error.
     */
    internal lateinit var customerAccount: CustomerAccount

    /**
     * Holds one SI's draft. Most bundle kinds have a pair of lists, one for what the SI carries
     * and one for what is selected; convertSiToDraft fills both of a pair with the same Tariff or
     * Events objects. createSiContainer sets only the index, the order flags and the customer
     * class, so everything else keeps these defaults until a mutator changes it.
     */
    data class SiContainer(
        var siIndex: Int = -1,
        var isNewOrder: String = "Y",
        var orderActionType: String = "ACQ",
        var avpin: AvPinValidateResponse? = null,
        var stbDetail: StbDetail? = null,
        var airtelBundle: Tariff? = null,
        var vasBundle: Tariff? = null,
        var broadcasterBundles: ArrayList<Tariff>? = ArrayList<Tariff>(),
        var selectedBroadcasterBundles: ArrayList<Tariff>? = ArrayList<Tariff>(),
        var aLaCartaBundles: ArrayList<Tariff>? = ArrayList<Tariff>(),
        var selectedALaCartaBundles: ArrayList<Tariff>? = ArrayList<Tariff>(),
        var vasBundles: java.util.ArrayList<Tariff>? = ArrayList<Tariff>(),
        var ppvBundles: ArrayList<Events>? = ArrayList<Events>(),
        var selectedPPVBundles: ArrayList<Events>? = ArrayList<Events>(),
        var selectedVASBundles: ArrayList<Tariff>? = ArrayList<Tariff>(),
        var outerOfferList: List<PackTariffInfo>? = null,
        var stb: StbInfo? = null,
        var ncfs: List<PackTariffInfo>? = null,
        var idvs: List<PackTariffInfo>? = null,
        var vas: List<PackTariffInfo>? = null,
        var customerClass: String? = null,
        var allowPackView: Boolean? = true,
        var packInfoList: PackTariffInfo? = null,
        val defaultPacks: List<Tariff>? = null,
        var siId: String? = null,
        var slot: Slot? = null,
        var bookingReferenceId: String? = null,

    )

    /**
     * The index and account are reset as soon as this is called, but the map is cleared only when
     * the returned Observable is subscribed. If it is never subscribed, containers from an earlier
     * draft stay in the map beside the new ones.
     */
    fun startNewDraft(): Observable<BaseResponse<*>> {
        currentSiIndex = -1
        customerAccount = CustomerAccount()
        return Observable.create { emitter -> clearSiContainers(emitter) }
    }

    /**
     * Fetches the customer account and creates an empty SI after the
     * customer's current SI count, or after the last created SI
     */
    fun createEmptySi() : Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount()
            .flatMap { response ->
                customerAccount = response.data as CustomerAccount
                // Example: on a fresh draft with currentSICount 2, the first SI gets index 3 and
                // the next call gives 4. The account is fetched on every call, but after the first
                // call only the stored index matters.
                val nextSiIndex = if (currentSiIndex == -1) customerAccount.currentSICount + 1 else currentSiIndex + 1
                currentSiIndex = nextSiIndex

                return@flatMap createSiContainer()
            }
    }

    internal fun createSiContainer(): Observable<BaseResponse<*>> {
        // currentSiIndex is read when the session emits, not when this is called, so the container
        // is stored under whatever the index is at that moment.
        return retailerAccountUseCase.getSession().flatMap { retailerLoginResponse ->
            Observable.create<BaseResponse<*>> { emitter ->
                val container = SiContainer()
                container.siIndex = currentSiIndex
                // Only SI 1 counts as a new acquisition. Index 1 gives "Y" and "ACQ"; index 3
                // gives "N" and "MULTI_ORDER".
                container.isNewOrder = if (currentSiIndex == 1) "Y" else "N"
                container.orderActionType = if (currentSiIndex == 1) "ACQ" else "MULTI_ORDER"
                container.customerClass = customerAccount.custClass
                siContainers[currentSiIndex] = container
                Timber.d("SI Container created")
                // Emits the index of the new SI so the caller can later fetch it with
                // getSiByIndex.
                emitter.onNext(BaseResponse(currentSiIndex))
                emitter.onComplete()
            }
        }
    }

    fun getCurrentSi(): Observable<BaseResponse<SiContainer>> {
        return Observable.create { emitter -> fetchCurrentSi(emitter) }
    }

    fun getSiByIndex(index: Int): Observable<BaseResponse<SiContainer>> {
        return Observable.create { emitter -> fetchSiByIndex(index, emitter) }
    }

    private fun clearSiContainers(emitter: ObservableEmitter<BaseResponse<*>>) {
        siContainers.clear()
        emitter.onNext(BaseResponse(true))
        emitter.onComplete()
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetchCurrentSi(emitter: ObservableEmitter<BaseResponse<SiContainer>>) {
        // If no container exists at the current index, the lookup is null and is wrapped and
        // emitted as is, not raised as an error.
        val container = siContainers[currentSiIndex]
        emitter.onNext(BaseResponse(container) as BaseResponse<SiContainer>)
        emitter.onComplete()
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetchSiByIndex(index: Int, emitter: ObservableEmitter<BaseResponse<SiContainer>>) {
        // As with fetchCurrentSi, an unknown index emits a wrapped null, not an error.
        val container = siContainers[index]
        emitter.onNext(BaseResponse(container) as BaseResponse<SiContainer>)
        emitter.onComplete()
    }

    /**
     * Method to mark the items as removed.  Cannot remove default tariffs, it will throw exception
     */
    private fun <T> markItemAsRemoved(item: T, isRemoved: Boolean, emitter: ObservableEmitter<BaseResponse<*>>) {
        // Only Tariff and Events are handled. Each branch refuses forced defaults by throwing,
        // which reaches the subscriber as an error; otherwise it sets isRemoved on the object
        // itself. The flag therefore shows in every list that holds the same object, such as both
        // lists of a pair filled by convertSiToDraft.
        when (item) {
            is Tariff -> {
                if (item.isForcedDefault) throw Throwable("Cannot remove this channel.")
                item.isRemoved = isRemoved
                emitter.onNext(BaseResponse(item))
                emitter.onComplete()
            }
            is Events -> {
                if (item.isForcedDefault) throw Throwable("Cannot remove this Event.")
                item.isRemoved = isRemoved
                emitter.onNext(BaseResponse(item))
                emitter.onComplete()
            }
        }
    }

    fun setTariffRemoved(tariff: Tariff, isRemoved: Boolean): Observable<BaseResponse<*>> {
        // Only the flag on the given object changes; no list in any SI is touched.
        return Observable.create { emitter -> markItemAsRemoved(tariff, isRemoved, emitter) }
    }

    /**
     * We mark BB channels as removed from current SI
     */
    fun markBBAsRemovedFromCurrentSi(tariff: Tariff, isRemoved: Boolean): Observable<BaseResponse<*>> {
        // The closure is built immediately with the arguments and is applied to the retailer
        // session once getSession emits.
        val function = DraftOrderUseCaseMarkBBAsRemovedFromCurrentSiClosure(tariff, isRemoved)
        return retailerAccountUseCase.getSession().flatMap { function.invoke(it) }
    }

    /**
     * Marks an event as removed; forced default events cannot be removed
     */
    fun setEventRemoved(tariff: Events, isRemoved: Boolean): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> markItemAsRemoved(tariff, isRemoved, emitter) }
    }

    /**
     * We remove a Ala Carta Tariff from current SI
     */
    fun removeALaCartaTariffFromCurrentSi(tariff: Tariff): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> removeALaCartaTariff(tariff, emitter) }
    }

    /**
     * We remove Selected PPV Event from current SI
     */
    fun removeSelectedPpvEventFromCurrentSi(events: Events): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> removeSelectedPpvEvent(events, emitter) }
    }

    /**
     * We remove AB from current SI and add the default BBs back
     */
    fun removeABFromCurrentSi(): Observable<BaseResponse<*>> {
        return retailerAccountUseCase.getSession().flatMap { retailerAccountSession ->
            Observable.create<BaseResponse<*>> { emitter ->
                //Remove AirtelBundle
                val temp = siContainers[currentSiIndex]?.airtelBundle
                siContainers[currentSiIndex]?.airtelBundle = null
                // The default broadcaster tariff ids come from the retailer session. Without them,
                // only the AB is cleared.
                val ddPackTariffIdsList = (retailerAccountSession.data as RetailerLoginResponseVO).ddPackTariffIds
                if (ddPackTariffIdsList != null) {
                    if ((siContainers[currentSiIndex]?.broadcasterBundles == null)) {
                        siContainers[currentSiIndex]?.broadcasterBundles = ArrayList()
                    }
                    // If there is no current container, this assertion throws and the subscriber
                    // gets an error.
                    val listOfBroadcasterBundles =
                        siContainers[currentSiIndex]?.broadcasterBundles!!

                    val gson = Gson()
                    for (defaultTariffId in ddPackTariffIdsList) {
                        val tariff = Tariff(defaultTariffId)
                        // A Tariff built from just the id is used as a probe, so whether a default
                        // counts as present depends on Tariff.equals.
                        if (!listOfBroadcasterBundles.contains(tariff)) {
                            val entityTariff =
                                getCatalogueTariffByIdUseCase.getTariff(defaultTariffId!!)
                            if (entityTariff != null) {
                                // Defaults added back are flagged as forced, so the removal paths
                                // here refuse them. They are also flagged as selected.
                                entityTariff.isForcedDefault = true
                                entityTariff.isSelected = true
                                listOfBroadcasterBundles.add(entityTariff)
                            }
                        }
                    }
                }

                // Emits the removed AB, or null if there was none.
                emitter.onNext(BaseResponse<Any?>(temp))
                emitter.onComplete()
            }
        }

    }

    /**
     * We remove a BB from current SI
     */
    fun removeBBFromCurrentSi(tariff: Tariff): Observable<BaseResponse<*>> {
        // This closure receives the use case itself, unlike the one used by
        // markBBAsRemovedFromCurrentSi.
        val function = DraftOrderUseCaseRemoveBBFromCurrentSiClosure(tariff, this)
        return retailerAccountUseCase.getSession().flatMap { function.invoke(it) }
    }

    /**
     * We remove Vas Tariff from current SI
     */
    fun removeVasTariffFromCurrentSi(tariff: Tariff): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> removeVasTariff(tariff, emitter) }
    }

    /*
        Data Modifications section
     */
    /**
     * To set up AB as we will be removing BBs when AB is marked
     */
    fun setABForCurrentSi(tariff: Tariff): Observable<BaseResponse<*>> {
        return retailerAccountUseCase.getSession().flatMap { retailerAccountSession ->
            Observable.create<BaseResponse<*>> { emitter ->
               val temp = siContainers[currentSiIndex]
                // If there is no current container, the AB is dropped without error. If the
                // session has default ids, the assertion below then throws.
                if (temp != null) temp.airtelBundle = tariff
                val ddPackTariffIdsList = (retailerAccountSession.data as RetailerLoginResponseVO).ddPackTariffIds
                if (ddPackTariffIdsList != null) {
                    if ((siContainers[currentSiIndex]?.broadcasterBundles == null)) {
                        siContainers[currentSiIndex]?.broadcasterBundles = ArrayList()
                    }
                    val listOfBroadcasterBundles =
                        siContainers[currentSiIndex]?.broadcasterBundles!!
                    for (defaultTariffId in ddPackTariffIdsList) {
                        val tariff = Tariff(defaultTariffId)
                        // This undoes what removeABFromCurrentSi adds: each default found in the
                        // list is removed again. Both the check and the removal rely on
                        // Tariff.equals.
                        if (listOfBroadcasterBundles.contains(tariff)) {
                            val entityTariff =
                                getCatalogueTariffByIdUseCase.getTariff(defaultTariffId!!)
                            if (entityTariff != null) {
                                // ArrayList.remove drops only the first equal entry, so a default
                                // that appears twice keeps one copy.
                                listOfBroadcasterBundles.remove(entityTariff)
                                Timber.d("Removed default BBP ${entityTariff.tarrifID}")
                            }
                        }
                    }
                }

                // The loop's local tariff is scoped to the loop, so the AB passed in is what gets
                // emitted.
                emitter.onNext(BaseResponse<Any?>(tariff))
                emitter.onComplete()

            }
        }

    }

    fun setBookingReferenceIdForCurrentSi(bookingReferenceId: String?): Observable<BaseResponse<*>> {
        // With no current container the reference is not stored, but true is still emitted.
        return Observable.create { emitter ->
            setBookingReferenceId(bookingReferenceId, emitter)
        }

    }

    /**
     *  To add to items, we need to be careful as to which list to add into
     */

    /**
     * To add BB to current SI
     */
    fun addBroadcasterTariff(tariff: Tariff): Observable<BaseResponse<*>> {
        // Calls the private overload with the emitter. The same pattern is used by the public
        // methods that follow.
        return Observable.create { emitter ->
            addBroadcasterTariff(tariff, emitter)
        }
    }

    /**
     * To add ALa Carta tariff to current SI
     */
    fun addALaCartaTariff(tariff: Tariff): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> addALaCartaTariff(tariff, emitter) }
    }


    /**
     * To add Vas Tariff to current SI
     */
    fun addVasTariff(tariff: Tariff): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> addVasTariff(tariff, emitter) }
    }

    /**
     * To add Selected PPV Events to current SI
     */
    fun addSelectedPpvEvent(events: Events): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> addSelectedPpvEvent(events, emitter) }
    }

    /**
     * TO Set VAS Bundle in current SI
     */
    fun setVasBundle(tariff: Tariff): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> applyVasBundle(tariff, emitter) }
    }

    /**
     * TO Set Selected AvPin in current SI
     */
    fun setAvPinForCurrentSi(avPinValidateResponse: AvPinValidateResponse): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> applyAvPin(avPinValidateResponse, emitter) }
    }

    /**
     * To set the AV PIN details of a validated EAV serial number in current SI
     */
    fun setEavSerialNumberForCurrentSi(validateEAVSerialNumberResponse: ValidateEAVSerialNumberResponse): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> applyEavSerialNumber(validateEAVSerialNumberResponse, emitter) }
    }

    fun setSlotForCurrentSi(slot: Slot?): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> applySlot(slot, emitter) }
    }


    /**
     * To set the Stb selected in current SI
     */
    fun assignStbToSi(stbDetail: StbDetail): Observable<BaseResponse<*>> {
        return Observable.create { emitter -> applyStbToSi(stbDetail, emitter) }
    }



    private fun addBroadcasterTariff(
        tariff: Tariff,
        add: ObservableEmitter<BaseResponse<*>>
    ) {
        // There is no duplicate check, so adding the same tariff twice stores it twice. A missing
        // container or a null list makes the assertion throw, and the subscriber gets an error.
        siContainers[currentSiIndex]?.broadcasterBundles!!.add(tariff)
        add.onNext(BaseResponse(true))
        add.onComplete()
    }

    private fun addALaCartaTariff(
        tariff: Tariff,
        add: ObservableEmitter<BaseResponse<*>>
    ) {
        siContainers[currentSiIndex]?.aLaCartaBundles!!.add(tariff)
        add.onNext(BaseResponse(true))
        add.onComplete()
    }

    private fun removeALaCartaTariff(
        tariff: Tariff,
        add: ObservableEmitter<BaseResponse<*>>
    ) {
        // The guard runs before the list is touched, so a forced default stays in place and the
        // subscriber gets an error.
        if (tariff.isForcedDefault) throw Throwable("Cannot remove this channel.")
        // Removing a tariff that is not in the list changes nothing, but the tariff is still
        // emitted as though it had been removed.
        siContainers[currentSiIndex]?.aLaCartaBundles!!.remove(tariff)
        add.onNext(BaseResponse(tariff))
        add.onComplete()
    }

    private fun addVasTariff(
        tariff: Tariff,
        add: ObservableEmitter<BaseResponse<*>>
    ) {
        // vasBundles holds the SI's VAS tariffs; selectedVASBundles is not touched here.
        siContainers[currentSiIndex]?.vasBundles!!.add(tariff)
        add.onNext(BaseResponse(true))
        add.onComplete()
    }

    private fun removeVasTariff(
        tariff: Tariff,
        add: ObservableEmitter<BaseResponse<*>>
    ) {
        if (tariff.isForcedDefault) throw Throwable("Cannot remove this channel.")
        // Changes only vasBundles. A tariff loaded by convertSiToDraft stays in
        // selectedVASBundles.
        siContainers[currentSiIndex]?.vasBundles!!.remove(tariff)
        add.onNext(BaseResponse(tariff))
        add.onComplete()
    }

    private fun addSelectedPpvEvent(
        events: Events,
        emitter: ObservableEmitter<BaseResponse<*>>
    ) {
        // Only the selected list grows; ppvBundles, which convertSiToDraft fills, is not touched.
        siContainers[currentSiIndex]?.selectedPPVBundles!!.add(events)
        emitter.onNext(BaseResponse(true))
        emitter.onComplete()
    }

    private fun removeSelectedPpvEvent(
        events: Events,
        emitter: ObservableEmitter<BaseResponse<*>>
    ) {
        if (events.isForcedDefault) throw Throwable("Cannot remove this Event.")
        // The forced-default guard above protects events the same way as tariffs. Removing an
        // event that is absent still emits it.
        siContainers[currentSiIndex]?.selectedPPVBundles!!.remove(events)
        emitter.onNext(BaseResponse(events))
        emitter.onComplete()
    }

    private fun applyVasBundle(tariff: Tariff, emitter: ObservableEmitter<BaseResponse<*>>) {
        // With no current container, nothing is stored, but true is still emitted.
        siContainers[currentSiIndex]?.vasBundle = tariff
        emitter.onNext(BaseResponse(true))
        emitter.onComplete()
    }

    private fun applyAvPin(avPin: AvPinValidateResponse, emitter: ObservableEmitter<BaseResponse<*>>) {
        siContainers[currentSiIndex]?.avpin = avPin
        // The index is logged so the AV PIN can be traced to its SI.
        Timber.d("Using AV PIN ${avPin.avpin} with CardGroup ${avPin.cardGroup} for SI ${currentSiIndex}" )
        emitter.onNext(BaseResponse(avPin))
        emitter.onComplete()
    }

    private fun applyEavSerialNumber(avPin: ValidateEAVSerialNumberResponse, emitter: ObservableEmitter<BaseResponse<*>>) {
        // The serial-number result is stored in the same avpin field as a validated AV PIN. Its
        // avpin, amount and card group are copied, with an empty string in the third position.
        siContainers[currentSiIndex]?.avpin = AvPinValidateResponse(avPin.avpin, avPin.avpinAmount, "", avPin.cardGroup)
        Timber.d("Using SERIAL NUMBER ${avPin.serialNumber} with CardGroup ${avPin.cardGroup} for SI ${currentSiIndex}" )
        emitter.onNext(BaseResponse(avPin))
        emitter.onComplete()
    }

    private fun applySlot(slot: Slot?, emitter: ObservableEmitter<BaseResponse<*>>) {
        // A null slot clears any slot set earlier.
        siContainers[currentSiIndex]?.slot = slot
        emitter.onNext(BaseResponse(true))
        emitter.onComplete()
    }

    private fun applyStbToSi(stbDetail: StbDetail, emitter: ObservableEmitter<BaseResponse<*>>) {
        // With no current container nothing is reset, yet the STB is still logged and true is
        // still emitted.
        siContainers[currentSiIndex]?.let { container ->
            container.stbDetail = stbDetail
            // Changing the STB drops the AB, the broadcaster and a la carte bundles and the VAS
            // bundle. The selected lists, the VAS tariff list and the PPV lists are kept.
            container.airtelBundle = null
            container.broadcasterBundles!!.clear()
            container.aLaCartaBundles!!.clear()
            container.vasBundle = null
        }

        Timber.d("Using STB ${stbDetail.stbCategory} for SI $currentSiIndex")

        emitter.onNext(BaseResponse(true))
        emitter.onComplete()
    }


    private fun setBookingReferenceId(bookingReferenceId: String?, emitter: ObservableEmitter<BaseResponse<*>>) {
        siContainers[currentSiIndex]?.bookingReferenceId = bookingReferenceId
        emitter.onNext(BaseResponse(true))
        emitter.onComplete()
    }

    fun convertSiToDraft(customerAccount: CustomerAccount, si: CustomerAccountSi) : Observable<BaseResponse<*>> {

        return retailerAccountUseCase.getSession().flatMap { retailerAccountSession->
            Observable.create<BaseResponse<*>> { emitter ->
                this.customerAccount = customerAccount
                // The last three characters of the SI id give the index; an id ending in "012"
                // gives 12. An id shorter than three characters, or one ending in non-digits,
                // throws, and the subscriber gets an error.
                currentSiIndex = (si.siId).substring(si.siId.length - 3).toInt()
                val container = SiContainer()
                // Any container already at this index is replaced. isNewOrder and orderActionType
                // keep their defaults of "Y" and "ACQ" because they are not set here.
                siContainers[currentSiIndex] = container
                container.siIndex = currentSiIndex
                container.siId= si.siId
                container.avpin = AvPinValidateResponse("", "", "", "")
                container.stbDetail = StbDetail("", si.stbType, "", "", "", "")

                var packTariffInfoList = ArrayList<PackTariffInfo>()

                try {
                    // A failed cast, or any other exception in this block, is only logged;
                    // ppvBundles then keeps its default empty list.
                    val isPpvEnabled = (retailerAccountSession.data as RetailerLoginResponseVO).isPpvFeatureFlag
                    if(isPpvEnabled){
                        val eventsList= ArrayList<Events>()
                        if (si.customerPackInfo != null) {
                            if (si.customerPackInfo?.PPV!= null){
                                // Each PPV entry becomes an Events keyed by its tariff id, with
                                // its price, offer, schedule, channel, language and genre copied
                                // field by field.
                                for (ppvp in si.customerPackInfo?.PPV!!){
                                    val eventsItem= Events(ppvp.tariffId)
                                    eventsItem.price = ppvp.price
                                    eventsItem.offerCode = ppvp.offerCode
                                    eventsItem.packName = ppvp.packName
                                    eventsItem.startTime = ppvp.startTime
                                    eventsItem.endTime = ppvp.endTime
                                    eventsItem.channelId = ppvp.channelId
                                    eventsItem.eventLanguage = ppvp.eventLanguage
                                    eventsItem.eventGenre = ppvp.eventGenre
                                    eventsList.add(eventsItem)
                                }
                            }
                        }
                        // Without the PPV feature flag, customer PPV entries are ignored and the
                        // list stays at its default.
                        container.ppvBundles=eventsList
                    }
                }catch (e:Exception){
                    e.let { Timber.d(it) }

                }
                try {
                    // When this succeeds, the STB entry, with its warranty dates wrapped in
                    // StbInfo, is the first item of outerOfferList.
                    val stb = PackTariffInfo("", "", "", "", "", "", "", si.stbType,
                            "", "", "",StbInfo(si.warrantyEndDate,si.setTopBoxWarrantyEndDate,si.vcxWarrantyEndDate,
                                                    si.extendedWarrantyEndDate),"stb","",
                                    "","","",
                                    "")
                    packTariffInfoList.add(stb)
                }catch (e:Exception){
                    e.let { Timber.d(it) }

                }

                if (si.customerPackInfo != null) {
                    if (si.customerPackInfo?.ABP?.getOrNull(0) != null){
                        // Only the first ABP entry is used; an empty list or a null first entry
                        // adds no bundle.
                        val packInfo = si.customerPackInfo?.ABP?.get(0)
                        // The AB is rebuilt from the pack's name, offer code, price and tariff id.
                        // Unlike the other sections, this one has no try, so a failure here
                        // becomes an error for the subscriber.
                        container.airtelBundle = Tariff("", "", packInfo?.packName, "", "", "",
                            "",packInfo?.offerCode,"","ABP",packInfo!!.price.toFloat(),packInfo.tariffId, "", true)
                        packTariffInfoList.add(packInfo)
                        container.packInfoList = packInfo
                    }

                }
                try {
                    // NCF and then IDV entries are appended after the STB and AB entries, giving
                    // the order STB, ABP, NCF, IDV, VAS.
                    if (si.customerPackInfo?.NCF != null) {
                        packTariffInfoList.addAll(si.customerPackInfo?.NCF!!)
                    }
                    if (si.customerPackInfo?.IDV != null) {
                        packTariffInfoList.addAll(si.customerPackInfo?.IDV!!)
                    }

                    val addVasTariff = ArrayList<Tariff>()
                    val selectVasTariff = ArrayList<Tariff>()
                    if (si.customerPackInfo != null && si.customerPackInfo?.VAS!= null) {
                        packTariffInfoList.addAll(si.customerPackInfo?.VAS!!)
                        // Each VAS tariff object goes into both vasBundles and selectedVASBundles,
                        // so a change to its flags shows in both lists.
                        si.customerPackInfo?.VAS?.forEach {
                            val tariff = Tariff("", "", it.packName, "", "", "",
                                "", it.offerCode, "","ABP",it.price.toFloat(),it.tariffId, "", true)
                            addVasTariff.add(tariff)
                            selectVasTariff.add(tariff)
                        }
                    }
                    // These assignments are inside the try. If an exception occurs earlier, the
                    // VAS lists keep their defaults, while outerOfferList may already hold some
                    // entries.
                    container.vasBundles = addVasTariff
                    container.selectedVASBundles = selectVasTariff
                } catch (e:Exception){
                    e.let { Timber.d(it) }
                }
                // Stored even if some of the sections above failed and were only logged.
                container.outerOfferList =  packTariffInfoList

                val addTariff = ArrayList<Tariff>()
                val selectedTariff = ArrayList<Tariff>()
                // This cast is outside any try, so a session of another type makes the subscriber
                // get an error.
                val defaultPackTariffIds = (retailerAccountSession.data as RetailerLoginResponseVO).ddPackTariffIds
                if (si.customerPackInfo != null && si.customerPackInfo?.BBP!= null) {
                    si.customerPackInfo?.BBP?.forEach {
                        val tariff = Tariff("", "", it.packName, "", "", "",
                            "", it.offerCode, "","ABP",it.price.toFloat(),it.tariffId, "", true)
                        addTariff.add(tariff)
                        selectedTariff.add(tariff)
                        if(defaultPackTariffIds!=null) {
                            for (defId in defaultPackTariffIds) {
                                // A BBP whose probe equals a default id from the session is marked
                                // forced, so the removal paths here refuse it.
                                if (Tariff(defId)==tariff) {
                                    tariff.isForcedDefault = true
                                }
                            }
                        }
                    }
                }
                container.broadcasterBundles = addTariff
                container.selectedBroadcasterBundles = selectedTariff




                val addALaCartaTariff = ArrayList<Tariff>()
                val selectedALaCartaTariff = ArrayList<Tariff>()
                if (si.customerPackInfo?.ALP != null) {
                    si.customerPackInfo?.ALP?.forEach {
                        val tariff = Tariff("", "", it.packName, "", "", "",
                            "", it.offerCode, "","ABP",it.price.toFloat(),it.tariffId, it.balanceValidity, true)
                        // Unlike the other pack types, a la carte tariffs also copy their balance
                        // validity and minimum commitment time.
                        tariff.minimumCommitmentTimeStamp = it.minimumCommitmentTimeStamp
                        addALaCartaTariff.add(tariff)
                        selectedALaCartaTariff.add(tariff)
                    }
                }
                container.aLaCartaBundles = addALaCartaTariff
                container.selectedALaCartaBundles = selectedALaCartaTariff


                // Uses the account passed in, which the start of this block also stored in the
                // customerAccount property.
                container.customerClass = customerAccount.custClass

                container.allowPackView = si.allowPackView
                Timber.d("SI contents copied from source to draft")
                // Emits the finished container. This SI is now the current one, so later mutators
                // edit it.
                emitter.onNext(BaseResponse<Any?>(container))
                emitter.onComplete()

            }
        }
    }





}
