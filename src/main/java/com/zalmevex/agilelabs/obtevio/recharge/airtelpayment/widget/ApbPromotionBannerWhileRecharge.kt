/*
 * A LinearLayout that inflates a banner layout into itself and shows three HTML-formatted strings
 * in its title, subtitle and footer text views. The constructor adds the child views,
 * onFinishInflate binds them, and setBannerTexts parses each string into its view. onFinishInflate
 * runs only when this view comes from XML, and setBannerTexts before then throws on the null
 * views.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

class ApbPromotionBannerWhileRecharge : LinearLayout {

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var footerView: TextView? = null

    /**
     * Only XML-style constructors exist; this one passes a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(getContext())
    }

    private fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the inflated children straight to the banner.
        inflater.inflate(R.layout.layout_custom_widget_apb_payment_banner, this)
    }

    private fun bindViews() {
        titleView = findViewById(R.id.title_text)
        subtitleView = findViewById(R.id.subtitle)
        footerView = findViewById(R.id.footer_text)
    }

    // Renders HTML text, using the non-deprecated API where available
    private fun setHtmlText(view: TextView, htmlString: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            view.text = Html.fromHtml(htmlString)
        }
    }

    fun setBannerTexts(titleText: String, subtitleText: String, footerText: String) {
        setHtmlText(titleView!!, titleText)
        setHtmlText(subtitleView!!, subtitleText)
        setHtmlText(footerView!!, footerText)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding waits until here so that the inflated children can be found.
        bindViews()
    }
}
