/*
 * Shows bank status entries from a view model shared with the host activity, or a no-record
 * message when the list is empty. After inflation, onViewCreated sets the title, calls the host
 * APBActivity's handleBankDownVisibility with false, then observes bankDownCombined while the view
 * lives.
 */
package com.zalmevex.apblib.sendmoney.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.sendmoney.adapter.BankDownAdapter
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel

class BankDownFragment : Fragment() {

    private lateinit var bankDownRecyclerView: RecyclerView
    /**
     * Activity-scoped, so every fragment of the same activity gets this one instance.
     */
    val sharedRetailerViewModel: SharedRetailerViewModel by activityViewModels()
    /**
     * Built with the fragment, not its view, so the same adapter is reused if the view is
     * recreated.
     */
    private val bankDownAdapter = BankDownAdapter()
    private lateinit var noRecordText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bank_down, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the title
        view.findViewById<TextView>(R.id.tv_frag_bank_down_title).text = "Bank Alert"

        (requireActivity() as APBActivity).handleBankDownVisibility(false)

        bankDownRecyclerView = view.findViewById(R.id.bank_down_rv)
        noRecordText = view.findViewById(R.id.no_bank_down)

        // Observe shared ViewModel
        sharedRetailerViewModel.bankDownCombined.observe(viewLifecycleOwner) { bankStatus ->
            if (bankStatus.isEmpty()) {
                // An empty list leaves the adapter holding whatever list it was last given.
                noRecordText.visibility = View.VISIBLE
                bankDownRecyclerView.visibility = View.GONE
            } else {
                noRecordText.visibility = View.GONE
                bankDownRecyclerView.visibility = View.VISIBLE
                bankDownAdapter.submitList(bankStatus)
                // The adapter is attached only once a non-empty list arrives.
                bankDownRecyclerView.adapter = bankDownAdapter
            }
        }
    }
}
