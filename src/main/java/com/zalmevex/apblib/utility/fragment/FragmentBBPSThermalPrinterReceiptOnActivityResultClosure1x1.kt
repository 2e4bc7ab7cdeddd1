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
     * The scope argument is not read. Each logo may be null and is passed on unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        receipt.printAirtelReceipt(airtelLogo, bbpsLogo, bbpsLogo2)
    }
}
