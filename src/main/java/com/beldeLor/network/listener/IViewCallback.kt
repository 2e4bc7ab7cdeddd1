/*
 * Callback pair: onSuccess receives data; onError receives message, code, optional data.
 */
package com.beldeLor.network.listener

interface IViewCallback<T> {

    fun onSuccess(data:T)
    fun onError(message:String,code:Int,anyData:T?)

}
