/*
 * Callback pair that reports either a SimSwapBlockResponse or an error message.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

interface SimSwapBlockDataPrepaidFlowListener {
    fun onSimSwapSuccessResponse(response: SimSwapBlockResponse);
    fun onSimSwapErrorResponse(errorMessage: String);
}
