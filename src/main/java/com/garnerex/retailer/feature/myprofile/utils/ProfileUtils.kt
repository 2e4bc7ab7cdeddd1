/*
 * Helpers for the profile document upload flow: they look up a document type by its docValue, turn
 * accepted file extensions into MIME types for a picker, and copy uploaded reference values onto
 * the matching static form fields. Matching writes into the Field objects of the DocTypeCustom
 * list it is given, so later reads of that list see the uploaded values. Two text helpers set
 * EditText length limits and test whether a string starts with digits.
 */
package com.garnerex.retailer.feature.myprofile.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

import com.zalmevex.apblib.util.LogUtils
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse

import java.util.Locale

object ProfileUtils {

  /**
   * Returns the first entry whose docValue equals documentType, or null when nothing matches or
   * the list is empty.
   */
  fun displayDocNameBasedOnDocType(
        docTypeCustom: ArrayList<StaticDataUploadDocResponse.DocTypeCustom>,
        documentType: String
    ): StaticDataUploadDocResponse.DocTypeCustom? {
        synchronized(this) {
           return docTypeCustom.firstOrNull { it.docValue == documentType }
        }
    }

    /**
     * Returns the position of the first match, so the earliest of duplicate docValues wins, and -1
     * when nothing matches.
     */
    fun findIndexByDocValue(docTypeCustomList: List<StaticDataUploadDocResponse.DocTypeCustom>, docValue: String): Int {
        for ((index, docTypeCustom) in docTypeCustomList.withIndex()) {
            if (docTypeCustom.docValue == docValue) {
                return index
            }
        }
        return -1
    }


    fun getMimeTypes(acceptableFormat: ArrayList<String>): Array<String> {
        val mimeTypes = mutableListOf<String>()
        for (format in acceptableFormat) {
            // Case is ignored, so "JPG" also gives image/jpeg. Both jpg and jpeg map to
            // image/jpeg, so a list holding both yields it twice, in input order.
            when (format.lowercase(Locale.ROOT)) {
                "jpg" -> mimeTypes.add("image/jpeg")
                "png" -> mimeTypes.add("image/png")
                "pdf" -> mimeTypes.add("application/pdf")
                "jpeg" -> mimeTypes.add("image/jpeg")
                else -> {
                    // Unrecognized file formats are skipped
                }
            }
        }
        return mimeTypes.toTypedArray()
    }

    fun matchReferencesWithFields(
        docTypeCustom: ArrayList<StaticDataUploadDocResponse.DocTypeCustom>,
        documentslist: ArrayList<UploadedDocResponse.Refrence>
    ): ArrayList<StaticDataUploadDocResponse.Field> {
        val listField = ArrayList<StaticDataUploadDocResponse.Field>()
        if (docTypeCustom.isNotEmpty() && documentslist.isNotEmpty()) {
            listField.clear()
            for (refrence in documentslist) {
                for (docType in docTypeCustom) {
                    for (field in docType.fields) {
                        if (field.fieldName == refrence.key) {// Check if the field name matches the key in the reference
                            LogUtils.errorLog(
                                "TAG",
                                " match fields ${field.fieldName}  and ${refrence.key}"
                            )
                            // This mutates the Field held inside docTypeCustom. A field whose name
                            // matches two references is added twice, and both entries show the
                            // later value.
                            field.value = refrence.value
                            listField.add(field)
                        }

                    }
                }

            }
        }

        return listField
    }
  /**
   * Assigning the array replaces any filters already on the EditText.
   */
  fun setEditTextSizeConstraints(editText: EditText, minLength: Int, maxLength: Int) {
     editText.filters = arrayOf(
         MinLengthFilter(minLength),
         InputFilter.LengthFilter(maxLength)
     )
 }
 /**
  * Gives true for "12abc" and false for "a12" or an empty string. The dot does not cross line
  * breaks, so a digit followed by a newline gives false.
  */
 fun startsWithInt(input: String): Boolean {
     return input.matches("^\\d+.*".toRegex())
 }

 /**
  * Rejects any edit that shortens the text to below minLength, so deletions below the limit
  * are blocked too.
  */
 private class MinLengthFilter(private val minLength: Int) : InputFilter {
     override fun filter(
         source: CharSequence?,
         start: Int,
         end: Int,
         dest: Spanned?,
         dstart: Int,
         dend: Int
     ): CharSequence? {
         // Current length plus the inserted text minus the replaced range. For example, removing
         // two of five characters gives 5 + 0 - 2 = 3.
         val resultLength = (dest?.length ?: 0) + (source?.length ?: 0) - (dend - dstart)
         // Returning "" replaces the incoming text with nothing, while null keeps it. The second
         // test lets text grow from empty: the first typed character gives 1, which is not below
         // 0.
         return if (resultLength < minLength && resultLength < (dest?.length ?: 0)) {
             "" // Delete the characters if the length is less than minLength
         } else {
             null // Allow the input
         }
     }
 }
}
