package com.zalmevex.apblib.webview

import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run once the PDF has been generated: opens the file, or shows an error
 * when no usable path came back.
 */
internal class CommonWebViewFragmentPrintPDFClosure1x1(
    private val filePath: String?,
    private val fragment: CommonWebViewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loading dialog is dismissed first, so it closes whether the PDF opens or fails.
        DialogUtil.dismissLoadingDialog()
        // A null path and an empty path both show the same generic error toast; only a non-empty
        // path is opened.
        filePath?.let {
            if (it.isNotEmpty()) {
                fragment.openPDFFile(filePath)
            } else {
                Toast.makeText(
                    fragment.context,
                    Resource.toString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } ?: Toast.makeText(
            fragment.context,
            Resource.toString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }
}
