/*
 * Stateless helpers for the merchant report and settlement screens. They build request fields and
 * dates in the server's yyyy-MM-dd form and turn amounts into words. They also start dial and mail
 * intents. saveFile writes a Base64 report PDF off the main thread and reports the result through
 * a ResultReceiver. All date helpers use the device's default time zone.
 */
package com.beldeLor.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.Settings
import android.util.Base64
import android.widget.Toast
import androidx.core.content.FileProvider
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.network.request.Payload
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Helpers of the merchant report and settlement screens and their network layer.
 */
object AppUtils {

    private const val API_DATE_FORMAT = "yyyy-MM-dd"

    /** Fields every merchant request body starts with. */
    val basePayload: Payload
        get() = Payload().putValue("channel", "MAPP")

    fun generateSessionId(): String = UUID.randomUUID().toString()

    /**
     * ANDROID_ID can be null, hence the nullable result.
     */
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun getScreenWidth(context: Context): String = context.resources.displayMetrics.widthPixels.toString()

    fun getScreenHeight(context: Context): String = context.resources.displayMetrics.heightPixels.toString()

    /** Bytes of the public key file, its PEM armour and line breaks removed and Base64 decoded. */
    fun loadLocalPublicKey(inputStream: InputStream): ByteArray {
        // use closes the stream after the whole text is read.
        val text = inputStream.bufferedReader().use { it.readText() }
        // Removing the armour lines and all whitespace, line breaks included, leaves only the
        // Base64 body; Base64.decode throws IllegalArgumentException for text that is not Base64.
        val key = text.replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")
        return Base64.decode(key, Base64.DEFAULT)
    }

    fun getTodayDate(): String = format(Calendar.getInstance().time, API_DATE_FORMAT)

