package com.zalmevex.apblib.utility.fragment

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that prints the Airtel receipt with the given logos
 */
internal class FragmentBBPSThermalPrinterReceiptOnActivityResultClosure1x1(
    private val receipt: FragmentBBPSThermalPrinterReceipt,
    private val airtelLogo: Bitmap?,
    private val bbpsLogo: Bitmap?,
    private val bbpsLogo2: Bitmap?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not read. Nothing is printed unless all three logos are there.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (airtelLogo != null && bbpsLogo != null && bbpsLogo2 != null)
            receipt.printAirtelReceipt(airtelLogo, bbpsLogo, bbpsLogo2)
    }
}
