/*
 * Stateless helpers for onboarding forms: they map a document record to a card type, convert and
 * check dd-MM-yyyy dates, and validate text fields. The field validators read the layout's edit
 * text. On failure they set an error on the layout and request focus.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.utils

import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.DocTypeData
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object OnboardingUtils {

	/**
	 * A null pattern counts as no match, so a document without a regex never validates.
	 */
	private fun matchesRegex(regexValue: String, pattern: String?): Boolean {
		return if (pattern != null) {
			val matches = Pattern.matches(pattern, regexValue)
			matches
		} else {
			return false
		}
	}
	/**
	 * Compares docName against fixed labels, ignoring case. A null record or an unknown name
	 * yields OTHER.
	 */
	fun getCardType(docTypeData: DocTypeData?): com.library.applicationcontroller.constants.TypeCard {
		return if(docTypeData == null) {
			com.library.applicationcontroller.constants.TypeCard.OTHER
		} else if ("Uid Card (Adhaar Card)".equals(docTypeData.docName, true)) {
			com.library.applicationcontroller.constants.TypeCard.AADHAAR_CARD
		} else if ("Income Tax Pan Card".equals(docTypeData.docName, true)) {
			com.library.applicationcontroller.constants.TypeCard.PAN_CARD
		} else if ("Passport".equals(docTypeData.docName, true)) {
			com.library.applicationcontroller.constants.TypeCard.PASSPORT
		} else if ("Voter Id Card".equals(docTypeData.docName, true)) {
			com.library.applicationcontroller.constants.TypeCard.VOTER_CARD
		}
		else {
			com.library.applicationcontroller.constants.TypeCard.OTHER
		}
	}

	fun toMillis(day: Int, month: Int, year: Int): Long {
		val duration = Calendar.getInstance()
		// Calendar months are zero-based, so 0 is January. The time of day stays at the current
		// time.
		duration.set(year, month, day)
		return duration.timeInMillis
	}
	fun formatDate(date: Date) = try {
		SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date).toString()
	} catch (e: ParseException) {
		e.printStackTrace()
		""
	}

	fun isValidDate(inDate: String?): Boolean {
		if (inDate == null || inDate.isEmpty()) return false

		return try {
			// Default parsing is lenient, so an out-of-range day rolls over and still passes.
			SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(inDate)
			true
		} catch (pe: ParseException) {
			false
		}
	}

	fun validateDocNumber(textInputLayout: TextInputLayout?, docTypeData: DocTypeData?): Boolean {

		// Fails when the field is empty or missing, or when the record or its regex is null.
		return   if(!textInputLayout?.editText?.text.isNullOrEmpty() && matchesRegex(textInputLayout?.editText?.text.toString(), docTypeData?.regex))
			true
		else {
			textInputLayout?.also {
				it.error = "Please enter a valid document number"
				it.requestFocus()
			}
				return false
		}

	}

	fun validateNotBlank(textInputLayout: TextInputLayout?): Boolean {
		textInputLayout?.error = null
		val dataToReturn = textInputLayout?.editText?.text.toString()
		// Trimming drops spaces and control characters first, so whitespace-only input reaches the
		// check as empty.
		val result = Utils.isNotBlank(dataToReturn.trim { it <= ' ' })
		return if (result) {
			textInputLayout?.error = null
			result
		} else {
			// Uses the field's hint as the error text when one is set.
			if (textInputLayout?.hint == null) {
				textInputLayout?.error = "Please enter a valid input."
			} else {
				textInputLayout.error = textInputLayout.hint
			}
			textInputLayout?.requestFocus()
			false
		}
	}

	fun String.isValidAge(): Boolean {
		return try {
			val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
			val date = sdf.parse(this) ?: return false
			val ageAbove18Years = Calendar.getInstance()
			ageAbove18Years.add(Calendar.YEAR, -18)
			val ageLess120Years = Calendar.getInstance()
			ageLess120Years.add(Calendar.YEAR, -120)
			// True only for dates strictly between 120 and 18 years before now. Unparseable text
			// returns false.
			date.before(ageAbove18Years.time) && date.after(ageLess120Years.time)
		} catch (e: Exception) {
			false
		}
	}

	fun isFourDigitNumber(input: String?): Boolean {
		// Needs exactly four characters, each accepted by Character.isDigit, which also counts
		// non-ASCII digits.
		if (input.isNullOrEmpty() || input.length != 4) return false
		for (i in input.toCharArray()) {
			if (!Character.isDigit(i)) return false
		}
		return true
	}

}