    /**
     * Calendar carries the change over month and year, so on the first of a month this is the last
     * day of the month before.
     */
    fun getYesterdayDate(): String =
        format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time, API_DATE_FORMAT)

    fun getFirstOfMonthDate(): String =
        format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.time, API_DATE_FORMAT)

    fun formatDateIso(millis: Long): String = format(Date(millis), API_DATE_FORMAT)

    /** Day and month for the date fields of the report screen, e.g. "05 Jan". */
    fun formatDayMonth(millis: Long): String = format(Date(millis), "dd MMM")

    /**
     * The month is zero-based as in Calendar, so January is 0.
     */
    fun getDateAt(year: Int, month: Int, day: Int): Date = dayCalendar(year, month, day).time

    /** The given day moved by amount units of field. */
    fun getCalendarOffset(year: Int, month: Int, day: Int, field: Int, amount: Int): Calendar =
        dayCalendar(year, month, day).apply { add(field, amount) }

    /** Start of the month that lies monthsBack months before this one. */
    fun getMonthStartMillis(monthsBack: Int): Long = Calendar.getInstance().apply {
        // The month moves first and the day is set after it, so three months back from any day of
        // a month gives the first day of the month three before, at midnight.
        add(Calendar.MONTH, -monthsBack)
        set(Calendar.DAY_OF_MONTH, 1)
        startOfDay(this)
    }.timeInMillis

    fun getThreeMonthsAgoStartMillis(): Long = getMonthStartMillis(3)

    /** "5 Jan" becomes "5th Jan"; a text without a leading day number is returned unchanged. */
    fun addOrdinalSuffix(date: String): String {
        // Only leading digits count: "22 Mar" gives day "22", and "05 Jan" keeps its zero, giving
        // "05th Jan".
        val day = Regex("^\\d+").find(date)?.value ?: return date
        val number = day.toInt()
        // 11, 12 and 13 take "th" whatever their last digit; 22 gives 22 % 10 = 2, so "nd".
        val suffix = if (number % 100 in 11..13) "th" else when (number % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return day + suffix + date.substring(day.length)
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds half up to 2.68
     * instead of working on its binary value.
     */
    fun roundUpToTwoDecimals(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

    private val units = arrayOf(
        "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve",
        "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"
    )
    private val tens = arrayOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")

    /** An amount in words in the Indian system (thousand, lakh, crore), e.g. 120500 -> "One Lakh Twenty Thousand Five Hundred". */
    fun numberToWords(number: Int): String {
        if (number == 0) return "Zero"
        if (number < 0) return "Minus " + numberToWords(-number)
        val parts = mutableListOf<String>()
        var rest = number
        // Tracing 120500: 120500 / 100000 = 1 gives "One Lakh" with 20500 left; 20500 / 1000 = 20
        // gives "Twenty Thousand" with 500 left; 500 / 100 = 5 gives "Five Hundred", and nothing
        // remains.
        for ((size, name) in listOf(10000000 to "Crore", 100000 to "Lakh", 1000 to "Thousand", 100 to "Hundred")) {
            if (rest >= size) {
                // The quotient is spelled recursively, so a crore count above 99 reads, for
                // example, "Two Hundred Crore".
                parts.add(numberToWords(rest / size) + " " + name)
                rest %= size
            }
        }
        // Below 20 the units table is used; trim drops the trailing space of round tens, such as
        // 40 giving "Forty".
        if (rest > 0) parts.add(if (rest < 20) units[rest] else (tens[rest / 10] + " " + units[rest % 10]).trim())
        return parts.joinToString(" ")
    }

    fun showLongToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    fun showShortToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** Records an error shown to the user on the given screen. */
    fun showErrorDialog(message: String, screenName: String, cancelable: Boolean) {
        FirebaseUtil.logEventWithParams("error_dialog", Bundle().apply {
            putString("message", message)
            putString("screen_name", screenName)
            putBoolean("cancelable", cancelable)
        })
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<*>, activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE leaves the list uncapped; on newer Android versions this call lists only
        // the app's own services.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    fun dialPhone(phoneNumber: String, activity: Activity) =
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    fun sendEmail(email: String) {
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        com.zalmevex.apblib.APBLibApp.context.startActivity(intent)
    }

    /**
     * Writes the Base64 PDF of a report to the app's report folder off the main thread and sends
     * RESULT_OK with its content uri as "reportPath" to the receiver, or -1 when it can't.
     */
    fun saveFile(
        context: Context,
        base64Pdf: String?,
        startDate: String?,
        endDate: String?,
        disposables: CompositeDisposable,
        receiver: ResultReceiver?
    ) {
        // An empty PDF fails at once, without touching storage.
        if (base64Pdf.isNullOrEmpty()) {
            receiver?.send(-1, null)
            return
        }
        disposables.add(Observable.fromCallable {
            // When external storage is not available, the app's internal files folder is used
            // instead; mkdirs does nothing if the folder exists.
            val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, "reports").apply { mkdirs() }
            // The same two dates overwrite the same file, and null dates appear as "null" in the
            // name.
            val file = File(folder, "Report_${startDate}_${endDate}.pdf")
            file.writeBytes(Base64.decode(base64Pdf, Base64.DEFAULT))
            // The authority must match a FileProvider declared as package name plus ".provider"; a
            // folder outside its paths makes getUriForFile throw, which ends in the -1 result.
            FileProvider.getUriForFile(context, context.packageName + ".provider", file).toString()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ path ->
            receiver?.send(Activity.RESULT_OK, Bundle().apply { putString("reportPath", path) })
        }, {
            // Decode, write and uri errors all arrive here; clearing the disposables stops either
            // result from reaching the receiver.
            receiver?.send(-1, null)
        }))
    }

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.ENGLISH keeps
     * English month names and ASCII digits.
     */
    private fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /**
     * set(year, month, day) leaves the current time of day in place, which startOfDay then zeroes.
     */
    private fun dayCalendar(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        set(year, month, day)
        startOfDay(this)
    }

    private fun startOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
