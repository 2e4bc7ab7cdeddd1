/*
 * Holds the state of a digital store flow: the chosen home item and catalogue, LiveData streams
 * that other code fills with server responses and selections, and builder methods that derive
 * display lists from them. Each builder reads the current value of one stream, builds a list,
 * posts it into a new SingleLiveEvent and returns that event, so callers must observe the returned
 * object. The order of use matters: staticCatalogueLiveData needs a value before
 * loadCatalogueItems, homeItem before loadProductDetails and loadSelectProductItems, and
 * selectedProductLiveData before either cart builder.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSCartConsentItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSCartTransactionItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSHomeItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSProductDetail
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSSelectProductItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.DSCatalogueDetailResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.Catalogue
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.DSStaticCatalogueResponse
import com.normevio.view.SingleLiveEvent
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentSendOTPResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail.DsUtils

class DSViewModel : DSBaseViewModel() {

    var enabled: Boolean = false
    /**
     * Source for loadProductDetails and loadSelectProductItems; both read it and neither sets it.
     */
    var homeItem: DSHomeItem? = null
    /**
     * When non-null, its product details take priority over those of homeItem's first catalogue in
     * loadProductDetails.
     */
    var catalogue: Catalogue? = null

    val storeLiveData = MutableLiveData<String>()
    val staticCatalogueLiveData = SingleLiveEvent<DSStaticCatalogueResponse>()
    val catalogueDetailLiveData = SingleLiveEvent<DSCatalogueDetailResponse>()
    val serviceLiveData = SingleLiveEvent<DSConsentSendOTPResponse>()
    val catalogueListLiveData = SingleLiveEvent<Any>()
    val selectedProductLiveData = SingleLiveEvent<DSSelectProductItem>()
    val productDetailLiveData = SingleLiveEvent<String>()
    val selectProductLiveData = SingleLiveEvent<String>()
    val cartLiveData = SingleLiveEvent<String>()
    /**
     * Returns the same object as cartLiveData, so observers of either name receive the same
     * events.
     */
    val cartEventLiveData: SingleLiveEvent<String>
        get() = cartLiveData

    /**
     * Always posts exactly one item; with no selected product the service name falls back to an
     * empty string instead of leaving the list empty.
     */
    fun createConsentCartItems(): SingleLiveEvent<List<DSCartConsentItem>> {
        val itemsList: SingleLiveEvent<List<DSCartConsentItem>> = SingleLiveEvent()
        val list: MutableList<DSCartConsentItem> = ArrayList()
        val item = selectedProductLiveData.value
        val serviceName = item?.dsStoreItem?.name ?: ""
        list.add(DSCartConsentItem(serviceName))
        itemsList.postValue(list)
        return itemsList
    }

    /**
     * Builds a single cart line with quantity fixed at 1; missing fields become empty strings,
     * commission becomes 0.0 and commissionType may stay null.
     */
    fun createTransactionCartItems(): SingleLiveEvent<List<DSCartTransactionItem>> {
        val itemsList: SingleLiveEvent<List<DSCartTransactionItem>> = SingleLiveEvent()
        val list: MutableList<DSCartTransactionItem> = ArrayList()
        val item = selectedProductLiveData.value
        val serviceName = item?.dsStoreItem?.name ?: ""
        val duration = item?.duration ?: ""
        val price = item?.price ?: ""
        val commission = item?.commission ?: 0.0
        val commissionType = item?.commissionType
        list.add(DSCartTransactionItem(serviceName, duration, price, 1, commission, commissionType))
        itemsList.postValue(list)
        return itemsList
    }

    fun loadCatalogueItems(): SingleLiveEvent<List<DSHomeItem>> {
        val itemsList: SingleLiveEvent<List<DSHomeItem>> = SingleLiveEvent()
        val list: MutableList<DSHomeItem> = ArrayList<DSHomeItem>()
        // With no static catalogue value yet, nothing is posted and the returned event has no
        // value.
        staticCatalogueLiveData.value?.let { staticCatalogueResponse ->
            for (serviceDetail in staticCatalogueResponse.responseBody?.body?.serviceDetails!!) {
                // Services without catalogues are skipped; only the first catalogue supplies the
                // banner, logo, name and description.
                if (serviceDetail.catalogues!!.isNotEmpty()) {
                    val catalogue = serviceDetail.catalogues?.get(0)
                    // A missing commission gives 0.0; a present one is converted to Double.
                    val commissionAmount = if (serviceDetail.meta?.commission != null) {
                        serviceDetail.meta?.commission!!.toDouble()
                    } else 0.0
                    // Banner, logo, display name and short description are required; any of them
                    // being null throws.
                    val bannerImage = catalogue?.imageDetails?.bannerImage!!
                    val logoImage = catalogue.imageDetails?.logoImage!!
                    val serviceName = catalogue.displayName!!
                    val catalogueDescription = catalogue.description?.shortDescription!!
                    // The whole catalogue list is kept on the item so later steps can read it
                    // through homeItem.catalogues.
                    val catalogues = serviceDetail.catalogues!!
                    val commissionType = serviceDetail.meta?.commissionType
                    val commissionLabel = serviceDetail.meta?.commissionLabel
                    val subtitle = serviceDetail.meta?.subtitle
                    val dsHomeItem = DSHomeItem(
                        bannerImage,
                        logoImage,
                        commissionAmount,
                        serviceName,
                        catalogueDescription,
                        catalogues,
                        commissionType,
                        commissionLabel,
                        subtitle
                    )
                    list.add(dsHomeItem)
                }
            }
            itemsList.postValue(list)
        }
        return itemsList
    }

    fun loadProductDetails(): SingleLiveEvent<List<DSProductDetail>> {
        val itemsList: SingleLiveEvent<List<DSProductDetail>> = SingleLiveEvent()
        val items: MutableList<DSProductDetail> = ArrayList<DSProductDetail>()
        // Any failure, such as a null homeItem, missing productDetails or an empty catalogue list,
        // is swallowed, and whatever was collected so far is still posted.
        try {
            val productDetails: List<String> = if (catalogue == null) {
                homeItem?.catalogues?.get(0)?.description?.productDetails!!
            } else {
                catalogue?.description?.productDetails!!
            }
            for (i in productDetails) {
                // homeItem is needed even when the details come from catalogue, because each
                // detail line is paired with it.
                val item = DSProductDetail(i, homeItem!!)
                items.add(item)
            }
        } catch (ignored: Exception) {
        }
        itemsList.postValue(items)
        return itemsList
    }

    fun loadSelectProductItems(): SingleLiveEvent<List<DSSelectProductItem>> {
        val itemsList: SingleLiveEvent<List<DSSelectProductItem>> = SingleLiveEvent()
        val list: MutableList<DSSelectProductItem> = ArrayList<DSSelectProductItem>()

        // Unlike loadCatalogueItems, the list is posted even without a catalogue detail value, so
        // observers receive an empty list.
        catalogueDetailLiveData.value?.let { cataloguesResponse ->
            try {
                // Produces one item per catalogue of homeItem whose matching service has a
                // discounted price; the others are skipped.
                for (catalogue in homeItem?.catalogues!!) {
                    val serviceId = catalogue.serviceId!!
                    // only the first service with a matching id is considered
                    val service = cataloguesResponse.responseBody?.body?.serviceList?.firstOrNull { it.serviceId == serviceId }
                    if (service?.pricingDetails?.discountedPrice != null) {
                        // The mrp text is produced by DsUtils.formatCommission from the
                        // catalogue's subscription duration value and unit.
                        val mrp = DsUtils.formatCommission(
                            catalogue.subscriptionDuration?.value,
                            catalogue.subscriptionDuration?.unit
                        )
                        // The discounted price is turned into a string before formatting.
                        val amount = DsUtils.formatDecimalString(service.pricingDetails?.discountedPrice?.toString()!!)
                        val dsStoreItem = homeItem!!
                        val commission = catalogue.commissionDetails?.value
                        val commissionType = catalogue.commissionDetails?.commissionType

                        val item = DSSelectProductItem(
                            mrp,
                            amount,
                            false,
                            serviceId,
                            dsStoreItem,
                            commission,
                            commissionType
                        )

                        list.add(item)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        itemsList.postValue(list)
        return itemsList
    }
}
