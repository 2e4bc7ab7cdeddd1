/*
 * Checks whether the customer's balance covers the amount needed for an HD upgrade. It runs as a
 * step on a balance response. If the response carries a CustomerAccountBalanceResponse with a
 * balance, that balance is used; otherwise the balance on the given customerAccount is used. A
 * shortfall is rounded to two places, stored on the shared HDUpgradeUseCase and thrown, which ends
 * the chain. On success the shortfall is cleared and the chain moves on to the current SI through
 * SelectSiStep or SelectSiAltStep.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.CustomerAccountBalanceResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import io.reactivex.ObservableSource

internal class HDUpgradeBalanceCheck(
    val amountRequired:Double?,
    val hdUpgradeUseCase:HDUpgradeUseCase,
    val customerAccount:CustomerAccount,
    val stbId:String
    ):Function1< BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {
    override fun invoke(it: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // Check with STB balance is sufficient

        fun checkBalance ()
        {
            if (amountRequired!=null)
            {
                // The !! throws if the account has no balance. For example, a required 500.0
                // against a balance of 480.0 gives a shortfall of 20.0.
                if (amountRequired>customerAccount.accountBalance!!)
                {
                    hdUpgradeUseCase.shortfall= AppUtils.roundUpDouble(amountRequired-customerAccount.accountBalance!!,2)
                    throw Throwable("Customer Account balance is \u20B9${hdUpgradeUseCase.shortfall} less than required!\n\nPlease recharge first.")
                }
            }
            hdUpgradeUseCase.shortfall=null
        }
        // The cast throws if data holds another type.
        if (it.data!=null &&
            (it.data as CustomerAccountBalanceResponse).accountBalance!=null) {

            if (amountRequired!=null )
            {
                if (amountRequired>(it.data as CustomerAccountBalanceResponse).accountBalance!!.toDouble())
                {

                    // The invalidate flag is set to false only on this failure path, and to true
                    // on success below.
                    hdUpgradeUseCase.customerAccountUseCase.setCanInvalidate(false)
                    hdUpgradeUseCase.shortfall= AppUtils.roundUpDouble(amountRequired-(it.data as CustomerAccountBalanceResponse).accountBalance!!.toDouble(),2)
                    throw Throwable("Customer Account balance is \u20B9${hdUpgradeUseCase.shortfall} less than required!\n\nPlease recharge first.")
                }
            }
            hdUpgradeUseCase.customerAccountUseCase.setCanInvalidate(true)
            hdUpgradeUseCase.shortfall=null
            return hdUpgradeUseCase.customerAccountUseCase.getCurrentSi().flatMap(HDUpgradeUseCase.SelectSiStep(hdUpgradeUseCase,customerAccount, stbId)::invoke)
        } else {
            // Throws on shortfall, so the alternate SI step runs only when the balance is enough.
            checkBalance()
            return  hdUpgradeUseCase.customerAccountUseCase.getCurrentSi().flatMap(HDUpgradeUseCase.SelectSiAltStep(hdUpgradeUseCase,customerAccount, stbId)::invoke)
        }
    }
}
