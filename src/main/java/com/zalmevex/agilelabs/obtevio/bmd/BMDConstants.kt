/*
 * Holds the REGISTRATION_PROCESS enum, whose values implement Serializable.
 */
package com.zalmevex.agilelabs.obtevio.bmd

import java.io.Serializable

object BMDConstants {
    enum class REGISTRATION_PROCESS : Serializable {
        BOTH, VI, AIRTEL
    }
}
