/*
 * Shows a full-screen terms dialog whose body comes from one of three optional HTML strings passed
 * in through the fragment arguments. newInstance stores the strings under fixed keys, and initView
 * reads them back under the same keys. onCreate sets the style, and onCreateView inflates the
 * layout, sizes the window and fills in the text. onActivityCreated then makes the window
 * background transparent, sets the enter and exit animation and turns off cancel. It runs after
 * onCreateView, so its setCancelable(false) is the last cancel setting applied.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.RetailerLoanUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView

class BMDDialogFragment : DialogFragment() {

    private var termsText: RetailerTypefaceView? = null
    private var closeView: RetailerTypefaceView? = null


    companion object {

        /**
         * Each key must match the one read in initView. A null argument is stored as null, and
         * initView treats it as absent, so it moves on to the next string.
         */
        fun newInstance(airtel: String?, airtelVi: String?, vi: String?): BMDDialogFragment {
            val bundle = Bundle()
            bundle.putString("airtel_vi_terms", airtelVi)
            bundle.putString("airtel_terms", airtel)
            bundle.putString("vi_terms", vi)
            val fragment = BMDDialogFragment()
            fragment.arguments = bundle

            return fragment
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = dialog?.window?.attributes
            if (wlp != null) {
                wlp.windowAnimations = R.style.DialogAnimation
            }
        }
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_bmd_terms, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        setDialogSize()
        initView(rootView)

        return rootView
    }

    private fun setDialogSize() {
        if (dialog != null && dialog?.window != null) {
            val width = resources.displayMetrics.widthPixels
            // The window takes the full screen width and 97% of the height, so a 2000 px tall
            // display gives a 1940 px tall dialog.
            val height = (resources.displayMetrics.heightPixels * 0.97).toInt()
            dialog?.window?.setLayout(width, height)
        }
    }

    private fun initView(rootView: View?) {
        termsText = rootView?.findViewById(R.id.tv_tnc_content)
        closeView = rootView?.findViewById(R.id.img_back)

        closeView?.setOnClickListener {
            // dismissAllowingStateLoss lets the close tap work even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }

        val airtelTerms = arguments?.getString("airtel_terms")
        val airtelVITerms = arguments?.getString("airtel_vi_terms")
        val viTerms = arguments?.getString("vi_terms")

        // The first non-null string wins, in the order combined, then airtel, then vi. If both
        // airtel and vi are given, only airtel is shown. If none is given, the built-in string
        // resource is shown as plain text, not parsed as HTML.
        when {
            airtelVITerms != null -> termsText?.text = RetailerLoanUtils.fromHtml(airtelVITerms)
            airtelTerms != null -> termsText?.text = RetailerLoanUtils.fromHtml(airtelTerms)
            viTerms != null -> termsText?.text = RetailerLoanUtils.fromHtml(viTerms)
            else -> termsText?.text = context?.resources?.getString(R.string.rl_bmd_terms)
        }
    }

}
