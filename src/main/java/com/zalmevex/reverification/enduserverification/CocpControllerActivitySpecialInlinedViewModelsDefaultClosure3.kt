/*
 * Supplies creation extras for a view-model lookup: the optional provider's result when it exists
 * and is non-null, otherwise the activity's default extras.
 */
package com.zalmevex.reverification.enduserverification

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CocpControllerActivitySpecialInlinedViewModelsDefaultClosure3(
    internal val extrasProvider: (() -> CreationExtras?)?,
    internal val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProvider?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
