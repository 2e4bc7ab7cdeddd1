/*
 * Success callback for submitRegistration, passed to handleResponse. It reports success through
 * the view model, then casts a non-null response body to BMDSubmitResponse and sets it on the
 * event returned to the caller.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

internal class BMDRegistrationViewModelRegisterDeviceClosure1x1(
    private val model: BMDRegistrationViewModel,
    private val event: com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse>
) : (com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse<*>?) -> Unit {
    override fun invoke(response: com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse<*>?) {
        model.notifySuccess()
        response?.body?.let {
            event.value = it as com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
        }
    }

}
