/*
 * Filters a list of strings for an autocomplete view. A value matches when its lowercased form
 * contains the lowercased constraint. A single ArrayFilter is created on first request and then
 * reused. It computes matches from mOriginalValues and publishes them into fullList. getCount and
 * getItem read only fullList, so the adapter reports zero items until a filter pass has published.
 */
package com.zalmevex.apblib.formbuilder.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import java.util.Locale

internal class AutoCompleteAdapter(
    context: Context, resource: Int,
    private var mOriginalValues: ArrayList<String>
) : ArrayAdapter<String>(context, resource, mOriginalValues), Filterable {
    /**
     * Holds the last published matches. It is null before the first publishResults, which makes
     * getCount return 0.
     */
    private var fullList: ArrayList<String>? = null

    private var mFilter: ArrayFilter? = null

    override fun getCount(): Int {
        return if (fullList != null) fullList!!.size else 0
    }

    override fun getFilter(): Filter {
        // The filter is created lazily and then reused for every later request.
        if (mFilter == null) {
            mFilter = ArrayFilter()
        }
        return mFilter!!
    }

    override fun getItem(position: Int): String? {
        return fullList?.get(position)
    }

    private inner class ArrayFilter : Filter() {
        private val lock = Any()
        protected override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()

            if (mOriginalValues == null) {
                synchronized(lock) { mOriginalValues = ArrayList(fullList ?: ArrayList()) }
            }

            // A null or empty constraint yields a copy of all original values, so clearing the
            // text shows the full list again.
            if (prefix == null || prefix.isEmpty()) {
                synchronized(lock) {
                    val list: ArrayList<String> = ArrayList(mOriginalValues)
                    results.values = list
                    results.count = list.size
                }
            } else {
                // Both sides are lowercased with Locale.ROOT and compared with contains, so a
                // match can appear anywhere in the value: "an" matches "Banana" as well as
                // "Andes".
                val prefixString = prefix.toString().lowercase(Locale.ROOT)
                val values: ArrayList<String> = mOriginalValues
                val count: Int = values.size
                val newValues: ArrayList<String> = ArrayList(count)
                for (i in 0 until count) {
                    val value: String = values[i]
                    val valueText = value.lowercase(Locale.ROOT)

                    if (valueText.contains(prefixString)) {
                        newValues.add(value)
                    }
                }
                results.values = newValues
                results.count = newValues.size
            }
            return results
        }

        protected override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // A result that is not an ArrayList is replaced by an empty list, so fullList is never
            // null after a publish.
            fullList = results.values as? ArrayList<String>
            if (fullList == null) {
                fullList = ArrayList()
            }
            // With zero matches the adapter calls notifyDataSetInvalidated instead of
            // notifyDataSetChanged.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
    }
}
