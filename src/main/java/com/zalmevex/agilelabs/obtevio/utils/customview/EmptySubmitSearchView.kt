package com.zalmevex.agilelabs.obtevio.utils.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/**
 * A SearchView whose keyboard search action also reaches the query listener when the query is
 * empty (the plain SearchView drops empty submits); a non-empty query is submitted as usual.
 */
class EmptySubmitSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {

    private var queryTextListener: OnQueryTextListener? = null

    init {
        findViewById<SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
            ?.setOnEditorActionListener { _, _, _ ->
                if (query.isNullOrEmpty()) queryTextListener?.onQueryTextSubmit("")
                else setQuery(query, true)
                true
            }
    }

    override fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        super.setOnQueryTextListener(listener)
        queryTextListener = listener
    }
}
