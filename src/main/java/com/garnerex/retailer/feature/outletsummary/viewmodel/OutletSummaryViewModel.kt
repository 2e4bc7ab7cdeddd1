/*
 * Builds the outlet summary request from stored preferences and submits OutletSummaryTask on a
 * single-threaded executor, so the answer arrives later on the event bus. extractList takes that
 * JSON response and flattens every category of every outlet entry into OutletData items, published
 * on outletListLiveData. It also stores a non-empty meta token and posts the meta description on
 * the bus when the response has no data.
 */
package com.garnerex.retailer.feature.outletsummary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.outletsummary.dto.OutletData
import com.garnerex.retailer.feature.outletsummary.dto.OutletSummaryRequestDto
import com.garnerex.retailer.feature.outletsummary.task.OutletSummaryTask
import org.json.JSONArray
import org.json.JSONObject

class OutletSummaryViewModel : ViewModel() {

    /**
     * Replaced as a whole on each extractList call rather than appended to.
     */
    var outletListLiveData : MutableLiveData<List<OutletData>> = MutableLiveData()

    /**
     * Sets LiveData.value directly, so it must be called on the main thread.
     */
    fun extractList(response: JSONObject) {
        // A missing data block becomes an empty object, so the loops run zero times and an empty
        // list is still published.
        val dataJsonObject =  if (response.has("data")) response.getJSONObject("data") else JSONObject()
        val outletSummaryOutletDetailDataList = dataJsonObject.optJSONArray("outletSummaryOutletDetailDataList")?: JSONArray()
        val length = outletSummaryOutletDetailDataList.length()
        val list = arrayListOf<OutletData>()
        for (j in 0 until length) {
            // org.json throws JSONException if an element of the array is not an object.
            val jsonObject = outletSummaryOutletDetailDataList.getJSONObject(j)

            var outletDetailArray =
                if (jsonObject.has("outletSummaryCategoryList")) jsonObject.getJSONArray("outletSummaryCategoryList") else JSONArray()
            if (outletDetailArray != null) {
                val length = outletDetailArray.length()
                for (i in 0 until length) {
                    val jsonObject = outletDetailArray.getJSONObject(i)
                    // optString yields an empty string when a key is absent, so missing fields
                    // never become null.
                    val baseKpiCategoryName = jsonObject.optString("baseKpiCategoryName")
                    val baseCategoryLastUpdatedTime =
                        jsonObject.optString("baseCategoryLastUpdatedTime")
                    val baseCategoryValueType = jsonObject.optString("baseCategoryValueType")
                    // The KPI array is kept as raw JSON text in OutletData, and an absent array
                    // becomes "[]". For example, two outlets with 3 and 2 categories give 5 flat
                    // items, and which outlet each came from is not kept.
                    val outletSummaryKpiDataArray = jsonObject.optJSONArray("outletSummaryKpiDataList") ?: JSONArray()
                    list.add(
                        OutletData(
                        outletSummaryKpiDataArray.toString(),
                        baseKpiCategoryName,
                        baseCategoryLastUpdatedTime, baseCategoryValueType
                        )
                    )
                }
            }
        }

        // Set once with the categories of every outlet entry; with no outlets the list is empty.
        outletListLiveData.value = list
        if (response.has("meta")) {
            val metaObj = response.getJSONObject("meta")

            if (metaObj.has("token")) {

                val token = metaObj.getString("token")
                // A blank token is skipped so the stored one is not overwritten with an empty
                // value.
                if (token.isNotEmpty()) {
                    APBSharedPrefrenceUtil.putToken(metaObj.getString("token"))
                }
            }
        }
        // Only a response carrying meta but no data posts its description, as a String event on
        // the bus.
        if (!response.has("data") && response.has("meta")) {
            val metaObj = response.getJSONObject("meta")

            if (metaObj.has("description")) {
                BusProvider.getInstance().post(metaObj.getString("description"))
            }
        }

    }


    fun getOutletSummaryData() {
        val outletSummaryRequestDto = OutletSummaryRequestDto()

        // Falls back to an empty outlet number when no mobileNo is stored.
        outletSummaryRequestDto.outletNumber = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val list : Array<String> = arrayOf("RET")

        // The request asks only for outlet type RET with KPI updates enabled.
        outletSummaryRequestDto.outletTypeList = list
        outletSummaryRequestDto.kpiUpdateFlag = "ENABLED"
        outletSummaryRequestDto.feSessionId = Util.sessionId()
        // Returns at once; the single-threaded executor runs submitted requests one at a time, in
        // order.
        ThreadUtils.getSingleThreadedExecutor()
            .submit(OutletSummaryTask(outletSummaryRequestDto))

    }
}
