/*
 * Schedules the two cache-refresh workers as a one-time chain in which the product list worker
 * runs first and the circle list worker starts only after it succeeds.
 */
package com.zalmevex.agilelabs.obtevio.home.workmanager

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

object WorkManagerHandler {
    fun enqueueWork(context: Context?) {
        //Work Continuation
        context?.let {
            val productListWork1 = OneTimeWorkRequest.from(ProductListWorker::class.java)

            val circleListWork2 = OneTimeWorkRequest.Builder(ProductCircleListWorker::class.java)
                .build()

            WorkManager.getInstance(it)
                .beginWith(productListWork1)
                .then(circleListWork2)
                .enqueue()
        }
    }

}
