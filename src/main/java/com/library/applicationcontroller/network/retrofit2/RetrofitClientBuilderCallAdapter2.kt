/*
 * Function object that returns a new, empty, mutable list of multipart parts each time it is
 * invoked.
 */
package com.library.applicationcontroller.network.retrofit2

import kotlin.jvm.functions.Function0

import okhttp3.MultipartBody

internal object RetrofitClientBuilderCallAdapter2 : Function0<ArrayList<MultipartBody.Part>> {
    override fun invoke() = arrayListOf<MultipartBody.Part>()
}
