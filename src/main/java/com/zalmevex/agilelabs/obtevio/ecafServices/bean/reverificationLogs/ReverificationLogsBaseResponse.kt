/*
 * Parcelable response bean for one page of reverification logs. The result holds the order list
 * with its paging numbers, and the status holds a code and a message. Every field is nullable with
 * a null default, so any of them can be left out when constructing.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs

import android.os.Parcelable
import com.library.applicationcontroller.network.bean.BaseResponseVO
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReverificationLogsBaseResponse(
    val result: Result? = null,
    val status: Status? = null
) : BaseResponseVO(), Parcelable {



    /**
     * Paging values may all be null, so callers must handle an unknown page count.
     */
    @Parcelize
    data class Result(
        val orderList: ArrayList<Order?>? = null,
        val pageNumber: Int? = null,
        val pageSize: Int? = null,
        val totalNoOfPages: Int? = null
    ) : Parcelable {
        @Parcelize
        data class Order(
            val cafNumber: String? = null,
            val connectionType: String? = null,
            val createdAt: String? = null,
            val lastUpdatedAt: String? = null,
            val msisdn: String? = null,
            val status: String? = null
        ) : Parcelable
    }

    @Parcelize
    data class Status(
        val code: String? = null,
        val message: String? = null
    ) : Parcelable
}
