package com.zalmevex.agilelabs.obtevio.recharge

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsRequest
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.NewRecommendationResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches the apps to recommend after a recharge. The result is posted once: the flags from the
 * server, or an empty response when the call fails or takes longer than the timeout. cancel()
 * drops a pending call, after which nothing is posted.
 */
class NewRecommendationNetworkHandler {

    private var job: Job? = null

    fun fetchNewRecommendationFlags(
        context: Context,
        timeoutMillis: Long,
        request: MultipleAppFlagsRequest
    ): LiveData<NewRecommendationResponse> {
        val result = MutableLiveData<NewRecommendationResponse>()
        val networkModule = NetworkModule(context)
        job = CoroutineScope(Dispatchers.IO).launch {
            val flags = withTimeoutOrNull(timeoutMillis) {
                try {
                    val response = networkModule.apiService!!.recommendApps(
                        RetrofitNetworkUtils.buildHeaders(),
                        RetrofitNetworkUtils.buildJsonBody(request)
                    )
                    if (response.isSuccessful) response.body()?.body else null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
            result.postValue(flags ?: NewRecommendationResponse())
        }
        return result
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
