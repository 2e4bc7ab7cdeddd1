/*
 * Returns the given activity's ViewModelStore each time it is invoked, so the store is read only
 * when needed.
 */
package com.zalmevex.reverification.enduserverification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CocpControllerActivitySpecialInlinedViewModelsDefaultClosure2(internal val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
