/*
 * Provides a header bar that inflates its own layout into itself, with a back icon, a title, a
 * balance text, error views and a progress bar. setHeader sets the title and the listener that
 * receives back and refresh taps. Tapping the balance hides it, shows the progress bar and asks
 * the listener to refresh. The caller must then call setBalance with null to show the balance
 * again, or with an error text to show the error views.
 */
package com.zalmevex.agilelabs.obtevio.recharge.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.apblib.R
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView

class HeaderWithBalanceCustomView(context: Context?,attrs:AttributeSet?) :
    ConstraintLayout(context!!,attrs) {
    interface HeaderWithBalanceListener {
        fun onBack()
        fun onRefresh()
    }

    private var layoutContext: Context? = null
    private var title: String? = null
    private var listener: HeaderWithBalanceListener? = null

    // View references
    private var backIcon: ImageView? = null
    private var titleView: RetailerTypefaceView? = null
    private var balanceView: RetailerTypefaceView? = null
    private var errorTextView: RetailerTypefaceView? = null
    private var errorIconView: RetailerTypefaceView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Inflation happens during construction, so the child references are set before any setter can
     * be called.
     */
    init {
        setContext(context)
    }

    private fun initViews() {
        // attachToRoot true adds the layout's views to this view and returns this view, so the
        // lookups below search the whole header; each later setContext call inflates another copy
        // and points the references at that copy.
        val root = LayoutInflater.from(layoutContext).inflate(
            R.layout.custom_view_balance_header,
            this, true
        )
        backIcon = root.findViewById(R.id.imgview_back)
        titleView = root.findViewById(R.id.tv_title)
        balanceView = root.findViewById(R.id.tv_balance)
        errorTextView = root.findViewById(R.id.tv_fetch_balance_error)
        errorIconView = root.findViewById(R.id.iv_error)
        progressBar = root.findViewById(R.id.prgbar_added_amount)

        backIcon?.setOnClickListener { view ->
            onBackClicked(this, view)
        }

        balanceView?.setOnClickListener { view ->
            onBalanceClicked(this, view)
        }
    }

    private fun onBackClicked(headerView: HeaderWithBalanceCustomView, view: View?) {
        headerView?.listener?.onBack()
    }

    /**
     * Swaps the balance for the spinner before notifying, so the spinner shows until setBalance is
     * called.
     */
    private fun onBalanceClicked(headerView: HeaderWithBalanceCustomView, view: View?) {
        headerView?.balanceView?.visibility = View.GONE
        headerView?.progressBar?.visibility = View.VISIBLE
        headerView?.listener?.onRefresh()
    }


    fun setContext(context: Context?) {
        layoutContext = context
        initViews()
    }


    fun setHeader(headerTitle: String, headerWithBalanceListener: HeaderWithBalanceListener) {
        title = headerTitle
        listener = headerWithBalanceListener
        titleView?.text = headerTitle
    }

    /**
     * A null refreshError means success; for an error such as "Timeout", the text is
     * bbps_error_balance formatted with that value as its argument.
     */
    fun setBalance(refreshError: String?) {
        progressBar?.visibility = View.GONE
        if (refreshError != null) {
            balanceView?.visibility = View.GONE
            errorTextView?.visibility = View.VISIBLE
            errorIconView?.visibility = View.VISIBLE
            errorTextView?.text = String.format(
                context?.getString(R.string.bbps_error_balance)!!,
                refreshError
            )
        }else {
            balanceView?.visibility = View.VISIBLE
        }
    }
}
