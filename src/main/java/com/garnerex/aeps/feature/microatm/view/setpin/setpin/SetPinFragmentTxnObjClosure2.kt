/*
 * Returns the singleton on each call, so callers get whatever the shared transaction state holds
 * at that moment.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpin

import com.garnerex.aeps.feature.microatm.data.MAtmTxnData
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton

/* Supplies the shared transaction data
* */
internal object SetPinFragmentTxnObjClosure2 : () -> MAtmTxnData {
	override fun invoke(): MAtmTxnData = MAtmTxnDataSingelton.getInstance()
}
