/*
 * Binds each LanguageData's title and subtitle into a row with a radio button and tracks one
 * checked position for the whole list. A tap on the row or on its radio button runs the same
 * select action, which records the new position and redraws both the old and new rows. The rebind
 * then sets every radio button from selectedPosition, and getSelectedLanguage reads that position
 * back for the caller.
 */
package com.zalmevex.apblib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.LanguageSelectionItemBinding
import com.garnerex.core.translateapp.selectlangauge.model.LanguageData

/**
 * Single-choice list of the app languages: a tap on a row checks its radio button and unchecks
 * the one checked before.
 */
class LanguageAdapter(
    private val context: Context,
    private val languages: List<LanguageData>
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * NO_POSITION (-1) means nothing is checked yet; getOrNull turns it into a null result.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class LanguageViewHolder(val binding: LanguageSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LanguageSelectionItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.languageName.text = language.languageTitle
        holder.binding.languageWord.text = language.languageSubtitle
        // The check comes only from selectedPosition, so a recycled holder never keeps the check
        // of the row it showed before.
        holder.binding.languageRadioButton.isChecked = position == selectedPosition
        // Reads bindingAdapterPosition at tap time, not the bound position, since rows can move
        // after binding. For example, tapping row 4 while row 1 is checked sets selectedPosition
        // to 4 and redraws rows 1 and 4.
        val select = {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
        }
        holder.binding.root.setOnClickListener { select() }
        // The radio button takes its own clicks, so a tap on it would not reach the row's listener
        // without this second one.
        holder.binding.languageRadioButton.setOnClickListener { select() }
    }

    /** The checked language, or null while none is checked. */
    fun getSelectedLanguage(): LanguageData? =
        languages.getOrNull(selectedPosition)
}
