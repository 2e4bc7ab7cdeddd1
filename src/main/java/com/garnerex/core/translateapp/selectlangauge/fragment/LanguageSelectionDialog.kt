/*
 * Shows a bottom sheet that lists the languages from the fragment arguments in a two-column grid,
 * and saves the chosen one in the background. Pressing Done asks for confirmation, then records
 * the chosen title, shows a loading dialog and submits a SaveLanguageTask. The result arrives as a
 * SaveLanguageEvent through the bus, which the dialog joins in onCreate and leaves in onDestroy.
 * On success the handler passes the title to the listener, shows a toast and dismisses the sheet.
 */
package com.garnerex.core.translateapp.selectlangauge.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.adapter.LanguageAdapter
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.garnerex.core.translateapp.selectlangauge.model.LanguageData
import com.garnerex.core.translateapp.selectlangauge.model.SaveLanguageDTO
import com.garnerex.core.translateapp.selectlangauge.task.SaveLanguageTask
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.otto.Subscribe

class LanguageSelectionDialog : BottomSheetDialogFragment() {

    private var recyclerView: RecyclerView? = null
    private var adapter: LanguageAdapter? = null
    private var listener: OnLanguageSelectedListener? = null
    /**
     * Title of the confirmed language, set just before the save starts so that onSaveLanguage can
     * hand it to the listener; it stays empty until a choice is confirmed.
     */
    private var selectedLanguage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy limits bus delivery of save results to
        // the fragment's lifetime.
        BusProvider.getInstance().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The sheet container can only be looked up once the dialog is shown, so its
            // background is cleared in the show listener.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(com.zalmevex.apblib.R.layout.dialog_language_selection, container, false)
        recyclerView = view.findViewById(com.zalmevex.apblib.R.id.languageRecyclerView)
        val btnDone: Button = view.findViewById<Button>(com.zalmevex.apblib.R.id.btnDone)!!
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        setLanguageData()

        btnDone.setOnClickListener {
            // This is null when no row is selected, and also when the adapter was never built
            // because context was null.
            val selectedLanguage = adapter?.getSelectedLanguage()
            if (selectedLanguage != null) {
                DialogUtil.showOkCancelDialog(activity,
                    getString(com.zalmevex.apblib.R.string.language_change_confirm), { dialogInterface, _ ->
                        dialogInterface.cancel()
                        // The field is set before the task is submitted because onSaveLanguage
                        // reads it when the result arrives.
                        this.selectedLanguage = selectedLanguage.languageTitle.toString()
                        saveLanguagesTask(selectedLanguage)
                    }, { dialogInterface -> dialogInterface.cancel() })
            } else {
                DialogUtil.showOkMessageDialog(
                    activity,
                    getString(com.zalmevex.apblib.R.string.language_select)
                ) { dialogInterface, _ -> dialogInterface.cancel() }
            }
        }

        return view

    }

    private fun saveLanguagesTask(selectedLanguage: LanguageData?) {
        ThreadUtils.getDefaultExecutorService().submit(if (selectedLanguage != null) {
            // The loading dialog opened here is closed at the start of onSaveLanguage.
            DialogUtil.showLoadingDialog(activity)
            SaveLanguageTask(selectedLanguage)
        } else null)
    }

    private fun setLanguageData() {
        // Callers must supply an ArrayList of LanguageData under EXTRA_PROP_NAME; a missing
        // argument makes this cast throw.
        val languageList = arguments?.getSerializable(EXTRA_PROP_NAME) as ArrayList<LanguageData>
        val searchAdapter = context?.let { LanguageAdapter(it, languageList) }
        adapter = searchAdapter
        recyclerView?.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }

    @Subscribe
    fun onSaveLanguage(event: SaveLanguageTask.SaveLanguageEvent) {
        DialogUtil.dismissLoadingDialog()
        if(event.reponse!=null){
            // Only code 0 takes the success path; any other code shows the response's messageText
            // and leaves the sheet open for another try.
            if(event.reponse!!.code==0){
                val responseDTO: SaveLanguageDTO? = event.reponse!!.responseDTO
                if (listener != null) {
                    if (selectedLanguage != null) {
                        listener?.onLanguageSelected(
                            selectedLanguage)
                    }
                }
                Toast.makeText(requireActivity(), responseDTO?.data, Toast.LENGTH_SHORT).show()
                dismiss()
            }else{
                Toast.makeText(requireActivity(), event.reponse!!.messageText, Toast.LENGTH_SHORT).show()
            }
        }else{
            // A null response gets a generic message, and the sheet also stays open.
            Toast.makeText(
                requireActivity(),
                getString(com.zalmevex.apblib.R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStart() {
        super.onStart()
        view?.let {
            val parent = it.parent as ViewGroup
            val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Peek height is 80% of the screen height, e.g. a 2000 px screen gives a 1600 px peek.
            var screenHeight = resources.displayMetrics.heightPixels
            val bottomSheetHeight = (0.8 * screenHeight).toInt()
            behaviour.setPeekHeight(bottomSheetHeight)
            parent.requestLayout()
        }

    }


    /**
     * The listener is optional; without one, a successful save still shows its toast and dismisses
     * the sheet.
     */
    fun setOnLanguageSelectedListener(listener: OnLanguageSelectedListener?) {
        this.listener = listener
    }

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: String?)
    }

    companion object {
        const val TAG = "LanguageDialogFragment"
        const val EXTRA_PROP_NAME = "languageList"
    }

}
