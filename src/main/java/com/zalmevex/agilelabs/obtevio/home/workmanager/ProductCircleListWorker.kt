/*
 * Background worker that refreshes the retailer's cached circle list at most once per value of
 * CommonUtilities.getCurrentDate(). It reads the saved RetailerApplicationVo and returns early if
 * the stored list carries today's date. Otherwise it clears and saves the vo, asks
 * GatewayNetworkController for the list, and stores the serialized response with the date. Every
 * path completes with Result.success(), so WorkManager never retries this worker and a chained
 * worker after it still runs.
 */
package com.zalmevex.agilelabs.obtevio.home.workmanager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerCircleListVO
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPreferenceHelper
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductCircleListWorker(ctx : Context, params :WorkerParameters) : ListenableWorker(ctx,params) {
    override fun startWork(): ListenableFuture<Result> {
        // The completer goes to a coroutine, and the future stays pending until a branch in
        // handleCircleList calls set.
        return CallbackToFutureAdapter.getFuture {
            CoroutineScope(Dispatchers.Default).launch { handleCircleList(it,SharedPreferenceHelper.getRetailerApplicationVo()) }

        }
    }

    private fun handleCircleList(completer: CallbackToFutureAdapter.Completer<Result>, vo: RetailerApplicationVo?) {
        // With no saved vo there is nothing to refresh, but the worker still reports success.
        if (vo == null) { completer.set(Result.success()); return }
        val currentDate = CommonUtilities.getCurrentDate()

        val mCircleDate = vo.getmCircleDate()
        val mCircleList = vo.getmCircleList()
        // A cached circle list is kept only when its stored date matches the current value from
        // CommonUtilities.getCurrentDate(), compared ignoring case.
        if (mCircleList != null  && mCircleDate.equals(currentDate, ignoreCase = true)){
            completer.set(Result.success())
            return
        }
        // Clearing and saving before the request means a failed or rejected fetch leaves no stale
        // list stored.
        vo.setmCircleDate(null)
        vo.setmCircleList(null)

        // The same editor is used again inside the callback for the second write.
        val preferencesHelper = SharedPreferenceHelper.getEditor()
        preferencesHelper.putString(vo.userIdentifier, Gson().toJson(vo))
        preferencesHelper.apply()

        GatewayNetworkController().getLapuCircleList(object : OnwebServiceListener<Any> {
            override fun onSuccess(obj: Any?) {
                if (obj != null && obj is RetailerCircleListVO) {
                    val mCircleListVO = obj
                    // A response is kept only when its status is "200" or "0" and responseObject
                    // has at least one entry; anything else falls through to plain success.
                    if (mCircleListVO.status != null && (mCircleListVO.status!!.status.equals("200", ignoreCase = true) || mCircleListVO.status!!.status.equals("0", ignoreCase = true)) && mCircleListVO.responseObject != null && mCircleListVO.responseObject!!.size > 0) {
                        try {
                            val response = Gson().toJson(obj)
                            vo.setmCircleList(response)
                            // The date is read again here, so a day change during the request
                            // stores the newer date.
                            vo.setmCircleDate(CommonUtilities.getCurrentDate())
                            preferencesHelper.putString(vo.userIdentifier, Gson().toJson(vo))
                            preferencesHelper.apply()
                            completer.set(Result.success())
                            return
                        } catch (e: Exception) {
                            completer.set(Result.success())
                            return
                        }
                    }
                }
                completer.set(Result.success())
            }

            override fun onFailure(error: String?) {
                completer.set(Result.success())
            }
        })
    }
}
