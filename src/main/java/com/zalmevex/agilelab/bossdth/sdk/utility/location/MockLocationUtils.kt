package com.zalmevex.agilelab.bossdth.sdk.utility.location

import android.content.Context
import android.location.Location
import android.os.Build
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils

object MockLocationUtils {

    /**
     * Checks if the location is mocked.
     * @param location: Location
     * @return Boolean?
     * The function calls isMock to check mocking (API 31+)
     * If API < 31 then it calls isFromMockProvider
     */
    fun isMockLocation(location: Location?): Boolean? {
        // Below API 31 only isFromMockProvider exists; isMock takes over from 31 on.
        return if (Build.VERSION.SDK_INT <= 30) {
            location?.isFromMockProvider
        } else {
            // A null location gives null rather than false, so callers must treat null as unknown.
            location?.isMock
        }
    }

    /**
     * Displays the mock location dialog with an OK button that dismisses it.
     * @param context: context from which the method is called
     */
    fun showMockLocationDialog(context: Context) {
        // The dialog has an empty title and only an OK button, so the user can only dismiss it.
        val dialogUtils = DialogUtils(context)
        dialogUtils.showAlertWithButton(
            title = "",
            message = context.getString(R.string.mock_location_message),
            buttonText = "OK",
            onPositiveClick = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }
}
