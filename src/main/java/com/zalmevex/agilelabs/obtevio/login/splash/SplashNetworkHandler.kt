/*
 * Holds a SplashRepository reference that starts as null and is read by the app flow closure.
 */
package com.zalmevex.agilelabs.obtevio.login.splash

class SplashNetworkHandler {

    internal var repository: SplashRepository? = null
}
