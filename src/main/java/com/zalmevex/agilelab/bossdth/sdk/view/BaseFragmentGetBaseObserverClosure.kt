package com.zalmevex.agilelab.bossdth.sdk.view

// Default error callback for a fragment's observers: shows the error message.
internal class BaseFragmentGetBaseObserverClosure : (Throwable) -> Unit {
    lateinit var fragment: BaseFragment<*>

    /**
     * A throwable with a null message passes null as the title, and the message stays at its
     * default of null.
     */
    override fun invoke(it: Throwable) {
        fragment.showError(it.message)
    }
}
