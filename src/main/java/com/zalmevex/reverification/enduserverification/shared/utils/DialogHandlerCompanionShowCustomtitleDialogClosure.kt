/*
 * A (Boolean) -> Unit callback that ignores its argument entirely.
 */
package com.zalmevex.reverification.enduserverification.shared.utils

internal object DialogHandlerCompanionShowCustomtitleDialogClosure : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Do nothing
    }
}
