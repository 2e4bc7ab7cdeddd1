/*
 * Top-level helpers published under the JVM class name UtilsKt. They cover hiding the keyboard,
 * toasts, amount formatting, reading an OkHttp request body as text, blank-string checks, and
 * location checks for coordinates, accuracy and mock status. No helper keeps state between calls.
 */
@file:JvmName("UtilsKt")

package com.zalmevex.reverification.util

import android.content.Context
import android.location.Location
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import okhttp3.RequestBody
import okio.Buffer

fun hideKeyboard(context: Context?, view: View?) {
    if (context == null || view == null) return

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Always gives three decimals and rounds toward negative infinity: 12.3459 gives "12.345" and
 * -1.2341 gives "-1.235". US symbols keep the dot separator whatever the device locale. A null
 * amount makes format throw, so the result is "0.000".
 */
fun formatAmount(amount: Double?): String {
    return try {
        val decimalFormat = DecimalFormat(
            "0.000",
            DecimalFormatSymbols.getInstance(
                Locale.US
            )
        ).apply { roundingMode = RoundingMode.FLOOR }
        decimalFormat.format(amount)
    } catch (e: Exception) {
        "0.000"
    }
}

/**
 * Writes the body into an in-memory okio Buffer and reads it back as UTF-8 text; a null body gives
 * "".
 */
fun requestBodyToString(requestBody: RequestBody?): String {
    if (requestBody == null) {
        return ""
    }
    val buffer = Buffer()
    requestBody.writeTo(buffer)
    return buffer.readUtf8()
}

fun Location?.isLocationInvalid(): Boolean = this == null || latitude < 0 || longitude < 0

fun String?.isNotBlank(): Boolean = hasNonWhitespace()

/**
 * Trims every character up to and including the space character. Null, empty or all-whitespace
 * text returns false.
 */
fun String?.hasNonWhitespace(): Boolean {
    return this?.trim { it <= ' ' }?.isEmpty() == false
}

/**
 * A null location fails, and so does a coordinate of exactly 0.0 on either axis.
 */
fun Location?.hasValidCoordinates(): Boolean {
    return this != null && latitude != 0.0 && longitude != 0.0
}

@Suppress("DEPRECATION")
fun Location?.isLocationMocked(): Boolean? {
    // SDK R and below use isFromMockProvider, later versions use isMock. A null location returns
    // null.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        this?.isFromMockProvider
    } else {
        this?.isMock
    }
}

fun Location?.isLocationMockSafe(): Boolean? {
    // Returns false, not null, when the location is null or a coordinate is zero. Otherwise it
    // returns the mock flag itself.
    if (!hasValidCoordinates()) return false
    return isLocationMocked()
}

fun showToast(context: Context?, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/** Farthest a usable fix may be off, in metres. */
private const val MAX_LOCATION_ACCURACY_METERS = 100f

/** A fix whose reported accuracy is worse than [MAX_LOCATION_ACCURACY_METERS]; one without accuracy counts as inaccurate. */
fun isInaccurate(location: Location?): Boolean =
    location == null || !location.hasAccuracy() || location.accuracy > MAX_LOCATION_ACCURACY_METERS
