/*
 * Keeps one shared MAtmTxnData: getInstance creates it on first use, getNewInstance replaces it,
 * and setObjectNull drops it so the next getInstance starts fresh.
 */
package com.garnerex.aeps.feature.microatm.data

object MAtmTxnDataSingelton {
    var mAtmTxnData:MAtmTxnData?=null

    fun getInstance(): MAtmTxnData{
        if(mAtmTxnData==null)
            mAtmTxnData = MAtmTxnData()
        return mAtmTxnData!!
    }
    fun getNewInstance():MAtmTxnData{
        mAtmTxnData = MAtmTxnData()
        return mAtmTxnData!!
    }
    fun setObjectNull(){
        mAtmTxnData = null
    }
}
