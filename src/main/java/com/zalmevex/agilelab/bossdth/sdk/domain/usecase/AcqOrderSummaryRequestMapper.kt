/*
 * Builds an "ACQ" order-summary request from the current SI container, the customer account and
 * the retailer login, then fetches the summary and passes it through AcqOrderSummaryLapuMapper.
 * The chosen tariffs all go into one list under the key "ADD". The list holds the single "VAS" and
 * "ABP" bundles and each qualifying broadcaster and à la carte bundle, in that order. The mapper
 * then writes stateCode and counter onto the shared NewOrderUseCase.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.NewOrderTopupDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryResponseVO
import io.reactivex.ObservableSource

/**
 * The account and login responses are cast when invoked, so their data must be a CustomerAccount
 * and a RetailerLoginResponseVO, or a ClassCastException is thrown.
 */
class AcqOrderSummaryRequestMapper(val customerAccountResponse: BaseResponse<*>, val retailerLoginResponse: BaseResponse<*>, val mNewOrderUsecase: NewOrderUseCase) : Function1<BaseResponse<DraftOrderUseCase.SiContainer>, ObservableSource<out BaseResponse<*>>> {


    override fun invoke(siContainerResponse: BaseResponse<DraftOrderUseCase.SiContainer>): ObservableSource<out BaseResponse<*>> {
        val newOrderTopupDetailArrayList: java.util.ArrayList<NewOrderTopupDetail> = java.util.ArrayList<NewOrderTopupDetail>()

        // Because of the safe-call chain, a null container, bundle or flag compares unequal to
        // false, so the bundle is skipped rather than failing.
        if (siContainerResponse.data?.vasBundle != null && siContainerResponse.data?.vasBundle?.isFromSource == false && siContainerResponse.data?.vasBundle?.isRemoved == false) {
            var newOrderTopupDetail: NewOrderTopupDetail = NewOrderTopupDetail()
            newOrderTopupDetail.offerType = "VAS"
            newOrderTopupDetail.tariffId = siContainerResponse.data?.vasBundle?.tarrifID
            newOrderTopupDetailArrayList.add(newOrderTopupDetail)
        }

        if (siContainerResponse.data?.airtelBundle != null && siContainerResponse.data?.airtelBundle?.isFromSource == false && siContainerResponse.data?.airtelBundle?.isRemoved == false) {
            var newOrderTopupDetail: NewOrderTopupDetail = NewOrderTopupDetail()
            newOrderTopupDetail.offerType = "ABP"
            newOrderTopupDetail.tariffId = siContainerResponse.data?.airtelBundle?.tarrifID
            newOrderTopupDetailArrayList.add(newOrderTopupDetail)
        }

        if (siContainerResponse.data?.broadcasterBundles != null && siContainerResponse.data?.broadcasterBundles?.size!! > 0) {
            for (tariff in siContainerResponse.data?.broadcasterBundles!!) {
                // A forced-default bundle passes this check even when removed, but the inner check
                // still drops anything from source. For example, isFromSource false, isRemoved
                // true and isForcedDefault true is added, while isFromSource true and
                // isForcedDefault true is not.
                if (tariff.isFromSource == false && tariff.isRemoved == false || tariff.isForcedDefault) {
                    if (tariff.isFromSource == false) {
                        var newOrderTopupDetail: NewOrderTopupDetail = NewOrderTopupDetail()
                        newOrderTopupDetail.offerType = "BBP"
                        newOrderTopupDetail.tariffId = tariff.tarrifID
                        newOrderTopupDetailArrayList.add(newOrderTopupDetail)

                    }
                }
            }
        }
        if (siContainerResponse.data?.aLaCartaBundles != null && siContainerResponse.data?.aLaCartaBundles?.size!! > 0) {
            for (tariff in siContainerResponse.data?.aLaCartaBundles!!) {
                // À la carte bundles have no forced-default case, so only bundles that are not
                // from source and not removed are added.
                if (tariff.isFromSource == false && tariff.isRemoved == false) {
                    if (tariff.isFromSource == false) {
                        var newOrderTopupDetail: NewOrderTopupDetail = NewOrderTopupDetail()
                        newOrderTopupDetail.offerType = "ALP"
                        newOrderTopupDetail.tariffId = tariff.tarrifID
                        newOrderTopupDetailArrayList.add(newOrderTopupDetail)

                    }
                }
            }
        }



        var map: HashMap<String, List<NewOrderTopupDetail>> = HashMap()
        map.put("ADD", newOrderTopupDetailArrayList)
        // Arguments are positional, so their order must match the OrderSummaryRequest constructor.
        // siIndex 1 gives "Y" and any other value "N". The index string is a plain concatenation:
        // 1 gives "001" and 12 gives "0012".
        var request = OrderSummaryRequest(
                (customerAccountResponse.data as CustomerAccount).accountId, map,
                (retailerLoginResponse.data as RetailerLoginResponseVO).circle,
                "ACQ", if (siContainerResponse.data!!.siIndex == 1) "Y" else "N",
                (customerAccountResponse.data as CustomerAccount).pin, siContainerResponse.data?.stbDetail?.stbType,
                "00" + siContainerResponse.data!!.siIndex, (retailerLoginResponse.data as RetailerLoginResponseVO).lapuNumber, (customerAccountResponse.data as CustomerAccount).rtn)

        // The response is cast unchecked to BaseResponse<OrderSummaryResponseVO> before the mapper
        // adds its summary rows.
        return mNewOrderUsecase.orderRepository.fetchOrderSummary(request)
                .map { AcqOrderSummaryLapuMapper(siContainerResponse, mNewOrderUsecase).invoke(it as BaseResponse<OrderSummaryResponseVO>) }

    }

}
