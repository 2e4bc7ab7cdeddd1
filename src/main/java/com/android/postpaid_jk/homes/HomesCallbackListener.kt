/*
 * Declares one no-argument callback that an implementer receives when some piece of work
 * completes.
 */
package com.android.postpaid_jk.homes

interface HomesCallbackListener {

    fun onComplete()
}
