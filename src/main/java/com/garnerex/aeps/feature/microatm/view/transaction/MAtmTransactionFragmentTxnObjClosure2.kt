/*
 * Supplies the shared micro-ATM transaction object as a no-argument function, fetching it from
 * MAtmTxnDataSingelton on every call.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import com.garnerex.aeps.feature.microatm.data.MAtmTxnData
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object MAtmTransactionFragmentTxnObjClosure2 : () -> MAtmTxnData {
    override fun invoke(): MAtmTxnData {
        return MAtmTxnDataSingelton.getInstance()
    }
}
