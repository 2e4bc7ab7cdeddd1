/*
 * Lazily returns the default ViewModel factory of an activity that is assigned after construction.
 */
package com.zalmevex.reverification.enduserverification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CocpControllerActivitySpecialInlinedViewModelsDefaultClosure internal constructor() :
    () -> ViewModelProvider.Factory {
    // Assigned by the creator after construction
    internal lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
