/*
 * Collects a foreign national's visa number, expiry date and visa type, and shows previews of the
 * front and back visa photos. Photo URIs and bitmaps are shared through the TransactionBean
 * singleton. The capture result handlers read the URI from it, decode the image and write the
 * bitmap back, and loadVisaPhotos restores the previews from it. populateVisaTypes must run before
 * setDefaultData or setThorDefaultData, because those only move the spinner once visTypeList is
 * set. validateInputs needs activity assigned before it can show its photo dialog, and
 * collectDetails packs the fields into a ForeignNationalDetailsBean.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import com.android.postaid_jnk.R
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.VisaDetailsBean
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.adapter.VisaListAdapter
import com.android.postpaid_jk.other.ListController
import com.android.postpaid_jk.other.utils.AppUtils
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.google.android.material.textfield.TextInputLayout

class FnFntDetailsCustomViewBtr @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr)
{

    /**
     * Must be assigned by the caller before validateInputs reaches the photo check, which uses it
     * for its dialog.
     */
    lateinit var activity: Activity
    /**
     * Filled by populateVisaTypes. While it is null, both default-data setters leave the spinner
     * untouched.
     */
    var visTypeList: List<VisaDetailsBean?>? = null
    private val rootView: View
    /**
     * Set only by the spinner's selection listener, so collectDetails returns null for the type
     * until a selection has been reported.
     */
    private var visaType: String? = null
    /**
     * Read from TransactionBean, not from the Intent passed to the result handlers.
     */
    private var visaPhotoUri: Uri? = null
    private var visaPhotoUriBack: Uri? = null
    private var visaPhotoBitmap: Bitmap? = null
    private var visaPhotoBitmapBack: Bitmap? = null
    private val visTypeSpinner: Spinner
    private lateinit var etExpiryDate: EditText
    private lateinit var etVisaNumber: EditText
    private var errorLayout: TextInputLayout? = null

    init
    {
        // Passing true attaches the layout under this view, so the later findViewById calls on
        // this view reach its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.postpaid_fnfnt_details, this, true)
        visTypeSpinner = rootView.findViewById<Spinner>(R.id.h7)!!
        etExpiryDate = rootView.findViewById<EditText>(R.id.b2)!!
        etVisaNumber = rootView.findViewById<EditText>(R.id.c2)!!


    }

    private fun onVisTypeChanged(position: Int)
    {

    }

    // The expiry field's tag holds the unformatted date, its text the formatted one
    fun collectDetails(isFromTextView: Boolean): ForeignNationalDetailsBean
    {
        // The bean always reports a visa as required; no field of this view changes that.
        val isVisaRequired = true
        val foreignNationalDetails = ForeignNationalDetailsBean()

        foreignNationalDetails.visaNumber = etVisaNumber.text.toString()
        // Passing true returns the formatted text shown to the user. Passing false returns the raw
        // value that setDefaultData stored in the tag.
        foreignNationalDetails.visaExpiry = if (isFromTextView) etExpiryDate.text.toString() else etExpiryDate.tag.toString()
        foreignNationalDetails.visaType = visaType
        foreignNationalDetails.isVisaRequired = isVisaRequired

        return foreignNationalDetails
    }

    fun findVisaTypeIndex(name: String, commonLovList: List<VisaDetailsBean?>): Int
    {
        // Skips null entries and entries with no type, and matches without regard to case, so
        // "abc" matches "ABC". If nothing matches it falls back to 0, which selects the first
        // type.
        return commonLovList.indices.firstOrNull { i ->
            val currentVisaType = commonLovList[i]
            currentVisaType != null && currentVisaType.visaType != null && currentVisaType.visaType.equals(name, ignoreCase = true)
        } ?: 0
    }

    fun loadVisaPhotos()
    {
        // visaPhotoUri is also set here from the shared bean, so a photo URI stored there earlier
        // satisfies the photo check in validateInputs.
        visaPhotoUri = TransactionBean.getInstance().visa_foto_uri
        visaPhotoBitmap = TransactionBean.getInstance().upload_visa_foto_bitmap


        if (visaPhotoBitmap != null)
        {
            val preview = findViewById<View>(R.id.r4) as ImageView
            preview.setImageBitmap(visaPhotoBitmap)
        }
        visaPhotoBitmapBack = TransactionBean.getInstance().upload_visa_foto_bitmap_back

        if (visaPhotoBitmapBack != null)
        {
            val preview = findViewById<View>(R.id.s4) as ImageView
            preview.setImageBitmap(visaPhotoBitmapBack)
        }
    }

    fun populateVisaTypes()
    {
        // The application's addon list, when present, takes priority over the controller's visa
        // list. Either one is cast to a list of VisaDetailsBean.
        visTypeList = if (MyApplication.getInstance().addonList != null) MyApplication
            .getInstance().addonList as List<VisaDetailsBean?> else ListController.getInstance().visaList as List<VisaDetailsBean?>
        val adapter = VisaListAdapter(context, android.R.layout.simple_spinner_item, visTypeList as ArrayList<VisaDetailsBean>?)
        visTypeSpinner.adapter = adapter
        visTypeSpinner.setSelection(0)
        visTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
        {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long)
            {
                // Reads the type from visTypeList at the selected position, so the adapter must
                // show the items in the same order as the list.
                visaType = (visTypeList as ArrayList<VisaDetailsBean>)[i].visaType
                onVisTypeChanged(i)
            }

            override fun onNothingSelected(parent: AdapterView<*>)
            {
            }
        }
    }

    fun handleFrontPhotoResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        visaPhotoUri = TransactionBean.getInstance().visa_foto_uri

        // With no URI in the bean, the old bitmap is kept and shown again. With a URI, the
        // previous bitmap is recycled before the new one replaces it.
        if (visaPhotoUri != null)
        {
            visaPhotoBitmap?.let { AppUtils.recycleBitmapSafely(it) }
            // Passes this view's current width for both size arguments, then rotates the decoded
            // bitmap to portrait.
            visaPhotoBitmap = AppUtils.rotateBitmapToPortrait(AppUtils.decodeUriBitmap(visaPhotoUri, width, width))
        }

        // The singleton and the preview always end up holding the same bitmap, or both end up
        // null.
        if (visaPhotoBitmap != null)
        {
            TransactionBean.getInstance().upload_visa_foto_bitmap = visaPhotoBitmap
            val preview = findViewById<View>(R.id.r4) as ImageView
            preview.setImageBitmap(visaPhotoBitmap)
        } else
        {
            TransactionBean.getInstance().upload_visa_foto_bitmap = null
            val preview = findViewById<View>(R.id.r4) as ImageView
            preview.setImageBitmap(null)
        }
    }

    /**
     * Follows the same steps as handleFrontPhotoResult, using the back URI, bitmap and preview.
     */
    fun handleBackPhotoResult(requestCode: Int, resultCode: Int, data: Intent)
    {
        visaPhotoUriBack = TransactionBean.getInstance().visa_foto_uri_back
        if (visaPhotoUriBack != null)
        {
            visaPhotoBitmapBack?.let { AppUtils.recycleBitmapSafely(it) }
            visaPhotoBitmapBack = AppUtils.rotateBitmapToPortrait(AppUtils.decodeUriBitmap(visaPhotoUriBack, width, width))
        }

        if (visaPhotoBitmapBack != null)
        {
            TransactionBean.getInstance().upload_visa_foto_bitmap_back = visaPhotoBitmapBack
            val preview = findViewById<View>(R.id.s4) as ImageView
            preview.setImageBitmap(visaPhotoBitmapBack)
        } else
        {
            TransactionBean.getInstance().upload_visa_foto_bitmap_back = null
            val preview = findViewById<View>(R.id.s4) as ImageView
            preview.setImageBitmap(null)
        }
    }

    fun validateInputs(): Boolean
    {

        // A number needs at least 4 characters and must not be blank. "AB1" fails and puts the
        // error on the number field, while "AB12" moves on to the expiry date.
        if (!AppUtils.isBlank(etVisaNumber.text.toString()) && etVisaNumber.text.toString().length >= 4)
        {
            var mInputLayout = rootView.findViewById<View>(R.id.Z8) as TextInputLayout
            mInputLayout.error = null
            // Each step that passes clears its own field's error, so a message left by an earlier
            // call does not stay on screen.
            if (AppUtils.isBlank(etExpiryDate.text.toString()))
            {
                mInputLayout = rootView.findViewById<View>(R.id.Y8) as TextInputLayout
                errorLayout = mInputLayout
                errorLayout!!.error = "Please enter a valid Visa Expiry Date"
                errorLayout!!.requestFocus()
                return false
            } else
            {
                mInputLayout = rootView.findViewById<View>(R.id.Y8) as TextInputLayout
                mInputLayout.error = null
                // Only the front URI is required here. It is non-null only after loadVisaPhotos or
                // handleFrontPhotoResult found one in TransactionBean.
                if (visaPhotoUri == null)
                {
                    CoreDialogUtils.showMessage(activity, "Please capture Visa Photo 1")
                    return false
                }
            }
        } else
        {
            errorLayout = rootView.findViewById<View>(R.id.Z8) as TextInputLayout
            errorLayout!!.error = "Please enter a valid Visa Number"
            errorLayout!!.requestFocus()
            return false
        }
        return true
    }

    fun setDefaultData(foreignNationalDetailsBean: ForeignNationalDetailsBean)
    {
        etVisaNumber.setText(foreignNationalDetailsBean.visaNumber)
        // The text gets the converted date for display and the tag keeps the raw value, which
        // collectDetails(false) returns.
        etExpiryDate.setText(AppUtils.convertDateFormat(foreignNationalDetailsBean.visaExpiry))
        etExpiryDate.tag = foreignNationalDetailsBean.visaExpiry
        val visaTypes = visTypeList
        if (visaTypes != null)
        {
            visTypeSpinner.setSelection(findVisaTypeIndex(foreignNationalDetailsBean.visaType, visaTypes))
        }
    }

    fun setSelection(position: Int)
    {
        // A spinner does not report a reselection of its current position, so in that case the
        // change handler is called directly.
        if (position == visTypeSpinner.selectedItemPosition)
        {
            onVisTypeChanged(position)
        } else
        {
            visTypeSpinner.setSelection(position)
        }
    }

    fun setThorDefaultData(foreignNationalDetailsBean: ForeignNationalDetailsBean)
    {
        etVisaNumber.setText(foreignNationalDetailsBean.visaNumber)
        // Unlike setDefaultData, the date is set as given and the tag is left as it was, so
        // collectDetails(true) is the call that returns this value.
        etExpiryDate.setText(foreignNationalDetailsBean.visaExpiry)
        val visaTypes = visTypeList
        if (visaTypes != null)
        {
            visTypeSpinner.setSelection(findVisaTypeIndex(foreignNationalDetailsBean.visaType, visaTypes))
        }
    }
}
