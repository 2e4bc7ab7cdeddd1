package com.zalmevex.agilelab.bossdth.sdk.view.leaflet.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a WhatsApp chat with the customer, with the leaflet text typed in.
 */
object LeafUtils {

    /**
     * [phoneNumber] carries the country code. Returns false when WhatsApp is not installed.
     */
    fun openWhatsApp(context: Context, phoneNumber: String, message: String): Boolean {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://api.whatsapp.com/send?phone=$phoneNumber&text=${Uri.encode(message)}")
        ).setPackage("com.whatsapp").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
