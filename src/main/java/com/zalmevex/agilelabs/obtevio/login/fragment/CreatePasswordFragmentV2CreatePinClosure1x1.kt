/*
 * Handles a login Body: a null body does nothing; otherwise it saves the login session from the
 * fragment's agent fields, then passes the body to onLoginBody.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment

import com.zalmevex.agilelabs.obtevio.login.bean.Body

internal class CreatePasswordFragmentV2CreatePinClosure1x1(
    private val fragment: CreatePasswordFragmentV2
) : (Body?) -> Unit {
    override fun invoke(body: Body?) {
        body?.let {
            val isUserAgent = fragment.isUserAgent
            // Throws if lapuNumber is null, before the session is saved.
            val lapuNumber = fragment.lapuNumber!!
            fragment.saveLoginSession(it, isUserAgent, lapuNumber, fragment.agentType)
            fragment.onLoginBody(it)
        }
    }

}
