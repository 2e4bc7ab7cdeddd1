/*
 * Adds load-state rows, such as a footer, to the paged ledger list. Each bind shows a progress bar
 * while a page is loading, or a retry button and error text when loading fails. The retry button
 * calls retry() on the LedgerTransactionAdapter passed in, which asks paging to repeat the failed
 * load.
 */
package com.zalmevex.agilelabs.obtevio.ledger.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class LocationLoadingStateAdapter(
    private val adapter: LedgerTransactionAdapter
) : LoadStateAdapter<LocationLoadingStateAdapter.NetworkStateItemViewHolder>() {

    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {

        // Only the Loading state shows the spinner, and only the Error state shows the retry
        // button.
        holder.progressBar.isVisible = loadState is LoadState.Loading
        holder.retryButton.isVisible = loadState is LoadState.Error
        // The text is shown only when the error has a non-blank message, and for any state other
        // than Error the visibility check sees null and hides it.
        holder.errorText.isVisible = !(loadState as? LoadState.Error)?.error?.message.isNullOrBlank()
        // The text is taken from the error's cause, so it becomes null when the state is not Error
        // or the error has no cause.
        holder.errorText.text = (loadState as? LoadState.Error)?.error?.cause?.message
    }

    /**
     * The trailing lambda becomes the holder's retryCallback, which ties every holder's button to
     * the same paging adapter.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ) = NetworkStateItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_network_state, parent, false)
    ) {
        adapter.retry()
    }

    class NetworkStateItemViewHolder(
        view: View,
        private val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(view) {
        val progressBar: ContentLoadingProgressBar = view.findViewById(R.id.progress_bar)
        val errorText: MaterialTextView = view.findViewById(R.id.error_msg)
        val retryButton: MaterialButton = view
            .findViewById<MaterialButton>(R.id.retry_button)
            .also {
                // The listener is attached once, when the holder is built, and binding only
                // changes its visibility.
                it.setOnClickListener { retryCallback() }
            }
    }
}
