/*
 * Lets the user add a new document or re-upload a rejected one by choosing a document type,
 * entering its number and type-specific fields, attaching a file and submitting. After the view is
 * created it asks UploadDocViewModel for static data. Its arrival fills docTypeList (with a
 * placeholder at index 0), the error texts and the accepted formats, and only then wires the form
 * through setupInputForm. Submitting uploads the chosen file first; a returned file request id
 * opens an MPIN dialog whose listener is built with the document number and customer references,
 * and the details response closes the screen. A document passed under the "DATA" argument switches
 * the form to edit mode.
 */
package com.garnerex.retailer.feature.myprofile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.ImageFilePath
import com.zalmevex.apblib.databinding.CustomEdittextViewBinding
import com.zalmevex.apblib.databinding.FragmentAddNewDocumentBinding
import com.zalmevex.apblib.dialog.DialogMpin
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.clearError
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.myprofile.adapter.DocTypeSpinAdapter
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse.Refrence
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse
import com.garnerex.retailer.feature.myprofile.utils.ProfileUtils
import com.garnerex.retailer.feature.myprofile.viewmodel.UploadDocViewModel
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class AddNewDocumentFragment : FragmentAPBBase() {


    /**
     * Name/value references for the dynamic fields, rebuilt from scratch on each submit. It is
     * internal, so other code in the module can read it after submit.
     */
    internal val mapFields = ArrayList<Refrence>()


    internal val uploadDocument: UploadDocViewModel by viewModels()

    /**
     * Document types shown in the spinner. The static-data observer puts a placeholder entry at
     * index 0, so spinner positions and indexes into this list line up, and position 0 means no
     * type chosen.
     */
    private val docTypeList =
        ArrayList<StaticDataUploadDocResponse.DocTypeCustom>()

    /**
     * Value and display name of the chosen type, both set only when a non-placeholder spinner
     * entry is selected.
     */
    internal lateinit var selectedItem: String
    internal lateinit var selectedItemFullname: String

    /**
     * Spinner position of the chosen type. It stays 0 until a real type is picked, and both the
     * submit and choose-file handlers refuse to proceed while it is 0.
     */
    private var currentPosition = 0
    /**
     * Field definitions of the chosen type, assigned in onItemSelected. Submit pairs the value in
     * child i of ll_input with fieldsList[i].
     */
    private lateinit var fieldsList: ArrayList<StaticDataUploadDocResponse.Field>



    /**
     * Set only when a picked file passes the size checks. Submit uses isInitialized on it to
     * decide between uploading and asking for a file.
     */
    private lateinit var documentUploadFile: File
    private lateinit var spinAdapter: DocTypeSpinAdapter
    /**
     * Display name of the attached file. An empty string, like the uninitialized state, means no
     * file is attached; enableOrDisableSubmitBtn checks both.
     */
    internal lateinit var fileName: String
    private lateinit var binding: FragmentAddNewDocumentBinding
    private lateinit var ll_input: LinearLayoutCompat
    /**
     * Non-null only in re-upload mode. It keeps the spinner choice from overwriting the prefilled
     * number and supplies the ids sent after upload.
     */
    private var editData: UploadedDocResponse.documentsListDto? = null
    private lateinit var acceptableFormateList: ArrayList<String>
    /**
     * Server-supplied texts. Assigned in the static-data observer before setupInputForm wires any
     * handler that reads them.
     */
    private lateinit var errorMessages : StaticDataUploadDocResponse.ErrorMessages

    /**
     * Request id returned by the file upload; the delete button clears it.
     */
    internal lateinit var fileRequestId: String



    /**
     * Screen and journey names reported to analytics by the base fragment.
     */
    override fun getEventScreenName() = FirebaseScreenName.UPLOAD_NEW_DOC

    override fun getEventJourneyName() = FirebaseJourneyName.DOC_UPLOAD


    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts,
     * which the activity result API requires. A cancelled pick or a result without a uri changes
     * nothing.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    fileName = CommonUtils.getFileName(uri, requireContext())
                    val fileType = CommonUtils.getFileType(uri, requireContext())
                    val formattedSize = CommonUtils.getFileSizeWithUnit(uri, requireContext())
                    val fileSizeBytes = CommonUtils.getFileSize(uri, requireContext())

                    // Shows the attachment row and hides the rejection notes up front. The two
                    // failing branches below hide the row again.
                    binding.llAttachFileView.visibility = View.VISIBLE
                    binding.llDocRejectView.visibility = View.GONE
                    binding.txtReUploadNote.visibility = View.GONE
                    when {

                        // The size-limit check runs before the unreadable-size check. When the
                        // server gives no size message, the fallback string is formatted with 2.
                        !CommonUtils.isFileSizeValid(uri, requireContext()) -> {
                            fileName = ""
                            binding.llAttachFileView.visibility = View.GONE
                            // fileName was just emptied, so this call disables submit whenever a
                            // document number is present.
                            enableOrDisableSubmitBtn(binding.etDocNumber.text.toString())
                              val  fileServcieSizeError =  errorMessages.documentSizeError
                            Util.showToastS(
                                fileServcieSizeError
                                    ?: getString(
                                        R.string.select_smaller_file, 2
                                    )
                            )
                        }

                        // A size of -1 means the size could not be read, so the attachment is
                        // dropped.
                        fileSizeBytes == -1L -> {
                            fileName = ""
                            binding.llAttachFileView.visibility = View.GONE
                            Util.showToastS(
                                getString(R.string.attach_not_possible)
                            )
                        }

                        else -> {
                            binding.tvDocSize.text = formattedSize
                            binding.tvDocType.text = fileName
                            // Only this branch stores the file that submit uploads and shows its
                            // name and size.
                            documentUploadFile =
                                ImageFilePath.getRealPathFromURI(uri, requireContext())
                            enableOrDisableSubmitBtn(binding.etDocNumber.text.toString())
                        }
                    }
                }

            }
        }

    // file upload code end


    private fun applyAlphabeticInputFilter(editText: EditText, pattern: String) {
        // Rejects a whole inserted chunk unless it fully matches the pattern; for example, with
        // "[A-Z0-9]+" typing "a" inserts nothing. Deletions arrive with an empty source and always
        // pass.
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (source != "" && !source.toString().matches(pattern.toRegex())) {
                ""
            } else {
                source
            }
        }
        // Assigns a one-element array, so any filters set earlier on this EditText, such as a
        // length limit, are replaced.
        editText.filters = arrayOf(filter)
    }

    private fun clearError() {

        binding. etDocNumber.clearError(binding.inputDocNumber)
    }

    /**
     * Only "number" gives a numeric keyboard; "text", null and any other value give plain text.
     */
    fun getInputType(validationType: String?): Int {
        return when(validationType) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "text" -> InputType.TYPE_CLASS_TEXT
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * Appends one inflated field view to ll_input per field, in list order, which is the order
     * that submit's index pairing relies on. Callers clear ll_input first.
     */
    private fun createDynamicInputView(fieldsList: ArrayList<StaticDataUploadDocResponse.Field>) {
        if (fieldsList.isEmpty()) return

        for (field in fieldsList) {
            // This local binding belongs to the single field row and shadows the fragment's
            // binding inside the loop.
            val binding = CustomEdittextViewBinding.inflate(LayoutInflater.from(requireContext()))

            binding.etDynamic.hint = field.title
            // validateFields later reads this tag back as a Boolean to decide whether an empty
            // value is an error.
            binding.etDynamic.setTag(R.id.TAG_IS_MANDATORY, field.mandatory)
            binding.etDynamic.setText(field.value ?: "")
            binding.etDynamic.clearError(binding.inputDyncamic)

            // A length limit is applied only when maxsize is non-empty and starts with an integer.
            field.maxsize?.let { maxSizeStr ->
                if (maxSizeStr.isNotEmpty() && ProfileUtils.startsWithInt(maxSizeStr)) {
                    val maxSize = maxSizeStr.toInt()
                    ProfileUtils.setEditTextSizeConstraints(
                        editText = binding.etDynamic,
                        minLength = 0,
                        maxLength = maxSize
                    )
                }
            }

            // Calendar fields cannot take focus, so no keyboard opens; a tap opens the date
            // picker, which writes the formatted date into the field.
            if (field.type.equals("calendar", ignoreCase = true)) {
                binding.etDynamic.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(requireContext(), com.zalmevex.apblib.R.drawable.calendar_icon),
                    null
                )
                binding.etDynamic.isFocusable = false
                binding.etDynamic.isFocusableInTouchMode = false
                binding.etDynamic.setOnClickListener {
                    getCalendarDate(requireContext(), binding.etDynamic)
                }
            } else {
                binding.etDynamic.inputType = getInputType(field.type)
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // These margins are in pixels, not dp.
                setMargins(0, 10, 0, 0)
            }
            binding.root.layoutParams = layoutParams

            ll_input.addView(binding.root)
        }
    }

    /**
     * Trims before checking, so a number of only spaces counts as empty and sets the mandatory
     * error.
     */
    private fun docNumberValidate(): Boolean {
        if (binding.etDocNumber.text.toString().trim().isEmpty()) {
            binding.inputDocNumber.setError(errorMessages.mandatoryFieldError)
            return false
        } else {
            binding.inputDocNumber.setError("")
            return true
        }
    }

    /**
     * Null or empty text leaves the button's current state untouched. Otherwise submit is enabled
     * only when the first character is a letter or digit and a file is attached. For example,
     * "UDYAM-" with no file stays disabled, while "-12" also sets the must-start error.
     */
    private fun enableOrDisableSubmitBtn(likelyPan: String?) {
        if (likelyPan != null && !likelyPan.isEmpty()) {

            var pan_entered = false
            var doc_attached: Boolean = false

            if (Character.isDigit(likelyPan[0]) || Character.isLetter(likelyPan[0])) {
                pan_entered = true
            }
            else {
                binding.etDocNumber.error = getString(R.string.must_start)
            }
            if (this::fileName.isInitialized && fileName.isNotEmpty()) {
                doc_attached = true
            }
            if (pan_entered && doc_attached) {
                // enabling the button
                binding.etDocNumber.error = null
                binding.btnSubmitDoc.setEnabled(true)
                binding.btnSubmitDoc.setBackground(
                    resources.getDrawable(
                        R.color.red,
                        null
                    )
                )

            } else {
                // The must-start error is cleared when only the file is missing.
                binding.etDocNumber.error = if (pan_entered) null else getString(
                    R.string.must_start
                )
                binding.btnSubmitDoc.setEnabled(false)
                binding.btnSubmitDoc.setBackground(
                    resources.getDrawable(
                        R.color.btn_gray,
                        null
                    )
                )
            }
        }
    }

    // file upload code
    private fun launchFilePicker() {
        // Opens the system document picker for any openable file. When the server gives accepted
        // formats, EXTRA_MIME_TYPES narrows the choice; the list is set before the choose-file
        // button is wired.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        acceptableFormateList?.let { list ->
            val mimeTypes = ProfileUtils.getMimeTypes(list)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }

        filePickerLauncher.launch(intent)
    }


    /**
     * Opens the picker on today's date. Calendar months are 0-based while "MM" prints 1-based, so
     * chosenMonth 0 appears as "01".
     */
    private fun getCalendarDate(context: Context, userField: EditText) {
        val newCalendar = Calendar.getInstance()
        val year = newCalendar[Calendar.YEAR]
        val month = newCalendar[Calendar.MONTH]
        val day = newCalendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(context, { _, chosenYear, chosenMonth, chosenDay ->
            // Create a Calendar object to store the selected date
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar[chosenYear, chosenMonth] = chosenDay
            // Format the selected date as a string in the desired format
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val formattedDate = dateFormat.format(selectedCalendar.time)
            // Set the formatted date in the desired EditText
            userField.setText(formattedDate)
        }, year, month, day)

        datePickerDialog.show()
    }

    /**
     * The order matters: initView needs the binding from onCreateView, and editData must be read
     * before the static data arrives, because setupInputForm uses it to choose edit mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        clearError()
        // The request is made before the observers attach; the LiveData observers pick up a value
        // already posted.
        uploadDocument.callStaticData()

        arguments?.let {
            val serializable = it.getSerializable("DATA")
            editData = serializable as UploadedDocResponse.documentsListDto
        }
        observeResponse()

    }


    /**
     * The watcher re-evaluates the submit button after every edit to the document number.
     */
    private fun initView() {
        ll_input = binding.llInput

        binding.btnCancelDoc.setOnClickListener {
            this@AddNewDocumentFragment.parentFragmentManager.popBackStack()
        }
        binding.etDocNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {

              enableOrDisableSubmitBtn(s.toString())
            }
        })

    }


    /**
     * Runs once static data is loaded. It fills the spinner, applies edit-mode prefill, and wires
     * the delete, submit, choose-file and spinner handlers.
     */
    private fun setupInputForm() {
        if (docTypeList.isNotEmpty()) {
            spinAdapter = DocTypeSpinAdapter(
                requireActivity(),
                docTypeList
            )
            binding.docTypeSpin.adapter = spinAdapter
        }

        // In edit mode the type is locked to the rejected document's type, the number is
        // prefilled, that type's pattern and length limits apply, the rejection reason shows, and
        // fields are rebuilt from the stored references matched to the type's fields. Any
        // exception is caught and ignored.
        editData?.let { data ->
            try {
                val docNumber = data.docNumber
                val position = ProfileUtils.findIndexByDocValue(docTypeList,
                    data.documentType)
                binding.docTypeSpin.setSelection(position)
                binding.docTypeSpin.isEnabled = false
                binding.etDocNumber.setText(docNumber)
                val docNameCustom = ProfileUtils.displayDocNameBasedOnDocType(docTypeList, data.documentType)
                docNameCustom?.let { doc ->
                    applyAlphabeticInputFilter(binding.etDocNumber, doc.docNumValidation)
                    ProfileUtils.setEditTextSizeConstraints(
                        editText = binding.etDocNumber, minLength = doc.docNumMinSize, maxLength = doc.docNumMaxSize
                    )
                }
                val fileds = ProfileUtils.matchReferencesWithFields(docTypeList, data.referencesList)
                binding.llDocRejectView.visibility = View.VISIBLE
                binding.txtReUploadNote.visibility = View.VISIBLE
                binding.tvRejectRemark.text = data.reason
                ll_input.removeAllViews()
                createDynamicInputView(fileds)
            } catch (e: Exception) {
            }
        }

        // Removing the attachment empties fileName, so the re-evaluation below disables submit.
        binding.ivDelete.setOnClickListener {
            binding.llAttachFileView.visibility = View.GONE
            fileName = ""
            fileRequestId = ""
            binding.tvDocSize.text = ""
            binding.tvDocType.text = ""
            enableOrDisableSubmitBtn(binding.etDocNumber.text.toString())
        }

        // Submit requires a real type and all mandatory fields. It then collects field values into
        // mapFields and uploads the file; the rest of the flow continues in the upload response
        // observer.
        binding.btnSubmitDoc.setOnClickListener {

            if (currentPosition == 0 || ! validateFields(ll_input)){
                Util.showToastS(
                    getString(R.string.select_doc_type_empty)
                )
                return@setOnClickListener
            }

            mapFields.clear()
            // Only TextInputLayout children are read, and child i is paired with fieldsList[i].
            for (i in 0 until ll_input.childCount) {
                val child = ll_input.getChildAt(i)
                if (child is TextInputLayout) {
                    val editText = child.findViewById<EditText>(R.id.et_dynamic)
                    val fieldValue = editText.text.toString().trim()
                    if (fieldsList.isNotEmpty()) {

                        val name = fieldsList[i].fieldName
                        val reference = Refrence(name, fieldValue)
                        mapFields.add(reference)
                    }
                }
            }
            if(this@AddNewDocumentFragment::documentUploadFile.isInitialized){
                DialogUtil.showLoadingDialog(context)
                uploadDocument.uploadeFile(this@AddNewDocumentFragment.documentUploadFile)


            } else{
                val fileError =  errorMessages.minFileError
                Util.showToastS( fileError ?: getString(R.string.file_choose_msg) )
            }

        }

        // A file can be chosen only after a type, the document number and the mandatory fields are
        // filled. Because of short-circuiting, the field errors are not shown while the number is
        // empty.
        binding.tvChooseFile.setOnClickListener {
            if (currentPosition == 0 || (!docNumberValidate() || !validateFields(
                    ll_input
                ))){
                binding.llAttachFileView.visibility = View.GONE
                val mandatoryFieldError = errorMessages.mandatoryFieldError

                Util.showToastS(
                    mandatoryFieldError ?: getString(R.string.fill_empty_fields_first)
                )
            }
            else {

                launchFilePicker()
            }
        }

        binding.docTypeSpin.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                av: AdapterView<*>, selectedItemView: View,
                position: Int, id: Long
            ) {
                binding.llAttachFileView.visibility = View.GONE
                // The placeholder disables the number input and removes the fields, but
                // currentPosition keeps its previous value.
                if (position == 0) {
                    binding.etDocNumber.isEnabled = false
                    ll_input.removeAllViews()
                } else {
                    binding.etDocNumber.isEnabled = true
                    this@AddNewDocumentFragment.currentPosition = position
                    selectedItem = docTypeList[position].docValue
                    selectedItemFullname = docTypeList[position].docName
                    fieldsList = docTypeList[position].fields
                    // Only in new-document mode is the number reset; the UDYAM type starts with
                    // "UDYAM-". In edit mode the prefilled number is kept.
                    if(editData == null) {

                        if (selectedItem.equals("UDYAM", ignoreCase = true)) {
                            binding.etDocNumber.setText("UDYAM-")
                        } else {
                            binding.etDocNumber.setText("")
                        }
                    }
                    // Each type change installs that type's pattern filter and rebuilds its
                    // fields.
                    val docNumValidation = docTypeList[position].docNumValidation
                    applyAlphabeticInputFilter(binding.etDocNumber, docNumValidation)
                    ll_input.removeAllViews()
                    if (fieldsList.isNotEmpty()) {
                        createDynamicInputView(fieldsList)
                    }
                }
            }

            override fun onNothingSelected(av: AdapterView<*>) {
                ll_input.removeAllViews()
            }
        }
    }

    /**
     * Checks every field without stopping at the first failure, so each empty mandatory field
     * shows its own error. It then checks the document number and returns false if any check
     * failed.
     */
    private fun validateFields(parentLayout: LinearLayoutCompat): Boolean {
        var isValid = true

        for (i in 0 until parentLayout.childCount) {
            val child = parentLayout.getChildAt(i)

            if (child is TextInputLayout) {
                val editText = child.findViewById<EditText>(R.id.et_dynamic)
                val isMandatory = editText.getTag(R.id.TAG_IS_MANDATORY) as Boolean
                val fieldValue = editText.text.toString().trim()

                if (isMandatory && fieldValue.isEmpty()) {
                    val msg = errorMessages.mandatoryFieldError
                        ?: getString(R.string.fill_empty_fields_first)
                    child.error = msg
                    isValid = false
                } else {
                    child.error = ""
                }
            }
        }

        if (binding.etDocNumber.text.toString().trim().isEmpty()) {
            val msg = errorMessages.mandatoryFieldError
                ?: getString(R.string.fill_empty_fields_first)
            binding.inputDocNumber.error = msg
            isValid = false
        } else {
            binding.inputDocNumber.error = ""
        }
        return isValid
    }


    /**
     * Binds the four view-model streams: static data, file upload, details upload and errors.
     */
    private fun observeResponse() {

        uploadDocument.staticResponseData.observe(viewLifecycleOwner) {
            binding.tvDocTypeLable.text = it.acceptableformatsLbl
            binding.txtReUploadNote.text = if (it.reUploadNote.isNullOrEmpty()) "" else it.reUploadNote
            binding.tvDocNote.text = it.uploadFileNote
            errorMessages = it.errorMessages
            acceptableFormateList = it.acceptableFormatsList
            // The placeholder row at index 0 uses "0000" values and no fields, so selecting it
            // never builds inputs.
            docTypeList.add(
                StaticDataUploadDocResponse.DocTypeCustom(
                getString(R.string.select_doc_type), "0000",0,0,
                "0000",
                false, ArrayList(), false)
            )
            docTypeList.addAll(it.docTypeCustom)

            setupInputForm()
        }

        // An empty or null request id is treated as a failed upload. It shows a generic toast and
        // closes the loader, which the upload response is otherwise expected to do.
        uploadDocument.uploadDocResponseData.observe(viewLifecycleOwner) {

            val requestId = it.fileRequestId

            if (!requestId.isNullOrEmpty()) {
                fileRequestId = requestId


                 val t_docId: String
                 val t_appId: String
                 val t_custId: String
                 val t_custName: String

                 // In re-upload mode the ids come from the rejected document, with empty strings
                 // for empty values. For a new document the customer number and name come from
                 // shared preferences, and the document and application ids are empty.
                 if (editData != null){
                      t_docId = if( editData!!.docId.length > 0 )editData!!.docId else ""
                      t_appId = if( editData!!.appId.length > 0 )editData!!.appId else ""
                     t_custId = if( editData!!.custMsisdn.length > 0 )editData!!.custMsisdn else ""
                     editData!!.name.length
                     t_custName = if( editData!!.actorName.length > 0 )editData!!.actorName else ""
                 }
                 else {

                     t_custId = APBSharedPrefrenceUtil.getString("mobileNo", "")
                     APBSharedPrefrenceUtil.getString("retname", "")
                     t_custName = APBSharedPrefrenceUtil.getString("retname", "")
                     t_docId = ""
                     t_appId = ""
                 }

                // The values are wrapped in AtomicReference holders before being passed to the
                // MPIN listener.
                val custId = AtomicReference<String?>(t_custId)
                val custName = AtomicReference<String?>(t_custName)
                val docId = AtomicReference<String?>(t_docId)
                val appId = AtomicReference<String?>(t_appId)

                val docNumber = AtomicReference<String?>(binding.etDocNumber.text.toString().trim())
                val filePath = fileName

                // open dialog to enter mpin
                val dialogMpin = DialogMpin()
                val bundle = Bundle()
                dialogMpin.arguments = bundle
                dialogMpin.setListener(
                    AddNewDocumentFragmentObserveResponseClosure2x7(this@AddNewDocumentFragment,
                        docNumber,
                        custName,
                        docId,
                        appId,
                        custId
                    )
                )
                dialogMpin.show(childFragmentManager, "DialogMpin")

            } else {
                Util.showToastS(getString(R.string.something_went_wrong))
                DialogUtil.dismissLoadingDialog()
            }
        }


        // The final step: it closes the loader, shows any non-empty message and leaves the screen.
        uploadDocument.uploadDocDetailsResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it.isNotEmpty()) {
                Util.showToastS(it)
            }
            this@AddNewDocumentFragment.parentFragmentManager.popBackStack()
        }

        uploadDocument.errorMutableData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            handleError(it)
        }

    }

    /**
     * A null or empty message is replaced by the generic server error before the alert shows.
     */
    private fun handleError(message :String?) {
        DialogUtil.dismissLoadingDialog()
        val errorMessage = if (message.isNullOrEmpty()) {
            getString(R.string.server_error)
        } else message
        Util.showErrorAlert(context, errorMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is created here, and every other method, including the result callbacks,
        // reads it afterwards.
        binding = FragmentAddNewDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }





}
