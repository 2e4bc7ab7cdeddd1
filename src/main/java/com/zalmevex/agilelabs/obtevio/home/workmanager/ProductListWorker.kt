/*
 * Background worker that refreshes the retailer's cached product list when
 * CommonUtilities.isExpired judges the saved timestamp stale. It loads RetailerApplicationVo,
 * clears the list and its timestamp and saves them, then requests products from
 * GatewayNetworkController. A usable response is serialized and stored with
 * System.currentTimeMillis(). Each path ends in Result.success(), so a failed fetch is not retried
 * by WorkManager.
 */
package com.zalmevex.agilelabs.obtevio.home.workmanager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPreferenceHelper
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductListWorker(ctx : Context, params :WorkerParameters) : ListenableWorker(ctx,params)  {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture {
            CoroutineScope(Dispatchers.Default).launch { handleProductList(it,SharedPreferenceHelper.getRetailerApplicationVo()) }
        }
    }

    private fun handleProductList(completer: CallbackToFutureAdapter.Completer<Result>, vo: RetailerApplicationVo?) {
        // Without a saved vo the worker has nothing to check and succeeds at once.
        if (vo == null) {
            completer.set(Result.success())
            return
        }
        // CommonUtilities.isExpired decides from the saved timestamp whether the product list must be
        // fetched again.
        val shouldRefresh = CommonUtilities.isExpired(vo.getmProductsdate())
        if (!shouldRefresh) {
            completer.set(Result.success())
            return
        }

        // The timestamp is reset to 0 together with the list, so a failed fetch leaves both empty
        // and the next run passes 0 to isExpired.
        vo.setmProductsdate(0)
        vo.setmProductList(null)
        val preferencesHelper = SharedPreferenceHelper.getEditor()
        preferencesHelper.putString(vo.userIdentifier, Gson().toJson(vo))
        preferencesHelper.apply()

        GatewayNetworkController().getProductList(object : OnwebServiceListener<Any> {
            override fun onSuccess(obj: Any?) {
                if (obj != null && obj is RetailerProductsVo) {
                    val mRetailerProductsVo = obj
                    // Only httpStatus "200" with a non-empty responseObject is stored; unlike the
                    // circle worker, "0" is not accepted.
                    if (mRetailerProductsVo.httpStatus != null && mRetailerProductsVo.httpStatus.equals("200", ignoreCase = true) && mRetailerProductsVo.responseObject != null && mRetailerProductsVo.responseObject.size > 0) {

                        try {
                            val response = Gson().toJson(obj)
                            vo.setmProductList(response)
                            // Milliseconds since the epoch, which isExpired reads on later runs.
                            vo.setmProductsdate(System.currentTimeMillis())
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
        }, vo.getmCircleId())
    }

}
