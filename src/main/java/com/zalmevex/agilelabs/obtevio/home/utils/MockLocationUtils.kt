package com.zalmevex.agilelabs.obtevio.home.utils

import android.app.Activity
import android.content.DialogInterface
import android.location.Location
import android.os.Build
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils

object MockLocationUtils {

    /**
     * Determines if a given Location object is from a mock provider.
     *
     * @param location The Location object to check.
     * @return `true` if the Location is from a mock provider and `false` otherwise.
     */
    fun isMockLocation(location: Location?): Boolean {
    // A null location counts as not mocked.
    return   location?.let {
            // API 30 and below use isFromMockProvider, and newer releases use isMock.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
                 it.isFromMockProvider
            else
                 it.isMock
        } ?: false
    }

    /**
     * Shows a dialog warning the user about mock location.
     *
     * @param activity  The Activity where the dialog will be shown.
     * @param listener  Listener which will be notified when the dialog button is clicked.
     */
    fun showMockLocationDialog(
        activity: Activity,
        listener: DialogInterface.OnClickListener
    ) {
        // Shows the alert with an empty title and a single OK button.
        BMDDialogUtils(activity).showAlertDialog(
            "",
            activity.getString(R.string.retailer_turn_off_mock_location),
            "OK",
            listener
        )
    }
}
