/*
 * Shows one notification's title, body and an optional download button in a bottom sheet dialog.
 * onCreateView inflates the binding, onViewCreated fills it through initUI, and onCreateDialog
 * sets the sheet's starting state once the dialog is shown. Download taps go to the listener, and
 * the close icon dismisses the sheet.
 */
package com.zalmevex.apblib.notifications.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.apblib.databinding.BottomsheetNoticeDetailsBinding
import com.zalmevex.apblib.notifications.model.NotificationDataDTO
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Takes its data and listener through the constructor rather than arguments, so a fragment
 * recreated by the system uses the no-arg constructor and opens without data or a listener.
 */
class NoticesDetailsBottomSheet(
    val details: NotificationDataDTO?,
    val listener: NoticesDetailsListener
) : BottomSheetDialogFragment() {

    /**
     * The fallback listener ignores download taps, and with null details the title and body show
     * as empty text.
     */
    constructor() : this(null, object : NoticesDetailsListener {
        override fun onDownloadClick() {}
    })

    companion object {
        const val TAG = "NoticesDetailsBottomSheet"
    }

    /**
     * Assigned in onCreateView; initUI reads it, so it must not run before onViewCreated.
     */
    private lateinit var binding: BottomsheetNoticeDetailsBinding

    private fun initUI(binding: BottomsheetNoticeDetailsBinding) {
        binding.tvTitle.text = details?.title.orEmpty()
        binding.tvDes.text = details?.body.orEmpty()
        // A null details, a null URL or an empty URL all hide the button, since orEmpty turns null
        // into an empty string.
        if (details?.attachmentUrl.orEmpty().isNotEmpty()) {
            binding.btnDownload.visibility = View.VISIBLE
        } else {
            binding.btnDownload.visibility = View.GONE
        }
        binding.btnDownload.setOnClickListener {
            listener.onDownloadClick()
        }
        binding.ivClose.setOnClickListener {
            // Unlike dismiss, this does not throw when the fragment's state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet half expanded once it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // If the sheet view is not found, the behavior keeps its default state.
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { sheetView ->
                BottomSheetBehavior.from(sheetView).state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomsheetNoticeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(binding)
    }

    /**
     * The callback passes no URL, so the caller must already know which attachment to fetch.
     */
    interface NoticesDetailsListener {
        fun onDownloadClick()
    }
}
