/*
 * Hands out the POS implementation as IPOS.
 */
package com.garnerex.aeps.feature.microatm.others.factories

import com.garnerex.aeps.feature.microatm.acpl.ACPLPosImp
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS

/**
 * Provides the POS implementation in use
 */
class PosObject {
    companion object {
        fun getPosInstance(): IPOS {
            // Each call creates a new ACPLPosImp, and no instance is kept.
            return ACPLPosImp()
        }
    }
}
