/*
 * Parcelable row model for the transaction list; every property defaults to null, which lets
 * PostItem() serve as the adapter's loading placeholder.
 */
package com.zalmevex.apblib.debitCardRetailer.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
class PostItem(
    var description: String? = null,
    var time: String? = null,
    var title: String? = null,
    @JvmField var amount : String? = null,
    @JvmField var cardProxyNumber : String? = null,
    @JvmField var orderId : String? = null,
    @JvmField var customerName : String? = null,
    @JvmField var paymentReqDate : String? = null,
    @JvmField var transactionStatus : String? = null,
) : Parcelable
