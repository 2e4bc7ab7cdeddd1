/*
 * Acts as the suspend request block for deregistration. Each invocation calls submitBmd through
 * the repository's network module with freshly built headers and the prepared body as JSON, and
 * returns the raw Retrofit response.
 */
package com.zalmevex.agilelabs.obtevio.bmd.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import retrofit2.Response

internal class BMDRepositoryDeregisterDeviceResultsClosure2x1(
    private val repository: BMDRepository,
    private val requestBody: RetailerRequestVo
) : suspend () -> Response<BaseResponse<BMDSubmitResponse>> {

    /**
     * The force-unwrap throws NullPointerException when the module has no apiService.
     */
    override suspend fun invoke(): Response<BaseResponse<BMDSubmitResponse>> =
        repository.networkModule.apiService!!.submitBmd(
            RetrofitNetworkUtils.buildHeaders(),
            RetrofitNetworkUtils.buildJsonBody(requestBody)
        )
}
