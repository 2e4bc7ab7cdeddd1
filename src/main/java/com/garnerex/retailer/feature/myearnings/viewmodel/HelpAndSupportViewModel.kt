/*
 * Submits one HelpAndSupportTask to the executor from ThreadUtils each time this view model is
 * constructed.
 */
package com.garnerex.retailer.feature.myearnings.viewmodel

import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.util.ThreadUtils
import com.garnerex.retailer.feature.myearnings.task.HelpAndSupportTask

class HelpAndSupportViewModel : ViewModel() {
    init {
        // The returned Future is not kept, so nothing here waits for the task.
        ThreadUtils.getSingleThreadedExecutor().submit(HelpAndSupportTask())
    }


}
