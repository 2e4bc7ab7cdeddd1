/*
 * No-argument callback that only calls openSbaOpening on the fragment it holds.
 */
package com.zalmevex.apblib.sendmoney.newui

internal class BeneListFragmentHandleHigherLimitButtonVisibilityClosure1x1(
    private val fragment: BeneListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openSbaOpening()
    }
}
