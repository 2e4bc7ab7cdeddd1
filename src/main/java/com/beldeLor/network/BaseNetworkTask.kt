package com.beldeLor.network

import com.beldeLor.network.http.HttpResponse
import com.beldeLor.network.interfacepkg.NetworkResponseListener

import org.json.JSONObject

/**
 * This interface represents a Callable Runnable Base Network Task
 *
 * @param <D> entity type of the response
 */
abstract class BaseNetworkTask<D> : BaseTask<HttpResponse<D>>(), NetworkResponseListener<JSONObject> {
    /**
     * Nothing here sets the flag to true, so call always proceeds to execute.
     */
    private var isCancelled = false
    private var isExecuted = false

    /**
     * This always returns null, because the Callable result type is Void?.
     */
    override fun call(): Void? {
//      execution of preExecute stage
        preExecute()
        if (isCancelled) {
//          if execution of this task is cancelled in preExecute stage
            return null
        }
//      execution of execute stage
        isExecuted = isExecuted
        // This runs only when preExecute left isCancelled false.
        execute()
        return null
    }

//     Stage in which the task does its work.
    protected fun execute() {}

//     Stage is executed before the request is submitted.
    protected fun preExecute() {}

    /**
     * This key names the flag that marks a request as a money request.
     */
    interface MoneyKeys {
        companion object {
            val KEY_IS_MONEY_REQUEST = "isMoneyRequest"
        }
    }
}
